/*
 * Shows consultation order records as a paged list with pull-to-refresh and load-more. onRefresh
 * resets to page 1 and onLoadmore moves to the next page; each sets isRefresh and then calls
 * getMyDoctorList, whose reply callback reads that flag to choose between replacing and appending
 * rows. The adapter is built over expertsMyDoctorBeanAllList itself, so the callback changes that
 * list in place and then calls notifyDataSetChanged. Tapping a row opens the order state screen
 * with that record's order number.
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
import com.brivolix.lhjs.model.entity.ExpertsConsultRecordBean;
import com.brivolix.lhjs.ui.adapter.ExpertsConsultRecordAdapter;
import com.brivolix.lhjs.util.Config;
import com.brivolix.lhjs.util.log.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * @desc：专家会诊 - 订单记录列表
 */

public class ExpertsConsultOrderRecordActivity extends BaseActivity implements
        OnRefreshListener, OnLoadmoreListener {

    @Bind(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @Bind(R.id.rv_experts_consult_record)
    RecyclerView rvExpertsConsultRecord;

    /**
     * Holds one reply's items; it is cleared and refilled only when the reply has data, and its
     * contents are then copied into the accumulated list.
     */
    private List<ExpertsConsultRecordBean> expertsMyDoctorBeanList;//本次请求出来的列表
    /**
     * The adapter holds this exact list instance, so it must be changed in place and never
     * reassigned, or the screen stops tracking it.
     */
    private List<ExpertsConsultRecordBean> expertsMyDoctorBeanAllList;//累计显示的全部列表

    private ExpertsConsultRecordAdapter expertsConsultRecordAdapter; //adapter

    /**
     * onRefresh resets this to 1, onLoadmore increments it before requesting, and onError steps it
     * back: a failed load of page 3 returns it to 2, so the next load-more asks for page 3 again.
     */
    private int pageNum = 1;//分页参数 某一页
    private int pageSize = 10;//分页参数 某一页有几条
    private boolean isRefresh = true;//是否刷新(true：刷新  false:加载下一页)

    @Override
    public int getLayoutId() {
        return R.layout.activity_experts_consult_record;
    }

    @Override
    public void initView() {
        setDefaultStyle("咨询订单");
        srlRefresh.autoRefresh();
        srlRefresh.setOnRefreshListener(this);
        srlRefresh.setOnLoadmoreListener(this);//加载下一页
        expertsMyDoctorBeanList = new ArrayList<>();
        expertsMyDoctorBeanAllList = new ArrayList<>();

        expertsConsultRecordAdapter = new ExpertsConsultRecordAdapter(this,
                R.layout.item_rv_experts_consult_record, expertsMyDoctorBeanAllList);
        rvExpertsConsultRecord.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvExpertsConsultRecord.setAdapter(expertsConsultRecordAdapter);
    }

    @Override
    public void initData() {
        expertsConsultRecordAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                //获取订单号，查看订单状态
                Intent intent = new Intent(ExpertsConsultOrderRecordActivity.this, ExpertsConsultOrderStateActivity.class);
                // position indexes the accumulated list, which is the list the adapter draws, so
                // it matches the tapped row.
                intent.putExtra("orderNo", expertsMyDoctorBeanAllList.get(position).getOrderNo());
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

    /**
     * 咨询订单记录
     */
    public void getMyDoctorList() {
        HashMap<String, String> map = new HashMap<>();
        map.put("pageNum", pageNum + "");
        map.put("pageSize", pageSize + "");
        if (!(Config.uId + "").equals("0")) {//仅在已登录时传用户ID
            map.put("userId", Config.uId + "");
        }
        // The map becomes the JSON request body, with the page values sent as strings, for example
        // pageNum "2" and pageSize "10" for the second page.
        JSONObject js = new JSONObject(map);
        OkGo.<BaseBean<List<ExpertsConsultRecordBean>>>post(UrlUtil.getExpertsUserConsultHistoryOrder())
                .upJson(js)
                .tag(this)
                .execute(new HttpCallBack<BaseBean<List<ExpertsConsultRecordBean>>>(this) {
                    @Override
                    public void onSuccess(BaseBean<List<ExpertsConsultRecordBean>> listBaseBean, Call call, Response response) {
                        // The view binder's unbind sets srlRefresh to null, so the check covers a
                        // reply that arrives after that. Both indicators are finished because the
                        // callback does not track which one is running.
                        if (srlRefresh != null) {
                            srlRefresh.finishRefresh();
                            srlRefresh.finishLoadmore();
                        }
                        // A refresh reply clears the accumulated list, even when it is empty; a
                        // load-more reply is appended instead.
                        if (isRefresh) {//刷新
                            expertsMyDoctorBeanAllList.clear();
                        }
                        // A null or empty data list adds nothing. After a refresh the list is
                        // already cleared, so no rows show. After a load-more the existing rows
                        // stay and pageNum is not stepped back, so the next load-more asks for the
                        // page after it.
                        if (listBaseBean.getData() != null && listBaseBean.getData().size() > 0) {
                            expertsMyDoctorBeanList.clear();//每一次都先清空这次请求的列表
                            expertsMyDoctorBeanList.addAll(listBaseBean.getData());
                            expertsMyDoctorBeanAllList.addAll(expertsMyDoctorBeanList);
                            expertsConsultRecordAdapter.notifyDataSetChanged();//刷新列表
                        } else {
                            //没有更多 数据空 处理
                            LogUtils.e(">>>>>我的医生为空");
                            expertsConsultRecordAdapter.notifyDataSetChanged();//刷新列表
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        if (srlRefresh != null) {
                            srlRefresh.finishRefresh();
                            srlRefresh.finishLoadmore();
                        }
                        // Only a failed load-more rolls the page back. A failed refresh keeps page
                        // 1 and leaves the accumulated rows as they were, since the clear happens
                        // only on success.
                        if (!isRefresh && pageNum > 1) {
                            pageNum--;//加载失败，页数退回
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
    public void onRefresh(RefreshLayout refreshlayout) {//刷新换成了重新请求数据
        isRefresh = true;//是否为刷新
        pageNum = 1;//页数
        getMyDoctorList();//请求数据
    }

    /**
     * 加载下一页
     * @param refreshlayout
     */
    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Setting the flag to false makes the success callback append this page's rows after the
        // rows already shown.
        isRefresh = false;//是否为刷新
        pageNum++;//目前加载的下一页
        getMyDoctorList();//请求数据
    }
}
