package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

/**
 * Stand-in for MPAndroidChart 3.1.0 (com.github.mikephil.charting), which no registry serves: a
 * plain stand-in for a chart renderer. It keeps the data and settings it is given and draws no chart.
 * Holds the candle data of a combined chart; its data sets are the candle data's.
 */
public class CombinedData extends ChartData<IDataSet> {

    private CandleData mCandleData;

    public void setData(CandleData data) {
        mCandleData = data;
        mDataSets.clear();
        mDataSets.addAll(data.getDataSets());
    }

    public CandleData getCandleData() {
        return mCandleData;
    }
}
