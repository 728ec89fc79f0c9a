// Plain stand-in for MPAndroidChart (v3.1 API), which no registry serves: holds the data and
// settings the app gives; draws a plain chart.
package com.github.mikephil.charting.components;

import android.graphics.DashPathEffect;

import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * An axis' range, labels and lines. A minimum or maximum set here is kept until reset; unset,
 * the chart takes the range from its entries.
 */
public abstract class AxisBase extends ComponentBase {
    private float mAxisMinimum;
    private float mAxisMaximum;
    private boolean mCustomAxisMin;
    private boolean mCustomAxisMax;
    private float mGranularity = 1f;
    private int mLabelCount = 6;
    private boolean mForceLabels;
    private ValueFormatter mValueFormatter;
    private boolean mDrawGridLines = true;
    private DashPathEffect mGridDashPathEffect;
    private boolean mDrawLimitLinesBehindData;
    private int mAxisLineColor = 0xff808080;
    private float mAxisLineWidth = 1f;

    public float getAxisMinimum() {
        return mAxisMinimum;
    }

    public float getAxisMaximum() {
        return mAxisMaximum;
    }

    public boolean isAxisMinCustom() {
        return mCustomAxisMin;
    }

    public boolean isAxisMaxCustom() {
        return mCustomAxisMax;
    }

    public void setAxisMinimum(float min) {
        mCustomAxisMin = true;
        mAxisMinimum = min;
    }

    public void setAxisMaximum(float max) {
        mCustomAxisMax = true;
        mAxisMaximum = max;
    }

    public void resetAxisMaximum() {
        mCustomAxisMax = false;
    }

    public void setGranularity(float granularity) {
        mGranularity = granularity;
    }

    /**
     * The count is stored as given, while MPAndroidChart clamps it to between 2 and 25.
     */
    public void setLabelCount(int count) {
        mLabelCount = count;
        mForceLabels = false;
    }

    public void setLabelCount(int count, boolean force) {
        mLabelCount = count;
        mForceLabels = force;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        mValueFormatter = formatter;
    }

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    public void setGridDashedLine(DashPathEffect effect) {
        mGridDashPathEffect = effect;
    }

    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
        mGridDashPathEffect = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }

    public void setDrawLimitLinesBehindData(boolean enabled) {
        mDrawLimitLinesBehindData = enabled;
    }

    public void setAxisLineColor(int color) {
        mAxisLineColor = color;
    }

    /**
     * The width is kept as given, while MPAndroidChart converts it from dp to pixels.
     */
    public void setAxisLineWidth(float width) {
        mAxisLineWidth = width;
    }
}
