package com.dalnobex.view;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.dalnobex.activity.R;

import java.text.DecimalFormat;

/**
 * Chart marker of the 24-hour energy bar chart: shows the highlighted entry's y value (kWh),
 * or, with showData, its attached data object as TJChartMarkerView does.
 */
public class MyMarkerView extends MarkerView {
    private final TextView tvContent;
    private final DecimalFormat format;
    private final boolean showData;

    /**
     * 构造函数，传的是自定义的marker视图布局id（其中要有 @id/tvContent）
     *
     * @param showData true 显示数据项附带的 data，false 显示 y 值
     */
    public MyMarkerView(Context context, int layoutResource, boolean showData) {
        super(context, layoutResource);
        this.showData = showData;
        tvContent = (TextView) findViewById(R.id.tvContent);
        // 1.25 -> "1.25", 3.0 -> "3"
        format = new DecimalFormat("0.##");
    }

    /**
     * 设置标记文本的方法
     * @param e 选中的数据项
     * @param highlight 高亮信息
     */
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        if (showData) {
            tvContent.setText("" + e.getData());
        } else {
            tvContent.setText(format.format(e.getY()));
        }

        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // 水平居中在点上，整个标记在点的上方
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}
