/*
 * Shows the user's coin balance, today's income and spending from UserUtil, and a paged coin
 * history list. The list and its adapter share one ArrayList, and the same instances are passed to
 * MineDollarHttp.queryDollarHistory on every refresh or load. Refresh resets paging to page 1, and
 * Load advances one page. onDestroy cancels OkGo requests tagged with the history URL.
 */
package com.brivolix.lhjs.ui;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.adapter.DollarDetailAdapter;
import com.brivolix.lhjs.base.BaseActivity;
import com.brivolix.lhjs.bean.DollarHistoryBean;
import com.brivolix.lhjs.http.MineDollarHttp;
import com.brivolix.lhjs.utils.http.UrlUtil;
import com.brivolix.lhjs.utils.user.UserUtil;
import com.brivolix.lhjs.utils.view.ViewUtil;
import com.brivolix.lhjs.view.DynamicWave;
import com.brivolix.lhjs.view.MyPullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的金币 - 页面
 */

public class MineDollarActivity extends BaseActivity implements View.OnClickListener,
        MyPullToRefreshListView.onRefreshLinstener, MyPullToRefreshListView.onLoadLinstener {
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.lv_dollar_detail)
    MyPullToRefreshListView lvDollarDetail;
    @Bind(R.id.lay_back)
    LinearLayout layBack;
    @Bind(R.id.img_add)
    ImageView imgAdd;
    @Bind(R.id.wave_view)
    DynamicWave waveView;

    @Bind(R.id.tv_mine_dollar)
    TextView tvMineDollar;
    @Bind(R.id.tv_income_score)
    TextView tvIncomeScore;
    @Bind(R.id.tv_spend_score)
    TextView tvSpendScore;

    /**
     * Tells queryDollarHistory whether the current request is a refresh (true) or a next-page load
     * (false).
     */
    private boolean isRefersh = true;
    private int[] colors = {R.color.wave_one, R.color.wave_two, R.color.wave_three};
    private List<DollarHistoryBean.DataBean> mDollarHistoryList;
    private DollarDetailAdapter mAdapter;
    /**
     * Page number sent with each history query. It is 0 until the first Refresh sets it to 1, so a
     * Load before any Refresh also requests page 1.
     */
    private int page;

    @Override
    protected void getIntentData() {

    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_mine_dollar);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        tvTitle.setText(R.string.mine_dollar);
        tvIncomeScore.setText("今日收入:" + UserUtil.incomeScore);
        // Shows the magnitude only: a spendScore of -30 displays as 30.
        tvSpendScore.setText("今日支出:" + Math.abs(UserUtil.spendScore));
        tvMineDollar.setText(UserUtil.score + "");

        mDollarHistoryList = new ArrayList<>();
        // The adapter holds mDollarHistoryList itself, and the same list object is passed to each
        // history query.
        mAdapter = new DollarDetailAdapter(this, mDollarHistoryList);
        lvDollarDetail.setAdapter(mAdapter);
        waveView.setWave(50);
        waveView.setWaveColor(Color.WHITE);

        ViewUtil.addRippleToView(layBack, 5, R.color.colorGrayLight);
    }

    @Override
    protected void onListener() {
        layBack.setOnClickListener(this);
        lvDollarDetail.setOnLoadLinstener(this);
        lvDollarDetail.setOnRefreshLinstener(this);
        // Called only after both the load and refresh listeners are registered on the list.
        lvDollarDetail.showSwipeRefreshLayout();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lay_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void Load() {
        isRefersh = false;
        // Example: after Refresh sets page to 1, two Loads request pages 2 then 3.
        page++;
        MineDollarHttp.getInstance().queryDollarHistory(this, mDollarHistoryList, mAdapter, lvDollarDetail, isRefersh, page);
    }

    @Override
    public void Refresh() {
        isRefersh = true;
        // A refresh always restarts at page 1, whatever page earlier loads reached.
        page = 1;
        MineDollarHttp.getInstance().queryDollarHistory(this, mDollarHistoryList, mAdapter, lvDollarDetail, isRefersh, page);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels pending OkGo requests whose tag equals the value returned by
        // UrlUtil.getDollarHistory().
        OkGo.getInstance().cancelTag(UrlUtil.getDollarHistory());
    }
}
