/*
 * A screen for entering one body temperature reading for a profile identified by noteId, and
 * posting it to the server. initView fills the date and time fields with the current moment,
 * builds the picker data for 32 to 43 degrees with tenths, and applies the intent extras. Clicks
 * open a date picker, a time picker or a two-level temperature picker, and each writes its choice
 * back into a TextView. Commit reads those TextViews into a JSON body. When the server returns
 * data, three EventBus events are posted and the screen closes. A RefreshMemberChoseEvent from the
 * member chooser can replace noteId and the shown profile while the screen is open.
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
import com.brivolix.lhjs.model.event.HealthTempRecordEvent;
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

public class HealthTempAddRecordActivity extends BaseActivity {

    @Bind(R.id.tv_day_time)
    TextView tvDayTime;
    @Bind(R.id.rl_day_time)
    RelativeLayout rlDayTime;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.rl_time)
    RelativeLayout rlTime;
    @Bind(R.id.rl_temp_num)
    RelativeLayout rlTempNum;
    @Bind(R.id.tv_commit)
    TextView tvCommit;
    @Bind(R.id.tv_temp_num)
    TextView tvTempNum;
    @Bind(R.id.img_relation)
    ImageView imgRelation;
    @Bind(R.id.tv_relation)
    TextView tvRelation;
    @Bind(R.id.tv_use_info)
    TextView tvUseInfo;
    @Bind(R.id.rl_relation)
    RelativeLayout rlRelation;

    /**
     * First picker level: the whole degrees as strings, "32" to "43", which is 12 entries.
     */
    private List<String> mHealthTempLists;

    /**
     * Comes from the "noteId" extra and is null if that extra is absent. It is replaced by
     * onMessageEvent and sent with the record.
     */
    private String mNoteId;     //记录当前选择的档案 Id

    /**
     * Second picker level: one list per entry of mHealthTempLists, at the same index.
     */
    private List<ArrayList<String>> mHealthTempListPoints;      //小数点后面的 .0 .1  .2   .3 等

    /**
     * Set only when the "fromType" extra is non-empty. "1" makes the profile row clickable, and
     * "2" hides its arrow.
     */
    private String mFromType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_health_temp_record_add;
    }

    @Override
    public void initView() {
        setDefaultStyle("体温记录");
        tvCommit.setOnClickListener(this);
        rlDayTime.setOnClickListener(this);
        rlTime.setOnClickListener(this);
        rlTempNum.setOnClickListener(this);

        // The pattern gives a 19-character string. Characters 0 to 9 are "yyyy-MM-dd", and the
        // rest is " HH:mm:ss", so tvTime keeps a leading space. onTimeSelect relies on that space
        // when it joins the two texts back together.
        String time = DateUtil.stampToDate(System.currentTimeMillis() + "", "yyyy-MM-dd HH:mm:ss");
        tvDayTime.setText(time.substring(0, 10));
        tvTime.setText(time.substring(10,time.length()));

        mNoteId=getIntent().getStringExtra("noteId");

        //初始化体温数值  从32度开始
        mHealthTempLists = new ArrayList<>();
        // Inclusive bounds, so this gives 12 values from 32 to 43.
        for (int i = 32; i <= 43; i++) {
            mHealthTempLists.add(i + "");
        }
        //体温小数部分为 .0 到 .9

        ArrayList<String> list = new ArrayList<>();

        for (int i = 0; i < 10; i++) {
            list.add("." + i);
        }
        mHealthTempListPoints = new ArrayList<>();
        // The same ten-element list object is added once per whole degree. The picker needs one
        // second-level list per first-level item, and every degree offers the same tenths.
        for (int i = 0; i < mHealthTempLists.size(); i++) {
            mHealthTempListPoints.add(list);

        }

        mNoteId=getIntent().getStringExtra("noteId");

        // Without a fromType extra, none of this runs: the profile row gets no click listener, and
        // tvUseInfo and tvRelation keep their layout text.
        if(!TextUtils.isEmpty(getIntent().getStringExtra("fromType"))){
            mFromType=getIntent().getStringExtra("fromType");
            // equals is called only after the non-empty check, so mFromType is not null here.
            // Values other than "1" and "2" change neither the listener nor the arrow.
            if(mFromType.equals("1")){
                //跳转过来的  并且 档案可以修改
                rlRelation.setOnClickListener(this);
                imgRelation.setVisibility(View.VISIBLE);
            }
            else if(mFromType.equals("2")){
                //跳转过来的  并且 档案不可以修改
                imgRelation.setVisibility(View.GONE);

            }

            // The "info" extra is shown as the profile description, or a prompt to choose a
            // profile if it is empty.
            if(!TextUtils.isEmpty(getIntent().getStringExtra("info"))){
                tvUseInfo.setText(getIntent().getStringExtra("info"));
            }
            else{
                tvUseInfo.setText("请选择角色档案");
            }


            if(!TextUtils.isEmpty(getIntent().getStringExtra("relation"))){
                tvRelation.setText(getIntent().getStringExtra("relation"));
            }
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void onViewClick(View v) {
        // rl_relation can only arrive here when fromType was "1", because only then is its click
        // listener set.
        switch (v.getId()) {
            case R.id.tv_commit:
                // tvTempNum only receives text from the temperature picker, so empty text means no
                // temperature has been chosen yet.
                if(!TextUtils.isEmpty(tvTempNum.getText().toString())){
                    //提交数据
                    handelAddHealthTempRecord();
                }
                else{
                    ToastUtil.showWarningToast(this,"请选择您的体温");
                }
                break;
            case R.id.rl_day_time:
                //选择日期
                initTimePicker(true, false);
                break;
            case R.id.rl_time:
                //选择时间
                initTimePicker(false, true);

                break;
            case R.id.rl_temp_num:
                //选择温度
                initOptionPicker();
                break;
            case R.id.rl_relation:
                // Passes the current noteId to the chooser. The chosen member comes back through
                // RefreshMemberChoseEvent, handled in onMessageEvent.
                Intent intent=new Intent(HealthTempAddRecordActivity.this,HealthMemberChoseActivity.class);
                intent.putExtra("noteId",mNoteId);
                startActivity(intent);
                break;
        }
    }

    /**
     * 添加体温记录
     */
    private void handelAddHealthTempRecord() {
        HashMap<String, String> map = new HashMap<>();

        // createTime carries only the date. autoTime trims the time text, which drops its leading
        // space, and rejoins date and time with a single space into "yyyy-MM-dd HH:mm:ss".
        map.put("createTime", tvDayTime.getText().toString().trim());
        map.put("autoTime", tvDayTime.getText().toString().trim()+" "+tvTime.getText().toString().trim());
        // Sent exactly as shown, for example "36.5".
        map.put("valueOne", tvTempNum.getText().toString());
        map.put("valueTwo", "1");
        map.put("noteId", mNoteId);
        map.put("type", "4");
        // The user id is turned into a string, so every value in the map is a String.
        map.put("userId", Config.uId+"");


        JSONObject js = new JSONObject(map);

        // Tagging the request with this activity ties it to the screen under OkGo's tag-based
        // request handling.
        OkGo.<String>post(UrlUtil.handelAddHealthTempRecord())
                .upJson(js)
                .tag(this)
                .execute(new HttpCallBack<BaseBean<HealthTempRecordAddBean>>(this, true) {

                    @Override
                    public void onSuccess(BaseBean<HealthTempRecordAddBean> healthBeanBaseBean, Call call, Response response) {
                        // Only result 1 is handled. Any other result, or a null data field, leaves
                        // the screen open without a message.
                        if (healthBeanBaseBean.getResult() == 1) {
                            //请求成功
                            if (healthBeanBaseBean.getData() == null) {
                                LogUtils.e(">>>>>为空");
                            } else {
                                //通知体温记录页面，刷新  体温记录
                                EventBus.getDefault().post(new HealthTempRecordEvent());

                                //通知健康页面，刷新
                                EventBus.getDefault().post(new MineHealthEvent());

                                //通知数据页面刷新
                                EventBus.getDefault().post(new RefreshDataFragmentEvent());

                                HealthTempAddRecordActivity.this.finish();
                            }
                        }
                    }
                });
    }

    /**
     * 时间选择器
     */
    private void initTimePicker(final boolean isChoseTime_1, final boolean isChoseTime_2) {

        // The two flags choose the columns: the first three setType entries (year, month, day)
        // follow isChoseTime_1, and the last three (hour, minute, second) follow isChoseTime_2.
        final TimePickerView timePickerBuilder = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

                // Formats the picked Date as "yyyy-MM-dd HH:mm:ss", so the substring positions
                // below match those in initView.
                String times = getTime(date);
                // Only the fields whose columns were visible are taken from the picked Date; the
                // other keeps its text.
                String day = isChoseTime_1 ? times.substring(0, 10) : tvDayTime.getText().toString();
                // The time part keeps its leading space, so day + time forms the full "yyyy-MM-dd
                // HH:mm:ss" pattern with no separator added.
                String time = isChoseTime_2 ? times.substring(10, times.length()) : tvTime.getText().toString();
                try {
                    // Picking a moment later than now shows a warning and returns before either
                    // TextView changes. On a ParseException, the trace is printed and both texts
                    // are still written.
                    long choseTime = DateUtil.dateToStamp(day + time, "yyyy-MM-dd HH:mm:ss");
                    long currentTime = System.currentTimeMillis();

                    if (choseTime > currentTime) {
                        ToastUtil.showWarningToast(HealthTempAddRecordActivity.this, "您选择的日期不对");
                        return;
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                tvDayTime.setText(day);
                tvTime.setText(time);
            }
        })
                //年月日时分秒 的显示与否，不设置则默认全部显示
                .setType(new boolean[]{isChoseTime_1, isChoseTime_1, isChoseTime_1, isChoseTime_2, isChoseTime_2, isChoseTime_2})
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setContentTextSize(17)//滚轮文字大小
                .setSubCalSize(17)//确定和取消文字大小
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .setTextColorCenter(Color.parseColor("#333333"))//设置选中项的颜色
                .setSubmitColor(Color.parseColor("#333333"))
                .setCancelColor(Color.parseColor("#333333"))
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .build();

        timePickerBuilder.show();
    }

    /**
     * Creates a new SimpleDateFormat on each call, using the default locale and time zone. The
     * output is always 19 characters.
     */
    public String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }

    /**
     * 选择体温数值
     */
    private void initOptionPicker() {

        //条件选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            // options1 indexes the whole degrees and options2 the tenths, and options3 is not used
            // by the two-level picker. For example, options1 = 4 and options2 = 5 give "36" + ".5"
            // = "36.5".
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = mHealthTempLists.get(options1) + mHealthTempListPoints.get(options1).get(options2);
                tvTempNum.setText(tx);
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
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setSelectOptions(0, 1)  //设置默认选中项
                .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
                .setTitleText("")
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {
                        String tx = "options1: " + options1 + "\noptions2: " + options2 + "\noptions3: " + options3;
                    }
                })
                .build();

        // Two lists make a two-level picker. The builder's setSelectOptions(0, 1) opens it at "32"
        // and ".1".
        pvOptions.setPicker(mHealthTempLists, mHealthTempListPoints);//二级选择器
        pvOptions.show();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound right after super.onCreate. Registering here lets onMessageEvent receive
        // member choices, and onDestroy undoes the registration.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops events from reaching this activity after it is destroyed.
        EventBus.getDefault().unregister(this);

    }

    /**
     * 接收选中的档案成员
     *
     * @param choseEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshMemberChoseEvent choseEvent) {
        // Runs on the main thread, so it can touch views. The new noteId is the one sent on the
        // next commit.
        mNoteId=choseEvent.getNoteId();
        tvRelation.setText(choseEvent.getRelationName());
        // Sex "1" is shown as 男 and "2" as 女. Any other value leaves the previous tvUseInfo text
        // in place.
        if(choseEvent.getSex().equals("1")){
            tvUseInfo.setText(choseEvent.getName()+" 男 "+choseEvent.getAge()+"岁");
        }
        else if(choseEvent.getSex().equals("2")){
            tvUseInfo.setText(choseEvent.getName()+" 女 "+choseEvent.getAge()+"岁");
        }

    }

}
