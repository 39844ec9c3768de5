package com.brivolix.lhjs.form.data.column;

import java.lang.reflect.Field;

/**
 * Stand-in for the SmartTable library that the app had copied under its own package
 * (com.brivolix.lhjs.form), which is not in the tree: a column made from a @SmartColumn field.
 */
public class Column<T> {

    private int id;
    private String columnName;
    private String parent;
    private int width;//dp
    private int minHeight;//dp
    private Field field;

    public Column(int id, String columnName, String parent, int width, int minHeight, Field field) {
        this.id = id;
        this.columnName = columnName;
        this.parent = parent;
        this.width = width;
        this.minHeight = minHeight;
        this.field = field;
        field.setAccessible(true);
    }

    public int getId() {
        return id;
    }

    public String getColumnName() {
        return columnName;
    }

    public String getParent() {
        return parent;
    }

    public int getWidth() {
        return width;
    }

    public int getMinHeight() {
        return minHeight;
    }

    /**
     * 取该列在一行中的值
     */
    @SuppressWarnings("unchecked")
    public T getData(Object row) {
        try {
            return (T) field.get(row);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
