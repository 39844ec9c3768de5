/*
 * Lists exchange records page by page in a pull-to-refresh list. Refresh restarts at page 1 and
 * Load asks for the next page. Both pass the same list, adapter and list view to
 * ExchangeRecordHttp, which fills the list for that page. Requests still pending under the record
 * URL tag are cancelled when the screen is destroyed.
 */
package com.brivolix.lhjs.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.zhy.autolayout.AutoLinearLayout;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.adapter.ExchangeRecordAdapter;
import com.brivolix.lhjs.base.BaseActivity;
import com.brivolix.lhjs.bean.ExchangeRecordBean;
import com.brivolix.lhjs.http.ExchangeRecordHttp;
import com.brivolix.lhjs.utils.http.UrlUtil;
import com.brivolix.lhjs.utils.view.ViewUtil;
import com.brivolix.lhjs.view.MyPullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class ExchangeRecordActivity extends BaseActivity implements MyPullToRefreshListView.onRefreshLinstener,
        MyPullToRefreshListView.onLoadLinstener, View.OnClickListener {
    @Bind(R.id.lay_back)
    AutoLinearLayout layBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.img_add)
    ImageView imgAdd;
    @Bind(R.id.record_listview)
    MyPullToRefreshListView recordListview;
    /**
     * Starts at 0; Refresh sets it to 1 and each Load adds 1, so a refresh followed by two loads
     * asks for pages 1, 2 and 3.
     */
    private int page;
    /**
     * Passed with each query so the request can tell a fresh first page from an appended page.
     */
    private boolean isRefersh = true;
    private ExchangeRecordAdapter adapter;
    /**
     * Owned here, shared with the adapter and filled by the HTTP helper, so the adapter shows
     * whatever the request puts in.
     */
    private List<ExchangeRecordBean.DataBean> list;

    @Override
    protected void getIntentData() {

    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_exchangerecord);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        ViewUtil.addRippleToView(layBack, 5, R.color.colorGrayLight);
        tvTitle.setText("兑换记录");
        list = new ArrayList<>();
        adapter = new ExchangeRecordAdapter(this, list);
        // The adapter is attached to the empty list; rows appear only after a query has filled it.
        recordListview.setAdapter(adapter);
    }

    @Override
    protected void onListener() {
        layBack.setOnClickListener(this);
        recordListview.setOnLoadLinstener(this);
        recordListview.setOnRefreshLinstener(this);
        // Called only after both listeners are set.
        recordListview.showSwipeRefreshLayout();
    }

    @Override
    public void Load() {
        // If Load runs before any Refresh, page goes from 0 to 1 and the first page is asked for
        // as an append.
        page += 1;
        isRefersh = false;
        ExchangeRecordHttp.getInstance().queryRecord(this, list, recordListview, adapter, page, isRefersh);
    }

    @Override
    public void Refresh() {
        page = 1;
        isRefersh = true;
        ExchangeRecordHttp.getInstance().queryRecord(this, list, recordListview, adapter, page, isRefersh);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lay_back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any record query still pending, so its callback cannot touch views after
        // destroy.
        OkGo.getInstance().cancelTag(UrlUtil.getConsumerScoreLog_his());
    }
}
