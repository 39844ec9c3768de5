/*
 * Shows one person's health archive: basic details, the latest value and time for six kinds of
 * measurement, and rows that open detail screens. initView wires the rows to the click handler and
 * creates the picker lists. initData loads the avatar and, when a noteId extra is present, calls
 * handelHealthData, which posts the note id, user id and mType and fills the views from the reply.
 * onViewClick opens the matching screen with the current note id and the user text on screen; for
 * the daily-activity row it instead fetches the options, shows a picker and posts the choice.
 * EventBus events can change mType or mNoteId and trigger a reload, or close the screen, and all
 * of these paths share mNoteId, mType and the fields filled from the reply.
 */
package com.brivolix.lhjs.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lzy.okgo.OkGo;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.application.MyApplicationLike;
import com.brivolix.lhjs.base.BaseActivity;
import com.brivolix.lhjs.callback.http.HttpCallBack;
import com.brivolix.lhjs.callback.http.UrlUtil;
import com.brivolix.lhjs.model.base.BaseBean;
import com.brivolix.lhjs.model.entity.HealthActivityDayBean;
import com.brivolix.lhjs.model.entity.HealthAuthorizationManageBean;
import com.brivolix.lhjs.model.entity.MineHealthBean;
import com.brivolix.lhjs.model.event.MineHealthEvent;
import com.brivolix.lhjs.model.event.NoteIdEvent;
import com.brivolix.lhjs.model.event.RefreshDeleteAuthorizationEvent;
import com.brivolix.lhjs.ui.dialog.WriteContentDialog;
import com.brivolix.lhjs.util.Config;
import com.brivolix.lhjs.util.Util;
import com.brivolix.lhjs.util.log.LogUtils;
import com.brivolix.lhjs.util.log.ToastUtil;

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
 * 档案管理
 */
public class HealthRecordActivity extends BaseActivity implements WriteContentDialog.onClickWriteContentListener{

    /**
     * These fields are package-private so the generated binder can assign them directly; they are
     * null until binding and are set to null again on unbind.
     */
    @Bind(R.id.img_user_photo)
    ImageView imgUserPhoto;
    @Bind(R.id.tv_user_name)
    TextView tvUserName;
    @Bind(R.id.tv_user_sex)
    TextView tvUserSex;
    @Bind(R.id.tv_relation)
    TextView tvRelation;
    @Bind(R.id.tv_user_age)
    TextView tvUserAge;
    @Bind(R.id.rl_about)
    RelativeLayout rlAbout;
    @Bind(R.id.tv_weight)
    TextView tvWeight;
    @Bind(R.id.tv_weight_time)
    TextView tvWeightTime;
    @Bind(R.id.tv_weight_null)
    TextView tvWeightNull;
    @Bind(R.id.rl_weight)
    RelativeLayout rlWeight;
    @Bind(R.id.tv_blood_pressure)
    TextView tvBloodPressure;
    @Bind(R.id.tv_blood_pressure_time)
    TextView tvBloodPressureTime;
    @Bind(R.id.tv_blood_pressure_null)
    TextView tvBloodPressureNull;
    @Bind(R.id.rl_blood_pressure)
    RelativeLayout rlBloodPressure;
    @Bind(R.id.tv_blood_sugar)
    TextView tvBloodSugar;
    @Bind(R.id.tv_blood_sugar_time)
    TextView tvBloodSugarTime;
    @Bind(R.id.tv_blood_sugar_null)
    TextView tvBloodSugarNull;
    @Bind(R.id.rl_blood_sugar)
    RelativeLayout rlBloodSugar;
    @Bind(R.id.tv_blood_fat)
    TextView tvBloodFat;
    @Bind(R.id.tv_blood_fat_time)
    TextView tvBloodFatTime;
    @Bind(R.id.tv_blood_fat_null)
    TextView tvBloodFatNull;
    @Bind(R.id.rl_blood_fat)
    RelativeLayout rlBloodFat;
    @Bind(R.id.rv_scroll)
    NestedScrollView rvScroll;
    @Bind(R.id.rl_in_hospital)
    RelativeLayout rlInHospital;
    @Bind(R.id.rl_allergy)
    RelativeLayout rlAllergy;
    @Bind(R.id.rl_report)
    RelativeLayout rlReport;
    @Bind(R.id.tv_temp_time)
    TextView tvTempTime;
    @Bind(R.id.tv_temp)
    TextView tvTemp;
    @Bind(R.id.tv_temp_null)
    TextView tvTempNull;
    @Bind(R.id.rl_temp)
    RelativeLayout rlTemp;
    @Bind(R.id.tv_heart_time)
    TextView tvHeartTime;
    @Bind(R.id.tv_heart)
    TextView tvHeart;
    @Bind(R.id.tv_heart_null)
    TextView tvHeartNull;
    @Bind(R.id.rl_heart)
    RelativeLayout rlHeart;
    @Bind(R.id.rl_authorize_manege)
    RelativeLayout rlAuthorizeManege;
    @Bind(R.id.tv_activity_day)
    TextView tvActivityDay;
    @Bind(R.id.rl_activity_day)
    RelativeLayout rlActivityDay;

    /**
     * Starts as "0" and is replaced by the "type" extra or by a MineHealthEvent. A value of "0"
     * makes the authorization row open the user's own list directly, and lets the reply's accredit
     * flag decide whether that row is visible.
     */
    private String mType = "0";
    /**
     * Holds the reply's allergic history text, which is passed on to the allergy screen; it stays
     * null until a reply carries one.
     */
    private String mAllergy;
    private String mIdCard; //身份证号
    /**
     * Sent with every request and to every screen opened from here; it is replaced by the intent
     * extra or by a NoteIdEvent.
     */
    private String mNoteId; //就诊人Id
    /**
     * mName, mSex, mAge and mTypeName are copied from the reply only when non-empty (age only when
     * not 0) and are forwarded to the user info screen, so a previous value survives a reply that
     * lacks them.
     */
    private String mName;
    private String mSex;
    private String mAge;
    private String mTypeName;
    /**
     * 日常活动短类型列表
     */
    private List<HealthActivityDayBean> healthActivityDayBeanList;
    /**
     * 日常活动短类型名称列表
     */
    private List<String> healthActivityDayNameList;
    /**
     * This layout must contain every id the binder looks up, or binding throws.
     */
    @Override

    public int getLayoutId() {
        return R.layout.activity_mine_health_record;
    }

    /**
     * Each row uses this activity as its click listener, and these ids are the ones onViewClick
     * switches on.
     */
    @Override
    public void initView() {
        setDefaultStyle("健康档案");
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

        rlAuthorizeManege.setOnClickListener(this);
        rlActivityDay.setOnClickListener(this);

        // The lists start empty and are refilled on each fetch of activity options;
        // initOptionPicker reads them, so they must exist before the activity row can be clicked.
        healthActivityDayBeanList = new ArrayList<>();
        healthActivityDayNameList = new ArrayList<>();

    }

    /**
     * Data loads only when the intent carries a non-empty noteId; without one, the screen keeps
     * its layout defaults until a NoteIdEvent supplies an id.
     */
    @Override
    public void initData() {
        // The avatar comes from the logged-in user, not from the record shown. If user or its
        // consumer is null, the image is left as the layout has it.
        if (Config.user != null && Config.user.getConsumer() != null) {
            if (!TextUtils.isEmpty(Config.user.getConsumer().getPhoto())) {
                RequestOptions requestOptions = new RequestOptions();
                requestOptions = requestOptions.circleCrop();
                // Glide loads the path returned by Util.obsAddMac, and circleCrop draws it as a
                // circle; the request is made with the application context rather than the
                // activity.
                Glide.with(MyApplicationLike.getContext()).load(Util.obsAddMac(Config.user.getConsumer().getPhoto())).apply(requestOptions).into(imgUserPhoto);
            } else {
                // An empty photo path shows the default head image instead.
                imgUserPhoto.setImageResource(R.mipmap.ic_default_head_1);
            }
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("noteId"))) {
            mNoteId = getIntent().getStringExtra("noteId");
            // mType is read from the "type" extra only together with noteId, so without a noteId
            // it stays "0".
            mType = getIntent().getStringExtra("type");
            handelHealthData();
        }
    }

    @Override
    public void onClickWriteContent(String contentStr) {

    }

    /**
     * Measurement rows pass the relation label and an info string made by joining the name, sex
     * and age views with spaces. For example, views showing A, 男 and 30岁 give "A 男 30岁". The text
     * is read from the views at click time, so before a load it is whatever the layout shows.
     */
    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            // Weight, blood pressure and blood fat share HealthAddRecordActivity and are told
            // apart by the type extras "0", "1" and "3", the same codes the reply uses for these
            // records. Blood sugar, temperature and heart rate open their own screens.
            case R.id.rl_weight:
                Intent intent0 = new Intent(this, HealthAddRecordActivity.class);
                intent0.putExtra("type", "0");
                intent0.putExtra("relation", tvRelation.getText().toString());
                intent0.putExtra("info", tvUserName.getText().toString() + " " + tvUserSex.getText().toString() + " " + tvUserAge.getText().toString());
                intent0.putExtra("noteId", mNoteId);
                startActivity(intent0);
                break;
            case R.id.rl_blood_sugar:
                Intent intent2 = new Intent(this, HealthSugarActivity.class);
                intent2.putExtra("relation", tvRelation.getText().toString());
                intent2.putExtra("info", tvUserName.getText().toString() + " " + tvUserSex.getText().toString() + " " + tvUserAge.getText().toString());
                intent2.putExtra("noteId", mNoteId);
                startActivity(intent2);
                break;
            case R.id.rl_blood_fat:
                Intent intent3 = new Intent(this, HealthAddRecordActivity.class);
                intent3.putExtra("type", "3");
                intent3.putExtra("relation", tvRelation.getText().toString());
                intent3.putExtra("info", tvUserName.getText().toString() + " " + tvUserSex.getText().toString() + " " + tvUserAge.getText().toString());
                intent3.putExtra("noteId", mNoteId);
                startActivity(intent3);
                break;

            case R.id.rl_about:
                // The user info screen gets the stored fields rather than the view text, so values
                // not yet loaded arrive as null.
                Intent intent = new Intent(this, HealthUserInfoActivity.class);
                intent.putExtra("noteId", mNoteId);
                intent.putExtra("type", mType);
                intent.putExtra("typeName", mTypeName);
                intent.putExtra("sex", mSex);
                intent.putExtra("name", mName);
                intent.putExtra("age", mAge);
                intent.putExtra("idCard", mIdCard);
                startActivity(intent);
                break;
            case R.id.rl_authorize_manege:
                // For type "0" the user's own authorization list opens at once, marked "oneself";
                // any other type first asks the server which screen to open.
                if (mType.equals("0")) {
                    Intent intent_authorize = new Intent(this, HealthAuthorizationListActivity.class);
                    intent_authorize.putExtra("noteId", mNoteId);
                    intent_authorize.putExtra("oneself", "oneself");
                    startActivity(intent_authorize);
                } else {
                    handelCheckAccredFeedback();
                }
                break;
            case R.id.rl_allergy:
                Intent intent_allergy = new Intent(this, HealthAllergyActivity.class);
                // The allergy screen receives its extras under the keys mNoteId and mAllergy, not
                // under the noteId key used by the other screens.
                intent_allergy.putExtra("mNoteId", mNoteId);
                intent_allergy.putExtra("mAllergy", mAllergy);
                startActivity(intent_allergy);
                break;
            case R.id.rl_in_hospital:
                Intent intent_hospital = new Intent(this, HealthHospitalActivity.class);
                intent_hospital.putExtra("noteId", mNoteId);
                startActivity(intent_hospital);
                break;
            case R.id.rl_report:
                Intent intent_report = new Intent(this, HealthMyReportActivity.class);
                intent_report.putExtra("noteId", mNoteId);
                startActivity(intent_report);
                break;
            case R.id.rl_activity_day:
                // No screen opens here: the option list is fetched, and the picker appears only if
                // the reply has data.
                handelHealthActivityDayDate();
                break;

            case R.id.rl_blood_pressure:
                Intent intent1 = new Intent(this, HealthAddRecordActivity.class);
                intent1.putExtra("type", "1");
                intent1.putExtra("relation", tvRelation.getText().toString());
                intent1.putExtra("info", tvUserName.getText().toString() + " " + tvUserSex.getText().toString() + " " + tvUserAge.getText().toString());
                intent1.putExtra("noteId", mNoteId);
                startActivity(intent1);
                break;

            case R.id.rl_temp:
                Intent intent_temp = new Intent(this, HealthTempActivity.class);
                intent_temp.putExtra("relation", tvRelation.getText().toString());
                intent_temp.putExtra("info", tvUserName.getText().toString() + " " + tvUserSex.getText().toString() + " " + tvUserAge.getText().toString());
                intent_temp.putExtra("noteId", mNoteId);
                startActivity(intent_temp);
                break;
            case R.id.rl_heart:
                Intent intent_heart = new Intent(this, HealthHeartActivity.class);
                intent_heart.putExtra("relation", tvRelation.getText().toString());
                intent_heart.putExtra("info", tvUserName.getText().toString() + " " + tvUserSex.getText().toString() + " " + tvUserAge.getText().toString());
                intent_heart.putExtra("noteId", mNoteId);
                startActivity(intent_heart);
                break;
        }
    }

    /**
     * Posts a JSON body with userId, noteId, source and type, then writes the reply into the
     * views. It is called from initData and from the MineHealthEvent and NoteIdEvent handlers, so
     * it can run several times on one screen.
     */
    private void handelHealthData() {
        HashMap<String, String> map = new HashMap<>();
        // userId is left out when Config.uId prints as "0", so a uId of 0 sends no user id at all.
        if (!("" + Config.uId).equals("0")) {
            map.put("userId", "" + Config.uId);
        }
        map.put("noteId", mNoteId);
        map.put("source", "1");
        map.put("type", mType);
        JSONObject js = new JSONObject(map);
        // The request is tagged with the class object, so every load from this screen shares one
        // OkGo tag.
        OkGo.<BaseBean<MineHealthBean>>post(UrlUtil.getHealthDate()).upJson(js).tag(HealthRecordActivity.class)
                .execute(new HttpCallBack<BaseBean<MineHealthBean>>(HealthRecordActivity.this, false) {
                    @Override
                    public void onSuccess(BaseBean<MineHealthBean> healthBeanBaseBean, Call call, Response response) {
                        // A reply without data only logs a message, and the views keep what they
                        // showed before.
                        if (healthBeanBaseBean.getData() == null) {
                            LogUtils.e(">>>>>为空");
                        } else {
                            // Nothing is updated unless the reply has an info block, and that
                            // includes the measurement rows below.
                            if(healthBeanBaseBean.getData().getInfo()!=null) {
                                // With type "0", accredit 0 shows the authorization row and 1
                                // hides it, while any other value leaves it as it was. With any
                                // other type the row is always shown.
                                if (mType.equals("0")) {
                                    if (healthBeanBaseBean.getData().getAccredit() == 0) {
                                        rlAuthorizeManege.setVisibility(View.VISIBLE);
                                    } else if (healthBeanBaseBean.getData().getAccredit() == 1) {
                                        rlAuthorizeManege.setVisibility(View.GONE);
                                    }
                                } else {
                                    rlAuthorizeManege.setVisibility(View.VISIBLE);
                                }
                                if (healthBeanBaseBean.getData().getInfo() != null) {
                                    // Each info field is applied only when present, so an empty
                                    // value leaves the previous text and the stored field
                                    // unchanged.
                                    if (!TextUtils.isEmpty(healthBeanBaseBean.getData().getInfo().getTypeName())) {
                                        mTypeName = healthBeanBaseBean.getData().getInfo().getTypeName();
                                        tvRelation.setText(mTypeName);
                                    }
                                    if (!TextUtils.isEmpty(healthBeanBaseBean.getData().getInfo().getDailyactivityName())) {
                                        tvActivityDay.setText(healthBeanBaseBean.getData().getInfo().getDailyactivityName());
                                    }
                                    if (!TextUtils.isEmpty(healthBeanBaseBean.getData().getInfo().getName())) {
                                        tvUserName.setText(healthBeanBaseBean.getData().getInfo().getName());
                                        mName = healthBeanBaseBean.getData().getInfo().getName();
                                    }
                                    // An age of 0 counts as absent. For example, age 30 shows
                                    // "30岁" and stores "30" for the user info screen.
                                    if (healthBeanBaseBean.getData().getInfo().getAge() != 0) {
                                        tvUserAge.setText(healthBeanBaseBean.getData().getInfo().getAge() + "岁");
                                        mAge = "" + healthBeanBaseBean.getData().getInfo().getAge();
                                    }
                                    // mSex keeps the raw code; the label is set only for "1" or
                                    // "2", so any other code leaves the old label in place.
                                    if (!TextUtils.isEmpty(healthBeanBaseBean.getData().getInfo().getSex())) {
                                        mSex = healthBeanBaseBean.getData().getInfo().getSex();
                                        if (healthBeanBaseBean.getData().getInfo().getSex().equals("1")) {
                                            tvUserSex.setText("男");
                                        } else if (healthBeanBaseBean.getData().getInfo().getSex().equals("2")) {
                                            tvUserSex.setText("女");
                                        }
                                    }
                                    if (!TextUtils.isEmpty(healthBeanBaseBean.getData().getInfo().getIdCard())) {
                                        mIdCard = healthBeanBaseBean.getData().getInfo().getIdCard();
                                    }
                                }
                                // Every value view is reset to the placeholder before the records
                                // are applied, so a kind absent from this reply does not keep a
                                // value from an earlier load.
                                tvWeight.setText("您还没有记录数据");
                                tvBloodPressure.setText("您还没有记录数据");
                                tvBloodSugar.setText("您还没有记录数据");
                                tvBloodFat.setText("您还没有记录数据");
                                tvTemp.setText("您还没有记录数据");
                                tvHeart.setText("您还没有记录数据");
                                // A null allergic history leaves the previous mAllergy in place.
                                if (healthBeanBaseBean.getData().getAllergicHistory() != null) {
                                    mAllergy = healthBeanBaseBean.getData().getAllergicHistory();
                                }
                                if (healthBeanBaseBean.getData().getHealthRecord() != null) {
                                    List<MineHealthBean.HealthRecordEntity> healthRecordEntityList = healthBeanBaseBean.getData().getHealthRecord();
                                    // Records are applied in list order, each setting the value
                                    // and time of its kind from valueThree and createTime. With
                                    // two records of the same type the later one is shown, and
                                    // types outside 0 to 5 are ignored.
                                    for (int i = 0; i < healthRecordEntityList.size(); i++) {
                                        if (healthRecordEntityList.get(i).getType() == 0) {
                                            tvWeight.setText(healthRecordEntityList.get(i).getValueThree());
                                            tvWeightTime.setText(healthRecordEntityList.get(i).getCreateTime());
                                        } else if (healthRecordEntityList.get(i).getType() == 1) {
                                            tvBloodPressure.setText(healthRecordEntityList.get(i).getValueThree());
                                            tvBloodPressureTime.setText(healthRecordEntityList.get(i).getCreateTime());
                                        } else if (healthRecordEntityList.get(i).getType() == 2) {
                                            tvBloodSugar.setText(healthRecordEntityList.get(i).getValueThree());
                                            tvBloodSugarTime.setText(healthRecordEntityList.get(i).getCreateTime());
                                        } else if (healthRecordEntityList.get(i).getType() == 3) {
                                            tvBloodFat.setText(healthRecordEntityList.get(i).getValueThree());
                                            tvBloodFatTime.setText(healthRecordEntityList.get(i).getCreateTime());
                                        } else if (healthRecordEntityList.get(i).getType() == 4) {
                                            tvTemp.setText(healthRecordEntityList.get(i).getValueThree());
                                            tvTempTime.setText(healthRecordEntityList.get(i).getCreateTime());
                                        } else if (healthRecordEntityList.get(i).getType() == 5) {
                                            tvHeart.setText(healthRecordEntityList.get(i).getValueThree());
                                            tvHeartTime.setText(healthRecordEntityList.get(i).getCreateTime());

                                        }
                                    }
                                }

                            }
                        }
                    }
                });
    }

    /**
     * 获取跳转类型
     */
    public void handelCheckAccredFeedback() {
        // Posts noteId and, unless uId is 0, userId; the skipType in the reply then picks the next
        // screen.
        HashMap<String, String> map = new HashMap<>();
        map.put("noteId", mNoteId);
        if (!("" + Config.uId).equals("0")) {
            map.put("userId", "" + Config.uId);
        }
        JSONObject js = new JSONObject(map);
        OkGo.<BaseBean<HealthAuthorizationManageBean>>post(UrlUtil.checkQueryAccredFeedback())
                .tag(this)
                .upJson(js)
                .execute(new HttpCallBack<BaseBean<HealthAuthorizationManageBean>>(this, true) {
                    @Override
                    public void onSuccess(BaseBean<HealthAuthorizationManageBean> bean, Call call, Response response) {
                        // skipType "0" opens the authorization list for another user, marked
                        // "other". It passes that user's id, account, type, type name and photo
                        // from the reply's information block.
                        if (bean.getData().getSkipType().equals("0")) {
                            Intent intent = new Intent(HealthRecordActivity.this, HealthAuthorizationListActivity.class);
                            intent.putExtra("noteId", mNoteId);
                            intent.putExtra("otherUserId", bean.getData().getInformation().getUserId() + "");
                            intent.putExtra("otherAccount", bean.getData().getInformation().getAccount());
                            intent.putExtra("otherType", bean.getData().getInformation().getType());
                            intent.putExtra("otherTypeName", bean.getData().getInformation().getTypeName());
                            intent.putExtra("otherPhoto", bean.getData().getInformation().getPhoto());
                            intent.putExtra("oneself", "other");
                            startActivity(intent);
                        } else if (bean.getData().getSkipType().equals("2") || bean.getData().getSkipType().equals("1")) {
                            Intent intent_authorize_manege = new Intent(HealthRecordActivity.this, HealthAuthorizationManageActivity.class);
                            intent_authorize_manege.putExtra("noteId", mNoteId);
                            startActivity(intent_authorize_manege);
                        }
                    }
                });
    }

    /**
     * Runs on the main thread, so it can update views. A non-empty event type replaces mType (an
     * empty one keeps the current type), and the data is reloaded either way.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MineHealthEvent mineHealthEvent) {
        if (!TextUtils.isEmpty(mineHealthEvent.getType())) {
            mType = mineHealthEvent.getType();
        }
        handelHealthData();
    }

    /**
     * A RefreshDeleteAuthorizationEvent closes this screen rather than reloading it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshDeleteAuthorizationEvent deleteAuthorizationEvent) {
        finish();
    }

    /**
     * Switches to the note id carried by the event, used exactly as given, and reloads with the
     * current mType.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(NoteIdEvent noteIdEvent) {
        mNoteId = noteIdEvent.getAccreditNoteId();
        handelHealthData();
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
    }

    /**
     * Unregistering pairs with the registration in onCreate; without it, EventBus would keep a
     * reference to the destroyed activity and keep delivering events to it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Fetches the daily-activity options with an empty JSON body. On success the bean list and
     * name list are rebuilt in the same order, so index i in one matches index i in the other, and
     * then a new picker is shown. A reply with null data only logs, and no picker appears.
     */
    private void handelHealthActivityDayDate() {
        HashMap<String, String> map = new HashMap<>();
        JSONObject js = new JSONObject(map);
        OkGo.<BaseBean<List<HealthActivityDayBean>>>post(UrlUtil.getHealthActivityDayList()).upJson(js).tag(this)
                .execute(new HttpCallBack<BaseBean<List<HealthActivityDayBean>>>(HealthRecordActivity.this, false) {
                    @Override
                    public void onSuccess(BaseBean<List<HealthActivityDayBean>> healthBeanBaseBean, Call call, Response response) {
                        if (healthBeanBaseBean.getData() == null) {
                            LogUtils.e(">>>>>为空");
                        } else {
                            // Clearing first stops repeated clicks on the row from appending
                            // duplicate options.
                            healthActivityDayBeanList.clear();
                            healthActivityDayNameList.clear();
                            healthActivityDayBeanList.addAll(healthBeanBaseBean.getData());
                            for (HealthActivityDayBean dayBean : healthActivityDayBeanList) {
                                healthActivityDayNameList.add(dayBean.getDailyactivityName());
                            }
                            initOptionPicker();
                        }
                    }

                });
    }

    /**
     * 上传日常活动数据
     *
     * @param activityDate
     */
    private void handelUpHealthActivityDayDate(final String activityDate, final String dailyactivityType) {
        // Sends the chosen type code and the note id. After a successful reply, any server message
        // is shown as a toast and then the row shows the chosen name.
        HashMap<String, String> map = new HashMap<>();
        map.put("dailyactivityType", dailyactivityType);
        map.put("noteId", mNoteId);
        JSONObject js = new JSONObject(map);
        OkGo.<BaseBean<BaseBean>>post(UrlUtil.upHealthActivityDayList()).upJson(js).tag(this)
                .execute(new HttpCallBack<BaseBean<BaseBean>>(HealthRecordActivity.this, false) {
                    @Override
                    public void onSuccess(BaseBean<BaseBean> healthBeanBaseBean, Call call, Response response) {
                        if (!TextUtils.isEmpty(healthBeanBaseBean.getMsg())) {
                            ToastUtil.showToast(HealthRecordActivity.this, healthBeanBaseBean.getMsg());
                        }
                        // activityDate holds the picker's display name; for example, choosing the
                        // second option shows the name at index 1.
                        tvActivityDay.setText(activityDate);
                    }
                });
    }

    /**
     * Builds a fresh picker on each call, filled from healthActivityDayNameList; tapping outside
     * the picker cancels it.
     */
    private void initOptionPicker() {//条件选择器初始化
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Only the first column index is used, and it indexes both parallel lists. For
                // example, choosing the third entry sends the dailyactivityType of bean 2 and
                // shows name 2.
                handelUpHealthActivityDayDate(healthActivityDayNameList.get(options1), healthActivityDayBeanList.get(options1).getDailyactivityType());
            }
        })
                .setCancelText("取消")
                .setSubmitText("确定")
                .setContentTextSize(17)
                .setSubCalSize(17)
                .setOutSideCancelable(true)
                .setTextColorCenter(Color.parseColor("#333333"))
                .setSubmitColor(Color.parseColor("#333333"))
                .setCancelColor(Color.parseColor("#333333"))
                .isCenterLabel(false)
                .setSelectOptions(0, 1)
                .isRestoreItem(true)
                .setTitleText("")
                .isCenterLabel(false)
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {
                        String tx = "options1: " + options1 + "\n" + "options2: " + options2 + "\n" + "options3: " + options3;
                    }
                })
                .build();

        // Passing a single list gives the picker one column, so only options1 carries a choice.
        pvOptions.setPicker(healthActivityDayNameList);//添加数据源
        // The picker appears at once, and its select listener runs only when the user confirms a
        // choice.
        pvOptions.show();
    }

}
