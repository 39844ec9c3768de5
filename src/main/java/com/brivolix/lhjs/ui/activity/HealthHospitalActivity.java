/*
 * Shows a paged list of hospital and outpatient records for the note id passed in the starting
 * intent. A pull to refresh resets to page 1 and replaces the rows, a load-more asks for the next
 * page and appends it, and a failed load-more steps the page number back. Tapping a row opens that
 * record's detail screen. The add button opens the add screen with the same note id, and a
 * MineHealthEvent posted on EventBus triggers a fresh reload.
 */
package com.brivolix.lhjs.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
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
import com.brivolix.lhjs.model.entity.HealthHospitalItemBean;
import com.brivolix.lhjs.model.event.MineHealthEvent;
import com.brivolix.lhjs.ui.adapter.HealthInHospitalAdapter;
import com.brivolix.lhjs.util.log.LogUtils;
import com.brivolix.lhjs.util.log.ToastUtil;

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
 * description 健康档案住院/门诊记录列表
 */

public class HealthHospitalActivity extends BaseActivity implements OnRefreshListener, OnLoadmoreListener {


    @Bind(R.id.rc_mine_in_hospital)
    RecyclerView rcMineInHospital;
    @Bind(R.id.sl_refresh)
    SmartRefreshLayout slRefresh;
    @Bind(R.id.tv_add_hospital)
    TextView tvAddHospital;


    /**
     * Backs the adapter and collects every page loaded since the last refresh. Row positions index
     * into this list.
     */
    private List<HealthHospitalItemBean> mHospitalRecordEntityAllList;
    /**
     * Holds only the latest page, as a staging copy before it is appended to the collected list.
     */
    private List<HealthHospitalItemBean> mHospitalRecordEntityList;
    private HealthInHospitalAdapter mHealthInHospitalAdapter;
    /**
     * Page number sent with each request, counted from 1. Refresh sets it to 1 and load-more adds
     * one.
     */
    private int pageNum;
    /**
     * Tells the shared response handler whether to clear the rows on success and whether to roll
     * back pageNum on error.
     */
    private boolean isRefresh = true;
    /**
     * Stays null unless the intent carries a non-empty noteId extra.
     */
    private String mNoteId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_health_hospital;
    }

    @Override
    public void initView() {
        setDefaultStyle("住院/门诊记录列表");
        tvAddHospital.setOnClickListener(this);

        mHospitalRecordEntityAllList = new ArrayList<>();
        mHospitalRecordEntityList = new ArrayList<>();

        // The adapter shares this list instance, so it must be changed in place, never reassigned,
        // and each change followed by notifyDataSetChanged.
        mHealthInHospitalAdapter = new HealthInHospitalAdapter(this, R.layout.item_mine_health_in_hospital, mHospitalRecordEntityAllList);
        rcMineInHospital.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rcMineInHospital.setAdapter(mHealthInHospitalAdapter);
        rcMineInHospital.setNestedScrollingEnabled(false);


        // Starts the first page-1 load through the refresh path.
        slRefresh.autoRefresh();
        slRefresh.setOnRefreshListener(this);
        slRefresh.setOnLoadmoreListener(this);
    }

    @Override
    public void initData() {
        // An empty or missing extra leaves mNoteId null, and onRefresh then refuses to load.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("noteId"))) {
            mNoteId = getIntent().getStringExtra("noteId");
        }

        mHealthInHospitalAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(HealthHospitalActivity.this, HealthHospitalItemActivity.class);
                // Position indexes the collected list, which is the adapter's own list. The id is
                // sent as a string extra.
                intent.putExtra("hospitalItemId", mHospitalRecordEntityAllList.get(position).getId() + "");

                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Without a note id, no request is made and only a toast is shown.
        if (TextUtils.isEmpty(mNoteId)) {
            ToastUtil.showToast(this, "用户noteId为空");
        } else {
            isRefresh = true;
            pageNum = 1;
            getHealthDate(mNoteId);
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Example: with pages 1 and 2 shown, this asks for page 3. If that fails, onError sets
        // pageNum back to 2, so the next load-more asks for page 3 again.
        isRefresh = false;
        pageNum += 1;
        getHealthDate(mNoteId);
    }

    private void getHealthDate(String noteId) {
        // The JSON body carries every value as a string: pageSize fixed at 10, the note id and the
        // current pageNum.
        HashMap<String, String> map = new HashMap<>();
        map.put("pageSize", "10");
        map.put("noteId", noteId);
        map.put("pageNum", pageNum + "");

        JSONObject js = new JSONObject(map);
        // Tagging the request with this class lets OkGo find or cancel it by that tag.
        OkGo.post(UrlUtil.handelHospitalListDate())
                .upJson(js)
                .tag(HealthHospitalActivity.class)
                .execute(new HttpCallBack<BaseBean<List<HealthHospitalItemBean>>>(this, false) {
                    @Override
                    public void onSuccess(BaseBean<List<HealthHospitalItemBean>> healthBeanBaseBean, Call call, Response response) {
                        // Both spinners are stopped, whichever action started the request. The
                        // null check covers the field having been cleared by unbind.
                        if (null != slRefresh) {
                            slRefresh.finishRefresh();
                            slRefresh.finishLoadmore();
                        }
                        // Null data leaves the lists and the screen as they were, even on a
                        // refresh.
                        if (healthBeanBaseBean.getData() == null) {
                            LogUtils.e(">>>>>为空");
                        } else {
                            // A refresh clears the old rows so page 1 replaces them, while a
                            // load-more keeps them and appends.
                            if (isRefresh) {
                                mHospitalRecordEntityAllList.clear();
                            }
                            mHospitalRecordEntityList.clear();
                            mHospitalRecordEntityList.addAll(healthBeanBaseBean.getData());
                            mHospitalRecordEntityAllList.addAll(mHospitalRecordEntityList);
                            mHealthInHospitalAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // A failed load-more gives back its page number so the next attempt asks
                        // for the same page.
                        if (!isRefresh) {
                            pageNum -= 1;
                        }
                        if (null != slRefresh) {
                            slRefresh.finishRefresh();
                            slRefresh.finishLoadmore();
                        }
                    }
                });
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.tv_add_hospital:
                Intent intent = new Intent(this, HealthHospitalAddRecordActivity.class);
                // Passes the same note id on, so the new record belongs to this list's note.
                intent.putExtra("noteId", mNoteId);
                startActivity(intent);
                break;
        }
    }

    /**
     * Delivered on the main thread, so it can touch the refresh layout directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MineHealthEvent mineHealthEvent) {
        slRefresh.autoRefresh();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy, so events stop reaching a destroyed activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
