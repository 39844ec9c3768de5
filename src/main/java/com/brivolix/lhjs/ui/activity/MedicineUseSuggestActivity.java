/*
 * Shows one prescription, identified by the launching intent's "id" extra, and lets the user order
 * it, view its order, track it or reach customer service. Loading runs through the pull-to-refresh
 * layout: initView calls autoRefresh, onRefresh calls handelMedicineState, and that request's
 * success or error handler then calls handelMyMedicineState, so each refresh sends two requests
 * for the same id. The first request fills the patient, doctor, review and medicine fields and
 * stores orderNo. The second sets the status label and can mark the confirm button expired.
 * orderNo and the confirm button's text together decide where a confirm tap leads, and a
 * MedicinePayOverEvent triggers another refresh.
 */
package com.brivolix.lhjs.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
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
import com.brivolix.lhjs.model.entity.ExpertsCustomInfoBean;
import com.brivolix.lhjs.model.entity.MedicineInfoBean;
import com.brivolix.lhjs.model.entity.MedicineStateBean;
import com.brivolix.lhjs.model.event.IMP2PFinishEvent;
import com.brivolix.lhjs.model.event.MedicinePayOverEvent;
import com.brivolix.lhjs.ui.adapter.MedicineItemAdapter;
import com.brivolix.lhjs.util.DateUtil;
import com.brivolix.lhjs.util.log.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 查看处方
 */
public class MedicineUseSuggestActivity extends BaseActivity implements OnRefreshListener {

    @Bind(R.id.rv_medicine)
    RecyclerView rvMedicine;
    @Bind(R.id.tv_confirm)
    TextView tvConfirm;
    @Bind(R.id.ll_consult_customer)
    LinearLayout llConsultCustomer;
    @Bind(R.id.sl_refresh)
    SmartRefreshLayout slRefresh;
    @Bind(R.id.tv_state)
    TextView tvState;
    @Bind(R.id.tv_user_name)
    TextView tvUserName;
    @Bind(R.id.tv_user_sex)
    TextView tvUserSex;
    @Bind(R.id.tv_user_age)
    TextView tvUserAge;
    @Bind(R.id.tv_allergy)
    TextView tvAllergy;
    @Bind(R.id.tv_result)
    TextView tvResult;
    @Bind(R.id.tv_doctor_info)
    TextView tvDoctorInfo;
    @Bind(R.id.tv_medicine_state)
    TextView tvMedicineState;
    @Bind(R.id.tv_take_medicine)
    TextView tvTakeMedicine;
    @Bind(R.id.tv_company_name)
    TextView tvCompanyName;
    @Bind(R.id.tv_company_time)
    TextView tvCompanyTime;
    @Bind(R.id.rl_look_medicine_state)
    RelativeLayout rlLookMedicineState;
    /**
     * Medicine rows shown by adapter; refilled in place on each successful load.
     */
    private List<MedicineInfoBean.Medicines> stringList;
    private MedicineItemAdapter adapter;
    /**
     * Order number from the last successful prescription load. Empty or null means no order exists
     * yet, which sends a confirm tap to ordering instead of to the order result.
     */
    private String orderNo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_medicine_use_suggest;
    }

    @Override
    public void initView() {
        setDefaultStyle("处方查看");
        stringList = new ArrayList<>();
        adapter = new MedicineItemAdapter(this, R.layout.item_medicine_item_list, stringList);
        rvMedicine.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvMedicine.setAdapter(adapter);
        rvMedicine.setNestedScrollingEnabled(false);
        tvConfirm.setOnClickListener(this);
        llConsultCustomer.setOnClickListener(this);
        slRefresh.setOnRefreshListener(this);
        // autoRefresh starts the first load through onRefresh; nothing else requests data on
        // startup.
        slRefresh.autoRefresh();
        rlLookMedicineState.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // The list is still empty at this point; its data arrives later from the refresh started
        // in initView.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ll_consult_customer:
                getCustomerService();
                break;
            case R.id.tv_confirm:
                // Traced cases: if orderNo and id are both empty, a toast is shown. If orderNo is
                // empty, the id is present and the button reads 已过期, the expired toast is shown.
                // If orderNo is empty in any other case, MedicinePayOrderActivity opens with the
                // id. Any non-empty orderNo opens MedicinePayOrderResultActivity with it.
                if (TextUtils.isEmpty(orderNo)) {
                    if (TextUtils.isEmpty(getIntent().getStringExtra("id"))) {
                        ToastUtil.showToast(this, "处方id不能为空");
                    } else {
                        // The expiry check reads the button text. handelMyMedicineState sets that
                        // text to 已过期 when the first tracking record has state 3, so both places
                        // must use exactly the same string.
                        if (tvConfirm.getText().toString().equals("已过期")){
                            ToastUtil.showToast(this, "处方已过期");
                        }else {
                            Intent intent_confirm = new Intent(this, MedicinePayOrderActivity.class);
                            intent_confirm.putExtra("id", getIntent().getStringExtra("id"));
                            startActivity(intent_confirm);
                        }
                    }
                } else {
                    Intent intent = new Intent(this, MedicinePayOrderResultActivity.class);
                    intent.putExtra("orderNo", orderNo);
                    startActivity(intent);
                }

                break;
            case R.id.rl_look_medicine_state:
                // Without an id the tap does nothing and shows no toast.
                if (!TextUtils.isEmpty(getIntent().getStringExtra("id"))) {
                    Intent intent_medicine_state = new Intent(this, MedicineStateActivity.class);
                    intent_medicine_state.putExtra("id", getIntent().getStringExtra("id"));
                    startActivity(intent_medicine_state);
                }
                break;
        }
    }


    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        handelMedicineState();
    }

    /**
     * Asks the tracking endpoint for this prescription's records and reads only the first one.
     * States 0 to 3 map to issued, reviewed, collected and expired on tvState. For state 3, the
     * confirm button also gets the expired text and a gray background, which blocks ordering in
     * onViewClick. Any other state, null data or an empty list leaves the views unchanged.
     */
    public void handelMyMedicineState() {
        if (TextUtils.isEmpty(getIntent().getStringExtra("id"))) {
            ToastUtil.showToast(this, "处方id不能为空");
        } else {
            HashMap<String, String> map = new HashMap<>();
            map.put("Id", getIntent().getStringExtra("id"));
            OkGo.get(UrlUtil.handelMedicineOrderState())
                    .tag(this)
                    .params(map)
                    .execute(new HttpCallBack<BaseBean<List<MedicineStateBean>>>(this, false) {
                        @Override
                        public void onSuccess(BaseBean<List<MedicineStateBean>> listBean, Call call, Response response) {
                            if (listBean.getData() != null && !listBean.getData().isEmpty()) {
                                int state = listBean.getData().get(0).getState();
                                if (state == 0) {
                                    tvState.setText("已开具");
                                } else if (state == 1) {
                                    tvState.setText("已审核");
                                } else if (state == 2) {
                                    tvState.setText("已取药");
                                } else if (state == 3) {
                                    tvState.setText("已过期");
                                    tvConfirm.setText("已过期");
                                    tvConfirm.setBackground(getResources().getDrawable(R.drawable.background_gray_150));
                                }
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception exception) {
                            super.onError(call, response, exception);
                        }
                    });
        }
    }

    /**
     * Loads the prescription details, then sends the tracking request whether this one succeeds or
     * fails. Both handlers end the refresh animation; the null check covers slRefresh having been
     * set back to null by unbind.
     */
    private void handelMedicineState() {
        if (TextUtils.isEmpty(getIntent().getStringExtra("id"))) {
            ToastUtil.showToast(this, "处方id不能为空");
        } else {
            HashMap<String, String> map = new HashMap<>();
            map.put("Id", getIntent().getStringExtra("id"));
            OkGo.get(UrlUtil.handelMedicineState())
                    .tag(this)
                    .params(map)
                    .execute(new HttpCallBack<BaseBean<MedicineInfoBean>>(this, false) {
                        @Override
                        public void onSuccess(BaseBean<MedicineInfoBean> bean, Call call, Response response) {
                            // The tracking request is also sent when the result is not 1, so the
                            // status label updates whenever this request reaches onSuccess.
                            handelMyMedicineState();
                            if (slRefresh != null) {
                                slRefresh.finishRefresh();
                            }
                            // A result other than 1 shows the server message and leaves every
                            // field, including orderNo, at its previous value.
                            if (bean.getResult() != 1) {
                                ToastUtil.showToast(MedicineUseSuggestActivity.this, bean.getMsg());
                            } else {
                                // Stored here so onViewClick sees the same value. An empty number
                                // labels the button for ordering; any other value labels it for
                                // viewing the order.
                                orderNo = bean.getData().getOrderNo();
                                if (TextUtils.isEmpty(bean.getData().getOrderNo())) {
                                    tvConfirm.setText("确认下单");
                                } else {
                                    tvConfirm.setText("查看订单");
                                }
                                tvUserName.setText(bean.getData().getUserName());
                                // Sex 1 shows male and 2 shows female; any other value leaves the
                                // previous text.
                                if (bean.getData().getUserSex() == 1) {
                                    tvUserSex.setText("男");
                                } else if (bean.getData().getUserSex() == 2) {
                                    tvUserSex.setText("女");
                                }
                                tvCompanyName.setText(bean.getData().getSign());
                                // The creation time is formatted with the yyyy-MM-dd pattern and
                                // prefixed with the order-date label.
                                tvCompanyTime.setText("医嘱日期:" + DateUtil.longToStr(bean.getData().getCreateTime(), "yyyy-MM-dd"));
                                // Age is shown as the number followed by the years suffix; for
                                // example, 35 becomes 35岁.
                                tvUserAge.setText(bean.getData().getUserAge() + "岁");
                                // The list is cleared and refilled in place because the adapter
                                // holds this same list object.
                                stringList.clear();
                                stringList.addAll(bean.getData().getMedicines());
                                adapter.notifyDataSetChanged();
                                // Allergy history and result text are written only when non-empty,
                                // so an empty value keeps the existing text.
                                if (!TextUtils.isEmpty(bean.getData().getHis())) {
                                    tvAllergy.setText(bean.getData().getHis());
                                }
                                if (!TextUtils.isEmpty(bean.getData().getRes())) {
                                    tvResult.setText(bean.getData().getRes());
                                }
                                tvDoctorInfo.setText(bean.getData().getDoctorName());
                                // This review state uses 2 for expired, while the tracking
                                // endpoint uses 3. State 1 appends the pharmacist's name after
                                // 已审核-.
                                if (bean.getData().getState() == 0) {
                                    tvMedicineState.setText("等待审核");
                                } else if (bean.getData().getState() == 1) {
                                    tvMedicineState.setText("已审核-" + bean.getData().getPharmacistName());
                                } else if (bean.getData().getState() == 2) {
                                    tvMedicineState.setText("已过期");
                                }
                                // Collection state 0 shows not collected and 1 shows collected;
                                // any other value changes nothing.
                                if (bean.getData().getMedState() == 0) {
                                    tvTakeMedicine.setText("未取药");
                                } else if (bean.getData().getMedState() == 1) {
                                    tvTakeMedicine.setText("已取药");
                                }

                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception exception) {
                            super.onError(call, response, exception);
                            // Even when the details fail to load, the tracking request still runs
                            // so the status label can update.
                            handelMyMedicineState();
                            if (slRefresh != null) {
                                slRefresh.finishRefresh();
                            }
                        }
                    });
        }
    }

    //获取客服信息
    public void getCustomerService() {
        // Sends an empty parameter map. A reply with null data, or any error, shows the all-busy
        // toast instead of opening the chat screen.
        HashMap<String, String> map = new HashMap<>();
        OkGo.get(UrlUtil.getExpertsqueryCustom())
                .params(map)
                .tag(this)
                .execute(new HttpCallBack<BaseBean<ExpertsCustomInfoBean>>(this, false, "正在发送") {
                    @Override
                    public void onSuccess(BaseBean<ExpertsCustomInfoBean> baseBean, Call call, Response response) {
                        if (baseBean.getData() == null) {
                            ToastUtil.showToast(MedicineUseSuggestActivity.this, "客服全忙，请稍后");
                        } else {
                            EventBus.getDefault().post(new IMP2PFinishEvent());
                            // The chat intent carries the agent's id as account, an empty orderNo
                            // and orderFlag 1, plus the agent's name, icon, department, position
                            // and hospital.
                            Intent intent = new Intent();
                            intent.putExtra("account", baseBean.getData().getId());
                            intent.putExtra("orderNo", "");
                            intent.putExtra("doctorName", baseBean.getData().getName());
                            intent.putExtra("doctorIcon", baseBean.getData().getIcon());
                            intent.putExtra("doctorDepart", baseBean.getData().getDepartNm());
                            intent.putExtra("orderFlag", "1");
                            intent.putExtra("doctorPosition", baseBean.getData().getPosition());
                            intent.putExtra("doctorHospital", baseBean.getData().getHosptialNm());
                            intent.setClass(MedicineUseSuggestActivity.this, IMActivity.class);
                            //弹出当前页
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            // With CLEAR_TOP and SINGLE_TOP, if an IMActivity is already in the
                            // task, the activities above it are finished and it receives this
                            // intent through onNewIntent instead of a new instance being created.
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception exception) {
                        super.onError(call, response, exception);
                        ToastUtil.showToast(MedicineUseSuggestActivity.this, "客服全忙，请稍后");
                    }
                });
    }

    /**
     * Runs on the main thread because it touches the refresh layout. A finished payment reloads
     * the page, so orderNo and the confirm button reflect the new order.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MedicinePayOverEvent event) {
        slRefresh.autoRefresh();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Registration relies on the @Subscribe method onEvent. It runs after binding, so
        // slRefresh is set by the time an event arrives.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering lets the bus drop its reference to this activity, so no payment event
        // reaches it after destruction.
        EventBus.getDefault().unregister(MedicineUseSuggestActivity.this);

    }


}
