package com.brivolix.lhjs.ui.wight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Shows the adapter's items one at a time, each scrolling up out of view to make room for the next
 * every few seconds, round and round. Tapping the item shown hands its tag to the listener.
 */
public class LimitScrollerView extends FrameLayout {

    private static final long SCROLL_INTERVAL = 3000;//每条停留的毫秒数

    private LimitScrollAdapter mAdapter;
    private OnItemClickListener mOnItemClickListener;
    private int mIndex = 0;

    private Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            showNext();
            postDelayed(this, SCROLL_INTERVAL);
        }
    };

    public LimitScrollerView(Context context) {
        super(context);
    }

    public LimitScrollerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LimitScrollerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDataAdapter(LimitScrollAdapter adapter) {
        mAdapter = adapter;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * Shows the first item again and scrolls on from there while there is more than one. Calling it
     * twice does not speed the scrolling up.
     */
    public void startScroll() {
        cancel();
        removeAllViews();
        mIndex = 0;
        if (mAdapter == null || mAdapter.getCount() == 0) {
            return;
        }
        View view = getItemView(0);
        if (view != null) {
            addView(view);
        }
        if (mAdapter.getCount() > 1) {
            postDelayed(scrollTask, SCROLL_INTERVAL);
        }
    }

    public void cancel() {
        removeCallbacks(scrollTask);
    }

    private View getItemView(int index) {
        View view = mAdapter.getView(index);
        if (view != null) {
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v.getTag());
                    }
                }
            });
        }
        return view;
    }

    private void showNext() {
        if (mAdapter == null || mAdapter.getCount() == 0) {
            return;
        }
        mIndex = (mIndex + 1) % mAdapter.getCount();
        View next = getItemView(mIndex);
        if (next == null) {
            return;
        }
        final View old = getChildCount() > 0 ? getChildAt(getChildCount() - 1) : null;
        addView(next);
        // The new item slides up from below while the old one slides out at the top.
        next.setTranslationY(getHeight());
        next.animate().translationY(0).setDuration(500).start();
        if (old != null) {
            old.animate().translationY(-getHeight()).setDuration(500).withEndAction(new Runnable() {
                @Override
                public void run() {
                    removeView(old);
                }
            }).start();
        }
    }

    public interface LimitScrollAdapter {
        int getCount();

        View getView(int index);
    }

    public interface OnItemClickListener {
        void onItemClick(Object obj);
    }
}
