/*
 * Shows the signed-in user's profile page: name, days since the account was created, points
 * balance, avatar, an unread-message badge, a scrolling ticker of points earned by sharing, and a
 * grid of entries that open other screens. ButterKnife binds the views in onCreateView, and
 * initView wires the clicks and the ticker. initData asks for the ticker list and gift
 * eligibility. Each onResume refreshes the profile from Config.user and asks again for the address
 * and bill links, the share link and the medicine orders. Network callbacks fill shareUrl,
 * addressUrl and billUrl, which click handling reads; when one is still empty, a click only
 * re-requests it. A scan started with request code 10006 returns through onActivityResult, which
 * adds a friend or looks up a doctor through handelDoctorWXCode and then scanDoctorCode.
 */
package com.brivolix.lhjs.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.umeng.analytics.MobclickAgent;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.application.MyApplicationLike;
import com.brivolix.lhjs.base.BaseFragment;
import com.brivolix.lhjs.callback.http.HttpCallBack;
import com.brivolix.lhjs.callback.http.UrlUtil;
import com.brivolix.lhjs.model.base.BaseBean;
import com.brivolix.lhjs.model.entity.DoctorCodeBean;
import com.brivolix.lhjs.model.entity.EligibilityBean;
import com.brivolix.lhjs.model.entity.ExpertsScanDoctorCodeBean;
import com.brivolix.lhjs.model.entity.ExpertsScanDoctorCodeTimeBean;
import com.brivolix.lhjs.model.entity.MedicineOrderAllListBean;
import com.brivolix.lhjs.model.entity.MineAddressBean;
import com.brivolix.lhjs.model.entity.MineRunCoinBean;
import com.brivolix.lhjs.model.entity.MineShareBean;
import com.brivolix.lhjs.model.entity.ShareCoinBean;
import com.brivolix.lhjs.model.event.UnReadEvent;
import com.brivolix.lhjs.ui.activity.ChatSelectUserToChatActivity;
import com.brivolix.lhjs.ui.activity.CommunityMyPostActivity;
import com.brivolix.lhjs.ui.activity.ExpertsConsultOrderRecordActivity;
import com.brivolix.lhjs.ui.activity.ExpertsDoctorInfoActivity;
import com.brivolix.lhjs.ui.activity.HealthMemberListActivity;
import com.brivolix.lhjs.ui.activity.HomeH5ArticleActivity;
import com.brivolix.lhjs.ui.activity.LoginActivity;
import com.brivolix.lhjs.ui.activity.MedicineMyOrderActivity;
import com.brivolix.lhjs.ui.activity.MessageActivity;
import com.brivolix.lhjs.ui.activity.MineAccountActivity;
import com.brivolix.lhjs.ui.activity.MineAccountRecordActivity;
import com.brivolix.lhjs.ui.activity.MineCodeActivity;
import com.brivolix.lhjs.ui.activity.MineCollectionActivity;
import com.brivolix.lhjs.ui.activity.MineFeedBackActivity;
import com.brivolix.lhjs.ui.activity.MineRegisterActivity;
import com.brivolix.lhjs.ui.activity.MineSettingActivity;
import com.brivolix.lhjs.ui.activity.ShoppingMallWebActivity;
import com.brivolix.lhjs.ui.wight.LimitScrollerView;
import com.brivolix.lhjs.util.Config;
import com.brivolix.lhjs.util.Contans;
import com.brivolix.lhjs.util.SharedPreferencesUtil;
import com.brivolix.lhjs.util.Util;
import com.brivolix.lhjs.util.log.LogUtils;
import com.brivolix.lhjs.util.log.ToastUtil;
import com.brivolix.lhjs.zxing.CaptureActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Passes itself to setOnClickListener, so it or BaseFragment implements View.OnClickListener.
 * Clicks on the bound views end up in onViewClick, which first checks login.
 */
public class MineFragment extends BaseFragment {

    /**
     * Views bound by ButterKnife.bind in onCreateView and reset by ButterKnife.unbind in
     * onDestroyView. That is why some network callbacks null-check them before use, since a
     * response can arrive after the view is gone.
     */
    @Bind(R.id.tv_aihuiCoin)
    TextView tvAihuiCoin;
    @Bind(R.id.ll_look_record)
    LinearLayout llLookRecord;
    @Bind(R.id.ll_get_aihui_code)
    LinearLayout llGetAihuiCode;
    @Bind(R.id.tv_sign)
    TextView tvSign;
    @Bind(R.id.iv_head)
    ImageView ivHead;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_day)
    TextView tvDay;
    @Bind(R.id.img_my_code)
    ImageView imgMyCode;
    @Bind(R.id.img_setting)
    ImageView imgSetting;
    @Bind(R.id.ll_chatting)
    LinearLayout llChatting;
    @Bind(R.id.ll_scan)
    LinearLayout llScan;
    @Bind(R.id.ll_health)
    LinearLayout llHealth;
    @Bind(R.id.bang)
    View bang;
    @Bind(R.id.rl_share)
    RelativeLayout rlShare;
    @Bind(R.id.rl_mine_expert_history)
    RelativeLayout rlMineExpertHistory;
    @Bind(R.id.rl_mine_collection)
    RelativeLayout rlMineCollection;
    @Bind(R.id.rl_mine_address)
    RelativeLayout rlMineAddress;
    @Bind(R.id.rl_open_ticket)
    RelativeLayout rlOpenTicket;
    @Bind(R.id.rl_idea_back)
    RelativeLayout rlIdeaBack;
    @Bind(R.id.limitScroll)
    LimitScrollerView limitScroll;
    @Bind(R.id.rl_mine_post)
    RelativeLayout rlMinePost;
    @Bind(R.id.rl_mine_medicine_list)
    RelativeLayout rlMineMedicineList;
    @Bind(R.id.rl_mine_message)
    RelativeLayout rlMineMessage;
    @Bind(R.id.tv_unRead_num)
    TextView tvUnReadNum;
    @Bind(R.id.rl_mine_insurance)
    RelativeLayout rlMineInsurance;
    @Bind(R.id.rl_mine_gift)
    RelativeLayout rlMineGift;

    /**
     * Created in initView and filled by handelShareCoinList. It stays empty until that response
     * arrives.
     */
    private MyLimitScrollAdapter adapter;
    /**
     * Share page link set by handelShare. It stays null until the first successful response. While
     * it is empty, a click on the share entry or on a ticker row re-requests it instead of opening
     * a page.
     */
    private String shareUrl;
    /**
     * Billing page link, filled together with addressUrl from the same handelAddress response.
     */
    private String billUrl;
    /**
     * Address page link from handelAddress. It is opened in ShoppingMallWebActivity with type
     * "shop".
     */
    private String addressUrl;
    /**
     * Activity id sent as "id" to the share query and appended to the share link. Both places use
     * the same value, so they stay consistent.
     */
    private String activityId = "1";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void initView(View rootView) {
        llLookRecord.setOnClickListener(this);
        llGetAihuiCode.setOnClickListener(this);
        tvSign.setOnClickListener(this);
        ivHead.setOnClickListener(this);
        imgSetting.setOnClickListener(this);
        imgMyCode.setOnClickListener(this);
        llChatting.setOnClickListener(this);
        llHealth.setOnClickListener(this);
        llScan.setOnClickListener(this);
        rlShare.setOnClickListener(this);
        rlMineMedicineList.setOnClickListener(this);
        rlMineExpertHistory.setOnClickListener(this);
        rlMineCollection.setOnClickListener(this);
        rlMineAddress.setOnClickListener(this);
        rlOpenTicket.setOnClickListener(this);
        rlIdeaBack.setOnClickListener(this);
        rlMinePost.setOnClickListener(this);
        tvName.setOnClickListener(this);
        rlMineMessage.setOnClickListener(this);
        rlMineInsurance.setOnClickListener(this);
        rlMineGift.setOnClickListener(this);

        //未读信息数量
        if (!TextUtils.isEmpty("" + SharedPreferencesUtil.getData(getActivity(), Contans.IM_UNREAD_NUM, ""))) {
            // The preference value is turned into a string with "" + and parsed, so the stored
            // value must be an integer string. For example, a stored "3" shows the badge "3",
            // while "0" or a negative number hides it. The same rule is applied later by
            // onMessageEvent.
            int unReadNum = Integer.parseInt("" + SharedPreferencesUtil.getData(getActivity(), Contans.IM_UNREAD_NUM, ""));
            if (unReadNum > 0) {
                tvUnReadNum.setVisibility(View.VISIBLE);
                tvUnReadNum.setText("" + unReadNum);
            } else {
                tvUnReadNum.setVisibility(View.GONE);
            }
        } else {
            tvUnReadNum.setVisibility(View.GONE);
        }

        // Ticker row clicks act only on MineRunCoinBean items and behave like the share entry in
        // onViewClick, but without the login check. For example, with shareUrl "S", uId 42 and
        // activityId "1", the page opened is S?userId=42&activityId=1.
        limitScroll.setOnItemClickListener(new LimitScrollerView.OnItemClickListener() {
            @Override
            public void onItemClick(Object obj) {
                if (obj instanceof MineRunCoinBean) {
                    if (!TextUtils.isEmpty(shareUrl)) {
                        Intent intent_share = new Intent(getActivity(), HomeH5ArticleActivity.class);
                        intent_share.putExtra("type", "网页");
                        intent_share.putExtra("title", "分享赚积分");
                        intent_share.putExtra("url", shareUrl + "?userId=" + Config.uId + "&activityId=" + activityId);
                        startActivity(intent_share);
                    } else {
                        handelShare();
                    }
                }
            }
        });
        // The adapter is attached with no data. getCount returns 0 until handelShareCoinList
        // delivers a list.
        adapter = new MyLimitScrollAdapter();
        limitScroll.setDataAdapter(adapter);
    }

    @Override
    public void initData() {
        handelShareCoinList();
        eligibility();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (Config.user != null) {
            if (Config.user.getConsumer() != null) {
                // Treats crtTime as epoch milliseconds and divides by 86,400,000 ms per day, with
                // integer division that truncates. For example, an account created 36 hours ago
                // gives 129,600,000 / 86,400,000 = 1, so the text reads day 1.
                long day = (System.currentTimeMillis() - Config.user.getConsumer().getCrtTime()) / (1000 * 60 * 60 * 24);
                tvName.setText(Config.user.getConsumer().getName());
                tvDay.setText("这是你在康源的第" + day + "天");
                tvAihuiCoin.setText("" + Config.user.getConsumer().getAihuiCoin());
            }
            // A photo path is loaded through Util.obsAddMac with a circle crop, using the
            // application context rather than the fragment. Without a consumer or photo, the
            // default head image is shown.
            if (Config.user.getConsumer() != null && !TextUtils.isEmpty(Config.user.getConsumer().getPhoto())) {
                RequestOptions requestOptions = new RequestOptions();
                requestOptions.circleCrop();
                Glide.with(MyApplicationLike.getContext())
                        .load(Util.obsAddMac(Config.user.getConsumer().getPhoto()))
                        .apply(requestOptions)
                        .into(ivHead);
            } else {
                ivHead.setImageResource(R.mipmap.ic_default_head_1);
            }
        } else {
            // No user object: clears the day text, shows the not-logged-in label and "--" for
            // points, and resets the avatar.
            tvDay.setText("");
            tvName.setText("未登陆");
            tvAihuiCoin.setText("--");
            ivHead.setImageResource(R.mipmap.ic_default_head_1);
        }
        // All three are re-requested on every resume, so entry visibility and the address, bill
        // and share links follow the server's current answer.
        handelAddress();
        handelShare();
        handelMyMedicineList();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Ticker scrolling is tied to onStart and onStop, so it runs only while the fragment is
        // started.
        limitScroll.startScroll();
    }

    @Override
    public void onStop() {
        super.onStop();
        limitScroll.cancel();
    }

    @Override
    protected void onViewClick(View v) {
        if (Config.uId == 0) {
            startActivity(new Intent(getActivity(), LoginActivity.class).putExtra("className","MineName"));
        } else {
            switch (v.getId()) {
                case R.id.img_setting:
                    MobclickAgent.onEvent(getActivity(), "mine_setting");
                    startActivity(new Intent(getActivity(), MineSettingActivity.class));
                    break;
                case R.id.tv_name:
                case R.id.iv_head:
                    MobclickAgent.onEvent(getActivity(), "mine_personal_information");
                    startActivity(new Intent(getActivity(), MineRegisterActivity.class));
                    break;
                case R.id.tv_sign:
                case R.id.ll_get_aihui_code:
                    MobclickAgent.onEvent(getActivity(), "mine_sign_to_send_points");
                    startActivity(new Intent(getActivity(), MineAccountActivity.class));
                    break;
                case R.id.img_my_code:
                    startActivity(new Intent(getActivity(), MineCodeActivity.class));
                    break;
                case R.id.ll_look_record:
                    MobclickAgent.onEvent(getActivity(), "mine_look_points");
                    startActivity(new Intent(getActivity(), MineAccountRecordActivity.class));
                    break;
                case R.id.ll_health:
                    MobclickAgent.onEvent(getActivity(), "mine_health_file");
                    // Opens the health member list with fromTo "1".
                    startActivity(new Intent(getActivity(), HealthMemberListActivity.class).putExtra("fromTo", "1"));
                    break;
                case R.id.ll_chatting:
                    MobclickAgent.onEvent(getActivity(), "mine_visit_monitoring");
                    startActivity(new Intent(getActivity(), ChatSelectUserToChatActivity.class));
                    break;
                case R.id.ll_scan:
                    MobclickAgent.onEvent(getActivity(), "mine_scan");
                    // Starts the scanner for a result. onActivityResult acts only when this
                    // request code 10006 comes back with result code 1002.
                    startActivityForResult(new Intent(getActivity(), CaptureActivity.class), 10006);
                    break;
                case R.id.rl_share:
                    // When the share link is not known yet, it fires handelShare and opens
                    // nothing. The user has to tap again after the response sets shareUrl.
                    if (!TextUtils.isEmpty(shareUrl)) {
                        Intent intent_share = new Intent(getActivity(), HomeH5ArticleActivity.class);
                        intent_share.putExtra("type", "网页");
                        intent_share.putExtra("title", "分享赚积分");
                        intent_share.putExtra("url", shareUrl + "?userId=" + Config.uId + "&activityId=" + activityId);
                        startActivity(intent_share);
                    } else {
                        handelShare();
                    }
                    break;
                case R.id.rl_mine_medicine_list://我的药品订单
                    MobclickAgent.onEvent(getActivity(), "mine_take_medicine_order");
                    startActivity(new Intent(getActivity(), MedicineMyOrderActivity.class));
                    break;
                case R.id.rl_mine_message://消息
                    startActivity(new Intent(getActivity(), MessageActivity.class));
                    break;
                case R.id.rl_mine_expert_history:
                    MobclickAgent.onEvent(getActivity(), "mine_consulting_order");
                    startActivity(new Intent(getActivity(), ExpertsConsultOrderRecordActivity.class));
                    break;
                case R.id.rl_mine_post:
                    MobclickAgent.onEvent(getActivity(), "mine_post");
                    startActivity(new Intent(getActivity(), CommunityMyPostActivity.class));
                    break;
                case R.id.rl_mine_collection:
                    MobclickAgent.onEvent(getActivity(), "mine_collection");
                    startActivity(new Intent(getActivity(), MineCollectionActivity.class));
                    break;
                case R.id.rl_mine_address:
                    MobclickAgent.onEvent(getActivity(), "mine_harvest_address");
                    // Opens the address page only once handelAddress has supplied a link.
                    // Otherwise it requests it again.
                    if (!TextUtils.isEmpty(addressUrl)) {
                        Intent intent_mine_address = new Intent(getActivity(), ShoppingMallWebActivity.class);
                        intent_mine_address.putExtra("url", addressUrl);
                        intent_mine_address.putExtra("type", "shop");
                        startActivity(intent_mine_address);
                    } else {
                        handelAddress();
                    }
                    break;
                case R.id.rl_open_ticket:
                    MobclickAgent.onEvent(getActivity(), "mine_billing_information");
                    // The bill link comes from the same handelAddress response as the address
                    // link, so a missing bill link also triggers handelAddress.
                    if (!TextUtils.isEmpty(billUrl)) {
                        Intent intent_mine_address = new Intent(getActivity(), ShoppingMallWebActivity.class);
                        intent_mine_address.putExtra("url", billUrl);
                        intent_mine_address.putExtra("type", "shop");
                        startActivity(intent_mine_address);
                    } else {
                        handelAddress();
                    }
                    break;
                case R.id.rl_idea_back:
                    MobclickAgent.onEvent(getActivity(), "mine_feedback");
                    startActivity(new Intent(getActivity(), MineFeedBackActivity.class));
                    break;
                case R.id.rl_mine_gift: //健康礼包
                    // The gift page link carries userId, the consumer token and isApp. The logged
                    // form leaves out the token. This branch reads Config.user.getConsumer(), so
                    // it relies on a consumer being present whenever uId is non-zero.
                    LogUtils.e("http://file.healthgift.example/giftBag/index.html?userId=" + Config.uId + "&isApp=" + true);
                    Intent intent1 = new Intent(getActivity(), HomeH5ArticleActivity.class);
                    intent1.putExtra("title", "健康礼包");
                    intent1.putExtra("url", "http://file.healthgift.example/giftBag/index.html?userId=" + Config.uId + "&token=" 
                            + Config.user.getConsumer().getToken() + "&isApp=" + true);
                    startActivity(intent1);
                    break;
                case R.id.rl_mine_insurance: //我的保险
                    // The insurance page link carries only userId and isApp, with no token.
                    Intent intent = new Intent(getActivity(), HomeH5ArticleActivity.class);
                    intent.putExtra("title", "我的保险");
                    intent.putExtra("url",
                            "http://file.healthgift.example/giftBag/view/insurance/index.html?userId=" + Config.uId + "&isApp=" + true);
                    startActivity(intent);
                    break;
                default:
                    break;
            }
        }
    }

    //查询地址
    public void handelAddress() {
        // Posts an empty JSON body. The request is tagged with this fragment. The response sets
        // both links and the visibility of the address and bill entries.
        HashMap<String, String> map = new HashMap<>();
        JSONObject js = new JSONObject(map);
        OkGo.post(UrlUtil.handelAddress())
                        .upJson(js)
                        .tag(this)
                .execute(new HttpCallBack<BaseBean<MineAddressBean>>(getActivity(), false) {
                    @Override
                    public void onSuccess(BaseBean<MineAddressBean> listBaseBean, Call call, Response response) {
                        // With no data, nothing changes, and links from an earlier response are
                        // kept.
                        if (listBaseBean.getData() != null) {
                            addressUrl = listBaseBean.getData().getAdressPath();
                            billUrl = listBaseBean.getData().getBillPath();
                            if (listBaseBean.getData().getAdressState() != null) {
                                // Only the exact string "true" shows an entry; any other non-null
                                // value hides it. A null state leaves the current visibility as it
                                // is. The view null checks cover responses that arrive after
                                // onDestroyView has unbound the views.
                                if (listBaseBean.getData().getAdressState().equals("true")) {
                                    if (rlMineAddress != null)
                                        rlMineAddress.setVisibility(View.VISIBLE);
                                } else {
                                    if (rlMineAddress != null)
                                        rlMineAddress.setVisibility(View.GONE);
                                }
                            }
                            if (listBaseBean.getData().getBillState() != null) {
                                if (listBaseBean.getData().getBillState().equals("true")) {
                                    if (rlOpenTicket != null)
                                        rlOpenTicket.setVisibility(View.VISIBLE);
                                } else {
                                    if (rlOpenTicket != null)
                                        rlOpenTicket.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                });
    }

    //查询分享
    public void handelShare() {
        // Sends activityId as "id", so the link returned matches the activityId appended when the
        // page is opened.
        HashMap<String, String> map = new HashMap<>();
        map.put("id", activityId);
        JSONObject js = new JSONObject(map);
        OkGo.post(UrlUtil.handelShare())
                        .upJson(js)
                        .tag(this)
                .execute(new HttpCallBack<BaseBean<MineShareBean>>(getActivity(), false) {
                    @Override
                    public void onSuccess(BaseBean<MineShareBean> listBaseBean, Call call, Response response) {
                        if (listBaseBean.getData() != null) {
                            shareUrl = listBaseBean.getData().getPath();
                            // Unlike the address states, getState is compared without a null
                            // check. "true" shows the share entry, and anything else hides it.
                            if (listBaseBean.getData().getState().equals("true")) {
                                if (rlShare != null)
                                    rlShare.setVisibility(View.VISIBLE);
                            } else {
                                if (rlShare != null)
                                    rlShare.setVisibility(View.GONE);
                            }
                        }
                    }
                });
    }

    //查询分享获得积分列表
    public void handelShareCoinList() {
        // Posts an empty body and turns the reply into ticker rows for the adapter.
        HashMap<String, String> map = new HashMap<>();
        JSONObject js = new JSONObject(map);
        OkGo.post(UrlUtil.handelShareCoin())
                        .upJson(js)
                        .tag(this)
                .execute(new HttpCallBack<BaseBean<List<ShareCoinBean>>>(getActivity(), false) {
                    @Override
                    public void onSuccess(BaseBean<List<ShareCoinBean>> listBaseBean, Call call, Response response) {
                        if (listBaseBean.getData() != null) {
                            List<MineRunCoinBean> datas = new ArrayList<>();
                            for (int i = 0; i < listBaseBean.getData().size(); i++) {
                                // Keeps only entries with a non-empty account and a positive
                                // amount. For example, ("a",5), ("",3) and ("b",0) yield just
                                // ("a",5).
                                if (!TextUtils.isEmpty(listBaseBean.getData().get(i).getAccount()) && listBaseBean.getData().get(i).getAmount() > 0) {
                                    datas.add(new MineRunCoinBean(listBaseBean.getData().get(i).getAccount(), listBaseBean.getData().get(i).getAmount()));
                                }
                            }
                            // An empty filtered list still replaces the old data, so the ticker
                            // then has a count of 0.
                            adapter.setDatas(datas);
                        }
                    }
                });
    }

    /**
     * Supplies rows to LimitScrollerView from a list of MineRunCoinBean. Each row is tagged with
     * its bean, which is the type the item click listener in initView checks for.
     */
    class MyLimitScrollAdapter implements LimitScrollerView.LimitScrollAdapter {
        private List<MineRunCoinBean> datas;

        /**
         * Keeps the given list itself and then calls startScroll, so the new rows take effect
         * without waiting for onStart.
         */
        public void setDatas(List<MineRunCoinBean> datas) {
            this.datas = datas;
            limitScroll.startScroll();
        }

        @Override
        public int getCount() {
            // A null list counts as 0 rows, which covers the time before the first response.
            return datas == null ? 0 : datas.size();
        }

        @Override
        public View getView(int index) {
            View itemView = null;
            // Returns null when the fragment has no activity, because inflating a row needs an
            // activity context.
            if (getActivity() != null) {
                itemView = LayoutInflater.from(getActivity()).inflate(R.layout.limit_scroller_item, null, false);
                TextView tv_text = itemView.findViewById(R.id.tv_text);
                MineRunCoinBean data = datas.get(index);
                itemView.setTag(data);
                // Builds text such as "a获得5积分" for the account "a" and the coin value 5.
                tv_text.setText(data.getPhone() + "获得" + data.getCoin() + "积分");
            }
            return itemView;
        }
    }

    //查询我的药品订单
    public void handelMyMedicineList() {
        // Asks for page 1 with 10 orders for this user. Only whether data is null is used: null
        // hides the medicine-order entry, and any list, even an empty one, shows it.
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", "" + Config.uId);
        map.put("pageNum", "1");
        map.put("pageSize", "10");
        JSONObject js = new JSONObject(map);
        OkGo.post(UrlUtil.handelMedicineUserMedicineAllList())
                        .upJson(js)
                        .tag(this)
                .execute(new HttpCallBack<BaseBean<List<MedicineOrderAllListBean>>>(getActivity(), false) {
                    @Override
                    public void onSuccess(BaseBean<List<MedicineOrderAllListBean>> listBaseBean, Call call, Response response) {
                        if (listBaseBean.getData() == null) {
                            rlMineMedicineList.setVisibility(View.GONE);
                        } else {
                            rlMineMedicineList.setVisibility(View.VISIBLE);
                        }
                    }

                    // Only delegates to HttpCallBack's own error handling, so a failed request
                    // leaves the entry's visibility unchanged.
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                    }
                });
    }

    //是否领取
    public void eligibility() {
        // GETs gift eligibility with userId as a query parameter. The code "000000" together with
        // non-null data is the only case that shows the gift entry; every other answer hides it.
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", "" + Config.uId);
        OkGo.get(UrlUtil.eligibility())
                        .params(map)
                        .tag(this)
                .execute(new HttpCallBack<EligibilityBean<EligibilityBean>>(getActivity(), false) {
                    @Override
                    public void onSuccess(EligibilityBean<EligibilityBean> eligibilityBean, Call call, Response response) {
                        if ("000000".equals(eligibilityBean.getCode())) {
                            //data有数据就显示，null就隐藏
                            if (eligibilityBean.getData() != null) {
                                rlMineGift.setVisibility(View.VISIBLE);
                            } else {
                                rlMineGift.setVisibility(View.GONE);
                            }
                        } else {
                            //请求失败就隐藏
                            rlMineGift.setVisibility(View.GONE);
                        }
                    }
                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding must come before Util.setStatusBar, because that call uses the bound bang view.
        // EventBus registration here is paired with unregistering in onDestroyView. EventBus
        // rejects registering a subscriber that is already registered.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        EventBus.getDefault().register(this);
        Util.setStatusBar(getActivity(), getActivity(), bang, true);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Unbinding sets the bound views to null, which is what the callbacks' null checks guard
        // against. Unregistering stops badge events from reaching views that no longer exist.
        super.onDestroyView();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The scan result must come back in data under "scanResult". The contains checks run in
        // order and the first match wins, so a string with several markers takes the earliest
        // branch. type=500 and type=503 are matched but do nothing.
        if (resultCode == 1002 && requestCode == 10006) {
            String codeStr = data.getStringExtra("scanResult");
            LogUtils.e("<<<<<<<< CodeStr" + codeStr);
            if (codeStr.contains("type=500")) {

            } else if (codeStr.contains("type=501")) {//添加好友
                // Takes the friend id between "confid=" and "&type=501". For example,
                // "a?confid=77&type=501" gives "77". A null or empty id adds no one.
                String confid = subString(codeStr, "confid=", "&type=501");
                if (!TextUtils.isEmpty(confid)) {
                    addFriendById(confid);
                }
            } else if (codeStr.contains("http://weixin.qq.com")) {//医生公众号二维码
                handelDoctorWXCode(codeStr);
            } else if (codeStr.contains("type=503")) {

            } else if (codeStr.contains("type=504")) {
                // Takes the service link between "url=" and "&orderChannel", and the channel
                // between "&orderChannel=" and "&type=504". Both are passed to
                // ShoppingMallWebActivity with type "service".
                String serviceUrl = Util.subString(codeStr, "url=", "&orderChannel");
                String orderChannel = Util.subString(codeStr, "&orderChannel=", "&type=504");
                Intent intent = new Intent(getActivity(), ShoppingMallWebActivity.class);
                intent.putExtra("type", "service");
                intent.putExtra("orderChannel",orderChannel);
                intent.putExtra("url",serviceUrl);
                startActivity(intent);
            }

        }
    }

    /**
     * Uses the first occurrence of each marker and returns null when either is missing. For
     * "a?confid=77&type=501", the start index is 2 and the end index is 11, so substring(2,11)
     * gives "confid=77", and dropping the 7 characters of "confid=" leaves "77". The end marker
     * must come after the start marker, or substring throws.
     */
    public static String subString(String str, String strStart, String strEnd) {
        int strStartIndex = str.indexOf(strStart);
        int strEndIndex = str.indexOf(strEnd);
        String result = null;
        if (strStartIndex < 0 || strEndIndex < 0) {
            return result;
        }
        result = str.substring(strStartIndex, strEndIndex).substring(strStart.length());
        return result;
    }

    //扫码添加好友
    public void addFriendById(String id) {
        // Sends the current user as conid and the scanned id as confid, along with the access key
        // fields from Contans. This request is tagged with the activity, not the fragment. On
        // success it only shows a toast.
        HashMap<String, String> map = new HashMap<>();
        map.put("conid", Config.uId + "");
        map.put("confid", id);
        map.put("accessKeyId", Contans.accessKeyId);
        map.put("accessKeySecret", Contans.accessKeySecret);
        JSONObject js = new JSONObject(map);
        OkGo.post(UrlUtil.getSaveConsumerfriend())
                        .upJson(js)
                        .tag(getActivity())
                .execute(new HttpCallBack<BaseBean<Void>>(getActivity(), false, "正在添加") {
                    @Override
                    public void onSuccess(BaseBean<Void> voidBaseBean, Call call, Response response) {
                        ToastUtil.showToast(getActivity(), "添加成功");
                    }
                });
    }

    public void handelDoctorCodeTime(String timeStr, String doctorId) {
        // Posts the code's time string and checks whether it has expired. Null data only logs. An
        // unexpired code with a non-empty doctorId goes to scanDoctorCode with an empty mac, and
        // an expired code shows a toast. The cast to PostRequest lets execute be chained.
        HashMap<String, String> map = new HashMap<>();
        map.put("time", timeStr);
        JSONObject js = new JSONObject(map);
        ((PostRequest)
                OkGo.post(UrlUtil.getExpertsScanDoctorCodeTime())
                        .upJson(js)
                        .tag(this))
                .execute(new HttpCallBack<BaseBean<ExpertsScanDoctorCodeTimeBean>>(getActivity(), false) {
                    @Override
                    public void onSuccess(BaseBean<ExpertsScanDoctorCodeTimeBean> listBaseBean, Call call, Response response) {
                        if (listBaseBean.getData() == null) {
                            LogUtils.e(">>>>>二维码失效请刷新二维码");
                        } else {
                            if (!listBaseBean.getData().isExpired()) {
                                if (!TextUtils.isEmpty(doctorId))
                                    scanDoctorCode(doctorId, "");
                            } else
                                ToastUtil.showToast(getActivity(), "二维码失效请刷新二维码");
                        }
                    }
                });
    }

    public void handelDoctorWXCode(String code) {
        // Sends the scanned text as the wxURL query parameter. A "pad" channel needs both doctorId
        // and mac before calling scanDoctorCode. A "phone" channel needs only doctorId and passes
        // an empty mac. Any other channel does nothing.
        HashMap<String, String> map = new HashMap<>();
        map.put("wxURL", code);
        OkGo.get(UrlUtil.handelWXDoctorCode())
                .tag(this).params(map)
                .execute(new HttpCallBack<BaseBean<DoctorCodeBean>>(getActivity(), false) {
                    @Override
                    public void onSuccess(BaseBean<DoctorCodeBean> bean, Call call, Response response) {
                        if (bean.getData() == null) {
                            LogUtils.e(">>>>>二维码错误");
                            ToastUtil.showToast(getActivity(), "");
                        } else {
                            if (bean.getData().getChannel().equals("pad")) {
                                if (!TextUtils.isEmpty(bean.getData().getDoctorId()) && !TextUtils.isEmpty(bean.getData().getMac()))
                                    scanDoctorCode(bean.getData().getDoctorId(), bean.getData().getMac());
                            } else if (bean.getData().getChannel().equals("phone")) {
                                if (!TextUtils.isEmpty(bean.getData().getDoctorId()))
                                    scanDoctorCode(bean.getData().getDoctorId(), "");
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                    }
                });
    }

    public void scanDoctorCode(String doctorId, final String mac) {
        // Checks that the doctor exists for this user. A state of "yes" opens the doctor info
        // screen with doctorId, the "scan" marker and the mac passed through from the caller; any
        // other state shows a toast, and null data only logs.
        HashMap<String, String> map = new HashMap<>();
        map.put("doctorId", doctorId);
        map.put("userId", Config.uId + "");
        JSONObject js = new JSONObject(map);
        OkGo.post(UrlUtil.getExpertsScanDoctorCode())
                        .upJson(js)
                        .tag(this)
                .execute(new HttpCallBack<BaseBean<ExpertsScanDoctorCodeBean>>(getActivity(), false) {
                    @Override
                    public void onSuccess(BaseBean<ExpertsScanDoctorCodeBean> listBaseBean, Call call, Response response) {
                        if (listBaseBean.getData() == null) {
                            LogUtils.e(">>>>>该医生不存在");
                        } else {
                            if (listBaseBean.getData().getState().equals("yes")) {
                                Intent intent = new Intent(getActivity(), ExpertsDoctorInfoActivity.class);
                                intent.putExtra("doctorId", doctorId);
                                intent.putExtra("scan", "scan");
                                intent.putExtra("mac", mac);
                                startActivity(intent);
                            } else {
                                ToastUtil.showToast(getActivity(), "没有该医生");
                            }
                        }
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UnReadEvent unReadEvent) {
        if (unReadEvent.getSumCount() > 0) {
            tvUnReadNum.setVisibility(View.VISIBLE);
            tvUnReadNum.setText("" + unReadEvent.getSumCount());
        } else {
            tvUnReadNum.setVisibility(View.GONE);
        }
    }
}
