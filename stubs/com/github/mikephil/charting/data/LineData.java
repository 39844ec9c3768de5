package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

/**
 * Stand-in for MPAndroidChart 3.1.0 (com.github.mikephil.charting), which no registry serves: a
 * plain stand-in for a chart renderer. It keeps the data and settings it is given and draws no chart.
 */
public class LineData extends ChartData<ILineDataSet> {

    public LineData(List<ILineDataSet> dataSets) {
        super(dataSets);
    }
}
