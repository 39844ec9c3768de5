/*
 * Shows one day's heart-rate records for a note as a paged pull-to-refresh list, and opens the
 * detail screen when a row is tapped. initView reads the day and note id from the intent. initData
 * builds the adapter over allHeartRecordBeanList and starts an automatic refresh. Refresh,
 * load-more and the delete event all set pageNum and isRefresh and then call
 * handelHealthHeartRecordDay, which posts a JSON page request. The async callback reads the same
 * two fields: a refresh replaces the rows, a load-more appends them, and a failed load-more steps
 * pageNum back. The EventBus registration made in onCreate is removed in onDestroy.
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
import com.brivolix.lhjs.model.entity.HealthHeartRecordDayBean;
import com.brivolix.lhjs.model.event.HealthDeleteHeartRecordEvent;
import com.brivolix.lhjs.ui.adapter.HealthHeartRecordDayAdapter;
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
 * 心率 天的记录
 */
public class HealthHeartRecordDayActivity extends BaseActivity implements OnRefreshLoadmoreListener {
    @Bind(R.id.rv_heart)
    RecyclerView rvHeart;
    /**
     * Empty-state view, shown in place of rvHeart only when a page-1 refresh returns no record
     * list.
     */
    @Bind(R.id.ll_normal)
    LinearLayout llNormal;
    @Bind(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;

    /**
     * Note id from the intent, sent with every page request and passed on to the detail screen.
     */
    private String mNoteId;
    /**
     * 天
     */
    private String mDay;
    /**
     * 集合
     */
    private List<HealthHeartRecordDayBean.HeartRateBean> heartRecordBeanList;
    /**
     * Holds every row loaded so far across pages. The adapter is built over this list and the
     * click handler indexes it by position, so it is cleared and appended in place rather than
     * replaced.
     */
    private List<HealthHeartRecordDayBean.HeartRateBean> allHeartRecordBeanList;
    private HealthHeartRecordDayAdapter recordAdapter;
    /**
     * 当前页码
     */
    private int pageNum = 1;
    /**
     * Tells the async callbacks what kind of load is pending: true means clear before adding,
     * false means append, and on error it decides whether to undo the pageNum increment.
     */
    private boolean isRefresh = false;//是否刷新

    @Override
    public int getLayoutId() {
        return R.layout.activity_health_heart_record_day;
    }

    @Override
    public void initView() {
        mDay = this.getIntent().getStringExtra("day");
        mNoteId = this.getIntent().getStringExtra("noteId");
        if (!TextUtils.isEmpty(mDay)) {
            // The day string is shown with its dashes turned into slashes (a-b-c becomes a/b/c)
            // but is sent unchanged as createTime; with no day, the title falls back to a fixed
            // heart-rate label.
            setDefaultStyle(mDay.replaceAll("-", "/"));
        } else {
            setDefaultStyle("心率");
        }
    }

    @Override
    public void initData() {
        heartRecordBeanList = new ArrayList<>();
        allHeartRecordBeanList = new ArrayList<>();
        recordAdapter = new HealthHeartRecordDayAdapter(this, R.layout.item_health_temp_record, allHeartRecordBeanList);
        rvHeart.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvHeart.setAdapter(recordAdapter);
        recordAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(HealthHeartRecordDayActivity.this, HealthHeartRecordInfoActivity.class);
                // The id is made a string by concatenation because the detail screen reads it back
                // with getStringExtra.
                intent.putExtra("heartId",allHeartRecordBeanList.get(position).getId()+"");
                intent.putExtra("noteId", mNoteId);
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        srlRefresh.setOnRefreshLoadmoreListener(this);
        // The listener is set first so that the automatic refresh reaches onRefresh and loads page
        // 1.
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
        // Registration lets onMessageEvent receive delete notices while this screen exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // The page advances before the request; if the request fails, onError steps it back so the
        // next load-more asks for the same page again.
        pageNum++;
        isRefresh = false;
        handelHealthHeartRecordDay();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Resets to the first page; the success callback will then clear the rows already shown.
        pageNum = 1;
        isRefresh = true;
        handelHealthHeartRecordDay();
    }

    /**
     * The info screen posts this event after a delete succeeds. The list is fetched again from
     * page 1 and replaces the shown rows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(HealthDeleteHeartRecordEvent recordInfoEvent) {
        pageNum = 1;
        isRefresh = true;
        handelHealthHeartRecordDay();
    }

    //心率某一天详情
    private void handelHealthHeartRecordDay() {
        // Builds the request body with string values only, for example page 2 gives pageNum "2"
        // with a fixed pageSize of "20"; userId comes from Config.uId.
        HashMap<String, String> map = new HashMap<>();
        map.put("noteId", mNoteId);
        map.put("createTime", mDay);
        map.put("userId", Config.uId + "");
        map.put("pageNum", pageNum + "");
        map.put("pageSize", "20");
        JSONObject js = new JSONObject(map);
        OkGo.<BaseBean<HealthHeartRecordDayBean>>post(UrlUtil.handelHealthHeartDayRecord())
                .upJson(js)
                .tag(this)
                .execute(new HttpCallBack<BaseBean<HealthHeartRecordDayBean>>(this, false) {

                    @Override
                    public void onSuccess(BaseBean<HealthHeartRecordDayBean> healthBeanBaseBean, Call call, Response response) {
                        // Both finish calls run because the same callback serves refresh and
                        // load-more, and only one of them is active.
                        if (srlRefresh != null) {
                            srlRefresh.finishLoadmore();
                            srlRefresh.finishRefresh();
                        }
                        // The list is shown first and switched to the empty state only in the
                        // page-1 refresh case below.
                        rvHeart.setVisibility(View.VISIBLE);
                        llNormal.setVisibility(View.GONE);
                        // With a missing data or record list, a load-more keeps the rows already
                        // shown and also keeps its advanced pageNum. For example, an empty page 3
                        // leaves pageNum at 3, so the next load-more asks for page 4.
                        if (healthBeanBaseBean.getData() == null || healthBeanBaseBean.getData().getHeartRate() == null) {
                            LogUtils.e(">>>>>为空");
                            if (pageNum == 1 && isRefresh) {
                                rvHeart.setVisibility(View.GONE);
                                llNormal.setVisibility(View.VISIBLE);
                            }
                        } else {
                            if (isRefresh)
                                allHeartRecordBeanList.clear();
                            // heartRecordBeanList holds only the page just received; its rows are
                            // then appended to the cumulative list that the adapter shows.
                            heartRecordBeanList.clear();
                            heartRecordBeanList.addAll(healthBeanBaseBean.getData().getHeartRate());
                            allHeartRecordBeanList.addAll(heartRecordBeanList);
                            recordAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Only a load-more undoes its increment. For example, a failed request for
                        // page 3 sets pageNum back to 2, while a failed refresh stays on page 1.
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
