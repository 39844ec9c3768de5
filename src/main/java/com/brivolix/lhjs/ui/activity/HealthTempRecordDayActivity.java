/*
 * Shows one day's temperature records for a note as a paged pull-to-refresh list, and opens a
 * record's detail screen on tap. The day and note id come from the starting Intent. autoRefresh
 * triggers onRefresh; onRefresh, onLoadmore and a HealthDeleteTempRecordEvent from EventBus each
 * set pageNum and isRefresh and then call handelHealthTempRecordDay. That method posts the filter
 * as JSON. Its callback reads the same two fields when the reply arrives and, from them, replaces
 * or appends to allTempRecordBeanList, which the adapter renders, or shows the empty view.
 */
package com.brivolix.lhjs.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.base.BaseActivity;
import com.brivolix.lhjs.callback.http.HttpCallBack;
import com.brivolix.lhjs.callback.http.UrlUtil;
import com.brivolix.lhjs.model.base.BaseBean;
import com.brivolix.lhjs.model.entity.HealthTempRecordDayBean;
import com.brivolix.lhjs.model.event.HealthDeleteTempRecordEvent;
import com.brivolix.lhjs.ui.adapter.HealthTempRecordDayAdapter;
import com.brivolix.lhjs.util.Config;
import com.brivolix.lhjs.util.log.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class HealthTempRecordDayActivity extends BaseActivity implements OnRefreshLoadmoreListener {
    @Bind(R.id.rv_temp)
    RecyclerView rvTemp;
    @Bind(R.id.ll_normal)
    LinearLayout llNormal;
    @Bind(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    /**
     * Holds only the page most recently received; each successful reply clears it and refills it
     * before its rows are appended to allTempRecordBeanList.
     */
    private List<HealthTempRecordDayBean.TemperatureBean> tempRecordBeanList;
    private HealthTempRecordDayAdapter recordAdapter;
    /**
     * This list backs the adapter, so it must stay the same instance that was passed at
     * construction. Only refresh replies clear it, and each load-more adds one page to it.
     */
    private List<HealthTempRecordDayBean.TemperatureBean> allTempRecordBeanList;
    /**
     * Page index starting at 1. onLoadmore raises it and a failed load-more steps it back, so it
     * goes 1 to 2 on load-more and returns to 1 if that request errors.
     */
    private int pageNum = 1;
    /**
     * Tells the callback whether to replace the rows (true) or append them (false). The callback
     * reads it when the reply arrives, not when the request is sent.
     */
    private boolean isRefresh = false;
    /**
     * Sent as createTime in every request and also used for the screen title.
     */
    private String mDay = null;
    private String mNoteId =null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_health_temp_record_day;
    }

    @Override
    public void initView() {
        mDay = getIntent().getStringExtra("day");
        mNoteId = getIntent().getStringExtra("noteId");
        if (!TextUtils.isEmpty(mDay)) {
            // Each '-' becomes '/', so a day written a-b-c is titled a/b/c.
            setDefaultStyle(mDay.replaceAll("-", "/"));
        } else {
            setDefaultStyle("体温");
        }
    }

    @Override
    public void initData() {
        tempRecordBeanList = new ArrayList<>();
        allTempRecordBeanList = new ArrayList<>();
        // The adapter renders allTempRecordBeanList, the accumulated rows, not the single-page
        // list.
        recordAdapter = new HealthTempRecordDayAdapter(this, R.layout.item_health_temp_record, allTempRecordBeanList);
        rvTemp.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvTemp.setAdapter(recordAdapter);
        recordAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(HealthTempRecordDayActivity.this, HealthTempRecordInfoActivity.class);
                // The position indexes the adapter's own list, so the id passed on belongs to the
                // tapped row. It is sent as a String.
                intent.putExtra("timeId", "" + allTempRecordBeanList.get(position).getId());
                intent.putExtra("noteId", mNoteId);
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        srlRefresh.setOnRefreshLoadmoreListener(this);
        // Starts the first load by firing onRefresh, so the listener must be set before this call.
        srlRefresh.autoRefresh();
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Registers for the delete event that onMessageEvent handles; onDestroy unregisters to
        // balance it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Asks for the next page and marks the reply as an append.
     */
    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        pageNum++;
        isRefresh = false;
        handelHealthTempRecordDay();
    }

    /**
     * Goes back to page 1 and marks the reply as a replacement of all rows.
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        pageNum = 1;
        isRefresh = true;
        handelHealthTempRecordDay();

    }

    /**
     * Runs on the main thread because the reload ends up changing views. It reloads from page 1
     * as a refresh does.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(HealthDeleteTempRecordEvent recordInfoEvent) {
        pageNum = 1;
        isRefresh = true;
        handelHealthTempRecordDay();
    }

    /**
     * Builds the request body from mNoteId, mDay, the current user id and the paging values,
     * always with a page size of 20. Callers must set pageNum and isRefresh before calling. The
     * request is tagged with this activity.
     */
    private void handelHealthTempRecordDay() {
        HashMap<String, String> map = new HashMap<>();
        map.put("noteId", mNoteId);
        map.put("createTime", mDay);
        map.put("userId", "" + Config.uId);
        map.put("pageNum", pageNum + "");
        map.put("pageSize", "20");
        JSONObject js = new JSONObject(map);
        OkGo.<BaseBean<HealthTempRecordDayBean>>post(UrlUtil.handelHealthTempDayRecord())
                .upJson(js)
                .tag(this)
                .execute(new HttpCallBack<BaseBean<HealthTempRecordDayBean>>(this, false) {
                    @Override
                    public void onSuccess(BaseBean<HealthTempRecordDayBean> healthBeanBaseBean, Call call, Response response) {
                        // Both finish calls run whichever gesture started the request. srlRefresh
                        // is checked because unbind sets it to null.
                        if (srlRefresh != null) {
                            srlRefresh.finishLoadmore();
                            srlRefresh.finishRefresh();
                        }
                        // By default the list is shown and the empty view hidden; only the
                        // empty-data branch below reverses this.
                        rvTemp.setVisibility(View.VISIBLE);
                        llNormal.setVisibility(View.GONE);
                        if (healthBeanBaseBean.getData() == null) {
                            LogUtils.e(">>>>>为空");
                            // The empty view appears only when a refresh of page 1 returns no
                            // data. An empty load-more leaves the existing rows in place.
                            if (pageNum == 1 && isRefresh) {
                                rvTemp.setVisibility(View.GONE);
                                llNormal.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // A refresh drops the old rows before adding page 1, while a load-more
                            // keeps them. After pages 1 and 2 of 20 rows each, the adapter shows
                            // 40.
                            if (isRefresh) {
                                allTempRecordBeanList.clear();
                            }
                            tempRecordBeanList.clear();
                            tempRecordBeanList.addAll(healthBeanBaseBean.getData().getTemperature());
                            allTempRecordBeanList.addAll(tempRecordBeanList);
                            recordAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Only a failed load-more rolls pageNum back, so pulling up again retries
                        // the same page. A failed refresh leaves pageNum at 1.
                        if (!isRefresh) {
                            pageNum--;
                        }
                        if (srlRefresh != null) {
                            srlRefresh.finishRefresh();
                            srlRefresh.finishLoadmore();
                        }
                    }
                });
    }

}
