/*
 * Shows a modal date-picker dialog seeded with a given date string and passes the picked value to
 * a registered callback when OK is pressed. Two entry points do the same work, one for an
 * AppCompatActivity and one for a FragmentActivity. Type 1 works by day with yyyy-MM-dd, and type
 * 2 by month with yyyy-MM. The string is validated with Tooles.isDate, parsed into a Calendar
 * whose fields seed DatePick, and OK reads DatePick.getTime() into timeOnClick.confirm.
 * setOnItemClickLitenter has to be called before the user can press OK.
 */
package com.dalnobex.view;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dalnobex.activity.R;
import com.dalnobex.model.DatePick;
import com.dalnobex.toole.Tooles;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class TimeDialog {

    /**
     * Set through setOnItemClickLitenter and called only from the OK button.
     */
    private TimeOnClick timeOnClick;

    // activity里面触发
    public void setActivityTimeChoose(final AppCompatActivity activity, String dateStr, int type) {
        // formatStr and df both come from type, so the validation and the parse below use the same
        // pattern.
        DateFormat df = null;
        String formatStr = "";
        if (type == 1) { //按日查询
            formatStr = "yyyy-MM-dd";
            df = new SimpleDateFormat(formatStr);
        } else if (type == 2) { //按月查询
            formatStr = "yyyy-MM";
            df = new SimpleDateFormat(formatStr);
        }

        // If the string does not match the pattern, for example a month-only string with type 1,
        // the method returns without showing anything.
        if (!Tooles.isDate(dateStr, formatStr)) {
            return;
        }

        try {
            Calendar selectedDate = Calendar.getInstance();
            // Parsing into a Calendar gives the year, month and day fields read below.
            selectedDate.setTime(df.parse(dateStr));

            LayoutInflater layoutInflater = LayoutInflater.from(activity);
            final View timepickerview = layoutInflater.inflate(R.layout.timepicker, null);
            // DatePick takes the inflated picker view, the type and the activity.
            final DatePick datepick = new DatePick(timepickerview, type, activity);

            DisplayMetrics metrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            // The screen height is handed to DatePick before initDateTimePicker runs.
            datepick.screenheight = metrics.heightPixels;

            int year = selectedDate.get(Calendar.YEAR);
            // Calendar.MONTH counts from zero. Adding 1 and then subtracting 1 passes it on
            // unchanged: Calendar month 4 becomes 5, then 4 again.
            int month = selectedDate.get(Calendar.MONTH) + 1;
            int day = selectedDate.get(Calendar.DAY_OF_MONTH);
            datepick.initDateTimePicker(year, month - 1, day);

            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            final AlertDialog dialog =
                    builder.setView(timepickerview)
                            .setPositiveButton("确定\t\t\t\t\t", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The result is read before dismiss, while the picker view
                                    // still holds the chosen value.
                                    timeOnClick.confirm(datepick.getTime());
                                    dialog.dismiss();
                                }
                            })
                            .setNeutralButton("\t\t\t\t\t取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create();

            // 设置dialog的title
            TextView title = new TextView(activity);
            title.setText("请选择查询日期");
            title.setPadding(10, 20, 10, 20);
            title.setGravity(Gravity.CENTER);
            title.setTextColor(Color.BLACK);
            title.setTextSize(23);
            // The custom title view replaces the builder's default title.
            dialog.setCustomTitle(title); // 设置标题
            // getButton returns the buttons only after the dialog is shown, so the restyling below
            // has to follow show().
            dialog.show();
            // 重新设置dialog的按钮颜色、字体大小
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.BLACK);
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextSize(20);
            dialog.getButton(AlertDialog.BUTTON_NEUTRAL).setTextColor(Color.BLACK);
            dialog.getButton(AlertDialog.BUTTON_NEUTRAL).setTextSize(20);
        } catch (Exception e) {
            // Any exception from parsing or from building the dialog is printed, and the callback
            // is not called.
            e.printStackTrace();
        }
    }

    // fragmentactivity里面触发
    public void setFragmentActivityTimeChoose(final FragmentActivity activity, String dateStr, int type) {
        // Same steps as setActivityTimeChoose, but for a FragmentActivity; a change to one method
        // needs the same change in the other.
        DateFormat df = null;
        String formatStr = "";
        if (type == 1) { //按日查询
            formatStr = "yyyy-MM-dd";
            df = new SimpleDateFormat(formatStr);
        } else if (type == 2) { //按月查询
            formatStr = "yyyy-MM";
            df = new SimpleDateFormat(formatStr);
        }

        // A string that does not match the pattern makes the method return without showing a
        // dialog.
        if (!Tooles.isDate(dateStr, formatStr)) {
            return;
        }

        try {
            Calendar selectedDate = Calendar.getInstance();
            selectedDate.setTime(df.parse(dateStr));

            LayoutInflater layoutInflater = LayoutInflater.from(activity);
            final View timepickerview = layoutInflater.inflate(R.layout.timepicker, null);
            // This DatePick is given the FragmentActivity instead of an AppCompatActivity.
            final DatePick datepick = new DatePick(timepickerview, type, activity);

            DisplayMetrics metrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            datepick.screenheight = metrics.heightPixels;

            int year = selectedDate.get(Calendar.YEAR);
            int month = selectedDate.get(Calendar.MONTH) + 1;
            int day = selectedDate.get(Calendar.DAY_OF_MONTH);
            // The zero-based Calendar month is passed through unchanged, as in the method above.
            datepick.initDateTimePicker(year, month - 1, day);

            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            final AlertDialog dialog =
                    builder.setView(timepickerview)
                            .setPositiveButton("确定\t\t\t\t\t", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The picked value is passed to the callback before
                                    // dismissing, so it is read while the picker is still open.
                                    timeOnClick.confirm(datepick.getTime());
                                    dialog.dismiss();
                                }
                            })
                            .setNeutralButton("\t\t\t\t\t取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create();

            // 设置dialog的title
            TextView title = new TextView(activity);
            title.setText("请选择查询日期");
            title.setPadding(10, 20, 10, 20);
            title.setGravity(Gravity.CENTER);
            title.setTextColor(Color.BLACK);
            title.setTextSize(23);
            dialog.setCustomTitle(title); // 设置标题
            // Must come before the getButton calls below, which return the buttons only once the
            // dialog is shown.
            dialog.show();
            // 重新设置dialog的按钮颜色、字体大小
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.BLACK);
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextSize(20);
            dialog.getButton(AlertDialog.BUTTON_NEUTRAL).setTextColor(Color.BLACK);
            dialog.getButton(AlertDialog.BUTTON_NEUTRAL).setTextSize(20);
        } catch (Exception e) {
            // A parse or dialog failure is only printed; the caller gets no callback and no error.
            e.printStackTrace();
        }
    }

    /**
     * Replaces any earlier callback; both dialog methods read this one field when OK is pressed.
     */
    public void setOnItemClickLitenter(TimeOnClick listener){
        this.timeOnClick = listener;
    }

    public interface TimeOnClick {
        /**
         * result is whatever DatePick.getTime() returns for the picked value.
         */
        void confirm(String result);
    }

}
