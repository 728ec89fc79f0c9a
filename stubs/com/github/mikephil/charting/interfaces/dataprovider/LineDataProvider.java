// Plain stand-in for MPAndroidChart (v3.1 API), which no registry serves: holds the data and
// settings the app gives; draws a plain chart.
package com.github.mikephil.charting.interfaces.dataprovider;

import com.github.mikephil.charting.data.LineData;

/**
 * What a fill formatter may ask of the line chart: its data.
 */
public interface LineDataProvider {

    LineData getLineData();
}
