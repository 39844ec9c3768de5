/*
 * Records one blood fat reading with a date and sends it to the server for a chosen member's
 * health file. initView sets the date to today, builds the two picker columns and reads the intent
 * extras that decide whether the member can be changed. Clicks then open the date picker, the
 * value picker or the member chooser, and the commit button validates the input and calls
 * saveDate. A RefreshMemberChoseEvent received over EventBus replaces mNoteId and the member
 * labels, so the file id sent on commit is the last one chosen.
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
import com.brivolix.lhjs.model.entity.MineHealthBean;
import com.brivolix.lhjs.model.event.MineHealthRecordInfoEvent;
import com.brivolix.lhjs.model.event.RefreshDataFragmentEvent;
import com.brivolix.lhjs.model.event.RefreshMemberChoseEvent;
import com.brivolix.lhjs.util.Config;
import com.brivolix.lhjs.util.DateUtil;
import com.brivolix.lhjs.util.log.ToastUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class HealthAddFatRecordActivity extends BaseActivity {
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.rl_time)
    RelativeLayout rlTime;
    @Bind(R.id.tv_fat)
    TextView tvFat;
    @Bind(R.id.rl_blood_fat)
    RelativeLayout rlBloodFat;
    @Bind(R.id.tv_commit)
    TextView tvCommit;
    @Bind(R.id.img_relation)
    ImageView imgRelation;
    @Bind(R.id.tv_relation)
    TextView tvRelation;
    @Bind(R.id.tv_use_info)
    TextView tvUseInfo;
    @Bind(R.id.rl_relation)
    RelativeLayout rlRelation;

    private String mFromType;//1 可选择成员  //2 不可选择成员
    private String mNoteId; // 此条数据关系的档案的id

    /**
     * Integer part of the value picker: the strings "0" to "20", 21 entries in all.
     */
    private List<String> mHealthFatLists;
    /**
     * Decimal part for each integer entry; every entry is the same list of ".00" to ".99", because
     * the two-level setPicker needs one second-level list per first-level item.
     */
    private List<ArrayList<String>> mHealthFatListPoints;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_health_add_fat_record;
    }

    @Override
    public void initView() {
        setDefaultStyle("血脂记录");

        tvCommit.setOnClickListener(this);
        rlTime.setOnClickListener(this);
        rlBloodFat.setOnClickListener(this);

        // Today's date is the default; the commit check later rejects any date after the current
        // time.
        tvTime.setText(DateUtil.stampToDate(System.currentTimeMillis()+"", "yyyy-MM-dd"));

        mHealthFatLists = new ArrayList<>();
        for (int i = 0; i <= 20; i++) {
            mHealthFatLists.add(i+"");
        }

        ArrayList<String> listPoint = new ArrayList<>();
        // The decimal part runs from ".00" to ".99" with zero padding, so index 5 gives ".05" and
        // index 50 gives ".50".
        for (int i = 0; i < 100; i++) {
            listPoint.add("."+(i < 10 ? "0" : "")+i);

        }
        mHealthFatListPoints = new ArrayList<>();
        // Adds one reference per integer entry, 21 in all, so every options1 value from 0 to 20
        // finds its decimal list.
        for (int i = 0; i < mHealthFatLists.size(); i++) {
            mHealthFatListPoints.add(listPoint);
        }


        // mNoteId comes from the intent and is null when the extra is absent; it is replaced
        // whenever a member is chosen.
        mNoteId = getIntent().getStringExtra("noteId");
        // With no fromType extra none of the relation setup below runs, so the arrow and member
        // labels keep their layout defaults and the row gets no click handler.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("fromType"))) {
            mFromType = getIntent().getStringExtra("fromType");
            // Type "1" makes the relation row open the member chooser and shows its arrow; type
            // "2" only hides the arrow, and any other value changes neither.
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
        switch (v.getId()) {
            case R.id.tv_commit:
                // An empty value means nothing was picked, since within this class tvFat is only
                // written when the value picker is confirmed.
                if (TextUtils.isEmpty(tvFat.getText().toString())) {
                    ToastUtil.showToast(HealthAddFatRecordActivity.this, "请填写血脂值");
                } else {
                    //判断日期是否大于当前日期
                    try {
                        // The chosen date is turned into a millisecond stamp and compared with the
                        // current time; a date ahead of now shows a warning and stops the commit.
                        // If parsing fails the stack trace is printed and the save still goes
                        // ahead.
                        long l = DateUtil.dateToStamp(tvTime.getText().toString().trim(), "yyyy-MM-dd");
                        long str = System.currentTimeMillis();
                        if (l > str) {
                            ToastUtil.showWarningToast(HealthAddFatRecordActivity.this, "您选择的日期不对");
                            return;
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    // Type "3" is sent with the same picked value in both valueOne and valueTwo,
                    // together with the date text and the current mNoteId.
                    saveDate("3",tvFat.getText().toString(), tvFat.getText().toString(), tvTime.getText().toString(), mNoteId);
                    finish();
                }
                break;
            case R.id.rl_time:

                initTimePicker();
                break;

            case R.id.rl_relation:
                //关联成员

                Intent healthMemberChose = new Intent(HealthAddFatRecordActivity.this, HealthMemberChoseActivity.class);
                healthMemberChose.putExtra("noteId",mNoteId);
                startActivity(healthMemberChose);
                break;

            case R.id.rl_blood_fat:
                initOptionPicker();
                break;

        }
    }

    /**
     * Builds a JSON body of strings from the arguments and the user id and posts it; on success it
     * posts RefreshDataFragmentEvent and MineHealthRecordInfoEvent so subscribed screens can
     * reload, then finishes.
     */
    private void saveDate(String type,String valueOne, String valueTwo, String createTime, String noteId) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("userId", Config.uId + "");
        map.put("type", type);
        map.put("valueOne", valueOne);
        map.put("valueTwo", valueTwo);
        map.put("createTime", createTime);
        map.put("noteId", noteId);

        JSONObject js = new JSONObject(map);
        OkGo.<BaseBean<MineHealthBean>>post(UrlUtil.addHealthDate())
                .upJson(js).tag(this).execute(
                new HttpCallBack<BaseBean<MineHealthBean>>(
                        HealthAddFatRecordActivity.this, true) {
                    @Override
                    public void onSuccess(
                            BaseBean<MineHealthBean> baseBean,
                            Call call, Response response) {
                        EventBus.getDefault().post(new RefreshDataFragmentEvent());
                        EventBus.getDefault().post(new MineHealthRecordInfoEvent());


                        finish();
                    }
                }
        );
    }

    private void initTimePicker() {
        // A new picker is built and shown on every tap of the date row, and confirming writes the
        // chosen date into tvTime through getTime.
        TimePickerView pvTime = new TimePickerBuilder(HealthAddFatRecordActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tvTime.setText(getTime(date));
            }
        })

                .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setContentTextSize(17)//滚轮文字大小
                .setSubCalSize(17)//确定取消按钮大小
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .setTextColorCenter(Color.parseColor("#333333"))//设置选中项的颜色
                .setSubmitColor(Color.parseColor("#333333"))//确定按钮文字颜色
                .setCancelColor(Color.parseColor("#333333"))//取消按钮文字颜色

                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .build();
        pvTime.show();
    }

    /**
     * Formats the picked date as yyyy-MM-dd, the same pattern the commit check parses.
     */
    public String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    private void initOptionPicker() {//条件选择器初始化，血脂值选择

        // Confirming joins the two selected entries into the value text: options1 = 3 and options2
        // = 5 give "3" + ".05" = "3.05", so the possible values run from 0.00 to 20.99.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(HealthAddFatRecordActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                tvFat.setText(mHealthFatLists.get(options1) + mHealthFatListPoints.get(options1).get(options2));
            }
        })
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setContentTextSize(17)//滚轮文字大小
                .setSubCalSize(17)//确定取消按钮大小
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .setTextColorCenter(Color.parseColor("#333333"))//设置选中项的颜色
                .setSubmitColor(Color.parseColor("#333333"))//确定按钮文字颜色
                .setCancelColor(Color.parseColor("#333333"))//取消按钮文字颜色

                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setSelectOptions(0, 1)  //设置默认选中项

                .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
                .setTitleText("")
                .isCenterLabel(false)

                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {
                        String str = "options1: " + options1 + "\noptions2: " + options2 + "\noptions3: " + options3;
                    }
                })
                .build();

        // Both lists must already be filled by initView, because the picker reads them directly
        // when it is shown.
        pvOptions.setPicker(mHealthFatLists, mHealthFatListPoints);//二级选择器
        pvOptions.show();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // This registration is matched by the unregister in onDestroy, so member-chosen events are
        // only received while the activity exists.
        EventBus.getDefault().register(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread, so the labels can be updated directly. Sex "1" shows the name, " 男
     * ", the age and "岁", and sex "2" uses " 女 " instead; for example a name, " 男 ", 30 and "岁".
     * Any other value leaves tvUseInfo as it was, while mNoteId and tvRelation are updated in
     * every case.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshMemberChoseEvent refreshMemberChoseEvent) {
        mNoteId = refreshMemberChoseEvent.getNoteId();
        tvRelation.setText(refreshMemberChoseEvent.getRelationName());

        if (refreshMemberChoseEvent.getSex().equals("1")) {

            tvUseInfo.setText(refreshMemberChoseEvent.getName() + " 男 " + refreshMemberChoseEvent.getAge() + "岁");

        } else if (refreshMemberChoseEvent.getSex().equals("2")) {
            tvUseInfo.setText(refreshMemberChoseEvent.getName() + " 女 " + refreshMemberChoseEvent.getAge() + "岁");
        }
    }
}
