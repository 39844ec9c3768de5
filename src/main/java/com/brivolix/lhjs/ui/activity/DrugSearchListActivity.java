/*
 * Shows a paged list of drugs for the name passed in the "drugName" extra, with pull-to-refresh
 * and load-more. onRefresh resets pageNum to 1 and onLoadmore increments it. Both set isRefresh
 * and call handelDrugList, which posts the name, page and a page size of 10 as JSON. On success, a
 * refresh replaces drugListAll and a load-more appends to it; drugListAll backs the adapter and is
 * indexed on tap. Tapping the search bar posts DrugFinishSearchActivityEvent so the open search
 * screen closes, then starts a new one.
 */
package com.brivolix.lhjs.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.base.BaseActivity;
import com.brivolix.lhjs.callback.http.HttpCallBack;
import com.brivolix.lhjs.callback.http.UrlUtil;
import com.brivolix.lhjs.model.base.BaseBean;
import com.brivolix.lhjs.model.entity.DrugListBean;
import com.brivolix.lhjs.model.event.DrugFinishSearchActivityEvent;
import com.brivolix.lhjs.ui.adapter.DrugListAdapter;
import com.brivolix.lhjs.util.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class DrugSearchListActivity extends BaseActivity implements OnRefreshListener, OnLoadmoreListener {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.bang)
    View bang;
    @Bind(R.id.rl_search)
    RelativeLayout rlSearch;
    @Bind(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @Bind(R.id.rl_drug_list)
    RecyclerView rlDrugList;
    @Bind(R.id.tv_drug_name)
    TextView tvDrugName;
    @Bind(R.id.tv_drug_num)
    TextView tvDrugNum;
    /**
     * Holds only the most recently received page and is used as a staging buffer before it is
     * appended to drugListAll.
     */
    private List<DrugListBean> drugList;
    /**
     * The adapter's backing list, holding every page loaded since the last refresh.
     */
    private List<DrugListBean> drugListAll;
    private DrugListAdapter drugListAdapter;
    /**
     * A 1-based page index. It is changed before each request and rolled back if a load-more
     * fails.
     */
    private int pageNum = 1;//加载
    /**
     * Decides whether a successful reply replaces the list or appends to it, and whether a failure
     * undoes the pageNum increment.
     */
    private boolean isRefresh = true;//刷新

    @Override
    public int getLayoutId() {
        return R.layout.activity_drug_search_list;
    }

    @Override
    public void initView() {
        setHeadBoolean(true);//给头部留出沉浸式的空间
        rlSearch.getBackground().setAlpha(51);
        ivBack.setOnClickListener(this);
        srlRefresh.setOnRefreshListener(this);
        srlRefresh.setOnLoadmoreListener(this);
        rlSearch.setOnClickListener(this);
        // The first load is triggered by autoRefresh, which calls onRefresh and so loads page 1.
        // Without a drugName extra no request is made until the user pulls down.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("drugName"))){
            srlRefresh.autoRefresh();//进入页面自动下拉刷新
            tvDrugName.setText(getIntent().getStringExtra("drugName"));
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("drugNum"))){
            tvDrugNum.setText("相关数量："+getIntent().getStringExtra("drugNum"));

        }
    }

    @Override
    public void initData() {
        drugList = new ArrayList<>();
        drugListAll = new ArrayList<>();
        // Bound to drugListAll, not drugList, so every loaded page stays visible.
        drugListAdapter = new DrugListAdapter(this, R.layout.item_rv_drug_list, drugListAll);
        rlDrugList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rlDrugList.setAdapter(drugListAdapter);
        drugListAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(DrugSearchListActivity.this,HomeH5ArticleActivity.class);
                intent.putExtra("id",drugListAll.get(position).getId()+"");
                intent.putExtra("url",drugListAll.get(position).getDetailUrl());
                intent.putExtra("title",drugListAll.get(position).getCommonName());
                intent.putExtra("type","药品详情");
                startActivity(intent);

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    public void handelDrugList() {
        HashMap<String, String> map = new HashMap<>();
        // The name is read from the intent on every request, so refreshes and load-mores all query
        // the same drug.
        map.put("commonName", getIntent().getStringExtra("drugName"));
        map.put("pageNum", pageNum + "");
        map.put("pageSize", "10");

        // Every map value is a String, so the JSON carries pageNum as "2", not as the number 2.
        JSONObject js = new JSONObject(map);

        OkGo.post(UrlUtil.getDrugList())
                .upJson(js)
                .tag(this)
                .execute(new HttpCallBack<BaseBean<List<DrugListBean>>>(this, false) {

                    @Override
                    public void onSuccess(BaseBean<List<DrugListBean>> listBaseBean, Call call, Response response) {
                        // The null check guards against the field having already been cleared by
                        // the binder's unbind when the reply arrives.
                        if (srlRefresh != null) {
                            srlRefresh.finishRefresh();//加载结束
                            srlRefresh.finishLoadmore();
                        }
                        // With null data nothing is cleared or added. After a load-more, pageNum
                        // stays incremented even though no rows arrived.
                        if (listBaseBean.getData() != null) {
                            if (isRefresh) {
                                drugListAll.clear();
                            }
                            // Example: with 10 rows shown, a load-more of page 2 that returns 10
                            // rows leaves drugList at 10 and drugListAll at 20.
                            drugList.clear();
                            //请求成功添加数据，更新界面
                            drugList.addAll(listBaseBean.getData());
                            drugListAll.addAll(drugList);
                            drugListAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // A failed load-more from page 2 to page 3 puts pageNum back to 2, so the
                        // next load-more asks for page 3 again. A failed refresh keeps pageNum at
                        // 1.
                        if (!isRefresh) {
                            pageNum--;
                        }
                        if (srlRefresh != null) {
                            srlRefresh.finishRefresh();//加载结束
                            srlRefresh.finishLoadmore();
                        }
                    }
                });
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back://返回
                finish();
                break;
            case R.id.rl_search://搜索
                // The event is posted before the new search screen starts, so only the search
                // screen already registered receives it and finishes. This list screen stays open
                // underneath.
                EventBus.getDefault().post(new DrugFinishSearchActivityEvent());
                Intent intent = new Intent(this,DrugSearchActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unlike the search screen, this activity never registers with EventBus; it only posts.
        ButterKnife.bind(this);
        setStatusBar();
    }

    private void setStatusBar() {
        //1.设置沉浸式（隐藏statusbar，布局顶入statusbar，statusbar背景设为透明色）
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setTranslucentStatus(this);
        //2.增加高度（留出一个statusbar的高度用以填充头部）
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) bang.getLayoutParams();
        params.height = StatusBarUtil.getStatusBarHeight(this);
        bang.setLayoutParams(params);
        //3.状态栏字体深色
        StatusBarUtil.setStatusBarDarkTheme(this, true);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        pageNum = 1;
        isRefresh = true;
        handelDrugList();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Incremented before the request is sent, so handelDrugList reads the new page number;
        // onError undoes it when isRefresh is false.
        pageNum++;
        isRefresh = false;
        handelDrugList();
    }
}
