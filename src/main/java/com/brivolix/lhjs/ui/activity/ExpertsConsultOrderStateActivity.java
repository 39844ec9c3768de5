/*
 * Shows a single expert consultation order. initData reads an orderNo extra and, if it is
 * non-empty, posts it as JSON to the order-detail endpoint. The success callback stores the
 * returned bean in detailBean and fills the doctor, patient and order views from it. The order
 * flag picks the title, the state texts and which optional sections are shown: cancel reason,
 * written evaluation or the evaluate entry. Two click targets read detailBean to open the chat
 * history screen or the evaluation screen, so they do nothing until a response with data has
 * arrived.
 */
package com.brivolix.lhjs.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lzy.okgo.OkGo;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.base.BaseActivity;
import com.brivolix.lhjs.callback.http.HttpCallBack;
import com.brivolix.lhjs.callback.http.UrlUtil;
import com.brivolix.lhjs.model.base.BaseBean;
import com.brivolix.lhjs.model.entity.ExpertsConsultRecordDetailBean;
import com.brivolix.lhjs.ui.wight.CircleImageView;
import com.brivolix.lhjs.ui.wight.StarBar;
import com.brivolix.lhjs.util.Util;
import com.brivolix.lhjs.util.log.LogUtils;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * 专家问诊订单详情
 */
public class ExpertsConsultOrderStateActivity extends BaseActivity {

    /**
     * Holds the last order detail received. It is null until getMyOrderDetail succeeds with
     * non-null data, which is why both click handlers check it first.
     */
    private ExpertsConsultRecordDetailBean detailBean;

    @Bind(R.id.img_doctor_picture)
    CircleImageView imgDoctorPicture;
    @Bind(R.id.tv_look_chat)
    TextView tvLookChat;
    @Bind(R.id.tv_doctor_name)
    TextView tvDoctorName;
    @Bind(R.id.tv_doctor_position)
    TextView tvDoctorPosition;
    @Bind(R.id.tv_depart_name)
    TextView tvDepartName;
    @Bind(R.id.tv_state)
    TextView tvState;
    @Bind(R.id.tv_hospital_name)
    TextView tvHospitalName;
    @Bind(R.id.tv_type)
    TextView tvType;
    @Bind(R.id.tv_money)
    TextView tvMoney;
    @Bind(R.id.tv_times)
    TextView tvTimes;
    @Bind(R.id.tv_user_name)
    TextView tvUserName;
    @Bind(R.id.tv_user_age)
    TextView tvUserAge;
    @Bind(R.id.tv_user_sex)
    TextView tvUserSex;
    @Bind(R.id.tv_user_disease)
    TextView tvUserDisease;
    @Bind(R.id.tv_order_time)
    TextView tvOrderTime;
    @Bind(R.id.tv_order_state)
    TextView tvOrderState;
    @Bind(R.id.tv_order_cancel_reason)
    TextView tvOrderCancelReason;
    @Bind(R.id.tv_order_evaluation)
    TextView tvOrderEvaluation;
    @Bind(R.id.starBar)
    StarBar starBar;
    @Bind(R.id.ll_order_evaluation)
    LinearLayout llOrderEvaluation;
    @Bind(R.id.ll_do_evaluation)
    LinearLayout llDoEvaluation;


    @Override
    public int getLayoutId() {
        // Layout that must contain every id referenced by the @Bind fields.
        return R.layout.activity_experts_record_info;
    }

    @Override
    public void initView() {
        // Starts with an empty title. The success callback replaces it with the state text for
        // flags 2, 3, 4 and 6.
        setDefaultStyle("");
        // The activity itself is registered as the click listener for both views.
        tvLookChat.setOnClickListener(this);
        llDoEvaluation.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // When the extra is missing or empty, no request is made, every view keeps its layout
        // default and detailBean stays null.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("orderNo"))) {
            getMyOrderDetail(getIntent().getStringExtra("orderNo"));
        }

    }

    @Override
    public void onViewClick(View v) {
        // Dispatches on the clicked view's id. Ids not listed in the switch have no effect.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_look_chat:
                // Until the detail response arrives detailBean is null, so a tap here is ignored
                // instead of failing on the getters.
                if (detailBean == null) {
                    break;
                }
                // Passes the doctor's account, the order number and the doctor's display details
                // to the chat history screen under EXTRA_ keys.
                Intent intent = new Intent(this, ExpertsChatHistoryActivity.class);
                intent.putExtra("EXTRA_ACCOUNT", detailBean.getDoctorId());//医生账号
                intent.putExtra("EXTRA_ORDER_NO", detailBean.getOrderNo());
                intent.putExtra("EXTRA_NAME", detailBean.getName());//医生名字
                intent.putExtra("EXTRA_ICON", detailBean.getIcon());//医生头像
                intent.putExtra("EXTRA_DOCTOR_POSITION", detailBean.getPosition());//医生职称
                intent.putExtra("EXTRA_DOCTOR_HOSPITAL", detailBean.getHosptialNm());//医生医院
                startActivity(intent);
                break;
            case R.id.ll_do_evaluation:
                if (detailBean == null) {
                    break;
                }
                // Passes the order number and the doctor's name, icon, position and hospital to
                // the evaluation screen. It uses plain keys, a different key set from the chat
                // screen's.
                Intent intent1 = new Intent();
                intent1.putExtra("orderNo", detailBean.getOrderNo());
                intent1.putExtra("doctorName", detailBean.getName());
                intent1.putExtra("doctorIcon", detailBean.getIcon());
                intent1.putExtra("position", detailBean.getPosition());
                intent1.putExtra("hospital", detailBean.getHosptialNm());
                intent1.setClass(this, ExpertsEvaluationActivity.class);
                startActivity(intent1);
                break;

        }
    }

    /**
     * 获取订单详情
     */
    public void getMyOrderDetail(String orderNo) {
        // Builds the body from a one-entry map. An order number A1, for example, is sent as
        // {"orderNo":"A1"}.
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("orderNo", orderNo);
        JSONObject js = new JSONObject(paramsMap);
        // Posts the JSON body, tagged with this activity, and types the result as a BaseBean
        // wrapping the detail bean for onSuccess.
        OkGo.<BaseBean<ExpertsConsultRecordDetailBean>>post(UrlUtil.getExpertsUserConsultHistoryOrderDetail())
                .upJson(js)
                .tag(this)
                .execute(new HttpCallBack<BaseBean<ExpertsConsultRecordDetailBean>>(this) {
                    @Override
                    public void onSuccess(BaseBean<ExpertsConsultRecordDetailBean> listBaseBean, Call call, Response response) {
                        // A response without data is only logged. detailBean keeps its previous
                        // value and no view is changed.
                        if (listBaseBean.getData() == null) {
                            LogUtils.e(">>>>>获取订单详情为空");
                            return;
                        } else {
                            detailBean = listBaseBean.getData();

                            // The default head image is shown both while the icon loads and when
                            // loading fails.
                            RequestOptions options = new RequestOptions();
                            options.placeholder(R.mipmap.ic_default_head_1).error(R.mipmap.ic_default_head_1);
                            // The icon string goes through Util.obsAddMac before Glide loads it
                            // into the round image view.
                            Glide.with(ExpertsConsultOrderStateActivity.this).load(Util.obsAddMac(listBaseBean.getData().getIcon())).apply(options).into(imgDoctorPicture);
                            tvDoctorName.setText(listBaseBean.getData().getName());
                            tvDoctorPosition.setText(listBaseBean.getData().getPosition());
                            tvDepartName.setText(listBaseBean.getData().getDepartNm());
                            tvType.setText(listBaseBean.getData().getServiceName());
                            // Appends the yuan suffix to the amount, so a payMoney of 30 displays
                            // as 30元.
                            tvMoney.setText(listBaseBean.getData().getPayMoney() + "元");
                            tvUserName.setText(listBaseBean.getData().getUserNm());
                            tvUserSex.setText(listBaseBean.getData().getSex());
                            tvUserAge.setText(listBaseBean.getData().getAge());
                            tvUserDisease.setText(listBaseBean.getData().getUserRemark());
                            tvTimes.setText(listBaseBean.getData().getServiceRemark());
                            // All three optional sections are hidden first, so only the branch
                            // matching the flag turns its own section back on. A flag other than
                            // 2, 3, 4 or 6 leaves all three hidden and the state texts at their
                            // layout defaults.
                            tvOrderCancelReason.setVisibility(View.GONE);
                            llOrderEvaluation.setVisibility(View.GONE);
                            llDoEvaluation.setVisibility(View.GONE);

                            // Flag 2 is completed. The title and state texts read 已完成, the time
                            // shown is createTime, and the evaluate entry becomes visible.
                            if (listBaseBean.getData().getOrderFlag().equals("2")) {
                                setDefaultStyle("已完成");
                                tvState.setText("已完成");
                                tvOrderState.setText("订单状态: 已完成");
                                tvOrderTime.setText("时间: " + listBaseBean.getData().getCreateTime());
                                llDoEvaluation.setVisibility(View.VISIBLE);

                            } else if (listBaseBean.getData().getOrderFlag().equals("3")) {
                                // Flag 3 is a timeout cancel. It shows createTime and no optional
                                // section.
                                setDefaultStyle("超时取消");
                                tvState.setText("超时取消");
                                tvOrderState.setText("订单状态: 超时取消");
                                tvOrderTime.setText("时间: " + listBaseBean.getData().getCreateTime());
                            } else if (listBaseBean.getData().getOrderFlag().equals("4")) {
                                // Flag 4 is a doctor cancel, the only case that shows the cancel
                                // reason text.
                                setDefaultStyle("医生取消");
                                tvState.setText("医生取消");
                                tvOrderState.setText("订单状态: 医生取消");
                                tvOrderTime.setText("时间: " + listBaseBean.getData().getCreateTime());
                                tvOrderCancelReason.setVisibility(View.VISIBLE);
                                tvOrderCancelReason.setText("取消原因:" + listBaseBean.getData().getCancelRemark());
                            } else if (listBaseBean.getData().getOrderFlag().equals("6")) {
                                // Flag 6 is evaluated. It shows finishTime instead of createTime,
                                // together with the written evaluation and the star rating.
                                setDefaultStyle("已评价");
                                tvState.setText("已评价");
                                tvOrderState.setText("订单状态: 已评价");
                                llOrderEvaluation.setVisibility(View.VISIBLE);
                                tvOrderTime.setText("时间: " + listBaseBean.getData().getFinishTime());
                                tvOrderEvaluation.setText("评价: " + listBaseBean.getData().getEvaluate());
                                starBar.setIntegerMark(true);// 设置整数
                                // Satisfaction arrives as a string and is parsed to an integer, so
                                // "4" marks four stars once the bar is limited to whole stars.
                                starBar.setStarMark(Integer.valueOf(listBaseBean.getData().getSatisfaction()));
                            }
                        }

                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate returns and fills the @Bind fields through the
        // generated ViewBinder.
        ButterKnife.bind(this);
    }

}
