/*
 * Drives year, month and day WheelViews found inside a caller-supplied layout and turns their
 * positions back into a date string. Set screenheight, then call initDateTimePicker, and only then
 * getTime. getTime reads the wheels that initDateTimePicker looks up, so calling it first throws a
 * NullPointerException. The year range lives in static fields shared by every instance. Year and
 * month listeners rebuild the day wheel so it offers the right day count for the chosen month and
 * leap year.
 */
package com.dalnobex.model;

import android.content.Context;
import android.view.View;

import com.dalnobex.activity.R;
import com.dalnobex.adapter.NumericWheelAdapter;
import com.dalnobex.adapter.OnWheelChangedListener;
import com.dalnobex.view.WheelView;

import java.util.Arrays;
import java.util.List;

/**
 * 滚轮时间的工具类
 */
public class DatePick {

    /**
     * Must contain views with ids year, month, day, hour and min; a missing one makes
     * initDateTimePicker throw when it uses the null lookup result.
     */
    private View view;    // 包含滚轮控件的View
    private WheelView wv_year;
    private WheelView wv_month;
    private WheelView wv_day;
    /**
     * 1 shows year, month and day, and getTime returns yyyy-MM-dd; 2 hides day and returns
     * yyyy-MM; 3 shows only year and returns yyyy. Any other value leaves those three wheels as
     * the layout has them and returns the full date.
     */
    private int datePickerMode = 1;    // 日期选择的展现形式，1,2,3
    /**
     * Public and never set here; it must be assigned before initDateTimePicker, otherwise the
     * computed text size is 0.
     */
    public int screenheight;
    /**
     * Static, so changing either bound affects every DatePick. Year wheel indices are offsets from
     * START_YEAR and getTime adds the current START_YEAR, so changing it after init shifts the
     * returned year.
     */
    private static int START_YEAR = 1990, END_YEAR = 2100;

    private Context context;

    /**
     * Leaves datePickerMode at 1 and context null.
     */
    public DatePick(View view) {
        super();
        this.view = view;
        setView(view);
    }

    public DatePick(View view, int datePickerMode, Context context) {
        super();
        this.context = context;
        this.view = view;
        this.datePickerMode = datePickerMode;
        setView(view);
    }

    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }

    // 设置开始年份
    public static int getSTART_YEAR() {
        return START_YEAR;
    }

    public static void setSTART_YEAR(int sTART_YEAR) {
        START_YEAR = sTART_YEAR;
    }

    // 设置结束的年份
    public static int getEND_YEAR() {
        return END_YEAR;
    }

    public static void setEND_YEAR(int eND_YEAR) {
        END_YEAR = eND_YEAR;
    }

    // 填充控件
    public void initDateTimePicker(int year, int month, int day) {

        // 添加大小月月份并将其转换为List,方便之后的判断
        String[] months_big = {"1", "3", "5", "7", "8", "10", "12"};
        // February is in neither list, so it falls through to the leap-year test.
        String[] months_little = {"4", "6", "9", "11"};

        final List<String> list_big = Arrays.asList(months_big);
        final List<String> list_little = Arrays.asList(months_little);

        // 年
        wv_year = (WheelView) view.findViewById(R.id.year);

        wv_year.setAdapter(new NumericWheelAdapter(START_YEAR, END_YEAR));// 设置"年"的显示数据
        wv_year.setCyclic(true);// 可循环滚动

        wv_year.setLabel("年");// 添加文字
        // year is absolute, month is 0-based and day is 1-based: initDateTimePicker(2024, 1, 29)
        // selects year index 34 with START_YEAR 1990, month index 1 (February) and day index 28.
        wv_year.setCurrentItem(year - START_YEAR);// 初始化时显示的数据

        // 月
        wv_month = (WheelView) view.findViewById(R.id.month);

        wv_month.setAdapter(new NumericWheelAdapter(1, 12));

        wv_month.setCyclic(true);

        wv_month.setLabel("月");

        wv_month.setCurrentItem(month);

        // 日
        wv_day = (WheelView) view.findViewById(R.id.day);

        wv_day.setCyclic(true);

        // 判断大小月及是否闰年,用来确定"日"的数据
        if (list_big.contains(String.valueOf(month + 1))) {

            wv_day.setAdapter(new NumericWheelAdapter(1, 31));

        } else if (list_little.contains(String.valueOf(month + 1))) {

            wv_day.setAdapter(new NumericWheelAdapter(1, 30));

        } else {

            // Gregorian rule: 2024 and 2000 get 29 days, 1900 and 2023 get 28.
            if (((year % 4 == 0) && (year % 100 != 0)) || (year % 400 == 0))

                wv_day.setAdapter(new NumericWheelAdapter(1, 29));

            else

                wv_day.setAdapter(new NumericWheelAdapter(1, 28));

        }
        wv_day.setLabel("日");

        wv_day.setCurrentItem(day - 1);

        // 时
        WheelView wv_hours = (WheelView) view.findViewById(R.id.hour);
        WheelView wv_mins = (WheelView) view.findViewById(R.id.min);

        // Hour and minute wheels are hidden in every mode, so only dates are picked.
        wv_hours.setVisibility(View.GONE); // 屏蔽时和分选择控件
        wv_mins.setVisibility(View.GONE);

        // 根据不同的模式选择不同的日期选择模式
        if (datePickerMode == 1) {
            wv_year.setVisibility(View.VISIBLE);
            wv_month.setVisibility(View.VISIBLE);
            wv_day.setVisibility(View.VISIBLE);
        } else if (datePickerMode == 2) {
            wv_day.setVisibility(View.GONE);
        } else if (datePickerMode == 3) {
            wv_month.setVisibility(View.GONE);
            wv_day.setVisibility(View.GONE);
        }

        // 添加"年"监听
        OnWheelChangedListener wheelListener_year = new OnWheelChangedListener() {

            public void onChanged(WheelView wheel, int oldValue, int newValue) {

                // The new index, not the year, arrives here, so START_YEAR is added back; the day
                // count depends on the year only for February.
                int year_num = newValue + START_YEAR;

                // 判断大小月及是否闰年,用来确定"日"的数据
                if (list_big.contains(String.valueOf(wv_month.getCurrentItem() + 1))) {

                    wv_day.setAdapter(new NumericWheelAdapter(1, 31));

                    if (wv_day.getCurrentItem() > 30) {


                        wv_day.setCurrentItem(0);

                    }

                } else if (list_little.contains(String.valueOf(wv_month.getCurrentItem() + 1))) {

                    wv_day.setAdapter(new NumericWheelAdapter(1, 30));

                    if (wv_day.getCurrentItem() > 29) {

                        wv_day.setCurrentItem(0);

                    }

                } else {

                    if (((year_num % 4 == 0) && (year_num % 100 != 0)) || (year_num % 400 == 0)) {

                        wv_day.setAdapter(new NumericWheelAdapter(1, 29));

                        if (wv_day.getCurrentItem() > 28) {
                            wv_day.setCurrentItem(0);
                        }

                    } else {

                        wv_day.setAdapter(new NumericWheelAdapter(1, 28));

                        // A day beyond the new count jumps to index 0 rather than to the last day:
                        // moving 29 February 2024 to 2023 gives index 28 > 27, so the result is 1
                        // February.
                        if (wv_day.getCurrentItem() > 27) {

                            wv_day.setCurrentItem(0);

                        }

                    }

                }

            }

        };

        // 添加"月"监听
        OnWheelChangedListener wheelListener_month = new OnWheelChangedListener() {

            public void onChanged(WheelView wheel, int oldValue, int newValue) {

                int month_num = newValue + 1;

                // 判断大小月及是否闰年,用来确定"日"的数据

                if (list_big.contains(String.valueOf(month_num))) {

                    wv_day.setAdapter(new NumericWheelAdapter(1, 31));

                    if (wv_day.getCurrentItem() > 30) {

                        wv_day.setCurrentItem(0);

                    }

                } else if (list_little.contains(String.valueOf(month_num))) {

                    wv_day.setAdapter(new NumericWheelAdapter(1, 30));

                    if (wv_day.getCurrentItem() > 29) {

                        wv_day.setCurrentItem(0);

                    }

                } else {

                    // && binds tighter than ||, so this is the same divisible-by-4-not-100 or
                    // divisible-by-400 test as above, using the year wheel's current value.
                    if (((wv_year.getCurrentItem() + START_YEAR) % 4 == 0)

                            && ((wv_year.getCurrentItem() + START_YEAR) % 100 != 0)

                            || (wv_year.getCurrentItem() + START_YEAR) % 400 == 0) {

                        wv_day.setAdapter(new NumericWheelAdapter(1, 29));

                        if (wv_day.getCurrentItem() > 28) {

                            wv_day.setCurrentItem(0);

                        }

                    } else {

                        wv_day.setAdapter(new NumericWheelAdapter(1, 28));

                        if (wv_day.getCurrentItem() > 27) {

                            wv_day.setCurrentItem(0);

                        }

                    }

                }

            }

        };

        // Registered after the initial setCurrentItem calls, so positioning the wheels above does
        // not reach these listeners.
        wv_year.addChangingListener(wheelListener_year);

        wv_month.addChangingListener(wheelListener_month);

        // 根据屏幕高度来指定选择器字体的大小
        int textSize = 0;

        if (datePickerMode == 1) {
            // Integer division truncates first: a screenheight of 1920 gives 19 * 3 = 57 in mode 1
            // and 19 * 4 = 76 otherwise.
            textSize = (this.screenheight / 100) * 3;
        } else {
            textSize = (this.screenheight / 100) * 4;
        }

        wv_day.TEXT_SIZE = textSize;

        wv_month.TEXT_SIZE = textSize;

        wv_year.TEXT_SIZE = textSize;

    }

    // 返回选中的时间
    public String getTime() {
        StringBuffer sb = new StringBuffer();// 年-月-日 形式的返回值
        String yearStr = (wv_year.getCurrentItem() + START_YEAR) + "";// 年
        String monthStr = (wv_month.getCurrentItem() + 1) + "";
        // Month and day are zero-padded to two digits, so index 0 becomes "01".
        if ((wv_month.getCurrentItem() + 1) < 10) {
            monthStr = "0" + monthStr;
        }
        String dayStr = (wv_day.getCurrentItem() + 1) + "";
        if ((wv_day.getCurrentItem() + 1) < 10) {
            dayStr = "0" + dayStr;
        }
        if (datePickerMode == 2) {
            sb.append(yearStr).append("-").append(monthStr);
        } else if (datePickerMode == 3) {
            sb.append(yearStr);
        } else {
            // Example: year index 34, month index 0 and day index 8 with START_YEAR 1990 yield
            // "2024-01-09".
            sb.append(yearStr).append("-").append(monthStr)
                    .append("-").append(dayStr);
        }
        return sb.toString();
    }
}
