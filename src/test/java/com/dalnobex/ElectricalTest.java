/*
 * Drives the electricity module's screens under Robolectric against a local HTTP server stubbed
 * with canned JSON. Each test registers replies for the endpoints it needs, starts the server,
 * opens a screen, acts on its views, and checks both the requests the server recorded and what the
 * app shows. The helpers at the bottom build device rows and records, write PNG files for the
 * server to serve, and reach into RecyclerViews, dialogs and popups. The static StaticDatas fields
 * (token, ServerIP, isRefresh and others) are shared app state, so the tests set them before each
 * screen starts.
 */
package com.dalnobex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.dalnobex.activity.MainActivity;
import com.dalnobex.activity.R;
import com.dalnobex.activity.RealtimeLoopStateActivity;
import com.dalnobex.activity.WisdomElectricityActivity;
import com.dalnobex.activity.ZHYDAlarmHistoricalActivity;
import com.dalnobex.activity.ZHYDAlarmLogActivity;
import com.dalnobex.activity.ZHYDEquipmentActivity;
import com.dalnobex.activity.ZHYDEquipmentListActivity;
import com.dalnobex.activity.ZHYDProjectListActivity;
import com.dalnobex.common.StaticDatas;
import com.dalnobex.toole.Tooles;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import server.StandInServer;

/** The electrical (智慧用电) module: projects, devices, detail, commands, photo, loops, alarm log. */
public class ElectricalTest extends JobTest {

    /**
     * Device list endpoint; its requests carry the paging, tab, status, project and search fields
     * checked below.
     */
    private static final String LIST = "/API/v2/ZHYD/zhyd_detectorlist_get.php";
    private static final String DETAIL = "/API/v2/ZHYD/zhyd_detector_get_by_id.php";

    /**
     * Holds the served pictures folder and the gallery file; JUnit deletes it after each test, so
     * no PNG leaks between tests.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** Home grid cell 0 → 智慧用电 → 项目列表 → project → device → detail. */
    @Test
    public void fromHomeProjectListToDeviceListToDetail() throws Exception {
        // The home grid and the module menu are reached as an agent account, which the project
        // list needs.
        agentAccount();
        // The project row's count column shows ZHYD_TOTAL_NUM, so 5 is expected in the assertion
        // below.
        ok("/API/v2/SYS/sys_customer_user_get.php", "[{\"CID\":\"1001\",\"C_NAME\":\"示例大厦\",\"ZHYD_ALARM_NUM\":\"2\","
                + "\"ZHYD_NORMAL_NUM\":\"2\",\"ZHYD_OFFLINE_NUM\":\"1\",\"ZHYD_TOTAL_NUM\":\"5\"}]");
        // The device list is answered only for project 1001's page 1, tying the reply to the
        // project row tapped below.
        ok(LIST, "[" + device("DQ01", "一层配电箱") + "]", "cid", "1001", "page", "1");
        ok(DETAIL, record("DQ01", "DQHZ", "1", "0", "\"\""), "id", "DQ01");
        serve();
        MainActivity main = startApp();
        AdapterView<?> grid = main.findViewById(R.id.gv_hp_function1);
        grid.performItemClick(null, 0, 0);
        WisdomElectricityActivity menu = next(main, WisdomElectricityActivity.class);
        ((ListView) menu.findViewById(R.id.lv_menu)).performItemClick(null, 0, 0);

        ZHYDProjectListActivity projects = next(menu, ZHYDProjectListActivity.class);
        waitForRequest("/API/v2/SYS/sys_customer_user_get.php");
        RecyclerView rv = projects.findViewById(R.id.rv_projectList);
        assertEquals("示例大厦", text(row(rv, 0), R.id.tv_project_name));
        assertEquals("5", text(row(rv, 0), R.id.tv_project_number));
        // a search typed fast shows the last text's rows only
        typeFast((EditText) projects.findViewById(R.id.et_project), "示", "示例");
        assertEquals(1, count(rv));
        row(rv, 0).performClick();

        ZHYDEquipmentListActivity list = next(projects, ZHYDEquipmentListActivity.class);
        waitForRequest(LIST);
        // The project's CID travels into the device list request as cid.
        assertEquals("1001", lastRequest(LIST).fields.get("cid"));
        RecyclerView grid2 = list.findViewById(R.id.rv_equipmentList);
        assertEquals("一层配电箱", text(row(grid2, 0), R.id.tv_equipment_name));
        row(grid2, 0).performClick();

        ZHYDEquipmentActivity detail = next(list, ZHYDEquipmentActivity.class);
        waitForRequest(DETAIL);
        // The list rows carry no TYPE, so DQHZ comes from the list screen's default tab (see the
        // first request's type in the next test).
        assertEquals("DQHZ", lastRequest(DETAIL).fields.get("type"));
        assertEquals("一层配电箱", text(detail, R.id.tv_equipmentName));
        assertEquals("DQ01", text(detail, R.id.tv_equipmentpID));
    }

    /** The category tab and the status popup change the request and the rows. */
    @Test
    public void deviceListTabAndStatusFilterChangeTheRequest() throws Exception {
        // The status-filtered request is also of type ZHKK and page 1, so it fits the field pairs
        // of both of the first two replies; the test expects it to get 漏电箱.
        ok(LIST, "[" + device("LD01", "漏电箱") + "]", "status", "漏电", "type", "ZHKK");
        ok(LIST, "[" + device("KK01", "空开箱") + "]", "type", "ZHKK", "page", "1");
        ok(LIST, page("P2-", 4), "page", "2");
        // A reply without field pairs, here ten rows, answers the default first request.
        ok(LIST, page("P1-", 10));
        serve();
        ZHYDEquipmentListActivity list = deviceList();
        waitForRequest(LIST);
        StandInServer.Request first = lastRequest(LIST);
        assertEquals("全部", first.fields.get("status"));
        assertEquals("DQHZ", first.fields.get("type"));
        // Reached from the menu rather than from a project row, the list asks with an empty cid.
        assertEquals("", first.fields.get("cid"));
        RecyclerView rv = list.findViewById(R.id.rv_equipmentList);
        // Index 9 is the last row of the ten-row first page, which is what triggers loading page
        // 2.
        rv.scrollToPosition(9);
        // Counting the list requests first makes sure the second request has arrived before the
        // assertions read it.
        waitUntil(() -> server.requests(LIST).size() == 2);
        waitForRequest(LIST);
        // 10 rows from page 1 plus 4 from page 2 give 14, so page 2 is appended, not swapped in.
        assertEquals(14, count(rv));

        // a tab picked after paging asks for the new type's page 1
        list.findViewById(R.id.rb_zhkk).performClick();
        waitUntil(() -> server.requests(LIST).size() == 3);
        waitForRequest(LIST);
        assertEquals("ZHKK", lastRequest(LIST).fields.get("type"));
        // Switching tab drops back to page 1 even though page 2 had been loaded.
        assertEquals("1", lastRequest(LIST).fields.get("page"));
        assertEquals(1, count(rv));
        assertEquals("空开箱", text(row(rv, 0), R.id.tv_equipment_name));

        // status popup: 全部/正常/离线/漏电/...
        ((View) list.findViewById(R.id.tv_projectName).getParent()).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView entries = popup.getContentView().findViewById(R.id.lv_pwproject);
        // Position 3 is the fourth entry, 漏电, in the order listed above.
        entries.performItemClick(null, 3, 3);
        waitUntil(() -> server.requests(LIST).size() == 4);
        waitForRequest(LIST);
        assertEquals("漏电", lastRequest(LIST).fields.get("status"));
        // The status filter keeps the tab chosen before it; both fields are sent together.
        assertEquals("ZHKK", lastRequest(LIST).fields.get("type"));
        // The picked status also replaces the popup trigger's label.
        assertEquals("漏电", text(list, R.id.tv_projectName));
        assertEquals(1, count(rv));
        assertEquals("漏电箱", text(row(rv, 0), R.id.tv_equipment_name));
    }

    /** A full page loads the next at its end, a short page stops, a search starts over. */
    @Test
    public void deviceListPagingStopsOnShortPageAndSearchRestartsFromPageOne() throws Exception {
        // The search reply is keyed on searchtext alone, so it wins over the page replies for the
        // search request below.
        ok(LIST, "[" + device("S01", "一层配电箱") + "]", "searchtext", "一层");
        ok(LIST, page("P1-", 10), "page", "1");
        ok(LIST, page("P2-", 4), "page", "2");
        // A catch-all empty page answers anything else the list might ask for.
        ok(LIST, "[]");
        serve();
        ZHYDEquipmentListActivity list = deviceList();
        waitForRequest(LIST);
        RecyclerView rv = list.findViewById(R.id.rv_equipmentList);
        assertEquals(10, count(rv));

        // a full page: reaching its end asks for page 2
        rv.scrollToPosition(9);
        waitUntil(() -> server.requests(LIST).size() == 2);
        waitForRequest(LIST);
        assertEquals("2", lastRequest(LIST).fields.get("page"));
        assertEquals(14, count(rv));
        // a short page: the end of the list asks for nothing more
        rv.scrollToPosition(13);
        settle();
        // Still only the two page requests: a short page ends paging.
        assertEquals(2, server.requests(LIST).size());

        // a search restarts from page 1 on a cleared list
        ((EditText) list.findViewById(R.id.et_equipment)).setText("一层");
        waitUntil(() -> server.requests(LIST).size() == 3);
        waitForRequest(LIST);
        assertEquals("一层", lastRequest(LIST).fields.get("searchtext"));
        assertEquals("1", lastRequest(LIST).fields.get("page"));
        // The 14 earlier rows are gone; the search result replaces them rather than being
        // appended.
        assertEquals(1, count(rv));
        assertEquals("S01", text(row(rv, 0), R.id.tv_equipment_mac));

    }

    /** The record's fields, and its picture fetched from ServerIP/PICURL into the photo dialog. */
    @Test
    public void detailShowsFieldsAndFetchesPicture() throws Exception {
        // The stored picture is 3 by 2 pixels so the dialog's bitmap can be checked by size.
        picture("pics/dq01.png", 3, 2);
        // ONLINE 1 and ALARM 1 make this an online device in alarm.
        ok(DETAIL, record("DQ01", "DQHZ", "1", "1", "\"pics/dq01.png\""), "id", "DQ01");
        servePictures();
        ZHYDEquipmentActivity detail = detail("DQ01", "DQHZ");
        waitForRequest(DETAIL);
        assertEquals("DQ01", lastRequest(DETAIL).fields.get("id"));
        assertEquals("一层配电箱", text(detail, R.id.tv_equipmentName));
        assertEquals("2024-05-20 10:15:32", text(detail, R.id.tv_equipmentTime));
        assertEquals("一层配电间", text(detail, R.id.tv_equipmentpGroup));
        assertEquals("示例大厦", text(detail, R.id.tv_equipmentpName));
        TextView state = detail.findViewById(R.id.tv_equipmentpRatedcurrent);
        assertEquals("漏电报警", state.getText().toString());
        // The alarm state is shown in red.
        assertEquals(Color.RED, state.getCurrentTextColor());
        // The two FAILURE_STATUS entries, 漏电 and 超温, are joined with three line breaks.
        assertEquals("漏电\n\n\n超温", text(detail, R.id.tv_equipmentpAlarmState));

        waitForRequest("/pics/dq01.png");
        // The picture is fetched with GET from ServerIP plus PICURL, unlike the API calls.
        assertEquals("GET", lastRequest("/pics/dq01.png").method);
        click(detail, "上传图片");
        // The photo dialog shows the picture already downloaded for the detail screen.
        assertBitmap(ShadowDialog.getLatestDialog(), 3, 2);
    }

    /** Offline and normal states, an empty failure list, the type name sent as its code. */
    @Test
    public void detailStateBranchesAndTypeNames() throws Exception {
        // ALARM is 1 here, yet the expected state is 离线: an offline device shows as offline
        // whatever its alarm flag.
        ok(DETAIL, record("OFF1", "DQHZ", "0", "1", "\"\""), "id", "OFF1");
        // The escaped failure array inside the record is replaced by an empty one, giving a device
        // with no failures.
        ok(DETAIL, record("OK1", "ZHKK", "1", "0", "\"\"").replace("[\\\"漏电\\\",\\\"超温\\\"]", "[]"), "id", "OK1");
        serve();
        // the Chinese type name is sent as its code
        ZHYDEquipmentActivity offline = detail("OFF1", "电气火灾");
        waitForRequest(DETAIL);
        assertEquals("DQHZ", lastRequest(DETAIL).fields.get("type"));
        assertEquals("离线", text(offline, R.id.tv_equipmentpRatedcurrent));

        ZHYDEquipmentActivity normal = detail("OK1", "ZHKK");
        waitUntil(() -> server.requests(DETAIL).size() == 2);
        waitForRequest(DETAIL);
        assertEquals("正常", text(normal, R.id.tv_equipmentpRatedcurrent));
        // An empty failure list leaves the alarm state text empty.
        assertEquals("", text(normal, R.id.tv_equipmentpAlarmState));
        // ZHKK has no query button
        assertEquals(View.GONE, normal.findViewById(R.id.btn_search).getVisibility());
        assertEquals(View.VISIBLE, normal.findViewById(R.id.btn_refresh).getVisibility());
        // no picture path, no picture request
        for (StandInServer.Request r : server.requests()) {
            assertEquals("POST", r.method);
        }
    }

    /** Query and reset after the confirm dialog; success reloads, a refusal shows the server's msg. */
    @Test
    public void queryAndResetCommandsShowReplyAndRefusal() throws Exception {
        ok(DETAIL, record("DQ01", "DQHZ", "1", "0", "\"\""), "id", "DQ01");
        // Code 200 counts as success for the query command.
        on("/API/v2/ZHYD/zhyd_ctrl_bt_query.php", "{\"code\":200,\"msg\":\"查询指令已下发\"}");
        // Code 201 is a refusal; its msg is what the toast shows.
        on("/API/v2/ZHYD/zhyd_ctrl_bt_reset.php", "{\"code\":201,\"msg\":\"设备离线，复位失败\"}");
        serve();
        ZHYDEquipmentActivity detail = detail("DQ01", "DQHZ");
        waitForRequest(DETAIL);

        click(detail, R.id.btn_search);
        confirm("确定要下发查询指令吗?");
        waitForRequest("/API/v2/ZHYD/zhyd_ctrl_bt_query.php");
        assertEquals("DQ01", lastRequest("/API/v2/ZHYD/zhyd_ctrl_bt_query.php").fields.get("id"));
        // On success the app shows its own text, not the server's msg.
        waitUntil(() -> "下发查询指令成功".equals(ShadowToast.getTextOfLatestToast()));
        // success reloads the detail
        waitUntil(() -> server.requests(DETAIL).size() == 2);

        click(detail, R.id.btn_refresh);
        confirm("确定要复位设备吗?");
        waitForRequest("/API/v2/ZHYD/zhyd_ctrl_bt_reset.php");
        assertEquals("DQ01", lastRequest("/API/v2/ZHYD/zhyd_ctrl_bt_reset.php").fields.get("id"));
        // On refusal the toast carries the server's msg word for word.
        waitUntil(() -> "设备离线，复位失败".equals(ShadowToast.getTextOfLatestToast()));
        settle();
        // Two detail loads: the first load and the reload after the successful query; the refused
        // reset triggers no reload.
        assertEquals(2, server.requests(DETAIL).size());
    }

    /** Photo dialog → gallery → the picked image is uploaded and the stored picture shown. */
    @Test
    public void galleryPickUploadsPhotoAndShowsNewPicture() throws Exception {
        picture("pics/new01.png", 3, 2);
        File picked = tmp.newFile("picked.png");
        // The picked image is 5 by 4, unlike the 3 by 2 stored picture, so the two can be told
        // apart by width.
        ImageIO.write(new BufferedImage(5, 4, BufferedImage.TYPE_INT_RGB), "png", picked);
        StaticDatas.baseSaveUrl = Tooles.getBaseSaveUrl(RuntimeEnvironment.getApplication());
        ok(DETAIL, record("DQ01", "DQHZ", "1", "0", "\"\""), "id", "DQ01");
        // The upload replies with the stored picture's path as a JSON string, which the app then
        // fetches.
        ok("/API/v2/ZHYD/zhyd_detector_upload_pic.php", "\"pics/new01.png\"");
        servePictures();
        ZHYDEquipmentActivity detail = detail("DQ01", "DQHZ");
        waitForRequest(DETAIL);

        click(detail, "上传图片");
        Dialog photo = ShadowDialog.getLatestDialog();
        photo.findViewById(R.id.tv_post).performClick();
        // Posting before any image is chosen only shows a hint toast.
        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());
        photo.findViewById(R.id.iv_equipmentimage).performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        menu.getContentView().findViewById(R.id.item_popupwindows_Photo).performClick();
        // Lets the menu tap start the gallery activity before it is read back.
        idle();
        Intent gallery = shadowOf(detail).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        // Returns the picked file's URI as the gallery result, as a real picker would.
        shadowOf(detail).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

        waitForRequest("/API/v2/ZHYD/zhyd_detector_upload_pic.php");
        StandInServer.Request upload = lastRequest("/API/v2/ZHYD/zhyd_detector_upload_pic.php");
        assertEquals("DQ01", upload.fields.get("id"));
        // The multipart part named file must be non-empty, so the picked image was actually sent.
        assertTrue(upload.files.get("file") > 0);
        waitForRequest("/pics/new01.png");
        waitUntil(() -> "上传图片成功".equals(ShadowToast.getTextOfLatestToast()));
        // Width 3 means the dialog shows the picture fetched from the server, not the 5-wide image
        // picked from the gallery.
        waitUntil(() -> bitmapOf(photo) != null && bitmapOf(photo).getWidth() == 3);
        assertBitmap(photo, 3, 2);
    }

    /** 实时回路状态 of a non-ZHKK device shows one tile per loop of the record. */
    @Test
    public void loopStateShowsTilesFromRecord() throws Exception {
        ok(DETAIL, record("QD01", "QDLJK", "1", "0", "\"\""), "id", "QD01");
        serve();
        ZHYDEquipmentActivity detail = detail("QD01", "QDLJK");
        waitForRequest(DETAIL);
        // A QDLJK device gets neither command button, while ZHKK above keeps the reset button.
        assertEquals(View.GONE, detail.findViewById(R.id.btn_search).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.btn_refresh).getVisibility());
        ((ListView) detail.findViewById(R.id.lv_equipment)).performItemClick(null, 0, 0);

        RealtimeLoopStateActivity loops = next(detail, RealtimeLoopStateActivity.class);
        AdapterView<?> grid = loops.findViewById(R.id.gv_realtimeLoopState);
        // One tile each for the single ELLE, ELCU, TEMP and VOLT loops of the record; the empty
        // OTHER adds none.
        assertEquals(4, grid.getAdapter().getCount());
        List<String> tiles = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            View tile = grid.getAdapter().getView(i, null, (ViewGroup) grid);
            tiles.add(text(tile, R.id.tv_realtimeloop_type) + " " + text(tile, R.id.tv_realtimeloop_number));
        }
        // Each tile turns the colon value into slashes with a unit. ELLE 12:30 becomes 12/30mA,
        // and VOLT 220:198:242 is shown low/rated/high as 198/220/242V.
        assertEquals("[漏电回路01 12/30mA, 电流回路01 5.2/32A, 温度回路01 28/70℃, 电压回路01 198/220/242V]", tiles.toString());
    }

    /** 报警日志 rows, and a row opens the record. */
    @Test
    public void alarmLogRowsOpenTheRecord() throws Exception {
        // One alarm entry; its UPDATATIME_1 is split into the date and time columns below.
        ok("/API/v2/ZHYD/zhyd_history_get.php", "[{\"KEY\":\"h1\",\"ID\":\"DQ02\",\"NAME\":\"二层照明箱\",\"TYPE\":\"ALARM\","
                + "\"UPDATATIME_1\":\"2024-05-20 10:12:08\",\"UPDATATIME_2\":\"\",\"YEARMONTH\":\"202405\","
                + "\"USER_REMARK\":\"已通知电工\",\"ALARM_REMARK\":\"漏电报警\",\"C_NAME\":\"示例大厦\",\"G_NAME\":\"一层配电间\"}]");
        serve();
        // Menu row 2 opens the alarm log.
        ZHYDAlarmLogActivity log = fromMenu(2, ZHYDAlarmLogActivity.class);
        waitForRequest("/API/v2/ZHYD/zhyd_history_get.php");
        StandInServer.Request r = lastRequest("/API/v2/ZHYD/zhyd_history_get.php");
        assertEquals("DQHZ", r.fields.get("equipment_type"));
        assertEquals("ALARM", r.fields.get("type"));
        assertEquals("12", r.fields.get("rows"));
        // The month is sent as six characters, like the record's YEARMONTH 202405.
        assertEquals(6, r.fields.get("yearmonth").length());
        RecyclerView rv = log.findViewById(R.id.rv_alarmlog);
        View row = row(rv, 0);
        // TYPE ALARM is labelled 报警 with a trailing arrow.
        assertEquals("报警>", text(row, R.id.tv_alarmelog));
        assertEquals("二层照明箱", text(row, R.id.tv_alarmelog_eName));
        assertEquals("2024-05-20", text(row, R.id.tv_alarmelog_aType));
        assertEquals("10:12:08", text(row, R.id.tv_alarmelog_aTime));
        row.performClick();

        ZHYDAlarmHistoricalActivity record = next(log, ZHYDAlarmHistoricalActivity.class);
        // The record screen shows UPDATATIME_1, the entry's ALARM_REMARK and its USER_REMARK.
        assertEquals("记录时间: 2024-05-20 10:12:08", text(record, R.id.tv_alarm_time));
        assertEquals("漏电报警", text(record, R.id.tv_alarm_content));
        assertEquals("已通知电工", text(record, R.id.et_alarm_information));

        // back from a saved remark: the list is loaded anew, not appended to
        StaticDatas.isRefresh = true;
        resume(log);
        // The list is emptied at once on resume, then filled again by the new load.
        assertEquals(0, count(rv));
        waitUntil(() -> count(rv) == 1);
    }

    // ---- setup ----

    /** An online, normal device row of the list. */
    private static String device(String id, String name) {
        // No TYPE field, so rows take their type from the list's tab; ONLINE 1 and ALARM 0 make
        // each row online and normal.
        return "{\"ID\":\"" + id + "\",\"NAME\":\"" + name + "\",\"MODEL\":\"1\",\"ONLINE\":\"1\",\"ALARM\":\"0\"}";
    }

    /**
     * Builds a JSON array of n device rows with ids prefix plus 1..n; page("P2-", 4) gives P2-1 to
     * P2-4, named 设备P2-1 and so on.
     */
    private static String page(String prefix, int n) {
        StringBuilder b = new StringBuilder("[");
        for (int i = 1; i <= n; i++) {
            b.append(i > 1 ? "," : "").append(device(prefix + i, "设备" + prefix + i));
        }
        return b.append("]").toString();
    }

    /** A device record with one loop of each kind and two failures. */
    private static String record(String id, String type, String online, String alarm, String picurl) {
        // picurl is inserted as raw JSON, so callers pass a quoted path or an empty quoted string.
        // The loop maps and the failure list are JSON texts inside string fields, hence the double
        // escaping.
        return "{\"ID\":\"" + id + "\",\"CID\":\"1001\",\"NAME\":\"一层配电箱\",\"TYPE\":\"" + type + "\",\"MODEL\":\"1\","
                + "\"ONLINE\":\"" + online + "\",\"ALARM\":\"" + alarm + "\",\"ALARM_STATUS\":\"漏电报警\","
                + "\"FAILURE_STATUS\":\"[\\\"漏电\\\",\\\"超温\\\"]\",\"UPDATATIME\":\"2024-05-20 10:15:32\","
                + "\"G_NAME\":\"一层配电间\",\"C_NAME\":\"示例大厦\",\"PICURL\":" + picurl + ","
                + "\"ELLE\":\"{\\\"01\\\":\\\"12:30\\\"}\",\"ELCU\":\"{\\\"01\\\":\\\"5.2:32\\\"}\","
                + "\"TEMP\":\"{\\\"01\\\":\\\"28:70\\\"}\",\"VOLT\":\"{\\\"01\\\":\\\"220:198:242\\\"}\",\"OTHER\":\"\"}";
    }

    /** A PNG of the given size in the server's pictures folder. */
    private void picture(String path, int width, int height) throws Exception {
        // The path is relative to the pictures folder, so pics/dq01.png is served at
        // /pics/dq01.png.
        File file = new File(pictures(), path);
        file.getParentFile().mkdirs();
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", file);
    }

    /**
     * Creates the folder on demand, so picture() and servePictures() work in either order.
     */
    private File pictures() {
        File dir = new File(tmp.getRoot(), "pictures");
        dir.mkdirs();
        return dir;
    }

    /** As serve(), with the pictures folder. */
    private void servePictures() throws Exception {
        server = new StandInServer(data.toString(), pictures().toPath());
        server.start(0);
        // The app builds its API and picture URLs from ServerIP, so it must point at this server
        // before any screen starts.
        StaticDatas.ServerIP = server.getBaseUrl();
    }

    /** The module menu as a logged-in account sees it (项目列表 first), and the screen of row {@code position}. */
    private <T extends Activity> T fromMenu(int position, Class<T> cls) throws Exception {
        // A token and the user flag make the menu list its entries as a logged-in account sees
        // them; position 0 is the project list, 1 the device list, 2 the alarm log.
        StaticDatas.token = "tk-agent";
        StaticDatas.isUser = true;
        WisdomElectricityActivity menu = start(WisdomElectricityActivity.class);
        ((ListView) menu.findViewById(R.id.lv_menu)).performItemClick(null, position, position);
        return next(menu, cls);
    }

    private ZHYDEquipmentListActivity deviceList() throws Exception {
        return fromMenu(1, ZHYDEquipmentListActivity.class);
    }

    /** The detail screen as the device list opens it. */
    private ZHYDEquipmentActivity detail(String id, String type) {
        // The detail screen reads the device's ID and type from the extras; the type may be a code
        // or its Chinese name.
        StaticDatas.token = "tk-agent";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZHYDEquipmentActivity.class);
        intent.putExtra("ID", id);
        intent.putExtra("type", type);
        return start(ZHYDEquipmentActivity.class, intent);
    }

    /** Lets a request the last step may have started reach the server. */
    private static void settle() throws InterruptedException {
        // Runs pending main-looper work, then waits in real time for a request on another thread
        // to reach the server, then runs any callbacks it posted.
        idleFor(200);
        Thread.sleep(300);
        idle();
    }

    /** Checks the confirm dialog's message and taps 确定. */
    private static void confirm(String message) {
        // Reads the latest dialog, so it must be called right after the step that opened it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(message, ((TextView) dialog.findViewById(R.id.tv_dialog_message)).getText().toString());
        dialog.findViewById(R.id.btn_dialog_positive).performClick();
        idle();
    }

    // ---- views ----

    private static View row(RecyclerView rv, int position) {
        // Lets layout run first: findViewHolderForAdapterPosition returns null for a row not yet
        // laid out, which the assertion turns into a failure naming the position.
        idleFor(50);
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    private static int count(RecyclerView rv) {
        // Counts the adapter's data items rather than laid-out children, so rows off screen count
        // too.
        return ((BaseRecyclerAdapter<?>) rv.getAdapter()).getAdapterItemCount();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Clicks the view showing {@code label} (an android:onClick text). */
    private static void click(Activity a, String label) {
        // Searches the whole window from the decor view, so it also finds labels outside the
        // content layout.
        View v = withText(a.getWindow().getDecorView(), label);
        assertNotNull(label, v);
        v.performClick();
        idle();
    }

    /**
     * Depth-first in child order; the first TextView whose full text equals label wins, and null
     * means none matched.
     */
    private static View withText(View v, String label) {
        if (v instanceof TextView && label.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static Bitmap bitmapOf(Dialog photo) {
        ImageView image = photo.findViewById(R.id.iv_equipmentimage);
        // A drawable that is not a BitmapDrawable gives null, which lets waitUntil poll until a
        // real picture is set.
        return image.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) image.getDrawable()).getBitmap() : null;
    }

    /**
     * Checks size only, which is enough to tell the 3 by 2 stored picture from the 5 by 4 picked
     * one.
     */
    private static void assertBitmap(Dialog photo, int width, int height) {
        Bitmap bitmap = bitmapOf(photo);
        assertNotNull(bitmap);
        assertEquals(width, bitmap.getWidth());
        assertEquals(height, bitmap.getHeight());
    }
}
