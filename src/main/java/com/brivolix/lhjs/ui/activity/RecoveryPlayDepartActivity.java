/*
 * Shows a pull-to-refresh vertical list of plans for one department, whose id and title come from
 * the launching intent. Each refresh, including the automatic one started in initView, calls
 * handelPlayDepart. That method fetches the list from a server path ending in the department id
 * and swaps the result into the list the adapter also holds. Tapping a row opens
 * RecoveryPlayDepartInfoActivity with that row's id as the diseaseId extra.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.base.BaseActivity;
import com.brivolix.lhjs.callback.http.HttpCallBack;
import com.brivolix.lhjs.callback.http.UrlUtil;
import com.brivolix.lhjs.model.base.BaseBean;
import com.brivolix.lhjs.model.entity.RecoveryPlayDepartBean;
import com.brivolix.lhjs.ui.adapter.RecoveryPlayDepartAdapter;
import com.brivolix.lhjs.ui.dialog.RecoveryDiseaseLabelDialog;
import com.brivolix.lhjs.util.log.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class RecoveryPlayDepartActivity extends BaseActivity implements RecoveryDiseaseLabelDialog.onConfirmListen, OnRefreshListener {


    @Bind(R.id.rc_depart_play)
    RecyclerView rcDepartPlay;
    @Bind(R.id.sl_refresh)
    SmartRefreshLayout slRefresh;

    private RecoveryPlayDepartAdapter playAdapter;

    /**
     * Backing list held by the adapter as well; it is cleared and refilled in place so the adapter
     * keeps seeing the same instance.
     */
    private List<RecoveryPlayDepartBean> playDepartBeanList;

    /**
     * Department id appended to the request path; it stays null when the intent has no non-empty
     * departId.
     */
    private String mDepartId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_recovery_play_depart;
    }

    @Override
    public void initView() {
        // The title is only replaced when the intent gives a non-empty departName.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("departName"))) {
            setDefaultStyle(getIntent().getStringExtra("departName"));
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("departId"))) {
            mDepartId = getIntent().getStringExtra("departId");
        }

        slRefresh.setOnRefreshListener(this);
        slRefresh.autoRefresh();
        playDepartBeanList = new ArrayList<>();
        playAdapter = new RecoveryPlayDepartAdapter(this,
                R.layout.item_rv_recovery_play_depart, playDepartBeanList);
        rcDepartPlay.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rcDepartPlay.setAdapter(playAdapter);
        playAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(RecoveryPlayDepartActivity.this, RecoveryPlayDepartInfoActivity.class);
                // The id is turned into a String by concatenation because the info screen reads
                // this extra with getStringExtra.
                intent.putExtra("diseaseId", "" + playDepartBeanList.get(position).getId());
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

    public void handelPlayDepart() {
        HashMap<String, String> map = new HashMap<>();

        // The params map is empty, so the department is selected only by the path, for example the
        // base path plus "/12" for departId 12.
        OkGo.<BaseBean<List<RecoveryPlayDepartBean>>>get(UrlUtil.handelPlayDepart() + "/" + mDepartId)
                .params(map)
                .execute(new HttpCallBack<BaseBean<List<RecoveryPlayDepartBean>>>(RecoveryPlayDepartActivity.this, false) {
                    @Override
                    public void onSuccess(BaseBean<List<RecoveryPlayDepartBean>> listBaseBean, Call call, Response response) {
                        // The field can be null once the binder's unbind has run, so the check
                        // guards the spinner stop.
                        if (slRefresh != null) {
                            slRefresh.finishRefresh();
                        }

                        // A null payload keeps the previous rows on screen; a non-null one, even
                        // if empty, replaces them all.
                        if (listBaseBean.getData() != null) {
                            playDepartBeanList.clear();
                            playDepartBeanList.addAll(listBaseBean.getData());
                            playAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // Base error handling runs first, then the refresh indicator is stopped so
                        // it does not keep spinning after a failure.
                        super.onError(call, response, e);
                        if (slRefresh != null) {
                            slRefresh.finishRefresh();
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

        // Fills the @Bind fields through the binder class.
        ButterKnife.bind(this);
    }

    @Override
    public void Confirm(String type, String diseaseId) {
        ToastUtil.showToast(this, "成功");
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        handelPlayDepart();
    }

}
