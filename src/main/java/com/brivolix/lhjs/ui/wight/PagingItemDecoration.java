package com.brivolix.lhjs.ui.wight;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws the theme's list divider between the cells of each page laid out by a
 * HorizontalPageLayoutManager: a line right of every column but the last and under every row but
 * the last, so no line runs along the page edges.
 */
public class PagingItemDecoration extends RecyclerView.ItemDecoration {

    private Drawable mDivider;
    private HorizontalPageLayoutManager layoutManager;

    public PagingItemDecoration(Context context, HorizontalPageLayoutManager layoutManager) {
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        mDivider = a.getDrawable(0);
        a.recycle();
        this.layoutManager = layoutManager;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (mDivider == null) {
            return;
        }
        int rows = layoutManager.getRows();
        int columns = layoutManager.getColumns();
        int size = Math.max(1, mDivider.getIntrinsicHeight());
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            int inPage = position % (rows * columns);
            if (inPage % columns != columns - 1) {
                mDivider.setBounds(child.getRight() - size, child.getTop(), child.getRight(), child.getBottom());
                mDivider.draw(c);
            }
            if (inPage / columns != rows - 1) {
                mDivider.setBounds(child.getLeft(), child.getBottom() - size, child.getRight(), child.getBottom());
                mDivider.draw(c);
            }
        }
    }
}
