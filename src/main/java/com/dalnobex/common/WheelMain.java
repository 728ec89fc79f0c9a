package com.dalnobex.common;

import android.view.View;

import com.dalnobex.activity.R;
import com.dalnobex.adapter.NumericWheelAdapter;
import com.dalnobex.model.DatePick;
import com.dalnobex.view.WheelView;

/**
 * 年月日(时分)滚轮选择的工具类：年月日由 model.DatePick 负责（按大小月、闰年调整"日"的范围），
 * 另外可以选择时和分。
 */
public class WheelMain {

    /**
     * Must contain the year, month, day, hour and min WheelViews of R.layout.timepicker.
     */
    private View view;
    private DatePick datePick;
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

    public WheelMain(View view, boolean hasSelectTime) {
        super();
        this.view = view;
        this.hasSelectTime = hasSelectTime;
    }

    /**
     * month is 0-based (Calendar.MONTH), day is 1-based, hour 0-23, minute 0-59.
     */
    public void initDateTimePicker(int year, int month, int day, int h, int m) {
        // 年月日：DatePick 显示年、月、日并隐藏时和分
        datePick = new DatePick(view);
        datePick.screenheight = screenheight;
        datePick.initDateTimePicker(year, month, day);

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

        // 选时间时显示时和分选择控件
        if (hasSelectTime) {
            wv_hours.setVisibility(View.VISIBLE);
            wv_mins.setVisibility(View.VISIBLE);
        }

        // 与年月日相同的字体大小：1920 高时为 19 * 3 = 57
        int textSize = (this.screenheight / 100) * 3;
        wv_hours.TEXT_SIZE = textSize;
        wv_mins.TEXT_SIZE = textSize;
    }

    /**
     * 返回选中的时间："yyyy-MM-dd HH:mm"（不选时间时为 "yyyy-MM-dd"），月日时分都补零，
     * 例如 2024-01-05 08:03。Call it only after initDateTimePicker.
     */
    public String getTime() {
        StringBuffer sb = new StringBuffer(datePick.getTime());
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
