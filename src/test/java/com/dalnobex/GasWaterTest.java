/*
 * Drives the gas (可燃气体) and water (水资源监控) screens under Robolectric, clicking through menus,
 * lists, popups and dialogs and checking what the app sends and shows. Most tests follow the same
 * order: register canned replies per endpoint path with ok or on, start the server with serve(),
 * set the logged-in state, then start an activity. Each test then waits on the server's recorded
 * requests and checks the form fields the app sent, plus the texts, colours and chart entries it
 * displays. StaticDatas carries the shared state (token, isUser, isRefresh) that tests set
 * beforehand or assert afterwards. The private helpers at the end lay out recycler rows, pick
 * popup entries, click buttons by their label and count matching requests.
 */
package com.dalnobex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.dalnobex.activity.KeRanAlarmHistoricalActivity;
import com.dalnobex.activity.KeRanAlarmLogActivity;
import com.dalnobex.activity.KeRanAllActivity;
import com.dalnobex.activity.KeRanCurveActivity;
import com.dalnobex.activity.KeRanEquipmentActivity;
import com.dalnobex.activity.KeRanEquipmentListActivity;
import com.dalnobex.activity.KeRanGasActivity;
import com.dalnobex.activity.KeRanProjectListActivity;
import com.dalnobex.activity.MainActivity;
import com.dalnobex.activity.ModularMaintenanceActivity;
import com.dalnobex.activity.R;
import com.dalnobex.activity.SHUICurveActivity;
import com.dalnobex.activity.SHUIEquipmentActivity;
import com.dalnobex.activity.SHUIEquipmentListActivity;
import com.dalnobex.activity.SHUIRealtimeLoopState2Activity;
import com.dalnobex.activity.UpdateLoopAlarm4Activity;
import com.dalnobex.common.StaticDatas;
import com.dalnobex.model.GasDetectorlist;
import com.dalnobex.model.ZhydHistoryGetById;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/**
 * The gas (可燃气体) and water (水资源监控) modules — projects, device lists, details,
 * monthly history, curves, alarm logs, remarks, and the water live values and parameter edit.
 */
public class GasWaterTest extends JobTest {

    /**
     * Endpoint paths used both to register replies and to look up recorded requests, through
     * requests, lastRequest, waitForRequest and count.
     */
    private static final String PROJECTS = "/API/v2/SYS/sys_customer_user_get.php";
    private static final String GAS_LIST = "/API/v2/GAS/gas_detectorlist_get.php";
    private static final String GAS_DETAIL = "/API/v2/GAS/gas_detail_get_by_id.php";
    private static final String GAS_HISTORY_BY_ID = "/API/v2/GAS/gas_history_get_by_id.php";
    private static final String GAS_GRAPH = "/API/v2/BI/gas_graph_get.php";
    private static final String GAS_LOG = "/API/v2/GAS/gas_history_get.php";
    /**
     * Remarks from both modules are sent to this GAS path;
     * remarkOnWaterAlarmLogRowGoesToGasHistoryEdit checks that a water alarm-log row ends up here.
     */
    private static final String REMARK = "/API/v2/GAS/gas_history_edit.php";
    private static final String SHUI_LIST = "/API/v2/SHUI/shui_detectorlist_get.php";
    private static final String SHUI_DETAIL = "/API/v2/SHUI/shui_detail_get_by_id.php";
    private static final String SHUI_HISTORY_BY_ID = "/API/v2/SHUI/shui_history_get_by_id.php";
    private static final String SHUI_GRAPH = "/API/v2/BI/shui_graph_get.php";
    private static final String SHUI_LOG = "/API/v2/SHUI/shui_history_get.php";
    /**
     * Takes a water device's five alarm parameters as the fields flu, fre, hig, low and spe,
     * mapped from the edit screen's five inputs.
     */
    private static final String SHUI_PARAMS = "/API/v2/SHUI/shui_ctrl_tk_editparams.php";

    /**
     * History records in the shape the by-id history and alarm-log endpoints return. For an ALARM
     * row, the screens show ALARM_REMARK as the text and UPDATATIME_1 as the time.
     */
    private static final String GAS_ALARM_RECORD = j("{'KEY':'g3001','ID':'GA2','NAME':'二楼餐厅燃气','TYPE':'ALARM',"
            + "'ALARM_STATUS':'浓度超标','GAS_STATE':'报警','UPDATATIME_1':'2024-05-20 08:31:00','UPDATATIME_2':'2024-05-20 08:52:10',"
            + "'YEARMONTH':'202405','USER_REMARK':'','ALARM_REMARK':'浓度超标'}");
    /**
     * An OFFLINE record whose UPDATATIME_2 and USER_REMARK are the string 'null' rather than JSON
     * null. The history and remark screens render it as an open period ending in 至今 处于离线状态, and
     * they show the remark field empty.
     */
    private static final String GAS_OFFLINE_RECORD = j("{'KEY':'g3002','ID':'GA3','NAME':'食堂燃气','TYPE':'OFFLINE',"
            + "'ALARM_STATUS':'离线','GAS_STATE':'故障','UPDATATIME_1':'2024-05-16 20:10:45','UPDATATIME_2':'null',"
            + "'YEARMONTH':'202405','USER_REMARK':'null','ALARM_REMARK':'离线'}");
    /**
     * Has no GAS_STATE field. Its KEY w4001 and YEARMONTH 202405 are what the remark request sends
     * back as key and yearmonth.
     */
    private static final String WATER_ALARM_RECORD = j("{'KEY':'w4001','ID':'SH2','NAME':'室外消防栓','TYPE':'ALARM',"
            + "'ALARM_STATUS':'水压过低','UPDATATIME_1':'2024-05-20 07:50:00','UPDATATIME_2':'null',"
            + "'YEARMONTH':'202405','USER_REMARK':'','ALARM_REMARK':'水压过低'}");
    /**
     * An OFFLINE record with both times set. It renders as a closed period, start至end处于离线状态, with
     * no space before 处于, unlike the open-ended form.
     */
    private static final String WATER_OFFLINE_RECORD = j("{'KEY':'w4002','ID':'SH1','NAME':'消防管网压力','TYPE':'OFFLINE',"
            + "'ALARM_STATUS':'离线','UPDATATIME_1':'2024-05-13 03:20:00','UPDATATIME_2':'2024-05-13 05:00:00',"
            + "'YEARMONTH':'202405','USER_REMARK':'','ALARM_REMARK':'离线'}");

    // ---- from the launcher ----

    @Test
    public void gasFromHomeGridThroughDeviceListToDetail() throws Exception {
        agentAccount();
        // Page 1 returns two devices, and the second is in alarm. The bare empty reply registered
        // after it answers any other GAS_LIST request.
        ok(GAS_LIST, "[" + gasDevice("GA1", "一楼厨房燃气", "1", "0", "正常") + ","
                + gasDevice("GA2", "二楼餐厅燃气", "1", "1", "报警") + "]", "page", "1");
        ok(GAS_LIST, "[]");
        // The detail reply reuses the list JSON. The detail screen reads UPDATATIME, C_NAME and
        // G_NAME from it, as checked below.
        ok(GAS_DETAIL, gasDevice("GA2", "二楼餐厅燃气", "1", "1", "报警"), "id", "GA2");
        serve();

        MainActivity main = startApp();
        // Home grid cell 6 opens the gas menu; cell 5 opens the water menu in the next test.
        KeRanGasActivity menu = open(main, (GridView) main.findViewById(R.id.gv_hp_function1), 6, KeRanGasActivity.class);
        assertEquals("可燃气体", text(menu, R.id.act_title));
        // agent: 项目列表 first, so 设备列表 is position 1
        KeRanEquipmentListActivity list = open(menu, (ListView) menu.findViewById(R.id.lv_menu), 1,
                KeRanEquipmentListActivity.class);
        waitForRequest(GAS_LIST);
        StandInServer.Request first = server.requests(GAS_LIST).get(0);
        // The first list request carries the agent token, status 全部 and page 1 with 10 rows. Its
        // cid and searchtext are empty, because no project was picked and nothing was typed.
        assertEquals("tk-agent", first.fields.get("token"));
        assertEquals("全部", first.fields.get("status"));
        assertEquals("1", first.fields.get("page"));
        assertEquals("10", first.fields.get("rows"));
        assertEquals("", first.fields.get("cid"));
        assertEquals("", first.fields.get("searchtext"));

        // Row 1 is GA2, the second device in the page-1 reply, so rows keep the reply order.
        View row = row(list, R.id.rv_equipmentList, 1);
        assertEquals("二楼餐厅燃气", text(row, R.id.tv_equipment_name));
        assertEquals("GA2", text(row, R.id.tv_equipment_mac));
        row.performClick();
        KeRanEquipmentActivity detail = next(list, KeRanEquipmentActivity.class);
        waitForRequest(GAS_DETAIL);
        assertEquals("GA2", lastRequest(GAS_DETAIL).fields.get("id"));
        assertEquals("二楼餐厅燃气", text(detail, R.id.tv_equipmentName));
        assertEquals("2024-05-20 10:02:13", text(detail, R.id.tv_equipmentTime));
        assertEquals("在线", text(detail, R.id.tv_equipmentpOline));
        assertEquals("示例大厦", text(detail, R.id.tv_equipmentpName));
        assertEquals("GA2", text(detail, R.id.tv_equipmentpID));
        assertEquals("一层配电间", text(detail, R.id.tv_equipmentpGroup));
        TextView state = (TextView) detail.findViewById(R.id.tv_equipmentpAlarmState);
        assertEquals("报警", state.getText().toString());
        // A device with ALARM 1 is drawn in Color.RED. The fault state in
        // monthlyHistoryUsesGasOrWaterEndpointByTitle gets a different colour.
        assertEquals(Color.RED, state.getCurrentTextColor());
        // The loading overlay is hidden once the detail reply has been handled.
        assertEquals(View.GONE, detail.findViewById(R.id.rl_loading).getVisibility());
    }

    @Test
    public void waterFromHomeGridThroughProjectsToDeviceDetail() throws Exception {
        agentAccount();
        ok(PROJECTS, "[" + project() + "]", "page", "1");
        ok(PROJECTS, "[]");
        ok(SHUI_LIST, "[" + waterDevice("SH2", "室外消防栓", "1", "水压过低") + "]", "page", "1", "cid", "1001");
        ok(SHUI_LIST, "[]");
        ok(SHUI_DETAIL, waterDevice("SH2", "室外消防栓", "1", "水压过低"), "id", "SH2");
        serve();

        MainActivity main = startApp();
        KeRanGasActivity menu = open(main, (GridView) main.findViewById(R.id.gv_hp_function1), 5, KeRanGasActivity.class);
        assertEquals("水资源监控", text(menu, R.id.act_title));
        // In the water menu the project list is entry 0, ahead of the device list.
        KeRanProjectListActivity projects = open(menu, (ListView) menu.findViewById(R.id.lv_menu), 0,
                KeRanProjectListActivity.class);
        waitForRequest(PROJECTS);
        StandInServer.Request request = server.requests(PROJECTS).get(0);
        assertEquals("1", request.fields.get("page"));
        // Project-list pages hold 15 rows, while device lists ask for 10.
        assertEquals("15", request.fields.get("rows"));
        assertEquals("", request.fields.get("searchtext"));

        // the water title shows the SHUI_ counts
        View row = row(projects, R.id.rv_projectList, 0);
        assertEquals("示例大厦", text(row, R.id.tv_project_name));
        // These are 4, 1, 2 and 1 from SHUI_TOTAL_NUM, SHUI_ALARM_NUM, SHUI_NORMAL_NUM and
        // SHUI_OFFLINE_NUM in project(). The gas test below reads 7, 3, 2 and 2 from the GAS_
        // fields of the same project.
        assertEquals("4", text(row, R.id.tv_project_number));
        assertEquals("1", text(row, R.id.tv_project_alarm));
        assertEquals("2", text(row, R.id.tv_project_normal));
        assertEquals("1", text(row, R.id.tv_project_offline));
        row.performClick();

        SHUIEquipmentListActivity list = next(projects, SHUIEquipmentListActivity.class);
        waitForRequest(SHUI_LIST);
        StandInServer.Request first = server.requests(SHUI_LIST).get(0);
        // Tapping the project passes its CID, 1001, as the cid field.
        assertEquals("1001", first.fields.get("cid"));
        assertEquals("全部", first.fields.get("status"));
        assertEquals("1", first.fields.get("page"));
        assertEquals("10", first.fields.get("rows"));
        View device = row(list, R.id.rv_equipmentList, 0);
        assertEquals("室外消防栓", text(device, R.id.tv_equipment_name));
        assertEquals("SH2", text(device, R.id.tv_equipment_mac));
        // The row shows 报警 rather than the record's ALARM_STATUS 水压过低, which only the detail
        // screen shows.
        assertEquals("报警", text(device, R.id.tv_electrical_state));
        device.performClick();

        SHUIEquipmentActivity detail = next(list, SHUIEquipmentActivity.class);
        waitForRequest(SHUI_DETAIL);
        assertEquals("SH2", lastRequest(SHUI_DETAIL).fields.get("id"));
        assertEquals("室外消防栓", text(detail, R.id.tv_equipmentName));
        assertEquals("在线", text(detail, R.id.tv_equipmentpOline));
        assertEquals("示例大厦", text(detail, R.id.tv_equipmentpName));
        assertEquals("SH2", text(detail, R.id.tv_equipmentpID));
        // The water detail labels its state row 报警状态.
        assertEquals("报警状态", text(detail, R.id.tv_state));
        TextView state = (TextView) detail.findViewById(R.id.tv_equipmentpAlarmState);
        assertEquals("水压过低", state.getText().toString());
        // 0xffff0000 is the same int as Color.RED, used in the gas launcher test.
        assertEquals(0xffff0000, state.getCurrentTextColor());
    }

    // ---- menu and project list by title and account ----

    @Test
    public void gasProjectListShowsGasCountsAndOpensGasList() throws Exception {
        ok(PROJECTS, "[" + project() + "]", "page", "1");
        ok(PROJECTS, "[]");
        ok(GAS_LIST, "[]");
        serve();
        // The token is set after serve() and before any activity starts, so even the first request
        // carries it.
        loggedInAgent();

        // With isUser true, entry 0 of the menu is the project list.
        KeRanGasActivity menu = menu("可燃气体");
        KeRanProjectListActivity projects = open(menu, (ListView) menu.findViewById(R.id.lv_menu), 0,
                KeRanProjectListActivity.class);
        waitForRequest(PROJECTS);
        View row = row(projects, R.id.rv_projectList, 0);
        // The gas menu's project row uses the GAS_ counts of the same project: 7 total, 3 alarm, 2
        // normal and 2 offline.
        assertEquals("7", text(row, R.id.tv_project_number));
        assertEquals("3", text(row, R.id.tv_project_alarm));
        assertEquals("2", text(row, R.id.tv_project_normal));
        assertEquals("2", text(row, R.id.tv_project_offline));
        row.performClick();
        next(projects, KeRanEquipmentListActivity.class);
        waitForRequest(GAS_LIST);
        // The gas device list receives the project's CID, just as the water list does.
        assertEquals("1001", lastRequest(GAS_LIST).fields.get("cid"));
    }

    @Test
    public void menuWithoutProjectListStartsAtDeviceList() throws Exception {
        // With isUser false the menu drops the project list and has three entries: device list,
        // alarm log and maintenance.
        StaticDatas.isUser = false;
        KeRanGasActivity menu = menu("水资源监控");
        ListView list = (ListView) menu.findViewById(R.id.lv_menu);
        assertEquals(3, list.getAdapter().getCount());
        Class<?>[] opened = {SHUIEquipmentListActivity.class, KeRanAlarmLogActivity.class, ModularMaintenanceActivity.class};
        for (int i = 0; i < opened.length; i++) {
            // getNextStartedActivity removes one started intent per call, so each loop pass sees
            // only the activity its own click started.
            list.performItemClick(null, i, i);
            idle();
            Intent intent = shadowOf(menu).getNextStartedActivity();
            assertEquals(opened[i].getName(), intent.getComponent().getClassName());
            // Each started screen receives the menu's title, which selects the gas or water
            // endpoints there.
            assertEquals("水资源监控", intent.getStringExtra("title"));
        }
    }

    // ---- filter, search, paging ----

    @Test
    public void gasListFiltersSearchesAndStopsPagingOnShortPage() throws Exception {
        // Builds exactly ten devices, GA0 to GA9, which is a full page at 10 rows. A full page is
        // what makes the list ask for page 2.
        StringBuilder ten = new StringBuilder();
        for (int i = 0; i < 10; i++) {
            ten.append(i == 0 ? "" : ",").append(gasDevice("GA" + i, "燃气" + i, "1", "0", "正常"));
        }
        ok(GAS_LIST, "[" + ten + "]", "page", "1", "status", "全部", "searchtext", "");
        // Page 2 holds three devices, so the list reaches 10 + 3 = 13 rows. Because this page is
        // short, it is the last one requested.
        ok(GAS_LIST, "[" + gasDevice("GB1", "燃气B1", "1", "0", "正常") + "," + gasDevice("GB2", "燃气B2", "1", "0", "正常")
                + "," + gasDevice("GB3", "燃气B3", "1", "0", "正常") + "]", "page", "2", "status", "全部");
        // Answers the 报警 filter at page 1, whatever searchtext is sent, with one device.
        ok(GAS_LIST, "[" + gasDevice("GA2", "二楼餐厅燃气", "1", "1", "报警") + "]", "page", "1", "status", "报警");
        ok(GAS_LIST, "[]");
        serve();
        loggedInAgent();

        // Started directly with the title 可燃气体, which is how the screen picks GAS_LIST.
        KeRanEquipmentListActivity list = start(KeRanEquipmentListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), KeRanEquipmentListActivity.class).putExtra("title", "可燃气体"));
        waitForRequest(GAS_LIST);
        // a full first page: reaching its end loads page 2; a short page 2 ends the paging
        row(list, R.id.rv_equipmentList, 9);
        waitForField(GAS_LIST, "page", "2");
        // Waits for page 2's three rows to be appended after the first ten.
        waitUntil(() -> itemCount(list, R.id.rv_equipmentList) == 13);
        // Laying out row 12, the end of the short page, must not ask for more rows.
        row(list, R.id.rv_equipmentList, 12);
        idleFor(200);
        // After 200 ms no request for page 3 has been sent.
        assertEquals(0, count(GAS_LIST, "page", "3"));

        View filter = list.findViewById(R.id.tv_projectName);
        // The filter popup opens from the parent of the label. Entry 3 is 报警, as the label text
        // after the pick confirms.
        pick(list, (View) filter.getParent(), 3);
        assertEquals("报警", text(list, R.id.tv_projectName));
        waitForField(GAS_LIST, "status", "报警");
        // A new status restarts paging at page 1.
        assertEquals("1", lastRequest(GAS_LIST).fields.get("page"));
        waitUntil(() -> itemCount(list, R.id.rv_equipmentList) == 1);
        // Saves the request count so the next step can prove that picking the same status again
        // sends nothing.
        int sent = server.requests(GAS_LIST).size();
        pick(list, (View) filter.getParent(), 3);
        idleFor(200);
        assertEquals(sent, server.requests(GAS_LIST).size());

        ((EditText) list.findViewById(R.id.et_equipment)).setText("厨房");
        // Typing sends the text as searchtext, restarting at page 1 and keeping status 报警.
        waitForField(GAS_LIST, "searchtext", "厨房");
        assertEquals("1", lastRequest(GAS_LIST).fields.get("page"));
        assertEquals("报警", lastRequest(GAS_LIST).fields.get("status"));
        // typed fast: only the last text's rows show
        typeFast((EditText) list.findViewById(R.id.et_equipment), "厨", "厨房");
        // Only the 报警 page-1 reply is left on screen, and it holds a single device.
        assertEquals(1, itemCount(list, R.id.rv_equipmentList));
    }

    @Test
    public void waterListSendsPickedStatusForProject() throws Exception {
        // Status 全部 returns the normal device SH1, and status 报警 returns SH2.
        ok(SHUI_LIST, "[" + waterDevice("SH1", "消防管网压力", "1", "正常") + "]", "page", "1", "status", "全部");
        ok(SHUI_LIST, "[" + waterDevice("SH2", "室外消防栓", "1", "水压过低") + "]", "page", "1", "status", "报警");
        ok(SHUI_LIST, "[]");
        serve();
        loggedInAgent();

        // Started with projectID 1001 as the extra, which the list sends as cid.
        SHUIEquipmentListActivity list = start(SHUIEquipmentListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SHUIEquipmentListActivity.class).putExtra("projectID", "1001"));
        waitForRequest(SHUI_LIST);
        // A device with ALARM 0 shows 正常 in its row.
        assertEquals("正常", text(row(list, R.id.rv_equipmentList, 0), R.id.tv_electrical_state));

        pick(list, (View) list.findViewById(R.id.tv_projectName).getParent(), 3);
        waitForField(SHUI_LIST, "status", "报警");
        StandInServer.Request request = lastRequest(SHUI_LIST);
        assertEquals("1", request.fields.get("page"));
        assertEquals("1001", request.fields.get("cid"));
        // The status change keeps cid 1001 and sends an empty searchtext.
        assertEquals("", request.fields.get("searchtext"));
        waitUntil(() -> itemCount(list, R.id.rv_equipmentList) == 1);
        View row = row(list, R.id.rv_equipmentList, 0);
        assertEquals("SH2", text(row, R.id.tv_equipment_mac));
        assertEquals("报警", text(row, R.id.tv_electrical_state));
    }

    // ---- no record ----

    @Test
    public void refusedDetailAsksToWaitInsteadOfOpening() throws Exception {
        // Only SH9 has a registered reply, and it is a refusal with code 201.
        on(SHUI_DETAIL, "{\"code\":201,\"msg\":\"设备不存在\"}", "id", "SH9");
        serve();
        loggedInAgent();

        // refused, and (SH8) not answered at all
        for (String id : new String[]{"SH9", "SH8"}) {
            SHUIEquipmentActivity detail = start(SHUIEquipmentActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), SHUIEquipmentActivity.class).putExtra("ID", id));
            // Requests build up across the loop, so the count reaches 1 after SH9 and 2 after SH8.
            waitUntil(() -> server.requests(SHUI_DETAIL).size() == ("SH9".equals(id) ? 1 : 2));
            // The loading overlay is hidden even though no detail was loaded.
            waitUntil(() -> detail.findViewById(R.id.rl_loading).getVisibility() == View.GONE);
            ((ListView) detail.findViewById(R.id.lv_equipment)).performItemClick(null, 1, 1);
            idle();
            // Tapping an entry before any detail has loaded only shows the wait toast.
            assertEquals("请等待数据刷新完成", ShadowToast.getTextOfLatestToast());
            // No screen is started, so the history screen never opens without a record.
            assertNull(shadowOf(detail).getNextStartedActivity());
        }
    }

    @Test
    public void monthlyHistoryUsesGasOrWaterEndpointByTitle() throws Exception {
        // Gives GA3 ONLINE 0, ALARM 0 and the state 故障.
        ok(GAS_DETAIL, gasDevice("GA3", "食堂燃气", "0", "0", "故障"), "id", "GA3");
        // Page 1 with an empty type returns one alarm record and one offline record. Requests with
        // type ALARM get only the alarm record.
        ok(GAS_HISTORY_BY_ID, "[" + GAS_ALARM_RECORD + "," + GAS_OFFLINE_RECORD + "]", "id", "GA3", "page", "1", "type", "");
        ok(GAS_HISTORY_BY_ID, "[" + GAS_ALARM_RECORD + "]", "type", "ALARM");
        ok(GAS_HISTORY_BY_ID, "[]");
        ok(SHUI_DETAIL, waterDevice("SH1", "消防管网压力", "1", "正常"), "id", "SH1");
        // A water history page holding a single offline record.
        ok(SHUI_HISTORY_BY_ID, "[" + WATER_OFFLINE_RECORD + "]", "id", "SH1", "page", "1");
        ok(SHUI_HISTORY_BY_ID, "[]");
        serve();
        loggedInAgent();

        KeRanEquipmentActivity gas = start(KeRanEquipmentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), KeRanEquipmentActivity.class).putExtra("ID", "GA3"));
        waitForRequest(GAS_DETAIL);
        // ONLINE 0 is shown as 离线.
        assertEquals("离线", text(gas, R.id.tv_equipmentpOline));
        TextView state = (TextView) gas.findViewById(R.id.tv_equipmentpAlarmState);
        assertEquals("故障", state.getText().toString());
        // The fault state gets its own colour, distinct from the red used for alarms.
        assertEquals(0xFFF59409, state.getCurrentTextColor());

        // In the gas detail list, entry 0 opens the monthly history. In the water detail list,
        // entry 0 is live values, 1 the history and 2 the curve.
        KeRanAllActivity history = open(gas, (ListView) gas.findViewById(R.id.lv_equipment), 0, KeRanAllActivity.class);
        waitForRequest(GAS_HISTORY_BY_ID);
        StandInServer.Request request = server.requests(GAS_HISTORY_BY_ID).get(0);
        assertEquals("GA3", request.fields.get("id"));
        // An empty type means all record types. Paging uses 10 rows.
        assertEquals("", request.fields.get("type"));
        assertEquals("1", request.fields.get("page"));
        assertEquals("10", request.fields.get("rows"));
        // yearmonth is the shown month with its dashes removed; for example, a label 2024-05 is
        // sent as 202405.
        assertEquals(text(history, R.id.tv_yearmonth).replace("-", ""), request.fields.get("yearmonth"));
        // The alarm row shows ALARM_REMARK with UPDATATIME_1 as its time.
        View alarm = row(history, R.id.rv_historical_alarm, 0);
        assertEquals("浓度超标", text(alarm, R.id.tv_alarm_data));
        assertEquals("2024-05-20 08:31:00", text(alarm, R.id.tv_alarm_time));
        // Because the offline row's UPDATATIME_2 is 'null', it renders as a period that is still
        // open.
        assertEquals("2024-05-16 20:10:45至今 处于离线状态", text(row(history, R.id.rv_historical_alarm, 1), R.id.tv_alarm_data));

        ((RadioButton) history.findViewById(R.id.rb_alarm)).setChecked(true);
        // Checking the 报警 radio button refetches from page 1 with type ALARM.
        waitForField(GAS_HISTORY_BY_ID, "type", "ALARM");
        assertEquals("1", lastRequest(GAS_HISTORY_BY_ID).fields.get("page"));
        // Only the alarm record remains after the refetch.
        waitUntil(() -> itemCount(history, R.id.rv_historical_alarm) == 1);

        SHUIEquipmentActivity water = start(SHUIEquipmentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SHUIEquipmentActivity.class).putExtra("ID", "SH1"));
        waitForRequest(SHUI_DETAIL);
        // Snapshot of the gas history requests. The later assertion proves the water screen chose
        // SHUI_HISTORY_BY_ID by its title and sent nothing to the gas path.
        int gasRequests = server.requests(GAS_HISTORY_BY_ID).size();
        KeRanAllActivity waterHistory = open(water, (ListView) water.findViewById(R.id.lv_equipment), 1, KeRanAllActivity.class);
        waitForRequest(SHUI_HISTORY_BY_ID);
        assertEquals("SH1", lastRequest(SHUI_HISTORY_BY_ID).fields.get("id"));
        assertEquals(gasRequests, server.requests(GAS_HISTORY_BY_ID).size());
        // With both times set, the row renders as a closed period.
        assertEquals("2024-05-13 03:20:00至2024-05-13 05:00:00处于离线状态",
                text(row(waterHistory, R.id.rv_historical_alarm, 0), R.id.tv_alarm_data));
    }

    /** Back from a saved remark on page 2, the history reloads from page 1. */
    @Test
    public void historyReloadsFromPageOneAfterARemark() throws Exception {
        // One ALARM record followed by nine OFFLINE records gives ten rows. That is a full page,
        // so laying out row 9 loads page 2.
        StringBuilder full = new StringBuilder(GAS_ALARM_RECORD);
        for (int i = 1; i < 10; i++) {
            full.append(",").append(GAS_OFFLINE_RECORD);
        }
        ok(GAS_HISTORY_BY_ID, "[" + full + "]", "page", "1");
        ok(GAS_HISTORY_BY_ID, "[" + GAS_OFFLINE_RECORD + "]");
        serve();
        loggedInAgent();
        KeRanAllActivity history = start(KeRanAllActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                KeRanAllActivity.class).putExtra("ID", "GA3").putExtra("title", "可燃气体"));
        waitForRequest(GAS_HISTORY_BY_ID);
        row(history, R.id.rv_historical_alarm, 9);
        waitForField(GAS_HISTORY_BY_ID, "page", "2");

        int n = server.requests(GAS_HISTORY_BY_ID).size();
        // Sets the flag a saved remark raises. Resuming the history screen with it set makes the
        // screen reload.
        StaticDatas.isRefresh = true;
        resume(history);
        waitUntil(() -> server.requests(GAS_HISTORY_BY_ID).size() > n);
        // get(n) is the first request sent after resume. It asks for page 1, not page 3.
        assertEquals("1", server.requests(GAS_HISTORY_BY_ID).get(n).fields.get("page"));
    }

    @Test
    public void gasCurveDrawsConcentrationOfTheMonth() throws Exception {
        ok(GAS_DETAIL, gasDevice("GA2", "二楼餐厅燃气", "1", "1", "报警"), "id", "GA2");
        // Three graph points with GAS values 0, 20 and 1200, each carrying its time in
        // UPDATATIME_1.
        ok(GAS_GRAPH, j("[{'UPDATATIME_1':'2024-05-20 00:00','GAS':'0'},{'UPDATATIME_1':'2024-05-20 02:00','GAS':'20'},"
                + "{'UPDATATIME_1':'2024-05-20 04:00','GAS':'1200'}]"), "ID", "GA2");
        serve();
        loggedInAgent();

        KeRanEquipmentActivity detail = start(KeRanEquipmentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), KeRanEquipmentActivity.class).putExtra("ID", "GA2"));
        waitForRequest(GAS_DETAIL);
        // Entry 1 of the gas detail list opens the curve screen.
        KeRanCurveActivity curve = open(detail, (ListView) detail.findViewById(R.id.lv_equipment), 1, KeRanCurveActivity.class);
        waitForRequest(GAS_GRAPH);
        // Like the history screen, the curve sends the shown month without dashes.
        assertEquals(text(curve, R.id.tv_datetime).replace("-", ""), lastRequest(GAS_GRAPH).fields.get("yearmonth"));
        LineDataSet set = line(curve);
        assertEquals(3, set.getEntryCount());
        Entry last = set.getEntryForIndex(2);
        // The third point has X 2, its index in the reply, not a value derived from its time.
        assertEquals(2f, last.getX(), 0f);
        assertEquals(1200f, last.getY(), 0f);
        // Each entry's data is the time, a newline, the 气体浓度(PPM)： label and the raw value, for
        // display when a point is tapped.
        assertEquals("2024-05-20 04:00\n气体浓度(PPM)：1200", last.getData());
        assertEquals(View.GONE, curve.findViewById(R.id.ll_loading).getVisibility());
    }

    @Test
    public void waterCurveDrawsPressureWithItsUnit() throws Exception {
        ok(SHUI_DETAIL, waterDevice("SH1", "消防管网压力", "1", "正常"), "id", "SH1");
        // The water graph reply is an object rather than an array: a unit plus parallel arrays of
        // values (shui_data) and times (shui_time).
        ok(SHUI_GRAPH, j("{'unit':'MPa','shui_data':['0.35','0.12'],'shui_time':['2024-05-19 08:00','2024-05-20 08:00']}"),
                "ID", "SH1");
        serve();
        loggedInAgent();

        SHUIEquipmentActivity detail = start(SHUIEquipmentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SHUIEquipmentActivity.class).putExtra("ID", "SH1"));
        waitForRequest(SHUI_DETAIL);
        SHUICurveActivity curve = open(detail, (ListView) detail.findViewById(R.id.lv_equipment), 2, SHUICurveActivity.class);
        waitForRequest(SHUI_GRAPH);
        assertEquals(text(curve, R.id.tv_datetime).replace("-", ""), lastRequest(SHUI_GRAPH).fields.get("yearmonth"));
        // The unit from the reply is shown in the chart title.
        assertEquals("设备水压曲线（MPa）", text(curve, R.id.tv_name));
        LineDataSet set = line(curve);
        assertEquals(2, set.getEntryCount());
        assertEquals(0.12f, set.getEntryForIndex(1).getY(), 0f);
        // Water entries join the time and value with the 水压曲线 label.
        assertEquals("2024-05-20 08:00\n水压曲线：0.12", set.getEntryForIndex(1).getData());
    }

    @Test
    public void alarmLogUsesGasOrWaterHistoryByTitle() throws Exception {
        // The gas alarm log gets one alarm record on page 1 and an empty reply after that.
        ok(GAS_LOG, "[" + GAS_ALARM_RECORD + "]", "page", "1");
        ok(GAS_LOG, "[]");
        // The water log returns two records for an empty type and only the offline one for type
        // OFFLINE.
        ok(SHUI_LOG, "[" + WATER_ALARM_RECORD + "," + WATER_OFFLINE_RECORD + "]", "page", "1", "type", "");
        ok(SHUI_LOG, "[" + WATER_OFFLINE_RECORD + "]", "page", "1", "type", "OFFLINE");
        ok(SHUI_LOG, "[]");
        serve();
        loggedInAgent();

        KeRanGasActivity gasMenu = menu("可燃气体");
        // With isUser true, the alarm log is menu entry 2, after the project list and the device
        // list.
        KeRanAlarmLogActivity gasLog = open(gasMenu, (ListView) gasMenu.findViewById(R.id.lv_menu), 2, KeRanAlarmLogActivity.class);
        waitForRequest(GAS_LOG);
        StandInServer.Request request = server.requests(GAS_LOG).get(0);
        // Alarm-log pages hold 12 rows, and the search field is named SearchText with capitals,
        // unlike the lists' searchtext.
        assertEquals("12", request.fields.get("rows"));
        assertEquals("", request.fields.get("SearchText"));
        assertEquals("", request.fields.get("type"));
        assertEquals(text(gasLog, R.id.tv_Date).replace("-", ""), request.fields.get("yearmonth"));
        View row = row(gasLog, R.id.rv_alarmlog, 0);
        assertEquals("GA2", text(row, R.id.tv_salarmelog_id));
        assertEquals("二楼餐厅燃气", text(row, R.id.tv_salarmelog_name));
        assertEquals("报警", text(row, R.id.tv_salarmelog_electricity));
        // tv_salarmelog shows the record type's word with a trailing >.
        assertEquals("报警>", text(row, R.id.tv_salarmelog));
        // UPDATATIME_1 is split at the space into a date and a time.
        assertEquals("2024-05-20", text(row, R.id.tv_salarmelog_aState));
        assertEquals("08:31:00", text(row, R.id.tv_salarmelog_aTime));

        // Snapshot that lets the water log be shown to leave GAS_LOG untouched.
        int gasRequests = server.requests(GAS_LOG).size();
        KeRanGasActivity waterMenu = menu("水资源监控");
        KeRanAlarmLogActivity waterLog = open(waterMenu, (ListView) waterMenu.findViewById(R.id.lv_menu), 2,
                KeRanAlarmLogActivity.class);
        waitForRequest(SHUI_LOG);
        assertEquals(gasRequests, server.requests(GAS_LOG).size());
        assertEquals("水压过低", text(row(waterLog, R.id.rv_alarmlog, 0), R.id.tv_salarmelog_electricity));
        // The second row is the offline record.
        assertEquals("离线>", text(row(waterLog, R.id.rv_alarmlog, 1), R.id.tv_salarmelog));

        // The type popup opens from the parent of tv_state. Entry 2 sends type OFFLINE.
        pick(waterLog, (View) waterLog.findViewById(R.id.tv_state).getParent(), 2);
        waitForField(SHUI_LOG, "type", "OFFLINE");
        // A type change restarts paging at page 1.
        assertEquals("1", lastRequest(SHUI_LOG).fields.get("page"));
        waitUntil(() -> itemCount(waterLog, R.id.rv_alarmlog) == 1);
    }

    @Test
    public void remarkOnWaterAlarmLogRowGoesToGasHistoryEdit() throws Exception {
        ok(SHUI_LOG, "[" + WATER_ALARM_RECORD + "]", "page", "1");
        ok(SHUI_LOG, "[]");
        // A success reply, code 200, whose msg the screen is expected to toast.
        on(REMARK, "{\"code\":200,\"msg\":\"修改成功\"}");
        serve();
        loggedInAgent();

        // Started directly with the water title, so the log reads SHUI_LOG.
        KeRanAlarmLogActivity log = start(KeRanAlarmLogActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), KeRanAlarmLogActivity.class).putExtra("title", "水资源监控"));
        waitForRequest(SHUI_LOG);
        // Tapping a row opens the remark screen for that record.
        row(log, R.id.rv_alarmlog, 0).performClick();
        KeRanAlarmHistoricalActivity remark = next(log, KeRanAlarmHistoricalActivity.class);
        // The remark screen shows UPDATATIME_1, the type word and ALARM_REMARK from the record it
        // was given.
        assertEquals("记录时间: 2024-05-20 07:50:00", text(remark, R.id.tv_alarm_time));
        assertEquals("记录类型： 报警", text(remark, R.id.tv_alarm_state));
        assertEquals("水压过低", text(remark, R.id.tv_alarm_content));

        ((EditText) remark.findViewById(R.id.et_alarm_information)).setText("已派人检查");
        // The submit button is found by its text through clickOn.
        clickOn(remark, "提交");
        waitForRequest(REMARK);
        StandInServer.Request request = lastRequest(REMARK);
        // The remark is sent with the record's YEARMONTH and KEY and the typed text as
        // user_remark.
        assertEquals("202405", request.fields.get("yearmonth"));
        assertEquals("w4001", request.fields.get("key"));
        assertEquals("已派人检查", request.fields.get("user_remark"));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // On success the screen finishes and raises StaticDatas.isRefresh for the screen below.
        assertTrue(remark.isFinishing());
        assertTrue(StaticDatas.isRefresh);

        // When resumed with isRefresh set, the log clears its rows first: zero right after resume,
        // then one once the refetched reply is handled.
        resume(log);
        assertEquals(0, itemCount(log, R.id.rv_alarmlog));
        waitUntil(() -> itemCount(log, R.id.rv_alarmlog) == 1);
    }

    @Test
    public void emptyOrRefusedRemarkKeepsTheRecordOpen() throws Exception {
        // A refusal with code 201 and its own message.
        on(REMARK, "{\"code\":201,\"msg\":\"记录不存在\"}");
        serve();
        loggedInAgent();

        // Gson builds the record from GAS_OFFLINE_RECORD, and the record is handed over under the
        // extra key ZhydHistoryGetById.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KeRanAlarmHistoricalActivity.class)
                .putExtra("ZhydHistoryGetById", new Gson().fromJson(GAS_OFFLINE_RECORD, ZhydHistoryGetById.class));
        KeRanAlarmHistoricalActivity remark = start(KeRanAlarmHistoricalActivity.class, intent);
        assertEquals("记录类型： 离线", text(remark, R.id.tv_alarm_state));
        assertEquals("2024-05-16 20:10:45至今 处于离线状态", text(remark, R.id.tv_alarm_content));
        // The string 'null' in USER_REMARK shows as an empty field.
        assertEquals("", text(remark, R.id.et_alarm_information));

        clickOn(remark, "提交");
        // An empty remark is refused on the device with a toast, and no request is sent.
        assertEquals("请填写备注信息", ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests(REMARK).isEmpty());

        ((EditText) remark.findViewById(R.id.et_alarm_information)).setText("网络故障");
        clickOn(remark, "提交");
        waitForRequest(REMARK);
        // The refusal toasts the fixed text 修改失败, not the server's msg. The screen stays open and
        // isRefresh stays false.
        assertEquals("修改失败", ShadowToast.getTextOfLatestToast());
        assertFalse(remark.isFinishing());
        assertFalse(StaticDatas.isRefresh);
    }

    @Test
    public void waterLiveValuesAndParameterEdit() throws Exception {
        ok(SHUI_DETAIL, waterDevice("SH1", "消防管网压力", "1", "正常"), "id", "SH1");
        on(SHUI_PARAMS, "{\"code\":200,\"msg\":\"参数修改成功\"}");
        serve();
        loggedInAgent();

        SHUIEquipmentActivity detail = start(SHUIEquipmentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SHUIEquipmentActivity.class).putExtra("ID", "SH1"));
        waitForRequest(SHUI_DETAIL);
        // Live values come from the record the detail screen passes on; no extra request is
        // awaited.
        SHUIRealtimeLoopState2Activity live = open(detail, (ListView) detail.findViewById(R.id.lv_equipment), 0,
                SHUIRealtimeLoopState2Activity.class);
        GridView tiles = (GridView) live.findViewById(R.id.gv_realtimeLoopState);
        // Two tiles are shown, one for pressure and one for voltage.
        assertEquals(2, tiles.getAdapter().getCount());
        View pressure = tiles.getAdapter().getView(0, null, tiles);
        assertEquals("水压回路", text(pressure, R.id.tv_loop_name));
        // Shows the PRES value 0.35 and the VOLT value 3.6, each followed by a space and a unit.
        assertEquals("0.35 KPA", text(pressure, R.id.tv_loop_value));
        View voltage = tiles.getAdapter().getView(1, null, tiles);
        assertEquals("电压回路", text(voltage, R.id.tv_loop_name));
        assertEquals("3.6 V", text(voltage, R.id.tv_loop_value));

        clickOn(live, "告警值配置");
        UpdateLoopAlarm4Activity edit = next(live, UpdateLoopAlarm4Activity.class);
        // The five inputs are prefilled from RESERVED_SET_1: FLU into et_bdz, FRE into et_sbpl,
        // HIG into et_sx, LOW into et_xx and SPE into et_clsd.
        assertEquals("0.05", text(edit, R.id.et_bdz));
        assertEquals("60", text(edit, R.id.et_sbpl));
        assertEquals("0.8", text(edit, R.id.et_sx));
        assertEquals("0.2", text(edit, R.id.et_xx));
        assertEquals("300", text(edit, R.id.et_clsd));
        ((EditText) edit.findViewById(R.id.et_sx)).setText("0.9");
        // Saving needs the confirm dialog; save() presses 确定 in it.
        save(edit);
        waitForRequest(SHUI_PARAMS);
        StandInServer.Request request = lastRequest(SHUI_PARAMS);
        assertEquals("SH1", request.fields.get("id"));
        // Only hig changed, to 0.9. The other four fields send their prefilled values unchanged.
        assertEquals("0.05", request.fields.get("flu"));
        assertEquals("60", request.fields.get("fre"));
        assertEquals("0.9", request.fields.get("hig"));
        assertEquals("0.2", request.fields.get("low"));
        assertEquals("300", request.fields.get("spe"));
        assertEquals("参数修改成功", ShadowToast.getTextOfLatestToast());
        // After success the last dialog shown is closed, and the edit screen stays open rather
        // than finishing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(edit.isFinishing());
    }

    @Test
    public void parameterEditRefusesOfflineEmptyAndShowsServerRefusal() throws Exception {
        on(SHUI_PARAMS, "{\"code\":201,\"msg\":\"设备离线，下发失败\"}");
        serve();
        loggedInAgent();

        // A record with ONLINE 0, handed over under the extra key GasDetectorlist.
        SHUIRealtimeLoopState2Activity offline = start(SHUIRealtimeLoopState2Activity.class,
                new Intent(RuntimeEnvironment.getApplication(), SHUIRealtimeLoopState2Activity.class)
                        .putExtra("GasDetectorlist", waterModel("0")));
        clickOn(offline, "告警值配置");
        // An offline device toasts 设备不在线 and never opens the edit screen.
        assertEquals("设备不在线", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(offline).getNextStartedActivity());

        // An online record opens the edit screen directly, skipping the live-values screen.
        UpdateLoopAlarm4Activity edit = start(UpdateLoopAlarm4Activity.class,
                new Intent(RuntimeEnvironment.getApplication(), UpdateLoopAlarm4Activity.class)
                        .putExtra("GasDetectorlist", waterModel("1")));
        ((EditText) edit.findViewById(R.id.et_sbpl)).setText("");
        save(edit);
        // An empty frequency is refused on the device, and nothing is sent.
        assertEquals("请输入上报频率值！", ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests(SHUI_PARAMS).isEmpty());

        ((EditText) edit.findViewById(R.id.et_sbpl)).setText("30");
        save(edit);
        waitForRequest(SHUI_PARAMS);
        // With the frequency filled in, the request goes out carrying the new value.
        assertEquals("30", lastRequest(SHUI_PARAMS).fields.get("fre"));
        // Unlike the remark screen, the parameter screen toasts the server's own msg on refusal.
        assertEquals("设备离线，下发失败", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    // ---- helpers ----

    /** JSON written with ' for ". */
    private static String j(String s) {
        // Swaps every ' for ", so any text passed through j must not itself contain a single
        // quote.
        return s.replace('\'', '"');
    }

    /**
     * A gas device record with a fixed update time, CID 1001, project 示例大厦 and group 一层配电间.
     */
    private static String gasDevice(String id, String name, String online, String alarm, String state) {
        // Values are concatenated without escaping, so ids, names and states must not contain
        // quotes.
        return j("{'ID':'" + id + "','NAME':'" + name + "','ONLINE':'" + online + "','ALARM':'" + alarm + "','GAS_STATE':'"
                + state + "','UPDATATIME':'2024-05-20 10:02:13','CID':'1001','C_NAME':'示例大厦','G_NAME':'一层配电间'}");
    }

    private static String waterDevice(String id, String name, String online, String alarmStatus) {
        // Built with JsonObject so that RESERVED_SET_1, itself JSON, ends up escaped as a string
        // value inside the record.
        JsonObject o = new JsonObject();
        o.addProperty("ID", id);
        o.addProperty("NAME", name);
        o.addProperty("MODEL", "TK82G2M2T5");
        o.addProperty("ONLINE", online);
        // Derives ALARM from the status: 正常 gives "0", and any other text, such as 水压过低, gives
        // "1".
        o.addProperty("ALARM", alarmStatus.equals("正常") ? "0" : "1");
        o.addProperty("ALARM_STATUS", alarmStatus);
        o.addProperty("PRES", "0.35");
        o.addProperty("VOLT", "3.6");
        o.addProperty("UPDATATIME", "2024-05-20 10:08:51");
        // The five alarm parameters the edit screen prefills, stored as a JSON string and not as a
        // nested object.
        o.addProperty("RESERVED_SET_1", j("{'FLU':'0.05','FRE':'60','HIG':'0.8','LOW':'0.2','SPE':'300'}"));
        o.addProperty("CID", "1001");
        o.addProperty("C_NAME", "示例大厦");
        o.addProperty("G_NAME", "一层配电间");
        return o.toString();
    }

    /** The water record SHUIEquipmentActivity passes on as "GasDetectorlist". */
    private static GasDetectorlist waterModel(String online) {
        // Parses the water record into the model class used to hand devices between the water
        // screens.
        return new Gson().fromJson(waterDevice("SH1", "消防管网压力", online, "正常"), GasDetectorlist.class);
    }

    private static String project() {
        // One project, CID 1001, with separate gas and water counts. Each set adds up: 3 + 2 + 2 =
        // 7 for gas and 1 + 2 + 1 = 4 for water.
        return j("{'CID':'1001','C_NAME':'示例大厦','GAS_TOTAL_NUM':'7','GAS_ALARM_NUM':'3','GAS_NORMAL_NUM':'2',"
                + "'GAS_OFFLINE_NUM':'2','SHUI_TOTAL_NUM':'4','SHUI_ALARM_NUM':'1','SHUI_NORMAL_NUM':'2','SHUI_OFFLINE_NUM':'1'}");
    }

    /** What the agent login leaves behind, for tests that start inside the app. */
    private static void loggedInAgent() {
        // The token that list requests carry, as the launcher test checks.
        StaticDatas.token = "tk-agent";
        StaticDatas.isUser = true;
    }

    /** The module menu as home grid cells 5 and 6 open it. */
    private static KeRanGasActivity menu(String title) {
        // Starts the menu directly with a title, the extra that decides between the gas and water
        // screens.
        return start(KeRanGasActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), KeRanGasActivity.class).putExtra("title", title));
    }

    /**
     * Clicks a list entry with a null view, lets the main looper run, then returns the activity
     * the click started.
     */
    private static <T extends Activity> T open(Activity from, AdapterView<?> list, int position, Class<T> cls) throws Exception {
        // Fails at once on a missing list instead of throwing a NullPointerException on the click.
        assertNotNull(list);
        list.performItemClick(null, position, position);
        idle();
        return next(from, cls);
    }

    /** Lays the list out (its rows bind, as on screen) and returns the row at {@code position}. */
    private static View row(Activity a, int listId, int position) {
        RecyclerView list = (RecyclerView) a.findViewById(listId);
        // Sizes the list at 1080 by 6000 px, so it lays out several rows at once. A position that
        // does not fit in 6000 px gets no holder and fails the check below.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        // Binding a row near the end of a full page is what makes these lists load the next page.
        // This helper is how tests reach the end of a page.
        idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // Fails with the position in the message when that row was not laid out.
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    private static int itemCount(Activity a, int listId) {
        // Counts the adapter's data rows as BaseRecyclerAdapter reports them.
        return ((BaseRecyclerAdapter<?>) ((RecyclerView) a.findViewById(listId)).getAdapter()).getAdapterItemCount();
    }

    /** Opens the filter popup by its button and picks the entry at {@code position}. */
    private static void pick(Activity a, View button, int position) {
        button.performClick();
        idle();
        // The popup is found through the application's shadow, because Robolectric records the
        // latest PopupWindow shown.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView entries = (ListView) popup.getContentView().findViewById(R.id.lv_pwproject);
        // Entries are clicked by position, so a test depends on the order of the popup's list.
        entries.performItemClick(null, position, position);
        idle();
    }

    /** Clicks 保存 and confirms with 确定. */
    private static void save(Activity a) {
        clickOn(a, "保存");
        // The confirm dialog is the latest one shown after pressing 保存, and btn_dialog_positive is
        // its 确定 button.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btn_dialog_positive).performClick();
        idle();
    }

    /** Clicks the view showing {@code label} (the buttons wired by android:onClick have no id). */
    private static void clickOn(Activity a, String label) {
        // Searches the whole window from the decor view, because the target buttons have no id.
        View v = find(a.getWindow().getDecorView(), label);
        // Fails with the missing label when no view shows that text.
        assertNotNull(label, v);
        v.performClick();
        idle();
    }

    private static View find(View v, String label) {
        // Matches on the exact full text, so a label with extra spaces or a different suffix is
        // not found.
        if (v instanceof TextView && label.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            // Searches depth-first in child order and returns the first match; with two views
            // showing the same text, the earlier one in the tree is clicked.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static LineDataSet line(Activity a) {
        LineChart chart = (LineChart) a.findViewById(R.id.chart);
        // The chart has data only after the graph reply has been handled.
        assertNotNull(chart.getData());
        // The tests read only the first data set.
        return (LineDataSet) chart.getData().getDataSetByIndex(0);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * Counts the recorded requests to path whose field equals value exactly. A request that lacks
     * the field does not count, since value.equals(null) is false.
     */
    private int count(String path, String field, String value) {
        int n = 0;
        for (StandInServer.Request r : server.requests(path)) {
            if (value.equals(r.fields.get(field))) {
                n++;
            }
        }
        return n;
    }

    /** Waits until a request to {@code path} with field = value has come and its reply has been handled. */
    private void waitForField(final String path, final String field, final String value) throws Exception {
        // Waits for a matching request to arrive, then runs the looper five times with 30 ms
        // pauses, so the reply can come back and be applied before assertions run.
        waitUntil(() -> count(path, field, value) > 0);
        for (int i = 0; i < 5; i++) {
            Thread.sleep(30);
            idle();
        }
    }
}
