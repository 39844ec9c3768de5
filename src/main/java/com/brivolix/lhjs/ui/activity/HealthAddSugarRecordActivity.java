/*
 * Lets the user enter or edit one blood sugar reading (date, measuring period and value) and sends
 * it to the server. initView fills the picker data and the form, either from the extras of an
 * existing record, marked by sugarItemId, or from the current date and hour. Taps on the rows open
 * date or option pickers that write straight into the text views. The commit tap reads those text
 * views back, checks them and calls saveDate. mNoteId is shared state: it is set from the intent,
 * replaced by RefreshMemberChoseEvent when a member is chosen, and sent with every save.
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
import com.brivolix.lhjs.model.entity.HealthSugarAddBean;
import com.brivolix.lhjs.model.event.MineHealthEvent;
import com.brivolix.lhjs.model.event.RecoveryRefreshEvent;
import com.brivolix.lhjs.model.event.RefreshDataFragmentEvent;
import com.brivolix.lhjs.model.event.RefreshMemberChoseEvent;
import com.brivolix.lhjs.model.event.RefreshSugarHistoryEvent;
import com.brivolix.lhjs.model.event.RefreshSugarValueEvent;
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

/**
 * 血糖记录 添加
 */

public class HealthAddSugarRecordActivity extends BaseActivity {


    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.rl_time)
    RelativeLayout rlTime;
    @Bind(R.id.tv_check)
    TextView tvCheck;
    @Bind(R.id.rl_check)
    RelativeLayout rlCheck;
    @Bind(R.id.tv_sugar)
    TextView tvSugar;
    @Bind(R.id.rl_blood_sugar)
    RelativeLayout rlBloodSugar;
    @Bind(R.id.tv_commit)
    TextView tvCommit;
    @Bind(R.id.tv_use_info)
    TextView tvUseInfo;
    @Bind(R.id.tv_relation)
    TextView tvRelation;
    @Bind(R.id.rl_relation)
    RelativeLayout rlRelation;
    @Bind(R.id.img_relation)
    ImageView imgRelation;
    /**
     * Sent as noteId on save and passed to the member chooser; it starts from the intent and is
     * overwritten by onMessageEvent.
     */
    private String mNoteId;
    /**
     * Only "1" and "2" change the screen: "1" shows the relation arrow and "2" hides it.
     */
    private String mFromType;
    private List<String> mCheckList;
    /**
     * Whole-number column of the sugar picker, "0" to "25"; the picker's first-column index maps
     * straight into this list.
     */
    private List<String> mHealthSugarLists;
    /**
     * Second picker column for each whole number. Every entry is the same shared list of ".0" to
     * ".9", so changing that list changes it for all 26.
     */
    private List<ArrayList<String>> mHealthSugarListPoints;
    /**
     * Period code sent as valueOne. It starts at "0" and is replaced only when the period text
     * matches one of the eight labels, so an unmatched label sends the last code that was set.
     */
    private String sugarValue = "0";


    @Override
    public int getLayoutId() {
        return R.layout.activity_health_add_sugar_record;
    }

    @Override
    public void initView() {
        setDefaultStyle("血糖记录");

        tvCommit.setOnClickListener(this);
        rlTime.setOnClickListener(this);
        rlCheck.setOnClickListener(this);
        rlBloodSugar.setOnClickListener(this);
        rlRelation.setOnClickListener(this);

        // Order matters: a label's index here plus one is the code onViewClick sends, e.g. "早餐后"
        // at index 2 becomes "3".
        mCheckList = new ArrayList<String>();
        mCheckList.add("凌晨");
        mCheckList.add("空腹");
        mCheckList.add("早餐后");
        mCheckList.add("午餐前");
        mCheckList.add("午餐后");
        mCheckList.add("晚餐前");
        mCheckList.add("晚餐后");
        mCheckList.add("睡前");


        mHealthSugarLists = new ArrayList<>();
        // The inclusive bound gives 26 entries, "0" through "25".
        for (int i = 0; i <= 25; i++) {
            mHealthSugarLists.add("" + i);
        }
        mHealthSugarListPoints = new ArrayList<>();

        ArrayList<String> healthSugarListPoint = new ArrayList<>();
        for (int j = 0; j < 10; j++) {
            healthSugarListPoint.add("." + j);
        }
        // One point list per whole number, because the two-level picker finds the second column by
        // the first column's index.
        for (int i = 0; i < mHealthSugarLists.size(); i++) {
            mHealthSugarListPoints.add(healthSugarListPoint);
        }

        // A sugarItemId extra marks edit mode. The form then shows the stored time, period and
        // value, and saveDate later sends that id.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("sugarItemId"))) {
            tvTime.setText(getIntent().getStringExtra("sugarTime"));
            tvCheck.setText(getIntent().getStringExtra("sugarPoint"));
            tvSugar.setText(getIntent().getStringExtra("sugarValue"));
        } else {
            tvTime.setText(DateUtil.stampToDate(System.currentTimeMillis() + "", "yyyy-MM-dd"));
            // Picks the default period from the current hour. The ranges cover 0 to 23 without
            // gaps, e.g. hour 13 falls in 12–14 and gives "午餐后".
            int nowTime = Integer.parseInt(DateUtil.stampToDate(System.currentTimeMillis() + "", "HH"));
            if (nowTime >= 0 && nowTime < 5) {
                tvCheck.setText("凌晨");
            } else if (nowTime >= 5 && nowTime < 7) {
                tvCheck.setText("空腹");
            } else if (nowTime >= 7 && nowTime < 9) {
                tvCheck.setText("早餐后");
            } else if (nowTime >= 9 && nowTime < 12) {
                tvCheck.setText("午餐前");
            } else if (nowTime >= 12 && nowTime < 15) {
                tvCheck.setText("午餐后");
            } else if (nowTime >= 15 && nowTime < 17) {
                tvCheck.setText("晚餐前");
            } else if (nowTime >= 17 && nowTime < 20) {
                tvCheck.setText("晚餐后");
            } else if (nowTime >= 20 && nowTime < 24) {
                tvCheck.setText("睡前");
            }
        }
        mNoteId = getIntent().getStringExtra("noteId");
        // Without a fromType extra, the member labels keep their layout text and mFromType stays
        // null.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("fromType"))) {
            mFromType = getIntent().getStringExtra("fromType");
            if (mFromType.equals("1")) {
                rlRelation.setOnClickListener(HealthAddSugarRecordActivity.this);
                imgRelation.setVisibility(View.VISIBLE);
            } else if (mFromType.equals("2")) {
                imgRelation.setVisibility(View.GONE);
            }
            // Falls back to a prompt when no member info is passed.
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
                // An empty value stops the save with a toast.
                if (TextUtils.isEmpty(tvSugar.getText().toString())) {
                    ToastUtil.showToast(HealthAddSugarRecordActivity.this, "请填写血糖值");
                } else {
                    try {
                        // Compares the parsed date with the current time. A later date breaks out
                        // of the switch before saveDate runs. A ParseException is only logged, and
                        // the save goes on.
                        long time = DateUtil.dateToStamp(tvTime.getText().toString().trim(), "yyyy-MM-dd");
                        long systemTime = System.currentTimeMillis();
                        if (time > systemTime) {
                            ToastUtil.showWarningToast(HealthAddSugarRecordActivity.this, "您选择的日期不对");
                            break;
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // Turns the period label back into its code, "1" for "凌晨" through "8" for
                    // "睡前", following the order of mCheckList.
                    if (tvCheck.getText().toString().equals("凌晨")) {
                        sugarValue = "1";
                    } else if (tvCheck.getText().toString().equals("空腹")) {
                        sugarValue = "2";
                    } else if (tvCheck.getText().toString().equals("早餐后")) {
                        sugarValue = "3";
                    } else if (tvCheck.getText().toString().equals("午餐前")) {
                        sugarValue = "4";
                    } else if (tvCheck.getText().toString().equals("午餐后")) {
                        sugarValue = "5";
                    } else if (tvCheck.getText().toString().equals("晚餐前")) {
                        sugarValue = "6";
                    } else if (tvCheck.getText().toString().equals("晚餐后")) {
                        sugarValue = "7";
                    } else if (tvCheck.getText().toString().equals("睡前")) {
                        sugarValue = "8";
                    }
                    // The value goes exactly as picked, e.g. "5.3", and the date as the yyyy-MM-dd
                    // text shown.
                    saveDate("2", sugarValue, tvSugar.getText().toString(), tvTime.getText().toString(), mNoteId);
                }
                break;
            case R.id.rl_time:
                initTimePicker();
                break;
            case R.id.rl_relation:
                // No result is requested here; this screen learns the choice only through
                // onMessageEvent.
                Intent intent = new Intent(HealthAddSugarRecordActivity.this, HealthMemberChoseActivity.class);
                intent.putExtra("noteId", mNoteId);
                startActivity(intent);
                break;
            case R.id.rl_check:
                // Type 1 picks the period and type 2 the sugar value; see initOptionPicker.
                initOptionPicker(1);
                break;
            case R.id.rl_blood_sugar:
                initOptionPicker(2);
                break;
        }
    }


    /**
     * Builds the request body from its arguments, all as strings, posts it as JSON and reacts only
     * to success. userId comes from Config.uId, and an id key is added only in edit mode.
     */
    private void saveDate(String type, String valueOne, final String valueTwo, String createTime, String noteId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", Config.uId + "");
        map.put("type", type);
        map.put("valueOne", valueOne);
        map.put("valueTwo", valueTwo);
        map.put("createTime", createTime);
        map.put("noteId", noteId);

        if (!TextUtils.isEmpty(getIntent().getStringExtra("sugarItemId"))) {
            map.put("id", getIntent().getStringExtra("sugarItemId"));
        }

        // The map becomes a flat JSON object, e.g.
        // {"type":"2","valueOne":"3","valueTwo":"5.3",...}.
        JSONObject js = new JSONObject(map);
        OkGo.post(UrlUtil.addHealthDate())
                .upJson(js)
                .tag(this)
                .execute(new HttpCallBack<BaseBean<HealthSugarAddBean>>(HealthAddSugarRecordActivity.this, true) {
                    @Override
                    public void onSuccess(BaseBean<HealthSugarAddBean> baseBean, Call call, Response response) {
                        // Five refresh events tell other screens that the data changed; they are
                        // posted before this activity finishes.
                        EventBus.getDefault().post(new RecoveryRefreshEvent());
                        EventBus.getDefault().post(new RefreshSugarHistoryEvent());
                        EventBus.getDefault().post(new MineHealthEvent());
                        EventBus.getDefault().post(new RefreshSugarValueEvent());
                        EventBus.getDefault().post(new RefreshDataFragmentEvent());

                        // Edit mode just closes. A new record instead opens its details with the
                        // noteId and id the server returned, then closes this form.
                        if (!TextUtils.isEmpty(getIntent().getStringExtra("sugarItemId"))) {
                            finish();
                        } else {
                            Intent intent = new Intent(HealthAddSugarRecordActivity.this, HealthSugarDetailsActivity.class);
                            intent.putExtra("noteId", "" + baseBean.getData().getNoteId());
                            intent.putExtra("sugarItemId", "" + baseBean.getData().getId());
                            startActivity(intent);
                            finish();
                        }
                    }
                });
    }

    /**
     * 选择日期
     */
    private void initTimePicker() {
        // Shows only the year, month and day columns; on confirm, the selection replaces tvTime's
        // text.
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // getTime gives yyyy-MM-dd, the same pattern the commit check parses.
                tvTime.setText(getTime(date));
            }
        }).setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setCancelText("取消")
                .setSubmitText("确定")
                .setContentTextSize(17)
                .setSubCalSize(17)
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setTextColorCenter(Color.parseColor("#333333"))
                .setSubmitColor(Color.parseColor("#333333"))
                .setCancelColor(Color.parseColor("#333333"))
                .isCenterLabel(false)
                .build();
        pvTime.show();
    }

    public String getTime(Date date) {//可根据需要自行截取数据显示
        // Uses the default locale and time zone, with a new formatter on each call.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * 选择测量时段/血糖值
     */
    private void initOptionPicker(final int type) {//条件选择器初始化
        // Builds a fresh picker on each tap. type decides which list feeds it and which text view
        // gets the confirmed selection.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (type == 1) {
                    // options2 is ignored here because the period picker has one column.
                    tvCheck.setText(mCheckList.get(options1));
                } else if (type == 2) {
                    // Joins the two columns, e.g. options1 5 and options2 3 give "5" + ".3" =
                    // "5.3".
                    tvSugar.setText(mHealthSugarLists.get(options1) + mHealthSugarListPoints.get(options1).get(options2));
                }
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
                        String str = "options1: " + options1 + "\n" +
                                "options2: " + options2 + "\n" +
                                "options3: " + options3;
                    }
                })
                .build();
        // Data is attached after build and before show. setSelectOptions(0, 1) preselects the
        // first entry, which for the sugar picker is "0" and ".1".
        if (type == 1) {
            pvOptions.setPicker(mCheckList);
        } else if (type == 2) {
            pvOptions.setPicker(mHealthSugarLists, mHealthSugarListPoints);
        }
        pvOptions.show();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields from the activity's content view, after super.onCreate.
        ButterKnife.bind(this);
        // Registration lets onMessageEvent receive member choices while this activity lives.
        EventBus.getDefault().register(this); // 绑定EventBus
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Must match the register in onCreate, or EventBus keeps a reference to this finished
        // activity.
        EventBus.getDefault().unregister(this); // 取消绑定
    }


    /**
     * Delivered on the main thread, so the views can be set directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshMemberChoseEvent choseEvent) {
        // The new noteId is what the next save sends.
        mNoteId = choseEvent.getNoteId();
        tvRelation.setText(choseEvent.getRelationName());
        // Sex "1" and "2" produce the name, 男 or 女, and the age, e.g. "name 男 30岁"; any other
        // value leaves tvUseInfo as it was.
        if (choseEvent.getSex().equals("1")) {
            tvUseInfo.setText(choseEvent.getName() + " 男 " + choseEvent.getAge() + "岁");
        } else if (choseEvent.getSex().equals("2")) {
            tvUseInfo.setText(choseEvent.getName() + " 女 " + choseEvent.getAge() + "岁");
        }
    }
}
