package com.brivolix.lhjs.form.core;

import com.brivolix.lhjs.form.listener.OnClickColumnItemListener;

/**
 * Stand-in for the SmartTable library that the app had copied under its own package
 * (com.brivolix.lhjs.form), which is not in the tree: holds the cell click listener.
 */
public class TableProvider {

    private OnClickColumnItemListener onClickColumnItem;

    public OnClickColumnItemListener getOnClickColumnItem() {
        return onClickColumnItem;
    }

    public void setOnClickColumnItem(OnClickColumnItemListener onClickColumnItem) {
        this.onClickColumnItem = onClickColumnItem;
    }
}
