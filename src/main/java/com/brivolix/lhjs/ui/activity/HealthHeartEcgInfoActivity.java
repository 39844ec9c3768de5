/*
 * Shows one ECG record and lets the user send it to a doctor. initView reads the record id and
 * note id from the intent and configures the chart. initData then fetches the record and fills the
 * heart-rate views; when the record has a file URL, it downloads the trace to a fixed file, reads
 * it back as JSON and plots it with addData. Tapping the send button clears the three doctor lists
 * and runs a two-step request chain, personal doctors then teams, guarded by mAskDoctorSeq; the
 * merged list opens SugarDoctorDialog, or ExpertsActivity when it is empty. The dialog calls back
 * onClickCommit, which sends a custom ECG message to the chosen doctor or team and opens the
 * matching chat screen.
 */
package com.brivolix.lhjs.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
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
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okserver.download.DownloadInfo;
import com.lzy.okserver.download.DownloadManager;
import com.lzy.okserver.listener.DownloadListener;
import com.netease.nim.uikit.business.session.link.HealthEcgAttachment;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.base.BaseActivity;
import com.brivolix.lhjs.callback.http.HttpCallBack;
import com.brivolix.lhjs.callback.http.UrlUtil;
import com.brivolix.lhjs.model.base.BaseBean;
import com.brivolix.lhjs.model.entity.HealthDoctorImBean;
import com.brivolix.lhjs.model.entity.HealthDoctorP2PBean;
import com.brivolix.lhjs.model.entity.HealthDoctorTeamBean;
import com.brivolix.lhjs.model.entity.HealthEcgRecordInfoBean;
import com.brivolix.lhjs.model.entity.HeartBeatBean;
import com.brivolix.lhjs.ui.dialog.SugarDoctorDialog;
import com.brivolix.lhjs.util.Config;
import com.brivolix.lhjs.util.FileUtil;
import com.brivolix.lhjs.util.log.LogUtils;
import com.brivolix.lhjs.util.log.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * 心电详情
 */

public class HealthHeartEcgInfoActivity extends BaseActivity implements SugarDoctorDialog.onClickCommitListener {
    @Bind(R.id.tv_heart)
    TextView tvHeart;
    @Bind(R.id.tv_send_doctor)
    TextView tvSendDoctor;
    @Bind(R.id.tv_type)
    TextView tvType;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_heart_num)
    TextView tvHeartNum;
    @Bind(R.id.chart)
    LineChart chart;
    /**
     * Record id from the intent extra "id". It is sent with the detail request and later parsed
     * with Integer.parseInt for the message attachment, so it must hold a decimal integer by the
     * time a doctor is picked.
     */
    private String mId;
    /**
     * Note id from the intent extra "noteId". onClickCommit refuses to send anything, showing a
     * toast instead, while it is null or empty.
     */
    private String mNoteId;
    //独立、团队医生数组
    private List<HealthDoctorImBean> healthDoctorImBeanList;
    /**
     * Raw results of the current request chain. onClickCommit looks the chosen id up in these
     * lists, not in the merged dialog list, so they must still be filled when the dialog reports a
     * choice.
     */
    private List<HealthDoctorP2PBean> healthDoctorP2PBeanList;//独立
    private List<HealthDoctorTeamBean> healthDoctorTeamBeanList;//团队
    //选择的独立/团队数据
    private HealthDoctorP2PBean doctorP2PBean;
    /**
     * Set in onClickCommit by the id lookup and read right after it to build the message and the
     * chat intent.
     */
    private HealthDoctorTeamBean doctorTeamBean;
    //独立/团队选择弹层
    private SugarDoctorDialog sugarDoctorDialog;
    //心电文件下载任务标识
    private String mDownloadTag;
    /**
     * Raised by every ask-doctor request chain. Callbacks of an older chain see a different value
     * and are ignored.
     */
    private int mAskDoctorSeq;

    @Override
    public int getLayoutId() {
        return R.layout.activity_health_ecg_info;
    }

    /**
     * Creates the three doctor lists here, because onViewClick clears them and the request
     * callbacks append to them.
     */
    @Override
    public void initView() {
        setDefaultStyle("心电图");
        tvSendDoctor.setOnClickListener(this);
        mNoteId = getIntent().getStringExtra("noteId");
        mId = getIntent().getStringExtra("id");
        healthDoctorImBeanList = new ArrayList<>();
        healthDoctorP2PBeanList = new ArrayList<>();
        healthDoctorTeamBeanList = new ArrayList<>();
        // The chart is styled once here; addData later only supplies or replaces its single data
        // set.
        initChart();
    }

    @Override
    public void initData() {
        handelHealthEcgRecordInfo();
    }

    /**
     * Only the send button is handled; other ids fall through the switch unchanged.
     */
    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.tv_send_doctor:
                // The lists are emptied before a new chain starts because every callback appends
                // to them. Without this step, a second tap would list every doctor twice.
                healthDoctorImBeanList.clear();
                healthDoctorP2PBeanList.clear();
                healthDoctorTeamBeanList.clear();
                handelAskDoctorList();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The tag is only set once down has queued a download; the task queued by this screen is
        // removed from the shared DownloadManager singleton by that tag.
        if (mDownloadTag != null) {
            DownloadManager.getInstance().removeTask(mDownloadTag);
        }
    }

    private void initChart() {
        chart.setBackgroundColor(Color.parseColor("#FFF6F6"));
        chart.getDescription().setEnabled(false);
        // enable touch gestures
        chart.setTouchEnabled(true);
        chart.setDrawGridBackground(false);
        chart.setDragEnabled(true);
        // User scaling is off on both axes; the horizontal zoom is applied programmatically at the
        // end of this method instead.
        chart.setScaleXEnabled(false);
        chart.setScaleYEnabled(false);
        chart.setPinchZoom(true);

        XAxis xAxis = chart.getXAxis();

        xAxis.setPosition(XAxis.XAxisPosition.BOTH_SIDED);
        xAxis.setDrawLabels(false);
        // Labels are hidden on both axes, so the label counts only decide how many grid lines are
        // spaced across each axis.
        xAxis.setLabelCount(25);

        YAxis yLeftAxis = chart.getAxisLeft();
        yLeftAxis.setLabelCount(20);
        yLeftAxis.setDrawLabels(false);
        // The fixed range of -5 to 5 matches the scaled samples from addData. A raw sample of 1000
        // becomes 2.288, and only raw values beyond about ±2185 leave the visible range.
        yLeftAxis.setAxisMaximum(5f);
        yLeftAxis.setAxisMinimum(-5f);

        YAxis yRightAxis = chart.getAxisRight();
        yRightAxis.setDrawAxisLine(false);
        // The right axis is disabled, so the left axis alone sets the vertical scale.
        yRightAxis.setEnabled(false);
        yRightAxis.setDrawLabels(false);
        // draw points over time
        chart.animateX(1500);
        Legend l = chart.getLegend();

        // draw legend entries as lines
        l.setForm(Legend.LegendForm.LINE);

        // start zoomed in horizontally so the trace can be scrolled
        ViewPortHandler viewPortHandlerCombin = chart.getViewPortHandler();

        // Raising the maximum X scale to 30 and then post-scaling the touch matrix by 30 across
        // and 1 down opens the chart at 30x zoom. About one thirtieth of the trace fits the width,
        // and the rest is reached by dragging.
        viewPortHandlerCombin.setMaximumScaleX(30);
        viewPortHandlerCombin.getMatrixTouch().postScale(30, 1);
    }

    /**
     * 下载心电数据文件
     */
    private void down(final String url) {
        {
            // 取得应用私有文件路径
            File files = getEcgFile();
            // The parent of the target file is the app's files directory. It becomes the download
            // folder, so the finished file lands at the same path that read() opens.
            String path = files.getParent();
            // Deleting a previous copy first keeps read() from parsing data left over from an
            // earlier record.
            if (files.isFile() && files.exists()) {
                files.delete();
            }
            DownloadManager downloadManager = DownloadManager.getInstance();
            GetRequest request = OkGo.get(url)
                    .cacheMode(CacheMode.NO_CACHE);
            downloadManager.setTargetFolder(path);
            Random r = new Random();
            int num = r.nextInt();
            // The random int becomes the task tag. It is kept in mDownloadTag so that onDestroy
            // can remove the same task.
            mDownloadTag = "" + num;
            // The file name must equal the one in getEcgFile, otherwise read() would open a
            // different file.
            downloadManager.addTask("2222.txt", "" + num, request, new DownloadListener() {
                @Override
                public void onProgress(DownloadInfo downloadInfo) {
                    Log.e("ckim", "下载进行:" + downloadInfo.getProgress());
                }

                @Override
                public void onError(DownloadInfo downloadInfo, String errorMsg, Exception e) {

                }

                @Override
                public void onFinish(DownloadInfo downloadInfo) {
                    Log.e("ckim", "下载完成:" + downloadInfo.getTargetPath());
                    Log.e("ckim", "下载完成:" + downloadInfo.getFileName());
                    // Reading starts only from onFinish, so the file is complete when it is
                    // parsed; this is the only path that puts ECG data on the chart.
                    read();
                }
            });
        }
    }

    private void read() {
        {
            // 取得应用私有文件路径
            File files = getEcgFile();
            // Expects the file to hold JSON for HeartBeatBean, whose ecg string is a
            // comma-separated list of samples; that string goes straight to addData.
            String conString = FileUtil.readTextFile(files.getPath());
            HeartBeatBean bean = new Gson().fromJson(conString, HeartBeatBean.class);
            addData(bean.getEcgStr());
        }

    }

    /**
     * A single fixed location shared by down and read, so each download overwrites the previous
     * record's trace.
     */
    private File getEcgFile() {
        return new File(getFilesDir(), "2222.txt");
    }

    /**
     * 刷新数据
     *
     * @param content 逗号分隔的心电采样值
     */
    private void addData(String content) {
        // Each comma-separated item must parse as a float. Float.parseFloat throws on an empty or
        // non-numeric item, and an empty content string splits into one empty item.
        String[] value = content.split(",");
        ArrayList<Float> temList = new ArrayList<>();
        for (int i = 0; i < value.length; i++) {
            float lineValue = Float.parseFloat(value[i]);
            // Every sample is multiplied by 0.002288 to fit the chart's fixed -5 to 5 axis; for
            // example, 500 becomes 1.144.
            temList.add(0.002288F * lineValue);
        }
        ArrayList<Entry> values = new ArrayList<Entry>();
        for (int i = 0; i < temList.size(); i++) {
            // The sample's position in the list becomes its x value, so samples are evenly spaced:
            // the third value is plotted at x = 2.
            values.add(new Entry(i, temList.get(i)));
        }
        // When a data set already exists, it is reused: the values are swapped in, the view
        // scrolls back to x = 0, and the set, the data and the chart are each notified so the
        // bounds are recomputed.
        if (chart.getData() != null &&
                chart.getData().getDataSetCount() > 0) {
            LineDataSet set1 = (LineDataSet) chart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            chart.moveViewToX(0);
            set1.notifyDataSetChanged();
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();
        } else {
            // The first load builds a red line set with no circles, value labels or highlight
            // lines, wraps it in LineData and hands it to the chart.
            LineDataSet set1 = new LineDataSet(values, "");
            set1.setColor(Color.parseColor("#FF1919"));
            set1.setDrawIcons(false);
            set1.setDrawCircles(false);
            set1.setLineWidth(1f);
            set1.setDrawCircleHole(false);
            set1.setDrawValues(false);
            set1.setValueTextSize(9f);
            set1.setDrawHighlightIndicators(false);
            set1.enableDashedHighlightLine(10f, 5f, 0f);
            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            // add the datasets
            dataSets.add(set1);

            // create a data object with the datasets
            LineData data = new LineData(dataSets);

            // set data
            chart.setData(data);
        }
        // Needed in both branches so that the new or replaced values are actually redrawn.
        chart.invalidate();


    }

    /**
     * 我的心电图：详情
     */

    private void handelHealthEcgRecordInfo() {
        // The request body is a JSON object of the record id, the note id and the logged-in user
        // id.
        HashMap<String, String> map = new HashMap<>();
        map.put("id", mId);
        map.put("noteId", mNoteId);
        map.put("userId", "" + Config.uId);
        JSONObject jsonObject = new JSONObject(map);
        // The request is tagged with the activity. The callback touches views only when the result
        // is 1 and the data holds a heart-rate object; any other response changes nothing on
        // screen.
        OkGo.post(UrlUtil.handelHealthEcgInfo())
                .upJson(jsonObject)
                .tag(this)
                .execute(new HttpCallBack<BaseBean<HealthEcgRecordInfoBean>>(this, false) {
                    @Override
                    public void onSuccess(BaseBean<HealthEcgRecordInfoBean> healthBeanBaseBean, Call call, Response response) {
                        if (healthBeanBaseBean.getResult() == 1) {
                            if (healthBeanBaseBean.getData() == null) {
                                LogUtils.e(">>>>>为空");
                            } else if (healthBeanBaseBean.getData().getHeartRate() != null) {
                                tvTime.setText(healthBeanBaseBean.getData().getHeartRate().getDate());
                                tvHeartNum.setText(healthBeanBaseBean.getData().getHeartRate().getHeartRate());
                                tvType.setText("智柔" + healthBeanBaseBean.getData().getHeartRate().getEquipmentId());
                                //处理心率样式
                                String oneNum = "0";
                                String twoNum = "0";
                                String threeNum = "0";
                                // The heart rate must be a decimal integer string. Its digits are
                                // spread over three slots padded with 0 on the left: 5 shows as "0
                                // 0  5", 72 as "0  7  2", and 120 as "1  2  0".
                                int heartNum = Integer.parseInt(healthBeanBaseBean.getData().getHeartRate().getHeartRate());
                                String heartStr = healthBeanBaseBean.getData().getHeartRate().getHeartRate();
                                // For zero or a negative value, all slots stay "0", and the same
                                // text is written again after the branch.
                                if (heartNum <= 0) {
                                    tvHeart.setText(oneNum + "  " + twoNum + "  " + threeNum);
                                } else if (heartNum < 10) {
                                    threeNum = heartStr;
                                } else if (heartNum < 100) {
                                    twoNum = heartStr.substring(0, 1);
                                    threeNum = heartStr.substring(1);
                                } else if (heartNum >= 100) {
                                    // With three or more digits, the first two slots take one
                                    // character each and the last slot takes the rest of the
                                    // string, so 1000 shows as "1  0  00".
                                    oneNum = heartStr.substring(0, 1);
                                    twoNum = heartStr.substring(1, 2);
                                    threeNum = heartStr.substring(2);
                                }
                                tvHeart.setText(oneNum + "  " + twoNum + "  " + threeNum);
                                // Only a non-empty file URL starts the download; without one, the
                                // chart keeps no data.
                                if (!TextUtils.isEmpty(healthBeanBaseBean.getData().getHeartRate().getFileUrl())) {
                                    down(healthBeanBaseBean.getData().getHeartRate().getFileUrl());
                                }
                            }

                        }
                    }
                });
    }

    /**
     * 询问医生列表
     */
    private void handelAskDoctorList() {
        // Starting a chain raises the counter. Each callback compares the value it captured, so
        // results from a chain overtaken by a newer tap are dropped instead of being mixed into
        // the freshly cleared lists.
        final int seq = ++mAskDoctorSeq;
        HashMap<String, String> map = new HashMap<>();
        // userId is sent only when Config.uId is not 0; otherwise the body is an empty JSON
        // object.
        if (!("" + Config.uId).equals("0")) {
            map.put("userId", "" + Config.uId);
        }
        JSONObject jsonObject = new JSONObject(map);
        OkGo.post(UrlUtil.handelAskDoctorListDate())
                .upJson(jsonObject)
                .tag(this)
                .execute(new HttpCallBack<BaseBean<List<HealthDoctorP2PBean>>>(this, false) {
                    @Override
                    public void onSuccess(BaseBean<List<HealthDoctorP2PBean>> baseBean, Call call, Response response) {
                        if (seq != mAskDoctorSeq) {
                            return;
                        }
                        if (baseBean.getData() != null) {
                            healthDoctorP2PBeanList.addAll(baseBean.getData());
                        }
                        // Success and failure both continue with the team request, so the dialog
                        // can still appear when only one of the two lists loads.
                        handelAskDoctorTeamList();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        if (seq != mAskDoctorSeq) {
                            return;
                        }
                        handelAskDoctorTeamList();
                    }
                });
    }

    /**
     * 询问团队列表
     */
    private void handelAskDoctorTeamList() {
        // Reads the counter without raising it, which joins the chain started by
        // handelAskDoctorList so that both steps check the same value.
        final int seq = mAskDoctorSeq;
        HashMap<String, String> map = new HashMap<>();
        if (!("" + Config.uId).equals("0")) {
            map.put("userId", "" + Config.uId);
        }
        JSONObject jsonObject = new JSONObject(map);
        OkGo.post(UrlUtil.handelAskDoctorTeamListDate())
                .upJson(jsonObject)
                .tag(this)
                .execute(new HttpCallBack<BaseBean<List<HealthDoctorTeamBean>>>(this, false) {
                    @Override
                    public void onSuccess(BaseBean<List<HealthDoctorTeamBean>> baseBean, Call call, Response response) {
                        if (seq != mAskDoctorSeq) {
                            return;
                        }
                        //先添加独立数据
                        addP2PDoctors();
                        if (baseBean.getData() != null) {
                            healthDoctorTeamBeanList.addAll(baseBean.getData());
                        }
                        //添加团队数据
                        if (healthDoctorTeamBeanList != null) {
                            for (int i = 0; i < healthDoctorTeamBeanList.size(); i++) {
                                // Team entries carry the type "Team", the team id and name, and
                                // empty strings for the doctor-only fields. A fixed label sits in
                                // the slot that P2P entries use for the hospital name.
                                HealthDoctorImBean imBean = new HealthDoctorImBean("Team", healthDoctorTeamBeanList.get(i).getTeamId(), healthDoctorTeamBeanList.get(i).getTeamNm(), "", "", "群聊", "");
                                healthDoctorImBeanList.add(imBean);
                            }
                        }
                        //弹出医生数组
                        handelShowSugarDoctorDialog();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        if (seq != mAskDoctorSeq) {
                            return;
                        }
                        // On failure, only the personal doctors already fetched go into the merged
                        // list.
                        addP2PDoctors();
                        // Even on error, the personal doctors already fetched are still shown, or
                        // the experts list opens.
                        handelShowSugarDoctorDialog();
                    }
                });
    }

    /**
     * Adds the personal (P2P) doctors to the dialog list.
     */
    private void addP2PDoctors() {
        if (healthDoctorP2PBeanList != null) {
            for (int i = 0; i < healthDoctorP2PBeanList.size(); i++) {
                HealthDoctorImBean imBean = new HealthDoctorImBean("P2P", healthDoctorP2PBeanList.get(i).getId(), healthDoctorP2PBeanList.get(i).getName(), healthDoctorP2PBeanList.get(i).getPosition(), healthDoctorP2PBeanList.get(i).getDepartNm(), healthDoctorP2PBeanList.get(i).getHosptialNm(), healthDoctorP2PBeanList.get(i).getIcon());
                healthDoctorImBeanList.add(imBean);
            }
        }
    }

    /**
     * 弹出团队、独立聊天框
     */
    private void handelShowSugarDoctorDialog() {
        // A non-empty merged list opens the picker with this activity as its commit listener; a
        // null or empty list opens ExpertsActivity instead.
        if (healthDoctorImBeanList != null) {
            if (healthDoctorImBeanList.size() > 0) {
                sugarDoctorDialog = new SugarDoctorDialog(this, R.style.mydialog, healthDoctorImBeanList, this);
                sugarDoctorDialog.show();
            } else {
                Intent intent = new Intent(this, ExpertsActivity.class);
                startActivity(intent);
            }
        } else {
            Intent intent = new Intent(this, ExpertsActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Called by the dialog with the type tag and id of the picked entry. The tag is the same "P2P"
     * or "Team" string given to HealthDoctorImBean, so any other value does nothing.
     */
    @Override
    public void onClickCommit(String type, String doctorId) {

        if (type.equals("P2P")) {
            //独立消息
            for (HealthDoctorP2PBean healthDoctorP2PBean : healthDoctorP2PBeanList) {
                if (healthDoctorP2PBean.getId().equals("" + doctorId)) {
                    doctorP2PBean = healthDoctorP2PBean;
                }
            }
            if (doctorP2PBean != null) {
                // Nothing is sent while the note id is missing; the user gets a toast instead.
                if (TextUtils.isEmpty(mNoteId)) {
                    ToastUtil.showToast(this, "NoteId不能为空");
                } else {
                    SessionTypeEnum sessionTypeEnum = SessionTypeEnum.P2P;
                    // The attachment carries the record id, the time and heart rate as shown on
                    // screen, the user id and the note id; mId must parse as an integer here.
                    HealthEcgAttachment ecgAttachment = new HealthEcgAttachment();
                    ecgAttachment.setEcgId(Integer.parseInt(mId));
                    ecgAttachment.setEcgTime(tvTime.getText().toString());
                    ecgAttachment.setEcgValue(tvHeartNum.getText().toString());
                    ecgAttachment.setUserId(Config.uId);
                    ecgAttachment.setNoteId(mNoteId);
                    IMMessage customMessage = MessageBuilder.createCustomMessage(doctorP2PBean.getId(), sessionTypeEnum, ecgAttachment);
                    // The message is sent before the chat screen opens, so the ECG card is already
                    // part of the conversation.
                    NIMClient.getService(MsgService.class).sendMessage(customMessage, false);
                    Intent intent = new Intent();
                    intent.putExtra("account", doctorP2PBean.getId());
                    intent.putExtra("orderNo", doctorP2PBean.getOrderNo());
                    intent.putExtra("doctorName", doctorP2PBean.getName());
                    intent.putExtra("doctorDepart", doctorP2PBean.getDepartNm());
                    intent.putExtra("orderFlag", "" + doctorP2PBean.getOrderFlag());
                    intent.putExtra("doctorIcon", doctorP2PBean.getIcon());
                    intent.putExtra("doctorPosition", doctorP2PBean.getPosition());
                    intent.putExtra("doctorHospital", doctorP2PBean.getHosptialNm());
                    intent.setClass(this, IMActivity.class);
                    // With CLEAR_TOP and SINGLE_TOP, an IMActivity already in the task is brought
                    // back with screens above it cleared, rather than a second one being started.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                }
            }
        } else if (type.equals("Team")) {
            //团队消息
            for (HealthDoctorTeamBean healthDoctorTeamBean : healthDoctorTeamBeanList) {
                // Team ids are compared directly with the chosen id; as in the personal branch,
                // the last match is kept.
                if (healthDoctorTeamBean.getTeamId().equals(doctorId)) {
                    doctorTeamBean = healthDoctorTeamBean;
                }
            }
            if (doctorTeamBean != null) {
                if (TextUtils.isEmpty(mNoteId)) {
                    ToastUtil.showToast(this, "NoteId不能为空");
                } else {
                    SessionTypeEnum sessionTypeEnum = SessionTypeEnum.Team;
                    HealthEcgAttachment ecgAttachment = new HealthEcgAttachment();
                    ecgAttachment.setEcgId(Integer.parseInt(mId));
                    ecgAttachment.setEcgTime(tvTime.getText().toString());
                    ecgAttachment.setEcgValue(tvHeartNum.getText().toString());
                    ecgAttachment.setUserId(Config.uId);
                    ecgAttachment.setNoteId(mNoteId);
                    IMMessage customMessage = MessageBuilder.createCustomMessage(doctorTeamBean.getTeamId(), sessionTypeEnum, ecgAttachment);
                    NIMClient.getService(MsgService.class).sendMessage(customMessage, false);
                    Intent intent = new Intent();
                    intent.putExtra("account", doctorTeamBean.getTeamId());
                    intent.putExtra("orderNo", doctorTeamBean.getOrderNo());
                    // The team chat receives only the team id and order number, unlike the
                    // personal chat, which also gets the doctor details.
                    intent.setClass(this, IMTeamActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                }
            }

        }
    }

    /**
     * The dialog's alternative action opens the same experts screen used when no doctor was found.
     */
    @Override
    public void onAskOtherDoctor() {
        Intent intent = new Intent(this, ExpertsActivity.class);
        startActivity(intent);
    }
}
