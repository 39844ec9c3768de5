/*
 * Shows a paged list of drugs for one category, whose id arrives as the "drugId" extra and whose
 * title arrives as "drugName". Pull-to-refresh requests page 1 and replaces the rows. Load-more
 * requests the next page and appends it. pageNum and isRefresh are set by those two listeners and
 * read by the shared response callback. Tapping a row opens HomeH5ArticleActivity with that drug's
 * id, detail url and common name.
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
import com.brivolix.lhjs.ui.adapter.DrugListAdapter;
import com.brivolix.lhjs.util.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public class DrugListActivity extends BaseActivity implements OnRefreshListener, OnLoadmoreListener {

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
    //list
    private List<DrugListBean> drugList;
    /**
     * drugList holds only the latest page, while drugListAll accumulates every page and backs the
     * adapter and the click handler.
     */
    private List<DrugListBean> drugListAll;
    private DrugListAdapter drugListAdapter;
    /**
     * The page number last requested, counted from 1.
     */
    private int pageNum = 1;
    /**
     * Tells the shared callback whether to replace the rows (refresh) or append to them
     * (load-more).
     */
    private boolean isRefresh = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_drug_list;
    }

    @Override
    public void initView() {
        setHeadBoolean(true);

        rlSearch.getBackground().setAlpha(51);
        rlSearch.setOnClickListener(this);
        ivBack.setOnClickListener(this);

        srlRefresh.setOnRefreshListener(this);
        srlRefresh.setOnLoadmoreListener(this);
        // Without a drugId no request is made, and the list stays empty until the user pulls.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("drugId"))) {
            srlRefresh.autoRefresh();
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("drugName"))) {
            tvDrugName.setText(getIntent().getStringExtra("drugName"));
        }
    }

    @Override
    public void initData() {
        drugList = new ArrayList<>();
        drugListAll = new ArrayList<>();
        // The adapter reads drugListAll directly, so the click handler below indexes the same list
        // by position.
        drugListAdapter = new DrugListAdapter(this, R.layout.item_rv_drug_list, drugListAll);
        rlDrugList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rlDrugList.setAdapter(drugListAdapter);
        drugListAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(DrugListActivity.this, HomeH5ArticleActivity.class);
                intent.putExtra("id", drugListAll.get(position).getId() + "");
                intent.putExtra("url", drugListAll.get(position).getDetailUrl());
                intent.putExtra("title", drugListAll.get(position).getCommonName());
                // A fixed label telling the detail screen what kind of page it is showing.
                intent.putExtra("type", "药品详情");
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    /**
     * 获取分类数据
     */
    public void handelDrugList() {
        HashMap<String, String> map = new HashMap<>();
        // Every value in the map is a String, so the body becomes, for example,
        // {"effectId":"12","pageNum":"2","pageSize":"10"}.
        map.put("effectId", getIntent().getStringExtra("drugId"));
        map.put("pageNum", pageNum + "");
        map.put("pageSize", 10 + "");
        JSONObject js = new JSONObject(map);
        OkGo.post(UrlUtil.getDrugList())
                .upJson(js)
                .tag(this)
                .execute(new HttpCallBack<BaseBean<List<DrugListBean>>>(this, false) {
                    @Override
                    public void onSuccess(BaseBean<List<DrugListBean>> listBaseBean, Call call, Response response) {
                        if (srlRefresh != null) {
                            // Both finish calls are made because one callback serves refresh and
                            // load-more alike, and only one of them is running.
                            srlRefresh.finishRefresh();
                            srlRefresh.finishLoadmore();
                        }
                        // Null data leaves the rows unchanged, while pageNum stays at the page
                        // just requested.
                        if (listBaseBean.getData() != null) {
                            // A refresh clears the accumulated rows first. With pages of 10, a
                            // refresh shows 10 rows and a following load-more of page 2 brings the
                            // list to 20.
                            if (isRefresh) {
                                drugListAll.clear();
                            }
                            drugList.clear();
                            drugList.addAll(listBaseBean.getData());
                            drugListAll.addAll(drugList);
                            drugListAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Rolls back a failed load-more so that the next one retries the same
                        // page; for example, a failure on page 3 returns pageNum to 2. A failed
                        // refresh leaves pageNum at 1.
                        if (!isRefresh && pageNum > 1) {
                            pageNum--;
                        }
                        if (srlRefresh != null) {
                            srlRefresh.finishRefresh();
                            srlRefresh.finishLoadmore();
                        }
                    }
                });
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_search:
                Intent intentSearch = new Intent(this, DrugSearchActivity.class);
                startActivity(intentSearch);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before setStatusBar, which reads the bang view.
        ButterKnife.bind(this);
        //设置状态栏样式
        setStatusBar();
    }

    /**
     * Sizes the bang spacer to the status bar height under a translucent status bar. The cast
     * requires bang's parent to be a LinearLayout, and true selects dark status bar text.
     */
    private void setStatusBar() {
        //设置根视图准备拉起状态栏 -必须调用
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setTranslucentStatus(this);
        //动态设置statebar高度
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) bang.getLayoutParams();
        layoutParams.height = StatusBarUtil.getStatusBarHeight(this);
        bang.setLayoutParams(layoutParams);
        //设置状态栏黑色字体
        StatusBarUtil.setStatusBarDarkTheme(this, true);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // A refresh always restarts at page 1 and switches the callback to replace mode.
        pageNum = 1;
        isRefresh = true;
        handelDrugList();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Advances the page before the request; onError undoes the step if the request fails.
        pageNum++;
        isRefresh = false;
        handelDrugList();
    }
}
