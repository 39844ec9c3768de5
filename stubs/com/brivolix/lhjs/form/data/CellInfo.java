package com.brivolix.lhjs.form.data;

import com.brivolix.lhjs.form.data.column.Column;

/**
 * Stand-in for the SmartTable library that the app had copied under its own package
 * (com.brivolix.lhjs.form), which is not in the tree: one content cell handed to the cell format.
 * row and col count from 0 over the data rows and the shown columns; value is "" when empty.
 */
public class CellInfo<T> {
    public T data;//该行的数据
    public int row;
    public int col;
    public Column column;
    public String value;
}
