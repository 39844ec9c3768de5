/*
 * Shows a paged list of heart rate entries for a note id passed in the intent. Pull-to-refresh and
 * load-more set pageNum and isRefresh, then call handelHealthHeartRecord, which posts a page
 * request and fills the list the adapter shares. A HealthDeleteHeartRecordEvent on EventBus
 * triggers the same first-page reload, so the activity registers in onCreate and unregisters in
 * onDestroy. Tapping a row opens HealthHeartRecordDayActivity with the note id and that row's
 * create time. Paging follows the ECG record screen, but pages hold 20 rows and the rows come from
 * a nested heart rate list in the reply.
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
import com.brivolix.lhjs.model.entity.HealthHeartRecordBean;
import com.brivolix.lhjs.model.event.HealthDeleteHeartRecordEvent;
import com.brivolix.lhjs.ui.adapter.HealthHeartRecordAdapter;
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

/**
 * 心率记录
 */
public class HealthHeartRecordActivity extends BaseActivity implements OnRefreshLoadmoreListener {

    @Bind(R.id.rv_heart)
    RecyclerView rvHeart;
    @Bind(R.id.ll_normal)
    LinearLayout llNormal;
    @Bind(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    /**
     * Read from the intent and reused in every request body and in the day-screen intent.
     */
    private String mNoteId;
    private String mType;
    /**
     * One-based page index: set to 1 by onRefresh and the delete event, incremented by onLoadmore,
     * and stepped back when a load-more fails.
     */
    private int pageNum = 1;
    /**
     * Tells the shared response handler whether to clear the rows before appending; set just
     * before each request.
     */
    private boolean isRefresh = false;
    private HealthHeartRecordAdapter recordAdapter;
    /**
     * The adapter holds this list by reference, so it is changed in place and never reassigned.
     */
    private List<HealthHeartRecordBean.HeartRateBean> allTempRecordBeanList;//总心率记录列表
    /**
     * Holds only the latest page before it is appended to the full list.
     */
    private List<HealthHeartRecordBean.HeartRateBean> tempRecordBeanList;//临时心率记录列表

    @Override
    public int getLayoutId() {
        return R.layout.activity_health_heart_record;
    }

    @Override
    public void initView() {
        setDefaultStyle("心率");
        mType = getIntent().getStringExtra("type");
        mNoteId = getIntent().getStringExtra("noteId");

    }

    @Override
    public void initData() {
        tempRecordBeanList = new ArrayList<>();
        allTempRecordBeanList = new ArrayList<>();
        recordAdapter = new HealthHeartRecordAdapter(this, R.layout.item_health_temp_record, allTempRecordBeanList);
        rvHeart.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvHeart.setAdapter(recordAdapter);
        recordAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(HealthHeartRecordActivity.this, HealthHeartRecordDayActivity.class);
                intent.putExtra("noteId", mNoteId);
                // The day extra is the row's create time exactly as getCreateTime returns it,
                // taken from the full list that matches the adapter's positions.
                intent.putExtra("day", allTempRecordBeanList.get(position).getCreateTime());
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        srlRefresh.setOnRefreshLoadmoreListener(this);
        // Starts a refresh, which calls onRefresh and so loads page 1 as the first fetch.
        srlRefresh.autoRefresh();

    }

    @Override
    public void onViewClick(View v) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Pairs with the unregister in onDestroy. Without registering, the delete event never
        // reaches onMessageEvent; without unregistering, the bus keeps a reference to the finished
        // activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // The page advances before the request; onError undoes this if the load fails.
        pageNum++;
        isRefresh = false;
        handelHealthHeartRecord();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        pageNum = 1;
        isRefresh = true;
        handelHealthHeartRecord();
    }

    /**
     * Runs on the main thread because the reload ends in view updates. It reloads from the first
     * page, replacing all rows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(HealthDeleteHeartRecordEvent recordInfoEvent) {
        pageNum = 1;
        isRefresh = true;
        handelHealthHeartRecord();
    }

    private void handelHealthHeartRecord() {
        // The body sends the note id, the page, a fixed page size of 20 and the user id from
        // Config.uId as a string, so a uId of 7 is sent as "7".
        HashMap<String, String> map = new HashMap<>();
        map.put("noteId", mNoteId);
        map.put("pageNum", "" + pageNum);
        map.put("pageSize", "20");
        map.put("userId", "" + Config.uId);
        JSONObject js = new JSONObject(map);
        OkGo.<BaseBean<HealthHeartRecordBean>>post(UrlUtil.handelHealthHeartRecord())
                .upJson(js)
                .tag(this)
                .execute(new HttpCallBack<BaseBean<HealthHeartRecordBean>>(this, false) {
                    @Override
                    public void onSuccess(BaseBean<HealthHeartRecordBean> healthBeanBaseBean, Call call, Response response) {
                        // Both finish calls run since this handler serves whichever gesture
                        // started the request.
                        if (srlRefresh != null) {
                            srlRefresh.finishLoadmore();
                            srlRefresh.finishRefresh();
                        }
                        rvHeart.setVisibility(View.VISIBLE);
                        llNormal.setVisibility(View.GONE);
                        // Only a null heart rate list counts as empty here. An empty but non-null
                        // list takes the else branch, appends nothing and leaves the list visible.
                        if (healthBeanBaseBean.getData().getHeartRate() == null) {
                            LogUtils.e(">>>>>为空");
                            // Only a first-page refresh with no data shows the empty state; an
                            // empty later page keeps the earlier rows on screen.
                            if (pageNum == 1 && isRefresh) {
                                rvHeart.setVisibility(View.GONE);
                                llNormal.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // Refreshes, including the delete-event reload, drop the old rows so
                            // that removed entries disappear.
                            if (isRefresh) {
                                allTempRecordBeanList.clear();
                            }
                            tempRecordBeanList.clear();
                            tempRecordBeanList.addAll(healthBeanBaseBean.getData().getHeartRate());
                            allTempRecordBeanList.addAll(tempRecordBeanList);
                            recordAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Only a load-more moved pageNum forward, so only it is rolled back; for
                        // example, a failed page 3 returns pageNum to 2.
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
