/*
 * Shows a paged list of the doctors the current user follows, with pull-to-refresh and load-more
 * driven by the refresh layout. onRefresh resets to page 1 and onLoadmore advances the page. Both
 * set isRefresh before calling getMyDoctorList, which posts pageNum, pageSize and Config.uId. On
 * reply it either replaces expertsMyDoctorBeanListAll or appends to it. That list is the one
 * handed to the adapter, so the RecyclerView shows it after notifyDataSetChanged. Item clicks
 * index into the same list to open the doctor info screen.
 */
package com.brivolix.lhjs.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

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
import com.brivolix.lhjs.model.entity.ExpertsFollowDoctorBean;
import com.brivolix.lhjs.ui.adapter.ExpertsMyMoreDoctorAdapter;
import com.brivolix.lhjs.util.Config;
import com.brivolix.lhjs.util.log.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public class ExpertsMyMoreDoctorActivity extends BaseActivity implements OnRefreshListener, OnLoadmoreListener {
    @Bind(R.id.rv_experts_my_more_doctor)
    RecyclerView rvExpertsMyMoreDoctor;
    @Bind(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;


    private ExpertsMyMoreDoctorAdapter expertsMyDoctorAdapter;
    /**
     * Buffer holding only the latest page. It is cleared and refilled on each successful non-empty
     * reply before its contents are appended to the full list.
     */
    private List<ExpertsFollowDoctorBean> expertsMyDoctorBeanList;
    /**
     * Full list shown by the adapter, which was given this same instance, so it must be changed in
     * place rather than replaced.
     */
    private List<ExpertsFollowDoctorBean> expertsMyDoctorBeanListAll;
    /**
     * Page number sent with each request, starting at 1. It is reset to 1 on refresh, incremented
     * on load more, and stepped back when a load more fails.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Set by the listener that started the request and read in the callbacks to decide whether to
     * replace the list or append to it.
     */
    private boolean isRefresh = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_experts_my_more_doctor;
    }

    @Override
    public void initView() {
        setDefaultStyle("我的关注");
        //开始刷新
        srlRefresh.autoRefresh();
        //设置刷新和加载更多监听
        srlRefresh.setOnRefreshListener(this);
        srlRefresh.setOnLoadmoreListener(this);
        expertsMyDoctorBeanListAll = new ArrayList<>();
        expertsMyDoctorBeanList = new ArrayList<>();
        expertsMyDoctorAdapter = new ExpertsMyMoreDoctorAdapter(this,
                R.layout.item_rv_experts_more_my_doctor, expertsMyDoctorBeanListAll);
        rvExpertsMyMoreDoctor.setLayoutManager(new LinearLayoutManager
                (this, LinearLayoutManager.VERTICAL, false));
        rvExpertsMyMoreDoctor.setAdapter(expertsMyDoctorAdapter);
    }

    @Override
    public void initData() {

        expertsMyDoctorAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(ExpertsMyMoreDoctorActivity.this, ExpertsDoctorInfoActivity.class);
                // The position indexes the full list, which matches the adapter rows because the
                // adapter was built on that list.
                intent.putExtra("doctorId", expertsMyDoctorBeanListAll.get(position).getId());
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    @Override
    public void onViewClick(View v) {
    }



    public void getMyDoctorList() {
        HashMap<String, String> map = new HashMap<>();
        map.put("pageNum", pageNum + "");
        map.put("pageSize", pageSize + "");
        map.put("userId", Config.uId + "");
        JSONObject js = new JSONObject(map);
        OkGo.<BaseBean<List<ExpertsFollowDoctorBean>>>post(UrlUtil.getExpertsFollowDoctorList())
                .upJson(js)
                .tag(this)
                .execute(new HttpCallBack<BaseBean<List<ExpertsFollowDoctorBean>>>(this) {

                    @Override
                    public void onSuccess(BaseBean<List<ExpertsFollowDoctorBean>> listBaseBean, Call call, Response response) {
                        // Both the refresh and the load-more indicators are stopped, whichever one
                        // started the request. The null check covers the view field having been
                        // cleared by unbind.
                        if (null != srlRefresh) {
                            srlRefresh.finishRefresh();
                            srlRefresh.finishLoadmore();
                        }
                        // A null or empty page logs, and empties the shown list only on refresh.
                        if (null == listBaseBean.getData() || listBaseBean.getData().size() <= 0) {
                            if (isRefresh) {
                                expertsMyDoctorBeanListAll.clear();
                                expertsMyDoctorAdapter.notifyDataSetChanged();
                            }
                            LogUtils.e(">>>>>我的医生为空");
                        } else {
                            // On refresh the old rows are dropped before the page is added, so
                            // page 1 replaces the list. On load more the page is appended; for
                            // example, 10 rows followed by a 7-row page 2 shows 17.
                            if (isRefresh) {
                                expertsMyDoctorBeanListAll.clear();
                            }
                            expertsMyDoctorBeanList.clear();
                            expertsMyDoctorBeanList.addAll(listBaseBean.getData());
                            expertsMyDoctorBeanListAll.addAll(expertsMyDoctorBeanList);
                            expertsMyDoctorAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        if (null != srlRefresh) {
                            srlRefresh.finishRefresh();
                            srlRefresh.finishLoadmore();
                        }
                        // A failed load more undoes its increment, so the next load more asks for
                        // the same page again. For example, if page 3 fails, pageNum returns to 2
                        // and the next attempt requests 3. A failed refresh keeps the rows already
                        // shown.
                        if (!isRefresh) {
                            --pageNum;
                        }
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // isRefresh must be set before the request, because the callbacks read it only when the
        // reply arrives.
        isRefresh = true;
        pageNum = 1;
        getMyDoctorList();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Marks the request as an append before advancing the page, so the success callback keeps
        // the rows already shown.
        isRefresh = false;
        ++pageNum;
        getMyDoctorList();
    }
}
