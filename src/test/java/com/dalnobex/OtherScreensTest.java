/*
 * Drives screens reached only by Intent against canned server replies. Each test registers bodies
 * per endpoint path with ok or on, sometimes keyed on request fields, and then calls serve. It
 * launches the screen and waits on the main looper until the reply has reached the views, then
 * asserts on rows, chart data, sent fields and the result Intent. StaticDatas.token is set before
 * a screen starts wherever the request must carry it, because the screens read that shared static.
 * The private helpers lay a RecyclerView out at a fixed 1080 by 1920 before reading rows, since
 * view holders exist only for laid-out children.
 */
package com.dalnobex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dalnobex.activity.AnalysisConsumptionActivity;
import com.dalnobex.activity.CityChoiceActivity;
import com.dalnobex.activity.EnergyManagementActivity;
import com.dalnobex.activity.KeRanHistoricalActivity;
import com.dalnobex.activity.KeRanProjectList2Activity;
import com.dalnobex.activity.MapMonitoringActivity;
import com.dalnobex.activity.R;
import com.dalnobex.activity.VideoMonitoringActivity;
import com.dalnobex.common.StaticDatas;
import com.dalnobex.fragment.FM5Fragment;
import com.dalnobex.fragment.HMFunction2Fragment;
import com.dalnobex.fragment.HMFunction3Fragment;
import com.dalnobex.fragment.HMViewChat11Fragment;
import com.dalnobex.model.SmokeHistoryGetById;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Screens nothing in the code opens, started by their Intent as a host can: the city picker,
 * energy use, the three empty shells, the older gas remark screen and the gas/water project picker.
 */
public class OtherScreensTest extends JobTest {

    /**
     * Endpoint paths that replies are registered under and that sent requests are looked up by.
     */
    private static final String CITIES = "/API/v1/electrical/introduction/get_agent_city_info.php";
    private static final String DEGREES = "/API/v1/electrical/detector/get_degrees_log_plus.php";
    private static final String REMARK = "/API/v2/SMOKE/smoke_history_edit.php";
    private static final String PROJECTS = "/API/v2/SYS/sys_customer_user_get.php";
    private static final String WEEK = "/API/v1/electrical/introduction/get_week_alarm_num.php";

    @Test
    public void cityPickerListsFiltersAndReturnsTheCity() throws Exception {
        // Two cities of one province and then one of another, so the list shows three rows with a
        // province header only where the province changes.
        ok(CITIES, "[{\"ProvinceID\":\"42\",\"ProvinceName\":\"湖北省\",\"eiCities\":[{\"CityID\":\"4201\",\"CityName\":\"武汉市\"},"
                + "{\"CityID\":\"4205\",\"CityName\":\"宜昌市\"}]},"
                + "{\"ProvinceID\":\"43\",\"ProvinceName\":\"湖南省\",\"eiCities\":[{\"CityID\":\"4301\",\"CityName\":\"长沙市\"}]}]");
        serve();
        StaticDatas.token = "tk";
        CityChoiceActivity a = start(CityChoiceActivity.class);
        RecyclerView rv = a.findViewById(R.id.rv_citychoice);
        // The adapter is filled from the reply after the screen starts, so the count is polled
        // rather than read at once.
        waitUntil(() -> rv.getAdapter().getItemCount() == 3);
        assertEquals("tk", lastRequest(CITIES).fields.get("token"));
        assertEquals(3, rows(rv));
        assertEquals("武汉市", text(rv, 0, R.id.tv_CityName));
        assertEquals("湖北省", text(rv, 0, R.id.tv_province));
        // The second Hubei city hides its province header because the row above already shows it.
        assertEquals(View.GONE, row(rv, 1).findViewById(R.id.ll_province).getVisibility());
        assertEquals("宜昌市", text(rv, 1, R.id.tv_CityName));
        assertEquals("湖南省", text(rv, 2, R.id.tv_province));

        ((EditText) a.findViewById(R.id.et_city)).setText("长");
        assertEquals(1, rows(rv));
        assertEquals("长沙市", text(rv, 0, R.id.tv_CityName));
        assertEquals(View.GONE, row(rv, 0).findViewById(R.id.ll_province).getVisibility());

        // Picking a row returns result code 100 with the city's ID and name and closes the picker.
        row(rv, 0).performClick();
        assertEquals(100, shadowOf(a).getResultCode());
        assertEquals("4301", shadowOf(a).getResultIntent().getStringExtra("CityID"));
        assertEquals("长沙市", shadowOf(a).getResultIntent().getStringExtra("CityName"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void energyScreenDrawsTheDayAndThirtyDayCharts() throws Exception {
        // Twenty-four hourly values "0.5" to "23.5", so the last bar's height reads back as 23.5.
        StringBuilder hours = new StringBuilder("[");
        for (int i = 0; i < 24; i++) {
            hours.append(i > 0 ? "," : "").append("\"").append(i).append(".5\"");
        }
        // One path answers both charts, told apart by the request's type field: "day" feeds the
        // 24-hour bars and "month" feeds the daily breakdown.
        ok(DEGREES, hours + "]", "type", "day");
        StringBuilder days = new StringBuilder("[");
        // Eleven days, each with G=1, F=2 and J=3. These add up to 6 a day, so the screen's
        // valueSum comes to 11 × 6 = 66.
        for (int i = 1; i <= 11; i++) {
            days.append(i > 1 ? "," : "").append("{\"month\":\"05-").append(i).append("\",\"G\":\"1\",\"F\":\"2\",\"J\":\"3\"}");
        }
        ok(DEGREES, days + "]", "type", "month");
        serve();
        EnergyManagementActivity a = start(EnergyManagementActivity.class);
        // Both requests must have gone out before the charts can be checked, because each chart is
        // fed by its own reply.
        waitUntil(() -> server.requests(DEGREES).size() == 2);
        waitUntil(() -> ((PieChart) a.findViewById(R.id.pie30Chart)).getData() != null
                && ((BarChart) a.findViewById(R.id.bar24Chart)).getData() != null);

        IBarDataSet day = ((BarChart) a.findViewById(R.id.bar24Chart)).getData().getDataSetByIndex(0);
        assertEquals(24, day.getEntryCount());
        assertEquals(23.5f, day.getEntryForIndex(23).getY(), 0.001f);
        IBarDataSet month = ((BarChart) a.findViewById(R.id.bar30Chart)).getData().getDataSetByIndex(0);
        assertEquals(11, month.getEntryCount());
        // Index 2 of the stacked values is J, which is 3 on every day.
        assertEquals(3f, ((BarEntry) month.getEntryForIndex(10)).getYVals()[2], 0.001f);
        // The pie sums each series over the days, so its second slice, labelled 峰, is F's total:
        // 11 × 2 = 22.
        PieEntry peak = ((PieChart) a.findViewById(R.id.pie30Chart)).getData().getDataSetByIndex(0).getEntryForIndex(1);
        assertEquals("峰", peak.getLabel());
        assertEquals(22f, peak.getY(), 0.001f);
        assertEquals(66f, a.valueSum, 0.001f);
        assertEquals(View.GONE, a.findViewById(R.id.ll_loading_day).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.ll_loading_month).getVisibility());

        // Lays the whole window out at a phone size so the chart widths can be read.
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        for (int id : new int[]{R.id.bar24Chart, R.id.bar30Chart}) {
            View chart = a.findViewById(id);
            assertTrue(chart.getWidth() > 0);
            // Each bar chart takes the fixed width in its layout params rather than a size from
            // its parent.
            assertEquals(chart.getLayoutParams().width, chart.getWidth());
        }

        // a month's first days are drawn too
        data.remove(DEGREES);
        ok(DEGREES, "[{\"month\":\"06-1\",\"G\":\"1\",\"F\":\"2\",\"J\":\"3\"}]", "type", "month");
        // The server is restarted so the new reply set is in place before a fresh screen is
        // launched.
        server.stop();
        serve();
        EnergyManagementActivity early = start(EnergyManagementActivity.class);
        waitUntil(() -> !server.requests(DEGREES).isEmpty()
                && early.findViewById(R.id.ll_loading_month).getVisibility() == View.GONE);
        assertEquals(1, ((BarChart) early.findViewById(R.id.bar30Chart)).getData().getDataSetByIndex(0).getEntryCount());
        // One day of 1 + 2 + 3 gives a valueSum of 6.
        assertEquals(6f, early.valueSum, 0.001f);
    }

    @Test
    public void emptyShellsOnlyGoBack() {
        // None of the three screens fetches anything, so no server is started; each only shows the
        // placeholder text and a back control.
        for (Class<? extends Activity> cls : new Class[]{AnalysisConsumptionActivity.class,
                MapMonitoringActivity.class, VideoMonitoringActivity.class}) {
            Activity a = start(cls);
            assertTrue(cls.getSimpleName(), withText(a.getWindow().getDecorView(), "功能正在努力完善中...") != null);
            // The back control has no id, so it is found by its label.
            View back = withText(a.getWindow().getDecorView(), "返回");
            back.performClick();
            assertTrue(cls.getSimpleName(), a.isFinishing());
        }
    }

    @Test
    public void gasRemarkScreenPostsTheEditedRemark() throws Exception {
        // A remark of "x" gets a 201 refusal, and any other remark gets a plain success body.
        on(REMARK, "{\"code\":201,\"msg\":\"失败\"}", "user_remark", "x");
        ok(REMARK, "\"\"");
        serve();
        SmokeHistoryGetById record = new SmokeHistoryGetById();
        record.setUPDATATIME_1("2026-05-01 10:00:00");
        record.setTYPE("ALARM");
        record.setALARM_REMARK("浓度超标");
        // The literal string "null" stored as the user remark must show as an empty box.
        record.setUSER_REMARK("null");
        record.setYEARMONTH("202605");
        record.setKEY("k-7");
        // The record reaches the screen as the serializable "datas" extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KeRanHistoricalActivity.class);
        intent.putExtra("datas", record);
        KeRanHistoricalActivity a = start(KeRanHistoricalActivity.class, intent);
        // The ALARM type is shown by its Chinese label after the 记录类型 prefix.
        assertEquals("记录类型： 报警", ((TextView) a.findViewById(R.id.tv_alarm_state)).getText().toString());
        EditText remark = a.findViewById(R.id.et_alarm_information);
        assertEquals("", remark.getText().toString());

        remark.setText("x");
        withText(a.getWindow().getDecorView(), "提交").performClick();
        // The refusal only shows a toast, and the screen stays open so the remark can be sent
        // again.
        waitUntil(() -> "修改失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());

        remark.setText("已处理");
        withText(a.getWindow().getDecorView(), "提交").performClick();
        waitUntil(a::isFinishing);
        assertEquals("已处理", lastRequest(REMARK).fields.get("user_remark"));
        assertEquals("k-7", lastRequest(REMARK).fields.get("key"));
        assertEquals("202605", lastRequest(REMARK).fields.get("yearmonth"));
        // A successful save raises the shared isRefresh flag, which the list screens read when
        // they resume.
        assertTrue(StaticDatas.isRefresh);
    }

    @Test
    public void gasProjectPickerReturnsTheProject() throws Exception {
        // Page 1 gets two projects and every other request gets an empty list, so an extra page
        // request adds no rows.
        ok(PROJECTS, "[{\"CID\":\"1001\",\"C_NAME\":\"示例大厦\"},{\"CID\":\"1002\",\"C_NAME\":\"示例学校\"}]", "page", "1");
        ok(PROJECTS, "[]");
        serve();
        KeRanProjectList2Activity a = start(KeRanProjectList2Activity.class);
        waitForRequest(PROJECTS);
        // The picker asks for pages of 15 rows.
        assertEquals("15", lastRequest(PROJECTS).fields.get("rows"));

        // the reply fills the adapter's list before the screen's message: a frame between them may ask for page 2
        waitUntil(() -> a.findViewById(R.id.rl_loading).getVisibility() == View.GONE);
        RecyclerView rv = a.findViewById(R.id.rv_projectList);
        assertEquals(2, rows(rv));
        // In this picker the project number field shows the project name in brackets.
        assertEquals("(示例学校)", text(rv, 1, R.id.tv_project_number));
        row(rv, 1).performClick();
        // Choosing a project returns result code 300 with the project's ID and name.
        assertEquals(300, shadowOf(a).getResultCode());
        assertEquals("1002", shadowOf(a).getResultIntent().getStringExtra("projectID"));
        assertEquals("示例学校", shadowOf(a).getResultIntent().getStringExtra("projectName"));
    }

    /** Lays the list out and counts its rows. */
    private static int rows(RecyclerView rv) {
        // Runs pending main-looper work first, so an adapter change has been applied before
        // layout.
        idle();
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        // Only children laid out within the 1920 px height are counted, which is every row for the
        // short lists used here.
        return rv.getChildCount();
    }

    /** The fragments nothing opens find the views they look up in their layouts; the week chart loads. */
    @Test
    public void unusedFragmentsOpen() throws Exception {
        // Two days with counts in three series. The chart plots each day's total: 2 + 1 + 0 = 3
        // and 0 + 0 + 4 = 4.
        ok(WEEK, "[{\"Dates\":[\"05-19\",\"05-20\"],\"LDs\":[\"2\",\"0\"],\"CWs\":[\"1\",\"0\"],\"GZs\":[\"0\",\"4\"]}]");
        serve();
        StaticDatas.token = "tk";
        // A bare FragmentActivity hosts the fragments, so each can be attached without any other
        // screen around it.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment[] fragments = {new FM5Fragment(), new HMFunction2Fragment(), new HMFunction3Fragment(),
                HMViewChat11Fragment.newInstance()};
        for (Fragment f : fragments) {
            // commitNow attaches the fragment and creates its view synchronously, so getView can
            // be checked right after.
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
            assertTrue(f.getView() != null);
        }
        // Only the fourth fragment loads data; the other three are checked only for inflating
        // their views.
        LineChart week = fragments[3].getView().findViewById(R.id.lineChart);
        waitUntil(() -> week.getData() != null);
        assertEquals("tk", lastRequest(WEEK).fields.get("token"));
        ILineDataSet days = week.getData().getDataSetByIndex(0);
        assertEquals(2, days.getEntryCount());
        assertEquals(3f, days.getEntryForIndex(0).getY(), 0.001f);
        assertEquals(4f, days.getEntryForIndex(1).getY(), 0.001f);
        assertEquals(View.GONE, fragments[3].getView().findViewById(R.id.ll_loading).getVisibility());
    }

    private static View row(RecyclerView rv, int position) {
        // findViewHolderForLayoutPosition returns null until the row has been laid out, so callers
        // lay the list out first through rows.
        return rv.findViewHolderForLayoutPosition(position).itemView;
    }

    private static String text(RecyclerView rv, int position, int id) {
        return ((TextView) row(rv, position).findViewById(id)).getText().toString();
    }

    /** The first view showing {@code text} (the controls without an id). */
    private static View withText(View v, String text) {
        // contentEquals compares against the view's CharSequence text, which need not be a String.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        // Searches the children depth first in order, so the first match in layout order wins;
        // null means no view shows the text.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
