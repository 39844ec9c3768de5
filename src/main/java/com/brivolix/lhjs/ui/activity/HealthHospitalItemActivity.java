/*
 * Shows one inpatient or outpatient record fetched from the server by id. initData reads the
 * "hospitalItemId" extra and posts it as a JSON body, and onSuccess fills the text views from the
 * response. When the response names a recommended doctor, onSuccess shows the doctor panel and
 * stores doctorId for the panel click. Otherwise it hides the panel and shows a right-hand "edit"
 * action that opens HealthHospitalAddRecordActivity with the same id. EventBus registration, made
 * in onCreate and removed in onDestroy, lets other screens close this one or ask it to reload.
 */
package com.brivolix.lhjs.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lzy.okgo.OkGo;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.application.MyApplicationLike;
import com.brivolix.lhjs.base.BaseActivity;
import com.brivolix.lhjs.callback.http.HttpCallBack;
import com.brivolix.lhjs.callback.http.UrlUtil;
import com.brivolix.lhjs.model.base.BaseBean;
import com.brivolix.lhjs.model.entity.HealthHospitalItemBean;
import com.brivolix.lhjs.model.event.FinishHospitalItemEvent;
import com.brivolix.lhjs.model.event.RefreshHospitalItemEvent;
import com.brivolix.lhjs.util.Util;
import com.brivolix.lhjs.util.log.ToastUtil;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class HealthHospitalItemActivity extends BaseActivity {

    @Bind(R.id.tv_type)
    TextView tvType;
    @Bind(R.id.tv_hospital)
    TextView tvHospital;
    @Bind(R.id.tv_depart)
    TextView tvDepart;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_disease)
    TextView tvDisease;
    @Bind(R.id.tv_describe)
    TextView tvDescribe;
    @Bind(R.id.tv_no)
    TextView tvNo;
    @Bind(R.id.img_re_doctor_photo)
    ImageView imgReDoctorPhoto;
    @Bind(R.id.tv_re_doctor_name)
    TextView tvReDoctorName;
    @Bind(R.id.tv_re_position)
    TextView tvRePosition;
    @Bind(R.id.tv_re_depart)
    TextView tvReDepart;
    @Bind(R.id.tv_re_hospital_name)
    TextView tvReHospitalName;
    @Bind(R.id.ll_re_doctor)
    LinearLayout llReDoctor;
    @Bind(R.id.tv_surgery)
    TextView tvSurgery;
    /**
     * Set only in initData, and only when the extra is non-empty; it stays null otherwise, which
     * disables the edit action and makes a refresh post a null id.
     */
    private String hospitalItemId;//住院门诊id
    /**
     * Set only in onSuccess inside the doctor branch; while it is null or empty, a click on the
     * doctor panel shows the suspended-service toast instead of opening the profile.
     */
    private String doctorId;//推荐医生id


    @Override
    public int getLayoutId() {
        return R.layout.activity_health_hospital_item;
    }

    @Override
    public void initView() {
        // The title reads "Inpatient/Outpatient record".
        setDefaultStyle("住院/门诊记录");
        // The right-hand text starts empty, and onSuccess later sets it to "edit" in the no-doctor
        // case. The listener is attached now but only acts once hospitalItemId holds a value.
        setRightTextAndClickListener("", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(hospitalItemId)){
                    Intent intent=new Intent(HealthHospitalItemActivity.this,HealthHospitalAddRecordActivity.class);
                    intent.putExtra("hospitalItemId",hospitalItemId);
                    startActivity(intent);
                }

            }
        });
        // Registers the activity as the panel's listener; onViewClick holds the matching
        // ll_re_doctor case.
        llReDoctor.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // A missing or empty extra only shows a toast: no request is sent and hospitalItemId stays
        // null.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("hospitalItemId"))) {
            hospitalItemId =getIntent().getStringExtra("hospitalItemId");
            handelHospitalInfo(hospitalItemId);
        } else {
            ToastUtil.showToast(this, "住院门诊id为空");
        }


    }

    /**
     * Delivered on the main thread, so finish() runs on the UI thread whichever thread posted the
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FinishHospitalItemEvent finishHospitalItemEvent) {
        finish();
    }

    /**
     * Re-requests the record with the stored id, so the views are overwritten with fresh data
     * posted for by another screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshHospitalItemEvent hospitalItemEvent) {
            handelHospitalInfo(hospitalItemId);
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_re_doctor:
                // An empty doctorId can occur even with the panel visible, because the panel
                // depends on the doctor name, not the id.
                if (TextUtils.isEmpty(doctorId)){
                    ToastUtil.showToast(this,"该医生暂停服务");
                }else {
                    Intent intent=new Intent(this,ExpertsDoctorInfoActivity.class);
                    intent.putExtra("doctorId",doctorId);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Builds a body of the form {"id":"42"} from the id and posts it. The request is tagged with
     * this class so OkGo can cancel it together with others carrying the same tag.
     */
    private void handelHospitalInfo(String id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        JSONObject js = new JSONObject(map);
        OkGo.post(UrlUtil.handelHospitalDate())
                .upJson(js)
                .tag(HealthHospitalItemActivity.class)
                .execute(new HttpCallBack<BaseBean<HealthHospitalItemBean>>(HealthHospitalItemActivity.this, false) {
                    @Override
                    public void onSuccess(BaseBean<HealthHospitalItemBean> healthHospitalItemBeanBaseBean, Call call, Response response) {
                        // Type 1 shows "inpatient" and type 2 "outpatient"; any other value leaves
                        // tvType with whatever text it already had.
                        if (healthHospitalItemBeanBaseBean.getData().getType() == 1) {
                            tvType.setText("住院");
                        } else if (healthHospitalItemBeanBaseBean.getData().getType() == 2) {
                            tvType.setText("门诊");
                        }
                        // Empty or null values are written as "" rather than skipped, so a refresh
                        // clears text left from an earlier load.
                        if (!TextUtils.isEmpty(healthHospitalItemBeanBaseBean.getData().getHospName())) {
                            tvHospital.setText(healthHospitalItemBeanBaseBean.getData().getHospName());
                        } else {
                            tvHospital.setText("");
                        }
                        if (!TextUtils.isEmpty(healthHospitalItemBeanBaseBean.getData().getDepartNm())) {
                            tvDepart.setText(healthHospitalItemBeanBaseBean.getData().getDepartNm());
                        } else {
                            tvDepart.setText("");
                        }
                        if (!TextUtils.isEmpty(healthHospitalItemBeanBaseBean.getData().getHospTime())) {
                            tvTime.setText(healthHospitalItemBeanBaseBean.getData().getHospTime());
                        } else {
                            tvTime.setText("");
                        }
                        if (!TextUtils.isEmpty(healthHospitalItemBeanBaseBean.getData().getDisease())) {
                            tvDisease.setText(healthHospitalItemBeanBaseBean.getData().getDisease());
                        } else {
                            tvDisease.setText("");
                        }
                        if (!TextUtils.isEmpty(healthHospitalItemBeanBaseBean.getData().getRemark())) {
                            tvDescribe.setText(healthHospitalItemBeanBaseBean.getData().getRemark());
                        } else {
                            tvDescribe.setText("");
                        }
                        if (!TextUtils.isEmpty(healthHospitalItemBeanBaseBean.getData().getOperationName())){
                            tvSurgery.setText(healthHospitalItemBeanBaseBean.getData().getOperationName());
                        }else {
                            tvSurgery.setText("");
                        }
                        // The doctor name alone decides which branch runs. The other doctor fields
                        // below are set without checks, and TextView shows a null value as empty.
                        if (!TextUtils.isEmpty(healthHospitalItemBeanBaseBean.getData().getDoctorNm())) {
                            llReDoctor.setVisibility(View.VISIBLE);
                            doctorId=healthHospitalItemBeanBaseBean.getData().getDoctorId();
                            // The same default head image is used while loading and when the load
                            // fails, cropped to a circle.
                            RequestOptions requestOptions = new RequestOptions()
                                    .circleCrop()
                                    .placeholder(R.mipmap.ic_default_doctor_head)
                                    .error(R.mipmap.ic_default_doctor_head);
                            // The photo path goes through Util.obsAddMac before loading. The
                            // application context ties the load to the app lifecycle rather than
                            // to this activity.
                            Glide.with(MyApplicationLike.getContext()).load(Util.obsAddMac(healthHospitalItemBeanBaseBean.getData().getPhoto()))
                                    .apply(requestOptions)
                                    .into(imgReDoctorPhoto);
                            tvReDoctorName.setText(healthHospitalItemBeanBaseBean.getData().getDoctorNm());
                            tvRePosition.setText(healthHospitalItemBeanBaseBean.getData().getPosition());
                            tvReDepart.setText(healthHospitalItemBeanBaseBean.getData().getDoctorDepartNm());
                            tvReHospitalName.setText(healthHospitalItemBeanBaseBean.getData().getDoctorHospNm());
                        } else {
                            // Only this branch touches the right-hand text, so a record with a
                            // recommended doctor keeps whatever right-hand state the screen
                            // already had.
                            setRightText("编辑");
                            setRightTextVisible(true);
                            llReDoctor.setVisibility(View.GONE);
                        }

                    }
                });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy; without that call the bus would keep a reference to
        // the finished activity and keep delivering events to it.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
