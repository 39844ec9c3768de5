/*
 * Screen for adding one blood-pressure record: the user picks a date and two pressure values from
 * wheel pickers, can choose a member profile, and commits. initView fills the two value lists and
 * reads the intent extras, and onViewClick routes taps to the pickers, to member selection, or to
 * validation and saveDate. saveDate posts the record as JSON; on success it broadcasts refresh
 * events and closes the screen. mNoteId is shared by the intent extra, the RefreshMemberChoseEvent
 * handler and saveDate, so the member chosen last is the one saved.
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

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class HealthAddPressureRecordActivity extends BaseActivity {
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.rl_time)
    RelativeLayout rlTime;
    @Bind(R.id.tv_pressure_open)
    TextView tvPressureOpen;
    @Bind(R.id.tv_pressure_close)
    TextView tvPressureClose;
    @Bind(R.id.rl_pressure_open)
    RelativeLayout rlPressureOpen;
    @Bind(R.id.rl_pressure_close)
    RelativeLayout rlPressureClose;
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

    /**
     * Holds the strings "30" to "200", 171 entries, so picker index i maps to the value 30 + i.
     */
    private List<String> mPressureOpenList;
    /**
     * Holds the strings "40" to "300", 261 entries, so picker index i maps to the value 40 + i.
     */
    private List<String> mPressureCloseList;
    /**
     * Starts from the "noteId" extra and is replaced whenever a RefreshMemberChoseEvent arrives;
     * it is sent with the record and also passed on to the member chooser.
     */
    private String mNoteId;
    private String mFromType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_health_add_pressure_record;
    }

    @Override
    public void initView() {
        setDefaultStyle("血压记录");
        tvCommit.setOnClickListener(this);
        rlTime.setOnClickListener(this);
        // Pre-fills today's date in the same yyyy-MM-dd pattern that the commit check parses, so
        // committing without opening the date picker still passes validation.
        tvTime.setText(DateUtil.stampToDate(System.currentTimeMillis() + "", "yyyy-MM-dd"));
        rlPressureClose.setOnClickListener(this);
        rlPressureOpen.setOnClickListener(this);

        mPressureOpenList = new ArrayList<>();
        for (int i = 30; i <= 200; i++) {
            mPressureOpenList.add(i + "");
        }

        mPressureCloseList = new ArrayList<>();
        for (int i = 40; i <= 300; i++) {
            mPressureCloseList.add(i + "");
        }

        // Read whether or not fromType is present; it may be null if the caller gave no noteId.
        mNoteId = getIntent().getStringExtra("noteId");

        // Without a fromType extra, the profile row gets no click listener and keeps its layout
        // defaults. "1" makes it tappable with its icon shown, "2" hides the icon and leaves the
        // row untappable, and any other value changes neither.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("fromType"))) {
            mFromType = getIntent().getStringExtra("fromType");

            if (mFromType.equals("1")) {
                rlRelation.setOnClickListener(this);
                imgRelation.setVisibility(View.VISIBLE);
            } else if (mFromType.equals("2")) {
                imgRelation.setVisibility(View.GONE);
            }

            // Shows the passed profile text, or a prompt asking the user to pick a profile when
            // none was given.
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
                // Both values must be picked before saving; each empty check shows a toast and
                // returns without sending anything.
                if (TextUtils.isEmpty(tvPressureOpen.getText().toString())) {
                    ToastUtil.showToast(this, "请填写舒张压");
                    return;
                }
                if (TextUtils.isEmpty(tvPressureClose.getText().toString())) {
                    ToastUtil.showToast(this, "请填写收缩压");
                    return;
                }
                // 校验一下测量时间
                try {
                    // The chosen day is turned back into a timestamp and compared with the current
                    // time, so a future day shows a warning and stops the save.
                    long time = DateUtil.dateToStamp(tvTime.getText().toString().trim(), "yyyy-MM-dd");
                    long systemTime = System.currentTimeMillis();
                    if (time > systemTime) {
                        // 选择的日期晚于当前系统时间
                        ToastUtil.showWarningToast(this, "您选择的日期不对");
                        return;
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                // Type "1" is the fixed record type sent from this screen; the date is sent as the
                // displayed yyyy-MM-dd text.
                saveDate("1", tvPressureOpen.getText().toString(), tvPressureClose.getText().toString(), tvTime.getText().toString(), mNoteId);
                break;
            case R.id.rl_time:
                initTimePicker();
                break;
            case R.id.rl_relation:
                // Opens member selection with the current noteId; the choice comes back through
                // RefreshMemberChoseEvent, handled in onMessageEvent.
                Intent intent = new Intent(HealthAddPressureRecordActivity.this, HealthMemberChoseActivity.class);
                intent.putExtra("noteId", mNoteId);
                startActivity(intent);
                break;
            case R.id.rl_pressure_open:
                initOptionPicker(1);
                break;
            case R.id.rl_pressure_close:
                initOptionPicker(2);
                break;
        }
    }

    /**
     * Builds a flat JSON body from the arguments and posts it. Only success is handled here, so on
     * failure the screen stays open with its values intact.
     */
    private void saveDate(String type, String valueOne, String valueTwo, String createTime, String noteId) {
        HashMap<String, String> map = new HashMap<>();
        // userId comes from the shared Config.uId rather than from an argument.
        map.put("userId", Config.uId + "");
        map.put("type", type);
        map.put("valueOne", valueOne);// 舒张压
        map.put("valueTwo", valueTwo);// 收缩压
        map.put("createTime", createTime);// 创建时间
        map.put("noteId", noteId);
        JSONObject js = new JSONObject(map);

        // The request is tagged with this activity so that OkGo can find or cancel it by that tag.
        OkGo.<BaseBean<MineHealthBean>>post(UrlUtil.addHealthDate())
                .upJson(js)
                .tag(this)// 当前的请求设置TAG
                .execute(new HttpCallBack<BaseBean<MineHealthBean>>(HealthAddPressureRecordActivity.this, true) {
                    @Override
                    public void onSuccess(BaseBean<MineHealthBean> baseBean, Call call, Response response) {
                        // Tells other screens to reload health data before this one finishes.
                        EventBus.getDefault().post(new RefreshDataFragmentEvent());
                        EventBus.getDefault().post(new MineHealthRecordInfoEvent());
                        HealthAddPressureRecordActivity.this.finish();
                    }
                });
    }

    // 时间对话框
    private void initTimePicker() {
        // Builds a new date-only picker on each tap; choosing a date rewrites tvTime through
        // getTime.
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                tvTime.setText(getTime(date));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setContentTextSize(17)//滚轮文字大小
                .setSubCalSize(17)//确定和取消文字大小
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
     * Formats with the same yyyy-MM-dd pattern used when the commit check parses the date back; a
     * new formatter is made on each call.
     */
    public String getTime(Date date) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        return formatter.format(date);
    }

    // 舒张压，收缩压对话框
    private void initOptionPicker(int type) {// 条件选择器初始化，自定义选项

        // The type argument selects both the list shown and the field updated. 1 uses the 30–200
        // list and writes tvPressureOpen, 2 uses the 40–300 list and writes tvPressureClose; for
        // example, index 5 gives "35" for type 1 and "45" for type 2.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (type == 1) {
                    // Only the first-level index is used, because the picker is given a single
                    // list.
                    tvPressureOpen.setText(mPressureOpenList.get(options1));
                } else if (type == 2) {
                    tvPressureClose.setText(mPressureCloseList.get(options1));
                }

            }
        })

                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setContentTextSize(17)//滚轮文字大小
                .setSubCalSize(17)//确定和取消文字大小
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .setTextColorCenter(Color.parseColor("#333333"))//设置选中项的颜色
                .setSubmitColor(Color.parseColor("#333333"))//确定按钮文字颜色
                .setCancelColor(Color.parseColor("#333333"))//取消按钮文字颜色
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setSelectOptions(0, 1)  //设置默认选中项
                .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
                .setTitleText("")//标题
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {
                        String str = "options1: " + options1 + "\n" + "options2: " + options2 + "\n" + "options3: " + options3;
                    }
                })
                .build();

        // The data is set after build(), so the list matches the type that the select listener
        // checks; any other type leaves the picker without data.
        if (type == 1) {
            pvOptions.setPicker(mPressureOpenList);
        } else if (type == 2) {
            pvOptions.setPicker(mPressureCloseList);
        }
        pvOptions.show();
    }

    // ----------------------------------- EventBus 相关

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind fills the @Bind fields through the generated ViewBinder.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Registering lets onMessageEvent receive the member chosen on the selection screen.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the bus from delivering events to, and keeping a reference to, a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread, so the view updates are safe. It replaces mNoteId so that the next
     * commit saves against the newly chosen member.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshMemberChoseEvent choseEvent) {
        mNoteId = choseEvent.getNoteId();
        tvRelation.setText(choseEvent.getRelationName());
        // Sex "1" and "2" pick the two gender labels in the profile text; any other value leaves
        // tvUseInfo unchanged while the relation and noteId are still updated.
        if (choseEvent.getSex().equals("1")) {
            tvUseInfo.setText(choseEvent.getName() + " 男 " + choseEvent.getAge() + "岁");
        } else if (choseEvent.getSex().equals("2")) {
            tvUseInfo.setText(choseEvent.getName() + " 女 " + choseEvent.getAge() + "岁");
        }
    }
}
