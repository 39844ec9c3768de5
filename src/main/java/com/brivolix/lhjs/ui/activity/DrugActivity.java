/*
 * Runs a two-level drug category browser. A pull-to-refresh on the first list loads the
 * first-level categories, then automatically selects row 0 and loads that row's second-level
 * categories. Tapping a first-level row moves the highlight and loads its children. Tapping a
 * second-level row opens DrugListActivity with a breadcrumb name and the child id. The lists
 * backing both adapters, the remembered first-level name and the latest requested parent id are
 * shared between the click listeners and the network callbacks.
 */
package com.brivolix.lhjs.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.base.BaseActivity;
import com.brivolix.lhjs.callback.http.HttpCallBack;
import com.brivolix.lhjs.callback.http.UrlUtil;
import com.brivolix.lhjs.model.base.BaseBean;
import com.brivolix.lhjs.model.entity.DrugFirstBean;
import com.brivolix.lhjs.model.entity.DrugSecondBean;
import com.brivolix.lhjs.ui.adapter.DrugFirstAdapter;
import com.brivolix.lhjs.ui.adapter.DrugSecondAdapter;
import com.brivolix.lhjs.util.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class DrugActivity extends BaseActivity implements OnRefreshListener {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.view_bar)
    View viewBar;
    @Bind(R.id.rc_depart_first)
    RecyclerView rcDepartFirst;
    @Bind(R.id.sl_refresh_first)
    SmartRefreshLayout slRefreshFirst;
    @Bind(R.id.sl_refresh_second)
    SmartRefreshLayout slRefreshSecond;
    @Bind(R.id.rc_depart_second)
    RecyclerView rcDepartSecond;
    @Bind(R.id.rl_search)
    RelativeLayout rlSearch;
    //一级分类
    private List<DrugFirstBean> firstList;
    /**
     * Tracks the highlighted first-level row through setPos; the highlight only moves after
     * notifyDataSetChanged.
     */
    private DrugFirstAdapter firstAdapter;
    //二级分类
    private List<DrugSecondBean> secondList;
    private DrugSecondAdapter secondAdapter;
    //一级分类名称
    private String drugFirstName;
    //最近一次请求的二级分类父id
    private int secondRequestId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_drug;
    }

    @Override
    public void initView() {
        setHeadBoolean(true);

        ivBack.setOnClickListener(this);
        // Drawable alpha runs from 0 to 255, so 51 draws the search box background at 20% opacity.
        rlSearch.getBackground().setAlpha(51);
        rlSearch.setOnClickListener(this);

        // The first-level load starts from this auto refresh, which reaches onRefresh through the
        // listener registered on the next line and so calls handelAllDrug.
        slRefreshFirst.autoRefresh();
        slRefreshFirst.setOnRefreshListener(this);
        slRefreshFirst.setEnableLoadmore(false);
        // The second list has no pull gestures of its own; it is filled only by handelDrugSecond.
        slRefreshSecond.setEnableRefresh(false);
        slRefreshSecond.setEnableLoadmore(false);

        firstList = new ArrayList<>();
        firstAdapter = new DrugFirstAdapter(this, R.layout.item_rv_drug_first, firstList);
        rcDepartFirst.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rcDepartFirst.setAdapter(firstAdapter);
        firstAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Moves the highlight before loading, so the new row shows as selected while its
                // children are still being fetched.
                firstAdapter.setPos(position);
                firstAdapter.notifyDataSetChanged();
                // Kept for the breadcrumb that a later second-level tap passes on.
                drugFirstName = firstList.get(position).getValue();
                // A quick second tap supersedes this request through secondRequestId, so only the
                // latest selection's children are shown.
                handelDrugSecond(firstList.get(position).getId());
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        secondList = new ArrayList<>();
        secondAdapter = new DrugSecondAdapter(this, R.layout.item_rv_drug_second, secondList);
        rcDepartSecond.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rcDepartSecond.setAdapter(secondAdapter);
        secondAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(DrugActivity.this, DrugListActivity.class);
                // Builds the title shown on the next screen, for example "Cold > Antiviral".
                intent.putExtra("drugName", drugFirstName + " > " + secondList.get(position).getValue());
                // Concatenating with "" turns the int id into the String extra that
                // DrugListActivity reads back with getStringExtra.
                intent.putExtra("drugId", secondList.get(position).getId() + "");
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void initData() {
    }

    /**
     * Makes the status bar translucent and sizes viewBar to its height so that the content starts
     * below it. The cast requires viewBar's parent to be a LinearLayout. The false argument
     * selects white status bar text. viewBar must already be bound, which is why onCreate calls
     * this after ButterKnife.bind.
     */
    private void setStatusBar() {
        //设置根视图准备拉起状态栏 -必须调用
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setTranslucentStatus(this);
        //动态设置statebar高度
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewBar.getLayoutParams();
        layoutParams.height = StatusBarUtil.getStatusBarHeight(this);
        viewBar.setLayoutParams(layoutParams);
        //设置状态栏白色字体
        StatusBarUtil.setStatusBarDarkTheme(this, false);
    }

    /**
     * 一级接口
     */
    public void handelAllDrug() {
        // The first-level request sends no parameters.
        HashMap<String, String> map = new HashMap<>();
        OkGo.get(UrlUtil.getDrugFirstUrl())
                .params(map)
                .execute(new HttpCallBack<BaseBean<List<DrugFirstBean>>>(this, false) {
                    @Override
                    public void onSuccess(BaseBean<List<DrugFirstBean>> listBaseBean, Call call, Response response) {
                        // Guards against the bound field having been cleared before the response
                        // arrived.
                        if (slRefreshFirst != null) {
                            slRefreshFirst.finishRefresh();
                        }
                        // Null data leaves the old first-level rows in place; only the spinner
                        // stops.
                        if (listBaseBean.getData() != null) {
                            firstList.clear();
                            firstList.addAll(listBaseBean.getData());
                            // The list was replaced, so the highlight resets to the first row and
                            // the second level is reloaded to match it. For example, data whose
                            // first row is {id 3, "Cold"} sets drugFirstName to "Cold" and calls
                            // handelDrugSecond(3).
                            firstAdapter.setPos(0);
                            firstAdapter.notifyDataSetChanged();
                            // An empty result skips the second-level load, so the second list
                            // keeps its earlier rows.
                            if (!firstList.isEmpty()) {
                                drugFirstName = firstList.get(0).getValue();
                                handelDrugSecond(firstList.get(0).getId());
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // super.onError runs the shared error handling; the refresh is finished
                        // afterwards so the spinner never stays on after a failure.
                        super.onError(call, response, e);
                        if (slRefreshFirst != null) {
                            slRefreshFirst.finishRefresh();
                        }
                    }
                });
    }

    /**
     * 二级接口
     */
    public void handelDrugSecond(int id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("parentId", id + "");
        // Records the latest parent id before the request goes out; each callback compares this
        // field against the id it captured.
        secondRequestId = id;
        // Captured as final for the callback. Tapping id 3 and then id 5 leaves secondRequestId at
        // 5, so a late response for 3 fails the check below and is dropped.
        final int requestId = id;
        OkGo.get(UrlUtil.getDrugSecondUrl())
                .params(map)
                .execute(new HttpCallBack<BaseBean<List<DrugSecondBean>>>(this, false) {
                    @Override
                    public void onSuccess(BaseBean<List<DrugSecondBean>> listBaseBean, Call call, Response response) {
                        if (slRefreshSecond != null) {
                            slRefreshSecond.finishRefresh();
                        }
                        // Null data keeps the previous second-level rows, and a response for an
                        // earlier selection is ignored.
                        if (listBaseBean.getData() != null && requestId == secondRequestId) {
                            secondList.clear();
                            secondList.addAll(listBaseBean.getData());
                            secondAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // A failed request leaves the current second-level rows unchanged.
                        super.onError(call, response, e);
                        if (slRefreshSecond != null) {
                            slRefreshSecond.finishRefresh();
                        }
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before setStatusBar reads viewBar, so binding comes right after
        // super.onCreate.
        ButterKnife.bind(this);
        //设置状态栏样式
        setStatusBar();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Each pull reloads the whole first level; on success that also resets the selection to
        // row 0 and reloads its children.
        handelAllDrug();
    }

    @Override
    public void onViewClick(View v) {
        // Matches the ids of the two views that initView registers with this activity; any other
        // id falls through and does nothing.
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
}
