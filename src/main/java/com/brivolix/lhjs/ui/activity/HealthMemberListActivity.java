/*
 * Shows the user's family members as a plain list with no choosing mode, and opens a member's
 * records when a row is tapped. A right-hand text action opens HealthUserInfoActivity to add a
 * member. handelHealthMemberListRecord loads the list on the automatic first refresh, on each
 * pull-to-refresh, and whenever a RefreshMemberListEvent reaches the bus while the activity is
 * registered between onCreate and onDestroy. Each successful load with data replaces the whole
 * list with the server's response.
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
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.base.BaseActivity;
import com.brivolix.lhjs.callback.http.HttpCallBack;
import com.brivolix.lhjs.callback.http.UrlUtil;
import com.brivolix.lhjs.model.base.BaseBean;
import com.brivolix.lhjs.model.entity.HealthMemberListBean;
import com.brivolix.lhjs.model.event.RefreshMemberListEvent;
import com.brivolix.lhjs.ui.adapter.HealthMemberListAdapter;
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

public class HealthMemberListActivity extends BaseActivity implements OnRefreshListener{

    @Bind(R.id.rv_member)
    RecyclerView rvMember;
    @Bind(R.id.ll_normal)
    LinearLayout llNormal;
    @Bind(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;

    /**
     * Shared by reference with the adapter, so loads change it in place and then call
     * notifyDataSetChanged.
     */
    private   List<HealthMemberListBean> allHealthMemberListBeanList;
    private HealthMemberListAdapter memberListAdapter;
    /**
     * pageNum never changes here, and isRefresh is set true before every load. So every response
     * replaces the list, and the empty-view checks pass whenever data is missing.
     */
    private int pageNum = 1;
    private boolean isRefresh = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_health_member_list;
    }

    @Override
    public void initView() {
        setDefaultStyle("成员列表");

        setRightTextAndClickListener("新增", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HealthMemberListActivity.this, HealthUserInfoActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {
        allHealthMemberListBeanList = new ArrayList<>();
        memberListAdapter = new HealthMemberListAdapter(this, R.layout.item_health_member_list, allHealthMemberListBeanList);
        rvMember.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvMember.setAdapter(memberListAdapter);
        // Non-choosing mode, unlike the chooser screen that uses the same adapter class.
        memberListAdapter.setChose(false);

        srlRefresh.setOnRefreshListener(this);
        // Load-more stays off because the request sends no page number; autoRefresh fires
        // onRefresh for the first load.
        srlRefresh.setEnableLoadmore(false);
        srlRefresh.autoRefresh();

        memberListAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
               //查看全部记录
                Intent intent = new Intent(HealthMemberListActivity.this, HealthRecordActivity.class);
                // HealthRecordActivity gets the member's type, and its id as a string under
                // noteId, the same extra name the chooser screen reads to preselect a member.
                intent.putExtra("type", allHealthMemberListBeanList.get(position).getType());
                intent.putExtra("noteId", allHealthMemberListBeanList.get(position).getId() + "");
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        // Registration lets onMessageEvent reload the list when a RefreshMemberListEvent is
        // posted; onDestroy unregisters so the bus stops holding this activity.
        EventBus.getDefault().register(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        isRefresh = true;
        handelHealthMemberListRecord();
    }

    /**
     * Delivered on the main thread, since the reload's callbacks update views; it reloads just as
     * a pull-to-refresh does.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshMemberListEvent refreshMemberListEvent) {
        isRefresh = true;
        handelHealthMemberListRecord();
    }

    private void handelHealthMemberListRecord() {
        HashMap<String, String> map = new HashMap<>();
        // userId goes into the JSON body only when Config.uId is not 0. With uId 7 the body is
        // {"userId":"7"}, and with uId 0 it is {}.
        if (!(Config.uId + "").equals("0"))
            map.put("userId", Config.uId + "");
        JSONObject js = new JSONObject(map);

        OkGo.<BaseBean<List<HealthMemberListBean>>>post(UrlUtil.getHealthMemberList())
                .tag(HealthMemberListActivity.class)
                .upJson(js)
                .execute(new HttpCallBack<BaseBean<List<HealthMemberListBean>>>(this, false) {


                    @Override
                    public void onSuccess(BaseBean<List<HealthMemberListBean>> healthBeanBaseBean, Call call, Response response) {
                        // The spinner is stopped first. The list is then shown by default and is
                        // replaced by the empty view only when data is null.
                        if (srlRefresh != null)
                            srlRefresh.finishRefresh();
                        rvMember.setVisibility(View.VISIBLE);
                        llNormal.setVisibility(View.GONE);

                        if (healthBeanBaseBean.getData() == null) {
                            LogUtils.e(">>>>>为空");
                            if (pageNum == 1 && isRefresh) {
                                rvMember.setVisibility(View.GONE);
                                llNormal.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // A non-null but empty list clears the old members and leaves an empty
                            // RecyclerView visible rather than the empty view.
                            if (isRefresh)
                                allHealthMemberListBeanList.clear();
                            allHealthMemberListBeanList.addAll(healthBeanBaseBean.getData());
                            memberListAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        if (srlRefresh != null)
                            srlRefresh.finishRefresh();
                        // After a failed request, earlier members stay visible; the empty view
                        // shows only if nothing has loaded yet.
                        if (pageNum == 1 && isRefresh && allHealthMemberListBeanList.isEmpty()) {
                            rvMember.setVisibility(View.GONE);
                            llNormal.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }
}
