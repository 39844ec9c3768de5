package com.brivolix.lhjs.ui.wight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Wheel picker: the selected text sits in the middle row with its neighbours above and below.
 * Dragging up or down moves the selection row by row; on release the listener gets the text now
 * selected.
 */
public class PickerViewWight extends View {

    private static final int VISIBLE_ROWS = 5;

    private List<String> mDataList = new ArrayList<>();
    private int mSelected = 0;
    private float mMoveLen = 0;//拖动中偏离中间行的距离
    private float mLastDownY;
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private onSelectListener mSelectListener;

    public PickerViewWight(Context context) {
        super(context);
    }

    public PickerViewWight(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PickerViewWight(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setData(List<String> datas) {
        mDataList = datas;
        mSelected = 0;
        invalidate();
    }

    /**
     * Moves the selection to the index without telling the listener.
     */
    public void setSelected(int selected) {
        if (selected >= 0 && selected < mDataList.size()) {
            mSelected = selected;
            invalidate();
        }
    }

    public void setOnSelectListener(onSelectListener listener) {
        mSelectListener = listener;
    }

    private float getRowHeight() {
        return getHeight() / (float) VISIBLE_ROWS;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Without a set size five 40dp rows show.
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (80 * density), widthMeasureSpec),
                resolveSize((int) (VISIBLE_ROWS * 40 * density), heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mDataList.isEmpty() || getRowHeight() <= 0) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastDownY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                mMoveLen += event.getY() - mLastDownY;
                mLastDownY = event.getY();
                // Each half row dragged past the middle moves the selection by one row: dragging
                // down shows earlier items, dragging up later ones.
                while (mMoveLen > getRowHeight() / 2 && mSelected > 0) {
                    mSelected--;
                    mMoveLen -= getRowHeight();
                }
                while (mMoveLen < -getRowHeight() / 2 && mSelected < mDataList.size() - 1) {
                    mSelected++;
                    mMoveLen += getRowHeight();
                }
                mMoveLen = Math.max(-getRowHeight() / 2, Math.min(mMoveLen, getRowHeight() / 2));
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mMoveLen = 0;
                invalidate();
                if (mSelectListener != null) {
                    mSelectListener.onSelect(mDataList.get(mSelected));
                }
                break;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float rowHeight = getRowHeight();
        float centerY = getHeight() / 2f + mMoveLen;
        mPaint.setTextAlign(Paint.Align.CENTER);
        for (int i = -VISIBLE_ROWS / 2; i <= VISIBLE_ROWS / 2; i++) {
            int index = mSelected + i;
            if (index < 0 || index >= mDataList.size()) {
                continue;
            }
            // The middle row is large and dark; rows further out are smaller and paler.
            float scale = 1 - Math.abs(i) * 0.2f;
            mPaint.setTextSize(rowHeight * 0.6f * scale);
            mPaint.setColor(i == 0 ? Color.parseColor("#333333") : Color.parseColor("#999999"));
            Paint.FontMetrics fm = mPaint.getFontMetrics();
            float baseline = centerY + i * rowHeight - (fm.ascent + fm.descent) / 2;
            canvas.drawText(mDataList.get(index), getWidth() / 2f, baseline, mPaint);
        }
    }

    public interface onSelectListener {
        void onSelect(String text);
    }
}
