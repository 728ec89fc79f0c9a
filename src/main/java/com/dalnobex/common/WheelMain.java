package com.dalnobex.common;

import android.view.View;

import com.dalnobex.activity.R;
import com.dalnobex.adapter.NumericWheelAdapter;
import com.dalnobex.adapter.OnWheelChangedListener;
import com.dalnobex.view.WheelView;

import java.util.Arrays;
import java.util.List;

/**
 * 年月日(时分)滚轮选择的工具类，和 model.DatePick 一样按大小月、闰年调整"日"的范围，
 * 另外可以选择时和分。
 */
public class WheelMain {

    /**
     * Must contain the year, month, day, hour and min WheelViews of R.layout.timepicker.
     */
    private View view;
    private WheelView wv_year;
    private WheelView wv_month;
    private WheelView wv_day;
    private WheelView wv_hours;
    private WheelView wv_mins;
    /**
     * Set this before initDateTimePicker; the text size is derived from it.
     */
    public int screenheight;
    /**
     * true shows the hour and minute wheels, and getTime then appends " HH:mm".
     */
    private boolean hasSelectTime;
    private static int START_YEAR = 1990, END_YEAR = 2100;

    public WheelMain(View view, boolean hasSelectTime) {
        super();
        this.view = view;
        this.hasSelectTime = hasSelectTime;
    }

    /**
     * month is 0-based (Calendar.MONTH), day is 1-based, hour 0-23, minute 0-59.
     */
    public void initDateTimePicker(int year, int month, int day, int h, int m) {
        // 添加大小月月份并将其转换为List,方便之后的判断
        String[] months_big = {"1", "3", "5", "7", "8", "10", "12"};
        String[] months_little = {"4", "6", "9", "11"};

        final List<String> list_big = Arrays.asList(months_big);
        final List<String> list_little = Arrays.asList(months_little);

        // 年
        wv_year = (WheelView) view.findViewById(R.id.year);
        wv_year.setAdapter(new NumericWheelAdapter(START_YEAR, END_YEAR));// 设置"年"的显示数据
        wv_year.setCyclic(true);// 可循环滚动
        wv_year.setLabel("年");// 添加文字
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
            // 闰年：能被4整除且不能被100整除，或能被400整除
            if (((year % 4 == 0) && (year % 100 != 0)) || (year % 400 == 0))
                wv_day.setAdapter(new NumericWheelAdapter(1, 29));
            else
                wv_day.setAdapter(new NumericWheelAdapter(1, 28));
        }
        wv_day.setLabel("日");
        wv_day.setCurrentItem(day - 1);

        // 时
        wv_hours = (WheelView) view.findViewById(R.id.hour);
        wv_hours.setAdapter(new NumericWheelAdapter(0, 23));
        wv_hours.setCyclic(true);
        wv_hours.setLabel("时");
        wv_hours.setCurrentItem(h);

        // 分
        wv_mins = (WheelView) view.findViewById(R.id.min);
        wv_mins.setAdapter(new NumericWheelAdapter(0, 59));
        wv_mins.setCyclic(true);
        wv_mins.setLabel("分");
        wv_mins.setCurrentItem(m);

        // 不选时间时屏蔽时和分选择控件
        if (hasSelectTime) {
            wv_hours.setVisibility(View.VISIBLE);
            wv_mins.setVisibility(View.VISIBLE);
        } else {
            wv_hours.setVisibility(View.GONE);
            wv_mins.setVisibility(View.GONE);
        }

        // 添加"年"监听：2月的天数随年份变化
        OnWheelChangedListener wheelListener_year = new OnWheelChangedListener() {
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                int year_num = newValue + START_YEAR;
                updateDays(year_num, wv_month.getCurrentItem() + 1, list_big, list_little);
            }
        };

        // 添加"月"监听
        OnWheelChangedListener wheelListener_month = new OnWheelChangedListener() {
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                int month_num = newValue + 1;
                updateDays(wv_year.getCurrentItem() + START_YEAR, month_num, list_big, list_little);
            }
        };

        // Attached after the initial items are set, so the setup above does not fire them.
        wv_year.addChangingListener(wheelListener_year);
        wv_month.addChangingListener(wheelListener_month);

        // 根据屏幕高度来指定选择器字体的大小：1920 高时为 19 * 3 = 57
        int textSize = (this.screenheight / 100) * 3;
        wv_day.TEXT_SIZE = textSize;
        wv_month.TEXT_SIZE = textSize;
        wv_year.TEXT_SIZE = textSize;
        wv_hours.TEXT_SIZE = textSize;
        wv_mins.TEXT_SIZE = textSize;
    }

    /**
     * Gives the day wheel the length of month_num (1-12) in year_num. A chosen day past the new
     * month's end goes back to day 1, as in DatePick.
     */
    private void updateDays(int year_num, int month_num, List<String> list_big, List<String> list_little) {
        int days;
        if (list_big.contains(String.valueOf(month_num))) {
            days = 31;
        } else if (list_little.contains(String.valueOf(month_num))) {
            days = 30;
        } else if (((year_num % 4 == 0) && (year_num % 100 != 0)) || (year_num % 400 == 0)) {
            days = 29;
        } else {
            days = 28;
        }
        wv_day.setAdapter(new NumericWheelAdapter(1, days));
        if (wv_day.getCurrentItem() > days - 1) {
            wv_day.setCurrentItem(0);
        }
    }

    /**
     * 返回选中的时间："yyyy-MM-dd HH:mm"（不选时间时为 "yyyy-MM-dd"），月日时分都补零，
     * 例如 2024-01-05 08:03。Call it only after initDateTimePicker.
     */
    public String getTime() {
        StringBuffer sb = new StringBuffer();
        sb.append(wv_year.getCurrentItem() + START_YEAR).append("-")
                .append(twoDigits(wv_month.getCurrentItem() + 1)).append("-")
                .append(twoDigits(wv_day.getCurrentItem() + 1));
        if (hasSelectTime) {
            sb.append(" ").append(twoDigits(wv_hours.getCurrentItem()))
                    .append(":").append(twoDigits(wv_mins.getCurrentItem()));
        }
        return sb.toString();
    }

    private String twoDigits(int value) {
        return value < 10 ? "0" + value : String.valueOf(value);
    }
}
