/*
 * Chart marker that shows the highlighted entry's attached data object as text. refreshContent
 * sets the text before handing off to the superclass. getOffset then places the bubble centred
 * horizontally just above the touched point.
 */
package com.dalnobex.view;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.dalnobex.activity.R;

import java.text.DecimalFormat;

public class TJChartMarkerView extends MarkerView {
    private final TextView tvContent;
    private final DecimalFormat format;
    /**
     * 构造函数，传的是自定义的marker视图,布局id
     *
     * @param context
     */
    public TJChartMarkerView(Context context) {
        super(context, R.layout.chart_t1_marker);
        tvContent = (TextView) findViewById(R.id.tvContent);
        format = new DecimalFormat("###.0");
    }
    /**
     * 设置标记文本的方法
     * @param e 选中的数据项
     * @param highlight 高亮信息
     */
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // Shows the entry's data object, not its y value; a null data object shows as "null".
        tvContent.setText("" + e.getData());

        super.refreshContent(e, highlight);
    }
    @Override
    public MPPointF getOffset() {

        // For a 200x80 px marker, the offset is (-100, -80), so the bottom centre of the bubble
        // sits on the point.
        return new MPPointF(-(getWidth() / 2), -getHeight());//设置图标的偏移位置
    }
}
