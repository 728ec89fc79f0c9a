/*
 * Drives the app's maintenance-log screens and the Statistics tab end to end against an in-process
 * server, checking both the form fields each screen sends and what it shows from the replies. Each
 * test registers its replies with ok/on, calls serve, then either starts at the launcher through
 * startApp or opens a screen directly after asAgent. The private helpers find and tap views, read
 * rows, confirm dialogs and run the app's pickers. pick follows a picker started for a result and
 * hands its result back to the caller, so that a form fills the same way it would on a device. The
 * waitForRequest overloads and waitUntil bridge the replies, which arrive on other threads, with
 * the main looper that Robolectric runs by hand.
 */
package com.dalnobex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.andview.refreshview.XRefreshView;
import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.dalnobex.activity.EqMaintenanceActivity;
import com.dalnobex.activity.FMAlarmHistoricalActivity;
import com.dalnobex.activity.KeRanEquipmentList2Activity;
import com.dalnobex.activity.MainActivity;
import com.dalnobex.activity.ModularMaintenanceActivity;
import com.dalnobex.activity.ModularMaintenanceQueryActivity;
import com.dalnobex.activity.R;
import com.dalnobex.activity.SHUIEquipmentList2Activity;
import com.dalnobex.activity.SmokeActivity;
import com.dalnobex.activity.SmokeEquipmentActivity;
import com.dalnobex.activity.SmokeEquipmentList2Activity;
import com.dalnobex.activity.ZHYDEquipmentActivity;
import com.dalnobex.activity.ZHYDEquipmentList2Activity;
import com.dalnobex.activity.ZHYDProjectList2Activity;
import com.dalnobex.activity.ZHYDTypeList2Activity;
import com.dalnobex.common.StaticDatas;
import com.dalnobex.fragment.FMMessage3Fragment;
import com.dalnobex.view.WheelView;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/**
 * Maintenance logs, adding and editing a record with its pickers and time wheel, and the
 * Statistics tab: monthly charts, the month's records with remarks, untreated alarms.
 */
public class MaintenanceStatisticsTest extends JobTest {

    /**
     * Endpoint paths, used both to register replies and to read back what the app sent; the remark
     * and month-list paths differ only by module prefix, ZHYD for electricity and SMOKE for fire
     * safety.
     */
    private static final String MAINTAIN_GET = "/API/v2/SYS/sys_maintain_service_get.php";
    private static final String MAINTAIN_EDIT = "/API/v2/SYS/sys_maintain_service_edit.php";
    private static final String CUSTOMERS = "/API/v2/SYS/sys_customer_user_get.php";
    private static final String ZHYD_DEVICES = "/API/v2/ZHYD/zhyd_detectorlist_get.php";
    private static final String SMOKE_DEVICES = "/API/v2/SMOKE/smoke_detectorlist_get.php";
    private static final String GAS_DEVICES = "/API/v2/GAS/gas_detectorlist_get.php";
    private static final String SHUI_DEVICES = "/API/v2/SHUI/shui_detectorlist_get.php";
    private static final String SMOKE_DETAIL = "/API/v2/SMOKE/smoke_detail_get_by_id.php";
    private static final String AMOUNT = "/API/v2/ZHYD/zhyd_history_get_alarm_amount.php";
    private static final String TYPE_AMOUNT = "/API/v2/ZHYD/zhyd_history_get_alarm_type_amount.php";
    private static final String ZHYD_BY_MONTH = "/API/v2/ZHYD/zhyd_get_alarm_list_by_yearmonth.php";
    private static final String SMOKE_BY_MONTH = "/API/v2/SMOKE/smoke_get_alarm_list_by_yearmonth.php";
    private static final String ZHYD_ALARMS = "/API/v2/ZHYD/zhyd_alarm_list.php";
    private static final String SMOKE_ALARMS = "/API/v2/SMOKE/smoke_alarm_list.php";
    private static final String ZHYD_REMARK = "/API/v2/ZHYD/zhyd_history_edit.php";
    private static final String SMOKE_REMARK = "/API/v2/SMOKE/smoke_history_edit.php";

    /**
     * Two projects; the pickers always tap row 1, so 示例学校 with CID 1002 is the project every later
     * request is matched on.
     */
    private static final String PROJECTS = "[{\"CID\":\"1001\",\"C_NAME\":\"示例大厦\"},{\"CID\":\"1002\",\"C_NAME\":\"示例学校\"}]";
    /** A record with both photos on the server. */
    private static final String RECORD = "{\"KEY\":\"m5001\",\"ID\":\"DQ20240002\",\"NAME\":\"二层照明箱\",\"TYPE\":\"DQHZ\","
            + "\"CID\":\"1001\",\"C_NAME\":\"示例大厦\",\"MAINTAINER\":\"张工\",\"UPDATETIME\":\"2024-05-20 11:30\","
            + "\"SERVICECONTENT\":\"检查漏电回路\",\"FAULTDES\":\"回路1漏电流偏高\",\"PROCESSINGRES\":\"null\","
            + "\"SUGGESTIONS\":\"每季度复查\",\"PREPICURL\":\"pic/pre_m5001.png\",\"POSTPICURL\":\"pic/post_m5001.png\"}";
    /**
     * A whole reply rather than a data payload, so it is registered with on(); its msg is the
     * toast the record screen shows after a remark is saved.
     */
    private static final String DONE = "{\"code\":200,\"msg\":\"修改成功\"}";

    /** A module's logs from the launcher: home grid ► 烟雾报警系统 ► 维保日志; search goes back to page 1. */
    @Test
    public void moduleMaintenanceLogsAndSearchFromPageOne() throws Exception {
        // The page-1 entry matches only an empty searchtext, so the search request (which also
        // carries page 1) falls through to the 二层 entry instead.
        agentAccount();
        ok(MAINTAIN_GET, records(12), "page", "1", "searchtext", "");
        ok(MAINTAIN_GET, "[]", "page", "2");
        ok(MAINTAIN_GET, "[" + RECORD + "]", "searchtext", "二层");
        serve();
        MainActivity main = startApp();
        // Home-grid item 1 opens the smoke menu, and menu item 3 opens its maintenance logs; both
        // taps go through clickItem, so the adapter builds the row as the list would.
        clickItem((AdapterView<?>) main.findViewById(R.id.gv_hp_function1), 1);
        SmokeActivity menu = next(main, SmokeActivity.class);
        clickItem((AdapterView<?>) menu.findViewById(R.id.lv_menu), 3);
        ModularMaintenanceActivity logs = next(menu, ModularMaintenanceActivity.class);
        waitForRequest(MAINTAIN_GET);
        // The first request is the initial load; a module list asks with its type, 12 rows per
        // page and the login token, and sends no Id field, unlike a single device's list.
        Map<String, String> first = server.requests(MAINTAIN_GET).get(0).fields;
        assertEquals("SMOKE", first.get("type"));
        assertEquals("1", first.get("page"));
        assertEquals("12", first.get("rows"));
        assertEquals("tk-agent", first.get("token"));
        assertFalse(first.containsKey("Id"));
        RecyclerView rv = (RecyclerView) logs.findViewById(R.id.rv_MaintenanceLog);
        assertEquals("维保人0", rowText(rv, 0, R.id.tv_maintenancelog_Agent));
        assertEquals("示例项目0", rowText(rv, 0, R.id.tv_maintenancelog_pName));
        assertEquals("SM0", rowText(rv, 0, R.id.tv_maintenancelog_eID));
        assertEquals("烟感0", rowText(rv, 0, R.id.tv_maintenancelog_eName));
        assertEquals("2024-05-01", rowText(rv, 0, R.id.tv_maintenancelog_Data));
        assertEquals("09:30", rowText(rv, 0, R.id.tv_maintenancelog_Time));

        // a full page: reaching its end loads page 2
        rv.scrollToPosition(11);
        // Twelve records fill the 12-row page, so scrolling to the last one, index 11, must ask
        // for page 2; the empty reply for page 2 ends the list.
        waitForRequest(MAINTAIN_GET, "page", "2");

        ((TextView) logs.findViewById(R.id.et_MaintenanceLog)).setText("二层");
        // Typing a search restarts from page 1 even though page 2 was already loaded, and the list
        // then holds only the single matching record.
        assertEquals("1", waitForRequest(MAINTAIN_GET, "searchtext", "二层").get("page"));
        assertEquals(1, ((BaseRecyclerAdapter<?>) rv.getAdapter()).getAdapterItemCount());
        assertEquals("DQ20240002", rowText(rv, 0, R.id.tv_maintenancelog_eID));
    }

    /** One device's logs: smoke detail ► 维保日志; a tap while refreshing waits; 添加 is for that device. */
    @Test
    public void deviceMaintenanceLogsForThatDevice() throws Exception {
        asAgent();
        // The detail reply is matched on the id the intent carries, so the screen fetches by that
        // ID.
        ok(SMOKE_DETAIL, "{\"ID\":\"SM20240003\",\"CID\":\"1002\",\"NAME\":\"宿舍烟感\",\"C_NAME\":\"示例学校\","
                + "\"ONLINE\":\"0\",\"STATE\":\"FAULT\",\"UPDATATIME\":\"2024-05-17 18:22:40\"}", "id", "SM20240003");
        ok(MAINTAIN_GET, "[{\"KEY\":\"m5002\",\"ID\":\"SM20240003\",\"NAME\":\"宿舍烟感\",\"TYPE\":\"SMOKE\",\"CID\":\"1002\","
                + "\"C_NAME\":\"示例学校\",\"MAINTAINER\":\"李工\",\"UPDATETIME\":\"2024-05-18 09:40\",\"PREPICURL\":\"\","
                + "\"POSTPICURL\":\"\"}]", "Id", "SM20240003", "type", "SMOKE", "page", "1");
        // Without match pairs, for the refresh the test triggers later, after the first page has
        // been served.
        ok(MAINTAIN_GET, "[]");
        serve();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SmokeEquipmentActivity.class);
        intent.putExtra("ID", "SM20240003");
        SmokeEquipmentActivity device = start(SmokeEquipmentActivity.class, intent);
        waitForRequest(SMOKE_DETAIL);
        // Item 1 of the device's menu list opens that device's maintenance logs.
        clickItem((AdapterView<?>) device.findViewById(R.id.lv_equipment), 1);
        EqMaintenanceActivity logs = next(device, EqMaintenanceActivity.class);
        waitForRequest(MAINTAIN_GET);
        assertFields(server.requests(MAINTAIN_GET).get(0).fields, "Id", "SM20240003", "type", "SMOKE", "page", "1");
        // A single device's list hides the search row.
        assertEquals(View.GONE, logs.findViewById(R.id.ll_et).getVisibility());
        RecyclerView rv = (RecyclerView) logs.findViewById(R.id.rv_MaintenanceLog);
        assertEquals("李工", rowText(rv, 0, R.id.tv_maintenancelog_Agent));
        assertEquals("SM20240003", rowText(rv, 0, R.id.tv_maintenancelog_eID));

        // The row is held before refreshing; while a refresh is running a tap only toasts and
        // opens nothing, and the test then waits for that refresh's request and reply before going
        // on.
        View first = row(rv, 0);
        int before = server.requests(MAINTAIN_GET).size();
        ((XRefreshView) logs.findViewById(R.id.refreshLayout)).startRefresh();
        first.performClick();
        assertEquals("正在刷新数据，请稍后...", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(logs).peekNextStartedActivity());
        waitUntil(() -> server.requests(MAINTAIN_GET).size() > before);
        waitForRequest(MAINTAIN_GET);

        // 添加 from a device's own list passes 设备直接添加, and the form shows the project ID, type and
        // device ID of that device, so nothing is left to pick.
        click(logs, R.id.btn_add);
        ModularMaintenanceQueryActivity add = next(logs, ModularMaintenanceQueryActivity.class);
        assertEquals("设备直接添加", add.getIntent().getStringExtra("update"));
        assertEquals("1002", text(add, R.id.tv_maintenance_pName));
        assertEquals("烟感设备", text(add, R.id.tv_maintenance_eType));
        assertEquals("SM20240003", text(add, R.id.tv_maintenance_eID));
    }

    /** Edit: a row ► the form filled from the record, photos fetched ► 提交 sends the changed fields. */
    @Test
    public void editRecordShowsItAndSendsTheChanges() throws Exception {
        asAgent();
        ok(MAINTAIN_GET, "[" + RECORD + "]", "page", "1");
        ok(MAINTAIN_GET, "[]");
        ok(MAINTAIN_EDIT, "\"保存成功\"");
        serve();
        ModularMaintenanceActivity logs = start(ModularMaintenanceActivity.class, module("智慧用电"));
        waitForRequest(MAINTAIN_GET);
        // The 智慧用电 title sends an empty type, so this list is not narrowed to one module.
        assertEquals("", lastRequest(MAINTAIN_GET).fields.get("type"));
        RecyclerView rv = (RecyclerView) logs.findViewById(R.id.rv_MaintenanceLog);
        // Tapping a row opens the same form as 添加, this time filled from the record.
        row(rv, 0).performClick();
        ModularMaintenanceQueryActivity edit = next(logs, ModularMaintenanceQueryActivity.class);

        assertEquals("示例大厦", text(edit, R.id.tv_maintenance_pName));
        assertEquals("电气火灾", text(edit, R.id.tv_maintenance_eType));
        assertEquals("DQ20240002", text(edit, R.id.tv_maintenance_eID));
        assertEquals("2024-05-20 11:30", text(edit, R.id.tv_maintenance_time));
        assertEquals("检查漏电回路", text(edit, R.id.et_maintenance_content));
        assertEquals("回路1漏电流偏高", text(edit, R.id.et_fault_content));
        // The record's PROCESSINGRES is the text "null", which the form shows as empty.
        assertEquals("", text(edit, R.id.et_processing_results));
        assertEquals("每季度复查", text(edit, R.id.et_opinion_suggestion));
        // In edit mode both add buttons are hidden.
        assertEquals(View.GONE, edit.findViewById(R.id.ib_add1).getVisibility());
        assertEquals(View.GONE, edit.findViewById(R.id.ib_add2).getVisibility());
        // The record's photo paths are fetched with GET relative to the server base URL.
        waitUntil(() -> !server.requests("/pic/pre_m5001.png").isEmpty() && !server.requests("/pic/post_m5001.png").isEmpty());
        assertEquals("GET", lastRequest("/pic/pre_m5001.png").method);
        assertEquals("GET", lastRequest("/pic/post_m5001.png").method);

        ((TextView) edit.findViewById(R.id.et_processing_results)).setText("更换老化线缆");
        // Only the changed field differs from the record; the expected servicedate is read back
        // from the form because the edit sends whatever the time row shows.
        submit(edit, "确定要修改维保日志吗?");
        waitForRequest(MAINTAIN_EDIT);
        assertFields(lastRequest(MAINTAIN_EDIT).fields, "token", "tk-agent", "id", "DQ20240002", "cid", "1001",
                "type", "DQHZ", "key", "m5001", "servicedate", text(edit, R.id.tv_maintenance_time),
                "servicecontent", "检查漏电回路", "faultdes", "回路1漏电流偏高", "processingres", "更换老化线缆",
                "suggestions", "每季度复查", "prepicurl", "", "postpicurl", "");
        assertTrue(lastRequest(MAINTAIN_EDIT).files.isEmpty());
        assertEquals("维保信息修改成功", ShadowToast.getTextOfLatestToast());
        // A successful save finishes the form and sets StaticDatas.isRefresh.
        assertTrue(edit.isFinishing());
        assertTrue(StaticDatas.isRefresh);
    }

    /** Add from 智慧用电: the checks before each pick, then project (100/300), type (250) and device (200). */
    @Test
    public void addFromElectricityModulePicksProjectTypeAndDevice() throws Exception {
        asAgent();
        ok(MAINTAIN_GET, "[]");
        ok(CUSTOMERS, PROJECTS, "page", "1");
        ok(ZHYD_DEVICES, "[{\"ID\":\"QD20240002\",\"NAME\":\"厨房配电箱\",\"MODEL\":\"1\",\"ONLINE\":\"1\",\"ALARM\":\"0\"}]",
                "cid", "1002", "type", "QDLJK");
        ok(MAINTAIN_EDIT, "\"保存成功\"");
        serve();
        ModularMaintenanceActivity logs = start(ModularMaintenanceActivity.class, module("智慧用电"));
        click(logs, R.id.btn_add);
        ModularMaintenanceQueryActivity add = next(logs, ModularMaintenanceQueryActivity.class);
        assertEquals(View.VISIBLE, add.findViewById(R.id.ll_submit).getVisibility());

        // A snapshot of the pending picker; assertSame below proves that none of the three failed
        // checks started one.
        Object started = shadowOf(add).peekNextStartedActivityForResult();
        // The checks run in this order: submit needs a device, the type row needs a project, and
        // the device row needs both a project and a type.
        clickText(add, "提交");
        assertEquals("设备不能为空！", ShadowToast.getTextOfLatestToast());
        clickRowOf(add, R.id.tv_maintenance_eType);
        assertEquals("请选择所属项目", ShadowToast.getTextOfLatestToast());
        clickRowOf(add, R.id.tv_maintenance_eID);
        assertEquals("请选择所属项目和设备类型", ShadowToast.getTextOfLatestToast());
        assertSame(started, shadowOf(add).peekNextStartedActivityForResult());

        click(add, R.id.ib_add1);
        // The project picker uses request code 100 and asks for 15 rows; row 1 is 示例学校.
        assertEquals(100, pick(add, ZHYDProjectList2Activity.class, R.id.rv_projectList, CUSTOMERS, 1));
        assertEquals("15", lastRequest(CUSTOMERS).fields.get("rows"));
        assertEquals("示例学校", text(add, R.id.tv_maintenance_pName));
        click(add, R.id.ib_add3);
        // The type list makes no request, so no path is passed; request code 250, row 2 is 全电量监控,
        // whose type sent later is QDLJK.
        assertEquals(250, pick(add, ZHYDTypeList2Activity.class, R.id.rv_list, null, 2));
        assertEquals("全电量监控", text(add, R.id.tv_maintenance_eType));
        clickRowOf(add, R.id.tv_maintenance_eID);
        // The device picker, request code 200, asks for devices of the chosen project and type
        // with status 0 and 20 rows, then shows the device as ID(NAME).
        assertEquals(200, pick(add, ZHYDEquipmentList2Activity.class, R.id.rv_list, ZHYD_DEVICES, 0));
        assertEquals("0", lastRequest(ZHYD_DEVICES).fields.get("status"));
        assertEquals("20", lastRequest(ZHYD_DEVICES).fields.get("rows"));
        assertEquals("QD20240002(厨房配电箱)", text(add, R.id.tv_maintenance_eID));

        ((TextView) add.findViewById(R.id.et_maintenance_content)).setText("紧固接线端子");
        submit(add, "确定要添加维保日志吗?");
        waitForRequest(MAINTAIN_EDIT);
        // A new record is sent with an empty key; the key is what separates an add from an edit of
        // m5001 in the test above.
        assertFields(lastRequest(MAINTAIN_EDIT).fields, "id", "QD20240002", "cid", "1002", "type", "QDLJK", "key", "",
                "servicecontent", "紧固接线端子", "servicedate", text(add, R.id.tv_maintenance_time),
                "prepicurl", "", "postpicurl", "");
        assertEquals("维保信息添加成功", ShadowToast.getTextOfLatestToast());
        assertTrue(add.isFinishing());
    }

    /**
     * The smoke, gas and water device pickers (request 200, result 300 with ID/NAME) fill the device
     * and keep the project (they used to come back on the project's request code 100).
     */
    @Test
    public void smokeGasWaterDevicePickersFillTheDeviceAndKeepTheProject() throws Exception {
        asAgent();
        ok(CUSTOMERS, PROJECTS, "page", "1");
        ok(SMOKE_DEVICES, "[{\"ID\":\"SM20240002\",\"NAME\":\"仓库烟感\",\"ONLINE\":\"1\",\"STATE\":\"ALARM\",\"POWER\":\"75\"}]", "cid", "1002");
        ok(GAS_DEVICES, "[{\"ID\":\"GA20240002\",\"NAME\":\"二楼餐厅燃气\",\"ONLINE\":\"1\",\"ALARM\":\"1\",\"GAS_STATE\":\"报警\"}]", "cid", "1002");
        ok(SHUI_DEVICES, "[{\"ID\":\"SH20240002\",\"NAME\":\"室外消防栓\",\"MODEL\":\"TK83G80K5T5\",\"ONLINE\":\"1\",\"ALARM\":\"1\"}]", "cid", "1002");
        ok(MAINTAIN_EDIT, "\"保存成功\"");
        serve();
        // Columns: module title, type sent, device picker class, its list path, then the device ID
        // and name of row 0.
        Object[][] modules = {
                {"独立烟感", "SMOKE", SmokeEquipmentList2Activity.class, SMOKE_DEVICES, "SM20240002", "仓库烟感"},
                {"可燃气体", "GAS", KeRanEquipmentList2Activity.class, GAS_DEVICES, "GA20240002", "二楼餐厅燃气"},
                {"水资源监控", "SHUI", SHUIEquipmentList2Activity.class, SHUI_DEVICES, "SH20240002", "室外消防栓"}};
        for (int i = 0; i < modules.length; i++) {
            // A fresh form per module, as 添加 from that module's list would open it.
            ModularMaintenanceQueryActivity add = start(ModularMaintenanceQueryActivity.class, addIntent((String) modules[i][0]));
            click(add, R.id.ib_add1);
            pick(add, ZHYDProjectList2Activity.class, R.id.rv_projectList, CUSTOMERS, 1);
            clickRowOf(add, R.id.tv_maintenance_eID);
            @SuppressWarnings("unchecked")
            int requestCode = pick(add, (Class<? extends Activity>) modules[i][2], R.id.rv_list, (String) modules[i][3], 0);
            assertEquals("1002", lastRequest((String) modules[i][3]).fields.get("cid"));
            // The project is checked after the device pick, because a device result handled as a
            // project result would overwrite it.
            assertEquals(modules[i][1] + " project kept", "示例学校", text(add, R.id.tv_maintenance_pName));
            assertEquals(modules[i][4] + "(" + modules[i][5] + ")", text(add, R.id.tv_maintenance_eID));
            assertEquals(200, requestCode);
            submit(add, "确定要添加维保日志吗?");
            // Each pass adds exactly one edit request, so the count after pass i is i + 1; it is
            // copied to a final local because the lambda needs one.
            final int sent = i + 1;
            waitUntil(() -> server.requests(MAINTAIN_EDIT).size() == sent);
            assertFields(lastRequest(MAINTAIN_EDIT).fields, "cid", "1002", "type", (String) modules[i][1],
                    "id", (String) modules[i][4]);
        }
    }

    /** A refused or failed save toasts and closes the loading dialog, so the form can be sent again. */
    @Test
    public void refusedOrFailedSaveClosesTheLoadingDialog() throws Exception {
        asAgent();
        // The 201 reply is matched only when suggestions is refuse; every other save gets an empty
        // body, which the form treats as a failed save.
        on(MAINTAIN_EDIT, "{\"code\":201,\"msg\":\"维保记录不存在\"}", "suggestions", "refuse");
        on(MAINTAIN_EDIT, "");
        serve();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ModularMaintenanceQueryActivity.class);
        intent.putExtra("update", "设备直接添加");
        intent.putExtra("CID", "1001");
        intent.putExtra("ID", "DQ20240002");
        intent.putExtra("type", "DQHZ");
        ModularMaintenanceQueryActivity add = start(ModularMaintenanceQueryActivity.class, intent);
        ((TextView) add.findViewById(R.id.et_opinion_suggestion)).setText("refuse");
        // A null question skips the check of the confirmation's wording.
        submit(add, null);
        waitForRequest(MAINTAIN_EDIT);
        waitUntil(() -> "维保记录不存在".equals(ShadowToast.getTextOfLatestToast()));
        // Every dialog shown so far must be closed, including the loading dialog, and the form
        // stays open so it can be sent again.
        assertNoDialogShowing();
        assertFalse(add.isFinishing());

        ((TextView) add.findViewById(R.id.et_opinion_suggestion)).setText("");
        submit(add, null);
        waitUntil(() -> server.requests(MAINTAIN_EDIT).size() == 2);
        waitUntil(() -> "维保信息添加失败".equals(ShadowToast.getTextOfLatestToast()));
        assertNoDialogShowing();
        assertFalse(add.isFinishing());
    }

    /** The date/time wheel writes "yyyy-MM-dd HH:mm"; 29 Feb only in leap years; a day past the month's end goes back to the 1st. */
    @Test
    public void timeWheelWritesTheChosenDateTimeWithinTheMonthsLength() throws Exception {
        asAgent();
        // The time wheel needs no server, so serve is not called.
        ModularMaintenanceQueryActivity add = start(ModularMaintenanceQueryActivity.class, addIntent("智慧用电"));
        click(add, R.id.ib_add2);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        WheelView year = (WheelView) dialog.findViewById(R.id.year);
        WheelView month = (WheelView) dialog.findViewById(R.id.month);
        WheelView day = (WheelView) dialog.findViewById(R.id.day);
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.hour).getVisibility());

        // The year wheel's item index is the year minus 1990, and the month and day wheels count
        // from 0, so index 30 is the 31st.
        year.setCurrentItem(2023 - 1990);
        month.setCurrentItem(0);
        day.setCurrentItem(30);                 // 31 Jan 2023
        // Moving from 31 January to February 2023 shrinks the day wheel to 28 items, and the 31st,
        // which no longer exists, resets to index 0.
        month.setCurrentItem(1);                // February 2023 has 28 days
        assertEquals(28, day.getAdapter().getItemsCount());
        assertEquals(0, day.getCurrentItem());  // the 31st went back to the 1st
        year.setCurrentItem(2024 - 1990);
        assertEquals(29, day.getAdapter().getItemsCount());
        // 2100 is divisible by 100 but not by 400, so it has 28 days; 2000 is divisible by 400 and
        // has 29.
        year.setCurrentItem(2100 - 1990);
        assertEquals(28, day.getAdapter().getItemsCount());
        year.setCurrentItem(2000 - 1990);
        assertEquals(29, day.getAdapter().getItemsCount());
        day.setCurrentItem(28);                 // 29 Feb 2000
        // 29 Feb 2000 moved to 2023 has no such day and resets to the 1st.
        year.setCurrentItem(2023 - 1990);
        assertEquals(0, day.getCurrentItem());
        month.setCurrentItem(2);
        day.setCurrentItem(30);                 // 31 Mar 2023
        month.setCurrentItem(3);                // April has 30 days
        assertEquals(30, day.getAdapter().getItemsCount());
        assertEquals(0, day.getCurrentItem());
        month.setCurrentItem(4);
        day.setCurrentItem(29);                 // 30 May 2023
        // The 30th still exists in June, so the index is kept; only days past the new month's end
        // reset.
        month.setCurrentItem(5);                // 30 June: kept
        assertEquals(29, day.getCurrentItem());

        // Year 2024, month index 1 and day index 28 give 29 February; hour index 8 and minute
        // index 5 are written zero-padded as 08:05.
        year.setCurrentItem(2024 - 1990);
        month.setCurrentItem(1);
        day.setCurrentItem(28);
        ((WheelView) dialog.findViewById(R.id.hour)).setCurrentItem(8);
        ((WheelView) dialog.findViewById(R.id.min)).setCurrentItem(5);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("2024-02-29 08:05", text(add, R.id.tv_maintenance_time));
    }

    /** Statistics tab from the launcher: month without a project asks for one; project + month fill the charts. */
    @Test
    public void monthlyAlarmChartsForTheChosenProjectAndMonth() throws Exception {
        agentAccount();
        ok(CUSTOMERS, PROJECTS, "page", "1");
        ok(AMOUNT, "[{\"date\":\"2024-05-01\",\"alarmNum\":\"2\",\"offlineNum\":\"1\"},{\"date\":\"2024-05-02\",\"alarmNum\":\"0\","
                + "\"offlineNum\":\"3\"},{\"date\":\"2024-05-03\",\"alarmNum\":\"1\",\"offlineNum\":\"0\"}]",
                "cid", "1002", "yearmonth", "202405");
        ok(AMOUNT, "[]");
        ok(TYPE_AMOUNT, "{\"LD\":4,\"CW\":2,\"GZ\":1,\"LX\":3,\"YW\":0,\"GQY\":0}", "cid", "1002", "yearmonth", "202405");
        ok(TYPE_AMOUNT, "[]");
        serve();
        MainActivity main = startApp();
        View stats = statisticsTab(main);
        waitForRequest(AMOUNT);
        waitForRequest(TYPE_AMOUNT);
        // The first load asks with an empty cid before any project is chosen, and the project data
        // section is visible.
        assertEquals("", lastRequest(AMOUNT).fields.get("cid"));
        assertEquals(View.VISIBLE, stats.findViewById(R.id.ll_projectData).getVisibility());

        stats.findViewById(R.id.ll_date).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((WheelView) dialog.findViewById(R.id.year)).setCurrentItem(2024 - 1990);
        ((WheelView) dialog.findViewById(R.id.month)).setCurrentItem(4);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("2024-05", ((TextView) stats.findViewById(R.id.tv_Date)).getText().toString());
        // A month without a project only toasts; after 200 ms the chart endpoint still has its
        // single initial request.
        assertEquals("请选择项目", ShadowToast.getTextOfLatestToast());
        idleFor(200);
        assertEquals(1, server.requests(AMOUNT).size());

        stats.findViewById(R.id.ll_project).performClick();
        // Picking from a support fragment puts the fragment's index in the high 16 bits of the
        // request code, so masking with 0xffff leaves the 200 the fragment used.
        assertEquals(200, pick(main, ZHYDProjectList2Activity.class, R.id.rv_projectList, CUSTOMERS, 1) & 0xffff);
        assertEquals("示例学校", ((TextView) stats.findViewById(R.id.tv_projectName)).getText().toString());
        // Choosing the project reloads both chart endpoints with the project and month; the extra
        // waitForRequest lets the second reply be handled before the charts are read.
        waitUntil(() -> server.requests(AMOUNT).size() == 2 && server.requests(TYPE_AMOUNT).size() == 2);
        waitForRequest(AMOUNT);
        assertFields(lastRequest(AMOUNT).fields, "cid", "1002", "yearmonth", "202405", "token", "tk-agent");
        assertFields(lastRequest(TYPE_AMOUNT).fields, "cid", "1002", "yearmonth", "202405");

        LineChart line = (LineChart) stats.findViewById(R.id.alarm_lineChart);
        // Data set 0 holds each day's alarmNum (2, 0, 1) and data set 1 its offlineNum (1, 3, 0);
        // the line and bar charts are built from the same three days.
        assertValues(line.getData().getDataSetByIndex(0), 2, 0, 1);
        assertValues(line.getData().getDataSetByIndex(1), 1, 3, 0);
        BarChart bar = (BarChart) stats.findViewById(R.id.alarm_barChart);
        assertValues(bar.getData().getDataSetByIndex(0), 2, 0, 1);
        assertValues(bar.getData().getDataSetByIndex(1), 1, 3, 0);
        PieChart pie = (PieChart) stats.findViewById(R.id.analysis_pieChart);
        // The pie's slice order differs from the reply's keys. The counts total 4+2+1+3 = 10, so
        // LD shows 4/10 = 40% and LX shows 3/10 = 30%.
        assertValues(pie.getData().getDataSetByIndex(0), 4, 2, 1, 0, 0, 3);   // LD CW GZ GQY YW LX
        assertEquals("40%", ((TextView) stats.findViewById(R.id.tv_LDpercent)).getText().toString());
        assertEquals("30%", ((TextView) stats.findViewById(R.id.tv_LXpercent)).getText().toString());
        assertEquals("3", ((TextView) stats.findViewById(R.id.tv_LXnumber)).getText().toString());

        // The two radio buttons switch between the line chart and the alarm-rate layout with the
        // bar chart hidden; the line chart is hidden when the rate view is on.
        stats.findViewById(R.id.rb_alarmline).performClick();
        assertEquals(View.VISIBLE, line.getVisibility());
        assertEquals(View.GONE, bar.getVisibility());
        stats.findViewById(R.id.rb_alarmlv).performClick();
        assertEquals(View.GONE, line.getVisibility());
        assertEquals(View.VISIBLE, stats.findViewById(R.id.ll_alarmlayout).getVisibility());
    }

    /** The month's records (用电安全): rows, a record ► empty remark refused ► remark sent to zhyd_history_edit. */
    @Test
    public void monthsAlarmRecordsAndRemark() throws Exception {
        agentAccount();
        ok(ZHYD_BY_MONTH, "[{\"KEY\":\"h1001\",\"ID\":\"DQ20240002\",\"NAME\":\"二层照明箱\",\"EQUIPMENT_TYPE\":\"DQHZ\",\"TYPE\":\"ALARM\","
                + "\"STATE\":\"ALARM\",\"ALARM_STATUS\":\"漏电报警\",\"UPDATATIME_1\":\"2024-05-20 10:12:08\",\"UPDATATIME_2\":\"2024-05-20 10:40:00\","
                + "\"YEARMONTH\":\"202405\",\"USER_REMARK\":\"\",\"ALARM_REMARK\":\"漏电报警\"},"
                + "{\"KEY\":\"h1002\",\"ID\":\"QD20240002\",\"NAME\":\"厨房配电箱\",\"EQUIPMENT_TYPE\":\"QDLJK\",\"TYPE\":\"OFFLINE\","
                + "\"STATE\":\"\",\"ALARM_STATUS\":\"离线\",\"UPDATATIME_1\":\"2024-05-18 22:03:11\",\"UPDATATIME_2\":\"2024-05-19 07:30:45\","
                + "\"YEARMONTH\":\"202405\",\"USER_REMARK\":\"null\",\"ALARM_REMARK\":\"离线\"}]");
        on(ZHYD_REMARK, DONE);
        serve();
        MainActivity main = startApp();
        View stats = statisticsTab(main);
        waitForRequest(ZHYD_BY_MONTH);
        Map<String, String> sent = lastRequest(ZHYD_BY_MONTH).fields;
        assertEquals("1", sent.get("page"));
        // Month records are asked 8 at a time with an empty cid, and yearmonth is the current
        // month as six digits, so the test checks only its shape.
        assertEquals("8", sent.get("rows"));
        assertEquals("", sent.get("cid"));
        assertTrue(sent.get("yearmonth").matches("\\d{6}"));
        ListView records = (ListView) stats.findViewById(R.id.lv_weekalarmlog);
        assertEquals(2, dataRows(records));
        assertEquals("DQ20240002", listText(records, 0, R.id.tv_equipmentID));
        assertEquals("漏电报警", listText(records, 0, R.id.tv_alarmType));
        assertEquals("2024-05-20 10:12:08", listText(records, 0, R.id.tv_alarmTime));
        assertEquals("离线", listText(records, 1, R.id.tv_alarmType));
        // An OFFLINE row shows its type as 离线 and its time as the span from UPDATATIME_1 to
        // UPDATATIME_2.
        assertEquals("2024-05-18 22:03:11 至 2024-05-19 07:30:45处于离线状态", listText(records, 1, R.id.tv_alarmTime));

        clickRow(records, 1);
        FMAlarmHistoricalActivity record = next(main, FMAlarmHistoricalActivity.class);
        assertEquals("记录时间: 2024-05-18 22:03:11", text(record, R.id.tv_alarm_time));
        assertEquals("记录类型： 离线", text(record, R.id.tv_alarm_state));
        assertEquals("2024-05-18 22:03:11至2024-05-19 07:30:45处于离线状态", text(record, R.id.tv_alarm_content));
        // USER_REMARK "null" shows as an empty remark, so the first 提交 is refused with a toast
        // before anything is sent.
        assertEquals("", text(record, R.id.et_alarm_information));
        clickText(record, "提交");
        assertEquals("请填写备注信息", ShadowToast.getTextOfLatestToast());
        ((TextView) record.findViewById(R.id.et_alarm_information)).setText("已恢复供电");
        clickText(record, "提交");
        waitForRequest(ZHYD_REMARK);
        // The remark is sent with the record's key, yearmonth and EQUIPMENT_TYPE, and a 200 reply
        // toasts its msg and finishes the screen.
        assertFields(lastRequest(ZHYD_REMARK).fields, "user_remark", "已恢复供电", "key", "h1002", "yearmonth", "202405",
                "equipment_type", "QDLJK", "token", "tk-agent");
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(record.isFinishing());
    }

    /** Untreated alarms (用电安全): rows of the current alarms; a row opens the electrical device. */
    @Test
    public void untreatedAlarmsAndRowOpensTheDevice() throws Exception {
        agentAccount();
        ok(ZHYD_ALARMS, "[{\"ID\":\"DQ20240002\",\"NAME\":\"二层照明箱\",\"TYPE\":\"DQHZ\",\"STATE\":\"ALARM\",\"ALARM_STATUS\":\"[漏电,超温]\","
                + "\"ALARMTIME\":\"2024-05-20 10:12:08\",\"ONLINE\":\"1\"},{\"ID\":\"QD20240002\",\"NAME\":\"厨房配电箱\",\"TYPE\":\"QDLJK\","
                + "\"STATE\":\"FAULT\",\"ALARM_STATUS\":\"\",\"ALARMTIME\":\"\",\"ONLINE\":\"1\"}]");
        serve();
        MainActivity main = startApp();
        View stats = statisticsTab(main);
        waitForRequest(ZHYD_ALARMS);
        Map<String, String> sent = lastRequest(ZHYD_ALARMS).fields;
        assertEquals("1", sent.get("page"));
        // Untreated alarms are asked 6 at a time with no yearmonth, because they are current
        // rather than monthly.
        assertEquals("6", sent.get("rows"));
        assertEquals("", sent.get("cid"));
        assertFalse(sent.containsKey("yearmonth"));
        ListView alarms = (ListView) stats.findViewById(R.id.lv_untretedalarm);
        assertEquals(2, dataRows(alarms));
        assertEquals("二层照明箱", listText(alarms, 0, R.id.tv_equipmentName));
        // The brackets around ALARM_STATUS are stripped, and a FAULT row with an empty status
        // shows 故障.
        assertEquals("漏电,超温", listText(alarms, 0, R.id.tv_alarmType));
        assertEquals("2024-05-20 10:12:08", listText(alarms, 0, R.id.tv_alarmTime));
        assertEquals("故障", listText(alarms, 1, R.id.tv_alarmType));

        clickRow(alarms, 1);
        // A row opens the electrical device screen with that device's ID and type.
        ZHYDEquipmentActivity device = next(main, ZHYDEquipmentActivity.class);
        assertEquals("QD20240002", device.getIntent().getStringExtra("ID"));
        assertEquals("QDLJK", device.getIntent().getStringExtra("type"));
    }

    /**
     * 火灾安全: both lists ask the smoke endpoints (the charts are hidden and not asked again); a
     * smoke record's remark goes to smoke_history_edit; an untreated smoke row opens the smoke device.
     */
    @Test
    public void fireSafetyShowsSmokeRecordsAndAlarms() throws Exception {
        agentAccount();
        ok(SMOKE_BY_MONTH, "[{\"KEY\":\"s2001\",\"ID\":\"SM20240002\",\"NAME\":\"仓库烟感\",\"EQUIPMENT_TYPE\":\"SMOKE\",\"TYPE\":\"ALARM\","
                + "\"STATE\":\"ALARM\",\"ALARM_STATUS\":\"\",\"UPDATATIME_1\":\"2024-05-20 09:41:17\",\"UPDATATIME_2\":\"2024-05-20 09:55:00\","
                + "\"YEARMONTH\":\"202405\",\"USER_REMARK\":\"已通知\",\"ALARM_REMARK\":\"烟雾报警\"}]");
        ok(SMOKE_ALARMS, "[{\"ID\":\"SM20240003\",\"NAME\":\"宿舍烟感\",\"TYPE\":\"SMOKE\",\"STATE\":\"OFFLINE\",\"ALARM_STATUS\":\"\","
                + "\"ALARMTIME\":\"2024-05-17 18:22:40\",\"ONLINE\":\"0\"}]");
        on(SMOKE_REMARK, DONE);
        serve();
        MainActivity main = startApp();
        View stats = statisticsTab(main);
        // The electricity lists and charts are settled first, so that after the switch the AMOUNT
        // count still being 1 shows the charts were not asked again.
        waitForRequest(ZHYD_ALARMS);
        waitForRequest(AMOUNT);
        stats.findViewById(R.id.rb_fhaq).performClick();
        waitForRequest(SMOKE_BY_MONTH);
        waitForRequest(SMOKE_ALARMS);
        assertEquals("8", lastRequest(SMOKE_BY_MONTH).fields.get("rows"));
        assertEquals("6", lastRequest(SMOKE_ALARMS).fields.get("rows"));
        assertEquals(View.GONE, stats.findViewById(R.id.rl_alarmType).getVisibility());
        assertEquals(View.GONE, stats.findViewById(R.id.rl_dayAlarm).getVisibility());
        assertEquals(1, server.requests(AMOUNT).size());

        ListView records = (ListView) stats.findViewById(R.id.lv_weekalarmlog);
        ListView alarms = (ListView) stats.findViewById(R.id.lv_untretedalarm);
        assertEquals(1, dataRows(records));
        // A smoke ALARM record with an empty ALARM_STATUS shows 报警, and the OFFLINE alarm shows
        // 离线.
        assertEquals("报警", listText(records, 0, R.id.tv_alarmType));
        assertEquals(1, dataRows(alarms));
        assertEquals("离线", listText(alarms, 0, R.id.tv_alarmType));

        clickRow(alarms, 0);
        SmokeEquipmentActivity device = next(main, SmokeEquipmentActivity.class);
        assertEquals("SM20240003", device.getIntent().getStringExtra("ID"));

        clickRow(records, 0);
        FMAlarmHistoricalActivity record = next(main, FMAlarmHistoricalActivity.class);
        // For a smoke record the content is its ALARM_REMARK, and the saved USER_REMARK fills the
        // box, so 提交 sends it unchanged.
        assertEquals("烟雾报警", text(record, R.id.tv_alarm_content));
        assertEquals("已通知", text(record, R.id.et_alarm_information));
        clickText(record, "提交");
        waitForRequest(SMOKE_REMARK);
        Map<String, String> remark = lastRequest(SMOKE_REMARK).fields;
        assertFields(remark, "user_remark", "已通知", "key", "s2001", "yearmonth", "202405");
        // Smoke remarks carry no equipment_type, unlike the electricity remark above.
        assertFalse(remark.containsKey("equipment_type"));
        assertTrue(record.isFinishing());
    }

    // ---------------------------------------------------------------------------------------

    /** Login state of the agent account, for screens started past the login. */
    private static void asAgent() {
        // Sets only the token and isUser, which is enough for screens that are opened without
        // going through login.
        StaticDatas.token = "tk-agent";
        StaticDatas.isUser = true;
    }

    /** What a module menu gives ModularMaintenanceActivity. */
    private static Intent module(String title) {
        // Only the title extra is set; the tests rely on it alone to choose the module's type.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ModularMaintenanceActivity.class);
        intent.putExtra("title", title);
        return intent;
    }

    /** What ModularMaintenanceActivity's 添加 gives the form. */
    private static Intent addIntent(String title) {
        // The update value 添加 selects add mode with the pickers, as opposed to 设备直接添加 with the
        // device already known.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ModularMaintenanceQueryActivity.class);
        intent.putExtra("update", "添加");
        intent.putExtra("title", title);
        return intent;
    }

    /** n smoke maintenance records SM0..SMn-1. */
    private static String records(int n) {
        // Each record i gets key ki, ID SMi, name 烟感i, project 示例项目i and maintainer 维保人i, all at
        // 2024-05-01 09:30, so a row's text tells which index it shows; for example, records(2)
        // yields SM0 and SM1.
        StringBuilder sb = new StringBuilder("[");
        for (int i = 0; i < n; i++) {
            sb.append(i == 0 ? "" : ",").append("{\"KEY\":\"k").append(i).append("\",\"ID\":\"SM").append(i)
                    .append("\",\"NAME\":\"烟感").append(i).append("\",\"TYPE\":\"SMOKE\",\"CID\":\"1001\",\"C_NAME\":\"示例项目")
                    .append(i).append("\",\"MAINTAINER\":\"维保人").append(i)
                    .append("\",\"UPDATETIME\":\"2024-05-01 09:30\",\"PREPICURL\":\"\",\"POSTPICURL\":\"\"}");
        }
        return sb.append("]").toString();
    }

    /**
     * Throws ClassCastException if the view is not a TextView, so it is used only on text rows and
     * boxes.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void clickItem(AdapterView<?> list, int position) {
        // The row view comes from the adapter with no convertView, and the position doubles as the
        // id; idle then runs whatever the click posted.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        idle();
    }

    /** Clicks the row (the view with the onClick handler) that holds the view {@code id}. */
    private static void clickRowOf(Activity a, int id) {
        ((View) a.findViewById(id).getParent()).performClick();
        idle();
    }

    private static void clickText(Activity a, String text) {
        // Searches the whole window, so it also reaches buttons outside the content view, such as
        // the title bar's 提交.
        View v = find(a.getWindow().getDecorView(), text);
        assertNotNull("no " + text, v);
        v.performClick();
        idle();
    }

    private static View find(View v, String text) {
        // Depth-first, returning the first visible TextView whose text equals the given text
        // exactly, so a hidden view with the same label is skipped.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString()) && v.isShown()) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** 提交, then 确定 in the confirmation (asking {@code question} when given). */
    private static void submit(Activity a, String question) {
        clickText(a, "提交");
        // The confirmation is the latest dialog shown, so this must run right after 提交 and before
        // any other dialog appears.
        Dialog confirm = ShadowDialog.getLatestDialog();
        if (question != null) {
            assertEquals(question, ((TextView) confirm.findViewById(R.id.tv_dialog_message)).getText().toString());
        }
        confirm.findViewById(R.id.btn_dialog_positive).performClick();
        idle();
    }

    private static void assertNoDialogShowing() {
        // Only dialogs that are still showing fail the check, so dismissed ones in the shadow's
        // list are ignored.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            assertFalse("a dialog is still showing", d.isShowing());
        }
    }

    /** Row {@code row} of the list, laid out. */
    private static View row(RecyclerView rv, int row) {
        // Gives the RecyclerView 50 ms of looper time to lay out its rows; a row scrolled off
        // screen has no holder and fails.
        idleFor(50);
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(row);
        assertNotNull("row " + row + " not shown", holder);
        return holder.itemView;
    }

    private static String rowText(RecyclerView rv, int row, int id) {
        return ((TextView) row(rv, row).findViewById(id)).getText().toString();
    }

    private static int dataRows(ListView lv) {
        // The adapter count includes header and footer views, which are subtracted so that only
        // data rows are counted.
        return lv.getAdapter().getCount() - lv.getHeaderViewsCount() - lv.getFooterViewsCount();
    }

    /** The text of view {@code id} in data row {@code row} (rows come after the list's headers). */
    private static String listText(ListView lv, int row, int id) {
        // Headers come before the data, so data row 0 is at the adapter position equal to the
        // header count.
        int position = lv.getHeaderViewsCount() + row;
        return ((TextView) lv.getAdapter().getView(position, null, lv).findViewById(id)).getText().toString();
    }

    /** A tap on data row {@code row}. */
    private static void clickRow(ListView lv, int row) {
        int position = lv.getHeaderViewsCount() + row;
        // Uses the adapter's real item id, unlike clickItem, since the list's handler may read it.
        lv.performItemClick(lv.getAdapter().getView(position, null, lv), position, lv.getAdapter().getItemId(position));
        idle();
    }

    /**
     * Follows the picker {@code caller} started for a result, taps its row {@code row} (after its
     * list reply when {@code listPath} is given) and hands its result back to {@code caller}.
     * Gives the request code the picker was started with.
     */
    private <T extends Activity> int pick(Activity caller, Class<T> cls, int listId, String listPath, int row) throws Exception {
        // Takes the caller's pending for-result start, which records the intent and its request
        // code.
        ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
        assertNotNull(started);
        // The same start is also queued as a plain started activity; draining it keeps a later
        // next() on the caller from finding this picker.
        if (shadowOf(caller).peekNextStartedActivity() != null) {
            shadowOf(caller).getNextStartedActivity();
        }
        assertEquals(cls.getName(), started.intent.getComponent().getClassName());
        // The count is taken before start so that only a request made by this picker satisfies the
        // wait, even when the same path was asked earlier, as in the per-module loop.
        int before = listPath == null ? 0 : server.requests(listPath).size();
        T picker = start(cls, started.intent);
        if (listPath != null) {
            waitUntil(() -> server.requests(listPath).size() > before);
            waitForRequest(listPath);
        }
        RecyclerView rv = (RecyclerView) picker.findViewById(listId);
        // A tap on a row must finish the picker with its result set; the result code and intent
        // are then delivered to the caller's onActivityResult.
        row(rv, row).performClick();
        idle();
        assertTrue(picker.isFinishing());
        shadowOf(caller).receiveResult(started.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idle();
        // Returned so callers can check which request code the picker was started with.
        return started.requestCode;
    }

    /** The Statistics tab (page 2) of the main screen, shown. */
    private static View statisticsTab(MainActivity main) {
        // The bottom-navigation item should move the ViewPager to page 2, and the page's view is
        // found through its fragment.
        main.findViewById(R.id.navigation_statistic).performClick();
        idle();
        assertEquals(2, ((ViewPager) main.findViewById(R.id.vp)).getCurrentItem());
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof FMMessage3Fragment) {
                return f.getView();
            }
        }
        // Reached only when the fragment manager holds no FMMessage3Fragment.
        throw new AssertionError("no statistics fragment");
    }

    private static void assertValues(IDataSet<?> set, float... values) {
        // The entry count must match first, and each Y value is compared within 0.001.
        assertEquals(values.length, set.getEntryCount());
        for (int i = 0; i < values.length; i++) {
            assertEquals("entry " + i, values[i], set.getEntryForIndex(i).getY(), 0.001f);
        }
    }

    /** Waits for a request to {@code path} whose {@code field} is {@code value} and its reply; gives its fields. */
    private Map<String, String> waitForRequest(String path, String field, String value) throws Exception {
        // Waits for a request whose field has the value, then lets its reply be handled before
        // returning the first such request's fields.
        waitUntil(() -> server.requests(path).stream().anyMatch(r -> value.equals(r.fields.get(field))));
        waitForRequest(path);
        return server.requests(path).stream().filter(r -> value.equals(r.fields.get(field))).findFirst().get().fields;
    }

    /** Checks the request's fields against name/value pairs. */
    private static void assertFields(Map<String, String> fields, String... pairs) {
        // Pairs are name then value; a trailing unpaired name would throw
        // ArrayIndexOutOfBoundsException, and the field name is the failure message.
        for (int i = 0; i < pairs.length; i += 2) {
            assertEquals(pairs[i], pairs[i + 1], fields.get(pairs[i]));
        }
    }
}
