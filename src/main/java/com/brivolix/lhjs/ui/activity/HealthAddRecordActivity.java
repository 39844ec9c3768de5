/*
 * Shows a paged list of one kind of health record (type 0, 1 or 3 from the launching intent) for a
 * given noteId, and opens the matching entry screen when the record button is tapped.
 * Pull-to-refresh, load-more and an incoming MineHealthRecordInfoEvent all set pageNum and
 * isRefresh and then call getHealthWeightRecord. That method's callback reads the same two fields
 * to decide whether to replace or append rows. EventBus registration spans onCreate to onDestroy.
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
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.base.BaseActivity;
import com.brivolix.lhjs.callback.http.HttpCallBack;
import com.brivolix.lhjs.callback.http.UrlUtil;
import com.brivolix.lhjs.model.base.BaseBean;
import com.brivolix.lhjs.model.entity.MineHealthBean;
import com.brivolix.lhjs.model.entity.MineHealthWeightRecordBean;
import com.brivolix.lhjs.model.event.MineHealthEvent;
import com.brivolix.lhjs.model.event.MineHealthRecordInfoEvent;
import com.brivolix.lhjs.model.event.RecoveryRefreshEvent;
import com.brivolix.lhjs.model.event.RefreshDataFragmentEvent;
import com.brivolix.lhjs.ui.adapter.HealthRecordAdapter;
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

public class HealthAddRecordActivity extends BaseActivity implements OnRefreshLoadmoreListener {
    /**
     * healthWeightRecordBeanList holds only the latest page from the server.
     * allHealthWeightRecordBeanList is the accumulated list handed to the adapter, so it is
     * cleared and appended to in place and never reassigned.
     */
    private List<MineHealthWeightRecordBean> healthWeightRecordBeanList, allHealthWeightRecordBeanList;
    private HealthRecordAdapter weightRecordAdapter;
    @Bind(R.id.ll_normal)
    LinearLayout llNormal;
    @Bind(R.id.rv_weight)
    RecyclerView rvWeight;
    @Bind(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @Bind(R.id.tv_record)
    TextView tvRecord;
    /**
     * A 1-based page index sent with each request; a refresh resets it to 1 and load-more advances
     * it before the call.
     */
    private int pageNum = 1;
    /**
     * True when the pending request is a refresh, which makes the response replace the list
     * instead of appending and keeps a failed refresh from changing pageNum.
     */
    private boolean isRefresh = false;
    private String mType;
    private String mNoteId;
    private String mRelation;
    private String mInfo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_health_record_add;
    }

    @Override
    public void initView() {
        // All four extras are read once here and reused for every request and for the intents
        // built in onViewClick.
        mType = getIntent().getStringExtra("type");
        mNoteId = getIntent().getStringExtra("noteId");
        mInfo = getIntent().getStringExtra("info");
        mRelation = getIntent().getStringExtra("relation");
        // mType 0：体重；1：血压；3：血脂;
        if (mType.equals("0")) {
            setDefaultStyle("记录体型");
            tvRecord.setText("记录体型");
        } else if (mType.equals("1")) {
            setDefaultStyle("记录血压");
            tvRecord.setText("记录血压");
        } else if (mType.equals("3")) {
            setDefaultStyle("记录血脂");
            tvRecord.setText("记录血脂");
        }
        // A type other than 0, 1 or 3 leaves the title and label unset, and the record button then
        // opens nothing.
        tvRecord.setOnClickListener(this);
    }

    @Override
    public void initData() {
        healthWeightRecordBeanList = new ArrayList<>();
        allHealthWeightRecordBeanList = new ArrayList<>();
        weightRecordAdapter = new HealthRecordAdapter(this, R.layout.item_mine_health_weight, allHealthWeightRecordBeanList);
        rvWeight.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvWeight.setAdapter(weightRecordAdapter);
        srlRefresh.setOnRefreshLoadmoreListener(this);
        // Starting the refresh fires onRefresh, which makes the first page-1 request; there is no
        // separate initial fetch.
        srlRefresh.autoRefresh();// 主动请求;
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.tv_record:
                // 0：体重；1：血压；3：血脂;
                if (mType.equals("0")) { //体型跳体型记录的
                    Intent intent = new Intent(HealthAddRecordActivity.this, HealthAddWeightRecordActivity.class);
                    intent.putExtra("noteId", mNoteId);
                    intent.putExtra("info", mInfo);
                    intent.putExtra("relation", mRelation);
                    // All three branches send the same extras with fromType set to "2", so only
                    // the target activity differs by type.
                    intent.putExtra("fromType", "2");
                    startActivity(intent);
                } else if (mType.equals("1")) {  //血压跳血压记录的
                    Intent intent = new Intent(HealthAddRecordActivity.this, HealthAddPressureRecordActivity.class);
                    intent.putExtra("noteId", mNoteId);
                    intent.putExtra("info", mInfo);
                    intent.putExtra("relation", mRelation);
                    intent.putExtra("fromType", "2");
                    startActivity(intent);
                }
                if (mType.equals("3")) { //脂肪;
                    Intent intent = new Intent(HealthAddRecordActivity.this, HealthAddFatRecordActivity.class);
                    intent.putExtra("noteId", mNoteId);
                    intent.putExtra("info", mInfo);
                    intent.putExtra("relation", mRelation);
                    intent.putExtra("fromType", "2");
                    startActivity(intent);
                }
                break;

            default:
                break;
        }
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
        // Advances before the request: after page 1 this asks for page 2 with pageSize 10, and if
        // that call fails onError steps back to 1 so the next load-more asks for page 2 again.
        pageNum++;
        isRefresh = false;
        getHealthWeightRecord();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        pageNum = 1;
        isRefresh = true;
        getHealthWeightRecord();
    }

    //订阅，刷新;
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MineHealthRecordInfoEvent recordInfoEvent) {
        // Same reset as onRefresh but without the refresh animation, so the list reloads from page
        // 1 whenever this event is posted.
        pageNum = 1;
        isRefresh = true;
        getHealthWeightRecord();
    }


    /**
     * HTTP
     * 体检录入接口
     *
     * @param valueOne：如果是血压,为高压;
     */
    private void saveDate(String type, String valueOne, String valueTwo, String createTime, String noteId) {
        // Builds the JSON body from the current user id and the given values and posts it. On
        // success it re-triggers the list refresh and posts two refresh events for other
        // subscribers.
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", "" + Config.uId);
        map.put("type", type);
        map.put("valueOne", valueOne);
        map.put("valueTwo", valueTwo);
        map.put("createTime", createTime);
        map.put("noteId", noteId);
        JSONObject js = new JSONObject(map);
        PostRequest request = OkGo.<BaseBean<MineHealthBean>>post(UrlUtil.addHealthDate()).upJson(js).tag(this);
        request.execute(new HttpCallBack<BaseBean<MineHealthBean>>(this, true) {
            @Override
            public void onSuccess(BaseBean<MineHealthBean> baseBean, Call call, Response response) {
                // The null check covers a response that arrives after the bound views have been
                // cleared.
                if (srlRefresh != null) {
                    srlRefresh.autoRefresh();
                }
                EventBus.getDefault().post(new RecoveryRefreshEvent());
                EventBus.getDefault().post(new RefreshDataFragmentEvent());
            }
        });
    }

    /**
     * http
     * 获取当前体型and 血压记录
     */
    private void getHealthWeightRecord() {
        HashMap<String, String> map = new HashMap<>();
        map.put("type", mType);
        map.put("noteId", mNoteId);
        // pageNum is read when the request is built, so callers set it and isRefresh first; the
        // callback reads isRefresh again when the response arrives.
        map.put("pageNum", "" + pageNum);
        map.put("pageSize", "10");
        JSONObject js = new JSONObject(map);
        PostRequest postRequest = OkGo.<BaseBean<List<MineHealthWeightRecordBean>>>post(UrlUtil.getHealthRecord()).upJson(js).tag(HealthAddRecordActivity.class);
        postRequest.execute(new HttpCallBack<BaseBean<List<MineHealthWeightRecordBean>>>(this, false) {
            @Override
            public void onSuccess(BaseBean<List<MineHealthWeightRecordBean>> healthBeanBaseBean, Call call, Response response) {
                if (srlRefresh != null) {
                    srlRefresh.finishLoadmore();// 结束底部加载;
                    srlRefresh.finishRefresh(); // 结束顶部刷新;
                }
                // The list is shown by default and swapped for the empty-state layout only when a
                // first-page refresh returns no data; a null page during load-more leaves the
                // existing rows visible.
                rvWeight.setVisibility(View.VISIBLE);
                llNormal.setVisibility(View.GONE);
                if (healthBeanBaseBean.getData() == null) {
                    LogUtils.e(">>>>>为空");
                    if (pageNum == 1 && isRefresh) {
                        rvWeight.setVisibility(View.GONE);
                        llNormal.setVisibility(View.VISIBLE);
                    }
                } else {
                    // On refresh the accumulated rows are dropped first, so page 1 replaces
                    // everything; on load-more the new page goes after the rows already shown.
                    if (isRefresh) {
                        allHealthWeightRecordBeanList.clear();
                    }
                    healthWeightRecordBeanList.clear();
                    healthWeightRecordBeanList.addAll(healthBeanBaseBean.getData());
                    allHealthWeightRecordBeanList.addAll(healthWeightRecordBeanList);
                    weightRecordAdapter.notifyDataSetChanged();
                    // Posted after every non-null page, from refresh and load-more alike.
                    EventBus.getDefault().post(new MineHealthEvent());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // Undoes the increment from onLoadmore so the failed page is requested again; a
                // refresh always restarts at 1 and needs no adjustment.
                if (!isRefresh) {
                    pageNum--;
                }
                if (srlRefresh != null) {
                    // Both animations are stopped because either kind of request can end here.
                    srlRefresh.finishRefresh();
                    srlRefresh.finishLoadmore();
                }
            }
        });
    }
}
