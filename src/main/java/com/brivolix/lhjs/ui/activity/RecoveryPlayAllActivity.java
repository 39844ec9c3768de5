/*
 * Shows every rehabilitation plan as two linked lists. The first holds the groups returned by one
 * GET, and the second holds the department entries of whichever group is selected. Both refresh
 * layouts call onRefresh, which reloads everything and resets the selection to the first group.
 * Tapping a group copies its departments into secondList in place. Tapping a department opens
 * RecoveryPlayDepartActivity with its name and id.
 */
package com.brivolix.lhjs.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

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
import com.brivolix.lhjs.model.entity.RecoveryPlayAllBean;
import com.brivolix.lhjs.ui.adapter.RecoveryAllPlayFirstAdapter;
import com.brivolix.lhjs.ui.adapter.RecoveryAllPlaySecondAdapter;
import com.brivolix.lhjs.ui.dialog.RecoveryDiseaseLabelDialog;
import com.brivolix.lhjs.util.log.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class RecoveryPlayAllActivity extends BaseActivity implements RecoveryDiseaseLabelDialog.onConfirmListen, OnRefreshListener{

    @Bind(R.id.rc_depart_first)
    RecyclerView rcDepartFirst;
    @Bind(R.id.rc_depart_second)
    RecyclerView rcDepartSecond;
    @Bind(R.id.sl_refresh_first)
    SmartRefreshLayout slRefreshFirst;
    @Bind(R.id.sl_refresh_second)
    SmartRefreshLayout slRefreshSecond;

    private RecoveryAllPlayFirstAdapter firstAdapter;
    private List<RecoveryPlayAllBean> playAllBeanList;
    private RecoveryAllPlaySecondAdapter secondAdapter;
    /**
     * secondAdapter owns this list. It is only cleared and refilled, never reassigned after
     * initView, so the adapter keeps seeing the same list.
     */
    private List<RecoveryPlayAllBean.DepartmentActualsEntity> secondList;
    @Override
    public int getLayoutId() {
        return R.layout.activity_recovery_play_all;
    }

    @Override
    public void initView() {
        setDefaultStyle("所有康复计划");
        // The first load is started by this automatic refresh, which calls handelPlayAll via
        // onRefresh. initData does no loading.
        slRefreshFirst.autoRefresh();
        slRefreshFirst.setOnRefreshListener(this);
        slRefreshSecond.setOnRefreshListener(this);
        // Load-more is off on both sides because the whole list arrives in one response.
        slRefreshFirst.setEnableLoadmore(false);
        slRefreshSecond.setEnableLoadmore(false);
        playAllBeanList=new ArrayList<>();
        firstAdapter=new RecoveryAllPlayFirstAdapter(this,R.layout.item_rv_recovery_all_play_first,playAllBeanList);
        rcDepartFirst.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL, false));
        rcDepartFirst.setAdapter(firstAdapter);
        firstAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Marks the tapped group, redraws the first list, then rebuilds the second list
                // from scratch. A group with three departments leaves exactly those three, and a
                // group with none leaves the list empty.
                firstAdapter.setPos(position);
                firstAdapter.notifyDataSetChanged();
                secondList.clear();
                if (playAllBeanList.get(position).getDepartmentActuals()!=null) {
                    for (int i=0;i<playAllBeanList.get(position).getDepartmentActuals().size();i++){
                        secondList.add(playAllBeanList.get(position).getDepartmentActuals().get(i));
                    }
                }
                secondAdapter.notifyDataSetChanged();

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        // Created after the first list's listener is set but before any click or response can use
        // it. Both of those clear and refill this list.
        secondList=new ArrayList<>();
        secondAdapter=new RecoveryAllPlaySecondAdapter(this,R.layout.item_rv_recovery_all_play_second,secondList);
        rcDepartSecond.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL, false));
        rcDepartSecond.setAdapter(secondAdapter);
        secondAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(RecoveryPlayAllActivity.this, RecoveryPlayDepartActivity.class);
                // The extras are keyed "departName" and "departId", and the id is sent as text, so
                // 7 becomes "7".
                intent.putExtra("departName",secondList.get(position).getName());
                intent.putExtra("departId",secondList.get(position).getId()+"");
                startActivity(intent);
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
     * Fetches all plan groups with an empty parameter map. Success and error both stop both
     * spinners, whichever one was pulled.
     */
    public void handelPlayAll(){
        HashMap<String, String> map = new HashMap<>();
        OkGo.get(UrlUtil.handelPlayAll())
                .params(map)
                .execute(new HttpCallBack<BaseBean<List<RecoveryPlayAllBean>>>(this, false) {
                    @Override
                    public void onSuccess(BaseBean<List<RecoveryPlayAllBean>> listBaseBean, Call call, Response response) {
                        // The refresh layouts can be null once the binder has unbound them, so
                        // each is checked before its refresh is finished.
                        if (slRefreshFirst!=null){
                            slRefreshFirst.finishRefresh();
                        }
                        if (slRefreshSecond!=null){
                            slRefreshSecond.finishRefresh();
                        }
                        // A null or empty result keeps the lists as they were. Otherwise the
                        // groups are replaced, the first group is selected and its departments
                        // fill the second list.
                        if (listBaseBean.getData()!=null&&listBaseBean.getData().size()>0){
                            playAllBeanList.clear();
                            playAllBeanList.addAll(listBaseBean.getData());
                            firstAdapter.setPos(0);
                            firstAdapter.notifyDataSetChanged();
                            secondList.clear();
                            if (playAllBeanList!=null&&playAllBeanList.size()>0) {
                                if (playAllBeanList.get(0).getDepartmentActuals()!=null&&playAllBeanList.get(0).getDepartmentActuals().size()>0) {
                                    for (int i = 0; i < playAllBeanList.get(0).getDepartmentActuals().size(); i++) {
                                        secondList.add(playAllBeanList.get(0).getDepartmentActuals().get(i));
                                    }
                                }
                            }
                            secondAdapter.notifyDataSetChanged();
                        }

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        if (slRefreshFirst!=null){
                            slRefreshFirst.finishRefresh();
                        }
                        if (slRefreshSecond!=null){
                            slRefreshSecond.finishRefresh();
                        }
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
    }

    @Override
    public void Confirm(String type, String diseaseId) {
        ToastUtil.showToast(this,"成功");
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        handelPlayAll();
    }
}
