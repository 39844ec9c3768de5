/*
 * Shows one health-record profile inside a chat screen and opens the pages for viewing or editing
 * each part of it. onViewCreated binds the views, draws the user's avatar and posts a request for
 * health data; the reply picks between an empty layout and a scrolling detail layout, then fills
 * the profile and the six latest measurement rows. The profile ids and personal details from that
 * reply are kept in fields and passed to each detail page when its row is tapped. Two EventBus
 * events trigger a reload: one directly, and one after the chosen family member is first bound to
 * the doctor on the server.
 */
package com.brivolix.lhjs.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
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
import com.lzy.okgo.request.PostRequest;
import com.netease.nim.uikit.common.fragment.TFragment;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.application.MyApplicationLike;
import com.brivolix.lhjs.callback.http.HttpCallBack;
import com.brivolix.lhjs.callback.http.UrlUtil;
import com.brivolix.lhjs.model.base.BaseBean;
import com.brivolix.lhjs.model.entity.MineHealthBean;
import com.brivolix.lhjs.model.event.MineHealthEvent;
import com.brivolix.lhjs.model.event.RefreshMemberChoseEvent;
import com.brivolix.lhjs.ui.activity.HealthAddRecordActivity;
import com.brivolix.lhjs.ui.activity.HealthAllergyActivity;
import com.brivolix.lhjs.ui.activity.HealthHeartActivity;
import com.brivolix.lhjs.ui.activity.HealthHospitalActivity;
import com.brivolix.lhjs.ui.activity.HealthMemberChoseActivity;
import com.brivolix.lhjs.ui.activity.HealthMyReportActivity;
import com.brivolix.lhjs.ui.activity.HealthSugarActivity;
import com.brivolix.lhjs.ui.activity.HealthTempActivity;
import com.brivolix.lhjs.ui.activity.HealthUserInfoActivity;
import com.brivolix.lhjs.ui.dialog.WriteContentDialog;
import com.brivolix.lhjs.util.Config;
import com.brivolix.lhjs.util.Util;
import com.brivolix.lhjs.util.log.LogUtils;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Every view field is assigned in initView, so anything that touches them must run after
 * onViewCreated has called it.
 */
public class IMHealthRecordFragment extends TFragment implements View.OnClickListener, WriteContentDialog.onClickWriteContentListener {
    LinearLayout ll;
    NestedScrollView rvScroll;
    TextView tvSubmit;
    TextView tvUserName;
    TextView tvUserAge;
    TextView tvUserSex;
    RelativeLayout rlAbout;
    RelativeLayout rlInHospital;
    TextView tvWeight;
    TextView tvWeightTime;
    RelativeLayout rlWeight;
    TextView tvBloodPressure;
    TextView tvBloodPressureTime;
    RelativeLayout rlBloodPressure;
    TextView tvBloodSugar;
    TextView tvBloodSugarTime;
    RelativeLayout rlBloodSugar;
    TextView tvBloodFat;
    TextView tvBloodFatTime;
    RelativeLayout rlBloodFat;
    RelativeLayout rlAllergy;
    RelativeLayout rlReport;

    /**
     * Record id from the last reply; passed to the allergy page only.
     */
    private String mId;
    /**
     * Id of the record shown now, passed to every detail page. It is set from the reply and
     * overwritten when another member is chosen.
     */
    private String mNoteId;
    /**
     * Nothing in this class reassigns this, so the user-info page always receives "0" from here.
     */
    private String mType = "0";
    private String mSex;
    private String mAge;
    private String mName;
    private String mTypeName;
    private String mIdCard;
    private String mAllergy;
    ImageView imgUserPhoto;
    TextView tvRelation;
    TextView tvChangeHealthData;
    TextView tvInfoLook;
    RelativeLayout rlTemp;
    RelativeLayout rlHeart;
    TextView tvTemp;
    TextView tvTempTime;
    TextView tvHeart;
    TextView tvHeartTime;

    private WriteContentDialog writeContentDialog;

    @Override
    public void onClickWriteContent(String contentStr) {

    }


    /**
     * Looks up each view and routes the clicks of the ten measurement and section rows, plus the
     * three text buttons, to onClick.
     */
    public void initView() {
        ll = findView(R.id.ll);
        rvScroll = findView(R.id.rv_scroll);
        tvSubmit = findView(R.id.tv_submit);
        tvUserName = findView(R.id.tv_user_name);
        tvUserAge = findView(R.id.tv_user_age);
        tvUserSex = findView(R.id.tv_user_sex);
        rlAbout = findView(R.id.rl_about);
        rlInHospital = findView(R.id.rl_in_hospital);
        tvWeight = findView(R.id.tv_weight);
        tvWeightTime = findView(R.id.tv_weight_time);
        rlWeight = findView(R.id.rl_weight);
        tvBloodPressure = findView(R.id.tv_blood_pressure);
        tvBloodPressureTime = findView(R.id.tv_blood_pressure_time);
        rlBloodPressure = findView(R.id.rl_blood_pressure);
        tvBloodSugar = findView(R.id.tv_blood_sugar);
        tvBloodSugarTime = findView(R.id.tv_blood_sugar_time);
        rlBloodSugar = findView(R.id.rl_blood_sugar);
        tvBloodFat = findView(R.id.tv_blood_fat);
        tvBloodFatTime = findView(R.id.tv_blood_fat_time);
        rlBloodFat = findView(R.id.rl_blood_fat);
        rlAllergy = findView(R.id.rl_allergy);
        rlReport = findView(R.id.rl_report);
        tvTemp = findView(R.id.tv_temp);
        tvTempTime = findView(R.id.tv_temp_time);
        tvHeart = findView(R.id.tv_heart);
        tvHeartTime = findView(R.id.tv_heart_time);
        rlTemp = findView(R.id.rl_temp);
        rlHeart = findView(R.id.rl_heart);

        rlAbout.setOnClickListener(this);
        rlWeight.setOnClickListener(this);
        rlBloodPressure.setOnClickListener(this);
        rlBloodSugar.setOnClickListener(this);
        rlBloodFat.setOnClickListener(this);
        rlInHospital.setOnClickListener(this);
        rlAllergy.setOnClickListener(this);
        rlReport.setOnClickListener(this);
        rlTemp.setOnClickListener(this);
        rlHeart.setOnClickListener(this);

        imgUserPhoto = findView(R.id.img_user_photo);
        tvRelation = findView(R.id.tv_relation);
        tvChangeHealthData = findView(R.id.tv_change_health_data);
        tvInfoLook = findView(R.id.tv_info_look);

        tvChangeHealthData.setOnClickListener(this);
        tvInfoLook.setOnClickListener(this);

        tvSubmit.setOnClickListener(this);


    }

    /**
     * Draws the avatar and then starts the data request. If there is no logged-in user or
     * consumer, the avatar keeps the layout's image.
     */
    public void initData() {

        if (Config.user!=null&&Config.user.getConsumer()!=null){
            if (!TextUtils.isEmpty(Config.user.getConsumer().getPhoto())){
                RequestOptions requestOptions = new RequestOptions();
                // circleCrop returns the options but also changes them in place, so the discarded
                // return value does no harm.
                requestOptions.circleCrop();

                // Glide is given the application context, so the load is not bound to this
                // fragment's lifecycle.
                Glide.with(MyApplicationLike.getContext())
                        .load(Util.obsAddMac(Config.user.getConsumer().getPhoto()))
                        .apply(requestOptions)
                        .into(imgUserPhoto);
            }else {
                imgUserPhoto.setImageResource(R.mipmap.ic_default_head_1);
            }
        }

        getHealthDate();


    }

    /**
     * Fetches the profile for the doctor named by the host activity's "account" extra. It is
     * called from initData, after a rebind succeeds and on MineHealthEvent.
     */
    private void getHealthDate() {

        HashMap<String, String> map = new HashMap<>();
        // userId is left out when Config.uId prints as "0". For example, a uId of 0 sends only
        // source and doctorId.
        if (!("" + Config.uId).equals("0"))
            map.put("userId", "" + Config.uId);
        map.put("source", "2");
        // If the host intent has no "account" extra, the value is null.
        map.put("doctorId", getActivity().getIntent().getStringExtra("account"));
        JSONObject js = new JSONObject(map);
        PostRequest publishDraft = OkGo.post(UrlUtil.getHealthDate());
        // Unlike the bind request, this one is tagged with the host activity, not the fragment.
        publishDraft.upJson(js).tag(getActivity()).execute(new HttpCallBack<BaseBean<MineHealthBean>>(getActivity(), false) {
            @Override
            public void onSuccess(BaseBean<MineHealthBean> healthBeanBaseBean, Call call, Response response) {

                // With no data in the reply, the current layout and text stay as they are and only
                // a log line is written.
                if (healthBeanBaseBean.getData() == null) {
                    LogUtils.e(">>>>>为空");
                } else {
                    // An exist flag of "1" shows the scrolling record and hides the empty layout.
                    // Any other value, null included, shows the empty layout.
                    if ("1".equals(healthBeanBaseBean.getData().getExist())) {
                        ll.setVisibility(View.GONE);
                        rvScroll.setVisibility(View.VISIBLE);
                    } else {
                        ll.setVisibility(View.VISIBLE);
                        rvScroll.setVisibility(View.GONE);
                    }

                    // The rows are filled only when the reply carries a profile. Without one, the
                    // rows and the allergy text keep their old values.
                    if (healthBeanBaseBean.getData().getInfo() != null) {
                        handelInfo(healthBeanBaseBean.getData());
                    }
                }
            }
        });

    }

    /**
     * Copies the profile into the views and the fields used by onClick, then redraws the six
     * measurement rows from the record list.
     */
    private void handelInfo(MineHealthBean healthBeanBaseBean) {
        if (healthBeanBaseBean.getInfo() != null) {
            // mId and mNoteId both come from the same profile id. An id of null would become the
            // text "null".
            mId = healthBeanBaseBean.getInfo().getId() + "";
            // Name, relation, age, sex and id card are only written when present. A missing value
            // keeps the text and field from the previous load or member.
            if (!TextUtils.isEmpty(healthBeanBaseBean.getInfo().getName())) {
                tvUserName.setText(healthBeanBaseBean.getInfo().getName());
                mName = healthBeanBaseBean.getInfo().getName();
            }
            if (!TextUtils.isEmpty(healthBeanBaseBean.getInfo().getTypeName())) {
                mTypeName = healthBeanBaseBean.getInfo().getTypeName();
                tvRelation.setText(healthBeanBaseBean.getInfo().getTypeName());
            }

            // An age of 0 counts as unknown. For example, 35 shows as "35" plus the unit suffix
            // and is stored as "35".
            if (healthBeanBaseBean.getInfo().getAge() != 0) {
                tvUserAge.setText(healthBeanBaseBean.getInfo().getAge() + "岁");
                mAge = healthBeanBaseBean.getInfo().getAge() + "";
            }

            // The raw sex code is stored whatever it is, but only the codes "1" and "2" change the
            // label. Any other code leaves the earlier label.
            if (!TextUtils.isEmpty(healthBeanBaseBean.getInfo().getSex())) {
                mSex = healthBeanBaseBean.getInfo().getSex();
                if (healthBeanBaseBean.getInfo().getSex().equals("1")) {
                    tvUserSex.setText("男");
                } else if (healthBeanBaseBean.getInfo().getSex().equals("2")) {
                    tvUserSex.setText("女");
                }
            }

            if (!TextUtils.isEmpty(healthBeanBaseBean.getInfo().getIdCard())) {
                mIdCard = healthBeanBaseBean.getInfo().getIdCard();
            }

            mNoteId = healthBeanBaseBean.getInfo().getId() + "";
        }

        // The six rows are reset first, so a type missing from this reply shows the placeholder
        // instead of a value from an earlier member.
        tvWeight.setText("您还没有记录数据");
        tvBloodPressure.setText("您还没有记录数据");
        tvBloodSugar.setText("您还没有记录数据");
        tvBloodFat.setText("您还没有记录数据");
        tvTemp.setText("您还没有记录数据");
        tvHeart.setText("您还没有记录数据");

        tvWeightTime.setText("");
        tvBloodPressureTime.setText("");
        tvBloodSugarTime.setText("");
        tvBloodFatTime.setText("");
        tvTempTime.setText("");
        tvHeartTime.setText("");

        // A null allergy history keeps the previous value of mAllergy.
        if (healthBeanBaseBean.getAllergicHistory() != null) {
            mAllergy = healthBeanBaseBean.getAllergicHistory();
        }

        if (healthBeanBaseBean.getHealthRecord() != null) {
            List<MineHealthBean.HealthRecordEntity> healthRecordEntityList = healthBeanBaseBean.getHealthRecord();
            // 类型: 0体重 1血压 2血糖 3血脂 4体温 5心率
            for (int i = 0; i < healthRecordEntityList.size(); i++) {
                // Entries are scanned in list order, so when a type appears twice the later entry
                // wins. Type codes outside 0 to 5 are ignored.
                if (healthRecordEntityList.get(i).getType() == 0) {
                    tvWeight.setText(healthRecordEntityList.get(i).getValueThree());
                    tvWeightTime.setText("最后记录时间: " + healthRecordEntityList.get(i).getCreateTime());
                } else if (healthRecordEntityList.get(i).getType() == 1) {
                    tvBloodPressure.setText(healthRecordEntityList.get(i).getValueThree());
                    tvBloodPressureTime.setText("最后记录时间: " + healthRecordEntityList.get(i).getCreateTime());
                } else if (healthRecordEntityList.get(i).getType() == 2) {
                    tvBloodSugar.setText(healthRecordEntityList.get(i).getValueThree());
                    tvBloodSugarTime.setText("最后记录时间: " + healthRecordEntityList.get(i).getCreateTime());
                } else if (healthRecordEntityList.get(i).getType() == 3) {
                    tvBloodFat.setText(healthRecordEntityList.get(i).getValueThree());
                    tvBloodFatTime.setText("最后记录时间: " + healthRecordEntityList.get(i).getCreateTime());
                } else if (healthRecordEntityList.get(i).getType() == 4) {
                    tvTemp.setText(healthRecordEntityList.get(i).getValueThree());
                    // The temperature and heart-rate times are shown bare, without the last-record
                    // prefix the other four rows use.
                    tvTempTime.setText(healthRecordEntityList.get(i).getCreateTime());
                } else if (healthRecordEntityList.get(i).getType() == 5) {
                    tvHeart.setText(healthRecordEntityList.get(i).getValueThree());
                    tvHeartTime.setText(healthRecordEntityList.get(i).getCreateTime());
                }
            }
        }


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        return inflater.inflate(R.layout.fragment_im_health_record, container, false);
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Registration follows the view's lifetime and is undone in onDestroyView, so handlers
        // that write to views only run while those views exist.
        EventBus.getDefault().register(this);

        initView();
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        // Cancels requests tagged with this fragment, which covers the bind request.
        OkGo.getInstance().cancelTag(this);
        super.onDestroy();
    }

    /**
     * Runs on the main thread, so the reload can start and later update views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MineHealthEvent mineHealthEvent) {
        getHealthDate();
    }

    /**
     * Shows the new relation name at once, then binds the chosen record on the server. The profile
     * and rows are reloaded only once that bind succeeds.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshMemberChoseEvent choseEvent) {
        mNoteId = choseEvent.getNoteId();
        tvRelation.setText(choseEvent.getRelationName());
        handelBindInfo();
    }

    /**
     * Links the record in mNoteId to the current doctor and user, and reloads the data when the
     * result is 1. Other results change nothing, apart from whatever HttpCallBack does itself.
     */
    public void handelBindInfo() {

        // An Object map is used here, unlike the String map in getHealthDate, so a null mNoteId is
        // still put as a key.
        HashMap<String, Object> map = new HashMap<>();
        if (!("" + Config.uId).equals("0"))
            map.put("userId", "" + Config.uId);
        map.put("doctorId", getActivity().getIntent().getStringExtra("account"));
        map.put("noteId", mNoteId);

        JSONObject js = new JSONObject(map);
        PostRequest jsBase = OkGo.post(UrlUtil.handelBindUserDoctorInfo());
        jsBase.upJson(js).tag(this).execute(new HttpCallBack<BaseBean<Void>>(getActivity()) {
            @Override
            public void onSuccess(BaseBean<Void> bean, Call call, Response response) {
                if (bean.getResult() == 1) {
                    getHealthDate();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
            }
        });

    }


    /**
     * Every branch opens a page for the record in mNoteId. Weight, blood pressure and blood fat
     * share one entry page and are told apart by a type string that matches the record type codes
     * above.
     */
    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            // Blood sugar opens its own page, though it still passes type "2".
            case R.id.rl_blood_sugar:
                Intent intentBloodSugar = new Intent(getActivity(), HealthSugarActivity.class);
                intentBloodSugar.putExtra("type", "2");
                intentBloodSugar.putExtra("noteId", mNoteId);
                startActivity(intentBloodSugar);
                break;
            case R.id.rl_weight:
                Intent intentWeight = new Intent(getActivity(), HealthAddRecordActivity.class);
                intentWeight.putExtra("type", "0");
                intentWeight.putExtra("noteId", mNoteId);
                startActivity(intentWeight);
                break;
            case R.id.rl_blood_fat:
                Intent intentBloodFat = new Intent(getActivity(), HealthAddRecordActivity.class);
                intentBloodFat.putExtra("type", "3");
                intentBloodFat.putExtra("noteId", mNoteId);
                startActivity(intentBloodFat);
                break;

            // The section row and the look button both open the user-info page with the cached
            // profile. Any detail that was never received goes through as null.
            case R.id.rl_about:
            case R.id.tv_info_look:
                intent = new Intent(getActivity(), HealthUserInfoActivity.class);
                intent.putExtra("noteId", mNoteId);
                intent.putExtra("type", mType);
                intent.putExtra("typeName", mTypeName);
                intent.putExtra("sex", mSex);
                intent.putExtra("name", mName);
                intent.putExtra("age", mAge);
                intent.putExtra("idCard", mIdCard);
                startActivity(intent);
                break;
            // This page uses its own extra keys with an "m" prefix, and it is the only one given
            // mId and the allergy text.
            case R.id.rl_allergy:
                Intent intent_allergy = new Intent(getActivity(), HealthAllergyActivity.class);
                intent_allergy.putExtra("mId", mId);
                intent_allergy.putExtra("mNoteId", mNoteId);
                intent_allergy.putExtra("mAllergy", mAllergy);
                startActivity(intent_allergy);

                break;
            case R.id.rl_in_hospital:
                Intent intent_hospital = new Intent(getActivity(), HealthHospitalActivity.class);
                intent_hospital.putExtra("noteId", mNoteId);
                startActivity(intent_hospital);
                break;
            case R.id.rl_report:
                Intent intent_report = new Intent(getActivity(), HealthMyReportActivity.class);
                intent_report.putExtra("noteId", mNoteId);
                startActivity(intent_report);
                break;
            case R.id.rl_blood_pressure:
                Intent intentBloodPressure = new Intent(getActivity(), HealthAddRecordActivity.class);
                intentBloodPressure.putExtra("type", "1");
                intentBloodPressure.putExtra("noteId", mNoteId);
                startActivity(intentBloodPressure);
                break;
            case R.id.rl_temp:
                Intent intent_temp = new Intent(getActivity(), HealthTempActivity.class);
                intent_temp.putExtra("noteId", mNoteId);
                startActivity(intent_temp);
                break;
            case R.id.rl_heart:
                Intent intent_heart = new Intent(getActivity(), HealthHeartActivity.class);
                intent_heart.putExtra("noteId", mNoteId);
                startActivity(intent_heart);
                break;
            // The submit button on the empty layout and the change button both open the member
            // chooser. Picking a member there is expected to post the RefreshMemberChoseEvent
            // handled above.
            case R.id.tv_submit:
            case R.id.tv_change_health_data:
                Intent intent_change = new Intent(getActivity(), HealthMemberChoseActivity.class);
                intent_change.putExtra("noteId", mNoteId);
                startActivity(intent_change);
                break;

        }

    }
}
