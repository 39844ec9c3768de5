package com.brivolix.lhjs.ui.wight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A row of five stars showing a mark from 0 to 5. Touching or dragging along the row sets the mark
 * and reports it to the listener; in integer mode a touched star counts whole.
 */
public class StarBar extends View {

    private static final int STAR_COUNT = 5;

    private float starMark = 0;
    private boolean integerMark = false;
    private OnStarChangeListener onStarChangeListener;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Path starPath = new Path();

    public StarBar(Context context) {
        super(context);
    }

    public StarBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StarBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setIntegerMark(boolean integerMark) {
        this.integerMark = integerMark;
    }

    /**
     * Sets the mark, kept between 0 and 5 (rounded up to a whole star in integer mode), and tells
     * the listener when it changes.
     */
    public void setStarMark(float mark) {
        if (integerMark) {
            mark = (float) Math.ceil(mark);
        }
        mark = Math.max(0, Math.min(mark, STAR_COUNT));
        if (mark != starMark) {
            starMark = mark;
            invalidate();
            if (onStarChangeListener != null) {
                onStarChangeListener.onStarChange(starMark);
            }
        }
    }

    public void setOnStarChangeListener(OnStarChangeListener onStarChangeListener) {
        this.onStarChangeListener = onStarChangeListener;
    }

    private float getCellWidth() {
        return (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) STAR_COUNT;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Without a set size each star takes 24dp and a 30dp cell.
        float density = getResources().getDisplayMetrics().density;
        int width = (int) (STAR_COUNT * 30 * density) + getPaddingLeft() + getPaddingRight();
        int height = (int) (24 * density) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || getCellWidth() <= 0) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // A touch inside the third star gives 2.x, or 3 in integer mode; at least one star
                // stays marked.
                float mark = (event.getX() - getPaddingLeft()) / getCellWidth();
                setStarMark(Math.max(integerMark ? 1 : 0.5f, mark));
                break;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getCellWidth();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float radius = Math.min(cell * 0.8f, height) / 2;
        if (radius <= 0) {
            return;
        }
        float centerY = getPaddingTop() + height / 2;
        for (int i = 0; i < STAR_COUNT; i++) {
            float centerX = getPaddingLeft() + cell * i + cell / 2;
            buildStar(centerX, centerY, radius);
            paint.setColor(Color.parseColor("#DDDDDD"));
            canvas.drawPath(starPath, paint);
            // The marked part of the star is drawn over the grey one, so 2.5 fills half of the
            // third.
            float fill = Math.max(0, Math.min(1, starMark - i));
            if (fill > 0) {
                canvas.save();
                canvas.clipRect(centerX - radius, centerY - radius, centerX - radius + 2 * radius * fill, centerY + radius);
                paint.setColor(Color.parseColor("#FFB24D"));
                canvas.drawPath(starPath, paint);
                canvas.restore();
            }
        }
    }

    /**
     * Five-pointed star around the centre, first point straight up.
     */
    private void buildStar(float centerX, float centerY, float radius) {
        starPath.reset();
        float inner = radius * 0.4f;
        for (int i = 0; i < 10; i++) {
            float r = i % 2 == 0 ? radius : inner;
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float x = centerX + (float) (r * Math.cos(angle));
            float y = centerY + (float) (r * Math.sin(angle));
            if (i == 0) {
                starPath.moveTo(x, y);
            } else {
                starPath.lineTo(x, y);
            }
        }
        starPath.close();
    }

    public interface OnStarChangeListener {
        void onStarChange(float mark);
    }
}
