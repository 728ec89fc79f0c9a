// Plain stand-in for MPAndroidChart (v3.1 API), which no registry serves: holds the data and
// settings the app gives; draws a plain chart.
package com.github.mikephil.charting.components;

/**
 * The chart's description text part (the app only hides it).
 */
public class Description extends ComponentBase {
}
