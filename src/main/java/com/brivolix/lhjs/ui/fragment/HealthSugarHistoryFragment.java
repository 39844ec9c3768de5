/*
 * Shows a paged, pull-to-refresh list of sugar records for the note passed to newInstance. Refresh
 * and load-more both feed handelSugarRecord, which posts the note id and page number as JSON. Its
 * success callback replaces or extends the list the adapter displays, and its error callback
 * undoes a load-more page step. A RefreshSugarHistoryEvent from the EventBus reloads from page
 * one. Tapping a record opens its details, and the add button opens the add screen with the same
 * note context. Views are bound and EventBus is registered in onCreateView, then both are undone
 * in onDestroyView.
 */
package com.brivolix.lhjs.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.base.BaseFragment;
import com.brivolix.lhjs.callback.http.HttpCallBack;
import com.brivolix.lhjs.callback.http.UrlUtil;
import com.brivolix.lhjs.model.base.BaseBean;
import com.brivolix.lhjs.model.entity.MineHealthWeightRecordBean;
import com.brivolix.lhjs.model.event.MineHealthEvent;
import com.brivolix.lhjs.model.event.RefreshSugarHistoryEvent;
import com.brivolix.lhjs.ui.activity.HealthAddSugarRecordActivity;
import com.brivolix.lhjs.ui.activity.HealthSugarDetailsActivity;
import com.brivolix.lhjs.ui.adapter.HealthSugarHistoryAdapter;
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

public class HealthSugarHistoryFragment extends BaseFragment implements OnRefreshLoadmoreListener {

    @Bind(R.id.rc_sugar)
    RecyclerView rcSugar;
    @Bind(R.id.sl_refresh)
    SmartRefreshLayout slRefresh;
    @Bind(R.id.tv_add_sugar)
    TextView tvAddSugar;
    /**
     * Holds only the most recently received page and is rebuilt on each successful response.
     */
    private List<MineHealthWeightRecordBean> healthSugarRecordBeanList;
    /**
     * The accumulated list the adapter displays, so adapter positions index into this list.
     */
    private List<MineHealthWeightRecordBean> allHealthSugarRecordBeanList;
    private HealthSugarHistoryAdapter sugarAdapter;
    /**
     * One-based page counter: refresh resets it to 1, load-more raises it before requesting, and a
     * failed load-more lowers it again.
     */
    private int pageNum = 1;
    /**
     * Set from the arguments given to newInstance, so each instance keeps its own note.
     */
    private String mNoteId;
    private String mInfo;
    private String mRelation;
    /**
     * Tells the response handler whether to clear the accumulated list first; it reflects the last
     * trigger, not the request that is answering.
     */
    private boolean isRefresh = false;

    /**
     * Arguments go into the fragment's Bundle, which Android restores when it recreates the
     * fragment; the keys must match those read in initView.
     */
    public static Fragment newInstance(String noteId, String info, String relation) {
        HealthSugarHistoryFragment fragment = new HealthSugarHistoryFragment();
        Bundle args = new Bundle();
        args.putString("noteId", noteId);
        args.putString("info", info);
        args.putString("relation", relation);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_health_sugar_history;
    }

    @Override
    public void initView(View rootView) {
        // With no arguments the three fields stay null, and a null noteId goes into both the
        // request and the intents.
        Bundle args = getArguments();
        if (args != null) {
            mNoteId = args.getString("noteId");
            mInfo = args.getString("info");
            mRelation = args.getString("relation");
        }
        healthSugarRecordBeanList = new ArrayList<>();
        allHealthSugarRecordBeanList = new ArrayList<>();
        // The adapter is given the accumulated list itself, so later clear/addAll calls plus
        // notifyDataSetChanged are what update the screen; the field must not be reassigned to a
        // new list.
        sugarAdapter = new HealthSugarHistoryAdapter(getActivity(), R.layout.item_health_sugar_history,
                allHealthSugarRecordBeanList);
        rcSugar.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rcSugar.setAdapter(sugarAdapter);
        rcSugar.setNestedScrollingEnabled(false);
        slRefresh.setOnRefreshLoadmoreListener(this);
        // Fires onRefresh, which loads page 1; this is the initial load.
        slRefresh.autoRefresh();
        tvAddSugar.setOnClickListener(this);
    }

    @Override
    public void initData() {
        sugarAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(getActivity(), HealthSugarDetailsActivity.class);
                intent.putExtra("noteId", mNoteId);
                // The id is turned into a String by concatenation, because the details screen
                // receives it as a string extra.
                intent.putExtra("sugarItemId", allHealthSugarRecordBeanList.get(position).getId() + "");
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {

                // Returning false leaves the long click unconsumed.
                return false;
            }
        });
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.tv_add_sugar:
                Intent intent = new Intent(getActivity(), HealthAddSugarRecordActivity.class);
                intent.putExtra("noteId", mNoteId);
                intent.putExtra("info", mInfo);
                intent.putExtra("relation", mRelation);
                intent.putExtra("fromType", "2");
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        // Paired with unregister in onDestroyView; EventBus rejects a second registration, so a
        // recreated view would otherwise fail here.
        EventBus.getDefault().register(this);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Example: after pages 1 and 2 are shown, this requests page 3; if that fails, onError
        // sets it back to 2.
        pageNum++;
        isRefresh = false;
        handelSugarRecord();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        pageNum = 1;
        isRefresh = true;
        handelSugarRecord();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshSugarHistoryEvent sugarHistoryEvent) {
        // Routes through autoRefresh so the reload shows the refresh header and goes through
        // onRefresh, resetting to page 1.
        slRefresh.autoRefresh();
    }

    private void handelSugarRecord() {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("type", "2");
        map.put("noteId", mNoteId);
        map.put("pageNum", pageNum + "");
        // A fixed page size of 10, so page N covers records 10·(N−1)+1 to 10·N in the server's
        // order.
        map.put("pageSize", "10");
        final JSONObject js = new JSONObject(map);
        OkGo.<BaseBean<List<MineHealthWeightRecordBean>>>post(UrlUtil.getHealthRecord())
                .upJson(js)
                .tag(getActivity())
                .execute(new HttpCallBack<BaseBean<List<MineHealthWeightRecordBean>>>(getActivity(), false) {
                    @Override
                    public void onSuccess(BaseBean<List<MineHealthWeightRecordBean>> healthBean, Call call, Response
                            response) {
                        // The response can arrive after onDestroyView, when ButterKnife has set
                        // slRefresh to null.
                        if (slRefresh != null) {
                            slRefresh.finishLoadmore();
                            slRefresh.finishRefresh();
                        }
                        // With null data, neither list changes, and pageNum keeps whatever value
                        // the trigger gave it.
                        if (healthBean.getData() == null) {
                            LogUtils.e(">>>>>为空");
                            if (pageNum == 1 && isRefresh) {
                            }
                        } else {
                            // A refresh replaces the content and a load-more appends. Example: 30
                            // items shown, a refresh returning 10 leaves 10, and a later load-more
                            // returning 10 makes 20.
                            if (isRefresh) {
                                allHealthSugarRecordBeanList.clear();
                            }
                            healthSugarRecordBeanList.clear();
                            healthSugarRecordBeanList.addAll(healthBean.getData());
                            allHealthSugarRecordBeanList.addAll(healthSugarRecordBeanList);
                            sugarAdapter.notifyDataSetChanged();
                            // Posted after every page with data, refresh or load-more alike.
                            EventBus.getDefault().post(new MineHealthEvent());
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Only a load-more raised pageNum, so only it is rolled back; a refresh
                        // stays on page 1.
                        if (!isRefresh) {
                            pageNum--;
                        }
                        if (slRefresh != null) {
                            slRefresh.finishRefresh();
                            slRefresh.finishLoadmore();
                        }
                    }
                });
    }

}
