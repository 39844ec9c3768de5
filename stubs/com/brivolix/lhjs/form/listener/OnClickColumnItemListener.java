package com.brivolix.lhjs.form.listener;

import com.brivolix.lhjs.form.data.column.Column;

/**
 * Stand-in for the SmartTable library that the app had copied under its own package
 * (com.brivolix.lhjs.form), which is not in the tree: a tap on a content cell, with its column, its
 * text, its value and the row's position in the data.
 */
public interface OnClickColumnItemListener {
    void OnClickColumnItem(Column column, String value, Object o, int position);
}
