/*
 * Shows a group's introduction: name, description, member count, doctor and user lists, an
 * optional service guide entry and an exit button. initData sets up both lists, then, given an
 * orderNo extra, posts it to the server; the reply fills the screen and triggers a second request
 * that decides whether the exit button shows. Leaving the group goes through a confirmation dialog
 * and then a third request; on success an IMTeamFinishEvent is posted so the group chat screen
 * closes as well. serviceUrl and orderChannel from the first reply are kept for the service guide
 * click.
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
import com.lzy.okgo.request.PostRequest;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.base.BaseActivity;
import com.brivolix.lhjs.callback.http.HttpCallBack;
import com.brivolix.lhjs.callback.http.UrlUtil;
import com.brivolix.lhjs.model.base.BaseBean;
import com.brivolix.lhjs.model.entity.IMTeamInfoBean;
import com.brivolix.lhjs.model.entity.IMTeamMainBean;
import com.brivolix.lhjs.model.event.IMTeamFinishEvent;
import com.brivolix.lhjs.ui.adapter.IMTeamDoctorInfoAdapter;
import com.brivolix.lhjs.ui.adapter.IMTeamUserInfoAdapter;
import com.brivolix.lhjs.ui.dialog.DeleteCommitDialog;
import com.brivolix.lhjs.util.Config;
import com.brivolix.lhjs.util.log.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class IMTeamIntroductionActivity extends BaseActivity implements DeleteCommitDialog.onClickCommitDeleteListener {
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_introduction)
    TextView tvIntroduction;
    @Bind(R.id.tv_person_num)
    TextView tvPersonNum;
    @Bind(R.id.tv_service_introduction)
    TextView tvServiceIntroduction;
    @Bind(R.id.rc_user_num)
    RecyclerView rcUserNum;
    @Bind(R.id.rc_doctor_num)
    RecyclerView rcDoctorNum;
    @Bind(R.id.tv_out_team)
    TextView tvOutTeam;
    /**
     * Backing list for the user adapter; refilled in place on each info reply.
     */
    private List<IMTeamInfoBean.TeamDoctorsEntity.UserEntity> userEntityList;
    private IMTeamUserInfoAdapter imTeamUserInfoAdapter;
    /**
     * Backing list for the doctor adapter; item clicks index into it by position.
     */
    private List<IMTeamInfoBean.TeamDoctorsEntity.DoctorEntity> imTeamInfoBeanList;
    private IMTeamDoctorInfoAdapter imTeamDoctorInfoAdapter;
    /**
     * Stays null until the info reply arrives; an empty value makes the service guide click show a
     * toast instead.
     */
    private String serviceUrl;
    private int orderChannel;
    /**
     * Taken from the teamId extra; when it is empty the exit check is skipped and exiting only
     * shows a toast.
     */
    private String teamId;
    private DeleteCommitDialog deleteCommitDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_im_team_introduction;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        setDefaultStyle("简介");

        // The ids of both views are matched in onViewClick.
        tvServiceIntroduction.setOnClickListener(this);
        tvOutTeam.setOnClickListener(this);
    }

    @Override
    public void initData() {
        userEntityList = new ArrayList<>();
        imTeamUserInfoAdapter = new IMTeamUserInfoAdapter(IMTeamIntroductionActivity.this, R.layout.item_rv_im_team_user_info, userEntityList);
        rcUserNum.setLayoutManager(new LinearLayoutManager(IMTeamIntroductionActivity.this, LinearLayoutManager.VERTICAL, false));
        rcUserNum.setAdapter(imTeamUserInfoAdapter);
        // Disables nested scrolling so the list does not take scroll gestures on its own.
        rcUserNum.setNestedScrollingEnabled(false);


        imTeamInfoBeanList = new ArrayList<>();
        imTeamDoctorInfoAdapter = new IMTeamDoctorInfoAdapter(IMTeamIntroductionActivity.this, R.layout.item_rv_im_team_doctor_info, imTeamInfoBeanList);
        rcDoctorNum.setLayoutManager(new LinearLayoutManager(IMTeamIntroductionActivity.this, LinearLayoutManager.VERTICAL, false));
        rcDoctorNum.setAdapter(imTeamDoctorInfoAdapter);
        rcDoctorNum.setNestedScrollingEnabled(false);

        imTeamDoctorInfoAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(IMTeamIntroductionActivity.this, ExpertsDoctorInfoActivity.class);
                // position counts rows of imTeamInfoBeanList, so the doctor id comes from the row
                // that was tapped.
                intent.putExtra("doctorId",imTeamInfoBeanList.get(position).getDoctorId());
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        // With no orderNo no request is sent, so the screen keeps its layout defaults and the exit
        // check never runs.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("orderNo"))){
            handelTeamInfo(getIntent().getStringExtra("orderNo"));
        }

        // teamId is set after the info request starts; handelTeamMain reads it only inside that
        // request's callback, which runs later.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("teamId"))){
            teamId = getIntent().getStringExtra("teamId");
        }

    }

    /**
     * 获取群信息
     * @param orderNo
     */
    private void handelTeamInfo(String orderNo) {
        HashMap<String, String> map = new HashMap<>();
        map.put("orderNo",orderNo);
        JSONObject js = new JSONObject(map);
        PostRequest baseBeanPostRequest = OkGo.post(UrlUtil.handelTeamInfo()).tag(IMTeamIntroductionActivity.class);
        baseBeanPostRequest.upJson(js).execute(new HttpCallBack<BaseBean<IMTeamInfoBean>>(this,false) {
            @Override
            public void onSuccess(BaseBean<IMTeamInfoBean> baseBean, Call call, Response response) {
                // getData() is read without a null check, so the reply must carry data.
                tvName.setText(baseBean.getData().getTname());
                tvIntroduction.setText(baseBean.getData().getIntro());
                if (baseBean.getData().getTeamDoctors()!=null){
                    // The count is doctors plus users, for example 2 doctors and 3 users show 参与角色
                    // (5); both lists must be non-null whenever teamDoctors is present.
                    tvPersonNum.setText("参与角色 ("+(baseBean.getData().getTeamDoctors().getDoctor().size()+baseBean.getData().getTeamDoctors().getUser().size())+")");
                }
                // The service guide entry only becomes visible for orderType tangyou; it is never
                // hidden here.
                if (baseBean.getData().getOrderType()!=null&&baseBean.getData().getOrderType().equals("tangyou")){
                    tvServiceIntroduction.setVisibility(View.VISIBLE);
                }
                serviceUrl = baseBean.getData().getTangyouUrl();
                orderChannel = baseBean.getData().getOrderChannel();
                // Clearing before adding makes a repeated reply replace the rows rather than
                // append to them.
                userEntityList.clear();
                if (baseBean.getData().getTeamDoctors()!=null){
                    userEntityList.addAll(baseBean.getData().getTeamDoctors().getUser());
                }
                imTeamUserInfoAdapter.notifyDataSetChanged();

                imTeamInfoBeanList.clear();
                if (baseBean.getData().getTeamDoctors()!=null){
                    imTeamInfoBeanList.addAll(baseBean.getData().getTeamDoctors().getDoctor());
                }
                imTeamDoctorInfoAdapter.notifyDataSetChanged();

                // The exit check runs only after the info reply succeeds.
                handelTeamMain();
            }
        });
    }

    /**
     * 查询是否显示退出按钮
     */
    private void handelTeamMain() {
        if (!TextUtils.isEmpty(teamId)){
            HashMap<String, String> map = new HashMap<>();
            map.put("tid",teamId);
            // memberId is left out when Config.uId is 0.
            if (Config.uId!=0){
                map.put("memberId",Config.uId+"");
            }
            JSONObject js = new JSONObject(map);
            PostRequest baseBeanPostRequest = OkGo.post(UrlUtil.handelTeamMain()).tag(IMTeamIntroductionActivity.class);
            baseBeanPostRequest.upJson(js).execute(new HttpCallBack<BaseBean<IMTeamMainBean>>(this,false) {
                @Override
                public void onSuccess(BaseBean<IMTeamMainBean> baseBean, Call call, Response response) {
                    // Consequence 1 hides the exit button, 0 shows it, and any other value leaves
                    // it as it was.
                    if (baseBean.getData().getConsequence().equals("1")){
                        tvOutTeam.setVisibility(View.GONE);
                    }else if (baseBean.getData().getConsequence().equals("0")){
                        tvOutTeam.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    }

    /**
     * 退群
     */
    private void handelTeamOut() {
        if (TextUtils.isEmpty(teamId)){
            // No request is sent without a group id.
            ToastUtil.showToast(this,"群ID为空");
        }else {
            HashMap<String, String> map = new HashMap<>();
            map.put("tid",teamId);
            if (Config.uId!=0){
                map.put("memberId",Config.uId+"");
            }
            map.put("type","1");
            JSONObject js = new JSONObject(map);
            PostRequest baseBeanPostRequest = OkGo.post(UrlUtil.handelTeamOut()).tag(IMTeamIntroductionActivity.class);
            baseBeanPostRequest.upJson(js).execute(new HttpCallBack<BaseBean<BaseBean>>(this,false) {
                @Override
                public void onSuccess(BaseBean<BaseBean> baseBean, Call call, Response response) {
                    // A result of 1 counts as success; the posted event reaches IMTeamActivity,
                    // which finishes, and then this screen finishes too.
                    if (baseBean.getResult()==1){
                        EventBus.getDefault().post(new IMTeamFinishEvent());
                        ToastUtil.showToast(IMTeamIntroductionActivity.this,"退群成功");
                        finish();
                    }else {
                        ToastUtil.showToast(IMTeamIntroductionActivity.this,"退群失败");
                    }
                }
            });
        }
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()){
            //服务指南
            case R.id.tv_service_introduction:
                // An empty URL returns early with a toast instead of opening the web screen.
                if (TextUtils.isEmpty(serviceUrl)) {
                    ToastUtil.showToast(this, "服务已经停止");
                    return;
                } else {
                    Intent intent = new Intent(this, ShoppingMallWebActivity.class);
                    intent.putExtra("type", "service");
                    // orderChannel is passed on as a string.
                    intent.putExtra("orderChannel", orderChannel + "");
                    intent.putExtra("url", serviceUrl);
                    startActivity(intent);
                }
                break;

            case R.id.tv_out_team:
                // A new dialog is built on each click with this activity as its confirm listener,
                // so confirming calls onClickCommitDelete.
                deleteCommitDialog = new DeleteCommitDialog(this, R.style.mydialog,this);
                deleteCommitDialog.setTitleName("您确定退出群聊");
                deleteCommitDialog.show();
                break;
        }
    }

    @Override
    public void onClickCommitDelete(String id) {
        handelTeamOut();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
