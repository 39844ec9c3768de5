package com.brivolix.lhjs.ui.wight;

import android.content.Context;

import com.github.mikephil.charting.components.MarkerView;

/**
 * Marker shown over the selected chart value. Its layout's text views are filled by the page's
 * value-selected listener, which looks them up on this view.
 */
public class MyMarkerView extends MarkerView {

    public MyMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
    }
}
