/*
 * Runs a two-minute ECG measurement screen fed by event-bus events from the collection service.
 * Waveform samples are drawn on a line chart and kept as text in ecgList, and positive heart-rate
 * readings are shown as three digits and kept in heartList. A click opens the device-connection
 * screen while no samples have arrived; otherwise it restarts monitoring and starts a per-second
 * countdown driven by the handler. When the countdown passes zero, the samples are joined, written
 * to a file and uploaded. The returned picture URL is then saved as a health record with the mean
 * heart rate, and a successful save opens the report screen.
 */
package com.brivolix.lhjs.ui.activity;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.PostRequest;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.base.BaseActivity;
import com.brivolix.lhjs.callback.http.HttpCallBack;
import com.brivolix.lhjs.callback.http.UrlUtil;
import com.brivolix.lhjs.model.base.BaseBean;
import com.brivolix.lhjs.model.entity.HealthDeviceEcgUpDataBean;
import com.brivolix.lhjs.model.entity.HealthDeviceEcgWriteDataBean;
import com.brivolix.lhjs.model.entity.HealthTempRecordAddBean;
import com.brivolix.lhjs.model.event.HealthDeviceEcgEvent;
import com.brivolix.lhjs.model.event.HealthDeviceHeartEvent;
import com.brivolix.lhjs.ui.service.CheroCombineService;
import com.brivolix.lhjs.util.BluetoothController;
import com.brivolix.lhjs.util.Config;
import com.brivolix.lhjs.util.Contans;
import com.brivolix.lhjs.util.DateUtil;
import com.brivolix.lhjs.util.FileUtil;
import com.brivolix.lhjs.util.SharedPreferencesUtil;
import com.brivolix.lhjs.util.Util;
import com.brivolix.lhjs.util.log.LogUtils;
import com.brivolix.lhjs.util.log.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class HealthDeviceConnectEcgActivity extends BaseActivity{
    @Bind(R.id.iv_wave)
    ImageView ivWave;
    @Bind(R.id.iv_wave_1)
    ImageView ivWave1;
    @Bind(R.id.iv_wave_2)
    ImageView ivWave2;
    @Bind(R.id.tv_heart)
    TextView tvHeart;
    @Bind(R.id.ll_heart)
    LinearLayout llHeart;
    @Bind(R.id.tv_device_connect)
    TextView tvDeviceConnect;
    @Bind(R.id.chart)
    LineChart chart;
    @Override
    public int getLayoutId() {
        return R.layout.activity_health_device_connect_ecg;
    }
    private ScaleAnimation scaleAnimation;
    private AlphaAnimation alphaAnimation;
    public BluetoothAdapter mAdapter;
    private int scanTime = 0;//扫描的秒数
    private String ecgStr; //测量数据(保存的)

    private List<String>ecgList;
    private List<String>heartList;
    private int heartNum;
    private String mNoteId;
    private int heartSum = 0;
    /**
     * Message 1001 is the countdown tick: each tick lowers scanTime and reposts itself one second
     * later while scanTime is still >= 0. With scanTime set to 120 on click, the first tick at
     * once shows 119S, the tick a second later shows 118S and the one showing 0S comes at 119 s.
     * The tick at 120 s drops scanTime to -1 and ends the run.
     */
    Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1001:
                    scanTime--;
                    if (scanTime >= 0) {
                        sendEmptyMessageDelayed(1001, 1000);
                        tvDeviceConnect.setText("正在检测..." + scanTime + "S");
                        tvDeviceConnect.setClickable(false);

                    } else {
                        // The button is made clickable again only here, so a second run cannot
                        // start while the countdown is going.
                        tvDeviceConnect.setClickable(true);

                        tvDeviceConnect.setText("开始检测");
                        stopAnim();//停止动画
                        // Uploads whatever ecgList gathered since the click cleared it.
                        handelUpEcgDate();//上传心电数据

                    }
                    break;
            }
            super.handleMessage(msg);
        }
    };
    /**
     * Joins the strings with commas and no trailing comma, so ["12","-3","40"] gives "12,-3,40".
     * An empty list gives an empty string and null gives the text "null".
     */
    public static final String getStringFromInts(List<String> values) {
        if (values == null) return "null";

        StringBuilder sb = new StringBuilder();
        for (int i = 0; values != null && i < values.size(); i++) {
            sb.append(values.get(i));
            if(i != values.size()-1){
                sb.append(",");
            }
        }
        return sb.toString();


    }
    @Override
    public void initView() {
        setDefaultStyle("心电图");
        // mNoteId is taken from the intent only when the extra is non-empty; otherwise it stays
        // null and is passed on as null when the connection screen is opened.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("noteId"))) {
            mNoteId = getIntent().getStringExtra("noteId");
        }

        tvDeviceConnect.setOnClickListener(this);
        // Both lists must exist before either event handler adds to them.
        ecgList = new ArrayList<>();
        heartList = new ArrayList<>();

        BluetoothController.init(this,mAdapter);

        //启动服务，采集数据
        if (!Util.isServiceWork(HealthDeviceConnectEcgActivity.this, "com.brivolix.lhjs.ui.service.CheroCombineService")) {
            CheroCombineService.runCheroCombineService(this);
        }
        initChart();
    }

    private void initChart() {
        // The chart only displays: touch is off and the right axis is hidden.
        chart.setBackgroundColor(Color.parseColor("#FFF6F6"));
        chart.getDescription().setEnabled(false);
        chart.setTouchEnabled(false);
        chart.setDrawGridBackground(false);
        chart.setDragEnabled(true);
        chart.setScaleXEnabled(false);
        chart.setScaleYEnabled(false);
        chart.setPinchZoom(true);
        final XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTH_SIDED);
        xAxis.setDrawLabels(false);
        xAxis.setLabelCount(25);
        // New samples are prepended at index 0, so the axis cap of 500 keeps the newest 500
        // samples in view.
        xAxis.setAxisMaximum(500);
        final YAxis yLeftAxis = chart.getAxisLeft();
        yLeftAxis.setLabelCount(20);
        yLeftAxis.setDrawLabels(false);
        // The range of ±5 fits the scaled samples: at a factor of 0.002288, raw values up to about
        // ±2185 stay inside it.
        yLeftAxis.setAxisMaximum(5);
        yLeftAxis.setAxisMinimum(-5);
        YAxis yRightAxis = chart.getAxisRight();
        yRightAxis.setDrawAxisLine(false);
        yRightAxis.setEnabled(false);
        yRightAxis.setDrawLabels(false);
        chart.animateX(1500);
        Legend l = chart.getLegend();
        l.setForm(Legend.LegendForm.LINE);
    }

    @Override
    public void initData() {

    }
    //开始动画（连续）
    private void startAnim() {
        // One AnimationSet is shared by all three wave images so they pulse in step, growing to
        // 1.1 times their size around the centre while fading to half opacity. The two child
        // animations are kept in fields so stopAnim can end their infinite repeat.
        AnimationSet as = new AnimationSet(true);
        scaleAnimation = new ScaleAnimation(1.0f, 1.1f, 1.0f, 1.1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        alphaAnimation = new AlphaAnimation(1.0f, 0.5f);
        scaleAnimation.setDuration(2000);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        alphaAnimation.setRepeatCount(Animation.INFINITE);
        as.setDuration(2000);
        as.addAnimation(scaleAnimation);
        as.addAnimation(alphaAnimation);
        ivWave.startAnimation(as);
        ivWave1.startAnimation(as);
        ivWave2.startAnimation(as);
    }
    /**
     * Ends the infinite repeat instead of cancelling the animation. It needs startAnim to have run
     * first, since both animation fields are created there.
     */
    private void stopAnim(){
        scaleAnimation.setRepeatCount(1);
        alphaAnimation.setRepeatCount(1);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(HealthDeviceEcgEvent ecgEvent) {
        String[] Ecg = ecgEvent.getEcgNum().split("_");//ecg曲线的数据
        addData(Ecg);
        for(String ecg :Ecg){
            ecgList.add(ecg);
        }
    }
    private ArrayList<Float> list = new ArrayList<Float>();
    /**
     * Scales each piece by 0.002288, so "1000" becomes 2.288. The whole batch is inserted at the
     * front of list, keeping its own order, and entries are rebuilt for the whole list on every
     * call. The cost of each event therefore grows with the number of samples kept, and list is
     * separate from ecgList, so the click does not clear it.
     */
    private void addData(String[] msg) {

        ArrayList<Float> temList = new ArrayList<>();
        int i;
        for (i = 0; i < msg.length; i++) {
            temList.add(Float.parseFloat(msg[i]) * 0.002288f);
        }
        list.addAll(0, temList);
        ArrayList<Entry> values = new ArrayList<Entry>();
        for (i = 0; i < list.size(); i++) {
            values.add(new Entry(i, list.get(i)));
        }
        // Later batches reuse the first data set. moveViewToX(0) keeps the newest samples in view,
        // and the data set, the chart data and the chart are each notified so the chart recomputes
        // its bounds before redrawing.
        if (chart.getData() != null && chart.getData().getDataSetCount() > 0) {
            LineDataSet set1 = (LineDataSet) chart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            chart.moveViewToX(0.0f);
            set1.notifyDataSetChanged();
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();
        } else {
            // The red data set is built only once, on the first batch, with circles and value
            // labels turned off.
            LineDataSet set1 = new LineDataSet(values, "");
            set1.setColor(Color.parseColor("#FF1919"));
            set1.setDrawIcons(false);
            set1.setDrawCircles(false);
            set1.setLineWidth(1f);
            set1.setDrawCircleHole(false);
            set1.setDrawValues(false);
            set1.setValueTextSize(9f);
            set1.enableDashedHighlightLine(10f, 5f, 0f);
            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);
            LineData lineData = new LineData(dataSets);
            chart.setData(lineData);
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(HealthDeviceHeartEvent heartEvent) {

        String oneNum = "0";
        String twoNum = "0";
        String threeNum = "0";
        int heartNum = Integer.parseInt(heartEvent.getHeart());

        // Only positive readings count toward the average computed later.
        if( heartNum > 0){
            heartList.add(heartEvent.getHeart());
        }
        String heartStr = heartEvent.getHeart();
        // Digits fill three slots separated by two spaces: 72 shows "0  7  2", 5 shows "0  0  5",
        // and zero or below shows "0  0  0". From 100 up, the third slot takes the rest of the
        // text, so 1234 shows "1  2  34".
        if (heartNum  <= 0) {
            tvHeart.setText(oneNum + "  " + twoNum + "  " + threeNum);
        } else if (heartNum  < 10) {
            threeNum = heartStr;
        } else if (heartNum  < 100) {
            twoNum = heartStr.substring(0, 1);
            threeNum = heartStr.substring(1);
        } else if (heartNum >= 100) {
            oneNum = heartStr.substring(0, 1);
            twoNum = heartStr.substring(1, 2);
            threeNum = heartStr.substring(2);
        }
        tvHeart.setText(oneNum + "  " + twoNum + "  " + threeNum);
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.tv_device_connect:
                // An empty ecgList means no samples have arrived since the last click, so the
                // connection screen opens with extras telling it which screen it serves.
                if (ecgList.size() == 0) {
                    //未连接
                    Intent intent = new Intent(HealthDeviceConnectEcgActivity.this, HealthDeviceConnectTempEcgActivity.class);
                    intent.putExtra("deviceType", "heart");//判断界面
                    intent.putExtra("ecgFrom", "connectEcg");//判断心电界面
                    intent.putExtra("noteId", mNoteId);
                    startActivity(intent);
                } else {
                    // Clearing both lists here means only readings from this run are uploaded and
                    // averaged. The first tick is sent at once, so the button becomes unclickable
                    // straight away.
                    scanTime = 120;//初始值120s
                    startAnim(); // 扫描动画
                    tvDeviceConnect.setText("开始检测");
                    CheroCombineService.startMonitor();
                    heartList.clear();
                    ecgList.clear();
                    mHandler.sendEmptyMessage(1001);
                }
                break;
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound before the screen registers for events. The subscribers run on the main
        // thread, so they can update views directly.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing pending ticks and dropping the handler stops a queued tick from touching views
        // or starting an upload after the screen is destroyed.
        if (mHandler != null) {
            mHandler.removeMessages(1001);
            mHandler = null;
        }
        EventBus.getDefault().unregister(this);
    }
    /**
     * The joined samples are wrapped in a bean, serialised to JSON with Gson and written to a
     * file, and that file is posted with type "2". Nothing is sent when the file cannot be
     * written. A successful response shows a toast, and the record is saved only when the response
     * carries data with a picture URL.
     */
    public void handelUpEcgDate() {

        ecgStr = getStringFromInts(ecgList);
        if (ecgStr != null) {
            HealthDeviceEcgWriteDataBean bean = new HealthDeviceEcgWriteDataBean(ecgStr);
            ecgStr = (new Gson()).toJson(bean, HealthDeviceEcgWriteDataBean.class).toString();
            //转文本文件
            LogUtils.e(">>>>>为空", ecgStr);
            File file = FileUtil.writeLog(this, ecgStr);
            if (file != null) {
                HttpParams params = new HttpParams();
                params.put("type", "2");//规定好的
                params.put("file", file);
                OkGo.<BaseBean<HealthDeviceEcgUpDataBean>>post(UrlUtil.handelHealthDeviceEcgDataUp())
                        .params(params)
                        .tag(this)
                        .execute(new HttpCallBack<BaseBean<HealthDeviceEcgUpDataBean>>(HealthDeviceConnectEcgActivity.this, true, "发布中...") {

                            @Override
                            public void onSuccess(BaseBean<HealthDeviceEcgUpDataBean> baseBean, Call call, Response response) {
                                ToastUtil.showToast(HealthDeviceConnectEcgActivity.this, "检测完成");
                                if (baseBean.getData() != null && baseBean.getData().getPicture() != null) {
                                    handelAddHealthTempRecord(baseBean.getData().getPicture());

                                }

                            }

                        });

            }

        }

    }
    private void handelAddHealthTempRecord(final String fileUrl) {
        //进入数据库保存(type:6)
        final String mNoteId = "" + SharedPreferencesUtil.getData(this, Contans.NOTE_Id, "");
        if (!TextUtils.isEmpty(mNoteId)) {
            final String mEcgId = "" + SharedPreferencesUtil.getData(this, Contans.ECG_Id, "");
            if (!TextUtils.isEmpty(mEcgId)) {
                // The mean uses integer division: readings 70, 75 and 78 sum to 223 and give 74.
                // An empty list gives 0 rather than dividing by zero.
                heartSum = 0;
                for(int i = 0;i< heartList.size();i++){
                    heartSum = heartSum +  Integer.parseInt(heartList.get(i));
                }
                if(heartList.size() ==0){
                    heartNum =0;
                }else{
                   heartNum  = heartSum / heartList.size();
                }

                // With the "yyyy-MM-dd HH:mm:ss" format, the first 10 characters are the date and
                // the rest is the time after a space. autoTime joins the trimmed parts back with
                // one space.
                String time = com.brivolix.lhjs.util.DateUtil.stampToDate("" + System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");//当前时间
                HashMap<String, String> map = new HashMap<>();
                map.put("createTime", time.substring(0, 10).trim());
                map.put("autoTime", time.substring(0, 10).trim() + " " + time.substring(10).trim());
                map.put("valueOne", "" + heartNum);//心率值
                map.put("valueTwo",  "2"); //默认蓝牙  固定
                map.put("valueThree",  fileUrl); //ecg文件
                map.put("valueFour",  mEcgId); //ecg类型的id
                map.put("noteId",  mNoteId);
                map.put("type", "6");//判断健康详情
                map.put("userId", "" + Config.uId);


                // The map is sent as a JSON body with every value as a string, including the heart
                // rate.
                JSONObject js = new JSONObject(map);
                OkGo.<BaseBean<HealthTempRecordAddBean>>post(UrlUtil.handelAddHealthTempRecord())
                        .upJson(js)
                        .tag(this)
                        .execute(new HttpCallBack<BaseBean<HealthTempRecordAddBean>>(HealthDeviceConnectEcgActivity.this, false) {

                            @Override
                            public void onSuccess(BaseBean<HealthTempRecordAddBean> healthBeanBaseBean, Call call, Response response) {
                                // Only a result of 1 with data opens the report screen with the
                                // new record id and closes this screen; any other outcome leaves
                                // it open.
                                if (healthBeanBaseBean.getResult() == 1) {
                                    if (healthBeanBaseBean.getData() == null) {
                                        LogUtils.e(">>>>>为空");
                                    } else {
                                        //跳转到报告详情
                                        Intent intent = new Intent(HealthDeviceConnectEcgActivity.this, HealthHeartEcgInfoActivity.class);
                                        intent.putExtra("noteId", mNoteId);
                                        intent.putExtra("id", ""+healthBeanBaseBean.getData().getId());
                                        startActivity(intent);
                                        finish();

                                    }
                                }
                            }

                        });

            }

        }

    }
}
