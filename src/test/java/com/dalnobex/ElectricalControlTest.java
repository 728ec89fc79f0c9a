/*
 * Robolectric tests that drive the electrical-device screens against a local HTTP stub:
 * smart-breaker switching, threshold editing, loop alarm values, history lists with remarks, and
 * the history-curve charts. Each test first registers replies with ok() or on(). It then calls
 * serve(), usually through detail(), which also sets the token and opens the device detail screen.
 * From there it follows started intents screen by screen and asserts on the form fields of the
 * requests the server received. Some checks depend on the static flags in StaticDatas, such as
 * isRefresh, which a save sets and a later resume reads and clears. The tall qualifier in @Config
 * keeps long lists laid out, because rows() only reads children that are actually laid out.
 */
package com.dalnobex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalnobex.activity.LoopItemAlarmvalue1Activity;
import com.dalnobex.activity.LoopItemAlarmvalueActivity;
import com.dalnobex.activity.MainActivity;
import com.dalnobex.activity.R;
import com.dalnobex.activity.RealtimeLoopState1Activity;
import com.dalnobex.activity.RealtimeLoopStateActivity;
import com.dalnobex.activity.UpdateLoopAlarm1Activity;
import com.dalnobex.activity.UpdateLoopAlarm2Activity;
import com.dalnobex.activity.UpdateLoopAlarm3Activity;
import com.dalnobex.activity.WisdomElectricityActivity;
import com.dalnobex.activity.ZHYDAlarmHistoricalActivity;
import com.dalnobex.activity.ZHYDEquipmentActivity;
import com.dalnobex.activity.ZHYDEquipmentListActivity;
import com.dalnobex.activity.ZHYDHRAllActivity;
import com.dalnobex.activity.ZHYDHRMonthActivity;
import com.dalnobex.activity.ZHYDHistoricalCurve2Activity;
import com.dalnobex.activity.ZHYDHistoricalCurveActivity;
import com.dalnobex.common.StaticDatas;
import com.dalnobex.view.WheelView;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Smart-breaker switches, A5/E9 and T30 thresholds, loop alarm values, device history
 * by month and all, remarks on history records, and the two history-curve screens.
 */
@Config(qualifiers = "w360dp-h1600dp")
public class ElectricalControlTest extends JobTest {

    /**
     * Device detail endpoint. Each detail screen fetches it on open with the extras id and type.
     */
    private static final String DETAIL = "/API/v2/ZHYD/zhyd_detector_get_by_id.php";
    /**
     * Command endpoint shared by switch toggles and threshold saves. Its cmdver field picks the
     * action and json carries the target NNO and values.
     */
    private static final String MD_D3 = "/API/v2/ZHYD/zhyd_ctrl_md_d3.php";
    /**
     * Password check that the password prompt calls after a failed send, with fields pw and token.
     */
    private static final String CHECK_PW = "/API/v2/SYS/sys_check_password.php";
    /**
     * Loop list endpoint that the loop alarm screen loads on open, keyed by device id.
     */
    private static final String GETLOOP = "/API/v2/ZHYD/zhyd_bt_getloop.php";
    /**
     * Endpoint that receives the whole edited loop list as one JSON array in the json field.
     */
    private static final String EDIT_DP = "/API/v2/ZHYD/zhyd_ctrl_bt_edit_dp.php";
    /**
     * History endpoint. Month and all-history requests differ only in yearmonth, page and rows.
     */
    private static final String HISTORY = "/API/v2/ZHYD/zhyd_history_get_by_id.php";
    /**
     * Remark save for one history record, addressed by key, yearmonth and equipment_type.
     */
    private static final String HISTORY_EDIT = "/API/v2/ZHYD/zhyd_history_edit.php";

    /**
     * Full path from the launcher grid through the module menu and the ZHKK tab of the device
     * list, down to switch 01's tiles and its toggle command.
     */
    @Test
    public void zhkkSwitchOpensFromLauncher() throws Exception {
        agentAccount();
        // The list answers the ZHKK type with the one breaker; the next, unfiltered reply gives
        // every other list request an empty array.
        ok("/API/v2/ZHYD/zhyd_detectorlist_get.php", "[" + zhkk() + "]", "type", "ZHKK");
        ok("/API/v2/ZHYD/zhyd_detectorlist_get.php", "[]");
        ok(DETAIL, zhkk(), "id", "ZK1");
        ok(MD_D3, "\"指令已下发\"");
        serve();
        MainActivity main = startApp();
        // Polls for the function grid to exist before clicking its first cell.
        waitUntil(() -> main.findViewById(R.id.gv_hp_function1) != null);
        itemClick((AdapterView<?>) main.findViewById(R.id.gv_hp_function1), 0);
        WisdomElectricityActivity module = next(main, WisdomElectricityActivity.class);
        itemClick((AdapterView<?>) module.findViewById(R.id.lv_menu), 1);
        ZHYDEquipmentListActivity list = next(module, ZHYDEquipmentListActivity.class);
        click(list, R.id.rb_zhkk);
        final RecyclerView devices = (RecyclerView) list.findViewById(R.id.rv_equipmentList);
        // The list fills after its reply arrives. idleFor inside the poll runs posted work, and
        // checking for ZK1 keeps the test from tapping a row of an earlier or empty load.
        waitUntil(() -> { idleFor(50); return devices.getChildCount() > 0 && rowText(devices.getChildAt(0)).contains("ZK1"); });
        devices.getChildAt(0).performClick();
        ZHYDEquipmentActivity detail = next(list, ZHYDEquipmentActivity.class);
        loaded(detail, R.id.rl_loading);
        assertEquals("ZHKK", lastRequest(DETAIL).fields.get("type"));

        // Switch 01 is on in OTHER, so the state reads 已通 and the button offers 分闸. Tile values
        // join the record's colon parts with "/": ELLE 3:30 shows 3/30mA. VOLT current:low:high,
        // 221:176:264, is reordered to 176/221/264V.
        RealtimeLoopState1Activity loop = openMenu(detail, 0, RealtimeLoopState1Activity.class);
        assertEquals("照明回路", text(loop, R.id.tv_name));
        assertEquals("已通", text(loop, R.id.tv_state));
        assertEquals("分闸", text(loop, R.id.tv_openclose));
        List<String> tiles = rows((AdapterView<?>) loop.findViewById(R.id.gv_realtimeLoopState));
        assertEquals(6, tiles.size());
        assertTrue(tiles.get(0), tiles.get(0).contains("01开关漏电") && tiles.get(0).contains("3/30mA"));
        assertTrue(tiles.get(1), tiles.get(1).contains("01开关电流") && tiles.get(1).contains("4.5/20A"));
        assertTrue(tiles.get(3), tiles.get(3).contains("01开关电压") && tiles.get(3).contains("176/221/264V"));
        assertTrue(tiles.get(5), tiles.get(5).contains("01开关电量") && tiles.get(5).contains("35.6kWh"));

        // Confirming a toggle of the on switch 01 sends cmdver a2. The next test shows the off
        // switch 02 sending a1.
        click(loop, R.id.tv_openclose);
        dialogClick(R.id.btn_dialog_positive);
        waitForRequest(MD_D3);
        Map<String, String> f = fields(MD_D3);
        assertEquals("ZK1", f.get("id"));
        assertEquals("a2", f.get("cmdver"));
        assertEquals("{\"NNO\":\"01\"}", f.get("json"));
        assertEquals("tk-agent", f.get("token"));
    }

    /**
     * Switch 02 is off in zhkk(): after picking it, the screen shows its own name, the 已断 state
     * and 合闸, and its leakage tile shows 0/30mA.
     */
    @Test
    public void pickedOffSwitchShowsItsTilesAndClosesOnConfirmOnly() throws Exception {
        ok(DETAIL, zhkk(), "id", "ZK1");
        ok(MD_D3, "\"指令已下发\"");
        RealtimeLoopState1Activity loop = openMenu(detail("ZK1", "ZHKK"), 0, RealtimeLoopState1Activity.class);
        pick(loop, 1);
        assertEquals("02开关", text(loop, R.id.tv_kgtype));
        assertEquals("插座回路", text(loop, R.id.tv_name));
        assertEquals("已断", text(loop, R.id.tv_state));
        assertEquals("合闸", text(loop, R.id.tv_openclose));
        List<String> tiles = rows((AdapterView<?>) loop.findViewById(R.id.gv_realtimeLoopState));
        assertTrue(tiles.toString(), tiles.get(0).contains("02开关漏电") && tiles.get(0).contains("0/30mA"));

        click(loop, R.id.tv_openclose);
        // The negative button must close the dialog without a request. settle() gives a stray send
        // time to reach the server before the empty check.
        assertTrue(text(ShadowDialog.getLatestDialog(), R.id.tv_dialog_message).contains("合闸"));
        dialogClick(R.id.btn_dialog_negative);
        settle();
        assertTrue(server.requests(MD_D3).isEmpty());

        click(loop, R.id.tv_openclose);
        dialogClick(R.id.btn_dialog_positive);
        waitForRequest(MD_D3);
        assertEquals("a1", fields(MD_D3).get("cmdver"));
        assertEquals("{\"NNO\":\"02\"}", fields(MD_D3).get("json"));
    }

    /**
     * A5 thresholds come from RESERVED_SET_2: PWRL 0 and PWRH 8800 give 0-8800(W), CURH 40 gives
     * 40(A), TMPH 85 gives 85(℃).
     */
    @Test
    public void a5PowerLimitSavedAndDeviceFetchedAgain() throws Exception {
        ok(DETAIL, a5("A5"), "id", "DQ3");
        ok(MD_D3, "\"指令已下发\"");
        ActivityController<UpdateLoopAlarm1Activity> c = alarm1(detail("DQ3", "DQHZ"));
        UpdateLoopAlarm1Activity alarm1 = c.get();
        assertEquals("0-8800(W)", text(alarm1, R.id.tv_glValue));
        assertEquals("40(A)", text(alarm1, R.id.tv_dlValue));
        assertEquals("85(℃)", text(alarm1, R.id.tv_wdValue));

        // Tag "0" is the power-limit row. Its edit screen is prefilled with H 8800 and L 0.
        LoopItemAlarmvalueActivity item = thresholdItem(alarm1, "0", LoopItemAlarmvalueActivity.class);
        assertEquals("功率限额", text(item, R.id.tv_title));
        assertEquals("8800", text(item, R.id.et_topValue));
        assertEquals("0", text(item, R.id.et_bottomValue));
        edit(item, R.id.et_topValue, "9000");
        edit(item, R.id.et_bottomValue, "100");
        clickText(item, "保存");
        waitUntil(item::isFinishing);
        assertEquals("DQ3", fields(MD_D3).get("id"));
        assertEquals("c6", fields(MD_D3).get("cmdver"));
        // The typed values go out as JSON numbers, not strings, under NNO 01. The A5 record has a
        // single loop 01.
        assertEquals("{\"NNO\":\"01\",\"H\":9000,\"L\":100}", fields(MD_D3).get("json"));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(item.isFinishing());
        // A successful save sets isRefresh. The pause and resume below make the kept alarm1
        // controller fetch the detail again and clear the flag.
        assertTrue(StaticDatas.isRefresh);

        // The request count is read before resuming, so the wait only passes on a new detail
        // fetch.
        int before = server.requests(DETAIL).size();
        c.pause().resume();
        waitUntil(() -> server.requests(DETAIL).size() > before);
        assertEquals("DQ3", fields(DETAIL).get("id"));
        assertEquals("DQHZ", fields(DETAIL).get("type"));
        assertFalse(StaticDatas.isRefresh);
    }

    /**
     * Each table row holds the tag, the title, the cmdver and the expected json. Saving unedited
     * sends the prefilled values, for example LKIH 300 with L 0 for leakage and VOLH 264 with VOLL
     * 176 for voltage.
     */
    @Test
    public void e9ThresholdItemsSendTheirCmdverAndValues() throws Exception {
        ok(DETAIL, a5("E9/A3"), "id", "DQ3");
        ok(MD_D3, "\"指令已下发\"");
        UpdateLoopAlarm1Activity alarm1 = alarm1(detail("DQ3", "DQHZ")).get();
        String[][] expected = {
                {"1", "电压限额", "c7", "{\"NNO\":\"01\",\"H\":264,\"L\":176}"},
                {"2", "电流限额", "c8", "{\"NNO\":\"01\",\"H\":40,\"L\":0}"},
                {"3", "漏电流限额", "c9", "{\"NNO\":\"01\",\"H\":300,\"L\":0}"},
                {"4", "温度限额", "ca", "{\"NNO\":\"01\",\"H\":85,\"L\":0}"}};
        // Each pass opens one row, saves it and waits for the edit screen to finish. The count
        // check proves exactly one more command per save.
        for (int i = 0; i < expected.length; i++) {
            LoopItemAlarmvalueActivity item = thresholdItem(alarm1, expected[i][0], LoopItemAlarmvalueActivity.class);
            assertEquals(expected[i][1], text(item, R.id.tv_title));
            clickText(item, "保存");
            waitUntil(item::isFinishing);
            assertEquals(i + 1, server.requests(MD_D3).size());
            assertEquals(expected[i][2], fields(MD_D3).get("cmdver"));
            assertEquals(expected[i][3], fields(MD_D3).get("json"));
        }
    }

    /**
     * Covers three outcomes of a threshold save: a coded refusal, a send with no reply, and the
     * password prompt's three cases.
     */
    @Test
    public void thresholdRefusalAndPasswordCheck() throws Exception {
        ok(DETAIL, a5("A5"), "id", "DQ3");
        // Only json H 1 L 0 gets the code 201 refusal. Any other value has no reply registered
        // here, which the test treats as an HTTP error.
        on(MD_D3, "{\"code\":201,\"msg\":\"参数错误\"}", "json", "{\"NNO\":\"01\",\"H\":1,\"L\":0}");
        // The password check succeeds only for 123456. Every other pw gets code 201.
        on(CHECK_PW, "{\"code\":200,\"msg\":\"密码验证成功\"}", "pw", "123456");
        on(CHECK_PW, "{\"code\":201,\"msg\":\"密码错误\"}");
        UpdateLoopAlarm1Activity alarm1 = alarm1(detail("DQ3", "DQHZ")).get();
        LoopItemAlarmvalueActivity item = thresholdItem(alarm1, "0", LoopItemAlarmvalueActivity.class);

        edit(item, R.id.et_topValue, "1");
        clickText(item, "保存");
        // A coded refusal shows its toast and keeps the edit screen open, with no password prompt.
        toast("修改失败");
        assertFalse(item.isFinishing());

        // the server answers no reply at all (an HTTP error): the password is asked for
        edit(item, R.id.et_topValue, "9000");
        clickText(item, "保存");
        Dialog pw = passwordDialog();
        // A one-character entry is refused on the device with a toast and sends no check, as the
        // empty request list after settle() proves.
        passwordTry(pw, "1");
        assertEquals("请输入用户密码", ShadowToast.getTextOfLatestToast());
        settle();
        assertTrue(server.requests(CHECK_PW).isEmpty());
        // A wrong password shows the failure toast and leaves the prompt open for another try.
        passwordTry(pw, "654321");
        toast("密码验证失败,请确认密码是否错误!");
        assertTrue(pw.isShowing());
        // The right password closes the prompt. The check carries both the typed pw and the
        // session token.
        passwordTry(pw, "123456");
        waitUntil(() -> !pw.isShowing());
        assertEquals("123456", fields(CHECK_PW).get("pw"));
        assertEquals("tk-agent", fields(CHECK_PW).get("token"));
        assertEquals("密码验证成功!", ShadowToast.getTextOfLatestToast());
    }

    /**
     * A T30 breaker's thresholds live per switch. Picking entry 2 selects switch 03, whose sw()
     * values give 0-5000 (W), 25 (A) and 75 (℃), in a format with a space before the unit.
     */
    @Test
    public void t30SwitchThresholdSavedForThePickedSwitch() throws Exception {
        ok(DETAIL, zhkk(), "id", "ZK1");
        ok(MD_D3, "\"指令已下发\"");
        RealtimeLoopState1Activity loop = openMenu(detail("ZK1", "ZHKK"), 0, RealtimeLoopState1Activity.class);
        pick(loop, 2);
        clickText(loop, "告警值配置");
        UpdateLoopAlarm2Activity alarm2 = next(loop, UpdateLoopAlarm2Activity.class);
        assertEquals("03开关", text(alarm2, R.id.tv_kgtype));
        assertEquals("空调回路", text(alarm2, R.id.tv_name));
        assertEquals("0-5000 (W)", text(alarm2, R.id.tv_glValue));
        assertEquals("25 (A)", text(alarm2, R.id.tv_dlValue));
        assertEquals("75 (℃)", text(alarm2, R.id.tv_wdValue));

        // Tag "2" is the current-limit row; saving 30 sends cmdver c8 with NNO 03 and L 0.
        LoopItemAlarmvalue1Activity item = thresholdItem(alarm2, "2", LoopItemAlarmvalue1Activity.class);
        assertEquals("电流限额", text(item, R.id.tv_title));
        assertEquals("25", text(item, R.id.et_topValue));
        edit(item, R.id.et_topValue, "30");
        clickText(item, "保存");
        waitUntil(item::isFinishing);
        assertEquals("ZK1", fields(MD_D3).get("id"));
        assertEquals("c8", fields(MD_D3).get("cmdver"));
        assertEquals("{\"NNO\":\"03\",\"H\":30,\"L\":0}", fields(MD_D3).get("json"));
        // Unlike the A5 save, this save leaves isRefresh false.
        assertFalse(StaticDatas.isRefresh);
    }

    /**
     * The loop alarm screen lists the four loops() rows, edits two values and a trip switch, and
     * sends the whole list back.
     */
    @Test
    public void loopAlarmValuesEditedAndSaved() throws Exception {
        ok(DETAIL, dqhz("DQ1", "1"), "id", "DQ1");
        ok(GETLOOP, loops());
        ok(EDIT_DP, "\"修改成功\"");
        UpdateLoopAlarm3Activity alarm3 = alarm3(detail("DQ1", "DQHZ"));
        assertEquals("DQ1", fields(GETLOOP).get("id"));
        ListView lv = (ListView) alarm3.findViewById(R.id.lv_updatealarm);
        List<String> shown = rows(lv);
        assertEquals(4, shown.size());
        // Row 3's AVAL is low:high, 198:242, and both bounds show in the row.
        assertTrue(shown.get(0), shown.get(0).contains("漏电回路1") && shown.get(0).contains("30"));
        assertTrue(shown.get(3), shown.get(3).contains("电压回路4") && shown.get(3).contains("242") && shown.get(3).contains("198"));
        assertTrue(((CheckBox) lv.getChildAt(0).findViewById(R.id.cb_LoopOnOff)).isChecked());
        assertTrue(((CheckBox) lv.getChildAt(2).findViewById(R.id.cb_TuokouOnOff)).isChecked());

        ((EditText) lv.getChildAt(0).findViewById(R.id.et_AlarmTvalue)).setText("35");
        ((EditText) lv.getChildAt(3).findViewById(R.id.et_AlarmBvalue)).setText("190");
        lv.getChildAt(2).findViewById(R.id.cb_TuokouOnOff).performClick();
        idleFor(100);
        clickText(alarm3, "保存");
        waitUntil(alarm3::isFinishing);
        assertEquals("DQ1", fields(EDIT_DP).get("id"));
        // The sent array keeps all four rows in order. Unedited values such as row 1's AVAL 70 and
        // DVAL 28 are echoed back unchanged.
        JsonArray sent = JsonParser.parseString(fields(EDIT_DP).get("json")).getAsJsonArray();
        assertEquals(4, sent.size());
        assertEquals("35", row(sent, 0, "AVAL"));
        assertEquals("70", row(sent, 1, "AVAL"));
        assertEquals("28", row(sent, 1, "DVAL"));
        assertEquals("32", row(sent, 2, "AVAL"));
        assertEquals("O", row(sent, 2, "TKSWITCH"));
        // A new bottom of 190 rebuilds the voltage AVAL as low:high, 190:242. The unchanged
        // LOOPSWITCH stays I.
        assertEquals("190:242", row(sent, 3, "AVAL"));
        assertEquals("I", row(sent, 3, "LOOPSWITCH"));
        assertEquals("报警值修改成功", ShadowToast.getTextOfLatestToast());
    }

    /**
     * No EDIT_DP reply is registered, so the save fails and the password prompt opens. A correct
     * password closes the prompt but leaves the screen open.
     */
    @Test
    public void loopSaveFailureAsksForPassword() throws Exception {
        ok(DETAIL, dqhz("DQ1", "1"), "id", "DQ1");
        ok(GETLOOP, loops());
        on(CHECK_PW, "{\"code\":200,\"msg\":\"密码验证成功\"}", "pw", "123456");
        UpdateLoopAlarm3Activity alarm3 = alarm3(detail("DQ1", "DQHZ"));
        clickText(alarm3, "保存");
        Dialog pw = passwordDialog();
        passwordTry(pw, "123456");
        waitUntil(() -> !pw.isShowing());
        assertEquals("密码验证成功!", ShadowToast.getTextOfLatestToast());
        assertFalse(alarm3.isFinishing());
    }

    /**
     * Month history by type, then the all-history screen. The replies are picked by type and page,
     * and a trailing empty reply serves every other page.
     */
    @Test
    public void deviceHistoryByMonthAndAll() throws Exception {
        ok(DETAIL, dqhz("DQ2", "1"), "id", "DQ2");
        ok(HISTORY, "[" + history("h1", "ALARM", "2024-05-20 10:12:08", "2024-05-20 10:40:00", "已通知电工检查") + "]",
                "type", "ALARM", "page", "1");
        ok(HISTORY, "[" + history("h2", "OFFLINE", "2024-05-18 22:03:11", "2024-05-19 07:30:45", "") + ","
                + history("h3", "OFFLINE", "2024-05-12 14:20:00", "null", "") + "]", "type", "OFFLINE", "page", "1");
        ok(HISTORY, "[]");
        ZHYDHRMonthActivity month = openMenu(detail("DQ2", "DQHZ"), 1, ZHYDHRMonthActivity.class);
        loaded(month, R.id.ll_loading);
        Map<String, String> f = fields(HISTORY);
        assertEquals("DQ2", f.get("id"));
        // yearmonth is the month shown on screen without its dash, always six digits. The month
        // screen asks for up to 200 rows, newest first.
        assertEquals(text(month, R.id.tv_yearmonth).replace("-", ""), f.get("yearmonth"));
        assertTrue(f.get("yearmonth").matches("\\d{6}"));
        assertEquals("ALARM", f.get("type"));
        assertEquals("DQHZ", f.get("equipment_type"));
        assertEquals("1", f.get("page"));
        assertEquals("200", f.get("rows"));
        assertEquals("desc", f.get("sort"));
        List<String> shown = rows((AdapterView<?>) month.findViewById(R.id.lv_historical_alarm));
        assertEquals(1, shown.size());
        assertTrue(shown.get(0), shown.get(0).contains("漏电报警") && shown.get(0).contains("2024-05-20 10:12:08"));

        click(month, R.id.rb_offline);
        loaded(month, R.id.ll_loading);
        assertEquals("OFFLINE", fields(HISTORY).get("type"));
        shown = rows((AdapterView<?>) month.findViewById(R.id.lv_historical_alarm));
        assertEquals(2, shown.size());
        // An offline record shows its from and to times. When UPDATATIME_2 is the text "null", the
        // row reads 至今 in place of an end time.
        assertTrue(shown.get(0), shown.get(0).contains("2024-05-18 22:03:11至2024-05-19 07:30:45处于离线状态"));
        assertTrue(shown.get(1), shown.get(1).contains("2024-05-12 14:20:00至今 处于离线状态"));

        clickText(month, "全部历史");
        ZHYDHRAllActivity all = next(month, ZHYDHRAllActivity.class);
        loaded(all, R.id.rl_loading);
        // Index 2 is the first all-history request, after month ALARM (0) and month OFFLINE (1).
        // It sends an empty yearmonth and 20 rows per page.
        f = server.requests(HISTORY).get(2).fields;
        assertEquals("DQ2", f.get("id"));
        assertEquals("", f.get("yearmonth"));
        assertEquals("ALARM", f.get("type"));
        assertEquals("1", f.get("page"));
        assertEquals("20", f.get("rows"));
        shown = rows((RecyclerView) all.findViewById(R.id.rv_historical_alarm));
        assertEquals(1, shown.size());
        assertTrue(shown.get(0), shown.get(0).contains("漏电报警"));

        // n marks where the requests of this tab switch begin. A new type restarts from page 1.
        final int n = server.requests(HISTORY).size();
        click(all, R.id.rb_offline);
        loaded(all, R.id.rl_loading);
        assertEquals("OFFLINE", server.requests(HISTORY).get(n).fields.get("type"));
        assertEquals("1", server.requests(HISTORY).get(n).fields.get("page"));
        shown = rows((RecyclerView) all.findViewById(R.id.rv_historical_alarm));
        assertEquals(2, shown.size());
        assertTrue(shown.get(1), shown.get(1).contains("2024-05-12 14:20:00至今 处于离线状态"));
    }

    /**
     * The remark screen refuses an empty remark locally, shows the server's refusal for 拒绝, and
     * finishes on success.
     */
    @Test
    public void remarkOnRecordSubmitted() throws Exception {
        ok(DETAIL, dqhz("DQ2", "1"), "id", "DQ2");
        ok(HISTORY, "[" + history("h1", "ALARM", "2024-05-20 10:12:08", "2024-05-20 10:40:00", "已通知电工检查") + "]");
        // The remark 拒绝 alone is refused with code 201. The next, unfiltered reply accepts any
        // other remark.
        on(HISTORY_EDIT, "{\"code\":201,\"msg\":\"修改失败\"}", "user_remark", "拒绝");
        ok(HISTORY_EDIT, "\"修改成功\"");
        ZHYDEquipmentActivity detail = detail("DQ2", "DQHZ");
        itemClick((AdapterView<?>) detail.findViewById(R.id.lv_equipment), 1);
        // The month screen is kept as a controller so that resuming it after the remark can show
        // it refetching.
        ActivityController<ZHYDHRMonthActivity> c = follow(detail, ZHYDHRMonthActivity.class);
        ZHYDHRMonthActivity month = c.get();
        loaded(month, R.id.ll_loading);
        itemClick((AdapterView<?>) month.findViewById(R.id.lv_historical_alarm), 0);
        ZHYDAlarmHistoricalActivity record = next(month, ZHYDAlarmHistoricalActivity.class);
        assertEquals("记录时间: 2024-05-20 10:12:08", text(record, R.id.tv_alarm_time));
        assertEquals("记录类型： 报警", text(record, R.id.tv_alarm_state));
        assertEquals("漏电报警", text(record, R.id.tv_alarm_content));
        assertEquals("已通知电工检查", text(record, R.id.et_alarm_information));

        // An empty remark only raises a toast. settle() and the empty request list prove nothing
        // was sent.
        edit(record, R.id.et_alarm_information, "");
        clickText(record, "提交");
        assertEquals("请填写备注信息", ShadowToast.getTextOfLatestToast());
        settle();
        assertTrue(server.requests(HISTORY_EDIT).isEmpty());

        edit(record, R.id.et_alarm_information, "拒绝");
        clickText(record, "提交");
        toast("修改失败");
        assertFalse(record.isFinishing());

        edit(record, R.id.et_alarm_information, "已更换漏电保护器");
        clickText(record, "提交");
        waitUntil(record::isFinishing);
        Map<String, String> f = fields(HISTORY_EDIT);
        assertEquals("DQHZ", f.get("equipment_type"));
        // yearmonth and key are echoed from the record's YEARMONTH and KEY, not taken from the
        // month shown on screen.
        assertEquals("202405", f.get("yearmonth"));
        assertEquals("h1", f.get("key"));
        assertEquals("已更换漏电保护器", f.get("user_remark"));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // The success sets isRefresh. Resuming the month screen fetches its history again and
        // clears the flag.
        assertTrue(StaticDatas.isRefresh);

        int before = server.requests(HISTORY).size();
        c.pause().resume();
        waitUntil(() -> server.requests(HISTORY).size() > before);
        assertFalse(StaticDatas.isRefresh);
    }

    /** Back from a saved remark on page 2, the all-history list reloads from page 1. */
    @Test
    public void allHistoryReloadsFromPageOneAfterARemark() throws Exception {
        // Page 1 returns a full 20 records, matching the 20 rows the all-history screen asks for,
        // so scrolling to the end requests page 2.
        ok(DETAIL, dqhz("DQ2", "1"), "id", "DQ2");
        StringBuilder full = new StringBuilder();
        // Builds the 20 comma-separated records h0 to h19. Only the first record gets no leading
        // comma.
        for (int i = 0; i < 20; i++) {
            full.append(i == 0 ? "" : ",").append(history("h" + i, "ALARM", "2024-05-20 10:12:08", "", ""));
        }
        // The page 1 reply is filtered by page. Page 2 and any later page get the single h20
        // record.
        ok(HISTORY, "[" + full + "]", "page", "1");
        ok(HISTORY, "[" + history("h20", "ALARM", "2024-05-01 09:00:00", "", "") + "]");
        ZHYDHRMonthActivity month = openMenu(detail("DQ2", "DQHZ"), 1, ZHYDHRMonthActivity.class);
        clickText(month, "全部历史");
        ZHYDHRAllActivity all = next(month, ZHYDHRAllActivity.class);
        loaded(all, R.id.rl_loading);
        ((RecyclerView) all.findViewById(R.id.rv_historical_alarm)).scrollToPosition(19);
        // Scrolling to position 19, the last record of page 1, triggers the load of page 2.
        waitUntil(() -> "2".equals(fields(HISTORY).get("page")));
        settle();

        int n = server.requests(HISTORY).size();
        // Sets the flag as a saved remark would. Resuming must then reload from page 1 instead of
        // continuing from page 2.
        StaticDatas.isRefresh = true;
        resume(all);
        waitUntil(() -> server.requests(HISTORY).size() > n);
        assertEquals("1", server.requests(HISTORY).get(n).fields.get("page"));
    }

    /**
     * On the history-curve screen, bars of the second current port take their labels from that
     * port's own time array, not from port 1's.
     */
    @Test
    public void dqhzCurveBarsOfSecondCurrentPortCarryItsOwnTimes() throws Exception {
        ok(DETAIL, dqhz("DQ1", "1"), "id", "DQ1");
        ok("/API/v2/BI/get_all_log.php", portLog("DL", new String[]{"2024-05-14", "2024-05-15", "2024-05-16"},
                new String[]{"2024-05-14 08:00", "2024-05-15 08:00", "2024-05-16 08:00"}));
        ZHYDHistoricalCurveActivity curve = openMenu(detail("DQ1", "DQHZ"), 2, ZHYDHistoricalCurveActivity.class);
        final BarChart barChart = (BarChart) curve.findViewById(R.id.DL_barChart);
        // Charts fill after the log reply arrives, so the test waits for bar data before reading
        // the request fields.
        waitUntil(() -> barChart.getData() != null);
        Map<String, String> f = fields("/API/v2/BI/get_all_log.php");
        assertEquals("DQ1", f.get("id"));
        assertEquals("DQHZ", f.get("type"));
        // starttime and endtime are sent exactly as the two date labels show them.
        assertEquals(text(curve, R.id.tv_StartDate), f.get("starttime"));
        assertEquals(text(curve, R.id.tv_EndDate), f.get("endtime"));

        ChartData<?> bars = barChart.getData();
        assertEquals(2, bars.getDataSetCount());
        assertEquals(3, bars.getDataSetByIndex(1).getEntryCount());
        assertEquals(3.3f, bars.getDataSetByIndex(1).getEntryForIndex(2).getY(), 0.001f);
        // Each bar entry's data is its time, a newline, then the port name and value. Dataset 0
        // uses times1, dataset 1 the times2 entries that include a clock time.
        assertEquals("2024-05-14\n电流回路1：4.8", bars.getDataSetByIndex(0).getEntryForIndex(0).getData());
        assertEquals("2024-05-15 08:00\n电流回路2：3.0", bars.getDataSetByIndex(1).getEntryForIndex(1).getData());
    }

    /**
     * Changing the range refetches and replaces chart and table data. Replies are chosen by
     * starttime: three days back gives two leakage ports, two days back gives none.
     */
    @Test
    public void dqhzCurveNewRangeRedrawsChartsAndTable() throws Exception {
        ok(DETAIL, dqhz("DQ1", "1"), "id", "DQ1");
        String[] times = {"2024-05-14", "2024-05-15", "2024-05-16"};
        String[] later = {"2024-05-17", "2024-05-18", "2024-05-19"};
        JsonObject twoLd = JsonParser.parseString(portLog("DL", later, later)).getAsJsonObject();
        twoLd.add("edldPorts", ports("ld", "LD", new String[]{"漏电1", "漏电2"},
                new String[][]{{"20", "21", "22"}, {"30", "31", "32"}}, later, later));
        LocalDate end = LocalDate.now();
        // LocalDate.now() matches the end date the screen shows by default, so these starttime
        // filters match the ranges picked below.
        ok("/API/v2/BI/get_all_log.php", "[" + twoLd + "]", "starttime", end.minusDays(3).toString());
        ok("/API/v2/BI/get_all_log.php", "[]", "starttime", end.minusDays(2).toString());
        ok("/API/v2/BI/get_all_log.php", portLog("DL", times, times));
        ZHYDHistoricalCurveActivity curve = openMenu(detail("DQ1", "DQHZ"), 2, ZHYDHistoricalCurveActivity.class);
        final BarChart bars = (BarChart) curve.findViewById(R.id.LD_barChart);
        waitUntil(() -> bars.getData() != null);
        // The end date label defaults to today.
        assertEquals(end.toString(), text(curve, R.id.tv_EndDate));

        // a range with one more leakage port: both charts and the table show the new data
        clickText(curve, text(curve, R.id.tv_StartDate));
        // Picking the start date alone triggers the refetch. The wait ends once the leakage bars
        // show both ports.
        pickDate(end.minusDays(3));
        waitUntil(() -> bars.getData().getDataSetCount() == 2);
        assertEquals(2, ((LineChart) curve.findViewById(R.id.LD_lineChart)).getData().getDataSetCount());
        click(curve, R.id.rb_ldlv);
        List<String> table = rows((AdapterView<?>) curve.findViewById(R.id.LD_lvView));
        // A table row joins the sample time with each port's value at that time: 20 from port 1,
        // 30 from port 2.
        assertEquals("2024-05-17|20|30", table.get(0));
        // each grouped bar is labelled with its own sample's time
        ValueFormatter label = ReflectionHelpers.getField(bars.getXAxis(), "mValueFormatter");
        // The x-axis formatter is read by reflection. The third entry of the second set maps to
        // the third time of its port.
        assertEquals("2024-05-19", label.getFormattedValue(bars.getData().getDataSetByIndex(1).getEntryForIndex(2).getX()));

        // a range with no records leaves nothing of the last one
        clickText(curve, text(curve, R.id.tv_StartDate));
        pickDate(end.minusDays(2));
        // An empty reply clears every dataset and the table. No leftovers from the earlier range
        // remain.
        waitUntil(() -> bars.getData().getDataSetCount() == 0);
        assertEquals(0, rows((AdapterView<?>) curve.findViewById(R.id.LD_lvView)).size());
    }

    /**
     * QDLJK devices open the second curve screen, which calls get_logs. Two current ports and two
     * voltage ports fill line charts, bars and the table.
     */
    @Test
    public void curve2ShowsTwoPortsInChartsAndTable() throws Exception {
        // Reuses the DQHZ record with only its TYPE changed to QDLJK.
        ok(DETAIL, dqhz("QD1", "1").replace("\"DQHZ\"", "\"QDLJK\""), "id", "QD1");
        String[] times = {"2024-05-14", "2024-05-15", "2024-05-16"};
        ok("/API/v2/BI/get_logs.php", portLog("DY", times, times));
        ZHYDHistoricalCurve2Activity curve = curve2();
        Map<String, String> f = fields("/API/v2/BI/get_logs.php");
        assertEquals("QD1", f.get("id"));
        assertEquals("QDLJK", f.get("type"));
        assertEquals(text(curve, R.id.tv_StartDate), f.get("starttime"));
        assertEquals(text(curve, R.id.tv_EndDate), f.get("endtime"));

        ChartData<?> lines = ((LineChart) curve.findViewById(R.id.DL_lineChart)).getData();
        assertEquals(2, lines.getDataSetCount());
        // Line values follow portLog(): port 1's third sample is 5.6 and port 2's second is 3.0.
        assertEquals(5.6f, lines.getDataSetByIndex(0).getEntryForIndex(2).getY(), 0.001f);
        assertEquals(3.0f, lines.getDataSetByIndex(1).getEntryForIndex(1).getY(), 0.001f);
        BarChart barChart = (BarChart) curve.findViewById(R.id.DL_barChart);
        ChartData<?> bars = barChart.getData();
        assertEquals(2, bars.getDataSetCount());
        assertEquals(2.9f, bars.getDataSetByIndex(1).getEntryForIndex(0).getY(), 0.001f);
        ValueFormatter label = ReflectionHelpers.getField(barChart.getXAxis(), "mValueFormatter");
        // With times2 equal to times here, the third bar of port 2 is labelled with the third
        // time.
        assertEquals("2024-05-16", label.getFormattedValue(bars.getDataSetByIndex(1).getEntryForIndex(2).getX()));
        ChartData<?> volts = ((LineChart) curve.findViewById(R.id.DY_lineChart)).getData();
        assertEquals(2, volts.getDataSetCount());
        // DY in portLog() adds the voltage ports; 219 is the first sample of port B.
        assertEquals(219f, volts.getDataSetByIndex(1).getEntryForIndex(0).getY(), 0.001f);

        click(curve, R.id.rb_dllv);
        List<String> table = rows((AdapterView<?>) curve.findViewById(R.id.DL_lvView));
        assertEquals(3, table.size());
        // Table columns are time, port 1 and port 2; there are three rows for three samples.
        assertEquals("2024-05-14|4.8|2.9", table.get(0));
        assertEquals("2024-05-16|5.6|3.3", table.get(2));
    }

    /**
     * Date range rules on the second curve screen, and redraws for a wider and for an empty range.
     */
    @Test
    public void curve2DateRangeRules() throws Exception {
        ok(DETAIL, dqhz("QD1", "1").replace("\"DQHZ\"", "\"QDLJK\""), "id", "QD1");
        String[] times = {"2024-05-14", "2024-05-15", "2024-05-16"};
        JsonObject threeDl = JsonParser.parseString(portLog("DY", times, times)).getAsJsonObject();
        threeDl.add("eddlPorts", ports("dl", "DL", new String[]{"电流1", "电流2", "电流3"},
                new String[][]{{"4", "5", "6"}, {"3", "3", "3"}, {"1", "2", "1"}}, times, times));
        // Stubs by starttime: three days back returns three current ports, two days back returns
        // an empty array, and any other range returns the default log.
        ok("/API/v2/BI/get_logs.php", threeDl.toString(), "starttime", LocalDate.now().minusDays(3).toString());
        ok("/API/v2/BI/get_logs.php", "[]", "starttime", LocalDate.now().minusDays(2).toString());
        ok("/API/v2/BI/get_logs.php", portLog("DY", times, times));
        ZHYDHistoricalCurve2Activity curve = curve2();
        // The end date is read from the screen so that later picks are relative to what the screen
        // holds.
        LocalDate end = LocalDate.parse(text(curve, R.id.tv_EndDate));

        // spans are whole days apart from DST shifts: 10 days back, 2 days ahead
        clickText(curve, text(curve, R.id.tv_StartDate));
        pickDate(end.minusDays(10));
        // A 10-day span is refused with a toast. The start label still shows the picked date, but
        // no request is sent.
        assertEquals("查询时间不能大于7天", ShadowToast.getTextOfLatestToast());
        assertEquals(end.minusDays(10).toString(), text(curve, R.id.tv_StartDate));
        clickText(curve, text(curve, R.id.tv_EndDate));
        pickDate(end.plusDays(2));
        // An end date after today is refused and the label reverts to today.
        assertEquals("结束时间不能大于今天", ShadowToast.getTextOfLatestToast());
        assertEquals(end.toString(), text(curve, R.id.tv_EndDate));
        settle();
        // Only the initial load has reached get_logs; neither refused pick sent anything.
        assertEquals(1, server.requests("/API/v2/BI/get_logs.php").size());

        clickText(curve, text(curve, R.id.tv_StartDate));
        pickDate(end.minusDays(3));
        // A valid three-day span sends a second request whose dates match the labels.
        waitUntil(() -> server.requests("/API/v2/BI/get_logs.php").size() == 2);
        assertEquals(end.minusDays(3).toString(), fields("/API/v2/BI/get_logs.php").get("starttime"));
        assertEquals(end.toString(), fields("/API/v2/BI/get_logs.php").get("endtime"));
        assertEquals(end.minusDays(3).toString(), text(curve, R.id.tv_StartDate));
        // one more current port redraws the charts with it
        BarChart bars = (BarChart) curve.findViewById(R.id.DL_barChart);
        waitUntil(() -> bars.getData().getDataSetCount() == 3);
        assertEquals(3, ((LineChart) curve.findViewById(R.id.DL_lineChart)).getData().getDataSetCount());
        // a range with no records leaves nothing of the last one
        clickText(curve, text(curve, R.id.tv_StartDate));
        pickDate(end.minusDays(2));
        waitUntil(() -> bars.getData().getDataSetCount() == 0);
    }

    // ---------------------------------------------------------------- records the server holds

    /** A T30 smart breaker with three switches: 01 on, 02 off, 03 on. */
    private static String zhkk() {
        // Every value is added as a JSON string, so nested objects arrive as string text for the
        // screen to parse. ELLE, ELCU and others map a switch NNO to colon-joined readings:
        // current:limit, or current:low:high for VOLT.
        return rec("ID", "ZK1", "NAME", "三层智慧空开", "TYPE", "ZHKK", "MODEL", "T30", "ONLINE", "1", "ALARM", "0",
                "UPDATATIME", "2024-05-20 10:15:32", "C_NAME", "示例大厦", "G_NAME", "一层配电间", "PICURL", "",
                "FAILURE_STATUS", "[]",
                "ELLE", q("{'01':'3:30','02':'0:30','03':'5:30'}"),
                "ELCU", q("{'01':'4.5:20','02':'0:20','03':'6.1:25'}"),
                "TEMP", q("{'01':'32:70','02':'26:70','03':'35:75'}"),
                "VOLT", q("{'01':'221:176:264','02':'0:176:264','03':'219:180:260'}"),
                "ACPO", q("{'01':'990:4000','02':'0:4000','03':'1340:5000'}"),
                "ELQU", q("{'01':'35.6','02':'12.0','03':'48.2'}"),
                "OTHER", q("{'01':{'SWITCH':'01:on'},'02':{'SWITCH':'02:off'},'03':{'SWITCH':'03:on'}}"),
                "RESERVED_SET_2", q("{'01':" + sw("照明回路", "01", "4000", "20", "70")
                        + ",'02':" + sw("插座回路", "02", "4000", "20", "70")
                        + ",'03':" + sw("空调回路", "03", "5000", "25", "75") + "}"));
    }

    /**
     * Builds one switch's threshold object. PWRL is fixed at 0, VOLH and VOLL at 264 and 176, and
     * LKIH at 30.
     */
    private static String sw(String name, String nno, String pwrh, String curh, String tmph) {
        return "{'NAME':'" + name + "','NNO':'" + nno + "','PWRH':'" + pwrh + "','PWRL':'0','VOLH':'264',"
                + "'VOLL':'176','CURH':'" + curh + "','LKIH':'30','TMPH':'" + tmph + "','MODEL':'T30','TYPE':'ZHKK'}";
    }

    /** An A5 or E9/A3 electrical-fire device with its thresholds in RESERVED_SET_2. */
    private static String a5(String model) {
        // Readings here carry three colon parts, as in '1:6.5:40', unlike zhkk(). The thresholds
        // sit flat in RESERVED_SET_2, where the alarm1 rows read them.
        return rec("ID", "DQ3", "NAME", "水泵房电箱", "TYPE", "DQHZ", "MODEL", model, "ONLINE", "1", "ALARM", "0",
                "UPDATATIME", "2024-05-20 10:15:32", "C_NAME", "示例学校", "G_NAME", "教学楼", "PICURL", "",
                "FAILURE_STATUS", "[]",
                "ELLE", q("{'01':'1:10:30'}"), "ELCU", q("{'01':'1:6.5:40'}"), "TEMP", q("{'01':'1:30:85'}"),
                "VOLT", q("{'01':'1:221:176:264'}"), "OTHER", "", "ACPO", "", "ELQU", "",
                "RESERVED_SET_2", q("{'VOLH':'264','VOLL':'176','LKIH':'300','PWRH':'8800','PWRL':'0','TMPH':'85','CURH':'40'}"));
    }

    /**
     * Plain two-loop device with empty VOLT and RESERVED_SET_2. The online flag is the caller's.
     */
    private static String dqhz(String id, String online) {
        return rec("ID", id, "NAME", "一层配电箱", "TYPE", "DQHZ", "MODEL", "1", "ONLINE", online, "ALARM", "0",
                "UPDATATIME", "2024-05-20 10:15:32", "C_NAME", "示例大厦", "G_NAME", "一层配电间", "PICURL", "",
                "FAILURE_STATUS", "[]",
                "ELLE", q("{'01':'12:30','02':'8:30'}"), "ELCU", q("{'01':'5.2:32','02':'3.1:32'}"),
                "TEMP", q("{'01':'28:70','02':'31:70'}"), "VOLT", "", "OTHER", "", "ACPO", "", "ELQU", "",
                "RESERVED_SET_2", "");
    }

    /** Loop rows: leakage, temperature (its current value has two digits), current, voltage. */
    private static String loops() {
        // AVAL of the voltage row is low:high; the loop screen shows and sends the two parts
        // separately.
        return q("[{'TYPE':'LEAK','NAME':'漏电回路1','LOOP':'1','LOOPSWITCH':'I','AVAL':'30','DVAL':'0','TKSWITCH':'O','UNIT':'mA'},"
                + "{'TYPE':'TEMP','NAME':'温度回路2','LOOP':'2','LOOPSWITCH':'I','AVAL':'70','DVAL':'28','TKSWITCH':'O','UNIT':'℃'},"
                + "{'TYPE':'CURR','NAME':'电流回路3','LOOP':'3','LOOPSWITCH':'I','AVAL':'32','DVAL':'0','TKSWITCH':'I','UNIT':'A'},"
                + "{'TYPE':'VOLT','NAME':'电压回路4','LOOP':'4','LOOPSWITCH':'I','AVAL':'198:242','DVAL':'0','TKSWITCH':'O','UNIT':'V'}]");
    }

    /**
     * ALARM_STATUS and ALARM_REMARK follow the type: ALARM gives 漏电报警, any other type 离线.
     * YEARMONTH is fixed, and the remark save echoes it.
     */
    private static String history(String key, String type, String from, String to, String remark) {
        return rec("KEY", key, "ID", "DQ2", "NAME", "二层照明箱", "TYPE", type,
                "ALARM_STATUS", type.equals("ALARM") ? "漏电报警" : "离线",
                "UPDATATIME_1", from, "UPDATATIME_2", to, "YEARMONTH", "202405", "USER_REMARK", remark,
                "ALARM_REMARK", type.equals("ALARM") ? "漏电报警" : "离线", "C_NAME", "示例大厦", "G_NAME", "一层配电间");
    }

    /**
     * A port log with two current ports (port 1 at {@code times1}, port 2 at {@code times2}), one
     * leakage, temperature and XLDF port, and two ports of {@code second} ("DY" voltage, or "DL" to
     * leave the voltage out).
     */
    private static String portLog(String second, String[] times1, String[] times2) {
        // Keys such as edldPorts and eddlPorts are the port groups the curve screens read. Each
        // port holds its values under KEY_data and its times under KEY_Time.
        JsonObject log = new JsonObject();
        log.add("edldPorts", ports("ld", "LD", new String[]{"漏电1"}, new String[][]{{"10", "12", "11"}}, times1, times1));
        log.add("eddlPorts", ports("dl", "DL", new String[]{"电流1", "电流2"},
                new String[][]{{"4.8", "5.1", "5.6"}, {"2.9", "3.0", "3.3"}}, times1, times2));
        log.add("edwdPorts", ports("wd", "WD", new String[]{"温度1"}, new String[][]{{"27", "28", "29"}}, times1, times1));
        JsonArray xldf = new JsonArray();
        JsonObject p = new JsonObject();
        p.addProperty("XLDFName", "漏电1日峰值");
        p.add("XLDF_data", array(new String[]{"12", "14", "13"}));
        p.add("XLDF_Time", array(times1));
        xldf.add(p);
        log.add("edxldfPorts", xldf);
        // Only "DY" adds voltage ports; any other value, such as "DL", leaves eddyPorts out.
        if (second.equals("DY")) {
            log.add("eddyPorts", ports("dy", "DY", new String[]{"电压A", "电压B"},
                    new String[][]{{"220", "221", "223"}, {"219", "220", "222"}}, times1, times1));
        }
        return log.toString();
    }

    /**
     * Port i gets names[i] and data[i]. Port 0 takes times1 and every later port times2, so a
     * third port shares port 2's times.
     */
    private static JsonArray ports(String prefix, String key, String[] names, String[][] data, String[] times1, String[] times2) {
        JsonArray ports = new JsonArray();
        for (int i = 0; i < names.length; i++) {
            JsonObject p = new JsonObject();
            p.addProperty(prefix + "name", names[i]);
            p.add(key + "_data", array(data[i]));
            p.add(key + "_Time", array(i == 0 ? times1 : times2));
            ports.add(p);
        }
        return ports;
    }

    /**
     * Values are added as JSON strings, not numbers.
     */
    private static JsonArray array(String[] values) {
        JsonArray a = new JsonArray();
        for (String v : values) {
            a.add(v);
        }
        return a;
    }

    /**
     * Takes alternating keys and values. An odd count throws on the last key, and a repeated key
     * keeps its last value.
     */
    private static String rec(String... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            o.addProperty(kv[i], kv[i + 1]);
        }
        return o.toString();
    }

    /**
     * Lets the records above be written with single quotes. Every apostrophe becomes a double
     * quote, so values must not contain one.
     */
    private static String q(String s) {
        return s.replace('\'', '"');
    }

    /**
     * Reads one field of row i of a sent JSON array as a string.
     */
    private static String row(JsonArray rows, int i, String key) {
        return rows.get(i).getAsJsonObject().get(key).getAsString();
    }

    // ---------------------------------------------------------------- driving the screens

    /** The device detail screen as the device list opens it (extras ID and the list's type). */
    private ZHYDEquipmentActivity detail(String id, String type) throws Exception {
        // serve() runs here, so callers must register their replies before calling detail(). The
        // token is set directly in place of a login.
        serve();
        StaticDatas.token = "tk-agent";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZHYDEquipmentActivity.class);
        intent.putExtra("ID", id);
        intent.putExtra("type", type);
        ZHYDEquipmentActivity detail = start(ZHYDEquipmentActivity.class, intent);
        loaded(detail, R.id.rl_loading);
        return detail;
    }

    /** Taps row {@code position} of the detail menu and follows to {@code cls}. */
    private static <T extends Activity> T openMenu(ZHYDEquipmentActivity detail, int position, Class<T> cls) throws Exception {
        // Position 0 is the real-time loop state, 1 the month history and 2 the history curve.
        itemClick((AdapterView<?>) detail.findViewById(R.id.lv_equipment), position);
        return next(detail, cls);
    }

    /** Detail ► 实时回路状态 ► 告警值配置 of an A5 or E9/A3 device, kept as a controller. */
    private static ActivityController<UpdateLoopAlarm1Activity> alarm1(ZHYDEquipmentActivity detail) throws Exception {
        // Returns the controller, not the activity, so tests can pause and resume it to trigger
        // its refetch.
        RealtimeLoopStateActivity loop = openMenu(detail, 0, RealtimeLoopStateActivity.class);
        clickText(loop, "告警值配置");
        return follow(loop, UpdateLoopAlarm1Activity.class);
    }

    /** Like next(), but keeps the controller, for screens that act on resume. */
    private static <T extends Activity> ActivityController<T> follow(final Activity from, Class<T> cls) throws Exception {
        // peek waits without consuming the intent. get then takes it, so a later next() on the
        // same screen does not see it again.
        waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // setup() takes the new screen through create, start and resume, as next() does, but keeps
        // the controller.
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        idle();
        return c;
    }

    /** Detail ► 实时回路状态 ► 告警值配置 of another online device: the loop rows are loaded. */
    private UpdateLoopAlarm3Activity alarm3(ZHYDEquipmentActivity detail) throws Exception {
        // The loop alarm screen loads its rows from GETLOOP. The wait ends when its loading view
        // is gone.
        RealtimeLoopStateActivity loop = openMenu(detail, 0, RealtimeLoopStateActivity.class);
        clickText(loop, "告警值配置");
        UpdateLoopAlarm3Activity alarm3 = next(loop, UpdateLoopAlarm3Activity.class);
        loaded(alarm3, R.id.rl_loading);
        return alarm3;
    }

    /** Detail ► 历史曲线 of a QDLJK device, once the curves are drawn. */
    private ZHYDHistoricalCurve2Activity curve2() throws Exception {
        // Waits for the current line chart's data, the last sign that the reply has been drawn.
        ZHYDHistoricalCurve2Activity curve = openMenu(detail("QD1", "QDLJK"), 2, ZHYDHistoricalCurve2Activity.class);
        final LineChart chart = (LineChart) curve.findViewById(R.id.DL_lineChart);
        waitUntil(() -> chart.getData() != null);
        return curve;
    }

    /** Waits until the screen has handled its reply: its loading view is hidden. */
    private static void loaded(final Activity a, final int loadingId) throws Exception {
        // Throws if the screen has no view with loadingId.
        waitUntil(() -> a.findViewById(loadingId).getVisibility() == View.GONE);
    }

    /** Gives a request that should not be sent the time to arrive. */
    private static void settle() throws Exception {
        // The sleep gives a request on a background thread time to reach the server. idle() then
        // runs whatever its reply posted.
        Thread.sleep(200);
        idle();
    }

    private static void toast(final String text) throws Exception {
        // Waits for a toast whose text matches exactly; an earlier toast with the same text also
        // satisfies it.
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Taps the threshold row tagged {@code tag} and follows to the edit screen. */
    private static <T extends Activity> T thresholdItem(Activity from, String tag, Class<T> cls) throws Exception {
        // Threshold rows are found by their string tag across the whole window, so tags must be
        // unique on the screen.
        View row = from.getWindow().getDecorView().findViewWithTag(tag);
        assertNotNull(row);
        row.performClick();
        return next(from, cls);
    }

    /** Opens the switch popup (kgAction, around tv_kgtype) and picks entry {@code position}. */
    private static void pick(Activity a, int position) {
        ((View) a.findViewById(R.id.tv_kgtype).getParent()).performClick();
        // Opening the popup is posted work, so idle() runs it before the latest popup is read.
        idle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(popup);
        itemClick((AdapterView<?>) popup.getContentView().findViewById(R.id.lv_pwproject), position);
    }

    /** The password prompt the screen opens when a send fails. */
    private static Dialog passwordDialog() throws Exception {
        // A confirm dialog may also be the latest one, so the prompt is recognised by its et_pw
        // field and by being shown.
        waitUntil(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(R.id.et_pw) != null;
        });
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Types and confirms without waiting; callers wait for the toast or for the dialog to close.
     */
    private static void passwordTry(Dialog pw, String password) {
        ((EditText) pw.findViewById(R.id.et_pw)).setText(password);
        pw.findViewById(R.id.tv_confirm).performClick();
        idle();
    }

    /**
     * Clicks a button in the most recent dialog, which must already be open.
     */
    private static void dialogClick(int id) {
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull(d);
        d.findViewById(id).performClick();
        idle();
    }

    /** Sets the wheels of the open date picker to {@code date} and confirms. */
    private static void pickDate(LocalDate date) {
        // Wheel indexes are zero-based: the year wheel counts from 1990, so Y maps to Y − 1990,
        // and month 5 maps to index 4. The positive button applies the date, which can start a new
        // fetch.
        Dialog d = ShadowDialog.getLatestDialog();
        ((WheelView) d.findViewById(R.id.year)).setCurrentItem(date.getYear() - 1990);
        ((WheelView) d.findViewById(R.id.month)).setCurrentItem(date.getMonthValue() - 1);
        ((WheelView) d.findViewById(R.id.day)).setCurrentItem(date.getDayOfMonth() - 1);
        ((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /**
     * The child index is relative to the first visible row, so the position must be on screen.
     * idleFor lets the list finish its layout first.
     */
    private static void itemClick(AdapterView<?> list, int position) {
        assertNotNull(list);
        idleFor(50);
        View child = list.getChildAt(position - list.getFirstVisiblePosition());
        list.performItemClick(child, position, list.getItemIdAtPosition(position));
        idle();
    }

    /**
     * Only sets the text; the screen reads it when its button is clicked.
     */
    private static void edit(Activity a, int id, String value) {
        ((EditText) a.findViewById(id)).setText(value);
    }

    /** Clicks the clickable view showing exactly {@code text}. */
    private static void clickText(Activity a, String text) {
        // findViewsWithText matches substrings, ignoring case, so the loop keeps only a clickable
        // view whose whole text is equal. Every match is cast to TextView.
        ArrayList<View> found = new ArrayList<View>();
        a.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) {
            if (v.isClickable() && ((TextView) v).getText().toString().equals(text)) {
                v.performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no clickable view " + text);
    }

    /**
     * Reads the shown text of a view on the screen; the view must be a TextView.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Same as the screen version, for views inside a dialog.
     */
    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    /** Visible texts of each row the list shows, joined with "|". */
    private static List<String> rows(ViewGroup list) {
        // Counts only laid-out children, not adapter items, so off-screen rows are missing.
        // idleFor lets a pending layout finish first.
        idleFor(100);
        List<String> rows = new ArrayList<String>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(rowText(list.getChildAt(i)));
        }
        return rows;
    }

    /**
     * Joins a row's non-empty texts in tree order. A table row of time, 20 and 30 becomes
     * time|20|30.
     */
    private static String rowText(View v) {
        List<String> texts = new ArrayList<String>();
        collect(v, texts);
        return String.join("|", texts);
    }

    private static void collect(View v, List<String> texts) {
        // A hidden or gone view drops its whole subtree, so invisible labels never enter a row's
        // text.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            texts.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), texts);
            }
        }
    }

    /** The form fields of the last request to {@code path}. */
    private Map<String, String> fields(String path) {
        // Reads the last request to the path; the test fails if none arrived.
        return lastRequest(path).fields;
    }
}
