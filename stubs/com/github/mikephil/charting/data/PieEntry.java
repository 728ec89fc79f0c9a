// Plain stand-in for MPAndroidChart (v3.1 API), which no registry serves: holds the data and
// settings the app gives; draws a plain chart.
package com.github.mikephil.charting.data;

/**
 * One pie slice: its value (the y) and an optional label.
 */
public class PieEntry extends Entry {
    private String mLabel;

    public PieEntry(float value) {
        super(0f, value, null);
    }

    public PieEntry(float value, String label) {
        super(0f, value, null);
        mLabel = label;
    }

    public String getLabel() {
        return mLabel;
    }
}
