/*
 * Clips the ImageView's own drawing to a shape rebuilt on each draw from the view's current size,
 * so it follows resizes. setType and setRoundRadius only store a value and invalidate, and onDraw
 * reads both.
 */
package com.brivolix.lhjs.ui.wight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView shown either as a circle (type 0, the default) or as a rectangle with rounded corners
 * of the round radius (type 1).
 */
public class ZQImageViewRoundOval extends ImageView {

    public static final int TYPE_CIRCLE = 0;//圆形
    public static final int TYPE_ROUND = 1;//圆角矩形

    private int mType = TYPE_CIRCLE;
    private int mRoundRadius = 10;
    private Path path = new Path();
    private RectF rectF = new RectF();

    public ZQImageViewRoundOval(Context context) {
        super(context);
    }

    public ZQImageViewRoundOval(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZQImageViewRoundOval(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Any value other than TYPE_ROUND, not only TYPE_CIRCLE, draws the circle.
     */
    public void setType(int type) {
        mType = type;
        invalidate();
    }

    /**
     * Corner radius in pixels; only type 1 uses it.
     */
    public void setRoundRadius(int roundRadius) {
        mRoundRadius = roundRadius;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The path field is reused between draws, so without the reset the shapes would pile up.
        path.reset();
        if (mType == TYPE_ROUND) {
            rectF.set(0, 0, getWidth(), getHeight());
            path.addRoundRect(rectF, mRoundRadius, mRoundRadius, Path.Direction.CW);
        } else {
            // Centred, with a radius of half the shorter side, so a 100x60 view shows a 60-pixel
            // circle with its sides cut off.
            path.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        }
        // Save and restore keep the clip from reaching beyond this draw.
        canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restore();
    }
}
