/*
 * Keeps entries and style settings; unlike MPAndroidChart's DataSet, it has no getters for the
 * style values.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for MPAndroidChart 3.1.0 (com.github.mikephil.charting), which no registry serves: a
 * plain stand-in for a chart renderer. It keeps the data and settings it is given and draws no chart.
 */
public abstract class DataSet<T extends Entry> implements IDataSet<T> {

    protected List<T> mValues;
    private String mLabel;
    protected int mColor = 0xFF8CEAFF;
    protected int mHighLightColor = 0xFFFFBB73;
    protected boolean mDrawValues = true;
    protected boolean mDrawIcons = true;
    protected float mValueTextSize = 17f;

    public DataSet(List<T> values, String label) {
        mValues = values == null ? new ArrayList<T>() : values;
        mLabel = label;
    }

    public void setValues(List<T> values) {
        mValues = values;
        notifyDataSetChanged();
    }

    public List<T> getValues() {
        return mValues;
    }

    /**
     * 没有需要重新计算的绘制范围
     */
    public void notifyDataSetChanged() {
    }

    @Override
    public int getEntryCount() {
        return mValues.size();
    }

    @Override
    public T getEntryForIndex(int index) {
        return mValues.get(index);
    }

    @Override
    public String getLabel() {
        return mLabel;
    }

    public void setColor(int color) {
        mColor = color;
    }

    public void setHighLightColor(int color) {
        mHighLightColor = color;
    }

    public void setDrawValues(boolean enabled) {
        mDrawValues = enabled;
    }

    public void setDrawIcons(boolean enabled) {
        mDrawIcons = enabled;
    }

    /**
     * Stored as given, whereas MPAndroidChart converts it from dp to pixels.
     */
    public void setValueTextSize(float size) {
        mValueTextSize = size;
    }
}
