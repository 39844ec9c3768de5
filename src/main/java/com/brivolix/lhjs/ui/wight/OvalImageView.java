package com.brivolix.lhjs.ui.wight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView with rounded corners, each corner with its own radius in pixels (0 keeps it square).
 */
public class OvalImageView extends ImageView {

    private float[] rids = new float[8];
    private Path path = new Path();
    private RectF rectF = new RectF();

    public OvalImageView(Context context) {
        super(context);
    }

    public OvalImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OvalImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Corner radii in the order top left, top right, bottom right, bottom left. For example
     * (25, 25, 0, 0) rounds only the top corners.
     */
    public void setRids(int leftTop, int rightTop, int rightBottom, int leftBottom) {
        rids = new float[]{leftTop, leftTop, rightTop, rightTop, rightBottom, rightBottom, leftBottom, leftBottom};
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        path.reset();
        rectF.set(0, 0, getWidth(), getHeight());
        path.addRoundRect(rectF, rids, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restore();
    }
}
