/*
 * Shows a user's consultation record with one doctor: a doctor header, a current-service block and
 * a list of past services. onViewCreated runs initView, which looks up the views and wires an
 * adapter to an empty list, and then initData, which adds the row click handler and calls
 * getServiceRecordList. That request posts the user id and the doctor id taken from the host
 * activity's "account" extra. Its success callback fills the header, the current-service block and
 * the shared list. Tapping the doctor header opens the doctor profile, and tapping a history row
 * opens that order's status screen.
 */
package com.brivolix.lhjs.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lzy.okgo.OkGo;
import com.netease.nim.uikit.common.fragment.TFragment;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.application.MyApplicationLike;
import com.brivolix.lhjs.callback.http.HttpCallBack;
import com.brivolix.lhjs.callback.http.UrlUtil;
import com.brivolix.lhjs.model.base.BaseBean;
import com.brivolix.lhjs.model.entity.IMServiceRecordBean;
import com.brivolix.lhjs.ui.activity.ExpertsConsultOrderStateActivity;
import com.brivolix.lhjs.ui.activity.ExpertsDoctorInfoActivity;
import com.brivolix.lhjs.ui.adapter.IMServiceRecordAdapter;
import com.brivolix.lhjs.util.Config;
import com.brivolix.lhjs.util.Util;
import com.brivolix.lhjs.util.log.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public class IMServiceRecordFragment extends TFragment implements View.OnClickListener {


    ImageView imgDoctorPicture;
    TextView tvDoctorName;
    TextView tvDoctorPosition;
    TextView tvDepartName;
    TextView tvHospitalName;
    TextView tvTime;
    TextView tvState;
    RecyclerView rcImServiceRecord;

    TextView tvServiceType;
    RelativeLayout rlDoctorInfo;

    /**
     * The current and history blocks are switched to VISIBLE only by the request callback, and
     * only when their lists are non-empty; nothing here hides them again.
     */
    LinearLayout llCurrentService;
    LinearLayout llHistoryService;

    private IMServiceRecordAdapter recordAdapter;
    /**
     * This is the same list instance the adapter was built with, so the callback refills it in
     * place with clear and addAll and then notifies the adapter, instead of building a new
     * adapter.
     */
    private List<IMServiceRecordBean.HistoryServiceBean> serviceRecordBeanList;

    public void initView() {
        imgDoctorPicture = (ImageView) findView(R.id.img_doctor_picture);
        tvDoctorName = (TextView) findView(R.id.tv_doctor_name);
        tvDoctorPosition = (TextView) findView(R.id.tv_doctor_position);
        tvDepartName = (TextView) findView(R.id.tv_depart_name);
        tvHospitalName = (TextView) findView(R.id.tv_hospital_name);
        tvTime = (TextView) findView(R.id.tv_time);
        tvState = (TextView) findView(R.id.tv_state);
        rcImServiceRecord = (RecyclerView) findView(R.id.rc_im_service_record);

        tvServiceType = (TextView) findView(R.id.tv_service_type);
        rlDoctorInfo = (RelativeLayout) findView(R.id.rl_doctor_info);
        llCurrentService = (LinearLayout) findView(R.id.ll_current_service);
        llHistoryService = (LinearLayout) findView(R.id.ll_history_service);


        // Both containers route to onClick, whose switch acts only on the doctor header id.
        rlDoctorInfo.setOnClickListener(this);
        llCurrentService.setOnClickListener(this);

        serviceRecordBeanList = new ArrayList<>();
        recordAdapter = new IMServiceRecordAdapter(getActivity(), R.layout.item_rv_im_service_record, serviceRecordBeanList);
        rcImServiceRecord.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rcImServiceRecord.setAdapter(recordAdapter);
        // Nested scrolling is turned off so this RecyclerView does not take part in nested
        // scrolling with an enclosing scrolling parent.
        rcImServiceRecord.setNestedScrollingEnabled(false);
    }

    public void initData() {
        recordAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(getActivity(), ExpertsConsultOrderStateActivity.class);
                // position is used as an index into serviceRecordBeanList, the list the adapter
                // was created with, and that row's order number goes to the status screen under
                // "orderNo".
                intent.putExtra("orderNo", serviceRecordBeanList.get(position).getOrderNo());
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        // The request is sent last, so the click listener is already in place before any rows can
        // appear.
        getServiceRecordList();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_im_service_record, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must run first: initData sets a listener on recordAdapter, which stays null
        // until initView creates it.
        initView();
        initData();
    }

    /**
     * 历史服务
     */

    public void getServiceRecordList() {
        // The JSON body is built from a string map, so any key skipped below is simply absent from
        // the request.
        HashMap<String, String> map = new HashMap<>();
        // Config.uId is turned into text and compared with "0", so userId is sent only when it is
        // non-zero; for example, a uId of 0 sends no userId.
        if (!(Config.uId + "").equals("0")) {
            map.put("userId", Config.uId + "");
        }
        // The doctor id comes from the hosting activity's "account" extra; when that extra is
        // missing, the request carries no doctorId.
        if (getActivity().getIntent().getStringExtra("account") != null) {
            map.put("doctorId", getActivity().getIntent().getStringExtra("account"));
        }
        JSONObject js = new JSONObject(map);
        OkGo.<BaseBean<IMServiceRecordBean>>post(UrlUtil.handelIMServiceRecord())
                .upJson(js)
                .tag(this)
                .execute(new HttpCallBack<BaseBean<IMServiceRecordBean>>(getActivity()) {
                    @Override
                    public void onSuccess(BaseBean<IMServiceRecordBean> baseBean, Call call, Response response) {
                        // A null data payload is only logged, and the views keep whatever they
                        // showed before.
                        if (baseBean.getData() == null) {
                            LogUtils.e(">>>>>我的历史服务为空");
                        } else {
                            if (baseBean.getData().getInformation() != null) {
                                tvDoctorName.setText(baseBean.getData().getInformation().getName());
                                tvDepartName.setText(baseBean.getData().getInformation().getSecondDepartNm());
                                tvHospitalName.setText(baseBean.getData().getInformation().getHosptialNm());
                                tvDoctorPosition.setText(baseBean.getData().getInformation().getPosition());
                                // Without an icon the ImageView is left as it is; with one, Glide
                                // loads the address returned by Util.obsAddMac into a circular
                                // crop, using the default doctor head as both placeholder and
                                // error image.
                                if (baseBean.getData().getInformation().getIcon() != null) {
                                    RequestOptions requestOptions = new RequestOptions()
                                            .circleCrop().placeholder(R.mipmap.ic_default_doctor_head)
                                            .error(R.mipmap.ic_default_doctor_head);
                                    Glide.with(MyApplicationLike.getContext()).
                                            load(Util.obsAddMac(baseBean.getData().getInformation().getIcon())).
                                            apply(requestOptions).
                                            into(imgDoctorPicture);
                                }
                            }
                            if (baseBean.getData().getCurrentService() != null && baseBean.getData().getCurrentService().size() > 0) {
                                llCurrentService.setVisibility(View.VISIBLE);
                                // Each entry writes into the same three views, so when there are
                                // several current services the last one in the list is what stays
                                // shown.
                                for (IMServiceRecordBean.CurrentServiceBean currentServiceBean : baseBean.getData().getCurrentService()) {
                                    tvServiceType.setText(currentServiceBean.getServiceType());
                                    // The time text joins the start and finish values with " - ".
                                    tvTime.setText(currentServiceBean.getTaskingTime() + " - " + currentServiceBean.getFinishTime());
                                    // orderFlag values 0 to 6 each pick a status label; any other
                                    // value leaves tvState with whatever the previous entry or the
                                    // layout set.
                                    if (currentServiceBean.getOrderFlag() == 0) {
                                        tvState.setText("未接单");
                                    } else if (currentServiceBean.getOrderFlag() == 1) {
                                        tvState.setText("正在进行中");
                                    } else if (currentServiceBean.getOrderFlag() == 2) {
                                        tvState.setText("已完成");
                                    } else if (currentServiceBean.getOrderFlag() == 3) {
                                        tvState.setText("超时取消");
                                    } else if (currentServiceBean.getOrderFlag() == 4) {
                                        tvState.setText("医生取消");
                                    } else if (currentServiceBean.getOrderFlag() == 5) {
                                        tvState.setText("用户取消");
                                    } else if (currentServiceBean.getOrderFlag() == 6) {
                                        tvState.setText("已评价");
                                    }
                                }
                            }
                            // A null or empty history list leaves the previous rows in place,
                            // because the list is cleared only when new entries arrive.
                            if (baseBean.getData().getHistoryService() != null && baseBean.getData().getHistoryService().size() > 0) {
                                llHistoryService.setVisibility(View.VISIBLE);
                                serviceRecordBeanList.clear();
                                serviceRecordBeanList.addAll(baseBean.getData().getHistoryService());
                                recordAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_doctor_info:
                // The profile opens only when the activity was started with an "account" extra,
                // which is passed on as doctorId.
                if (getActivity().getIntent().getStringExtra("account") != null) {
                    Intent intent = new Intent(getActivity(), ExpertsDoctorInfoActivity.class);
                    intent.putExtra("doctorId", getActivity().getIntent().getStringExtra("account"));
                    startActivity(intent);
                }
                break;
        }
    }
}
