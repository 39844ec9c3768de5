/*
 * Uses one SwipeRefreshLayout for both pull-to-refresh at the top of the list and load-more at the
 * bottom. onScroll decides which mode applies, records it in statu and enables or disables the
 * swipe layout. onRefresh then uses statu to call the refresh listener or the load listener.
 * Callers end either operation with hideSwipeRefreshLayout.
 */
package com.brivolix.lhjs.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.brivolix.lhjs.R;
import com.brivolix.lhjs.utils.log.LogUtil;

public class MyPullToRefreshListView extends FrameLayout implements AbsListView.OnScrollListener, SwipeRefreshLayout.OnRefreshListener {


    private SwipeRefreshLayout swipeRefreshLayout;
    private ListView listView;

    private onRefreshLinstener refreshLinstener;
    private onLoadLinstener loadLinstener;

    /**
     * When false, reaching the bottom disables the swipe layout instead of starting a load;
     * setIsShowSwipeRefreshLayout sets it.
     */
    private boolean isLoadMore = true;

    /**
     * 0 means the list is at the top (refresh), and 1 means it is at the bottom (load more);
     * onRefresh reads it.
     */
    private int statu;

    public MyPullToRefreshListView(Context context) {
        super(context);
        initView(context);
    }

    public MyPullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MyPullToRefreshListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.listview_pulltorefresh, this);
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);
        listView = (ListView) view.findViewById(R.id.listView);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.titlebar_bg);
        listView.setOnScrollListener(this);
        listView.setDivider(null);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // While the spinner is showing, the mode and enabled state stay fixed, so a running
        // refresh is not switched to a load or the reverse.
        if (swipeRefreshLayout.isRefreshing()) {
            return;
        }
        // This result only matters when firstVisibleItem is 0, where it is the first child; a null
        // child, as with an empty list, also counts as being at the top.
        View firstView = view.getChildAt(firstVisibleItem);
        if ((firstView == null || firstView.getTop() == 0) && firstVisibleItem == 0) {
            LogUtil.i(">>>>>22222");
            statu = 0;
            swipeRefreshLayout.setEnabled(true);
            return;
        }
        // Example: first 10, visible 5 and total 15 give 15 == 15, so the bottom is reached. The
        // totalItemCount > 0 check keeps an empty list (0 + 0 == 0) from matching.
        if ((firstVisibleItem + visibleItemCount) == totalItemCount && totalItemCount > 0) {
            if (isLoadMore) {
                statu = 1;
                showSwipeRefreshLayout();
            } else {
                swipeRefreshLayout.setEnabled(false);
            }
        } else {
            swipeRefreshLayout.setEnabled(false);
        }
    }

    @Override
    public void onRefresh() {
        // Runs both on a user pull and on the direct call from showSwipeRefreshLayout.
        if (statu == 0) {
            if (refreshLinstener != null) {
                refreshLinstener.Refresh();
            }
        } else {
            // From showSwipeRefreshLayout this check passes, because setRefreshing(true) is still
            // queued; a pull gesture that has already marked the layout as refreshing does not
            // start a load.
            if (loadLinstener != null && !swipeRefreshLayout.isRefreshing()) {
                loadLinstener.Load();
            }
        }

    }

    public void setOnRefreshLinstener(onRefreshLinstener refreshLinstener) {
        this.refreshLinstener = refreshLinstener;
    }

    public void setOnLoadLinstener(onLoadLinstener loadLinstener) {
        this.loadLinstener = loadLinstener;
    }

    public interface onRefreshLinstener {
        public void Refresh();
    }

    public interface onLoadLinstener {
        public void Load();
    }

    public void showSwipeRefreshLayout() {
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
            }
        });
        // Called synchronously, before the posted spinner update runs, so onRefresh still sees
        // isRefreshing() as false.
        onRefresh();
    }

    /**
     * Until this runs, onScroll returns early on every scroll and never changes the mode again.
     */
    public void hideSwipeRefreshLayout() {
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    public void setAdapter(BaseAdapter adapter) {
        listView.setAdapter(adapter);
    }

    /**
     * Turns off pull-to-refresh and load-more together.
     */
    public void setIsShowSwipeRefreshLayout(boolean isShow) {
        swipeRefreshLayout.setEnabled(isShow);
        isLoadMore = isShow;
    }

    public void addHeader(View view) {
        listView.addHeaderView(view);
    }

    public void setOnItemLinstener(AdapterView.OnItemClickListener linstener) {
        listView.setOnItemClickListener(linstener);
    }

}
