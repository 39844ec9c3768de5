/*
 * Screen for adding one heart-rate record. It fills in the current date and time, lets the user
 * change them with wheel pickers, and lets the user choose a rate of 30–220 from an options
 * picker. Submitting posts a JSON body built from the displayed texts and mNoteId. Success closes
 * the screen and posts three refresh events. When launched with fromType "1", the profile row
 * opens HealthMemberChoseActivity, and a RefreshMemberChoseEvent received over EventBus replaces
 * mNoteId and the profile texts. That event can only arrive between the registration in onCreate
 * and the unregistration in onDestroy.
 */
package com.brivolix.lhjs.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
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
import com.brivolix.lhjs.model.entity.HealthTempRecordAddBean;
import com.brivolix.lhjs.model.event.HealthHeartRecordEvent;
import com.brivolix.lhjs.model.event.MineHealthEvent;
import com.brivolix.lhjs.model.event.RefreshDataFragmentEvent;
import com.brivolix.lhjs.model.event.RefreshMemberChoseEvent;
import com.brivolix.lhjs.util.Config;
import com.brivolix.lhjs.util.DateUtil;
import com.brivolix.lhjs.util.log.LogUtils;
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

public class HealthHeartAddRecordActivity extends BaseActivity {

    @Bind(R.id.tv_day_time)
    TextView tvDayTime;

    @Bind(R.id.rl_day_time)
    RelativeLayout rlDayTime;

    @Bind(R.id.tv_time)
    TextView tvTime;

    @Bind(R.id.rl_time)
    RelativeLayout rlTime;

    @Bind(R.id.rl_heart_num)
    RelativeLayout rlHeartNum;

    @Bind(R.id.tv_commit)
    TextView tvCommit;

    @Bind(R.id.tv_heart_num)
    TextView tvHeartNum;

    @Bind(R.id.img_relation)
    ImageView imgRelation;

    @Bind(R.id.tv_relation)
    TextView tvRelation;

    @Bind(R.id.tv_use_info)
    TextView tvUseInfo;

    @Bind(R.id.rl_relation)
    RelativeLayout rlRelation;


    /**
     * Wheel entries for the rate picker, filled once in initView, so the selected index maps
     * directly to a string value.
     */
    private List<String> mHealthHeartLists;

    /**
     * Profile id sent as noteId with the record; it starts from the intent extra and is replaced
     * by onMessageEvent.
     */
    private String mNoteId;

    /**
     * Launch mode from the "fromType" extra; it stays null when the extra is missing or empty.
     */
    private String mFromType;


    @Override
    public int getLayoutId() {
        return R.layout.activity_health_heart_record_add;
    }

    @Override
    public void initView() {
        setDefaultStyle("添加记录");

        tvCommit.setOnClickListener(this);
        rlDayTime.setOnClickListener(this);
        rlTime.setOnClickListener(this);
        rlHeartNum.setOnClickListener(this);

        //获取当前时间戳(精确到毫秒)
        String time = DateUtil.stampToDate(System.currentTimeMillis() + "", "yyyy-MM-dd HH:mm:ss");
        // For a "yyyy-MM-dd HH:mm:ss" string, characters 0–9 are the date and the rest is "
        // HH:mm:ss" with its leading space. initTimePicker relies on this split when it joins day
        // + time back into one parseable string.
        tvDayTime.setText(time.substring(0, 10));
        tvTime.setText(time.substring(10, time.length()));

        mNoteId = getIntent().getStringExtra("noteId");

        mHealthHeartLists = new ArrayList<>();
        // Bounds are inclusive, giving 191 entries: index 0 is "30" and index 40 is "70".
        for (int i = 30; i <= 220; i++) {
            mHealthHeartLists.add(i + "");
        }

        mNoteId = getIntent().getStringExtra("noteId");

        if (!TextUtils.isEmpty(getIntent().getStringExtra("fromType"))) {
            mFromType = getIntent().getStringExtra("fromType");

            // The profile row is clickable only in mode "1". Mode "2" hides the arrow image and
            // registers no listener, so the rl_relation case in onViewClick cannot fire.
            if (mFromType.equals("1")) {

                rlRelation.setOnClickListener(this);
                imgRelation.setVisibility(View.VISIBLE);

            } else if (mFromType.equals("2")) {

                imgRelation.setVisibility(View.GONE);
            }


            if (!TextUtils.isEmpty(getIntent().getStringExtra("info"))) {
                tvUseInfo.setText(getIntent().getStringExtra("info"));
            } else {
                tvUseInfo.setText("请选择角色档案");
            }

            if (!TextUtils.isEmpty(getIntent().getStringExtra("relation"))) {
                tvRelation.setText(getIntent().getStringExtra("relation"));
            }
        }

    }

    @Override
    public void initData() {

    }

    @Override
    public void onViewClick(View v) {

        // Dispatches by view id. Submission is blocked until a rate has been picked, because
        // tvHeartNum starts with no value set in this code.
        switch (v.getId()) {
            case R.id.tv_commit:

                if (!TextUtils.isEmpty(tvHeartNum.getText().toString())) {
                    handelAddHealthHeartRecord();
                } else {
                    ToastUtil.showWarningToast(this, "请选择您的心率");
                }
                break;

            case R.id.rl_day_time:

                // Only the date columns are shown; the time text is kept as it is.
                initTimePicker(true, false);
                break;

            case R.id.rl_time:

                initTimePicker(false, true);
                break;

            case R.id.rl_heart_num:

                initOptionPicker();
                break;

            case R.id.rl_relation:
                Intent intent = new Intent(this, HealthMemberChoseActivity.class);
                intent.putExtra("noteId", mNoteId);
                startActivity(intent);
                break;
        }
    }

    /**
     * 添加心率记录
     */
    private void handelAddHealthHeartRecord() {
        // Every value is read back from the on-screen texts. trim strips the leading space of
        // tvTime, and one space is added back, so autoTime becomes "yyyy-MM-dd HH:mm:ss" while
        // createTime holds only the date part.
        HashMap<String, String> map = new HashMap<>();
        map.put("createTime", tvDayTime.getText().toString().trim());//创建时间
        map.put("autoTime", tvDayTime.getText().toString().trim() + " " + tvTime.getText().toString().trim());//添加时间
        map.put("valueOne", tvHeartNum.getText().toString());//第一个值
        map.put("valueTwo", "1");//第二个值

        map.put("noteId", mNoteId);
        map.put("type", "5");//类型
        map.put("userId", Config.uId + "");//用户id
        JSONObject js = new JSONObject(map);

        OkGo.<BaseBean<HealthTempRecordAddBean>>post(UrlUtil.handelAddHealthTempRecord())
                .upJson(js)
                .tag(this)
                .execute(new HttpCallBack<BaseBean<HealthTempRecordAddBean>>(this, true) {
                    @Override
                    public void onSuccess(BaseBean<HealthTempRecordAddBean> healthBeanBaseBean, Call call, Response response) {

                        // The screen closes and the events are posted only when result is 1 and
                        // data is non-null. Any other reply leaves the screen open with its inputs
                        // intact.
                        if (healthBeanBaseBean.getResult() == 1) {

                            if (healthBeanBaseBean.getData() == null) {
                                LogUtils.e(">>>>>为空");
                            } else {

                                finish();
                                EventBus.getDefault().post(new RefreshDataFragmentEvent());
                                EventBus.getDefault().post(new HealthHeartRecordEvent());
                                EventBus.getDefault().post(new MineHealthEvent());

                            }
                        }
                    }
                });

    }

    /**
     * 时间选择
     *
     * @param year 是否显示年月日
     * @param hour 是否显示时分秒
     */
    private void initTimePicker(final boolean year, final boolean hour) {

        // The six flags in setType switch the year, month, day, hour, minute and second columns.
        // year=true, hour=false shows only the date wheels.
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                String times = getTime(date);
                // Hidden columns hold the current time, so the field not shown keeps its text.
                String day = year ? times.substring(0, 10) : tvDayTime.getText().toString();
                String time = hour ? times.substring(10, times.length()) : tvTime.getText().toString();
                try {
                    // day + time works because time keeps its leading space. For example,
                    // "yyyy-MM-dd" + " HH:mm:ss" forms the full pattern.
                    long pickTime = DateUtil.dateToStamp(day + time, "yyyy-MM-dd HH:mm:ss");
                    long NowTime = System.currentTimeMillis();
                    // A combined moment later than now is rejected and both texts stay unchanged.
                    // A later hour today is refused even when only the time picker was used.
                    if (pickTime > NowTime) {

                        ToastUtil.showWarningToast(HealthHeartAddRecordActivity.this, "您选择的日期不对");
                        return;
                    }
                } catch (ParseException e) {
                    // When parsing fails, the future check is skipped and the picked values are
                    // still applied below.
                    e.printStackTrace();
                }


                tvDayTime.setText(day);
                tvTime.setText(time);
            }
        }).setType(new boolean[]{year, year, year, hour, hour, hour})
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setContentTextSize(17)//滚轮文字大小
                .setSubCalSize(17)//确定和取消文字大小
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .setTextColorCenter(Color.parseColor("#333333"))//设置选中项文字颜色
                .setSubmitColor(Color.parseColor("#333333"))//确定按钮文字颜色
                .setCancelColor(Color.parseColor("#333333"))//取消按钮文字颜色
                .isCenterLabel(false)
                .build();
        pvTime.show();
    }

    /**
     * Formats with the default locale and time zone into a 19-character string. The callers cut it
     * at index 10.
     */
    public String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }

    private void initOptionPicker() {//条件选择器初始化

        // options1 indexes mHealthHeartLists directly because setPicker below supplies only that
        // one level.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = mHealthHeartLists.get(options1);
                tvHeartNum.setText(tx);
            }
        })
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setContentTextSize(17)//滚轮文字大小
                .setSubCalSize(17)//确定和取消文字大小
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .setTextColorCenter(Color.parseColor("#333333"))//设置选中项文字颜色
                .setSubmitColor(Color.parseColor("#333333"))//确定按钮文字颜色
                .setCancelColor(Color.parseColor("#333333"))//取消按钮文字颜色
                .isCenterLabel(false)
                .setSelectOptions(0, 1)    //设置默认选中项
                .isRestoreItem(true)
                .setTitleText("")
                .isCenterLabel(false)//是否只显示中间的label文字，false则每项item全部都带有label
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {
                        String str = "options1: " + options1 + "\noptions2: " + options2 + "\noptions3: " + options3;
                    }
                })
                .build();


        pvOptions.setPicker(mHealthHeartLists);//一级选择器
        pvOptions.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields through the generated ViewBinder. It must run before any code
        // uses those views.
        ButterKnife.bind(this);
        //注册事件接收
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //注销事件接收
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshMemberChoseEvent choseEvent) {

        // The new noteId takes effect on the next submit, since handelAddHealthHeartRecord reads
        // mNoteId at call time.
        mNoteId = choseEvent.getNoteId();
        tvRelation.setText(choseEvent.getRelationName());

        // Sex "1" is shown as 男 and "2" as 女. Any other value leaves tvUseInfo unchanged while the
        // relation text and noteId are still replaced.
        if (choseEvent.getSex().equals("1")) {

            tvUseInfo.setText(choseEvent.getName() + " 男 " + choseEvent.getAge() + "岁");

        } else if (choseEvent.getSex().equals("2")) {

            tvUseInfo.setText(choseEvent.getName() + " 女 " + choseEvent.getAge() + "岁");
        }

    }
}
