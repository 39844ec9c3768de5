/*
 * Lets the user record a height and a weight for a chosen health profile and send them to the
 * server. initView sets defaults from the launching intent and fills the wheel data. Tapping a row
 * opens a date picker or a two-level number picker, which writes its choice back into that row's
 * text. The commit click validates that text and posts it through saveDate. The profile id mNoteId
 * starts from the intent and is replaced in onMessageEvent, which works because the activity is
 * registered with EventBus from onCreate to onDestroy.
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

/**
 * 添加体重
 */

public class HealthAddWeightRecordActivity extends BaseActivity {

    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.rl_time)
    RelativeLayout rlTime;
    @Bind(R.id.tv_height)
    TextView tvHeight;
    @Bind(R.id.rl_height)
    RelativeLayout rlHeight;
    @Bind(R.id.tv_weight)
    TextView tvWeight;
    @Bind(R.id.rl_weight)
    RelativeLayout rlWeight;
    @Bind(R.id.img_time_go)
    ImageView imgTimeGo;
    @Bind(R.id.img_height_go)
    ImageView imgHeightGo;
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
     * Integer parts for the height wheel, "50" to "199" (150 entries), built in initView.
     */
    private List<String> mHealthHeightLists; //身高集合
    /**
     * Second-level entries, one per height row; index i holds the decimal choices for row i of
     * mHealthHeightLists, so both lists must keep the same size.
     */
    private List<ArrayList<String>> mHealthHeightListPoints; //身高小数集合

    /**
     * Integer parts for the weight wheel, "1" to "199" (199 entries).
     */
    private List<String> mHealthWeightLists; //体重集合
    private List<ArrayList<String>> mHealthWeightListPoints; //体重小数集合

    /**
     * Profile id sent as noteId with each save and passed to the member choice screen; read from
     * the "noteId" extra, may be null, and is replaced by onMessageEvent.
     */
    private String mNoteId;
    /**
     * Launch mode from the "fromType" extra: "1" makes the relation row clickable, "2" hides its
     * arrow; it stays null when the extra is missing or empty.
     */
    private String mFromType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_health_add_weight_record;
    }

    @Override
    public void initView() {
        setDefaultStyle("体型记录");
        tvCommit.setOnClickListener(this);
        rlTime.setOnClickListener(this);
        rlHeight.setOnClickListener(this);
        rlWeight.setOnClickListener(this);
        //设置系统时间
        tvTime.setText(DateUtil.stampToDate(System.currentTimeMillis() + "", "yyyy-MM-dd"));

        mNoteId = getIntent().getStringExtra("noteId");
        if (!TextUtils.isEmpty(getIntent().getStringExtra("fromType"))) {

            mFromType = getIntent().getStringExtra("fromType");
            // Only "1" attaches the click listener, so in any other mode tapping the relation row
            // does nothing. The "info" and "relation" extras are read only when fromType is
            // non-empty; otherwise both rows keep their layout text.
            if (mFromType.equals("1")) {
                rlRelation.setOnClickListener(this);
                imgRelation.setVisibility(View.VISIBLE);
            } else if (mFromType.equals("2")) {
                imgRelation.setVisibility(View.GONE);
            }
            //使用者信息
            if (!TextUtils.isEmpty(getIntent().getStringExtra("info"))) {
                tvUseInfo.setText(getIntent().getStringExtra("info"));
            } else {
                tvUseInfo.setText("请选择角色档案");
            }
            //关系
            if (!TextUtils.isEmpty(getIntent().getStringExtra("relation"))) {
                tvRelation.setText(getIntent().getStringExtra("relation"));
            }

        }


        //一个点的数据源
        ArrayList<String> pointList = new ArrayList<>();
        // Builds ".0" to ".9". This one list instance is added as the second level of every height
        // and weight row, so changing it changes all rows.
        for (int i = 0; i < 10; i++) {
            pointList.add("." + i);
        }

        //身高集合
        mHealthHeightLists = new ArrayList<>();
        mHealthHeightListPoints = new ArrayList<>();
        // i runs from 50 to 199, so picker index n stands for height n + 50; index 0 is "50" and
        // index 149 is "199".
        for (int i = 50; i < 200; i++) {
            mHealthHeightLists.add(i + "");
        }

        //添加小数点
        for (int i = 0; i < mHealthHeightLists.size(); i++) {
            mHealthHeightListPoints.add(pointList);
        }

        //体重集合
        mHealthWeightLists = new ArrayList<>();
        mHealthWeightListPoints = new ArrayList<>();
        // Weight starts at 1, so picker index n stands for weight n + 1; for example, index 69 is
        // "70".
        for (int i = 1; i < 200; i++) {
            mHealthWeightLists.add(i + "");
        }

        //添加小数点
        for (int i = 0; i < mHealthWeightLists.size(); i++) {
            mHealthWeightListPoints.add(pointList);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.tv_commit: {
                //点击提交
                if (TextUtils.isEmpty(tvHeight.getText().toString())) {
                    ToastUtil.showToast(this, "请选择身高");
                    return;
                }

                if (TextUtils.isEmpty(tvWeight.getText().toString())) {
                    ToastUtil.showToast(this, "请选择体重");
                    return;
                }

                //判断时间 不能大于当前
                try {
                    // Parses the row text with the same pattern it was written with and compares
                    // it to the current time in milliseconds; a later date is refused with a
                    // warning and nothing is sent.
                    long ti = DateUtil.dateToStamp(tvTime.getText().toString().trim(), "yyyy-MM-dd");
                    long time = System.currentTimeMillis();

                    if (ti > time) {
                        ToastUtil.showWarningToast(this, "您选择的日期不对");
                        return;
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                //保存数据到后台
                saveDate("0", tvHeight.getText().toString(), tvWeight.getText().toString(), tvTime.getText().toString(), mNoteId);
                break;
            }

            case R.id.rl_time: {
                //点击时间
                initTimePicker();
                break;
            }

            // Started without a request code, so no result comes back here; the chosen member is
            // applied only when onMessageEvent receives the event.
            case R.id.rl_relation: {
                //点击关系
                Intent intent = new Intent(this, HealthMemberChoseActivity.class);
                intent.putExtra("noteId", mNoteId);
                startActivity(intent);
                break;
            }
            // Types 1 and 2 choose both the wheel data initOptionPicker loads and the row its
            // result is written to.
            case R.id.rl_height: {
                //点击身高
                initOptionPicker(1);
                break;
            }

            case R.id.rl_weight: {
                //点击体重
                initOptionPicker(2);
                break;
            }
        }
    }

    /**
     * 保存日志日期到后台
     *
     * @param type       类型
     * @param valueOne   身高
     * @param valueTwo   体重
     * @param createTime 创建时间
     */
    private void saveDate(String type, String valueOne, String valueTwo, String createTime, String noteId) {
        // The single caller passes type "0"; valueOne is the height and valueTwo the weight, as
        // shown strings such as "170.5" and "70.3", and createTime is the yyyy-MM-dd row text.
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", (Config.uId + ""));
        map.put("type", type);
        map.put("valueOne", valueOne);
        map.put("valueTwo", valueTwo);
        map.put("createTime", createTime);
        map.put("noteId", noteId);
        JSONObject js = new JSONObject(map);

        // The request is tagged with this activity. On success, the data page and the health
        // record list are told through EventBus to refresh, and then the screen closes.
        OkGo.post(UrlUtil.addHealthDate()).upJson(js).tag(this).execute(new HttpCallBack<BaseBean<MineHealthBean>>(this, true) {
            @Override
            public void onSuccess(BaseBean<MineHealthBean> baseBean, Call call, Response response) {
                //刷新数据页
                EventBus.getDefault().post(new RefreshDataFragmentEvent());
                //刷新健康记录
                EventBus.getDefault().post(new MineHealthRecordInfoEvent());
                finish();
            }
        });
    }

    /**
     * 日期选择器
     */
    private void initTimePicker() {
        // setType shows only the year, month and day wheels; the chosen date is formatted by
        // getTime into the date row, which the commit check later parses back.
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tvTime.setText(getTime(date));
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字

                .setContentTextSize(17)//滚轮文字大小
                .setSubCalSize(17)//确定和取消文字大小
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示

                .isCyclic(false)//是否循环滚动


                .setTextColorCenter(Color.parseColor("#333333"))//设置选中项的颜色
                .setSubmitColor(Color.parseColor("#333333"))
                .setCancelColor(Color.parseColor("#333333"))
                .isCenterLabel(false)//是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .build();

        pvTime.show();
    }

    /**
     * Uses the same yyyy-MM-dd pattern as the initial row text and the commit check's parse, so
     * the row can be read back; a new formatter is made on each call.
     */
    public String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * @param type 1身高 2体重
     */
    private void initOptionPicker(final int type) {//条件选择器初始化，单选 因为我们级别设置了2级，所以我们显示2级联动效果即可，如果设置了3级，则再传入第三级数据即可
        // options1 picks the integer row and options2 the decimal within it; for example, height
        // options1 120 and options2 5 give "170" + ".5" = "170.5". The wheels open at indices 0
        // and 1, which is "50" ".1" for height or "1" ".1" for weight.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                if (type == 1) {
                    //身高
                    tvHeight.setText(mHealthHeightLists.get(options1) + mHealthHeightListPoints.get(options1).get(options2));
                } else if (type == 2) {
                    //体重
                    tvWeight.setText(mHealthWeightLists.get(options1) + mHealthWeightListPoints.get(options1).get(options2));
                }
            }
        })
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字

                .setContentTextSize(17)//滚轮文字大小
                .setSubCalSize(17)//确定和取消文字大小
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示


                .setTextColorCenter(Color.parseColor("#333333"))//设置选中项的颜色
                .setSubmitColor(Color.parseColor("#333333"))
                .setCancelColor(Color.parseColor("#333333"))
                .isCenterLabel(false)//是否只显示中间选中项的label文字，false则每项item全部都带有label。


                .setSelectOptions(0, 1)  //设置默认选中项
                .isRestoreItem(true)
                .setTitleText("")

                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {
                        String tx = "options1: " + options1 + "\noptions2: " + options2 + "\noptions3: " + options3;
                        //返回的分别是三个级别的选中位置
                    }
                })

                .build();
        // Wheel data is attached after build and before show: type 1 loads the height lists and
        // type 2 the weight lists.
        if (type == 1) {
            pvOptions.setPicker(mHealthHeightLists, mHealthHeightListPoints);//二级选择器
        } else if (type == 2) {
            pvOptions.setPicker(mHealthWeightLists, mHealthWeightListPoints);//二级选择器
        }
        pvOptions.show();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields through the generated view binder, which also makes the layout
        // views required.
        ButterKnife.bind(this);
        // 注册
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        // Unregistering here pairs with the register call in onCreate, so events stop reaching the
        // activity once it is destroyed.
        super.onDestroy();
        // 反注册
        EventBus.getDefault().unregister(this);
    }

    /**
     * 选择角色后更新使用者信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshMemberChoseEvent choseEvent) {

        //选中角色档案ID
        mNoteId = choseEvent.getNoteId();
        //选中关系
        tvRelation.setText(choseEvent.getRelationName());
        //使用者信息
        if (choseEvent.getSex().equals("1")) {
            // Sex "1" or "2" picks the label, as in "name 男 30岁". With any other value the user
            // info text stays as it was, though mNoteId and the relation text are still updated.
            tvUseInfo.setText(choseEvent.getName() + " 男 " + choseEvent.getAge() + "岁");
        } else if (choseEvent.getSex().equals("2")) {
            tvUseInfo.setText(choseEvent.getName() + " 女 " + choseEvent.getAge() + "岁");
        }

    }
}
