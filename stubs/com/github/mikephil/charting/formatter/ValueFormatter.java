// Plain stand-in for MPAndroidChart (v3.1 API), which no registry serves: holds the data and
// settings the app gives; draws a plain chart.
package com.github.mikephil.charting.formatter;

/**
 * Turns a value (an axis position or an entry's value) into the text shown for it.
 */
public abstract class ValueFormatter {

    public abstract String getFormattedValue(float value);
}
