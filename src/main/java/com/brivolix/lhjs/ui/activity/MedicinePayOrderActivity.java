/*
 * Drives a prescription checkout screen. It loads the medicines of one prescription, finds a
 * delivery address and the pharmacy serving it, lets the user choose delivery or self pickup and
 * Alipay or WeChat Pay, then creates the order and hands it to the matching payment SDK. A refresh
 * starts a chain of requests, handelMedicineState then handelMedicineUserAddress then
 * handelMedicineAddress, each launched from the previous success callback; together they fill the
 * shared fields medicineMoney, sendMoney, userAddressId and medicineId. handelMedicinePay needs
 * sendType and medicineId from that chain, and a payment reported as successful posts
 * MedicinePayOverEvent and moves to the order list.
 */
package com.brivolix.lhjs.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.base.BaseActivity;
import com.brivolix.lhjs.callback.http.HttpCallBack;
import com.brivolix.lhjs.callback.http.UrlUtil;
import com.brivolix.lhjs.model.base.BaseBean;
import com.brivolix.lhjs.model.entity.ExpertsCustomInfoBean;
import com.brivolix.lhjs.model.entity.MedicineAddressBean;
import com.brivolix.lhjs.model.entity.MedicineInfoBean;
import com.brivolix.lhjs.model.entity.MedicineListBean;
import com.brivolix.lhjs.model.entity.MedicinePayBean;
import com.brivolix.lhjs.model.entity.MedicineUserAddressBean;
import com.brivolix.lhjs.model.entity.MineAddressBean;
import com.brivolix.lhjs.model.event.ChangeAddressEvent;
import com.brivolix.lhjs.model.event.IMP2PFinishEvent;
import com.brivolix.lhjs.model.event.MedicinePayOverEvent;
import com.brivolix.lhjs.pay.PayResult;
import com.brivolix.lhjs.ui.adapter.MedicinePayOrderAdapter;
import com.brivolix.lhjs.util.Config;
import com.brivolix.lhjs.util.log.LogUtils;
import com.brivolix.lhjs.util.log.ToastUtil;
import com.brivolix.lhjs.wxapi.WXPayEntryActivity;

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
 * Implements OnRefreshListener so that slRefresh calls onRefresh directly; every reload of
 * prescription data goes through that callback, including the autoRefresh calls in initView and
 * handelMedicinePay.
 */
public class MedicinePayOrderActivity extends BaseActivity implements OnRefreshListener {
    @Bind(R.id.rv_medicine)
    RecyclerView rvMedicine;
    @Bind(R.id.ll_consult_customer)
    LinearLayout llConsultCustomer;
    @Bind(R.id.tv_confirm)
    TextView tvConfirm;
    @Bind(R.id.tv_user_name)
    TextView tvUserName;
    @Bind(R.id.tv_user_phone)
    TextView tvUserPhone;
    @Bind(R.id.tv_user_address)
    TextView tvUserAddress;
    @Bind(R.id.tv_pharmacy_name)
    TextView tvPharmacyName;
    @Bind(R.id.tv_pharmacy_address)
    TextView tvPharmacyAddress;
    @Bind(R.id.tv_pharmacy_phone)
    TextView tvPharmacyPhone;
    @Bind(R.id.tv_pharmacy)
    TextView tvPharmacy;
    @Bind(R.id.tv_medicine_money)
    TextView tvMedicineMoney;
    @Bind(R.id.tv_send_money)
    TextView tvSendMoney;
    @Bind(R.id.tv_all_money)
    TextView tvAllMoney;
    @Bind(R.id.iv_no_alipay)
    ImageView ivNoAlipay;
    @Bind(R.id.iv_alipay)
    ImageView ivAlipay;
    @Bind(R.id.rl_alipay)
    RelativeLayout rlAlipay;
    @Bind(R.id.iv_no_wxpay)
    ImageView ivNoWxpay;
    @Bind(R.id.iv_wxpay)
    ImageView ivWxpay;
    @Bind(R.id.rl_wxpay)
    RelativeLayout rlWxpay;
    @Bind(R.id.sl_refresh)
    SmartRefreshLayout slRefresh;
    @Bind(R.id.rl_no_address)
    RelativeLayout rlNoAddress;
    @Bind(R.id.rl_address)
    RelativeLayout rlAddress;
    @Bind(R.id.rl_medicine_address)
    RelativeLayout rlMedicineAddress;
    @Bind(R.id.tv_change_address)
    TextView tvChangeAddress;
    @Bind(R.id.img_self_chose)
    ImageView imgSelfChose;
    @Bind(R.id.img_send_chose)
    ImageView imgSendChose;
    @Bind(R.id.ll_user_info)
    LinearLayout llUserInfo;

    /**
     * Backing list handed to the adapter. handelMedicineState clears and refills this same list
     * and then calls notifyDataSetChanged, and it is never reassigned after initView.
     */
    private List<MedicineListBean> stringList;
    private MedicinePayOrderAdapter adapter;
    /**
     * Starts as "alipay" to match ivAlipay being selected in initView; onViewClick switches it
     * between "alipay" and "wechat", and handelMedicinePay both sends it and branches on it.
     */
    private String payType = "alipay";
    @Override
    public int getLayoutId() {
        return R.layout.activity_medicine_pay_order;
    }

    @Override
    public void initView() {
        setDefaultStyle("取药单");
        stringList = new ArrayList<>();
        adapter = new MedicinePayOrderAdapter(this,R.layout.item_medicine_pay_item_list,stringList);
        rvMedicine.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvMedicine.setAdapter(adapter);
        rvMedicine.setNestedScrollingEnabled(false);
        llConsultCustomer.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        slRefresh.setOnRefreshListener(this);
        rlAlipay.setOnClickListener(this);
        rlWxpay.setOnClickListener(this);
        ivAlipay.setSelected(true);
        imgSendChose.setOnClickListener(this);
        imgSelfChose.setOnClickListener(this);
        rlNoAddress.setOnClickListener(this);
        rlMedicineAddress.setOnClickListener(this);
        tvChangeAddress.setOnClickListener(this);
        // Starts the first load through the refresh layout rather than calling handelMedicineState
        // directly, so the refresh indicator shows while the data arrives.
        slRefresh.autoRefresh();
        // Without an "id" extra only a toast appears and prescriptionId stays null; later requests
        // still put it into their parameter maps.
        if (TextUtils.isEmpty(getIntent().getStringExtra("id"))){
            ToastUtil.showToast(this, "处方id不能为空");
        }else {
            prescriptionId = getIntent().getStringExtra("id");
        }
    }

    @Override
    public void initData() {
        // Only the shop address link is fetched here; the prescription, address and pharmacy data
        // come from the refresh chain that autoRefresh starts.
        handelAddress();
    }

    @Override
    public void onViewClick(View view) {
        switch (view.getId()){
            // Only the flag and the two check images change here; an order already sent is
            // unaffected, because handelMedicinePay captures payType when it posts.
            case R.id.rl_alipay:
                payType = "alipay";
                ivAlipay.setSelected(true);
                ivWxpay.setSelected(false);
                break;
            case R.id.rl_wxpay:
                payType = "wechat";
                ivAlipay.setSelected(false);
                ivWxpay.setSelected(true);
                break;
            case R.id.rl_no_address:
            case R.id.tv_change_address:
                // With a shopUrl from handelAddress, address editing opens as a web page. Without
                // one, both address entries are disabled and handelAddress is retried, and its
                // callbacks re-enable them on success or error, so repeated taps cannot queue
                // several requests.
                if (!TextUtils.isEmpty(shopUrl)){
                    Intent intent_mine_address = new Intent(this, ShoppingMallWebActivity.class);
                    intent_mine_address.putExtra("url", shopUrl);
                    intent_mine_address.putExtra("type", "shop");
                    startActivity(intent_mine_address);
                }else {
                    rlNoAddress.setEnabled(false);
                    tvChangeAddress.setEnabled(false);
                    handelAddress();
                }
                break;
            // Delivery shows freight from sendMoney. Example: medicineMoney 28.0 and sendMoney 6.0
            // give a total of 34.0; in the confirm label the two floats are added before the text
            // is appended, since evaluation runs left to right, giving "34.0  去支付".
            case R.id.img_send_chose:
                sendType = "send";
                imgSelfChose.setSelected(false);
                imgSendChose.setSelected(true);
                rlAddress.setBackground(getResources().getDrawable(R.drawable.background_gray_blue_line_20));
                rlMedicineAddress.setBackground(getResources().getDrawable(R.drawable.background_white_20));
                tvMedicineMoney.setText("商品总价:"+medicineMoney);
                tvSendMoney.setText("运费:"+sendMoney);
                tvAllMoney.setText("总价:"+(medicineMoney+sendMoney));
                tvConfirm.setText(medicineMoney+sendMoney+"  去支付");
                break;
            // Self pickup shows zero freight and the medicine total alone, but it leaves sendMoney
            // unchanged, so switching back to delivery restores the pharmacy's fee; the value
            // "self" is what handelMedicinePay sends.
            case R.id.rl_medicine_address:
                sendType = "self";
                imgSelfChose.setSelected(true);
                imgSendChose.setSelected(false);
                rlMedicineAddress.setBackground(getResources().getDrawable(R.drawable.background_gray_blue_line_20));
                rlAddress.setBackground(getResources().getDrawable(R.drawable.background_white_20));
                tvMedicineMoney.setText("商品总价:"+medicineMoney);
                tvSendMoney.setText("运费: 0.0");
                tvAllMoney.setText("总价:"+medicineMoney);
                tvConfirm.setText(medicineMoney+"  去支付");
                break;
            case R.id.ll_consult_customer:
                getCustomerService();
                break;
            case R.id.tv_confirm:
                handelMedicinePay();
                break;
        }
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, so views can be touched directly.
     * Storing the new id in userAddressId makes the next handelMedicineUserAddress pick that
     * entry. Clearing medicineId makes the next confirm tap refresh first, which fetches the
     * pharmacy for the new address before any order is placed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChangeAddressEvent event) {
        MedicineUserAddressBean addressBean = new Gson().fromJson(event.getAddress(), MedicineUserAddressBean.class);
        // Appending "" gives the id the string form that handelMedicineUserAddress compares
        // against.
        userAddressId = addressBean.getId()+"";
        tvUserName.setText(addressBean.getName());
        tvUserPhone.setText(addressBean.getPhone());
        tvUserAddress.setText(addressBean.getLocation()+","+addressBean.getAddress());
        medicineId = "";
        sendType = "send";
        imgSelfChose.setSelected(false);
        imgSendChose.setSelected(true);
        rlAddress.setBackground(getResources().getDrawable(R.drawable.background_gray_blue_line_20));
        rlMedicineAddress.setBackground(getResources().getDrawable(R.drawable.background_white_20));
    }

    /**
     * Posts an empty JSON object and keeps only the returned address path in shopUrl; when data is
     * null, shopUrl keeps its previous value. Both callbacks re-enable the address entries that
     * onViewClick disables before calling here.
     */
    public void handelAddress(){
        HashMap<String, String> map = new HashMap<>();
        JSONObject js = new JSONObject(map);
        OkGo.<BaseBean<MineAddressBean>>post(UrlUtil.handelAddress())
                .upJson(js)
                .tag(this)
                .execute(new HttpCallBack<BaseBean<MineAddressBean>>(this, false) {
                    @Override
                    public void onSuccess(BaseBean<MineAddressBean> listBaseBean, Call call, Response response) {
                        rlNoAddress.setEnabled(true);
                        tvChangeAddress.setEnabled(true);
                        if (listBaseBean.getData() != null){
                            shopUrl = listBaseBean.getData().getAdressPath();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        rlNoAddress.setEnabled(true);
                        tvChangeAddress.setEnabled(true);
                    }
                });
    }

    /**
     * The entry stays disabled from the tap until a response arrives, so a second tap cannot start
     * another request; a null data and an error both end with the same busy toast.
     */
    public void getCustomerService() {
        llConsultCustomer.setEnabled(false);
        HashMap<String, String> map = new HashMap<>();
        OkGo.<BaseBean<ExpertsCustomInfoBean>>get(UrlUtil.getExpertsqueryCustom())
                .params(map)
                .tag(this)
                .execute(new HttpCallBack<BaseBean<ExpertsCustomInfoBean>>(this, false, "正在发送") {
                    @Override
                    public void onSuccess(BaseBean<ExpertsCustomInfoBean> baseBean, Call call, Response response) {
                        llConsultCustomer.setEnabled(true);
                        if (baseBean.getData() == null){
                            ToastUtil.showToast(MedicinePayOrderActivity.this, "客服全忙，请稍后");
                            return;
                        }
                        // IMP2PFinishEvent is posted before IMActivity starts. With SINGLE_TOP and
                        // CLEAR_TOP, an IMActivity already in the task is reused and the
                        // activities above it are closed, rather than a second chat being stacked.
                        EventBus.getDefault().post(new IMP2PFinishEvent());
                        Intent intent = new Intent();
                        // The expert's id goes in as account, with an empty orderNo and orderFlag
                        // "1" for this entry point.
                        intent.putExtra("account", baseBean.getData().getId());
                        intent.putExtra("orderNo", "");
                        intent.putExtra("doctorName", baseBean.getData().getName());
                        intent.putExtra("doctorIcon", baseBean.getData().getIcon());
                        intent.putExtra("doctorDepart", baseBean.getData().getDepartNm());
                        intent.putExtra("orderFlag", "1");
                        intent.putExtra("doctorPosition", baseBean.getData().getPosition());
                        intent.putExtra("doctorHospital", baseBean.getData().getHosptialNm());
                        intent.setClass(MedicinePayOrderActivity.this, IMActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        llConsultCustomer.setEnabled(true);
                        ToastUtil.showToast(MedicinePayOrderActivity.this, "客服全忙，请稍后");
                    }
                });
    }

    private String shopUrl;
    /**
     * Holds the pharmacy phId set by handelMedicineAddress. While it is empty or null,
     * handelMedicinePay refreshes instead of placing the order.
     */
    private String medicineId;
    /**
     * Id of the address on display, as a string. onEvent or handelMedicineUserAddress sets it, and
     * it is sent as addressId both to handelMedicineAddress and with the order.
     */
    private String userAddressId;
    /**
     * Sum of price times quantity over the prescription's medicines, rebuilt from 0 on each
     * refresh. sendMoney is written only from the pharmacy response in handelMedicineAddress, and
     * otherwise keeps its last value.
     */
    private float medicineMoney = 0;
    private float sendMoney = 0;

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        handelMedicineState();
    }
    private String prescriptionId ;
    /**
     * Null until an address is found, onEvent runs or the user picks an option; after that it is
     * "send" or "self", and handelMedicinePay refuses to continue without it.
     */
    private String sendType;

    /**
     * Fetches the prescription by prescriptionId. On result 1 it rebuilds stringList and
     * medicineMoney, resets the address area to the no-address state and chains to
     * handelMedicineUserAddress; any other result only shows the server message. finishRefresh
     * runs on both success and error, guarded in case slRefresh has been cleared.
     */
    private void handelMedicineState() {
        HashMap<String, String> map = new HashMap<>();
        map.put("Id", prescriptionId);
        OkGo.<BaseBean<MedicineInfoBean>>get(UrlUtil.handelMedicineState())
                .tag(this)
                .params(map)
                .execute(new HttpCallBack<BaseBean<MedicineInfoBean>>(this, false) {
                    @Override
                    public void onSuccess(BaseBean<MedicineInfoBean> bean, Call call, Response response) {
                        if (slRefresh != null) {
                            slRefresh.finishRefresh();
                        }
                        if (bean.getResult() == 1) {
                            stringList.clear();
                            medicineMoney = 0;
                            // Example: medicines at 12.5 × 2 and 3.0 × 1 give medicineMoney 25.0 +
                            // 3.0 = 28.0. num is turned into text and parsed back with
                            // Float.parseFloat before the multiply.
                            for (int i = 0; i < bean.getData().getMedicines().size(); i++) {
                                MedicineListBean listBean = new MedicineListBean(bean.getData().getMedicines().get(i).getProductName(), bean.getData().getMedicines().get(i).getNum() + "", bean.getData().getMedicines().get(i).getPrice() + "", bean.getData().getMedicines().get(i).getPic());
                                stringList.add(listBean);
                                medicineMoney = medicineMoney + bean.getData().getMedicines().get(i).getPrice() * (Float.parseFloat(bean.getData().getMedicines().get(i).getNum() + ""));
                            }
                            adapter.notifyDataSetChanged();
                            // The no-address panel stays visible until handelMedicineUserAddress
                            // finds an address, so a failure later in the chain leaves the screen
                            // asking for one.
                            rlNoAddress.setVisibility(View.VISIBLE);
                            rlAddress.setVisibility(View.GONE);
                            rlMedicineAddress.setVisibility(View.GONE);
                            handelMedicineUserAddress();
                        } else {
                            ToastUtil.showToast(MedicinePayOrderActivity.this, bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        if (slRefresh != null) {
                            slRefresh.finishRefresh();
                        }
                    }
                });
    }

    /**
     * Loads the current user's addresses with consumerType "0", decides which one to ship to, then
     * asks handelMedicineAddress for the serving pharmacy. A null or empty list shows the
     * no-address panel and ends the chain, leaving medicineId as it was.
     */
    private void handelMedicineUserAddress() {
        HashMap<String, String> map = new HashMap<>();
        map.put("consumerId", Config.uId + "");
        map.put("consumerType", "0");
        OkGo.<BaseBean<List<MedicineUserAddressBean>>>get(UrlUtil.handelMedicineUserAddress())
                .tag(this)
                .params(map)
                .execute(new HttpCallBack<BaseBean<List<MedicineUserAddressBean>>>(this, false) {
                    @Override
                    public void onSuccess(BaseBean<List<MedicineUserAddressBean>> bean, Call call, Response response) {
                        if (slRefresh != null) {
                            slRefresh.finishRefresh();
                        }
                        if (bean.getResult() == 1) {
                            if (bean.getData() != null && bean.getData().size() > 0) {
                                // Any non-empty list selects delivery by default.
                                sendType = "send";
                                String chosenId = userAddressId;
                                for (int i = 0; i < bean.getData().size(); i++) {
                                    // With no earlier choice, the address whose state is 1 is
                                    // taken; after a choice, the entry with the matching id is
                                    // taken. Example: userAddressId "42" matches only the item
                                    // with id 42. If several items match, each one overwrites the
                                    // labels, so the last match is what shows.
                                    if (TextUtils.isEmpty(chosenId) ? bean.getData().get(i).getState() == 1 : chosenId.equals(bean.getData().get(i).getId() + "")) {
                                        userAddressId = bean.getData().get(i).getId() + "";
                                        tvUserName.setText(bean.getData().get(i).getName());
                                        tvUserPhone.setText(bean.getData().get(i).getPhone());
                                        tvUserAddress.setText(bean.getData().get(i).getLocation() + "," + bean.getData().get(i).getAddress());
                                        imgSendChose.setSelected(true);
                                        imgSelfChose.setSelected(false);
                                        rlAddress.setBackground(getResources().getDrawable(R.drawable.background_gray_blue_line_20));
                                        rlMedicineAddress.setBackground(getResources().getDrawable(R.drawable.background_white_20));
                                        rlNoAddress.setVisibility(View.GONE);
                                        rlAddress.setVisibility(View.VISIBLE);
                                        rlMedicineAddress.setVisibility(View.GONE);
                                        tvMedicineMoney.setText("商品总价:" + medicineMoney);
                                        tvSendMoney.setText("运费:" + sendMoney);
                                        tvAllMoney.setText("总价:" + (medicineMoney + sendMoney));
                                        tvConfirm.setText(medicineMoney + sendMoney + "  去支付");
                                        tvConfirm.setBackground(getResources().getDrawable(R.drawable.background_gradient_150));
                                    }
                                }
                                // No default address: fall back to the first one
                                if (TextUtils.isEmpty(userAddressId)) {
                                    // Reads index 0 on each pass. The block runs only while
                                    // userAddressId is empty; a chosen id that is no longer in the
                                    // list keeps userAddressId set, so this block is skipped and
                                    // the earlier labels stay.
                                    for (int i = 0; i < bean.getData().size(); i++) {
                                        userAddressId = bean.getData().get(0).getId() + "";
                                        tvUserName.setText(bean.getData().get(0).getName());
                                        tvUserPhone.setText(bean.getData().get(0).getPhone());
                                        tvUserAddress.setText(bean.getData().get(0).getLocation() + "," + bean.getData().get(0).getAddress());
                                        imgSendChose.setSelected(true);
                                        imgSelfChose.setSelected(false);
                                        rlAddress.setBackground(getResources().getDrawable(R.drawable.background_gray_blue_line_20));
                                        rlMedicineAddress.setBackground(getResources().getDrawable(R.drawable.background_white_20));
                                        rlNoAddress.setVisibility(View.GONE);
                                        rlAddress.setVisibility(View.VISIBLE);
                                        rlMedicineAddress.setVisibility(View.GONE);
                                        tvMedicineMoney.setText("商品总价:" + medicineMoney);
                                        tvSendMoney.setText("运费:" + sendMoney);
                                        tvAllMoney.setText("总价:" + (medicineMoney + sendMoney));
                                        tvConfirm.setText(medicineMoney + sendMoney + "  去支付");
                                        tvConfirm.setBackground(getResources().getDrawable(R.drawable.background_gradient_150));
                                    }
                                }
                                // The address sent is the label text just built, with location and
                                // address joined by a comma.
                                handelMedicineAddress(userAddressId,tvUserAddress.getText().toString());
                            } else {
                                rlNoAddress.setVisibility(View.VISIBLE);
                                rlAddress.setVisibility(View.GONE);
                                rlMedicineAddress.setVisibility(View.GONE);
                            }
                        } else {
                            ToastUtil.showToast(MedicinePayOrderActivity.this, bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        if (slRefresh != null) {
                            slRefresh.finishRefresh();
                        }
                    }
                });
    }

    /**
     * Asks for the pharmacy serving this address for the prescription; an empty addressId sends
     * nothing. Null data keeps the current totals, greys the confirm button and shows the server
     * message. Otherwise medicineId takes the pharmacy phId, and nearState picks the layout: 0
     * shows both the delivery and pickup panels with the pharmacy's details and fee; 1 updates
     * only the pharmacy name, fee and totals; any other value changes nothing but medicineId.
     */
    public void handelMedicineAddress(String addressId,String address) {
        if (!TextUtils.isEmpty(addressId)) {
        HashMap<String, String> map = new HashMap<>();
        map.put("addressId", addressId);
        map.put("address", address);
        map.put("ppId", prescriptionId);
        JSONObject js = new JSONObject(map);
        OkGo.<BaseBean<MedicineAddressBean>>post(UrlUtil.handelMedicineAddress())
                .upJson(js)
                .tag(this)
                .execute(new HttpCallBack<BaseBean<MedicineAddressBean>>(this) {
                    @Override
                    public void onSuccess(BaseBean<MedicineAddressBean> bean, Call call, Response response) {
                        if (bean.getData() == null) {
                            ToastUtil.showToast(MedicinePayOrderActivity.this, bean.getMsg());
                            tvMedicineMoney.setText("商品总价:" + medicineMoney);
                            tvSendMoney.setText("运费:" + sendMoney);
                            tvAllMoney.setText("总价:" + (medicineMoney + sendMoney));
                            tvConfirm.setText(medicineMoney + sendMoney + "  去支付");
                            tvConfirm.setBackground(getResources().getDrawable(R.drawable.background_gray_150));
                        } else {
                            medicineId = bean.getData().getPharmacy().getPhId() + "";
                            if (bean.getData().getNearState() == 0) {
                                rlNoAddress.setVisibility(View.GONE);
                                rlAddress.setVisibility(View.VISIBLE);
                                rlMedicineAddress.setVisibility(View.VISIBLE);
                                // Example: a send fee of 6.0 with medicineMoney 28.0 shows freight
                                // 6.0 and a total of 34.0, the same figures the delivery option
                                // later shows.
                                sendMoney = bean.getData().getPharmacy().getSendFee();
                                tvMedicineMoney.setText("商品总价:" + medicineMoney);
                                tvSendMoney.setText("运费:" + sendMoney);
                                tvAllMoney.setText("总价:" + (medicineMoney + sendMoney));
                                tvConfirm.setText(medicineMoney + sendMoney + "  去支付");
                                tvConfirm.setBackground(getResources().getDrawable(R.drawable.background_gradient_150));
                                tvPharmacyName.setText(bean.getData().getPharmacy().getDtpName());
                                tvPharmacyAddress.setText("药店地址：" + bean.getData().getPharmacy().getAddress());
                                tvPharmacyPhone.setText("电话：" + bean.getData().getPharmacy().getPhone());
                                tvPharmacy.setText(bean.getData().getPharmacy().getDtpName());
                            } else if (bean.getData().getNearState() == 1) {
                                tvPharmacy.setText(bean.getData().getPharmacy().getDtpName());
                                sendMoney = bean.getData().getPharmacy().getSendFee();
                                tvMedicineMoney.setText("商品总价:" + medicineMoney);
                                tvSendMoney.setText("运费:" + sendMoney);
                                tvAllMoney.setText("总价:" + (medicineMoney + sendMoney));
                                tvConfirm.setText(medicineMoney + sendMoney + "  去支付");
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                    }
                });
        }
    }

    /**
     * The checks run in order. No sendType asks the user to choose a pickup mode. No medicineId
     * starts a refresh whose chain sets medicineId, so a later tap can order. Only with both set
     * does it post user, prescription, pharmacy, address, delivery and payment fields as one JSON
     * object; a success with data launches the SDK matching the pay type.
     */
    public void handelMedicinePay() {
        if (TextUtils.isEmpty(sendType)){
            ToastUtil.showToast(this, "请选择取药方式");
        }else if (TextUtils.isEmpty(medicineId)){
            slRefresh.autoRefresh();
        }else {
            HashMap<String, String> map = new HashMap<>();
            map.put("userId", Config.uId + "");
            map.put("ppId", prescriptionId);
            map.put("phId", medicineId);
            map.put("addressId", userAddressId);
            map.put("sendType", sendType);
            map.put("payType", payType);
            final String orderPayType = payType;
            JSONObject js = new JSONObject(map);
            OkGo.<BaseBean<MedicinePayBean>>post(UrlUtil.handelMedicineOrderPay())
                    .upJson(js)
                    .tag(this)
                    .execute(new HttpCallBack<BaseBean<MedicinePayBean>>(this) {
                        @Override
                        public void onSuccess(BaseBean<MedicinePayBean> listBaseBean, Call call, Response response) {
                            if (listBaseBean.getData() == null) {
                                ToastUtil.showToast(MedicinePayOrderActivity.this, listBaseBean.getMsg());
                                return;
                            }
                            // The pay type is the one taken when the order was sent, so
                            // switching methods while the request is in flight does not change
                            // the SDK called. Any value other than these two creates the order
                            // but starts no payment.
                            if (orderPayType.equals("alipay")) {
                                aliPay(listBaseBean.getData().getPayStr());
                            } else if (orderPayType.equals("wechat")) {
                                wxPay(listBaseBean.getData());
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                        }
                    });
        }
    }

    /**
     * PayTask.pay runs on a new thread, and its result string is posted to handler with what set
     * to 1, so parsing it and leaving the screen happen on the handler's thread. The true argument
     * asks the SDK to show its loading UI.
     */
    public void aliPay(String orderInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask payTask = new PayTask(MedicinePayOrderActivity.this);
                String result = payTask.pay(orderInfo, true);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };
        thread = new Thread(payRunnable);
        thread.start();
    }

    private Thread thread;
    private IWXAPI iwxapi;

    /**
     * Built without a Looper argument while the activity is constructed, so it handles messages on
     * that thread's looper, and results sent from the payment thread arrive there.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1: {
                    PayResult payResult = new PayResult((String) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // Only the status "9000" leads to handelMyOrder; every other status is just
                    // logged, and the user stays on this screen.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        LogUtils.e("支付宝支付成功");
                        handelMyOrder();
                    } else {
                        LogUtils.e("支付宝支付失败");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Creates and registers the WeChat API for the appid the server returned, then sends a PayReq
     * copied field by field from MedicinePayBean, with the timestamp turned into a string. If the
     * app is missing or unsupported, only a toast is shown. The result listener is installed on
     * WXPayEntryActivity in either case: res 0 goes to handelMyOrder, and any other code shows a
     * failure toast carrying msg.
     */
    public void wxPay(MedicinePayBean payBean) {
        iwxapi = WXAPIFactory.createWXAPI(this, payBean.getAppid());
        iwxapi.registerApp(payBean.getAppid());
        LogUtils.i(">>>>>微信支付");

        if (iwxapi.isWXAppInstalled() && iwxapi.isWXAppSupportAPI()) {
            PayReq req = new PayReq();
            req.appId = payBean.getAppid();
            req.partnerId = payBean.getPartnerid();
            req.prepayId = payBean.getPrepayid();
            req.nonceStr = payBean.getNoncestr();
            req.timeStamp = payBean.getTimestamp() + "";
            req.packageValue = payBean.getPackageX();
            req.sign = payBean.getSign();
            iwxapi.sendReq(req);
        } else {
            ToastUtil.showToast(this, "请先安装或者更新微信");
        }

        WXPayEntryActivity.setOnWXPayLinstener(new WXPayEntryActivity.OnWXPayLinstener() {
            @Override
            public void wxResult(int res, String msg) {
                if (res == 0) {
                    handelMyOrder();
                } else {
                    ToastUtil.showToast(MedicinePayOrderActivity.this, "支付失败" + msg);
                }
            }
        });
    }

    /**
     * Posts MedicinePayOverEvent before starting MedicineMyOrderActivity, then finishes this
     * screen so that back navigation does not return to the paid checkout.
     */
    private void handelMyOrder() {
        EventBus.getDefault().post(new MedicinePayOverEvent());
        Intent intent_confirm = new Intent(this,MedicineMyOrderActivity.class);
        startActivity(intent_confirm);
        finish();
    }

    /**
     * Views are bound after super.onCreate, and EventBus registration follows so onEvent can
     * receive ChangeAddressEvent while the activity lives; onDestroy unregisters to match.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
