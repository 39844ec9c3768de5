package com.brivolix.lhjs.form.data.format.bg;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * Stand-in for the SmartTable library that the app had copied under its own package
 * (com.brivolix.lhjs.form), which is not in the tree: how a content cell is drawn. The table fills
 * the cell with getBackGroundColor (0: none), then calls setBackPhoto, then draws the text in
 * getTextColor (0: the default colour).
 */
public abstract class BaseCellBackgroundFormat<T> {

    public abstract int getBackGroundColor(T t);

    public void setBackPhoto(Canvas canvas, T t, Rect rect, Paint paint) {
    }

    public int getTextColor(T t) {
        return 0;
    }
}
