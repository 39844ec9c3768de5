/*
 * Team chat screen for a consultation order, built on the UI kit's MessageFragment by overriding
 * its layout, view setup, data and link hooks. The message input and emoji button start hidden.
 * initData posts the order number from the activity's "orderNo" extra, and the order-state reply
 * either shows the input (flag 1) or shows the order-state bar and fetches repurchase details
 * (flag 2). Those details set serviceUrl, orderChannel and the discount label that the repurchase
 * button later uses. The customer-service button fetches an agent and opens a chat with them, and
 * sending is refused when the user is not a member of the team.
 */
package com.brivolix.lhjs.ui.fragment;

import android.content.Intent;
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
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.model.Team;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.callback.http.HttpCallBack;
import com.brivolix.lhjs.callback.http.UrlUtil;
import com.brivolix.lhjs.model.base.BaseBean;
import com.brivolix.lhjs.model.entity.ExpertsCustomInfoBean;
import com.brivolix.lhjs.model.entity.IMTeamOrderStateBean;
import com.brivolix.lhjs.model.entity.IMTeamServiceDetailBean;
import com.brivolix.lhjs.ui.activity.HomeH5ArticleActivity;
import com.brivolix.lhjs.ui.activity.IMActivity;
import com.brivolix.lhjs.ui.activity.ShoppingMallWebActivity;
import com.brivolix.lhjs.ui.activity.VideoActivity;
import com.brivolix.lhjs.util.log.ToastUtil;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public class IMTeamFragment extends com.netease.nim.uikit.business.session.fragment.MessageFragment
        implements View.OnClickListener {

    /**
     * These five fields are filled by IMTeamFragment$$ViewBinder when onCreateView binds them, and
     * are nulled again in onDestroyView.
     */
    @Bind(R.id.switchLayout)
    FrameLayout switchLayout;
    @Bind(R.id.emoji_button)
    ImageView emojiButton;
    @Bind(R.id.ll_again_buy)
    RelativeLayout llAgainBuy;
    @Bind(R.id.ll_consult_customer)
    LinearLayout llConsultCustomer;
    @Bind(R.id.tv_discount)
    TextView tvDiscount;
    /**
     * These two views are looked up by hand in initView rather than bound.
     */
    RelativeLayout textMessageLayout;
    LinearLayout llOrderState;
    /**
     * Copied from the service-detail response and forwarded with the repurchase intent; it stays 0
     * until that response arrives.
     */
    private int orderChannel;

    /**
     * Set from outside through setTeam or, failing that, looked up lazily in isAllowSendMessage.
     */
    private Team team;

    @Override
    public int getLayout() {
        return R.layout.fragment_im_team;
    }

    @Override
    public void initView() {
        textMessageLayout = (RelativeLayout) findView(R.id.textMessageLayout);
        llOrderState = (LinearLayout) findView(R.id.ll_order_state);

        // Input and order-state bar start hidden and the order-state reply decides which one to
        // show, so with a null payload or an order flag other than 1 or 2 both stay hidden.
        emojiButton.setVisibility(View.GONE);
        textMessageLayout.setVisibility(View.GONE);
        llOrderState.setVisibility(View.GONE);
        llAgainBuy.setOnClickListener(this);
        llConsultCustomer.setOnClickListener(this);
    }

    @Override
    public void initData() {
        handelOrderState();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding needs the root view produced by the base class, so it happens only after
        // super.onCreateView returns.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields after the base teardown; callbacks that arrive later must check
        // them for null, as handelService does with tvDiscount.
        ButterKnife.unbind(this);
    }

    public void setTeam(Team team) {
        this.team = team;
    }

    @Override
    public boolean isAllowSendMessage(IMMessage message) {
        // When setTeam was not called, the team is fetched by sessionId from the UI kit's team
        // provider on the first send and then kept.
        if (team == null) {
            team = NimUIKit.getTeamProvider().getTeamById(sessionId);
        }
        // A missing team, or one the user no longer belongs to, shows a toast and blocks the
        // message before the base class checks run.
        if (team == null || !team.isMyTeam()) {
            Toast.makeText(getActivity(), "您已不在该群，不能发送消息", Toast.LENGTH_LONG).show();
            return false;
        }

        return super.isAllowSendMessage(message);
    }

    @Override
    public String getOrderNo() {
        // Returns null when the hosting activity was started without an "orderNo" extra.
        return getActivity().getIntent().getStringExtra("orderNo");
    }

    @Override
    public void getTitleUrl(String titleId, String titleName, String titleUrl, String titleType) {
        Intent intent = new Intent(getActivity(), HomeH5ArticleActivity.class);
        intent.putExtra("id", titleId);
        intent.putExtra("url", titleUrl);
        intent.putExtra("title", titleName);
        // titleType "0", "1" and "2" set the type to a doctor-article, voice or video label; any
        // other value starts the article screen with no type extra.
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

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_consult_customer://联系客服
                getCustomerService();
                break;
            case R.id.ll_again_buy://再次购买
                // serviceUrl is filled only by handelService, which runs only after the order
                // state comes back as 2, so until then this click shows the activity-ended toast.
                if (TextUtils.isEmpty(serviceUrl)) {
                    ToastUtil.showToast(getActivity(), "该活动已结束");
                } else {
                    Intent intent = new Intent(getActivity(), ShoppingMallWebActivity.class);
                    intent.putExtra("type", "service");
                    intent.putExtra("orderChannel", orderChannel);
                    intent.putExtra("url", serviceUrl);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * 联系客服
     */
    public void getCustomerService() {
        // The map stays empty, so this request sends no parameters.
        HashMap<String, String> map = new HashMap<>();
        OkGo.<BaseBean<ExpertsCustomInfoBean>>get(UrlUtil.getExpertsqueryCustom())
                .params(map)
                .tag(this)
                .execute(new HttpCallBack<BaseBean<ExpertsCustomInfoBean>>(getActivity(), false, "正在发送") {
                    @Override
                    public void onSuccess(BaseBean<ExpertsCustomInfoBean> baseBean, Call call, Response response) {
                        // A null payload and a failed request both end in the same
                        // customer-service-busy toast.
                        if (baseBean.getData() == null) {
                            ToastUtil.showToast(getActivity(), "客服全忙，请稍后");
                        } else {
                            Intent intent = new Intent();
                            intent.putExtra("account", baseBean.getData().getId());
                            // The agent chat is opened with an empty order number and with
                            // orderFlag set to the string "1".
                            intent.putExtra("orderNo", "");
                            intent.putExtra("doctorName", baseBean.getData().getName());
                            intent.putExtra("doctorIcon", baseBean.getData().getIcon());
                            intent.putExtra("doctorDepart", baseBean.getData().getDepartNm());
                            intent.putExtra("orderFlag", "1");
                            intent.putExtra("doctorPosition", baseBean.getData().getPosition());
                            intent.putExtra("doctorHospital", baseBean.getData().getHosptialNm());
                            intent.setClass(getActivity(), IMActivity.class);
                            // CLEAR_TOP together with SINGLE_TOP reuses an IMActivity already in
                            // the task, dropping the activities above it and delivering this
                            // intent to it, instead of stacking a new chat screen.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        ToastUtil.showToast(getActivity(), "客服全忙，请稍后");
                    }
                });
    }

    /**
     * 订单状态
     */
    public void handelOrderState() {
        HashMap<String, String> map = new HashMap<>();
        // The order number from the activity intent is the only field in the JSON body.
        map.put("orderNo", getOrderNo());
        JSONObject js = new JSONObject(map);
        OkGo.<BaseBean<IMTeamOrderStateBean>>post(UrlUtil.handelOrderState())
                .upJson(js)
                .tag(this)
                .execute(new HttpCallBack<BaseBean<IMTeamOrderStateBean>>(getActivity(), false, "正在发送") {
                    @Override
                    public void onSuccess(BaseBean<IMTeamOrderStateBean> baseBean, Call call, Response response) {
                        // A null payload leaves both the input and the order-state bar hidden, as
                        // initView left them.
                        if (baseBean.getData() == null) {
                            return;
                        }
                        if (baseBean.getData().getOrderFlag() == 1) {//正常
                            textMessageLayout.setVisibility(View.VISIBLE);
                            llOrderState.setVisibility(View.GONE);
                        } else if (baseBean.getData().getOrderFlag() == 2) {//已完成
                            textMessageLayout.setVisibility(View.GONE);
                            llOrderState.setVisibility(View.VISIBLE);
                            // Repurchase details are requested only for completed orders.
                            handelService();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                    }
                });
    }

    /**
     * Stays null until handelService succeeds; onClick treats null or empty as no active offer.
     */
    private String serviceUrl;

    public void handelService() {
        HashMap<String, String> map = new HashMap<>();
        OkGo.<BaseBean<IMTeamServiceDetailBean>>get(UrlUtil.handelTeamService())
                .params(map)
                .tag(this)
                .execute(new HttpCallBack<BaseBean<IMTeamServiceDetailBean>>(getActivity(), false, "正在发送") {
                    @Override
                    public void onSuccess(BaseBean<IMTeamServiceDetailBean> baseBean, Call call, Response response) {
                        // These assignments run before the null check on tvDiscount, so the
                        // repurchase data is kept even after the view has been unbound.
                        serviceUrl = baseBean.getData().getUrl();
                        orderChannel = baseBean.getData().getOrderChannel();
                        if (tvDiscount != null && !TextUtils.isEmpty(baseBean.getData().getDiscount())) {
                            tvDiscount.setVisibility(View.VISIBLE);
                            // The discount text gets the 折 suffix, so "8" is shown as "8折"; an
                            // empty discount leaves the label's visibility untouched.
                            tvDiscount.setText(baseBean.getData().getDiscount()+"折");
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                    }
                });
    }

}
