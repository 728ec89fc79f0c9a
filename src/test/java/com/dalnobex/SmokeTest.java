/*
 * Walks the smoke-detector screens against canned replies for six endpoint paths: project list,
 * device list, device detail, monthly history, alarm log and the remark edit. Tests follow the app
 * from screen to screen with next, so the extras each screen hands on (project cid, device ID,
 * record) are checked along a real path. Lists are read through items and row, which wait for the
 * adapter rather than sleeping; filters are picked through pickFromPopup and remarks sent through
 * submit. The shared StaticDatas.isRefresh flag links the remark screen to the lists: a save
 * raises it, and a list that resumes with it raised reloads from page 1 and clears it.
 */
package com.dalnobex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.andview.refreshview.XRefreshViewFooter;
import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.dalnobex.activity.MainActivity;
import com.dalnobex.activity.R;
import com.dalnobex.activity.SmokeActivity;
import com.dalnobex.activity.SmokeAlarmLogActivity;
import com.dalnobex.activity.SmokeEquipmentActivity;
import com.dalnobex.activity.SmokeEquipmentListActivity;
import com.dalnobex.activity.SmokeHistoricalActivity;
import com.dalnobex.activity.SmokeMonthActivity;
import com.dalnobex.activity.SmokeProjectListActivity;
import com.dalnobex.common.StaticDatas;
import com.dalnobex.view.WheelView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import server.StandInServer;

/** Smoke projects, device list, device detail, monthly history, alarm log, remarks. */
public class SmokeTest extends JobTest {
    private static final String PROJECTS = "/API/v2/SYS/sys_customer_user_get.php";
    private static final String LIST = "/API/v2/SMOKE/smoke_detectorlist_get.php";
    private static final String DETAIL = "/API/v2/SMOKE/smoke_detail_get_by_id.php";
    private static final String MONTH = "/API/v2/SMOKE/smoke_history_get_by_id.php";
    private static final String LOG = "/API/v2/SMOKE/smoke_history_get.php";
    private static final String EDIT = "/API/v2/SMOKE/smoke_history_edit.php";

    /**
     * DEV2 is an online, alarming device at 75% battery in the building project. DEV3 is an
     * offline, faulted device at 15% in the school project; device() fills in the rest by ID.
     */
    private static final String DEV2 = device("SM20240002", "仓库烟感", "1", "ALARM", "75");
    private static final String DEV3 = device("SM20240003", "宿舍烟感", "0", "FAULT", "15");
    /**
     * H1 is an alarm record with no user remark. H3 is an offline record of DEV3 whose user remark
     * is already filled, so its remark box opens prefilled.
     */
    private static final String H1 = history("s2001", "SM20240002", "ALARM", "ALARM", "75", "2024-05-20 09:41:17", "", "烟雾报警");
    private static final String H3 = history("s2003", "SM20240003", "OFFLINE", "FAULT", "15", "2024-05-17 18:22:40", "电池电量低", "离线");

    @Test
    public void fromHomeThroughProjectToDeviceDetail() throws Exception {
        // Sets up the agent account, so the menu's first entry leads to the project list rather
        // than straight to the devices.
        agentAccount();
        ok(PROJECTS, "[{\"CID\":\"1001\",\"C_NAME\":\"示例大厦\",\"SMOKE_TOTAL_NUM\":\"2\",\"SMOKE_ALARM_NUM\":\"1\",\"SMOKE_NORMAL_NUM\":\"1\",\"SMOKE_OFFLINE_NUM\":\"0\"},"
                + "{\"CID\":\"1002\",\"C_NAME\":\"示例学校\",\"SMOKE_TOTAL_NUM\":\"1\",\"SMOKE_ALARM_NUM\":\"0\",\"SMOKE_NORMAL_NUM\":\"0\",\"SMOKE_OFFLINE_NUM\":\"1\"}]", "page", "1");
        ok(LIST, "[" + DEV3 + "]", "cid", "1002", "page", "1");
        ok(DETAIL, DEV3, "id", "SM20240003");
        serve();
        MainActivity main = startApp();

        AdapterView<?> grid = (AdapterView<?>) main.findViewById(R.id.gv_hp_function1);
        // The second item of the home grid opens the smoke menu.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        SmokeActivity menu = next(main, SmokeActivity.class);
        ListView lvMenu = (ListView) menu.findViewById(R.id.lv_menu);
        assertEquals("项目列表", menuLabel(lvMenu, 0));
        lvMenu.performItemClick(null, 0, 0);

        SmokeProjectListActivity projects = next(menu, SmokeProjectListActivity.class);
        RecyclerView rvProjects = (RecyclerView) projects.findViewById(R.id.rv_projectList);
        // The row helper waits for the reply, so the request fields can be read right after it.
        View project = row(rvProjects, 1);
        assertEquals("1", lastRequest(PROJECTS).fields.get("page"));
        assertEquals("15", lastRequest(PROJECTS).fields.get("rows"));
        assertEquals("示例学校", text(project, R.id.tv_project_name));
        // The number column shows SMOKE_TOTAL_NUM and the offline column shows SMOKE_OFFLINE_NUM,
        // both 1 for the school.
        assertEquals("1", text(project, R.id.tv_project_number));
        assertEquals("1", text(project, R.id.tv_project_offline));
        project.performClick();

        SmokeEquipmentListActivity list = next(projects, SmokeEquipmentListActivity.class);
        View dev = row((RecyclerView) list.findViewById(R.id.rv_equipmentList), 0);
        // The chosen project's CID travels to the device list, whose first request asks for every
        // status (全部).
        assertEquals("1002", lastRequest(LIST).fields.get("cid"));
        assertEquals("全部", lastRequest(LIST).fields.get("status"));
        assertEquals("宿舍烟感", text(dev, R.id.tv_equipment_name));
        assertEquals("SM20240003", text(dev, R.id.tv_equipment_mac));
        // POWER "15" is shown with a label and a percent sign.
        assertEquals("剩余电量： 15%", text(dev, R.id.tv_equipment_power));
        dev.performClick();

        final SmokeEquipmentActivity detail = next(list, SmokeEquipmentActivity.class);
        // The detail reply arrives after the screen opens, so the name is polled before any field
        // is read.
        waitUntil(() -> text(detail, R.id.tv_equipmentName).length() > 0);
        assertEquals("SM20240003", lastRequest(DETAIL).fields.get("id"));
        assertEquals("宿舍烟感", text(detail, R.id.tv_equipmentName));
        assertEquals("2024-05-17 18:22:40", text(detail, R.id.tv_equipmentTime));
        assertEquals("教学楼", text(detail, R.id.tv_equipmentpGroup));
        assertEquals("示例学校", text(detail, R.id.tv_equipmentpName));
        assertEquals("SM20240003", text(detail, R.id.tv_equipmentpID));
        // ONLINE "0" shows as 离线, and STATE FAULT shows as 故障 in a non-red text colour.
        assertEquals("离线", text(detail, R.id.tv_equipmentpOline));
        TextView state = (TextView) detail.findViewById(R.id.tv_equipmentpAlarmState);
        assertEquals("故障", state.getText().toString());
        assertEquals(0xfff59409, state.getCurrentTextColor());
        assertEquals(View.GONE, detail.findViewById(R.id.rl_loading).getVisibility());
    }

    @Test
    public void deviceListStateFilterAndSearch() throws Exception {
        // The same path answers three ways depending on request fields: alarm status plus the 仓库
        // search, alarm status alone, and anything else.
        ok(LIST, "[" + DEV2 + "]", "status", "报警", "searchtext", "仓库");
        ok(LIST, "[" + DEV2 + "," + DEV3 + "]", "status", "报警");
        ok(LIST, "[" + DEV3 + "]");
        serve();
        // Without the agent account, the first menu entry opens the device list directly with an
        // empty cid.
        SmokeActivity menu = start(SmokeActivity.class);
        ((ListView) menu.findViewById(R.id.lv_menu)).performItemClick(null, 0, 0);
        SmokeEquipmentListActivity list = next(menu, SmokeEquipmentListActivity.class);
        RecyclerView rv = (RecyclerView) list.findViewById(R.id.rv_equipmentList);
        row(rv, 0);
        assertEquals("", lastRequest(LIST).fields.get("cid"));

        View filter = list.findViewById(R.id.tv_projectName);
        // The popup is opened from the parent of the name view, which is the clickable opener;
        // entry 3 is the 报警 status.
        pickFromPopup((View) filter.getParent(), 3);
        waitUntil(() -> items(rv) == 2);
        assertEquals("报警", text(list, R.id.tv_projectName));
        assertEquals("报警", lastRequest(LIST).fields.get("status"));
        assertEquals("1", lastRequest(LIST).fields.get("page"));
        int sent = server.requests(LIST).size();
        // Picking the status already shown sends no new request, which is checked after 200 ms of
        // idle time.
        pickFromPopup((View) filter.getParent(), 3);
        idleFor(200);
        assertEquals(sent, server.requests(LIST).size());

        ((EditText) list.findViewById(R.id.et_equipment)).setText("仓库");
        waitUntil(() -> items(rv) == 1);
        assertEquals("仓库", lastRequest(LIST).fields.get("searchtext"));
        assertEquals("报警", lastRequest(LIST).fields.get("status"));
        assertEquals("仓库烟感", text(row(rv, 0), R.id.tv_equipment_name));

        // typed fast: only the last text's rows show
        typeFast((EditText) list.findViewById(R.id.et_equipment), "仓", "仓库");
        assertEquals(1, items(rv));

        // another filter keeps the search box's text
        pickFromPopup((View) filter.getParent(), 0);
        waitUntil(() -> "全部".equals(lastRequest(LIST).fields.get("status")));
        assertEquals("仓库", lastRequest(LIST).fields.get("searchtext"));
        // Every request made for a filter or search change asks for page 1, as the first request
        // does.
        for (StandInServer.Request r : server.requests(LIST)) {
            assertEquals("1", r.fields.get("page"));
        }
    }

    @Test
    public void deviceListPagingStopsOnShortPage() throws Exception {
        // Page 1 is a full page of 10 and page 2 a short page of 3. Any later request would get 10
        // "C" devices, so a third request would show up as extra rows.
        ok(LIST, devices(10, "A"), "page", "1");
        ok(LIST, devices(3, "B"), "page", "2");
        ok(LIST, devices(10, "C"));
        serve();
        SmokeEquipmentListActivity list = start(SmokeEquipmentListActivity.class);
        final RecyclerView rv = (RecyclerView) list.findViewById(R.id.rv_equipmentList);
        waitUntil(() -> items(rv) == 10);
        // Scrolling to the last row triggers load-more for page 2.
        rv.scrollToPosition(9);
        waitUntil(() -> items(rv) == 13);
        assertEquals("2", lastRequest(LIST).fields.get("page"));
        rv.scrollToPosition(12);
        // Gives any load-more started after the short page time to reach the server and return
        // before the requests are counted.
        idleFor(300);
        Thread.sleep(200);
        idle();
        assertEquals(2, server.requests(LIST).size());
        assertEquals(13, items(rv));
        XRefreshViewFooter footer = (XRefreshViewFooter) ((BaseRecyclerAdapter<?>) rv.getAdapter()).getCustomLoadMoreView();
        // The footer switches to its no-more-data text once a short page has been loaded.
        assertEquals("没有更多数据", footer.getText().toString());
    }

    @Test
    public void failedLoadMoreAsksForTheSamePageAgain() throws Exception {
        // Only page 1 has a reply, so the page 2 request fails.
        ok(LIST, devices(10, "A"), "page", "1");
        serve();
        SmokeEquipmentListActivity list = start(SmokeEquipmentListActivity.class);
        final RecyclerView rv = (RecyclerView) list.findViewById(R.id.rv_equipmentList);
        waitUntil(() -> items(rv) == 10);
        rv.scrollToPosition(9);
        waitUntil(() -> server.requests(LIST).size() == 2);
        // After the failure the loading view hides; scrolling to the top and back down must ask
        // for page 2 again rather than moving on to page 3.
        waitUntil(() -> list.findViewById(R.id.rl_loading).getVisibility() == View.GONE);
        rv.scrollToPosition(0);
        idle();
        rv.scrollToPosition(9);
        waitUntil(() -> server.requests(LIST).size() == 3);
        assertEquals("2", lastRequest(LIST).fields.get("page"));
    }

    @Test
    public void failedRepliesHideLoadingAndDetailMenuWaits() throws Exception {
        // The device list has no reply registered and the detail gets a 201, yet both screens must
        // still hide their loading views.
        on(DETAIL, "{\"code\":201,\"msg\":\"设备不存在\"}");
        serve();
        final SmokeEquipmentListActivity list = start(SmokeEquipmentListActivity.class);
        waitForRequest(LIST);
        waitUntil(() -> list.findViewById(R.id.rl_loading).getVisibility() == View.GONE);
        assertEquals(0, items((RecyclerView) list.findViewById(R.id.rv_equipmentList)));

        final SmokeEquipmentActivity detail = start(SmokeEquipmentActivity.class, detailIntent("SM29999999"));
        waitForRequest(DETAIL);
        waitUntil(() -> detail.findViewById(R.id.rl_loading).getVisibility() == View.GONE);
        assertEquals("", text(detail, R.id.tv_equipmentName));
        ((ListView) detail.findViewById(R.id.lv_equipment)).performItemClick(null, 0, 0);
        idle();
        assertEquals("请等待数据刷新完成", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void monthHistoryRowsAndMonthSwitch() throws Exception {
        ok(DETAIL, DEV2, "id", "SM20240002");
        ok(MONTH, "[" + H3 + "]", "yearmonth", "202403");
        ok(MONTH, "[" + H1 + "," + H3 + "]");
        serve();
        final SmokeEquipmentActivity detail = start(SmokeEquipmentActivity.class, detailIntent("SM20240002"));
        // Waits for the detail reply, since the month screen is opened with the loaded record's
        // fields.
        waitUntil(() -> text(detail, R.id.tv_equipmentName).length() > 0);
        assertEquals("在线", text(detail, R.id.tv_equipmentpOline));
        assertEquals("报警", text(detail, R.id.tv_equipmentpAlarmState));
        // STATE ALARM shows as 报警 in red.
        assertEquals(Color.RED, ((TextView) detail.findViewById(R.id.tv_equipmentpAlarmState)).getCurrentTextColor());
        ((ListView) detail.findViewById(R.id.lv_equipment)).performItemClick(null, 0, 0);

        SmokeMonthActivity month = next(detail, SmokeMonthActivity.class);
        final ListView lv = (ListView) month.findViewById(R.id.lv_list);
        // The two records for the current month come from the fallback reply.
        waitUntil(() -> lv.getAdapter() != null && lv.getAdapter().getCount() == 2);
        Map<String, String> sent = lastRequest(MONTH).fields;
        assertEquals("SM20240002", sent.get("id"));
        assertEquals("ALARM", sent.get("type"));
        assertEquals("1", sent.get("page"));
        // The month history asks for one page of 200 records for the device, newest first.
        assertEquals("200", sent.get("rows"));
        assertEquals("desc", sent.get("sort"));
        assertTrue(sent.get("yearmonth").matches("\\d{6}"));
        // The sent yearmonth is the shown label without its hyphen; for example, 2024-05 is sent
        // as 202405.
        assertEquals(sent.get("yearmonth"), text(month, R.id.tv_yearmonth).replace("-", ""));
        View first = lv.getAdapter().getView(0, null, lv);
        assertEquals("报警", text(first, R.id.tv_state));
        assertEquals("75%", text(first, R.id.tv_power));
        // UPDATATIME_1 is split at the space into the date column and the time column.
        assertEquals("2024-05-20", text(first, R.id.tv_date));
        assertEquals("09:41:17", text(first, R.id.tv_time));
        assertEquals("烟雾报警", text(first, R.id.tv_data));

        month.findViewById(R.id.tv_yearmonth).performClick();
        idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((WheelView) dialog.findViewById(R.id.year)).setCurrentItem(2024 - 1990);
        ((WheelView) dialog.findViewById(R.id.month)).setCurrentItem(2);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The 202403 reply holds only H3, so a single row shows the new month was both requested
        // and displayed.
        waitUntil(() -> lv.getAdapter().getCount() == 1);
        assertEquals("202403", lastRequest(MONTH).fields.get("yearmonth"));
        assertEquals("SM20240002", lastRequest(MONTH).fields.get("id"));
        assertEquals("2024-03", text(month, R.id.tv_yearmonth));
        assertEquals("故障", text(lv.getAdapter().getView(0, null, lv), R.id.tv_state));
    }

    @Test
    public void monthHistoryTypeFilters() throws Exception {
        // Type OFFLINE gets H3 alone, and any other type gets both records.
        ok(MONTH, "[" + H3 + "]", "type", "OFFLINE");
        ok(MONTH, "[" + H1 + "," + H3 + "]");
        serve();
        // Opened straight from its Intent, carrying the extras the detail screen would pass.
        SmokeMonthActivity month = start(SmokeMonthActivity.class, monthIntent());
        final ListView lv = (ListView) month.findViewById(R.id.lv_list);
        waitUntil(() -> lv.getAdapter() != null && lv.getAdapter().getCount() == 2);

        month.findViewById(R.id.rb_offline).performClick();
        waitUntil(() -> lv.getAdapter().getCount() == 1);
        assertEquals("OFFLINE", lastRequest(MONTH).fields.get("type"));

        // The state dropdown's opener is the parent of the tv_state label; entry 0 is 全部历史, which
        // sends an empty type.
        View state = (View) month.findViewById(R.id.tv_state).getParent();
        pickFromPopup(state, 0);
        waitUntil(() -> lv.getAdapter().getCount() == 2);
        assertEquals("", lastRequest(MONTH).fields.get("type"));
        assertEquals("全部历史", text(month, R.id.tv_state));
        // Picking 全部历史 again while it is already chosen sends nothing.
        int sent = server.requests(MONTH).size();
        pickFromPopup(state, 0);
        idleFor(200);
        assertEquals(sent, server.requests(MONTH).size());
    }

    @Test
    public void alarmLogFromMenuFilterAndSearchFromPageOne() throws Exception {
        ok(LOG, "[" + H1 + "]", "SearchText", "仓库");
        ok(LOG, "[" + H3 + "]", "state", "LP");
        ok(LOG, "[" + H1 + "," + H3 + "]", "type", "OFFLINE");
        // Page 1 is a full page of 12, the size the log asks for, so scrolling to its end requests
        // page 2.
        ok(LOG, histories(12), "page", "1");
        ok(LOG, "[" + H1 + "," + H3 + "]", "page", "2");
        serve();
        SmokeActivity menu = start(SmokeActivity.class);
        ListView lvMenu = (ListView) menu.findViewById(R.id.lv_menu);
        assertEquals("报警日志", menuLabel(lvMenu, 1));
        lvMenu.performItemClick(null, 1, 1);
        SmokeAlarmLogActivity log = next(menu, SmokeAlarmLogActivity.class);
        final RecyclerView rv = (RecyclerView) log.findViewById(R.id.rv_alarmlog);
        // The first request carries empty state, type and search filters, plus the current month
        // as six digits.
        waitUntil(() -> items(rv) == 12);
        Map<String, String> first = lastRequest(LOG).fields;
        assertEquals("12", first.get("rows"));
        assertEquals("", first.get("state"));
        assertEquals("", first.get("type"));
        assertEquals("", first.get("SearchText"));
        assertTrue(first.get("yearmonth").matches("\\d{6}"));
        rv.scrollToPosition(11);
        waitUntil(() -> items(rv) == 14);
        assertEquals("2", lastRequest(LOG).fields.get("page"));
        View h3 = row(rv, 13);
        // The record's TYPE OFFLINE is shown as 离线 followed by the row's arrow.
        assertEquals("离线>", text(h3, R.id.tv_salarmelog));
        assertEquals("示例学校", text(h3, R.id.tv_salarmelog_ePosition));
        assertEquals("故障", text(h3, R.id.tv_salarmelog_aState));
        assertEquals("15%", text(h3, R.id.tv_salarmelog_electricity));
        assertEquals("2024-05-17 18:22:40", text(h3, R.id.tv_salarmelog_aTime));

        // another month starts again from page 1
        log.dateAction(null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((WheelView) dialog.findViewById(R.id.year)).setCurrentItem(2024 - 1990);
        ((WheelView) dialog.findViewById(R.id.month)).setCurrentItem(2);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitUntil(() -> "202403".equals(lastRequest(LOG).fields.get("yearmonth")) && items(rv) > 0);
        assertEquals("1", lastRequest(LOG).fields.get("page"));

        // back from a saved remark: the list reloads from page 1
        int sent = server.requests(LOG).size();
        // Acts like a return from a saved remark: resume clears the list at once and reloads from
        // page 1.
        StaticDatas.isRefresh = true;
        resume(log);
        assertEquals(0, items(rv));
        waitUntil(() -> items(rv) == 12);
        // Checks the first request sent after resume, at index sent, rather than any later page.
        assertEquals("1", server.requests(LOG).get(sent).fields.get("page"));

        ((EditText) log.findViewById(R.id.et_alarmlog)).setText("仓库");
        waitUntil(() -> items(rv) == 1);
        assertEquals("1", lastRequest(LOG).fields.get("page"));
        assertEquals("仓库", lastRequest(LOG).fields.get("SearchText"));
        assertEquals("SM20240002", text(row(rv, 0), R.id.tv_salarmelog_id));
        typeFast((EditText) log.findViewById(R.id.et_alarmlog), "仓", "仓库");
        assertEquals(1, items(rv));

        // Entry 4 of the state dropdown is 低电, which is sent as state LP.
        pickFromPopup((View) log.findViewById(R.id.tv_alarmlogName).getParent(), 4);
        waitUntil(() -> items(rv) == 1 && "LP".equals(lastRequest(LOG).fields.get("state")));
        assertEquals("1", lastRequest(LOG).fields.get("page"));
        assertEquals("低电", text(log, R.id.tv_alarmlogName));

        // The history-type dropdown keeps the state filter already chosen.
        pickFromPopup((View) log.findViewById(R.id.tv_state).getParent(), 2);
        waitUntil(() -> "OFFLINE".equals(lastRequest(LOG).fields.get("type")) && items(rv) == 1);
        assertEquals("LP", lastRequest(LOG).fields.get("state"));
        assertEquals("离线历史", text(log, R.id.tv_state));
    }

    @Test
    public void alarmLogLoadsMoreAfterAShortFirstPage() throws Exception {
        // The first load, with no search, gets the single-record fallback, which is a short page;
        // searching 仓库 then gets a full page of 12.
        ok(LOG, histories(12), "SearchText", "仓库", "page", "1");
        ok(LOG, "[" + H3 + "]", "page", "2");
        ok(LOG, "[" + H1 + "]");
        serve();
        SmokeAlarmLogActivity log = start(SmokeAlarmLogActivity.class);
        final RecyclerView rv = (RecyclerView) log.findViewById(R.id.rv_alarmlog);
        waitUntil(() -> items(rv) == 1);
        ((EditText) log.findViewById(R.id.et_alarmlog)).setText("仓库");
        waitUntil(() -> items(rv) == 12);
        // An earlier short result must not stop load-more once a full page has been loaded.
        rv.scrollToPosition(11);
        waitUntil(() -> items(rv) == 13);
        assertEquals("2", lastRequest(LOG).fields.get("page"));
    }

    @Test
    public void remarkFromMonthHistoryFinishesAndReloadsTheList() throws Exception {
        ok(MONTH, "[" + H1 + "]");
        // The edit endpoint answers success with a null data payload.
        ok(EDIT, "null");
        serve();
        // Built through a controller so that the month screen can be paused and resumed after the
        // remark screen finishes.
        ActivityController<SmokeMonthActivity> controller = Robolectric.buildActivity(SmokeMonthActivity.class, monthIntent()).setup();
        SmokeMonthActivity month = controller.get();
        final ListView lv = (ListView) month.findViewById(R.id.lv_list);
        waitUntil(() -> lv.getAdapter() != null && lv.getAdapter().getCount() == 1);
        lv.performItemClick(null, 0, 0);

        final SmokeHistoricalActivity record = next(month, SmokeHistoricalActivity.class);
        assertEquals("记录时间: 2024-05-20 09:41:17", text(record, R.id.tv_alarm_time));
        assertEquals("记录类型： 报警", text(record, R.id.tv_alarm_state));
        assertEquals("烟雾报警", text(record, R.id.tv_alarm_content));
        // H1 has an empty user remark, so the box starts empty.
        assertEquals("", text(record, R.id.et_alarm_information));
        ((EditText) record.findViewById(R.id.et_alarm_information)).setText("已到现场处理");
        submit(record);
        waitUntil(record::isFinishing);
        Map<String, String> sent = lastRequest(EDIT).fields;
        assertEquals("s2001", sent.get("key"));
        // The sent key and yearmonth come from the record's KEY and YEARMONTH fields.
        assertEquals("202405", sent.get("yearmonth"));
        assertEquals("已到现场处理", sent.get("user_remark"));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(StaticDatas.isRefresh);

        int before = server.requests(MONTH).size();
        // Resuming with isRefresh raised clears the adapter at once, sends one new request and
        // lowers the flag.
        controller.pause().resume();
        assertEquals(0, lv.getAdapter().getCount());
        waitUntil(() -> server.requests(MONTH).size() == before + 1);
        assertFalse(StaticDatas.isRefresh);
        waitUntil(() -> lv.getAdapter().getCount() == 1);
    }

    @Test
    public void remarkRefusedStaysAndEmptyRemarkIsNotSent() throws Exception {
        ok(LOG, "[" + H3 + "]");
        on(EDIT, "{\"code\":201,\"msg\":\"记录不存在\"}");
        serve();
        SmokeAlarmLogActivity log = start(SmokeAlarmLogActivity.class);
        row((RecyclerView) log.findViewById(R.id.rv_alarmlog), 0).performClick();
        final SmokeHistoricalActivity record = next(log, SmokeHistoricalActivity.class);
        assertEquals("记录类型： 离线", text(record, R.id.tv_alarm_state));
        EditText remark = (EditText) record.findViewById(R.id.et_alarm_information);
        // H3's user remark prefills the box.
        assertEquals("电池电量低", remark.getText().toString());

        // An empty remark is refused locally with a toast and never sent.
        remark.setText("");
        submit(record);
        assertEquals("请填写备注信息", ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests(EDIT).isEmpty());

        remark.setText("更换电池");
        submit(record);
        // The 201 refusal shows a toast and leaves both the screen open and the refresh flag down.
        waitUntil(() -> "修改失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("更换电池", lastRequest(EDIT).fields.get("user_remark"));
        assertEquals("s2003", lastRequest(EDIT).fields.get("key"));
        assertFalse(record.isFinishing());
        assertFalse(StaticDatas.isRefresh);
    }

    // ---- helpers ----

    private static String device(String id, String name, String online, String state, String power) {
        // The school ID SM20240003 gets the school's time, CID, name and group, and every other ID
        // gets the building's.
        boolean school = id.equals("SM20240003");
        return "{\"ID\":\"" + id + "\",\"NAME\":\"" + name + "\",\"ONLINE\":\"" + online + "\",\"STATE\":\"" + state
                + "\",\"POWER\":\"" + power + "\",\"UPDATATIME\":\"" + (school ? "2024-05-17 18:22:40" : "2024-05-20 09:41:17")
                + "\",\"CID\":\"" + (school ? "1002" : "1001") + "\",\"C_NAME\":\"" + (school ? "示例学校" : "示例大厦")
                + "\",\"G_NAME\":\"" + (school ? "教学楼" : "一层配电间") + "\"}";
    }

    private static String devices(int n, String prefix) {
        StringBuilder sb = new StringBuilder("[");
        for (int i = 0; i < n; i++) {
            // IDs are "SM" + prefix + index, so devices(10, "A") gives SMA0 to SMA9, all online
            // and NORMAL at 80%.
            sb.append(i > 0 ? "," : "").append(device("SM" + prefix + i, "烟感" + prefix + i, "1", "NORMAL", "80"));
        }
        return sb.append("]").toString();
    }

    private static String history(String key, String id, String type, String state, String power, String time,
                                  String userRemark, String alarmRemark) {
        // Uses the same school-or-building split as device; YEARMONTH is always 202405, and the
        // remark edit sends that value back.
        boolean school = id.equals("SM20240003");
        return "{\"KEY\":\"" + key + "\",\"ID\":\"" + id + "\",\"NAME\":\"" + (school ? "宿舍烟感" : "仓库烟感")
                + "\",\"TYPE\":\"" + type + "\",\"STATE\":\"" + state + "\",\"POWER\":\"" + power
                + "\",\"UPDATATIME_1\":\"" + time + "\",\"YEARMONTH\":\"202405\",\"USER_REMARK\":\"" + userRemark
                + "\",\"ALARM_REMARK\":\"" + alarmRemark + "\",\"C_NAME\":\"" + (school ? "示例学校" : "示例大厦") + "\"}";
    }

    private static String histories(int n) {
        StringBuilder sb = new StringBuilder("[");
        for (int i = 0; i < n; i++) {
            // Builds n records of the same alarming device with keys k0 upward, to fill a page.
            sb.append(i > 0 ? "," : "").append(history("k" + i, "SM20240002", "ALARM", "ALARM", "75", "2024-05-20 09:41:17", "", "烟雾报警"));
        }
        return sb.append("]").toString();
    }

    /** As the device list opens the detail screen. */
    private static Intent detailIntent(String id) {
        return new Intent(RuntimeEnvironment.getApplication(), SmokeEquipmentActivity.class).putExtra("ID", id);
    }

    /** As the detail screen opens the month history (the loaded record's ID and CID). */
    private static Intent monthIntent() {
        return new Intent(RuntimeEnvironment.getApplication(), SmokeMonthActivity.class)
                .putExtra("ID", "SM20240002").putExtra("CID", "1001");
    }

    private static String menuLabel(ListView lv, int position) {
        // Builds the menu row from the adapter directly, so it can be read without laying the list
        // out.
        View v = lv.getAdapter().getView(position, null, lv);
        return ((TextView) v.findViewById(R.id.tv_commonName)).getText().toString();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Data rows of a list (the footer row not counted). */
    private static int items(RecyclerView rv) {
        return ((BaseRecyclerAdapter<?>) rv.getAdapter()).getAdapterItemCount();
    }

    /** The laid-out row view at {@code position}, once the list has it. */
    private static View row(final RecyclerView rv, final int position) throws Exception {
        // Waits for the adapter to hold the row before scrolling, then waits for the holder, which
        // exists only once the row is laid out.
        waitUntil(() -> items(rv) > position);
        rv.scrollToPosition(position);
        waitUntil(() -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Clicks the screen's dropdown opener and picks entry {@code position} of the popup. */
    private static void pickFromPopup(View opener, int position) {
        opener.performClick();
        idle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView lv = (ListView) popup.getContentView().findViewById(R.id.lv_pwproject);
        // Passes the built row view and its position, as a tap on that entry would.
        lv.performItemClick(lv.getAdapter().getView(position, null, lv), position, position);
        idle();
    }

    /** Clicks 提交, the button right after the remark box. */
    private static void submit(Activity record) {
        View remark = record.findViewById(R.id.et_alarm_information);
        ViewGroup box = (ViewGroup) remark.getParent();
        box.getChildAt(box.indexOfChild(remark) + 1).performClick();
        // Idles so that the toast from a local refusal is already shown when the caller asserts.
        idle();
    }
}
