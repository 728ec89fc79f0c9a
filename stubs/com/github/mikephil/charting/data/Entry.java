// Plain stand-in for MPAndroidChart (v3.1 API), which no registry serves: holds the data and
// settings the app gives; draws a plain chart.
package com.github.mikephil.charting.data;

/**
 * One point: x, y and an attached object.
 */
public class Entry extends BaseEntry {
    private float mX;

    public Entry(float x, float y, Object data) {
        super(y, data);
        mX = x;
    }

    public float getX() {
        return mX;
    }

    public void setX(float x) {
        mX = x;
    }
}
