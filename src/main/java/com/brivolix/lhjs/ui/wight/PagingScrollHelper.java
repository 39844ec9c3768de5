package com.brivolix.lhjs.ui.wight;

import android.support.v7.widget.RecyclerView;

/**
 * Makes a horizontally scrolling RecyclerView turn by whole pages, a page being its visible width:
 * a fling turns one page, a slow drag settles on the nearest page. The page shown is reported to
 * the listener each time it changes.
 */
public class PagingScrollHelper {

    private RecyclerView mRecyclerView;
    private onPageChangeListener mOnPageChangeListener;
    private int startPage = 0;//拖动开始时的页
    private int currentPage = 0;

    public void setUpRecycleView(RecyclerView recycleView) {
        mRecyclerView = recycleView;
        recycleView.setOnFlingListener(new RecyclerView.OnFlingListener() {
            @Override
            public boolean onFling(int velocityX, int velocityY) {
                // A fling to the left shows the next page, to the right the previous one.
                int page = startPage;
                if (velocityX > 0) {
                    page++;
                } else if (velocityX < 0) {
                    page--;
                }
                return smoothScrollToPage(page);
            }
        });
        recycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    startPage = currentPage;
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int width = recyclerView.computeHorizontalScrollExtent();
                    if (width == 0) {
                        return;
                    }
                    int offset = recyclerView.computeHorizontalScrollOffset();
                    // Stopped between two pages: settle on the nearer one.
                    if (offset % width != 0) {
                        smoothScrollToPage(Math.round((float) offset / width));
                    } else {
                        setCurrentPage(offset / width);
                    }
                }
            }
        });
    }

    /**
     * Called after the RecyclerView gets a new layout manager, which starts on its first page.
     */
    public void updateLayoutManger() {
        startPage = 0;
        currentPage = 0;
    }

    public int getPageCount() {
        if (mRecyclerView == null) {
            return 0;
        }
        int width = mRecyclerView.computeHorizontalScrollExtent();
        if (width == 0) {
            return 0;
        }
        return (mRecyclerView.computeHorizontalScrollRange() + width - 1) / width;
    }

    public void scrollToPosition(int position) {
        if (mRecyclerView == null) {
            return;
        }
        mRecyclerView.scrollToPosition(position);
        int width = mRecyclerView.computeHorizontalScrollExtent();
        if (width != 0) {
            setCurrentPage(mRecyclerView.computeHorizontalScrollOffset() / width);
        }
    }

    /**
     * Returns false when the page already shows and nothing scrolls.
     */
    private boolean smoothScrollToPage(int page) {
        int width = mRecyclerView.computeHorizontalScrollExtent();
        page = Math.max(0, Math.min(page, getPageCount() - 1));
        int dx = page * width - mRecyclerView.computeHorizontalScrollOffset();
        if (dx == 0) {
            setCurrentPage(page);
            return false;
        }
        mRecyclerView.smoothScrollBy(dx, 0);
        return true;
    }

    private void setCurrentPage(int page) {
        if (page != currentPage) {
            currentPage = page;
            if (mOnPageChangeListener != null) {
                mOnPageChangeListener.onPageChange(page);
            }
        }
    }

    public void setOnPageChangeListener(onPageChangeListener listener) {
        mOnPageChangeListener = listener;
    }

    public interface onPageChangeListener {
        void onPageChange(int index);
    }
}
