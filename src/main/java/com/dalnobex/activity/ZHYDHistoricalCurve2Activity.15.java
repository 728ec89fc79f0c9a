package com.dalnobex.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.dalnobex.model.DatePick;
import com.dalnobex.toole.HandlerUtil;
import com.dalnobex.toole.L;
import com.dalnobex.toole.ToastUtils;
import com.dalnobex.toole.Tooles;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ZHYDHistoricalCurve2Activity extends BaseActivity implements HandlerUtil.OnReceiveMessage {


    private TextView tvStartDate; //开始时间
    private TextView tvEndDate; //结束时间
    private String StartDateTime = "";
    private String EndDateTime = "";
    private String StrEndDateTime = "";//记录的时间

    private HandlerUtil.HandlerMessage handler;

    /**
     * Each list is indexed by x position, and its matching formatter reads it by that index.
     */
    private List<String> listtimeXLDF = new ArrayList<String>();//连接渲染数据-将时间戳转为能看懂的时间
    private List<String> listtimeLD = new ArrayList<String>();//连接渲染数据-将时间戳转为能看懂的时间
    private List<String> listtimeDL = new ArrayList<String>();//连接渲染数据-将时间戳转为能看懂的时间
    private List<String> listtimeWD = new ArrayList<String>();//连接渲染数据-将时间戳转为能看懂的时间
    private List<String> listtimeDY = new ArrayList<String>();//连接渲染数据-将时间戳转为能看懂的时间

    /**
     * These four fields are day intervals from Tooles.getdaysInterval. They are reset to 0 each
     * time TimeChoose runs.
     */
    private int startCode = 0;//今天时间和开始时间的差值
    private int startDate = 0;//开始时间和结束时间的差值-天数
    private int endCode = 0;//今天和结束时间的差值
    private int endDate = 0;//开始和结束的差值


    /**
     * X轴连接渲染
     */
    private class TimeXLDFName extends ValueFormatter {

        private DecimalFormat mFormat = new DecimalFormat("#");

        public TimeXLDFName() {
        }

        @Override
        public String getFormattedValue(float value) {

            String string = "";
            try {

                // Labels come from the list by position: the x value is cut toward zero, so 2.7
                // reads entry 2. Values past the end give an empty label, and a negative value
                // throws inside the try, so "" is returned.
                if (listtimeXLDF.size() < 1) {
                    return "";
                }

                // Values from 0 up to size - 1 get a label. Any larger value leaves the label
                // empty.
                if ((int) value < listtimeXLDF.size()) {
                    string = listtimeXLDF.get((int) value);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            return string;
        }

    }

    /**
     * X轴连接渲染
     */
    private class TimeLDName extends ValueFormatter {


        private DecimalFormat mFormat = new DecimalFormat("#");

        public TimeLDName() {
        }

        @Override
        public String getFormattedValue(float value) {

            String string = "";
            try {

                if (listtimeLD.size() < 1) {
                    return "";
                }

                if ((int) value < listtimeLD.size()) {
                    string = listtimeLD.get((int) value);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            return string;
        }
    }

    /**
     * X轴连接渲染
     */
    private class TimeDLName extends ValueFormatter {


        private DecimalFormat mFormat = new DecimalFormat("#");

        public TimeDLName() {
        }

        @Override
        public String getFormattedValue(float value) {

            String string = "";
            try {

                if (listtimeDL.size() < 1) {
                    return "";
                }

                if ((int) value < listtimeDL.size()) {
                    string = listtimeDL.get((int) value);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            return string;
        }

    }

    /**
     * X轴连接渲染
     */
    private class TimeWDName extends ValueFormatter {


        private DecimalFormat mFormat = new DecimalFormat("#");

        public TimeWDName() {
        }

        @Override
        public String getFormattedValue(float value) {

            String string = "";
            try {

                if (listtimeWD.size() < 1) {
                    return "";
                }

                if ((int) value < listtimeWD.size()) {
                    string = listtimeWD.get((int) value);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            return string;
        }
    }

    /**
     * X轴连接渲染
     */
    private class TimeDYName extends ValueFormatter {


        private DecimalFormat mFormat = new DecimalFormat("#");

        public TimeDYName() {
        }

        @Override
        public String getFormattedValue(float value) {

            String string = "";
            try {

                if (listtimeDY.size() < 1) {
                    return "";
                }

                if ((int) value < listtimeDY.size()) {
                    string = listtimeDY.get((int) value);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            return string;
        }
    }

    /**
     * 时间选择器
     */
    private AlertDialog dialog;

    /**
     * Opens a date picker seeded with the current start date (code 1) or end date (any other
     * code). It checks the chosen date before storing it.
     */
    private void TimeChoose(final int code) {


        // All four differences are reset on every call. Each confirm then works only on values
        // computed for this dialog.
        startCode = 0;//今天时间和开始时间的差值
        startDate = 0;//开始时间和结束时间的差值-天数
        endCode = 0;//今天和结束时间的差值
        endDate = 0;//开始和结束的差值

        String str = "";


        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd");

        if (code == 1) {
            str = StartDateTime;
        } else {
            str = EndDateTime;
        }

        // The dialog opens only when the current date text parses as yyyy-MM-dd. Otherwise the
        // call does nothing.
        if (Tooles.isDate(str, "yyyy-MM-dd")) {

            try {


                Calendar calendar = Calendar.getInstance();
                calendar.setTime(fmt.parse(str));

                LayoutInflater inflater = LayoutInflater.from(this);

                // 引入窗口配置文件
                View view = inflater.inflate(R.layout.timepicker, null);

                // 创建对话框
                AlertDialog.Builder builder = new AlertDialog.Builder(this);

                // 设置对话框标题
                builder.setTitle("选择日期");

                // 为对话框设置一个视图对象
                builder.setView(view);

                final DatePick datePick = new DatePick(view, 1, this);


                final DisplayMetrics dm = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(dm);

                datePick.screenheight = dm.heightPixels;


                // Calendar.MONTH is zero-based, so January is passed as 0.
                datePick.initDateTimePicker(
                        calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH));


                builder.setPositiveButton("确定",
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {

                                // When code is 1 the start date is being edited. Any other code
                                // edits the end date.
                                if (code == 1) {//开始时间

                                    try {
                                        // If parsing throws, startCode keeps the 0 set at the top
                                        // of TimeChoose. That 0 passes the check below.
                                        startCode = Tooles.getdaysInterval(datePick.getTime(), StrEndDateTime);
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }

                                    // A negative interval from the picked date to StrEndDateTime
                                    // rejects the pick. Nothing is stored in that case.
                                    if (startCode > -1) {

                                        // The new start date is saved and shown before the range
                                        // checks below. A range that is then refused still leaves
                                        // this date in place.
                                        StartDateTime = datePick.getTime();

                                        tvStartDate.setText(StartDateTime);


                                        try {
                                            startDate = Tooles.getdaysInterval(StartDateTime, EndDateTime);
                                        } catch (ParseException e) {
                                            e.printStackTrace();
                                        }




                                        L.i("startDate=====>" + startDate);


                                        if (startDate > -1) {

                                            // Spans of 0 to 7 send message 3 to the handler. A
                                            // span of 8 or more only shows a toast.
                                            if (startDate < 8) {
                                                handler.sendEmptyMessage(3);
                                            } else {
                                                ToastUtils.showToast(ZHYDHistoricalCurve2Activity.this, "查询时间不能大于7天");
                                            }
                                        } else {
                                            ToastUtils.showToast(ZHYDHistoricalCurve2Activity.this, "开始时间不能大于结束时间");
                                        }

                                    } else {
                                        ToastUtils.showToast(ZHYDHistoricalCurve2Activity.this, "开始时间不能大于今天");
                                    }
                                } else {
                                    try {
                                        endCode = Tooles.getdaysInterval(datePick.getTime(), StrEndDateTime);
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }


                                    L.i("endCode==>" + endCode);

                                    if (endCode > -1) {

                                        // As with the start date, the end date is stored and shown
                                        // before the span is checked.
                                        EndDateTime = datePick.getTime();
                                        tvEndDate.setText(EndDateTime);

                                        try {
                                            endDate = Tooles.getdaysInterval(StartDateTime, EndDateTime);
                                        } catch (ParseException e) {
                                            e.printStackTrace();
                                        }

                                        L.i("endDate=====>" + endDate);

                                        if (endDate > -1) {

                                            // Uses the same 0 to 7 span limit as the start branch.
                                            if (endDate < 8) {
                                                handler.sendEmptyMessage(3);
                                            } else {
                                                ToastUtils.showToast(ZHYDHistoricalCurve2Activity.this, "查询时间不能大于7天");
                                            }


                                        } else {
                                            ToastUtils.showToast(ZHYDHistoricalCurve2Activity.this, "开始时间不能大于结束时间");
                                        }

                                    } else {
                                        ToastUtils.showToast(ZHYDHistoricalCurve2Activity.this, "结束时间不能大于今天");
                                    }
                                }
                            }
                        });

                builder.setNegativeButton("取消",
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {

                            }
                        });

                // This holds the most recently opened picker. Each call replaces it.
                dialog = builder.create();
                dialog.show();

                // AlertDialog creates its buttons only once shown. getButton must therefore come
                // after show().
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(
                        Color.BLACK);
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(
                        Color.BLACK);

            } catch (Exception e) {

            }
        }
    }
}
