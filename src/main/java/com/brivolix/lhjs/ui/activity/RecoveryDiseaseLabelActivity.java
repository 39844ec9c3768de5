/*
 * Lets the user pick one of their diseases, cached on Config.user, and adopt the matching
 * rehabilitation plan. A tap selects a row and records its id in mDiseaseId. The title-bar "完成"
 * action fetches that disease's details and shows them in a RecoveryDiseaseLabelDialog. Confirming
 * the dialog calls Confirm, which posts the plan choice, broadcasts a RecoveryRefreshEvent and
 * closes the screen. The view-all-plans label leaves for RecoveryPlayAllActivity instead.
 */
package com.brivolix.lhjs.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.base.BaseActivity;
import com.brivolix.lhjs.callback.http.HttpCallBack;
import com.brivolix.lhjs.callback.http.UrlUtil;
import com.brivolix.lhjs.model.base.BaseBean;
import com.brivolix.lhjs.model.entity.DiseaseListEntity;
import com.brivolix.lhjs.model.entity.RecoveryDiseaseLabelBean;
import com.brivolix.lhjs.model.entity.RecoveryPlayDepartInfoUseBean;
import com.brivolix.lhjs.model.event.RecoveryRefreshEvent;
import com.brivolix.lhjs.ui.adapter.RecoveryDiseaseLabelAdapter;
import com.brivolix.lhjs.ui.dialog.RecoveryDiseaseLabelDialog;
import com.brivolix.lhjs.util.Config;
import com.brivolix.lhjs.util.log.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class RecoveryDiseaseLabelActivity extends BaseActivity implements RecoveryDiseaseLabelDialog.onConfirmListen{

    @Bind(R.id.rc_disease_label)
    RecyclerView rcDiseaseLabel;
    @Bind(R.id.tv_look_play)
    TextView tvLookPlay;
    @Bind(R.id.sl_refresh)
    SmartRefreshLayout slRefresh;
    private RecoveryDiseaseLabelAdapter diseaseLabelAdapter;
    private List<DiseaseListEntity> diseaseEntityList;
    /**
     * Holds the selected disease's id as text. It stays null while the list is empty, and then the
     * finish action does nothing.
     */
    private String mDiseaseId;//缓存病症id

    @Override
    public int getLayoutId() {
        return R.layout.activity_recovery_disease_label;
    }

    @Override
    public void initView() {
        setDefaultStyle("");
        setRightTextAndClickListener("完成", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The analytics event is sent on every tap, even when nothing is selected and the
                // method returns early.
                MobclickAgent.onEvent(RecoveryDiseaseLabelActivity.this,"recovery_disease_label");
                if (mDiseaseId == null) {
                    return;
                }
                handelDiseaseLabel(mDiseaseId);
            }
        });
        // Pull and load-more are both off, because the list is filled once from Config.user
        // below.
        slRefresh.setEnableRefresh(false);
        slRefresh.setEnableLoadmore(false);
        tvLookPlay.setOnClickListener(this);
        diseaseEntityList=new ArrayList<>();
        // The adapter holds diseaseEntityList itself, so later additions need only a notify call.
        diseaseLabelAdapter=new RecoveryDiseaseLabelAdapter(this,R.layout.item_rv_recovery_disease_label,diseaseEntityList);
        rcDiseaseLabel.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL, false));
        rcDiseaseLabel.setAdapter(diseaseLabelAdapter);
        diseaseLabelAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // setPos records the chosen row, and the full refresh redraws every row so the old
                // highlight is cleared. The id is turned into text by concatenation, so an id of
                // 12 becomes "12".
                diseaseLabelAdapter.setPos(position);
                diseaseLabelAdapter.notifyDataSetChanged();
                mDiseaseId= diseaseEntityList.get(position).getId()+"";
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        // The list is filled once, from the logged-in user's cached disease data. Without a user
        // or without disease data it stays empty.
        if(Config.user!=null&&Config.user.getDisease()!=null){
            diseaseEntityList.addAll( Config.user.getDisease().getDiseaseList());
            diseaseLabelAdapter.notifyDataSetChanged();
            if (!diseaseEntityList.isEmpty()) {
                // The first disease is the default choice, so "完成" works without a tap.
                mDiseaseId= diseaseEntityList.get(0).getId()+"";
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void initData() {

    }


    @Override
    public void onViewClick(View v) {
        switch (v.getId()){
            case R.id.tv_look_play:
                MobclickAgent.onEvent(RecoveryDiseaseLabelActivity.this,"recovery_all_play");
                // Opening the full plan list closes this screen, so pressing back does not return
                // here.
                startActivity(new Intent(this, RecoveryPlayAllActivity.class));
                finish();
                break;
            default:
                break;
        }
    }
    /**
     * Sends a GET with the disease id appended as a path segment, so id "12" goes to the
     * handelDiseaseInfo URL plus "/12". The params map is empty. A response without data shows
     * nothing.
     */
    public void handelDiseaseLabel(String diseaseId){
        HashMap<String, String> map = new HashMap<>();
        OkGo.get(UrlUtil.handelDiseaseInfo()+"/"+diseaseId)
                .params(map)
                .execute(new HttpCallBack<BaseBean<RecoveryDiseaseLabelBean>>(this, false) {
                    @Override
                    public void onSuccess(BaseBean<RecoveryDiseaseLabelBean> listBaseBean, Call call, Response response) {
                        if (listBaseBean.getData()!=null){
                            showDialog( listBaseBean.getData().getImgUrl(),listBaseBean.getData().getName(),listBaseBean.getData().getDescription(), listBaseBean.getData().getId()+"");
                        }

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                    }
                });
    }

    private void showDialog(String imgUrl,String title,String content,String id) {
        // This activity is passed as the dialog's confirm listener, so confirming calls back into
        // its Confirm.
        RecoveryDiseaseLabelDialog diseaseLabelDialog = new RecoveryDiseaseLabelDialog(this, R.style.mydialog, this);
        diseaseLabelDialog.setDialog(imgUrl,title,content,id);
        diseaseLabelDialog.show();
    }
    @Override
    public void Confirm(String type, String diseaseId) {
        handelUsePlay(diseaseId);
    }
    /**
     * Posts the JSON body {userId, rehabilitationId, type: "programme"} to record the plan for the
     * current user. Config.uId is sent as text.
     */
    private void handelUsePlay(String id){
        HashMap<String, String> map = new HashMap<>();
        map.put("userId",Config.uId+"");
        map.put("rehabilitationId",id);
        map.put("type","programme");
        JSONObject js=new JSONObject(map);
        OkGo.post(UrlUtil.handelPlayDepartInfoUse())
                .upJson(js)
                .tag( this)
                .execute(new HttpCallBack<BaseBean<RecoveryPlayDepartInfoUseBean>>(this) {
                    @Override
                    public void onSuccess(BaseBean<RecoveryPlayDepartInfoUseBean> listBaseBean, Call call, Response response) {
                        ToastUtil.showToast(RecoveryDiseaseLabelActivity.this,"设置成功");
                        // Subscribers to RecoveryRefreshEvent can reload after the change. The
                        // event is posted before this screen finishes.
                        EventBus.getDefault().post(new RecoveryRefreshEvent());
                        finish();

                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
