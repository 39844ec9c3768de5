/*
 * A two-pane department picker: the left list shows groups, and the right list shows the
 * departments in the selected group. Pulling either refresh container reloads every group from the
 * server. The loaded groups fill the left list, the first group is selected, and its departments
 * are copied into the right list. Tapping a group copies its departments across. Tapping a
 * department either posts an event and closes, when a "departId" extra is present, or opens the
 * department screen. Both adapters wrap lists that the activity owns and changes in place, and
 * each change is followed by notifyDataSetChanged.
 */
package com.brivolix.lhjs.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.base.BaseActivity;
import com.brivolix.lhjs.callback.http.HttpCallBack;
import com.brivolix.lhjs.callback.http.UrlUtil;
import com.brivolix.lhjs.model.base.BaseBean;
import com.brivolix.lhjs.model.entity.CommunityAllDepartBean;
import com.brivolix.lhjs.model.event.ChangeDepartEvent;
import com.brivolix.lhjs.model.event.MineHealthSearchEvent;
import com.brivolix.lhjs.ui.adapter.CommunityAllDepartFirstAdapter;
import com.brivolix.lhjs.ui.adapter.CommunityAllDepartSecondAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements the refresh listener itself, so both containers share one onRefresh.
 */
public class CommunityAllDepartActivity extends BaseActivity implements OnRefreshListener {

    @Bind(R.id.rc_depart_first)
    RecyclerView rcDepartFirst;
    @Bind(R.id.sl_refresh_first)
    SmartRefreshLayout slRefreshFirst;
    @Bind(R.id.rc_depart_second)
    RecyclerView rcDepartSecond;
    @Bind(R.id.sl_refresh_second)
    SmartRefreshLayout slRefreshSecond;


    /**
     * Backing list of firstAdapter. It is assigned only in initView and is afterwards cleared and
     * refilled, never replaced, because the adapter keeps this instance.
     */
    private List<CommunityAllDepartBean> departAllBeanList;
    private CommunityAllDepartFirstAdapter firstAdapter;
    private CommunityAllDepartSecondAdapter secondAdapter;

    /**
     * Backing list of secondAdapter, holding the departments of the selected group. Clicks on the
     * right pane index into it.
     */
    private List<CommunityAllDepartBean.DepartmentsEntity> secondList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_recovery_play_all;
    }

    @Override
    public void initView() {
        setDefaultStyle("选择科室");
        // Requests the first load, which reaches handelAllDepart through onRefresh.
        slRefreshFirst.autoRefresh();
        slRefreshFirst.setOnRefreshListener(this);
        slRefreshSecond.setOnRefreshListener(this);
        // Load-more is off on both containers because one request returns the whole list and only
        // pull-down reloads it.
        slRefreshFirst.setEnableLoadmore(false);
        slRefreshSecond.setEnableLoadmore(false);
        departAllBeanList = new ArrayList<>();
        firstAdapter = new CommunityAllDepartFirstAdapter(this, R.layout.item_rv_recovery_all_play_first, departAllBeanList);
        rcDepartFirst.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rcDepartFirst.setAdapter(firstAdapter);
        firstAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, final int position) {
                // Marks the tapped group as selected. A full refresh follows so the row
                // highlighted before is redrawn as well.
                firstAdapter.setPos(position);
                firstAdapter.notifyDataSetChanged();

                // Clears and copies element by element so the adapter keeps the same list. For
                // example, tapping the group at position 2, which has 3 departments, leaves
                // exactly those 3 in secondList.
                secondList.clear();
                for (int i = 0; i < departAllBeanList.get(position).getDepartments().size(); i++) {
                    secondList.add(departAllBeanList.get(position).getDepartments().get(i));
                }

                secondAdapter.notifyDataSetChanged();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });


        // Although this list is created after the group click listener is installed, that listener
        // reads it only when a click happens.
        secondList = new ArrayList<>();
        secondAdapter = new CommunityAllDepartSecondAdapter(this, R.layout.item_rv_recovery_all_play_second, secondList);
        rcDepartSecond.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rcDepartSecond.setAdapter(secondAdapter);
        secondAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {


                // The "departId" extra chooses the mode: a non-empty value sends the selection
                // back and closes, while an empty or missing value opens the department screen.
                if(!TextUtils.isEmpty(getIntent().getStringExtra("departId"))){
                    // The value "-100" posts a MineHealthSearchEvent tagged "depart", and any
                    // other non-empty value posts a ChangeDepartEvent. In both cases the numeric
                    // id is turned into a string by appending "".
                    if (getIntent().getStringExtra("departId").equals("-100")) {
                        EventBus.getDefault().post(new MineHealthSearchEvent(secondList.get(position).getName(), secondList.get(position).getId() + "", "depart"));
                    } else {
                        EventBus.getDefault().post(new ChangeDepartEvent(secondList.get(position).getName(), secondList.get(position).getId() + ""));
                    }

                    finish();
                }else{

                    // Passes the chosen department's id and name, forwards attentionDepartId
                    // unchanged, and finishes so the picker is not left behind the new screen.
                    Intent departIntent = new Intent(CommunityAllDepartActivity.this, CommunityDepartActivity.class);
                    departIntent.putExtra("mTopicId", secondList.get(position).getId() + "");
                    departIntent.putExtra("mTitle", secondList.get(position).getName());
                    departIntent.putExtra("attentionDepartId", getIntent().getStringExtra("attentionDepartId"));
                    startActivity(departIntent);
                    finish();
                }





            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void initData() {

    }

    /**
     * Sends a GET with an empty parameter map, and both the success and error paths stop the two
     * refresh indicators.
     */
    public void handelAllDepart() {

        HashMap<String, String> params = new HashMap<>();

        GetRequest getRequest = (GetRequest) OkGo.get(UrlUtil.getCommunityAllDepart()).params(params);
        getRequest.execute(new HttpCallBack<BaseBean<List<CommunityAllDepartBean>>>(this, false) {
            @Override
            public void onSuccess(BaseBean<List<CommunityAllDepartBean>> listBaseBean, Call call, Response response) {
                // Each container is checked for null because unbinding clears these fields before
                // a late response might arrive.
                if (slRefreshFirst != null) {
                    slRefreshFirst.finishRefresh();
                }
                if (slRefreshSecond != null) {
                    slRefreshSecond.finishRefresh();
                }

                // When the data is null, both lists keep their earlier contents, but the
                // indicators have already been stopped above.
                if (listBaseBean.getData() == null) {
                    return;
                }
                departAllBeanList.clear();
                departAllBeanList.addAll(listBaseBean.getData());
                // Resets the selection to the first group because the new list may differ from the
                // old one. For example, after 5 groups load, row 0 is highlighted and the right
                // pane shows its departments.
                firstAdapter.setPos(0);
                firstAdapter.notifyDataSetChanged();
                secondList.clear();
                // Show the departments of the first group by default
                if (!departAllBeanList.isEmpty()) {
                    for (int i = 0; i < departAllBeanList.get(0).getDepartments().size(); i++) {
                        secondList.add(departAllBeanList.get(0).getDepartments().get(i));
                    }
                }

                secondAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // On failure only the indicators are stopped, and both lists keep what they showed
                // before.
                super.onError(call, response, e);
                if (slRefreshFirst != null) {
                    slRefreshFirst.finishRefresh();
                }
                if (slRefreshSecond != null) {
                    slRefreshSecond.finishRefresh();
                }
            }
        });
    }

    @Override
    public void onViewClick(View mView) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the four @Bind fields by looking up their ids in this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Both containers reload the whole group list, which also resets the selection to the
        // first group.
        handelAllDepart();
    }
}
