package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

/**
 * Stand-in for MPAndroidChart 3.1.0 (com.github.mikephil.charting), which no registry serves: a
 * plain stand-in for a chart renderer. It keeps the data and settings it is given and draws no chart.
 */
public class LineDataSet extends DataSet<Entry> implements ILineDataSet {

    private float mLineWidth = 1f;
    private boolean mDrawCircles = true;
    private boolean mDrawCircleHole = true;
    private boolean mDrawHighlightIndicators = true;
    private float[] mHighlightDashPathEffect;

    public LineDataSet(List<Entry> yVals, String label) {
        super(yVals, label);
    }

    public void setLineWidth(float width) {
        mLineWidth = width;
    }

    public void setDrawCircles(boolean enabled) {
        mDrawCircles = enabled;
    }

    public void setDrawCircleHole(boolean enabled) {
        mDrawCircleHole = enabled;
    }

    public void setDrawHighlightIndicators(boolean enabled) {
        mDrawHighlightIndicators = enabled;
    }

    public void enableDashedHighlightLine(float lineLength, float spaceLength, float phase) {
        mHighlightDashPathEffect = new float[]{lineLength, spaceLength, phase};
    }
}
