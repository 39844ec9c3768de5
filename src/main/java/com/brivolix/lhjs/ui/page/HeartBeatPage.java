/*
 * Shows heart-rate ranges as a candlestick chart for one period: a day, a seven-day span, a month
 * or a year, chosen by type "1" to "4". The constructor binds the views and wires the buttons that
 * open other screens, always passing mNoteId. The left and right arrows shift the period shown in
 * tvTime and ask the host HealthHeartActivity to query that period. The host then calls setData to
 * draw the records and the summary, or clearData when there is nothing to show. tvTime's text is
 * the shared state: each arrow click parses it back with the format of the current mode, so every
 * write to it must use that same format.
 */
package com.brivolix.lhjs.ui.page;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melnovio.cherosdk.ChSdkManager;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.CandleData;
import com.github.mikephil.charting.data.CandleDataSet;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.model.entity.QueryTemperatureRecordBean;
import com.brivolix.lhjs.ui.activity.HealthDeviceActivity;
import com.brivolix.lhjs.ui.activity.HealthDeviceConnectTempEcgActivity;
import com.brivolix.lhjs.ui.activity.HealthHeartActivity;
import com.brivolix.lhjs.ui.activity.HealthHeartAddRecordActivity;
import com.brivolix.lhjs.ui.activity.HealthHeartEcgRecordActivity;
import com.brivolix.lhjs.ui.activity.HealthHeartRecordActivity;
import com.brivolix.lhjs.ui.wight.MyCombinedChart;
import com.brivolix.lhjs.ui.wight.MyMarkerView;
import com.brivolix.lhjs.util.Contans;
import com.brivolix.lhjs.util.DateUtil;
import com.brivolix.lhjs.util.SharedPreferencesUtil;

import java.util.ArrayList;

//心跳
public class HeartBeatPage extends BasePage {


    private MyCombinedChart chart;
    /**
     * Mode key "1" to "4", fixed at construction; it selects the label format, the axis length,
     * the x mapping and the marker text.
     */
    private String type;
    private ImageView ivLeft;
    private ImageView ivRight;
    /**
     * Holds the current period label, which the arrow handlers parse to find the next period; a
     * text in another format would fail to parse.
     */
    private TextView tvTime;
    private TextView tvMarkerTime;
    private TextView tvMarkerData;
    private TextView tvNoData;
    private TextView tvShowTime;
    private TextView tvData;
    private RelativeLayout tvAll;
    private RelativeLayout tvEcg;
    private String mUserId;
    private RelativeLayout rlHeartDevice;
    private TextView tvAddDevice;
    /**
     * Passed as the "noteId" extra to every activity this page starts.
     */
    private String mNoteId;

    public HeartBeatPage(Context context, String type, String userId, String noteId, String info, String relation) {
        super(context, R.layout.page_hear_beat);
        this.type = type;
        mUserId = userId;
        mNoteId = noteId;
        chart = rootView.findViewById(R.id.chart);
        ivLeft = rootView.findViewById(R.id.iv_left);
        ivRight = rootView.findViewById(R.id.iv_right);
        tvTime = rootView.findViewById(R.id.tv_time);
        tvNoData = rootView.findViewById(R.id.tv_no_data);
        tvShowTime = rootView.findViewById(R.id.tv_show_time);
        tvData = rootView.findViewById(R.id.tv_data);
        tvAll = rootView.findViewById(R.id.rl_heart_all);
        tvEcg = rootView.findViewById(R.id.rl_heart_ecg_all);
        rlHeartDevice = rootView.findViewById(R.id.rl_heart_device);
        tvAddDevice = rootView.findViewById(R.id.tv_add_heart);
        rlHeartDevice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The stored ECG device id, turned into a String so it can be compared with the
                // SDK's current device pid.
                String aspmReId = SharedPreferencesUtil.getData(context, Contans.ECG_Id, "") + "";
                if (!TextUtils.isEmpty(aspmReId)) {
                    // The connected screen opens only when the SDK reports a connection and the
                    // connected device's pid matches the stored id; any other case, including no
                    // stored id, falls through to the device list.
                    if (ChSdkManager.getInstance().isConnected() && aspmReId.equals(ChSdkManager.getInstance().getCurrentDevice().pid)) {
                        context.startActivity(new Intent(context, HealthDeviceConnectTempEcgActivity.class).putExtra("deviceType", "heart").putExtra("noteId", mNoteId));

                    } else {
                        context.startActivity(new Intent(context, HealthDeviceActivity.class).putExtra("deviceType", "heart").putExtra("noteId", mNoteId));
                    }

                } else {
                    context.startActivity(new Intent(context, HealthDeviceActivity.class).putExtra("deviceType", "heart").putExtra("noteId", mNoteId));
                }
            }
        });

        tvEcg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, HealthHeartEcgRecordActivity.class).putExtra("noteId", mNoteId));
            }
        });
        tvAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, HealthHeartRecordActivity.class).putExtra("noteId", mNoteId));
            }
        });

        tvAddDevice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // fromType "2" is sent with the note, info and relation that were passed to the
                // constructor.
                context.startActivity(new Intent(context, HealthHeartAddRecordActivity.class).putExtra("noteId", mNoteId).putExtra("info", info).putExtra("relation", relation).putExtra("fromType", "2"));
            }
        });

        if ("1".equals(type)) {
            tvTime.setText(DateUtil.getCurren("yyyy年MM月dd日"));
        } else if ("2".equals(type)) {
            // The week label is the date getMonDay returns for today, then "~", then that date
            // plus 6 days, giving a seven-day span in the display format.
            tvTime.setText(DateUtil.getMonDay(DateUtil.getCurren("yyyy-MM-dd"), "yyyy-MM-dd", "yyyy年MM月dd日") + "~" + DateUtil.subOraddTime(DateUtil.getMonDay(DateUtil.getCurren("yyyy-MM-dd"), "yyyy-MM-dd", "yyyy-MM-dd"), 6, "yyyy-MM-dd", "yyyy年MM月dd日"));

        } else if ("3".equals(type)) {
            tvTime.setText(DateUtil.getCurren("yyyy年MM月"));
        } else if ("4".equals(type)) {
            tvTime.setText(DateUtil.getCurren("yyyy年"));
        }
        // tvShowTime mirrors tvTime after each change, so both always show the same period.
        tvShowTime.setText(tvTime.getText().toString());

        // Each arrow click casts context to HealthHeartActivity, so the page must be hosted by
        // that activity. The first argument of queryHeartRecord is 0 to 3 for types "1" to "4".
        ivLeft.setOnClickListener(v -> {
            if ("1".equals(type)) {
                tvTime.setText(DateUtil.subOraddTime(tvTime.getText().toString(), -1, "yyyy年MM月dd日", "yyyy年MM月dd日"));

                ((HealthHeartActivity) context).queryHeartRecord(0, DateUtil.changeDateFormat(tvTime.getText().toString(), "yyyy年MM月dd日", "yyyy-MM-dd"), type);
            } else if ("2".equals(type)) {
                // Steps back one week by taking getPreMonDay of the current label and rebuilding
                // "start~start+6" in the display format; the query below then sends getMonDay of
                // the new label as yyyy-MM-dd.
                tvTime.setText(DateUtil.getPreMonDay(tvTime.getText().toString(), "yyyy年MM月dd日", "yyyy年MM月dd日") + "~" + DateUtil.subOraddTime(DateUtil.getPreMonDay(tvTime.getText().toString(), "yyyy年MM月dd日", "yyyy年MM月dd日"), 6, "yyyy年MM月dd日", "yyyy年MM月dd日"));
                ((HealthHeartActivity) context).queryHeartRecord(1, DateUtil.getMonDay(tvTime.getText().toString(), "yyyy年MM月dd日", "yyyy-MM-dd"), type);
            } else if ("3".equals(type)) {
                // Month mode moves by whole months and queries with a yyyy-MM key, for example
                // "2019年03月" becomes "2019-03".
                tvTime.setText(DateUtil.subOraddMonth(tvTime.getText().toString(), -1, "yyyy年MM月", "yyyy年MM月"));
                ((HealthHeartActivity) context).queryHeartRecord(2, DateUtil.changeDateFormat(tvTime.getText().toString(), "yyyy年MM月", "yyyy-MM"), type);
            } else if ("4".equals(type)) {
                // Year mode queries with the bare four-digit year.
                tvTime.setText(DateUtil.subOraddYear(tvTime.getText().toString(), -1, "yyyy年", "yyyy年"));

                ((HealthHeartActivity) context).queryHeartRecord(3, DateUtil.changeDateFormat(tvTime.getText().toString(), "yyyy年", "yyyy"), type);
            }
            tvShowTime.setText(tvTime.getText().toString());

        });

        ivRight.setOnClickListener(v -> {
            if ("1".equals(type)) {
                // Day mode moves one day at a time and queries with yyyy-MM-dd.
                tvTime.setText(DateUtil.subOraddTime(tvTime.getText().toString(), 1, "yyyy年MM月dd日", "yyyy年MM月dd日"));

                ((HealthHeartActivity) context).queryHeartRecord(0, DateUtil.changeDateFormat(tvTime.getText().toString(), "yyyy年MM月dd日", "yyyy-MM-dd"), "1");
            } else if ("2".equals(type)) {
                // Forward mirrors the backward step, using getLastMonDay in place of getPreMonDay
                // to find the new start date.
                tvTime.setText(DateUtil.getLastMonDay(tvTime.getText().toString(), "yyyy年MM月dd日", "yyyy年MM月dd日") + "~" + DateUtil.subOraddTime(DateUtil.getLastMonDay(tvTime.getText().toString(), "yyyy年MM月dd日", "yyyy年MM月dd日"), 6, "yyyy年MM月dd日", "yyyy年MM月dd日"));
                ((HealthHeartActivity) context).queryHeartRecord(1, DateUtil.getMonDay(tvTime.getText().toString(), "yyyy年MM月dd日", "yyyy-MM-dd"), type);
            } else if ("3".equals(type)) {
                tvTime.setText(DateUtil.subOraddMonth(tvTime.getText().toString(), 1, "yyyy年MM月", "yyyy年MM月"));
                ((HealthHeartActivity) context).queryHeartRecord(2, DateUtil.changeDateFormat(tvTime.getText().toString(), "yyyy年MM月", "yyyy-MM"), type);
            } else if ("4".equals(type)) {
                tvTime.setText(DateUtil.subOraddYear(tvTime.getText().toString(), 1, "yyyy年", "yyyy年"));

                ((HealthHeartActivity) context).queryHeartRecord(3, DateUtil.changeDateFormat(tvTime.getText().toString(), "yyyy年", "yyyy"), type);
            }
            tvShowTime.setText(tvTime.getText().toString());
        });
        initChart(context);

    }

    /**
     * Configures the chart once: dragging and double-tap zoom are off, and values are read from
     * the right axis only. The x axis runs from 0 to a length set by the mode. Tapping a candle
     * fills the marker view.
     */
    private void initChart(Context context) {
        chart.getDescription().setEnabled(false);
        chart.setBackgroundColor(Color.WHITE);
        chart.setDrawGridBackground(false);
        chart.setDrawBarShadow(false);
        chart.setHighlightFullBarEnabled(false);

        //关闭图标拖拽
        chart.setDragEnabled(false);
        //关闭图标水平方向拖动
        chart.setDragXEnabled(false);
        //关闭图标垂直方向拖动
        chart.setDragYEnabled(false);

        chart.setExtraTopOffset(30f);

        //双击放大
        chart.setDoubleTapToZoomEnabled(false);

        //设置绘制图表的边界
        chart.setDrawBorders(true);

        chart.setBorderColor(Color.parseColor("#cccccc"));

        // The order lists every layer kind, but setChartData only ever adds candle data.
        chart.setDrawOrder(new CombinedChart.DrawOrder[]{
                CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.BUBBLE, CombinedChart.DrawOrder.CANDLE, CombinedChart.DrawOrder.LINE, CombinedChart.DrawOrder.SCATTER
        });

        Legend l = chart.getLegend();
        l.setWordWrapEnabled(true);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);

        // Three labels with grid lines on the right axis; the left axis is fully disabled, so the
        // right axis is the only value scale.
        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setDrawGridLines(true);
        rightAxis.setDrawAxisLine(false);
        rightAxis.setLabelCount(3);
        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setDrawGridLines(false);
        leftAxis.setDrawLabels(false);
        leftAxis.setEnabled(false);

        XAxis xAxis = chart.getXAxis();
        // 设置X轴标签显示位置
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        //设置X轴的最小值，设置轴的开始点
        xAxis.setAxisMinimum(0f);
        //设置X轴标签最小间隔
        xAxis.setGranularity(1f);
        //最大x轴可见数
        xAxis.setLabelCount(9);
        //虚线网格：线段长度，间隔长度，偏移量
        xAxis.enableGridDashedLine(10f, 5f, 0f);
        //设置ｘ轴的长度或个数
        if ("1".equals(type)) {
            // Day mode spans 24 slots, matching hour indexes 0 to 23 after the +1 shift.
            xAxis.setAxisMaximum(24f);

        } else if ("2".equals(type)) {
            // Week mode uses 7 slots, month mode 31 and year mode 12, each matching the +1-shifted
            // index that setChartData computes.
            xAxis.setAxisMaximum(7f);

        } else if ("3".equals(type)) {
            xAxis.setAxisMaximum(31f);

        } else if ("4".equals(type)) {
            xAxis.setAxisMaximum(12f);

        }


        xAxis.setDrawGridLines(true);
        xAxis.setDrawAxisLine(false);
        //设置X轴的值（Index）
        xAxis.setValueFormatter(new ValueFormatter() {

            @Override
            public String getFormattedValue(float value) {
                // In day mode the value is cast to int and shifted back by one to the hour, while
                // the other modes cast to int before adding the unit. An x value outside the four
                // modes is printed as a plain number.
                return "1".equals(type) ? (value < 1 ? "" : ((int) value - 1) + "时") : "2".equals(type) ? DateUtil.getWeekByIndex((int) value) : "3".equals(type) ? ((int) value) + "日" : "4".equals(type) ? ((int) value) + "月" : value + "";
            }
        });

        // The marker's two text views are kept in fields so the selection listener can update them
        // before the marker is drawn.
        MyMarkerView myMarkerView = new MyMarkerView(context, R.layout.mymarkerview);
        tvMarkerTime = myMarkerView.findViewById(R.id.tv_marker_time);
        tvMarkerData = myMarkerView.findViewById(R.id.tv_marker_data);
        chart.setMarker(myMarkerView);

        chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // The casts hold because setChartData adds only CandleEntry objects whose data is
                // the record's autoTime String.
                CandleEntry entry = ((CandleEntry) e);
                String s = (String) entry.getData();
                if ("1".equals(type)) {
                    // In day mode the stored autoTime is an hour index, so it goes through
                    // getHoursByIndex; other modes show the stored date text as it is.
                    tvMarkerTime.setText(DateUtil.getHoursByIndex(s));
                } else {
                    tvMarkerTime.setText(s);
                }
                // Entries store max as open and min as close, so this prints min~max. For example,
                // max 120 and min 80 give "80.0~120.0次/分"; a record with no max prints its min on
                // both sides.
                tvMarkerData.setText(entry.getClose() + "~" + entry.getOpen() + "次/分");
            }

            @Override
            public void onNothingSelected() {

            }
        });

    }

    @Override
    public void setData(QueryTemperatureRecordBean.DataBean datas) {
        super.setData(datas);
        setChartData(datas);
        // A range is shown only when max is present and differs from min: min "60" and max "100"
        // give "60~100次/分", while "72" and "72" give "72次/分", as does an empty max.
        if (datas.getMaxHeartRate() != null && !TextUtils.isEmpty(datas.getMaxHeartRate()) && !datas.getMinHeartRate().equals(datas.getMaxHeartRate())) {
            tvData.setText(datas.getMinHeartRate() + "~" + datas.getMaxHeartRate() + "次/分");

        } else {
            tvData.setText(datas.getMinHeartRate() + "次/分");
        }

    }

    /**
     * Rebuilds the candle data from scratch on each call. Heart values and the day-mode autoTime
     * must parse as numbers, or a NumberFormatException aborts the update. A type outside "1" to
     * "4" adds no entries.
     */
    private void setChartData(QueryTemperatureRecordBean.DataBean datas) {
        tvNoData.setVisibility(View.GONE);
        CandleData d = new CandleData();

        ArrayList<CandleEntry> entries = new ArrayList<>();

        for (int index = 0; index < datas.getHeartRateRecord().size(); index++) {

            QueryTemperatureRecordBean.DataBean.HeartRateRecordBean bean = datas.getHeartRateRecord().get(index);

            // A record without a max becomes a flat candle, with the high, low, open and close all
            // set to the min value.
            if (bean.getMaxHeart() == null || TextUtils.isEmpty(bean.getMaxHeart())) {
                if ("1".equals(type)) {

                    // Day mode parses autoTime as the hour and adds 1; for example, "8" goes to x
                    // = 9, which the axis formatter labels "8时".
                    entries.add(new CandleEntry(Integer.parseInt(bean.getAutoTime()) + 1, Float.parseFloat(bean.getMinHeart()), Float.parseFloat(bean.getMinHeart()), Float.parseFloat(bean.getMinHeart()), Float.parseFloat(bean.getMinHeart()), bean.getAutoTime(), 1));
                } else if ("2".equals(type)) {

                    entries.add(new CandleEntry(DateUtil.getWeekIndex(bean.getAutoTime(), "yyyy-MM-dd") + 1, Float.parseFloat(bean.getMinHeart()), Float.parseFloat(bean.getMinHeart()), Float.parseFloat(bean.getMinHeart()), Float.parseFloat(bean.getMinHeart()), bean.getAutoTime(), 1));

                } else if ("3".equals(type)) {
                    entries.add(new CandleEntry(DateUtil.getDayIndex(bean.getAutoTime(), "yyyy-MM-dd") + 1, Float.parseFloat(bean.getMinHeart()), Float.parseFloat(bean.getMinHeart()), Float.parseFloat(bean.getMinHeart()), Float.parseFloat(bean.getMinHeart()), bean.getAutoTime(), 1));

                } else if ("4".equals(type)) {
                    entries.add(new CandleEntry(DateUtil.getMonthIndex(bean.getAutoTime(), "yyyy-MM") + 1, Float.parseFloat(bean.getMinHeart()), Float.parseFloat(bean.getMinHeart()), Float.parseFloat(bean.getMinHeart()), Float.parseFloat(bean.getMinHeart()), bean.getAutoTime(), 1));

                }
            } else {
                if ("1".equals(type)) {
                    // With a max present, the high and open are the max, and the low and close are
                    // the min, so the candle body spans the whole min-to-max range.
                    entries.add(new CandleEntry(Integer.parseInt(bean.getAutoTime()) + 1, Float.parseFloat(bean.getMaxHeart()), Float.parseFloat(bean.getMinHeart()), Float.parseFloat(bean.getMaxHeart()), Float.parseFloat(bean.getMinHeart()), bean.getAutoTime(), 1));
                } else if ("2".equals(type)) {

                    entries.add(new CandleEntry(DateUtil.getWeekIndex(bean.getAutoTime(), "yyyy-MM-dd") + 1, Float.parseFloat(bean.getMaxHeart()), Float.parseFloat(bean.getMinHeart()), Float.parseFloat(bean.getMaxHeart()), Float.parseFloat(bean.getMinHeart()), bean.getAutoTime(), 1));

                } else if ("3".equals(type)) {
                    entries.add(new CandleEntry(DateUtil.getDayIndex(bean.getAutoTime(), "yyyy-MM-dd") + 1, Float.parseFloat(bean.getMaxHeart()), Float.parseFloat(bean.getMinHeart()), Float.parseFloat(bean.getMaxHeart()), Float.parseFloat(bean.getMinHeart()), bean.getAutoTime(), 1));

                } else if ("4".equals(type)) {
                    entries.add(new CandleEntry(DateUtil.getMonthIndex(bean.getAutoTime(), "yyyy-MM") + 1, Float.parseFloat(bean.getMaxHeart()), Float.parseFloat(bean.getMinHeart()), Float.parseFloat(bean.getMaxHeart()), Float.parseFloat(bean.getMinHeart()), bean.getAutoTime(), 1));

                }
            }

        }
        // The empty label leaves the legend entry without text.
        CandleDataSet set = new CandleDataSet(entries, "");

        set.setShadowColor(Color.DKGRAY);
        // Week and year modes narrow their wider candles with an explicit gap; day and month modes
        // keep the library default.
        if ("1".equals(type)) {
            // 使用默认间距
        } else if ("2".equals(type)) {
            set.setBarSpace(0.35f);
        } else if ("3".equals(type)) {
            // 使用默认间距
        } else if ("4".equals(type)) {
            set.setBarSpace(0.25f);
        }
        set.setDrawValues(true);

        set.setShowCandleBar(true);
        set.setValueTextSize(10f);
        set.setHighLightColor(Color.parseColor("#379FFF"));

        d.addDataSet(set);
        CombinedData data = new CombinedData();
        data.setData(d);
        // The data is wrapped in CombinedData because the view is a combined chart; invalidate
        // forces a redraw with the new entries.
        chart.setData(data);
        chart.invalidate();
    }

    @Override
    public void clearData() {
        super.clearData();
        tvNoData.setVisibility(View.VISIBLE);
        tvData.setText("0次/分");
    }
}
