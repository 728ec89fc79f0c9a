/*
 * Drives the app under Robolectric against a local HTTP server and checks the home screens, the
 * device screens they open, and the requests they send. Replies are registered per path, and
 * optionally per request field, in the inherited `data` map through `ok`/`on`, and `serve()`
 * starts the server with them. To change a reply mid-test, the old entry is removed, the new one
 * registered, and `reserve()` restarts the server so it takes effect. Tests share static state in
 * `StaticDatas` and the default EventBus, where `PollEvents` counts each answered 30 s alarm poll.
 * Time-driven steps advance the main looper with `idleFor` and then `waitUntil` replies that
 * arrive off the main thread.
 */
package com.dalnobex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.Camera;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.andview.refreshview.XRefreshView;
import com.dalnobex.activity.CheckMachineActivity;
import com.dalnobex.activity.KeRanEquipmentActivity;
import com.dalnobex.activity.KeRanGasActivity;
import com.dalnobex.activity.MainActivity;
import com.dalnobex.activity.R;
import com.dalnobex.activity.RealTimeAlarmActivity;
import com.dalnobex.activity.SHUIEquipmentActivity;
import com.dalnobex.activity.SmokeActivity;
import com.dalnobex.activity.SmokeEquipmentActivity;
import com.dalnobex.activity.WisdomElectricityActivity;
import com.dalnobex.activity.ZHYDEquipmentActivity;
import com.dalnobex.common.StaticDatas;
import com.dalnobex.model.AlarmDetectorList;
import com.dalnobex.model.AllEBus;
import com.dalnobex.view.BottomNavigationViewEx;
import com.dalnobex.fragment.FMEquipment2Fragment;
import com.dalnobex.fragment.FMHomePage1Fragment;
import com.dalnobex.fragment.HMFunction1Fragment;
import com.dalnobex.fragment.HMTop1Fragment;
import com.dalnobex.fragment.HMTop2Fragment;
import com.dalnobex.fragment.HMWorkbench1Fragment;
import com.dalnobex.fragment.HMWorkbench2Fragment;
import com.dalnobex.fragment.HMWorkbench3Fragment;
import com.dalnobex.fragment.HMWorkbench4Fragment;
import com.dalnobex.fragment.HMWorkbench5Fragment;
import com.dalnobex.zxing.CaptureActivity;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import cn.jpush.android.api.JPushInterface;
import q.rorbin.badgeview.QBadgeView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import server.StandInServer;

/**
 * Home dashboard, workbench alarm tabs, newest-alarm banner, scan and device
 * look-up, module grid, real-time alarm tab and popup; and the 30 s alarm poll and the pushes
 * behind them.
 */
public class HomeTest extends JobTest {
    /**
     * Server paths the screens call: per-family device counts for the dashboard, the per-family
     * workbench alarm list, the alarm list read by the 30 s poll and the alarm tab, the ZHYD
     * device detail, and the device search behind the scan screen.
     */
    private static final String MONITOR = "/API/v2/SYS/resource_monitor.php";
    private static final String WORKBENCH = "/API/v2/SYS/get_alarm_detector_list.php";
    private static final String BY_MINUTE = "/API/v2/SYS/get_alarm_detector_list_by_minute.php";
    private static final String ZHYD_DETAIL = "/API/v2/ZHYD/zhyd_detector_get_by_id.php";
    private static final String SEARCH = "/API/v2/other/search_device_tool.php";
    /**
     * Only the poll tests register this with the default EventBus, so in other tests its count
     * stays 0. JUnit makes a new test object for each method, so each test gets its own counter.
     */
    private final PollEvents polls = new PollEvents();

    /**
     * The home totals add the four families. Total is 7+4+3+2 = 16. Alarm is 2+1+1+0 = 4, normal
     * is 3+2+1+1 = 7 and offline is 2+1+0+1 = 4. Fault is 0+1 = 1, because only the s_ and GAS_
     * families send a fault count.
     */
    @Test
    public void dashboardShowsCountsAndChartsAndRefreshReloadsThem() throws Exception {
        agentAccount();
        ok(MONITOR, "{\"z_TOTAL\":7,\"z_ALARM\":2,\"z_NORMAL\":3,\"z_OFFLINE\":2,"
                + "\"s_TOTAL\":4,\"s_ALARM\":1,\"s_NORMAL\":2,\"s_OFFLINE\":1,\"s_FAULT\":0,"
                + "\"GAS_TOTAL\":3,\"GAS_ALARM\":1,\"GAS_NORMAL\":1,\"GAS_OFFLINE\":0,\"GAS_FAULT\":1,"
                + "\"SHUI_TOTAL\":2,\"SHUI_ALARM\":0,\"SHUI_NORMAL\":1,\"SHUI_OFFLINE\":1}");
        serve();
        MainActivity main = startApp();
        final View home = frag(main, FMHomePage1Fragment.class).getView();
        // The reply is handled off the test thread, so the test waits for the total before reading
        // the other counts.
        waitUntil(() -> "16".equals(text(home, R.id.tv_total)));
        assertEquals("4 7 4 1", text(home, R.id.tv_alarm) + " " + text(home, R.id.tv_normal) + " "
                + text(home, R.id.tv_offline) + " " + text(home, R.id.tv_fault));
        assertEquals("tk-agent", lastRequest(MONITOR).fields.get("token"));

        final View top1 = frag(main, HMTop1Fragment.class).getView();
        final View top2 = frag(main, HMTop2Fragment.class).getView();
        // The test waits until a donut has data before it reads the percentage labels those same
        // replies fill.
        waitUntil(() -> pie(top2, R.id.piechart2).getData() != null);
        // Each label is the count, three spaces, then count/total to one decimal: 2/7 gives 28.6%
        // and 3/7 gives 42.9%. A zero count shows a bare "0%", as the smoke fault and water alarm
        // labels do.
        assertEquals("2   28.6%|3   42.9%|2   28.6%", texts(top1, R.id.tv_dqhzBJ_Percentage,
                R.id.tv_dqhzZC_Percentage, R.id.tv_dqhzLX_Percentage));
        assertEquals("1   25.0%|2   50.0%|1   25.0%|0   0%", texts(top1, R.id.tv_ygBJ_Percentage,
                R.id.tv_ygZC_Percentage, R.id.tv_ygLX_Percentage, R.id.tv_ygGZ_Percentage));
        assertEquals("0   0%|1   50.0%|1   50.0%", texts(top2, R.id.tv_SHUIBJ_Percentage,
                R.id.tv_SHUIZC_Percentage, R.id.tv_SHUILX_Percentage));
        assertEquals("1   33.3%|1   33.3%|0   0%|1   33.3%", texts(top2, R.id.tv_GASBJ_Percentage,
                R.id.tv_GASZC_Percentage, R.id.tv_GASLX_Percentage, R.id.tv_GASGZ_Percentage));
        // `slices` gives the slice values, then the centre text: the family total and family name
        // on two lines.
        assertEquals("[2.0, 3.0, 2.0] 7\n智慧用电", slices(top1, R.id.piechart1));
        assertEquals("[1.0, 2.0, 1.0, 0.0] 4\n独立烟感", slices(top1, R.id.piechart2));
        assertEquals("[0.0, 1.0, 1.0] 2\n水资源", slices(top2, R.id.piechart1));
        assertEquals("[1.0, 1.0, 0.0, 1.0] 3\n可燃气体", slices(top2, R.id.piechart2));

        // pull to refresh asks again; a refused reply leaves no record and the counts show 0
        data.remove(MONITOR);
        on(MONITOR, "{\"code\":201,\"msg\":\"error\"}");
        // The old MONITOR reply was removed first so it cannot match, and the restart makes the
        // server serve the refusal.
        reserve();
        refresh(home);
        waitUntil(() -> "0".equals(text(home, R.id.tv_total)));
        assertEquals("0 0 0 0", text(home, R.id.tv_alarm) + " " + text(home, R.id.tv_normal) + " "
                + text(home, R.id.tv_offline) + " " + text(home, R.id.tv_fault));
        // After the refusal the donut keeps a data object, but its first data set holds no
        // entries.
        waitUntil(() -> pie(top1, R.id.piechart1).getData().getDataSetByIndex(0).getEntryCount() == 0);
    }

    /**
     * Each family's list request is told apart by its "type" field, so every tab gets exactly one
     * alarm of its own.
     */
    @Test
    public void workbenchTabsListAlarmsAndRowsOpenTheirDevices() throws Exception {
        agentAccount();
        ok(WORKBENCH, "[" + alarm("DQ01", "二层照明箱", "DQHZ", "漏电报警", "2024-05-20 10:12:08") + "]", "type", "ZHYD");
        ok(WORKBENCH, "[" + alarm("SM01", "仓库烟感", "SMOKE", "烟雾报警", "2024-05-20 09:41:17") + "]", "type", "SMOKE");
        ok(WORKBENCH, "[" + alarm("GA01", "餐厅燃气", "GAS", "浓度超标", "2024-05-20 08:31:00") + "]", "type", "GAS");
        // no alarm time and no status: the update time and "报警" are shown
        ok(WORKBENCH, "[{\"ID\":\"SH01\",\"NAME\":\"室外消防栓\",\"TYPE\":\"消防栓\",\"ALARM_STATUS\":null,"
                + "\"ALARMTIME\":\"\",\"UPDATATIME\":\"2024-05-20 07:50:00\",\"C_NAME\":\"示例大厦\"}]", "type", "SHUI");
        ok(WORKBENCH, "[" + alarm("XJ01", "三楼巡检点", "巡检设备", "未巡检", "2024-05-20 07:00:00") + "]", "type", "LAB");
        serve();
        MainActivity main = startApp();
        // Expected row text: the tab's family label with ">", then the project, device name and
        // status. ALARMTIME is split at its space into date and time. The ZHYD row shows the label
        // 电气火灾, not the raw DQHZ type.
        String[] rows = {
                "电气火灾>|示例大厦|二层照明箱|漏电报警|2024-05-20|10:12:08",
                "烟感>|示例大厦|仓库烟感|烟雾报警|2024-05-20|09:41:17",
                "可燃气体>|示例大厦|餐厅燃气|浓度超标|2024-05-20|08:31:00",
                "消防栓>|示例大厦|室外消防栓|报警|2024-05-20|07:50:00",
                "巡检设备>|示例大厦|三楼巡检点|未巡检|2024-05-20|07:00:00"};
        List<Class<? extends Fragment>> tabs = Arrays.asList(HMWorkbench1Fragment.class, HMWorkbench2Fragment.class,
                HMWorkbench3Fragment.class, HMWorkbench4Fragment.class, HMWorkbench5Fragment.class);
        // The LAB family has no screen here: a tap on its row must start nothing.
        List<Class<? extends Activity>> screens = Arrays.asList(ZHYDEquipmentActivity.class,
                SmokeEquipmentActivity.class, KeRanEquipmentActivity.class, SHUIEquipmentActivity.class, null);
        String[] ids = {"DQ01", "SM01", "GA01", "SH01", "XJ01"};
        String[] types = {"ZHYD", "SMOKE", "GAS", "SHUI", "LAB"};
        for (int i = 0; i < 5; i++) {
            selectTab(main, i);
            final RecyclerView list = frag(main, tabs.get(i)).getView().findViewById(R.id.rv_list);
            // The dot on home tab `i` must read "1", the single alarm served for that family.
            final TextView count = dot(frag(main, FMHomePage1Fragment.class).getView().findViewById(R.id.tb_view), i);
            waitUntil(() -> list.getChildCount() == 1 && "1".equals(count.getText().toString()));
            assertEquals(rows[i], row(list, 0));
            // The list request for page 1 of this family: the ZHYD tab asks for 100 rows, the
            // other four for 10.
            assertEquals(i == 0 ? "100" : "10", lastRequest(WORKBENCH, "type", types[i], "page", "1").fields.get("rows"));
            rowView(list, 0).performClick();
            if (screens.get(i) != null) {
                // `opened` checks the class and the "ID" extra. The ZHYD screen also receives the
                // device TYPE as "type".
                Intent intent = opened(main, screens.get(i), ids[i]);
                if (i == 0) {
                    assertEquals("DQHZ", intent.getStringExtra("type"));
                }
            } else {
                assertNull(shadowOf(main).getNextStartedActivity());
            }
        }
    }

    /** A family's tab shows its count of alarms; a count of none hides the dot. */
    @Test
    public void workbenchTabsShowTheirAlarmCounts() throws Exception {
        agentAccount();
        ok(WORKBENCH, "[" + alarm("DQ01", "二层照明箱", "DQHZ", "漏电报警", "2024-05-20 10:12:08") + ","
                + alarm("QD01", "厨房配电箱", "QDLJK", "超温报警", "2024-05-20 09:58:40") + "]", "type", "ZHYD");
        // This reply has no field pair, so every family other than ZHYD gets an empty list and its
        // dot stays hidden.
        ok(WORKBENCH, "[]");
        serve();
        MainActivity main = startApp();
        final TabLayout tabs = frag(main, FMHomePage1Fragment.class).getView().findViewById(R.id.tb_view);
        waitUntil(() -> dot(tabs, 0).getVisibility() == View.VISIBLE);
        // Two ZHYD alarms were served, so the dot reads 2.
        assertEquals("2", dot(tabs, 0).getText().toString());
        assertEquals(View.GONE, dot(tabs, 1).getVisibility());
        // The count request carries only type, token and Content-Type, with no page or rows, which
        // sets it apart from the list requests. Map equality rejects any extra field.
        Map<String, String> count = Map.of("type", "ZHYD", "token", "tk-agent", "Content-Type", "application/json");
        assertTrue(server.requests(WORKBENCH).stream().anyMatch(r -> r.fields.equals(count)));

        data.remove(WORKBENCH);
        ok(WORKBENCH, "[]");
        reserve();
        refresh(frag(main, FMHomePage1Fragment.class).getView());
        // After the empty ZHYD reply and a refresh, the count of zero hides the dot again.
        waitUntil(() -> dot(tabs, 0).getVisibility() == View.GONE);
    }

    /**
     * Smoke and gas rows are both read once tab 2 is selected. The home page's refresh reloads
     * both lists and replaces their rows, so each still holds exactly one row afterwards.
     */
    @Test
    public void pullToRefreshReloadsSmokeAndGasTabs() throws Exception {
        agentAccount();
        ok(WORKBENCH, "[" + alarm("SM01", "仓库烟感", "SMOKE", "烟雾报警", "2024-05-20 09:41:17") + "]", "type", "SMOKE");
        ok(WORKBENCH, "[" + alarm("GA01", "餐厅燃气", "GAS", "浓度超标", "2024-05-20 08:31:00") + "]", "type", "GAS");
        serve();
        MainActivity main = startApp();
        selectTab(main, 2);
        final RecyclerView smoke = frag(main, HMWorkbench2Fragment.class).getView().findViewById(R.id.rv_list);
        final RecyclerView gas = frag(main, HMWorkbench3Fragment.class).getView().findViewById(R.id.rv_list);
        waitUntil(() -> smoke.getChildCount() == 1 && gas.getChildCount() == 1);

        data.remove(WORKBENCH);
        ok(WORKBENCH, "[" + alarm("SM02", "走廊烟感", "SMOKE", "烟雾报警", "2024-05-21 09:00:00") + "]", "type", "SMOKE");
        ok(WORKBENCH, "[" + alarm("GA02", "厨房燃气", "GAS", "浓度超标", "2024-05-21 08:00:00") + "]", "type", "GAS");
        reserve();
        refresh(frag(main, FMHomePage1Fragment.class).getView());
        waitUntil(() -> row(smoke, 0).contains("走廊烟感") && row(gas, 0).contains("厨房燃气"));
        assertEquals(1, smoke.getChildCount());
        assertEquals(1, gas.getChildCount());
    }

    /**
     * The first entry of the poll list, SM01 (also the newest here), fills the banner with its ID,
     * project and ALARMTIME. A tap on the banner opens the SMOKE device screen.
     */
    @Test
    public void bannerShowsNewestAlarmAndOpensItsDevice() throws Exception {
        agentAccount();
        ok(BY_MINUTE, "[" + alarm("SM01", "仓库烟感", "SMOKE", "烟雾报警", "2024-05-20 09:41:17") + ","
                + alarm("DQ01", "二层照明箱", "DQHZ", "漏电报警", "2024-05-20 08:12:08") + "]");
        serve();
        MainActivity main = startApp();
        final View home = frag(main, FMHomePage1Fragment.class).getView();
        waitUntil(() -> text(home, R.id.new_alarm_information).length() > 0);
        assertEquals("您好，您的设备SM01(所属项目：示例大厦)于2024-05-20 09:41:17发生报警，请及时处理！",
                text(home, R.id.new_alarm_information));
        // The first poll may already have started the alarm popup, so earlier starts are dropped
        // before the banner is clicked.
        drainStarted(main);
        home.findViewById(R.id.ll_newalarm).performClick();
        opened(main, SmokeEquipmentActivity.class, "SM01");
    }

    /**
     * Camera permission is granted before the click so CaptureActivity opens its camera. The
     * camera is then read from the private field "camera".
     */
    @Test
    public void scanOfADeviceCodeLooksTheDeviceUp() throws Exception {
        agentAccount();
        ok(SEARCH, "[{\"id\":\"DQ20240001\",\"type\":\"DQHZ\",\"type_text\":\"电气火灾\",\"CRCID\":\"A1B2\","
                + "\"Location\":\"一层配电间\",\"cName\":\"示例大厦\",\"SimCard\":\"89860000000000000001\","
                + "\"Online\":\"在线\",\"Alarm\":\"正常\",\"UpdataDate\":\"2024-05-20 10:15:32\"}]", "id", "DQ20240001");
        serve();
        MainActivity main = startApp();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        frag(main, FMHomePage1Fragment.class).getView().findViewById(R.id.btnScan).performClick();
        CaptureActivity capture = next(main, CaptureActivity.class);
        Camera camera = ReflectionHelpers.getField(capture, "camera");
        assertNotNull(camera);
        // A 640×480 preview frame holding the QR code is handed to the preview callback, as the
        // camera would deliver it.
        shadowOf(camera).invokePreviewCallback(frame("DQ20240001", 640, 480));
        idle();
        // The decoded text opens CheckMachineActivity with the text as "str_result", and that
        // screen searches by it.
        CheckMachineActivity check = next(capture, CheckMachineActivity.class);
        assertEquals("DQ20240001", check.getIntent().getStringExtra("str_result"));
        waitUntil(() -> "DQ20240001".equals(((TextView) check.findViewById(R.id.tv_mac)).getText().toString()));
        assertEquals("DQ20240001", lastRequest(SEARCH).fields.get("id"));
        // The device search is sent without any token field.
        assertFalse(lastRequest(SEARCH).fields.containsKey("token"));
        assertEquals("CRCID:  A1B2|SimCard:  89860000000000000001|设备类型:  电气火灾|位置:  一层配电间|"
                        + "所属项目:  示例大厦|在线状态:  在线|报警状态:  正常|数据更新时间:  2024-05-20 10:15:32",
                texts(check.getWindow().getDecorView(), R.id.tv_crcid, R.id.tv_simCard, R.id.tv_deviceType,
                        R.id.tv_devicePlacr, R.id.tv_Project, R.id.tv_onlineStatus, R.id.tv_alarmStatus,
                        R.id.tv_updateTime));
        // The capture screen finishes once it has handed on the result.
        assertTrue(capture.isFinishing());
    }

    /**
     * A 12-character number hides the CRCID, SimCard and alarm status rows, while the device type
     * row stays visible.
     */
    @Test
    public void checkMachineHidesRowsForTwelveCharNumbersAndRefusesAnEmptyOne() throws Exception {
        ok(SEARCH, "[{\"id\":\"860000000012\",\"type_text\":\"独立烟感\",\"cName\":\"示例大厦\",\"Online\":\"在线\"}]");
        serve();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CheckMachineActivity.class);
        intent.putExtra("str_result", "860000000012");
        final CheckMachineActivity check = start(CheckMachineActivity.class, intent);
        waitUntil(() -> "860000000012".equals(((TextView) check.findViewById(R.id.tv_mac)).getText().toString()));
        assertEquals(View.GONE, check.findViewById(R.id.tv_crcid).getVisibility());
        assertEquals(View.GONE, check.findViewById(R.id.tv_simCard).getVisibility());
        assertEquals(View.GONE, check.findViewById(R.id.tv_alarmStatus).getVisibility());
        assertEquals(View.VISIBLE, check.findViewById(R.id.tv_deviceType).getVisibility());

        ((TextView) check.findViewById(R.id.et_check_machine)).setText("");
        clickText(check, "检测");
        assertEquals("请输入设备号", ShadowToast.getTextOfLatestToast());
        // After 200 ms the server must still have seen only the search made when the screen
        // started, so the empty entry sent no request.
        Thread.sleep(200);
        assertEquals(1, server.requests(SEARCH).size());
    }

    /**
     * The grid has 8 cells. Cells 0 and 1 open the electricity and smoke screens. Cells 5 and 6
     * both open KeRanGasActivity, told apart by their titles. Cells 2, 3, 4 and 7 only show a
     * toast.
     */
    @Test
    public void moduleGridOpensFourModulesAndToastsTheOthers() throws Exception {
        agentAccount();
        serve();
        MainActivity main = startApp();
        GridView grid = frag(main, HMFunction1Fragment.class).getView().findViewById(R.id.gv_hp_function1);
        assertEquals(8, grid.getAdapter().getCount());
        clickCell(grid, 0);
        next(main, WisdomElectricityActivity.class);
        clickCell(grid, 1);
        next(main, SmokeActivity.class);
        clickCell(grid, 5);
        KeRanGasActivity water = next(main, KeRanGasActivity.class);
        assertEquals("水资源监控", ((TextView) water.findViewById(R.id.act_title)).getText().toString());
        clickCell(grid, 6);
        KeRanGasActivity gas = next(main, KeRanGasActivity.class);
        assertEquals("可燃气体", ((TextView) gas.findViewById(R.id.act_title)).getText().toString());
        for (int cell : new int[]{2, 3, 4, 7}) {
            // Toasts are reset so the text read afterwards belongs to this cell's click.
            ShadowToast.reset();
            clickCell(grid, cell);
            assertEquals("功能正在努力完善中...", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(main).getNextStartedActivity());
        }
    }

    /**
     * Alarm tab rows show the raw TYPE (DQHZ), unlike the workbench label 电气火灾.
     */
    @Test
    public void alarmTabListsRealTimeAlarmsAndRowsOpenTheirDevices() throws Exception {
        agentAccount();
        ok(BY_MINUTE, "[" + alarm("DQ01", "二层照明箱", "DQHZ", "漏电报警", "2024-05-20 10:12:08") + ","
                + alarm("SM01", "仓库烟感", "SMOKE", "烟雾报警", "2024-05-20 09:41:17") + ","
                + alarm("GA01", "餐厅燃气", "GAS", "浓度超标", "2024-05-20 08:31:00") + ","
                + alarm("SH01", "室外消防栓", "消防栓", "水压过低", "2024-05-20 07:50:00") + ","
                + alarm("XJ01", "三楼巡检点", "巡检设备", "未巡检", "2024-05-20 07:00:00") + "]");
        serve();
        MainActivity main = startApp();
        click(main, R.id.navigation_alarm);
        final View tab = frag(main, FMEquipment2Fragment.class).getView();
        final RecyclerView list = tab.findViewById(R.id.rv_list);
        waitUntil(() -> list.getAdapter().getItemCount() == 5);
        assertEquals("DQHZ>|示例大厦|二层照明箱|漏电报警|2024-05-20|10:12:08", row(list, 0));
        assertEquals("消防栓>|示例大厦|室外消防栓|水压过低|2024-05-20|07:50:00", row(list, 3));
        drainStarted(main);
        List<Class<? extends Activity>> screens = Arrays.asList(ZHYDEquipmentActivity.class,
                SmokeEquipmentActivity.class, KeRanEquipmentActivity.class, SHUIEquipmentActivity.class);
        String[] ids = {"DQ01", "SM01", "GA01", "SH01"};
        for (int i = 0; i < 4; i++) {
            rowView(list, i).performClick();
            opened(main, screens.get(i), ids[i]);
        }
        // The XJ01 row's type has no detail screen: it shows a toast and starts nothing.
        rowView(list, 4).performClick();
        assertEquals("暂不支持该类型的设备详情数据查看，敬请期待！！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());

        // pull to refresh asks page 1 again; the same rows are not shown twice
        final int before = server.requests(BY_MINUTE).size();
        // A one-element array lets the anonymous observer count adapter redraws.
        final int[] redraws = {0};
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                redraws[0]++;
            }
        });
        refresh(tab);
        waitUntil(() -> redraws[0] > 0);
        assertEquals(before + 1, server.requests(BY_MINUTE).size());
        assertEquals("1", lastRequest(BY_MINUTE).fields.get("page"));
        assertEquals("100", lastRequest(BY_MINUTE).fields.get("rows"));
        // The same page 1 comes back, so both the shared static list and the adapter stay at five:
        // a refresh replaces the rows rather than appending them.
        assertEquals(5, StaticDatas.staticAlarmDetectorList.size());
        assertEquals(5, list.getAdapter().getItemCount());
    }

    /** The push service's broadcasts: an opened alarm notification, then a custom message. */
    @Test
    public void pushesOpenOrSwitchTheDeviceScreenAndReachMainActivity() throws Exception {
        agentAccount();
        serve();
        MainActivity main = startApp();
        drainStarted(main);
        // An opened notification whose JSON extra holds ID and TYPE starts the device screen as a
        // new task.
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, JPushInterface.EXTRA_EXTRA, "{\"ID\":\"DQ01\",\"TYPE\":\"DQHZ\"}");
        Intent intent = opened(main, ZHYDEquipmentActivity.class, "DQ01");
        assertEquals("DQHZ", intent.getStringExtra("type"));
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // The detail screen is started here so it is in front when the second push arrives.
        start(ZHYDEquipmentActivity.class, intent);
        waitForRequest(ZHYD_DETAIL);
        // with the detail screen in front, it switches to the pushed device itself
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, JPushInterface.EXTRA_EXTRA, "{\"ID\":\"DQ02\",\"TYPE\":\"DQHZ\"}");
        // The open detail screen now requests DQ02 itself, and no new screen is started.
        waitUntil(() -> "DQ02".equals(lastRequest(ZHYD_DETAIL).fields.get("id")));
        assertNull(shadowOf(main).getNextStartedActivity());

        final List<Intent> handed = new ArrayList<>();
        // The receiver listens on the local broadcast manager for the action MainActivity is sent.
        LocalBroadcastManager.getInstance(main).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent received) {
                handed.add(received);
            }
        }, new IntentFilter(MainActivity.MESSAGE_RECEIVED_ACTION));
        // A custom message with blank extras is forwarded with its text under KEY_MESSAGE and
        // without KEY_EXTRAS.
        push(JPushInterface.ACTION_MESSAGE_RECEIVED, JPushInterface.EXTRA_MESSAGE, "设备报警", JPushInterface.EXTRA_EXTRA, " ");
        assertEquals(1, handed.size());
        assertEquals("设备报警", handed.get(0).getStringExtra(MainActivity.KEY_MESSAGE));
        assertFalse(handed.get(0).hasExtra(MainActivity.KEY_EXTRAS));
    }

    /**
     * One alarm in the first poll reply opens RealTimeAlarmActivity. Its text puts a line break
     * after 您的设备, unlike the banner. isRealTimeAlarm is set while the popup is open, and 查看 opens
     * the device and finishes the popup.
     */
    @Test
    public void alarmPollOpensPopupWhoseSeeOpensTheDevice() throws Exception {
        agentAccount();
        ok(BY_MINUTE, "[" + alarm("GA01", "餐厅燃气", "GAS", "浓度超标", "2024-05-20 08:31:00") + "]");
        serve();
        MainActivity main = startApp();
        RealTimeAlarmActivity popup = next(main, RealTimeAlarmActivity.class);
        assertEquals("您好，您的设备\nGA01(所属项目：示例大厦)于2024-05-20 08:31:00发生报警，请及时处理！",
                ((TextView) popup.findViewById(R.id.alarm)).getText().toString());
        assertTrue(StaticDatas.isRealTimeAlarm);
        clickText(popup, "查看");
        opened(popup, KeRanEquipmentActivity.class, "GA01");
        assertTrue(popup.isFinishing());
    }

    @Test
    public void popupOpensOnlyForANewNewestAlarmWhileNoneIsOpen() throws Exception {
        agentAccount();
        ok(BY_MINUTE, "[" + alarm("SM01", "仓库烟感", "SMOKE", "烟雾报警", "2024-05-20 09:41:17") + "]");
        serve();
        // The counter is registered before the app starts so the first poll's event is counted.
        EventBus.getDefault().register(polls);
        MainActivity main = startApp();
        // Robolectric records the popup's intent but does not run it, so the popup is built and
        // set up by hand from that intent.
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        ActivityController<RealTimeAlarmActivity> popup =
                Robolectric.buildActivity(RealTimeAlarmActivity.class, shadowOf(main).getNextStartedActivity()).setup();

        // a newer alarm while the popup is open opens no second one
        newPoll("[" + alarm("GA01", "餐厅燃气", "GAS", "浓度超标", "2024-05-20 10:00:00") + "]");
        // Even while the popup is open, the poll still replaces the shared list.
        assertEquals("GA01", StaticDatas.staticAlarmDetectorList.get(0).getID());
        assertNull(shadowOf(main).peekNextStartedActivity());

        // 忽略 closes it; the next poll opens the popup for GA01
        clickText(popup.get(), "忽略");
        assertTrue(popup.get().isFinishing());
        // Taking the popup through stop and destroy clears isRealTimeAlarm, and the next popup
        // depends on that.
        popup.pause().stop().destroy();
        assertFalse(StaticDatas.isRealTimeAlarm);
        pollAgain();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertNotNull("no popup for the new alarm", intent);
        assertEquals(RealTimeAlarmActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // the same newest alarm does not open it again, nor does a new one with the app in the
        // background (BaseActivity.onStop clears isActive then)
        pollAgain();
        assertNull(shadowOf(main).peekNextStartedActivity());
        // isActive is set false, as happens when the app goes to the background.
        StaticDatas.isActive = false;
        newPoll("[" + alarm("DQ01", "二层照明箱", "DQHZ", "漏电报警", "2024-05-20 11:00:00") + "]");
        assertNull(shadowOf(main).peekNextStartedActivity());
    }

    /**
     * The poll replaces the shared list on each answer and repeats 30 s after the last one,
     * measured in looper time.
     */
    @Test
    public void eachAlarmPollReplacesTheListEvery30Seconds() throws Exception {
        agentAccount();
        ok(BY_MINUTE, "[" + alarm("SM01", "仓库烟感", "SMOKE", "烟雾报警", "2024-05-20 09:41:17") + ","
                + alarm("DQ01", "二层照明箱", "DQHZ", "漏电报警", "2024-05-20 08:12:08") + "]");
        serve();
        EventBus.getDefault().register(polls);
        MainActivity main = startApp();
        final View home = frag(main, FMHomePage1Fragment.class).getView();
        // The first poll has been answered and its event posted.
        waitUntil(() -> polls.count == 1);
        assertEquals(Arrays.asList("SM01", "DQ01"), ids(StaticDatas.staticAlarmDetectorList));
        assertEquals("tk-agent", lastRequest(BY_MINUTE).fields.get("token"));
        assertEquals("1 100", lastRequest(BY_MINUTE).fields.get("page") + " " + lastRequest(BY_MINUTE).fields.get("rows"));

        data.remove(BY_MINUTE);
        ok(BY_MINUTE, "[" + alarm("GA01", "餐厅燃气", "GAS", "浓度超标", "2024-05-20 10:00:00") + "]");
        reserve();
        // 29 s is not enough: after a short real-time wait, the restarted server has still had no
        // poll. One more second brings the next one.
        idleFor(29000);
        Thread.sleep(200);
        assertTrue(server.requests(BY_MINUTE).isEmpty());
        idleFor(1000);
        waitUntil(() -> polls.count == 2);
        assertEquals(Arrays.asList("GA01"), ids(StaticDatas.staticAlarmDetectorList));
        assertTrue(text(home, R.id.new_alarm_information).contains("GA01"));

        // a failed poll keeps the list and posts nothing, and polling goes on
        data.remove(BY_MINUTE);
        // No BY_MINUTE reply is registered now, so the next poll fails.
        reserve();
        // The test idles a second at a time until two polls reach the restarted server, which
        // shows polling goes on past the failed one.
        waitUntil(() -> {
            idleFor(1000);
            return server.requests(BY_MINUTE).size() == 2;
        });
        assertEquals(Arrays.asList("GA01"), ids(StaticDatas.staticAlarmDetectorList));
        assertEquals(2, polls.count);
        // Bottom tab 1 shows the number of alarms in the kept list, which is one.
        assertEquals("1", badge(main, 1));

        // once no alarm is left, the alarm tab's badge goes
        newPoll("[]");
        assertNull(badge(main, 1));
    }

    // ---- helpers ----

    private static String alarm(String id, String name, String type, String status, String time) {
        // JSON for one alarm. ALARMTIME and UPDATATIME both get `time`, and C_NAME is always 示例大厦,
        // the project every expected row and banner text contains.
        return "{\"ID\":\"" + id + "\",\"NAME\":\"" + name + "\",\"TYPE\":\"" + type + "\",\"ALARM_STATUS\":\""
                + status + "\",\"ALARMTIME\":\"" + time + "\",\"UPDATATIME\":\"" + time + "\",\"C_NAME\":\"示例大厦\"}";
    }

    /** The text of the badge on bottom tab {@code i}, or null when it shows none. */
    private static String badge(MainActivity main, int i) {
        // The QBadgeView is added beside the item view in its parent, so the parent's children are
        // searched. Its private "badgeText" field is read, and null is returned when no badge view
        // is attached.
        BottomNavigationViewEx navigation = (BottomNavigationViewEx) main.findViewById(R.id.navigation);
        ViewGroup box = (ViewGroup) navigation.getBottomNavigationItemView(i).getParent();
        for (int c = 0; c < box.getChildCount(); c++) {
            if (box.getChildAt(c) instanceof QBadgeView) {
                return ReflectionHelpers.getField(box.getChildAt(c), "badgeText");
            }
        }
        return null;
    }

    /** The stand-in server restarted with the replies as they are now. */
    private void reserve() throws Exception {
        // After the restart the server serves the replies registered since, and its record of
        // requests starts empty. The poll test relies on that empty record.
        server.stop();
        serve();
    }

    /** The next poll (30 s on) gets {@code rows}, and its reply is handled. */
    private void newPoll(String rows) throws Exception {
        // The old reply is removed first so the new rows are the only match for the path.
        data.remove(BY_MINUTE);
        ok(BY_MINUTE, rows);
        reserve();
        pollAgain();
    }

    /** 30 s on: the next poll, until its "AlarmDetectorList" event has been posted. */
    private void pollAgain() throws Exception {
        // The count is taken before idling. The reply arrives on another thread and its event is
        // posted on the main thread, so the test waits for the count to rise instead of checking
        // it at once.
        final int before = polls.count;
        idleFor(30000);
        waitUntil(() -> polls.count > before);
    }

    /** Counts the "AlarmDetectorList" events (RealTimeAlarm posts one per answered poll). */
    public static class PollEvents {
        /**
         * Changed only by the main-thread subscriber.
         */
        int count;

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onEventMainThread(AllEBus event) {
            // Other AllEBus messages are ignored, so only answered polls are counted.
            if ("AlarmDetectorList".equals(event.getMESSAGE_BUSSTR())) {
                count++;
            }
        }
    }

    /**
     * `match` holds name/value pairs; an odd length throws ArrayIndexOutOfBoundsException. The
     * last matching request of the path is kept, and the assertion fails if none matches.
     */
    private StandInServer.Request lastRequest(String path, String... match) {
        StandInServer.Request last = null;
        for (StandInServer.Request r : server.requests(path)) {
            boolean matches = true;
            for (int i = 0; i < match.length; i += 2) {
                // The `&=` means every pair must match. With no pairs, the path's last request is
                // returned.
                matches &= match[i + 1].equals(r.fields.get(match[i]));
            }
            if (matches) {
                last = r;
            }
        }
        assertNotNull(last);
        return last;
    }

    /**
     * Returns the first fragment of the class among those the support manager holds, and fails if
     * there is none.
     */
    private static <T extends Fragment> T frag(FragmentActivity a, Class<T> cls) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * The texts are joined with "|" in the order of `ids`, and no separator goes before the first.
     */
    private static String texts(View root, int... ids) {
        StringBuilder b = new StringBuilder();
        for (int id : ids) {
            b.append(b.length() > 0 ? "|" : "").append(text(root, id));
        }
        return b.toString();
    }

    private static PieChart pie(View root, int id) {
        return root.findViewById(id);
    }

    /** The slice values and the centre text of a donut. */
    private static String slices(View root, int id) {
        PieChart chart = pie(root, id);
        // Only the first data set is read: each donut here has one.
        IPieDataSet set = chart.getData().getDataSetByIndex(0);
        List<Float> values = new ArrayList<>();
        for (int i = 0; i < set.getEntryCount(); i++) {
            values.add(set.getEntryForIndex(i).getY());
        }
        // The centre text is read from the chart's private field "mCenterText".
        return values + " " + ReflectionHelpers.getField(chart, "mCenterText");
    }

    /** The row at position {@code i}, scrolled into view. */
    private static View rowView(RecyclerView list, int i) {
        // The short idle lets the list lay out the scrolled row. Without it the holder can be
        // null, and the assertion then fails.
        list.scrollToPosition(i);
        idleFor(50);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
        assertNotNull("row " + i, holder);
        return holder.itemView;
    }

    private static String row(RecyclerView list, int i) {
        View v = rowView(list, i);
        // The six row fields, in the order of the expected strings.
        return texts(v, R.id.tv_name, R.id.tv_project, R.id.tv_equipment, R.id.tv_alarm_type, R.id.tv_date, R.id.tv_time);
    }

    private static List<String> ids(List<AlarmDetectorList> list) {
        List<String> ids = new ArrayList<>();
        for (AlarmDetectorList a : list) {
            ids.add(a.getID());
        }
        return ids;
    }

    /** A pull-to-refresh on the page's XRefreshView. */
    private static void refresh(View page) {
        ((XRefreshView) page.findViewById(R.id.refreshLayout)).startRefresh();
        // Runs the main-thread work that `startRefresh` queued.
        idle();
    }

    private static TextView dot(TabLayout tabs, int i) {
        // The dot is the tv_dot view inside tab `i`'s custom view.
        return tabs.getTabAt(i).getCustomView().findViewById(R.id.tv_dot);
    }

    /** A tap on the workbench tab {@code i}. */
    private static void selectTab(MainActivity main, int i) {
        // The click goes to the custom view's parent, the tab's own view, so the tab is selected
        // as a tap would select it.
        TabLayout tabs = frag(main, FMHomePage1Fragment.class).getView().findViewById(R.id.tb_view);
        ((View) tabs.getTabAt(i).getCustomView().getParent()).performClick();
        idle();
    }

    private static void clickCell(GridView grid, int position) {
        // `getChildAt(position)` finds the right cell only while the first visible cell is
        // position 0, which holds for this unscrolled 8-cell grid.
        grid.performItemClick(grid.getChildAt(position), position, position);
        idle();
    }

    private static void clickText(Activity a, String text) {
        // The search is depth-first from the window's decor view, takes the first TextView whose
        // text equals `text` exactly, and fails if none is found.
        View v = findText(a.getWindow().getDecorView(), text);
        assertNotNull(text, v);
        v.performClick();
        idle();
    }

    private static View findText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Forgets the screens {@code a} has started so far (e.g. the alarm popup of the first poll). */
    /** The broadcast the push service sends, with the extras given as name/value pairs. */
    private static void push(String action, String... extras) {
        // The action and category are set as the push service sends them. `extras` holds
        // name/value pairs, so an odd length throws.
        Intent intent = new Intent(action).addCategory("com.dalnobex.activity");
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        // Sent through the application, then the idle delivers the broadcast to its receivers.
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        idle();
    }

    private static void drainStarted(Activity a) {
        Intent started;
        do {
            // Started intents are popped until none are left, so the next read sees only later
            // starts.
            started = shadowOf(a).getNextStartedActivity();
        } while (started != null);
    }

    /** The next screen {@code from} started is {@code cls}, given the device {@code id}. */
    private static Intent opened(Activity from, Class<? extends Activity> cls, String id) {
        // Fails unless a screen was started, it is `cls`, and its "ID" extra equals `id`. The
        // intent is returned so callers can check more extras.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        assertEquals(id, intent.getStringExtra("ID"));
        return intent;
    }

    /** An NV21 preview frame showing the QR code of {@code text} on white. */
    private static byte[] frame(String text, int width, int height) throws Exception {
        // A 300×300 QR matrix of the text; the margin is included in its size.
        BitMatrix qr = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        // NV21 needs width×height luma bytes, followed by half as many interleaved chroma bytes:
        // 640×480×3/2 = 460800.
        byte[] nv21 = new byte[width * height * 3 / 2];
        // Luma 255 paints the whole frame white.
        Arrays.fill(nv21, 0, width * height, (byte) 255);
        // Chroma 128 is neutral, so the frame has no colour.
        Arrays.fill(nv21, width * height, nv21.length, (byte) 128);
        // The code is centred: left = (640−300)/2 = 170 and top = (480−300)/2 = 90.
        int left = (width - qr.getWidth()) / 2;
        int top = (height - qr.getHeight()) / 2;
        for (int y = 0; y < qr.getHeight(); y++) {
            for (int x = 0; x < qr.getWidth(); x++) {
                if (qr.get(x, y)) {
                    // Each dark module sets its luma byte to 0, black; the chroma bytes are left
                    // alone.
                    nv21[(top + y) * width + left + x] = 0;
                }
            }
        }
        return nv21;
    }
}
