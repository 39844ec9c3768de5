package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for MPAndroidChart 3.1.0 (com.github.mikephil.charting), which no registry serves: a
 * plain stand-in for a chart renderer. It keeps the data and settings it is given and draws no chart.
 */
public abstract class ChartData<T extends IDataSet> {

    protected List<T> mDataSets;

    public ChartData() {
        mDataSets = new ArrayList<>();
    }

    public ChartData(List<T> dataSets) {
        mDataSets = dataSets;
    }

    public void addDataSet(T d) {
        mDataSets.add(d);
    }

    public T getDataSetByIndex(int index) {
        return mDataSets.get(index);
    }

    public int getDataSetCount() {
        return mDataSets.size();
    }

    public List<T> getDataSets() {
        return mDataSets;
    }

    /**
     * 没有需要重新计算的绘制范围
     */
    public void notifyDataChanged() {
    }
}
