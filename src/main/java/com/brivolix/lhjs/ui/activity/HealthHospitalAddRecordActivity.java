/*
 * A form screen for adding or editing one hospital or outpatient record. With a hospitalItemId
 * extra, it loads the record from the server, fills the fields and shows the delete button.
 * Without that extra, the date starts at today and the delete button stays hidden. Hospital,
 * department, disease and surgery are chosen on search screens that report back through
 * MineHealthSearchEvent on EventBus, while the type and the date come from pickers on this screen.
 * The finish button checks the fields and posts them to the save endpoint, and a successful save
 * or delete posts refresh events and closes the screen.
 */
package com.brivolix.lhjs.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.lzy.okgo.OkGo;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.base.BaseActivity;
import com.brivolix.lhjs.callback.http.HttpCallBack;
import com.brivolix.lhjs.callback.http.UrlUtil;
import com.brivolix.lhjs.model.base.BaseBean;
import com.brivolix.lhjs.model.entity.HealthHospitalItemBean;
import com.brivolix.lhjs.model.entity.MineHealthBean;
import com.brivolix.lhjs.model.event.FinishHospitalItemEvent;
import com.brivolix.lhjs.model.event.MineHealthEvent;
import com.brivolix.lhjs.model.event.MineHealthSearchEvent;
import com.brivolix.lhjs.model.event.RefreshHospitalItemEvent;
import com.brivolix.lhjs.util.Config;
import com.brivolix.lhjs.util.DateUtil;
import com.brivolix.lhjs.util.log.ToastUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class HealthHospitalAddRecordActivity extends BaseActivity {

    @Bind(R.id.rl_hospital)
    RelativeLayout rlHospital;
    @Bind(R.id.rl_disease)
    RelativeLayout rlDisease;
    @Bind(R.id.tv_hospital)
    TextView tvHospital;
    @Bind(R.id.tv_disease)
    TextView tvDisease;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.rl_time)
    RelativeLayout rlTime;
    @Bind(R.id.edit_describe)
    EditText editDescribe;
    @Bind(R.id.rl_type)
    RelativeLayout rlType;
    @Bind(R.id.tv_type)
    TextView tvType;
    @Bind(R.id.tv_depart)
    TextView tvDepart;
    @Bind(R.id.rl_depart)
    RelativeLayout rlDepart;
    @Bind(R.id.tv_delete)
    TextView tvDelete;
    @Bind(R.id.tv_surgery)
    TextView tvSurgery;
    @Bind(R.id.rl_surgery)
    RelativeLayout rlSurgery;

    /**
     * Holds the two labels the type picker shows. The picker's selected index is looked up in this
     * list, and the save step maps the two labels to the codes 1 and 2.
     */
    private List<String> mTypeList;
    /**
     * These ids are sent with the save request but are not shown in any view. mHospitalId and
     * mDepartId are set together with their text views, either from the loaded record or from a
     * search result. mNoteId comes from the intent or from the loaded record.
     */
    private String mHospitalId, mDepartId, mNoteId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_health_add_hospital_record;
    }

    @Override
    public void initView() {
        setDefaultStyle("住院/门诊记录");

        // The right-hand "完成" action is the only path into validation and saving.
        setRightTextAndClickListener("完成", new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                handelSaveHospitalItemDate();

            }
        });

        rlHospital.setOnClickListener(this);
        rlDisease.setOnClickListener(this);
        rlTime.setOnClickListener(this);
        rlSurgery.setOnClickListener(this);

        // The order matters: index 0 is "住院" and index 1 is "门诊", and onOptionsSelect reads this
        // list by index.
        mTypeList = new ArrayList<>();
        mTypeList.add("住院");
        mTypeList.add("门诊");

        rlDepart.setOnClickListener(this);

        tvDelete.setOnClickListener(this);
        // The delete button starts hidden and is shown only in the success callback of
        // handelHospitalInfo. As a result, delete is reachable only after an existing record has
        // been loaded.
        tvDelete.setVisibility(View.GONE);

        // The date is shown as yyyy-MM-dd, the same pattern that getTime writes and that the save
        // check parses.
        tvTime.setText(DateUtil.stampToDate(System.currentTimeMillis() + "", "yyyy-MM-dd"));

        editDescribe.setSelection(editDescribe.getText().toString().length());//将光标追踪到内容的最后

        rlType.setOnClickListener(this);

    }

    @Override
    public void initData() {

        // An empty or absent noteId leaves mNoteId null. A record loaded later overwrites it
        // either way.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("noteId"))) {

            mNoteId = getIntent().getStringExtra("noteId");

        }

        // The presence of hospitalItemId is what switches the screen into edit mode. The save and
        // delete steps read the same extra again.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("hospitalItemId"))) {
            handelHospitalInfo(getIntent().getStringExtra("hospitalItemId"));
        }

    }


    /**
     * Sends {"id": id} to the record endpoint and copies the returned record into the form. Empty
     * text fields are cleared rather than left at their layout defaults.
     */
    private void handelHospitalInfo(String id) {

        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        JSONObject js = new JSONObject(map);

        OkGo.<BaseBean<HealthHospitalItemBean>>post(UrlUtil.handelHospitalDate())//
                .upJson(js)
                .tag(HealthHospitalItemActivity.class)//
                .execute(new HttpCallBack<BaseBean<HealthHospitalItemBean>>(this, false) {
                    @Override
                    public void onSuccess(BaseBean<HealthHospitalItemBean> baseBean, Call call, Response response) {

                        // Reaching this point means an existing record was loaded, so deleting it
                        // now makes sense.
                        tvDelete.setVisibility(View.VISIBLE);

                        // The record's own noteId replaces any value that came from the intent.
                        mNoteId = baseBean.getData().getNoteId() + "";

                        // These are the same codes the save step sends: 1 is "住院" and 2 is "门诊".
                        // Any other value leaves tvType as it was.
                        if (baseBean.getData().getType() == 1) {
                            tvType.setText("住院");
                        } else if (baseBean.getData().getType() == 2) {
                            tvType.setText("门诊");
                        }

                        if (!TextUtils.isEmpty(baseBean.getData().getHospName())) {
                            tvHospital.setText(baseBean.getData().getHospName());
                            // The hospital id is updated only when a hospital name exists, so the
                            // text and the id change together.
                            mHospitalId = baseBean.getData().getHospId() + "";
                        } else {
                            tvHospital.setText("");
                        }

                        if (!TextUtils.isEmpty(baseBean.getData().getDepartNm())) {

                            tvDepart.setText(baseBean.getData().getDepartNm());
                            mDepartId = baseBean.getData().getDepartId() + "";
                        } else {
                            tvDepart.setText("");
                        }

                        if (!TextUtils.isEmpty(baseBean.getData().getHospTime())) {
                            tvTime.setText(baseBean.getData().getHospTime());
                        } else {
                            tvTime.setText("");
                        }

                        if (!TextUtils.isEmpty(baseBean.getData().getDisease())) {
                            tvDisease.setText(baseBean.getData().getDisease());
                        } else {
                            tvDisease.setText("");
                        }

                        if (!TextUtils.isEmpty(baseBean.getData().getRemark())) {
                            editDescribe.setText(baseBean.getData().getRemark());
                        } else {
                            editDescribe.setText("");
                        }

                        // Unlike the fields above, the surgery name is set with no empty check.
                        tvSurgery.setText(baseBean.getData().getOperationName());

                    }

                });


    }

    /**
     * Receives the choice made on a search screen opened from onViewClick. The call runs on the
     * main thread, so it can update views directly. Delivery only works while the activity is
     * registered, which is from onCreate until onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MineHealthSearchEvent healthSearchEvent) {

        // The event's type string picks the field. For example, "hospital" with name X and id 7
        // shows X and sets mHospitalId to "7". "disease" and "surgery" carry only a name, and a
        // type not listed here is ignored.
        if (healthSearchEvent.getType().equals("hospital")) {

            tvHospital.setText(healthSearchEvent.getName());
            mHospitalId = healthSearchEvent.getId();

        } else if (healthSearchEvent.getType().equals("disease")) {
            tvDisease.setText(healthSearchEvent.getName());
        } else if (healthSearchEvent.getType().equals("depart")) {

            tvDepart.setText(healthSearchEvent.getName());
            mDepartId = healthSearchEvent.getId();

        } else if (healthSearchEvent.getType().equals("surgery")) {

            tvSurgery.setText(healthSearchEvent.getName());

        }

    }


    @Override
    public void onViewClick(View v) {

        // Hospital, department, disease and surgery open separate search screens and get their
        // results back through onMessageEvent, not through an activity result. Type and date open
        // pickers in place.
        switch (v.getId()) {

            case R.id.rl_type:
                initOptionPicker();
                break;
            case R.id.rl_hospital:
                //医院
                Intent intent = new Intent(this, HealthSearchHospitalActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_depart:
                //科室
                Intent intent_depart = new Intent(this, CommunityAllDepartActivity.class);
                intent_depart.putExtra("departId", "-100");
                startActivity(intent_depart);
                break;
            case R.id.rl_time:
                //时间

                initTimePicker();

                break;
            case R.id.rl_disease:
                //疾病
                Intent intent_disease = new Intent(this, HealthSearchDiseaseActivity.class);
                startActivity(intent_disease);
                break;
            case R.id.rl_surgery:
                //手术
                Intent intent_surgery = new Intent(this, HealthSearchSurgeryActivity.class);
                startActivity(intent_surgery);
                break;
            case R.id.tv_delete:
                handelDeleteHospitalItem();
                break;
            default:
                break;
        }
    }

    /**
     * Posts the record id to the delete endpoint. On success it posts MineHealthEvent and
     * FinishHospitalItemEvent so other screens can react, shows a toast and closes this screen.
     */
    private void handelDeleteHospitalItem() {

        HashMap<String, String> map = new HashMap<>();

        if (!TextUtils.isEmpty(getIntent().getStringExtra("hospitalItemId"))) {
            map.put("id", getIntent().getStringExtra("hospitalItemId"));
        }

        JSONObject js = new JSONObject(map);

        OkGo.<BaseBean<MineHealthBean>>post(UrlUtil.deleteHospitalDate())//
                .upJson(js)
                .tag(HealthHospitalAddRecordActivity.class)//
                .execute(new HttpCallBack<BaseBean<MineHealthBean>>(this, false) {
                    @Override
                    public void onSuccess(BaseBean<MineHealthBean> baseBean, Call call, Response response) {

                        EventBus.getDefault().post(new MineHealthEvent());

                        EventBus.getDefault().post(new FinishHospitalItemEvent());

                        ToastUtil.showToast(HealthHospitalAddRecordActivity.this, "删除成功");

                        finish();

                    }

                });


    }


    /**
     * Checks the fields in a fixed order: hospital, department, date, whether the date is in the
     * future, disease, description and type. The first failure shows a warning and stops. Only
     * when every check passes is the record posted to the save endpoint. The same endpoint handles
     * both add and edit; an id is included only when editing.
     */
    private void handelSaveHospitalItemDate() {

        if (TextUtils.isEmpty(tvHospital.getText().toString())) {

            ToastUtil.showWarningToast(this, "请填写医院");

        } else if (TextUtils.isEmpty(tvDepart.getText().toString())) {

            ToastUtil.showWarningToast(this, "请填写科室");
        } else if (TextUtils.isEmpty(tvTime.getText().toString())) {

            ToastUtil.showWarningToast(this, "请选着时间");

        } else {

            // Dates are compared as millisecond stamps against the current time. A date picked for
            // tomorrow therefore gives a larger stamp than now and is rejected, while today's date
            // passes.
            try {
                long time = DateUtil.dateToStamp(tvTime.getText().toString().trim(), "yyyy-MM-dd");
                long systemTime = System.currentTimeMillis();

                if (time > systemTime) {

                    ToastUtil.showWarningToast(this, "您选择的日期不对");

                    return;
                }

            } catch (ParseException e) {
                // If the text cannot be parsed, only the stack trace is printed and the remaining
                // checks still run.
                e.printStackTrace();
            }

            if (TextUtils.isEmpty(tvDisease.getText().toString())) {

                ToastUtil.showWarningToast(this, "请填写疾病");

            } else if (TextUtils.isEmpty(editDescribe.getText().toString())) {

                ToastUtil.showWarningToast(this, "请填写描述说明");

            } else if (TextUtils.isEmpty(tvType.getText().toString())) {

                ToastUtil.showWarningToast(this, "请选着类型");

            } else {

                // Every value is sent as a string. The record id is added only when editing, so an
                // add request carries no "id" key.
                HashMap<String, String> map = new HashMap<>();

                if (!TextUtils.isEmpty(getIntent().getStringExtra("hospitalItemId"))) {
                    map.put("id", getIntent().getStringExtra("hospitalItemId"));
                }

                map.put("userId", Config.uId + "");
                map.put("hospName", tvHospital.getText().toString());
                map.put("hospId", mHospitalId);
                map.put("departId", mDepartId);
                map.put("departNm", tvDepart.getText().toString());
                map.put("hospTime", tvTime.getText().toString());
                map.put("disease", tvDisease.getText().toString());
                // mNoteId may still be null here when neither the intent nor a loaded record
                // supplied it.
                map.put("noteId", mNoteId);

                // The type label is turned back into its code, matching the mapping in
                // handelHospitalInfo. Text other than the two labels sends no "type" key.
                if (tvType.getText().toString().equals("住院")) {

                    map.put("type", "1");

                } else if (tvType.getText().toString().equals("门诊")) {

                    map.put("type", "2");
                }

                map.put("remark", editDescribe.getText().toString());

                // On edit tvSurgery holds the loaded record's surgery unless another was picked on
                // this screen, so an edit keeps it.
                map.put("operationName", tvSurgery.getText().toString());

                JSONObject js = new JSONObject(map);
                OkGo.<BaseBean<MineHealthBean>>post(UrlUtil.addHospitalDate())//
                        .upJson(js)
                        .tag(HealthHospitalAddRecordActivity.class)//
                        .execute(new HttpCallBack<BaseBean<MineHealthBean>>(this, false) {
                            @Override
                            public void onSuccess(BaseBean<MineHealthBean> baseBean, Call call, Response response) {

                                // MineHealthEvent and RefreshHospitalItemEvent are posted before
                                // finish(), so listeners learn of the change while this screen is
                                // closing.
                                EventBus.getDefault().post(new MineHealthEvent());
                                EventBus.getDefault().post(new RefreshHospitalItemEvent());

                                // The success message is chosen by the same hospitalItemId check
                                // that decides edit mode.
                                if (!TextUtils.isEmpty(getIntent().getStringExtra("hospitalItemId"))) {

                                    ToastUtil.showToast(HealthHospitalAddRecordActivity.this, "编辑成功");

                                } else {

                                    ToastUtil.showToast(HealthHospitalAddRecordActivity.this, "添加成功");
                                }

                                finish();

                            }

                        });

            }

        }
    }


    private void initTimePicker() {
        // The boolean array turns on only the year, month and day wheels, so the picked Date is
        // reduced to a calendar day. That day is written through getTime in the yyyy-MM-dd pattern
        // the save check parses.
        TimePickerView timePickerBuilder = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tvTime.setText(getTime(date));
            }
        }).setType(new boolean[]{true, true, true, false, false, false}).setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确定按钮文字
                .setContentTextSize(17)//滚轮文字大小
                .setSubCalSize(17)
                .setOutSideCancelable(true)
                .isCyclic(false)//是否循环滚动
                .setTextColorCenter(Color.parseColor("#333333"))//设置选中项的颜色
                .setSubmitColor(Color.parseColor("#333333"))
                .setCancelColor(Color.parseColor("#333333"))
                .isCenterLabel(false)
                .build();
        timePickerBuilder.show();

    }

    /**
     * Formats with the default locale and time zone. For example, noon on 5 March of a given year
     * becomes that year followed by "-03-05".
     */
    public String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }


    /**
     * Shows a one-level picker filled from mTypeList. The selected index is written back to tvType
     * as the matching label.
     */
    private void initOptionPicker() {
        //条件选择器

        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Only options1 is used, because setPicker is given a single list.
                tvType.setText(mTypeList.get(options1));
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
                .setSelectOptions(0, 1) //设置选择项
                .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
                .setTitleText("")
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {
                        String str = "options1: " + options1 + "\noptions2: " + options2 + "\noptions3: " + options3;
                    }
                })
                .build();

        pvOptions.setPicker(mTypeList);
        pvOptions.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        //加入到观察者
        EventBus.getDefault().register(this);
    }


    @Override
    protected void onDestroy() {
        // Unregistering here balances the register call in onCreate, so the bus stops delivering
        // events to, and holding on to, a destroyed activity.
        super.onDestroy();
        //在观察者中移除
        EventBus.getDefault().unregister(this);
    }

}
