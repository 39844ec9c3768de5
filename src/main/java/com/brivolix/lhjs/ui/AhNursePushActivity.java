/*
 * Shows a paged list of nurse push messages with pull-to-refresh and load-more, and opens a detail
 * screen when an item is tapped. initData builds one list that the adapter and every NursePushHttp
 * request share, and registers this activity as the list's refresh, load and item-click listener.
 * Refresh and Load only set the page and a flag, then hand the page, view, list and adapter to the
 * request. onDestroy cancels requests tagged with the list URL.
 */
package com.brivolix.lhjs.ui;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.zhy.autolayout.AutoLinearLayout;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.adapter.NursePushListAdapter;
import com.brivolix.lhjs.base.BaseActivity;
import com.brivolix.lhjs.bean.NursePushBean;
import com.brivolix.lhjs.http.NursePushHttp;
import com.brivolix.lhjs.utils.http.UrlUtil;
import com.brivolix.lhjs.view.MyPullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class AhNursePushActivity extends BaseActivity implements MyPullToRefreshListView.onLoadLinstener, MyPullToRefreshListView.onRefreshLinstener, NursePushListAdapter.OnItemClickListener {

    @Bind(R.id.lay_back)
    AutoLinearLayout layBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.img_add)
    ImageView imgAdd;
    @Bind(R.id.nurse_listView)
    MyPullToRefreshListView nurseListView;

    private List<NursePushBean.DataBean> list;
    private NursePushListAdapter adapter;

    @Override
    protected void getIntentData() {

    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_ahnursepush);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        tvTitle.setText("护士推送");
        list = new ArrayList<>();
        adapter = new NursePushListAdapter(this, list);
        // The adapter holds the same list object that is later passed to each request, so the
        // request and the adapter work on the same rows.
        nurseListView.setAdapter(adapter);
        nurseListView.setOnRefreshLinstener(this);
        nurseListView.setOnLoadLinstener(this);
        nurseListView.showSwipeRefreshLayout();
        adapter.setOnItemClickLinstener(this);
    }

    @Override
    protected void onListener() {
        layBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Load increments before requesting, so the first load-more asks for page 2; Refresh resets to
     * 1.
     */
    private int page = 1;
    private boolean isRefresh = true;

    @Override
    public void Load() {
        page++;
        isRefresh = false;
        // isRefresh is false here and true in Refresh, telling the request whether this is a
        // first-page reload or a later page.
        NursePushHttp.getInstance().getNursePushMsgList(this, page, nurseListView, list, adapter, isRefresh);
    }

    @Override
    public void Refresh() {
        page = 1;
        isRefresh = true;
        NursePushHttp.getInstance().getNursePushMsgList(this, page, nurseListView, list, adapter, isRefresh);
    }

    @Override
    public void ItemClick(View view, int postion) {
        Intent intent = new Intent(this, HospitalNeedKnowActivity.class);
        // The position indexes the shared list directly, so it matches the tapped row only while
        // the adapter shows that same list in order.
        intent.putExtra("id", list.get(postion).getId());
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any list request still running, tagged with the list URL.
        OkGo.getInstance().cancelTag(UrlUtil.getNursePushMsgList());
    }
}
