// Plain stand-in for MPAndroidChart (v3.1 API), which no registry serves: holds the data and
// settings the app gives; draws a plain chart.
package com.github.mikephil.charting.highlight;

/**
 * A highlighted value. The stand-in charts take no touches, so none is ever made; the type is
 * only passed along (marker refreshContent, chart highlightValues).
 */
public class Highlight {
}
