/*
 * Stand-in for hongyang's base-rvadapter com.zhy.adapter.recyclerview.CommonAdapter (not served):
 * every item uses the one layout given.
 */
package com.zhy.adapter.recyclerview;

import android.content.Context;

import java.util.List;

public abstract class CommonAdapter<T> extends MultiItemTypeAdapter<T> {
    protected int mLayoutId;

    public CommonAdapter(Context context, int layoutId, List<T> datas) {
        super(context, datas);
        mLayoutId = layoutId;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return mLayoutId;
    }
}
