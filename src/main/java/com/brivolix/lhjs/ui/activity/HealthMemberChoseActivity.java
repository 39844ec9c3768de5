/*
 * Lets the user pick one family member from a list loaded from the server, and returns that choice
 * by posting a RefreshMemberChoseEvent when the commit view is tapped. initView may take a
 * preselected noteId from the launching intent. initData builds the list in choosing mode and
 * starts an automatic refresh, whose onRefresh runs handelHealthMemberListRecord. Each response
 * replaces the list and reselects the member with the current noteId, or falls back to the first
 * one. Item taps overwrite the six selection fields, and a RefreshMemberListEvent on the bus
 * reloads the list.
 */
package com.brivolix.lhjs.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.brivolix.lhjs.model.event.RefreshMemberChoseEvent;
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

public class HealthMemberChoseActivity extends BaseActivity implements OnRefreshListener {

    @Bind(R.id.rv_member)
    RecyclerView rvMember;
    @Bind(R.id.ll_normal)
    LinearLayout llNormal;
    @Bind(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @Bind(R.id.tv_commit)
    TextView tvCommit;

    /**
     * Shared by reference with the adapter, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private List<HealthMemberListBean> allHealthMemberListBeanList;
    private HealthMemberListAdapter memberListAdapter;
    /**
     * Nothing here changes pageNum from 1, and isRefresh is set true before every load and never
     * reset. So each response clears the list, and the empty-state checks always see 1 and true.
     */
    private int pageNum = 1;
    private boolean isRefresh = false;
    /**
     * Current selection, copied from one list item and posted unchanged on commit. noteId and age
     * are the item's id and age as strings, and all six are null when nothing is chosen or the
     * chosen id is missing from the latest response.
     */
    private String noteId;
    private String name;
    private String sex;
    private String age;
    private String relation;
    private String relationName;

    @Override
    public int getLayoutId() {
        return R.layout.activity_health_member_chose;
    }

    @Override
    public void initView() {
        setDefaultStyle("选择家庭成员");

        setRightTextAndClickListener("成员管理", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HealthMemberChoseActivity.this, HealthMemberListActivity.class);
                startActivity(intent);
            }
        });

        // An empty or absent extra leaves noteId null, so the first loaded member becomes the
        // default choice.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("noteId"))) {
            noteId = getIntent().getStringExtra("noteId");
        }
    }

    @Override
    public void initData() {

        allHealthMemberListBeanList = new ArrayList<>();
        memberListAdapter = new HealthMemberListAdapter(this, R.layout.item_health_member_list, allHealthMemberListBeanList);
        rvMember.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvMember.setAdapter(memberListAdapter);
        // Choosing mode on the shared adapter, used together with setPos to mark one row; the
        // member list screen uses the same adapter with it set false.
        memberListAdapter.setChose(true);

        srlRefresh.setOnRefreshListener(this);
        // Load-more is off because the request carries no page number. autoRefresh then fires
        // onRefresh for the first load.
        srlRefresh.setEnableLoadmore(false);
        srlRefresh.autoRefresh();

        tvCommit.setOnClickListener(this);

        memberListAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                //选择记录
                memberListAdapter.setPos(position);
                // The whole list is redrawn so that rows drawn with the old position are refreshed
                // too. The fields then take the tapped member's values, with id and age turned
                // into strings by concatenation.
                memberListAdapter.notifyDataSetChanged();
                noteId = allHealthMemberListBeanList.get(position).getId() + "";
                name = allHealthMemberListBeanList.get(position).getName();
                sex = allHealthMemberListBeanList.get(position).getSex();
                age = allHealthMemberListBeanList.get(position).getAge() + "";
                relation = allHealthMemberListBeanList.get(position).getType();
                relationName = allHealthMemberListBeanList.get(position).getTypeName();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.tv_commit:
                // Posts whatever is currently selected, which can be all nulls if the list never
                // loaded, then closes the screen. Subscribers get the choice from the bus, not as
                // an activity result.
                EventBus.getDefault().post(new RefreshMemberChoseEvent(noteId, name, sex, age, relation, relationName));
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        // Registration lets onMessageEvent receive RefreshMemberListEvent; onDestroy undoes it so
        // the bus stops holding this activity.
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
     * Delivered on the main thread because the reload's callbacks touch views; it reloads just as
     * a pull-to-refresh does.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshMemberListEvent refreshMemberListEvent) {
        isRefresh = true;
        handelHealthMemberListRecord();
    }

    private void handelHealthMemberListRecord() {
        HashMap<String, String> map = new HashMap<>();
        // userId is sent only for a non-zero Config.uId. With uId 0 the body is {}, and with uId
        // 42 it is {"userId":"42"}.
        if (!(Config.uId + "").equals("0"))
            map.put("userId", Config.uId + "");
        JSONObject js = new JSONObject(map);

        OkGo.<BaseBean<List<HealthMemberListBean>>>post(UrlUtil.getHealthMemberList())
                .tag(HealthMemberChoseActivity.class)
                .upJson(js)
                .execute(new HttpCallBack<BaseBean<List<HealthMemberListBean>>>(this, false) {


                    @Override
                    public void onSuccess(BaseBean<List<HealthMemberListBean>> healthBeanBaseBean, Call call, Response response) {
                        // finishRefresh stops the spinner whether or not data came back. The list
                        // is then shown by default and is swapped for the empty view only below.
                        if (srlRefresh != null)
                            srlRefresh.finishRefresh();
                        rvMember.setVisibility(View.VISIBLE);
                        llNormal.setVisibility(View.GONE);

                        // Null data on a refresh shows the empty view. A non-null but empty list
                        // instead clears the old members and leaves an empty RecyclerView visible.
                        if (healthBeanBaseBean.getData() == null) {
                            LogUtils.e(">>>>>为空");
                            if (pageNum == 1 && isRefresh) {
                                rvMember.setVisibility(View.GONE);
                                llNormal.setVisibility(View.VISIBLE);
                            }
                        } else {
                            if (isRefresh)
                                allHealthMemberListBeanList.clear();
                            allHealthMemberListBeanList.addAll(healthBeanBaseBean.getData());

                            // Example: with no noteId, i = 0 picks item 0 and sets noteId to its
                            // id. Later items then match only if they share that id, so the first
                            // member ends up chosen. With a noteId, the member with that id is
                            // chosen. If none matches, the selection is cleared and the first
                            // member is chosen instead.
                            boolean matched = false;
                            // Every member is checked, with no early exit. A null noteId never
                            // equals a string, so it always counts as unmatched.
                            for (HealthMemberListBean bean : allHealthMemberListBeanList)
                                matched |= ("" + bean.getId()).equals(noteId);
                            // Clearing all six fields together keeps them from describing a member
                            // who is no longer in the list.
                            if (!matched)
                                noteId = name = sex = age = relation = relationName = null;
                            // If several members share the chosen id, each match overwrites the
                            // position and fields, so the last one wins. An empty list skips the
                            // loop and leaves the fields null.
                            for(int i = 0; i < allHealthMemberListBeanList.size(); i++){
                                if (!TextUtils.isEmpty(noteId)) {
                                    if (noteId.equals("" + allHealthMemberListBeanList.get(i).getId())) {
                                        memberListAdapter.setPos(i);
                                        noteId = allHealthMemberListBeanList.get(i).getId() + "";
                                        name = allHealthMemberListBeanList.get(i).getName();
                                        sex = allHealthMemberListBeanList.get(i).getSex();
                                        age = allHealthMemberListBeanList.get(i).getAge() + "";
                                        relation = allHealthMemberListBeanList.get(i).getType();
                                        relationName = allHealthMemberListBeanList.get(i).getTypeName();
                                    }
                                } else {
                                    memberListAdapter.setPos(0);
                                    noteId = allHealthMemberListBeanList.get(0).getId() + "";
                                    name = allHealthMemberListBeanList.get(0).getName();
                                    sex = allHealthMemberListBeanList.get(0).getSex();
                                    age = allHealthMemberListBeanList.get(0).getAge() + "";
                                    relation = allHealthMemberListBeanList.get(0).getType();
                                    relationName = allHealthMemberListBeanList.get(0).getTypeName();
                                }
                            }
                            // A single notify after the loop redraws the new list and the chosen
                            // row together.
                            memberListAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        if (srlRefresh != null)
                            srlRefresh.finishRefresh();
                        // A failed reload keeps earlier members on screen; the empty view appears
                        // only when nothing has been loaded yet.
                        if (pageNum == 1 && isRefresh && allHealthMemberListBeanList.isEmpty()) {
                            rvMember.setVisibility(View.GONE);
                            llNormal.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }
}
