/*
 * Shows one profile's temperature records as a paged list, and reloads it on pull-to-refresh, on
 * load-more and when a HealthDeleteTempRecordEvent arrives. Each trigger first sets pageNum and
 * isRefresh, then calls handelHealthTempRecord. That method posts userId, noteId, pageNum and a
 * page size of 20, and the callback reads the same two fields to decide whether to clear or
 * append. The adapter shows allTempRecordBeanList directly. Tapping a row opens a per-day screen
 * with the noteId and that row's createTime.
 */
package com.brivolix.lhjs.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.brivolix.lhjs.model.entity.HealthTempRecordBean;
import com.brivolix.lhjs.model.event.HealthDeleteTempRecordEvent;
import com.brivolix.lhjs.ui.adapter.HealthTempRecordAdapter;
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

public class HealthTempRecordActivity extends BaseActivity implements OnRefreshLoadmoreListener {

    @Bind(R.id.rv_temp)
    RecyclerView rvTemp;
    @Bind(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @Bind(R.id.ll_normal)
    LinearLayout llNormal;
    private String mNoteId;

    /**
     * One-based page index. Load-more raises it, and a failed load-more lowers it again.
     */
    private int pageNum = 1;

    /**
     * Tells the success callback to clear the accumulated rows before adding the new page.
     */
    private boolean isRefresh = false;      //默认不是下拉刷新

    /**
     * Holds only the most recent page, and is cleared on every successful response.
     */
    private List<HealthTempRecordBean.TemperatureBean> tempRecordBeanList;
    /**
     * Accumulated rows across pages. The adapter holds this same list, so it must be changed in
     * place and never reassigned.
     */
    private List<HealthTempRecordBean.TemperatureBean> allTempRecordBeanList;

    private HealthTempRecordAdapter recordAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_health_temp_record;
    }

    @Override
    public void initView() {
        setDefaultStyle("体温");
        mNoteId = getIntent().getStringExtra("noteId");

    }

    @Override
    public void initData() {
        tempRecordBeanList = new ArrayList<>();
        allTempRecordBeanList = new ArrayList<>();
        // The adapter reads allTempRecordBeanList, and notifyDataSetChanged is called after each
        // change to it.
        recordAdapter = new HealthTempRecordAdapter(this, R.layout.item_health_temp_record, allTempRecordBeanList);
        rvTemp.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvTemp.setAdapter(recordAdapter);

        recordAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

                Intent intent = new Intent(HealthTempRecordActivity.this, HealthTempRecordDayActivity.class);
                intent.putExtra("noteId", mNoteId);
                // position indexes allTempRecordBeanList, the same list the adapter displays.
                intent.putExtra("day", allTempRecordBeanList.get(position).getCreateTime());
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long clicks unhandled.
                return false;
            }
        });

        srlRefresh.setOnRefreshLoadmoreListener(this);
        // autoRefresh starts a refresh, which calls onRefresh and loads page 1 for the first
        // display.
        srlRefresh.autoRefresh();
    }

    @Override
    public void onViewClick(View v) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // For example, after page 1, this requests page 2 and appends its rows.
        pageNum++;
        isRefresh = false;
        handelHealthTempRecord();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        pageNum = 1;
        isRefresh = true;
        handelHealthTempRecord();
    }

    /**
     * 删除体温记录后重新获取记录
     *
     * @param recordInfoEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(HealthDeleteTempRecordEvent recordInfoEvent) {
        // Reloads from page 1 so the list is cleared and replaced.
        pageNum = 1;
        // Treated as a refresh, so the callback clears the list before the new first page arrives.
        isRefresh = true;
        handelHealthTempRecord();
    }

    /**
     * 获取记录
     */
    private void handelHealthTempRecord() {
        HashMap<String, String> map = new HashMap<>();

        map.put("userId", Config.uId + "");
        map.put("noteId", mNoteId);
        map.put("pageNum", pageNum + "");
        map.put("pageSize", "20");

        JSONObject js = new JSONObject(map);

        OkGo.<String>post(UrlUtil.handelHealthTempRecord())
                .upJson(js)
                .tag(this)
                .execute(new HttpCallBack<BaseBean<HealthTempRecordBean>>(this, false) {

                    @Override
                    public void onSuccess(BaseBean<HealthTempRecordBean> healthBeanBaseBean, Call call, Response response) {
                        // Both states are finished because either a refresh or a load-more may be
                        // running. The null check guards against the view being unbound.
                        if (srlRefresh != null) {
                            srlRefresh.finishLoadmore();
                            srlRefresh.finishRefresh();
                        }
                        // The list is shown by default. The empty-state layout replaces it only
                        // when a first-page refresh returns no temperature list.
                        rvTemp.setVisibility(View.VISIBLE);
                        llNormal.setVisibility(View.GONE);

                        // A null list on load-more leaves the rows as they are. A non-null but
                        // empty list on refresh clears the rows without showing the empty-state
                        // layout.
                        if (healthBeanBaseBean.getData().getTemperature() == null) {
                            LogUtils.e(">>>>>为空");
                            if (pageNum == 1 && isRefresh) {
                                rvTemp.setVisibility(View.GONE);
                                llNormal.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // For example, a refresh returning 20 rows leaves 20 rows, and a
                            // following load-more returning 20 more leaves 40.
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
                        // A failed load-more puts pageNum back, for example from 3 to 2, so the
                        // same page is requested next time. A failed refresh keeps pageNum at 1.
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
