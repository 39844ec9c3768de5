/*
 * Drives a chat screen on top of a messaging UI fragment, reading order and doctor data from the
 * host activity's intent extras. When its data is initialised, it posts the doctor and user ids to
 * the server. The reply's state and the intent's orderFlag then pick between the text input layout
 * and a consult/evaluation bar. A broadcast receiver, registered in onCreateView and unregistered
 * in onDestroyView, switches the same views when an order-state push arrives. Click handlers and
 * the parent's content callbacks start evaluation, doctor-info, article, video, drug and medicine
 * activities.
 */
package com.brivolix.lhjs.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.netease.nim.uikit.business.session.fragment.MessageFragment;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.callback.http.HttpCallBack;
import com.brivolix.lhjs.callback.http.UrlUtil;
import com.brivolix.lhjs.model.base.BaseBean;
import com.brivolix.lhjs.model.entity.ExpertsScanDoctorCodeBean;
import com.brivolix.lhjs.ui.activity.ExpertsDoctorInfoActivity;
import com.brivolix.lhjs.ui.activity.ExpertsEvaluationActivity;
import com.brivolix.lhjs.ui.activity.HomeH5ArticleActivity;
import com.brivolix.lhjs.ui.activity.MedicineUseSuggestActivity;
import com.brivolix.lhjs.ui.activity.VideoActivity;
import com.brivolix.lhjs.util.Config;
import com.brivolix.lhjs.util.log.LogUtils;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public class IMFragment extends MessageFragment implements View.OnClickListener {
    /**
     * The bound fields are filled by the generated ViewBinder in onCreateView and set back to null
     * in onDestroyView.
     */
    @Bind(R.id.switchLayout)
    FrameLayout switchLayout;
    @Bind(R.id.tv_order_flag)
    TextView tvOrderFlag;
    @Bind(R.id.textMessageLayout)
    RelativeLayout textMessageLayout;
    @Bind(R.id.tv_consult)
    TextView tvConsult;

    @Bind(R.id.ll_consult_evaluation)
    LinearLayout llConsultEvaluation;
    @Bind(R.id.emoji_button)
    ImageView emojiButton;


    @Override
    public int getLayout() {
        return R.layout.fragment_im;
    }

    @Override
    public void initView() {
        tvOrderFlag.setOnClickListener(this);
        tvConsult.setOnClickListener(this);
        emojiButton.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        // The "account" extra is used as the doctor id for the server lookup.
        handelDoctorState(getActivity().getIntent().getStringExtra("account"));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public String getOrderNo() {
        return getActivity().getIntent().getStringExtra("orderNo");
    }

    /**
     * Called once per onCreateView, so each registration is matched by the unregisterReceiver call
     * in onDestroyView; Android throws IllegalArgumentException when unregistering a receiver that
     * is not registered.
     */
    private void registerBroadCast() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("PUSH_IM_EVENT");
        getActivity().registerReceiver(receiver, filter);
    }

    /**
     * Starts as "no" and is only ever changed to "yes" by the server reply; it gates the consult
     * click and chooses the consult label text.
     */
    private String mDoctorState = "no";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent builds the root view first; binding must follow so the views can be found
        // inside it.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        registerBroadCast();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the view fields are null, and unregistering here stops later pushes from
        // reaching those nulled fields.
        ButterKnife.unbind(this);
        getActivity().unregisterReceiver(receiver);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_order_flag:
                // Copies the order and doctor extras for the evaluation screen, renaming
                // doctorPosition and doctorHospital to the keys position and hospital, then closes
                // the chat.
                Intent intent = new Intent();
                intent.putExtra("orderNo", getActivity().getIntent().getStringExtra("orderNo"));
                intent.putExtra("doctorName", getActivity().getIntent().getStringExtra("doctorName"));
                intent.putExtra("doctorIcon", getActivity().getIntent().getStringExtra("doctorIcon"));
                intent.putExtra("position", getActivity().getIntent().getStringExtra("doctorPosition"));
                intent.putExtra("hospital", getActivity().getIntent().getStringExtra("doctorHospital"));
                intent.setClass(getActivity(), ExpertsEvaluationActivity.class);
                startActivity(intent);
                getActivity().finish();
                break;
            case R.id.tv_consult:
                // While the doctor state is still "no", a tap on the consult label does nothing.
                if (mDoctorState.equals("yes")) {
                    Intent intent2 = new Intent(getActivity(), ExpertsDoctorInfoActivity.class);
                    intent2.putExtra("doctorId", getActivity().getIntent().getStringExtra("account"));
                    intent2.putExtra("fromMessage", "fromMessage");
                    startActivity(intent2);
                    getActivity().finish();
                }
                break;
        }
    }

    @Override
    public void getTitleUrl(String titleId, String titleName, String titleUrl, String titleType) {
        Intent intent = new Intent(getActivity(), HomeH5ArticleActivity.class);
        intent.putExtra("id", titleId);
        intent.putExtra("url", titleUrl);
        intent.putExtra("title", titleName);
        if (titleType.equals("0")) {
            intent.putExtra("type", "医生文章");
        } else if (titleType.equals("1")) {
            intent.putExtra("type", "语音");
        } else if (titleType.equals("2")) {
            intent.putExtra("type", "视频");
        }
        startActivity(intent);
    }

    @Override
    public void getVideoUrl(String videoUrl) {
        Intent intent = new Intent(getActivity(), VideoActivity.class);
        intent.putExtra("video", videoUrl);
        startActivity(intent);
    }

    @Override
    public void getDrugUrl(String id, String name, String url) {
        Intent intent = new Intent(getActivity(), HomeH5ArticleActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("url", url);
        intent.putExtra("title", name);
        intent.putExtra("type", "药品详情");
        startActivity(intent);
    }

    @Override
    public void getMedicineUrl(String id) {
        Intent intent = new Intent(getActivity(), MedicineUseSuggestActivity.class);
        intent.putExtra("id", id);
        startActivity(intent);
    }

    /**
     * Each pushState has a fixed effect: "tasking" shows the input layout and hides the consult
     * bar. "finish", "timeout" and "doctorCancel" do the reverse, each setting its own consult
     * label and hiding the order-flag label. Any other state is ignored.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("PUSH_IM_EVENT")) {
                if ("tasking".equals(intent.getStringExtra("pushState"))) {
                    textMessageLayout.setVisibility(View.VISIBLE);
                    llConsultEvaluation.setVisibility(View.GONE);
                } else if ("finish".equals(intent.getStringExtra("pushState"))) {
                    textMessageLayout.setVisibility(View.GONE);
                    llConsultEvaluation.setVisibility(View.VISIBLE);
                    tvConsult.setText("订单完成");
                    tvOrderFlag.setVisibility(View.GONE);
                } else if ("timeout".equals(intent.getStringExtra("pushState"))) {
                    textMessageLayout.setVisibility(View.GONE);
                    llConsultEvaluation.setVisibility(View.VISIBLE);
                    tvConsult.setText("订单超时");
                    tvOrderFlag.setVisibility(View.GONE);
                } else if ("doctorCancel".equals(intent.getStringExtra("pushState"))) {
                    textMessageLayout.setVisibility(View.GONE);
                    llConsultEvaluation.setVisibility(View.VISIBLE);
                    tvConsult.setText("医生取消");
                    tvOrderFlag.setVisibility(View.GONE);
                }
            }
        }
    };

    /**
     * 处理医生逻辑
     */
    public void handelDoctorState(String doctorId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("doctorId", doctorId);
        map.put("userId", Config.uId + "");
        JSONObject js = new JSONObject(map);
        OkGo.<BaseBean<ExpertsScanDoctorCodeBean>>post(UrlUtil.getExpertsScanDoctorCode())
                .upJson(js)
                .tag(this.getActivity())
                .execute(new HttpCallBack<BaseBean<ExpertsScanDoctorCodeBean>>(this.getActivity(), false) {
                    @Override
                    public void onSuccess(BaseBean<ExpertsScanDoctorCodeBean> listBaseBean, Call call, Response response) {
                        // With no data in the reply, only a log line is written and the layout
                        // stays as inflated.
                        if (listBaseBean.getData() == null) {
                            LogUtils.e(">>>>>该医生不存在");
                        } else {
                            if (listBaseBean.getData().getState().equals("yes")) {
                                mDoctorState = "yes";
                            }
                            // The reply can arrive after onDestroyView has nulled the fields or
                            // after the fragment has left its activity. This guard skips the
                            // update then, and also when orderFlag is absent or empty.
                            if (textMessageLayout != null && getActivity() != null && getActivity().getIntent() != null && !TextUtils.isEmpty(getActivity().getIntent().getStringExtra("orderFlag"))) {
                                LogUtils.e("EXTRA_ORDER_FLAG", "" + getActivity().getIntent().getStringExtra("orderFlag"));
                                // Example: orderFlag "-1" hides the input and the order-flag label
                                // and shows the consult bar with a purchase label.
                                if (getActivity().getIntent().getStringExtra("orderFlag").equals("-1")) {
                                    //加入没有订单
                                    textMessageLayout.setVisibility(View.GONE);
                                    llConsultEvaluation.setVisibility(View.VISIBLE);
                                    tvOrderFlag.setVisibility(View.GONE);
                                    tvConsult.setText("购买服务");
                                }
                                // Orders with flag "0" or "1" keep the chat input visible.
                                if (getActivity().getIntent().getStringExtra("orderFlag").equals("0") || getActivity().getIntent().getStringExtra("orderFlag").equals("1")) {
                                    textMessageLayout.setVisibility(View.VISIBLE);
                                    llConsultEvaluation.setVisibility(View.GONE);
                                }
                                // For flag "2" the order-flag label is retitled but left visible,
                                // so tapping it still opens the evaluation screen. The consult
                                // label depends on the doctor state just read.
                                if (getActivity().getIntent().getStringExtra("orderFlag").equals("2")) {
                                    textMessageLayout.setVisibility(View.GONE);
                                    llConsultEvaluation.setVisibility(View.VISIBLE);
                                    if (mDoctorState.equals("yes")) {
                                        tvConsult.setText("继续咨询");
                                    } else {
                                        tvConsult.setText("该医生已停止服务");
                                    }
                                    tvOrderFlag.setText("评价");
                                }
                                // Flags "3", "4" and "6" are treated alike: the consult bar is
                                // shown and the order-flag label is hidden. Any flag not listed,
                                // for example "5", leaves the views unchanged.
                                if (getActivity().getIntent().getStringExtra("orderFlag").equals("3") || getActivity().getIntent().getStringExtra("orderFlag").equals("4") || getActivity().getIntent().getStringExtra("orderFlag").equals("6")) {
                                    //结束或者拒接
                                    textMessageLayout.setVisibility(View.GONE);
                                    llConsultEvaluation.setVisibility(View.VISIBLE);
                                    if (mDoctorState.equals("yes")) {
                                        tvConsult.setText("继续咨询");
                                    } else {
                                        tvConsult.setText("该医生已停止服务");
                                    }
                                    tvOrderFlag.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                });
    }
}
