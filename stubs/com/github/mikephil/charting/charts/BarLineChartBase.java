// Plain stand-in for MPAndroidChart (v3.1 API), which no registry serves: holds the data and
// settings the app gives; draws a plain chart.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarLineScatterCandleBubbleData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

/**
 * A chart with x and y axes. It draws over the axes' range: the minimum and maximum the app set
 * on the x axis and the left y axis, else the entries' own range (the y range holding 0).
 */
public abstract class BarLineChartBase<T extends BarLineScatterCandleBubbleData<? extends IDataSet<? extends Entry>>> extends Chart<T> {
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private boolean mDrawGridBackground;
    private boolean mDragEnabled = true;
    private boolean mScaleEnabled = true;
    private boolean mPinchZoom;
    private boolean mDoubleTapToZoomEnabled = true;
    private float mMinX, mMaxX, mMinY, mMaxY;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoom = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        mDoubleTapToZoomEnabled = enabled;
    }

    @Override
    protected void drawData(Canvas canvas) {
        mMinX = Float.MAX_VALUE;
        mMaxX = -Float.MAX_VALUE;
        mMinY = 0f;
        mMaxY = 0f;
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            IDataSet<? extends Entry> set = mData.getDataSetByIndex(i);
            for (int j = 0; j < set.getEntryCount(); j++) {
                Entry e = set.getEntryForIndex(j);
                mMinX = Math.min(mMinX, e.getX());
                mMaxX = Math.max(mMaxX, e.getX());
                mMinY = Math.min(mMinY, e.getY());
                mMaxY = Math.max(mMaxY, e.getY());
            }
        }
        if (mMinX > mMaxX) {
            return;
        }
        mMinX = mXAxis.isAxisMinCustom() ? mXAxis.getAxisMinimum() : mMinX - getXPadding();
        mMaxX = mXAxis.isAxisMaxCustom() ? mXAxis.getAxisMaximum() : mMaxX + getXPadding();
        mMinY = mAxisLeft.isAxisMinCustom() ? mAxisLeft.getAxisMinimum() : mMinY;
        mMaxY = mAxisLeft.isAxisMaxCustom() ? mAxisLeft.getAxisMaximum() : mMaxY;
        if (mMaxX <= mMinX) {
            mMaxX = mMinX + 1f;
        }
        if (mMaxY <= mMinY) {
            mMaxY = mMinY + 1f;
        }
        drawSets(canvas);
    }

    /** Room left beside the first and last x when the x axis has no range set. */
    protected float getXPadding() {
        return 0f;
    }

    /** Draws the sets, placing values with {@link #px} and {@link #py}. */
    protected abstract void drawSets(Canvas canvas);

    protected float px(float x) {
        return (x - mMinX) / (mMaxX - mMinX) * getWidth();
    }

    protected float py(float y) {
        return getHeight() - (y - mMinY) / (mMaxY - mMinY) * getHeight();
    }
}
