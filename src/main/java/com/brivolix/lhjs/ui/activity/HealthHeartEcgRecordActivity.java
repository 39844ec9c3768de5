/*
 * Shows a paged list of ECG records for the note id passed in the intent; pull-to-refresh reloads
 * from page 1 and load-more asks for the next page. Both gestures set pageNum and isRefresh, then
 * call getHealthEcgRecord, which posts the page request. On success it either replaces or appends
 * rows in the one list the adapter shares, or, for an empty first page on refresh, swaps the list
 * for the empty-state layout. Tapping a row opens HealthHeartEcgInfoActivity for that record, and
 * the commit button opens HealthDeviceConnectEcgActivity; both carry the same note id.
 */
package com.brivolix.lhjs.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.brivolix.lhjs.model.entity.HealthHeartEcgRecordBean;
import com.brivolix.lhjs.ui.adapter.HealthHeartEcgRecordAdapter;
import com.brivolix.lhjs.util.log.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * 心电记录
 */
public class HealthHeartEcgRecordActivity extends BaseActivity implements OnRefreshLoadmoreListener {

    @Bind(R.id.ll_normal)
    LinearLayout llNormal;
    @Bind(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @Bind(R.id.rv_heart_ecg)
    RecyclerView rvHeartEcg;
    @Bind(R.id.tv_commit)
    TextView tvCommit;
    /**
     * Read once from the intent and reused in every request body and every outgoing intent.
     */
    private String mNoteId;
    /**
     * One-based page index sent with each request: onRefresh resets it to 1, onLoadmore increments
     * it, and a failed load-more steps it back.
     */
    private int pageNum = 1;
    /**
     * Set just before each request so the shared response handler knows whether to clear the rows
     * first (refresh) or append (load-more).
     */
    private boolean isRefresh = false;
    private HealthHeartEcgRecordAdapter recordAdapter;
    /**
     * The adapter holds this list by reference, so every row on screen comes from it; it is
     * changed in place and never reassigned.
     */
    private List<HealthHeartEcgRecordBean> allHeartEcgRecordBeanList;//总心电记录列表
    /**
     * Scratch copy of the latest page, cleared and refilled on each non-empty reply before being
     * appended to the full list.
     */
    private List<HealthHeartEcgRecordBean> heartEcgRecordBeanList;//临时心电记录列表

    @Override
    public int getLayoutId() {
        return R.layout.activity_health_heart_ecg_record;
    }

    @Override
    public void initView() {
        setDefaultStyle("心电记录");
        mNoteId = getIntent().getStringExtra("noteId");
        tvCommit.setOnClickListener(this);
    }

    @Override
    public void initData() {
        heartEcgRecordBeanList = new ArrayList<>();
        allHeartEcgRecordBeanList = new ArrayList<>();
        // Because the adapter reads the full list directly, calling notifyDataSetChanged after
        // changing that list is what redraws the rows.
        recordAdapter = new HealthHeartEcgRecordAdapter(this, R.layout.item_health_temp_record, allHeartEcgRecordBeanList);
        rvHeartEcg.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvHeartEcg.setAdapter(recordAdapter);
        recordAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(HealthHeartEcgRecordActivity.this, HealthHeartEcgInfoActivity.class);
                intent.putExtra("noteId", mNoteId);
                // The position indexes the full list, which matches the adapter's rows; the id is
                // turned into a string, so id 42 is sent as "42".
                intent.putExtra("id", "" + allHeartEcgRecordBeanList.get(position).getId());
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        srlRefresh.setOnRefreshLoadmoreListener(this);
        // Starts a refresh, which calls onRefresh and so fetches page 1; this is the screen's
        // first load.
        srlRefresh.autoRefresh();

    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.tv_commit:
                Intent intent = new Intent(this, HealthDeviceConnectEcgActivity.class);
                intent.putExtra("noteId", mNoteId);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // The page advances before the request; if the request fails, onError steps it back so the
        // same page is asked for again next time.
        pageNum++;
        isRefresh = false;
        getHealthEcgRecord();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        pageNum = 1;
        isRefresh = true;
        getHealthEcgRecord();
    }

    private void getHealthEcgRecord() {
        // The body is a JSON object of string values: type "6", the note id, the page number and a
        // fixed page size of 10. For example, the third page sends pageNum "3".
        HashMap<String, String> map = new HashMap<>();
        map.put("type", "6");
        map.put("noteId", mNoteId);
        map.put("pageNum", "" + pageNum);
        map.put("pageSize", "10");
        JSONObject js = new JSONObject(map);
        OkGo.<BaseBean<List<HealthHeartEcgRecordBean>>>post(UrlUtil.getHealthRecord())
                .upJson(js)
                .tag(this)
                .execute(new HttpCallBack<BaseBean<List<HealthHeartEcgRecordBean>>>(this, false) {
                    @Override
                    public void onSuccess(BaseBean<List<HealthHeartEcgRecordBean>> healthBeanBaseBean, Call call, Response response) {
                        // Both finish calls run because one handler serves both refresh and
                        // load-more, and only one of them is active.
                        if (srlRefresh!=null){
                            srlRefresh.finishLoadmore();
                            srlRefresh.finishRefresh();
                        }
                        // The list is shown by default; only an empty reply to a first-page
                        // refresh switches to the empty-state layout.
                        rvHeartEcg.setVisibility(View.VISIBLE);
                        llNormal.setVisibility(View.GONE);
                        if (healthBeanBaseBean.getData() == null || healthBeanBaseBean.getData().isEmpty()) {
                            LogUtils.e(">>>>>为空");
                            // An empty later page keeps the rows already shown. For example, if
                            // page 3 comes back empty, pageNum stays at 3, so the next load-more
                            // asks for page 4.
                            if (pageNum == 1 && isRefresh) {
                                rvHeartEcg.setVisibility(View.GONE);
                                llNormal.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // A refresh drops the old rows before appending, so pulling down after
                            // loading two pages leaves only the new page 1.
                            if (isRefresh) {
                                allHeartEcgRecordBeanList.clear();
                            }
                            // The page is copied into the scratch list, then appended after the
                            // existing rows in the order the server sent it.
                            heartEcgRecordBeanList.clear();
                            heartEcgRecordBeanList.addAll(healthBeanBaseBean.getData());
                            allHeartEcgRecordBeanList.addAll(heartEcgRecordBeanList);
                            recordAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Only a load-more moved pageNum forward, so only that case is undone; a
                        // failed load of page 4 leaves pageNum at 3, and a refresh stays at 1.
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
