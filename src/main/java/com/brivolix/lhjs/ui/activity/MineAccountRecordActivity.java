/*
 * Shows the user's coin balance and a paged list of account records loaded from the server, with
 * pull-to-refresh and load-more from SmartRefreshLayout. initView sets the title and balance and
 * wires the listeners. initData builds the lists and the adapter, then calls autoRefresh, which
 * leads to onRefresh. onRefresh and onLoadmore set pageNum and isRefresh before calling
 * searchAccountRevord. Its GET callback then either replaces or extends accountRecordAllList,
 * which is the list the adapter displays.
 */
package com.brivolix.lhjs.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.base.BaseActivity;
import com.brivolix.lhjs.callback.http.HttpCallBack;
import com.brivolix.lhjs.callback.http.UrlUtil;
import com.brivolix.lhjs.model.base.BaseBean;
import com.brivolix.lhjs.model.entity.AccountRecord;
import com.brivolix.lhjs.ui.adapter.MineAccountRecordAdapter;
import com.brivolix.lhjs.util.Config;
import com.brivolix.lhjs.util.Contans;
import com.brivolix.lhjs.util.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class MineAccountRecordActivity extends BaseActivity implements OnRefreshListener, OnLoadmoreListener {


    /**
     * accountRecordList holds only the page just received. accountRecordAllList holds every page
     * loaded so far and is the adapter's backing list.
     */
    private List<AccountRecord> accountRecordList;
    private List<AccountRecord> accountRecordAllList;
    private MineAccountRecordAdapter accountRecordAdapter;
    /**
     * pageNum is the page index sent with each request, starting at 1. isRefresh is read by the
     * async callback to decide whether to clear the list before appending.
     */
    private int pageNum = 1;
    private boolean isRefresh = true;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @Bind(R.id.bang)
    View bang;
    @Bind(R.id.ll_title)
    LinearLayout llTitle;
    @Bind(R.id.tv_aihuiCoin)
    TextView tvAihuiCoin;
    @Bind(R.id.rv_record)
    RecyclerView rvRecord;
    @Bind(R.id.tv_get_aihuiCode)
    TextView tvGetAihuiCode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_accountrevord;
    }

    @Override
    public void initView() {
        setHeadBoolean(true);
        tvTitle.setText("我的积分明细");
        // The balance is filled in only when both the user and its consumer are loaded; otherwise
        // the text view keeps its layout default.
        if (Config.user!=null && Config.user.getConsumer() !=null){
            // Concatenating with an empty string turns the coin value into a String before it is
            // set.
            tvAihuiCoin.setText(""+ Config.user.getConsumer().getAihuiCoin());
        }
        ivBack.setOnClickListener(this);
        srlRefresh.setOnRefreshListener(this);
        srlRefresh.setOnLoadmoreListener(this);
        tvGetAihuiCode.setOnClickListener(this);
    }

    @Override
    public void initData() {
        accountRecordList = new ArrayList<>();
        accountRecordAllList = new ArrayList<>();

        // The adapter is handed accountRecordAllList itself, so later clear and addAll calls on
        // that list, followed by notifyDataSetChanged, update what is shown.
        accountRecordAdapter = new MineAccountRecordAdapter(this, R.layout.item_rv_accountrecord, accountRecordAllList);

        rvRecord.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvRecord.setAdapter(accountRecordAdapter);
        rvRecord.setNestedScrollingEnabled(false);
        // Starts the first load: the refresh gesture calls onRefresh, which requests page 1.
        srlRefresh.autoRefresh();
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_get_aihuiCode:
                startActivity(new Intent(this, MineAccountActivity.class));
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        Util.setStatusBar(this,MineAccountRecordActivity.this,bang,false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // A refresh always restarts at page 1 and tells the callback to replace the list.
        pageNum = 1;
        isRefresh = true;
        searchAccountRevord();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // The page number is advanced before the request. For example, with pageNum at 2, a
        // load-more asks for page 3; if it fails, onError sets pageNum back to 2, so the next
        // load-more asks for page 3 again.
        pageNum++;
        isRefresh = false;
        searchAccountRevord();
    }

    public void searchAccountRevord() {
        // The credential constants, the user id and the page number are all sent as request
        // parameters; tag(this) labels the request with this activity.
        HashMap<String, String> map = new HashMap<>();
        map.put("accessKeyId", Contans.accessKeyId);
        map.put("accessKeySecret", Contans.accessKeySecret);
        map.put("userId", Config.uId + "");
        map.put("pageNum", pageNum + "");

        OkGo.<BaseBean<List<AccountRecord>>>get(UrlUtil.getAccountRevord()).params(map)
                .tag(this).execute(new HttpCallBack<BaseBean<List<AccountRecord>>>(this, false) {
            @Override
            public void onSuccess(BaseBean<List<AccountRecord>> listBaseBean, Call call, Response response) {
                // The same callback serves both gestures, so both indicators are stopped. The null
                // check covers the view field being cleared before the response arrives.
                if (srlRefresh != null) {
                    srlRefresh.finishLoadmore();
                    srlRefresh.finishRefresh();
                }
                if (listBaseBean.getData() != null) {
                    // A refresh replaces the list and a load-more appends to it. For example, with
                    // 10 records shown, a load-more page of 10 gives 20 rows.
                    if (isRefresh) {
                        accountRecordAllList.clear();
                    }
                    accountRecordList.clear();
                    accountRecordList.addAll(listBaseBean.getData());
                    accountRecordAllList.addAll(accountRecordList);

                    accountRecordAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // Only load-more moved pageNum forward, so only a failed load-more is rolled back;
                // a refresh stays at 1.
                if (!isRefresh) {
                    pageNum--;
                }
                if (srlRefresh != null) {
                    srlRefresh.finishLoadmore();
                    srlRefresh.finishRefresh();
                }
            }
        });
    }
}
