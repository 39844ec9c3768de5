/*
 * Shows one medicine order's details and lets the user track delivery, copy the tracking number,
 * or cancel the order. onCreate binds the views, and initView sets up the item list and starts an
 * automatic pull-to-refresh. Each refresh posts the order number to the detail endpoint, and its
 * success callback fills the whole screen; for orders in delivery it chains a second request for
 * shipping info. Cancelling goes through a confirmation dialog, whose callback posts to the cancel
 * endpoint, broadcasts a list-refresh event and closes the screen. All three requests read the
 * orderNo field taken from the launching Intent.
 */
package com.brivolix.lhjs.ui.activity;

import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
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

import com.lzy.okgo.OkGo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.base.BaseActivity;
import com.brivolix.lhjs.callback.http.HttpCallBack;
import com.brivolix.lhjs.callback.http.UrlUtil;
import com.brivolix.lhjs.model.base.BaseBean;
import com.brivolix.lhjs.model.entity.MedicineListBean;
import com.brivolix.lhjs.model.entity.MedicineOrderDetailBean;
import com.brivolix.lhjs.model.entity.MedicineSendStateBean;
import com.brivolix.lhjs.model.event.MedicinePayOrderListRefreshEvent;
import com.brivolix.lhjs.ui.adapter.MedicinePayOrderAdapter;
import com.brivolix.lhjs.ui.dialog.MedicineCancelDialog;
import com.brivolix.lhjs.util.log.ToastUtil;
import com.brivolix.lhjs.zxing.CodeCreator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Implements OnRefreshListener so srlRefresh can call onRefresh. It also implements the dialog
 * listener so MedicineCancelDialog can report a confirmed cancel back through
 * onClickMedicineCancel.
 */
public class MedicinePayOrderResultActivity extends BaseActivity implements OnRefreshListener, MedicineCancelDialog.onClickMedicineCancelListener {

    @Bind(R.id.rv_medicine)
    RecyclerView rvMedicine;
    @Bind(R.id.tv_user_name)
    TextView tvUserName;
    @Bind(R.id.tv_user_phone)
    TextView tvUserPhone;
    @Bind(R.id.tv_user_address)
    TextView tvUserAddress;
    @Bind(R.id.tv_pharmacy)
    TextView tvPharmacy;
    @Bind(R.id.tv_medicine_money)
    TextView tvMedicineMoney;
    @Bind(R.id.tv_send_money)
    TextView tvSendMoney;
    @Bind(R.id.tv_all_money)
    TextView tvAllMoney;
    @Bind(R.id.tv_pay_way)
    TextView tvPayWay;
    @Bind(R.id.tv_pay_money)
    TextView tvPayMoney;
    @Bind(R.id.tv_pay_result_num)
    TextView tvPayResultNum;
    @Bind(R.id.tv_pay_time)
    TextView tvPayTime;
    @Bind(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @Bind(R.id.tv_pharmacy_phone)
    TextView tvPharmacyPhone;
    @Bind(R.id.rl_look_send_state)
    RelativeLayout rlLookSendState;
    @Bind(R.id.img_code)
    ImageView imgCode;
    @Bind(R.id.ll_medicine_icon)
    LinearLayout llMedicineIcon;
    @Bind(R.id.tv_pay_state)
    TextView tvPayState;
    @Bind(R.id.tv_pharmacy_name)
    TextView tvPharmacyName;
    @Bind(R.id.tv_pharmacy_address)
    TextView tvPharmacyAddress;
    @Bind(R.id.tv_pharmacy_phone_num)
    TextView tvPharmacyPhoneNum;
    @Bind(R.id.rl_medicine_cancel)
    RelativeLayout rlMedicineCancel;
    @Bind(R.id.tv_send_company)
    TextView tvSendCompany;
    @Bind(R.id.tv_send_num)
    TextView tvSendNum;
    @Bind(R.id.tv_copy_num)
    TextView tvCopyNum;
    @Bind(R.id.ll_send_info)
    LinearLayout llSendInfo;
    @Bind(R.id.ll_send_address_info)
    LinearLayout llSendAddressInfo;
    @Bind(R.id.tv_medicine_cancel)
    TextView tvMedicineCancel;
    /**
     * Read from the "orderNo" Intent extra; it stays null when that extra is absent or empty.
     * Every request body sends it as-is, and it is passed on to the shipping-state screen.
     */
    private String orderNo;
    /**
     * Owned by the activity and shared with the adapter. It is cleared and refilled in place on
     * each detail response, so the adapter's reference to it stays valid.
     */
    private List<MedicineListBean> medicineListBeanList;
    private MedicinePayOrderAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_medicine_pay_result_order;
    }

    @Override
    public void initView() {
        setDefaultStyle("订单详情");
        // The list must exist before the adapter is built, because the adapter is given this same
        // instance rather than a copy made later.
        medicineListBeanList = new ArrayList<>();
        adapter = new MedicinePayOrderAdapter(this, R.layout.item_medicine_pay_item_list, medicineListBeanList);
        rvMedicine.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvMedicine.setAdapter(adapter);
        rvMedicine.setNestedScrollingEnabled(false);
        srlRefresh.setOnRefreshListener(this);
        // autoRefresh starts the refresh animation, which leads to onRefresh and the detail
        // request. The screen's first load of data depends on this call.
        srlRefresh.autoRefresh();
        // The same three ids are the cases that onViewClick switches on.
        rlLookSendState.setOnClickListener(this);
        rlMedicineCancel.setOnClickListener(this);
        tvCopyNum.setOnClickListener(this);
        if (!TextUtils.isEmpty(getIntent().getStringExtra("orderNo"))) {
            orderNo = getIntent().getStringExtra("orderNo");
        }
    }

    @Override
    public void initData() {
        // The list created in initView is still empty at this point; items arrive only later, from
        // the detail response.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.rl_look_send_state:
                // Hands the same order number to the shipping-state screen under the same extra
                // key.
                Intent intent = new Intent(this, MedicineSendStateActivity.class);
                intent.putExtra("orderNo", orderNo);
                startActivity(intent);
                break;
            case R.id.tv_copy_num:
                ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // This copies the displayed text without the "运单号：" prefix that
                // handelMyMedicineSendState adds.
                clipboardManager.setText(tvSendNum.getText().toString().replace("运单号：", ""));
                ToastUtil.showToast(this, "已复制");
                break;
            case R.id.rl_medicine_cancel:
                // The dialog receives this activity as its listener. Showing it sends nothing; the
                // cancel request is issued only once the dialog calls onClickMedicineCancel.
                MedicineCancelDialog cancelDialog = new MedicineCancelDialog(this, R.style.mydialog, this);
                cancelDialog.show();
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Every refresh, including the one started by autoRefresh, reloads the full order detail,
        // not just the item list.
        handelMyMedicineDetail();
    }

    public void handelMyMedicineDetail() {
        // The body is a JSON object with the single key "orderNo", and the other two requests
        // build the same body. tag(this) files the request in OkGo under this activity.
        final HashMap<String, String> map = new HashMap<>();
        map.put("orderNo", orderNo);
        JSONObject js = new JSONObject(map);
        OkGo.post(UrlUtil.handelMedicineDetail())
                .upJson(js)
                .tag(this)
                .execute(new HttpCallBack<BaseBean<MedicineOrderDetailBean>>(this, false) {
                    @Override
                    public void onSuccess(BaseBean<MedicineOrderDetailBean> bean, Call call, Response response) {
                        // The refresh indicators are stopped first, so they end even when the data
                        // is null. The null check covers a callback that arrives after the view
                        // fields have been cleared.
                        if (srlRefresh != null) {
                            srlRefresh.finishLoadmore();
                            srlRefresh.finishRefresh();
                        }
                        if (bean.getData() != null) {
                            // sendType picks the layout. "self" shows the pickup block with a
                            // barcode and pharmacy details and hides the delivery address. "send"
                            // does the reverse and shows the user's name, phone and address. Any
                            // other value changes neither block.
                            if (bean.getData().getSendType().equals("self")) {
                                llMedicineIcon.setVisibility(View.VISIBLE);
                                llSendAddressInfo.setVisibility(View.GONE);
                                try {
                                    // Encodes the order's code as an 800 by 300 barcode. A thrown
                                    // exception is printed and swallowed, so bitmap keeps whatever
                                    // an earlier refresh stored, and that image is set on imgCode
                                    // again.
                                    bitmap = CodeCreator.createBarcode(bean.getData().getCode(), 800, 300, false);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                if (bitmap != null) {
                                    imgCode.setImageBitmap(bitmap);
                                }
                                tvPharmacyName.setText(bean.getData().getPharmacyDtpName());
                                tvPharmacyAddress.setText("药店地址:" + bean.getData().getPharmacyAddress());
                                tvPharmacyPhoneNum.setText("电话:" + bean.getData().getPharmacyPhone());
                            } else if (bean.getData().getSendType().equals("send")) {
                                llMedicineIcon.setVisibility(View.GONE);
                                llSendAddressInfo.setVisibility(View.VISIBLE);
                                tvUserName.setText(bean.getData().getUserName());
                                tvUserPhone.setText(bean.getData().getUserPhone());
                                tvUserAddress.setText(bean.getData().getUserAddress());
                            }
                            // Every non-"0" flag first hides the cancel text, and only "1" shows
                            // it again. For example, flag "2" ends with it hidden and "1" with it
                            // visible, while "3" and unknown values also leave it hidden. Flag "0"
                            // skips this block and leaves the cancel text as it was.
                            if (!bean.getData().getOrderFlag().equals("0")) {
                                tvMedicineCancel.setVisibility(View.GONE);
                                if (bean.getData().getOrderFlag().equals("1")) {
                                    tvPayState.setText("待接单");
                                    tvMedicineCancel.setVisibility(View.VISIBLE);
                                    rlLookSendState.setBackground(getResources().getDrawable(R.mipmap.medicine_order_pay_icon));
                                } else if (bean.getData().getOrderFlag().equals("2")) {
                                    rlLookSendState.setBackground(getResources().getDrawable(R.mipmap.medicine_order_sendding_icon));
                                    tvPayState.setText("配送中");
                                    // The in-delivery state is the only branch that asks for
                                    // shipping info, so the tracking block is filled only for flag
                                    // "2".
                                    handelMyMedicineSendState();
                                } else if (bean.getData().getOrderFlag().equals("3")) {
                                    // state "3" leaves the view unchanged
                                } else if (bean.getData().getOrderFlag().equals("4")) {
                                    rlLookSendState.setBackground(getResources().getDrawable(R.mipmap.medicine_order_over_icon));
                                    tvPayState.setText("已收货");
                                } else if (bean.getData().getOrderFlag().equals("5")) {
                                    rlLookSendState.setBackground(getResources().getDrawable(R.mipmap.medicine_order_refund_icon));
                                    tvPayState.setText("已退货");
                                }
                            }
                            // The list is rebuilt from scratch on each response. It is cleared,
                            // then for each item in order the product name, quantity, price and
                            // picture are copied, and one notifyDataSetChanged follows. Nothing is
                            // merged or deduplicated.
                            medicineListBeanList.clear();
                            for (int i = 0; i < bean.getData().getMedicineList().size(); i++) {
                                MedicineListBean listBean = new MedicineListBean(
                                        bean.getData().getMedicineList().get(i).getProductName(),
                                        bean.getData().getMedicineList().get(i).getNum(),
                                        bean.getData().getMedicineList().get(i).getPrice(),
                                        bean.getData().getMedicineList().get(i).getPic());
                                medicineListBeanList.add(listBean);
                            }
                            adapter.notifyDataSetChanged();
                            tvPharmacy.setText(bean.getData().getPharmacyDtpName());
                            tvPharmacyPhone.setText(bean.getData().getPharmacyPhone());
                            tvMedicineMoney.setText("商品总价：" + bean.getData().getProdAmount());
                            // A null or empty send amount is shown as 0. So "" gives "运费：0", while
                            // "12.00" gives "运费：12.00".
                            if (!TextUtils.isEmpty(bean.getData().getSendAmount())) {
                                tvSendMoney.setText("运费：" + bean.getData().getSendAmount());
                            } else {
                                tvSendMoney.setText("运费：" + "0");
                            }
                            tvAllMoney.setText("总价：" + bean.getData().getTotalAmount());
                            // Only the exact string "alipay" selects the Alipay label. Every other
                            // pay type, including unknown ones, is shown with the WeChat label.
                            if (bean.getData().getPayType().equals("alipay")) {
                                tvPayWay.setText("支付方式：支付宝");
                            } else {
                                tvPayWay.setText("支付方式：微信");
                            }
                            // The paid amount shown is getTotalAmount, the same value as the total
                            // price line above.
                            tvPayMoney.setText("支付金额：" + bean.getData().getTotalAmount());
                            tvPayResultNum.setText("订单编号：" + bean.getData().getOrderNo());
                            tvPayTime.setText("下单时间：" + bean.getData().getCreateTime());
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // The base callback's error handling runs first. The indicators are then
                        // stopped, so a failed load does not leave the spinner running.
                        super.onError(call, response, e);
                        if (srlRefresh != null) {
                            srlRefresh.finishLoadmore();
                            srlRefresh.finishRefresh();
                        }
                    }
                });
    }

    public void handelMyMedicineSendState() {
        final HashMap<String, String> map = new HashMap<>();
        map.put("orderNo", orderNo);
        JSONObject js = new JSONObject(map);
        OkGo.post(UrlUtil.handelMedicineSendState())
                .upJson(js)
                .tag(this)
                .execute(new HttpCallBack<BaseBean<MedicineSendStateBean>>(this, false) {
                    @Override
                    public void onSuccess(BaseBean<MedicineSendStateBean> bean, Call call, Response response) {
                        // Delivery info is shown for any send_type other than "self". An empty
                        // company shows the not-yet-shipped label. An empty tracking number hides
                        // the copy button and leaves tvSendNum with its earlier text; the prefix
                        // set here is the one the copy handler strips.
                        if (!bean.getData().getSend_type().equals("self")) {
                            llSendInfo.setVisibility(View.VISIBLE);
                            if (!TextUtils.isEmpty(bean.getData().getSend_company())) {
                                tvSendCompany.setText("配送物流：" + bean.getData().getSend_company());
                            } else {
                                tvSendCompany.setText("暂未发货");
                            }
                            if (!TextUtils.isEmpty(bean.getData().getSend_no())) {
                                tvSendNum.setText("运单号：" + bean.getData().getSend_no());
                            } else {
                                tvCopyNum.setVisibility(View.GONE);
                            }
                        }

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                    }
                });
    }

    /**
     * Holds the last barcode generated for a pickup order. Because it lives on the activity, it
     * outlives a single response and is shown again when a later barcode creation fails.
     */
    private Bitmap bitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind fills the @Bind fields through the ViewBinder, and any code that reads
        // those fields depends on this call having run.
        ButterKnife.bind(this);
    }

    @Override
    public void onClickMedicineCancel() {
        // The only caller is the cancel dialog, which reaches this when the user confirms, since
        // this activity is the listener passed to it.
        handelMedicineCancel();
    }

    public void handelMedicineCancel() {
        final HashMap<String, String> map = new HashMap<>();
        map.put("orderNo", orderNo);
        JSONObject js = new JSONObject(map);
        OkGo.post(UrlUtil.handelMedicineCancel())
                .upJson(js)
                .tag(this)
                .execute(new HttpCallBack<BaseBean<MedicineOrderDetailBean>>(this, false) {
                    @Override
                    public void onSuccess(BaseBean<MedicineOrderDetailBean> bean, Call call, Response response) {
                        // Only a result of 1 counts as success. It triggers the toast, then posts
                        // a MedicinePayOrderListRefreshEvent on the default EventBus so any
                        // subscriber can reload its order list, then calls finish. Any other
                        // result leaves the screen open, and nothing further happens here.
                        if (bean.getResult() == 1) {
                            ToastUtil.showToast(MedicinePayOrderResultActivity.this,"取消成功");
                            EventBus.getDefault().post(new MedicinePayOrderListRefreshEvent());
                            finish();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                    }
                });
    }
}
