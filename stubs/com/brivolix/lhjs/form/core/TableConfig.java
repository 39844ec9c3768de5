/*
 * Keeps table settings in private fields whose setters return this for chaining; the three show
 * flags start true, minimum width 0, cell format null.
 */
package com.brivolix.lhjs.form.core;

import com.brivolix.lhjs.form.data.CellInfo;
import com.brivolix.lhjs.form.data.format.bg.BaseCellBackgroundFormat;

/**
 * Stand-in for the SmartTable library that the app had copied under its own package
 * (com.brivolix.lhjs.form), which is not in the tree: the table's settings.
 */
public class TableConfig {

    private int minTableWidth;
    private BaseCellBackgroundFormat<CellInfo> contentCellBackgroundFormat;
    private boolean showXSequence = true;//顶部的列序号 A B C...
    private boolean showYSequence = true;//左侧的行序号 1 2 3...
    private boolean showTableTitle = true;//表名

    public int getMinTableWidth() {
        return minTableWidth;
    }

    public TableConfig setMinTableWidth(int minTableWidth) {
        this.minTableWidth = minTableWidth;
        return this;
    }

    public BaseCellBackgroundFormat<CellInfo> getContentCellBackgroundFormat() {
        return contentCellBackgroundFormat;
    }

    public TableConfig setContentCellBackgroundFormat(BaseCellBackgroundFormat<CellInfo> format) {
        this.contentCellBackgroundFormat = format;
        return this;
    }

    public boolean isShowXSequence() {
        return showXSequence;
    }

    public TableConfig setShowXSequence(boolean showXSequence) {
        this.showXSequence = showXSequence;
        return this;
    }

    public boolean isShowYSequence() {
        return showYSequence;
    }

    public TableConfig setShowYSequence(boolean showYSequence) {
        this.showYSequence = showYSequence;
        return this;
    }

    public boolean isShowTableTitle() {
        return showTableTitle;
    }

    public TableConfig setShowTableTitle(boolean showTableTitle) {
        this.showTableTitle = showTableTitle;
        return this;
    }
}
