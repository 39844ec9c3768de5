package com.github.mikephil.charting.components;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

/**
 * Stand-in for MPAndroidChart 3.1.0 (com.github.mikephil.charting), which no registry serves: a
 * plain stand-in for a chart renderer. It keeps the data and settings it is given and draws no chart.
 * A marker shows the selected value; the chart stand-in selects nothing, so it is never shown.
 */
public interface IMarker {

    MPPointF getOffset();

    void refreshContent(Entry e, Highlight highlight);
}
