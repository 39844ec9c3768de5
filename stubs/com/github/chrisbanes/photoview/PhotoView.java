/*
 * Stand-in for PhotoView 2.x (com.github.chrisbanes.photoview.PhotoView, not served): the app only
 * shows a picture in it, so it is a plain ImageView fitting the picture in.
 */
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class PhotoView extends ImageView {

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
