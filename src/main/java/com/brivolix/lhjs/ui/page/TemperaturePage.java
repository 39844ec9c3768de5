/*
 * Shows one period of temperature records (a day, week, month or year, chosen by the type passed
 * in) as a candlestick chart with a tap marker and a min~max summary line. The constructor binds
 * the views and wires buttons that open the record list, device and manual-entry screens. It then
 * writes the current period into tvTime and builds the chart. The left and right arrows move
 * tvTime by one period and ask the hosting HealthTempActivity to query that period; results come
 * back through setData, which rebuilds the chart and the summary, while clearData switches to the
 * empty state. The type string decides the label format, query form, x-axis range, axis labels and
 * bar spacing, so each of these branches must stay in step.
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
import com.brivolix.lhjs.ui.activity.HealthTempActivity;
import com.brivolix.lhjs.ui.activity.HealthTempAddRecordActivity;
import com.brivolix.lhjs.ui.activity.HealthTempRecordActivity;
import com.brivolix.lhjs.ui.wight.MyCombinedChart;
import com.brivolix.lhjs.ui.wight.MyMarkerView;
import com.brivolix.lhjs.util.Contans;
import com.brivolix.lhjs.util.DateUtil;
import com.brivolix.lhjs.util.SharedPreferencesUtil;

import java.util.ArrayList;

/**
 * The only period state is the label text in tvTime, which the arrow handlers parse back on every
 * press, so its format per type is shared by the constructor and both handlers.
 */
public class TemperaturePage extends BasePage {

    /**
     * Combined chart that is only given a CandleData set, with one candle per record spanning its
     * min and max temperature.
     */
    private MyCombinedChart chart;
    private ImageView ivLeft, ivRight;
    private TextView tvTime, tvNoData, tvShowTime, tvData;
    private RelativeLayout tvAll, rlDeviceTemp;
    private TextView tvAddTemp;

    /**
     * 1：日；2：周；3：月；4：年
     */
    private String type;
    /**
     * Views inside the marker layout that the value-selected listener fills with the tapped
     * entry's time and temperature range.
     */
    private TextView tvMarkerTime, tvMarkerData;
    private String mUserId, mNoteId;

    /**
     * context must be a HealthTempActivity, because the arrow handlers cast it to call
     * queryTemperatureRecord; mInfo and mRelation are only passed on to the add-record screen.
     */
    public TemperaturePage(Context context, String type, String userId, String noteId, String mInfo, String mRelation) {
        super(context, R.layout.page_temperature);
        this.type = type;
        this.mUserId = userId;
        this.mNoteId = noteId;
        chart = rootView.findViewById(R.id.chart);

        ivLeft = rootView.findViewById(R.id.iv_left);
        ivRight = rootView.findViewById(R.id.iv_right);
        tvTime = rootView.findViewById(R.id.tv_time);
        tvNoData = rootView.findViewById(R.id.tv_no_data);
        tvShowTime = rootView.findViewById(R.id.tv_show_time);
        tvData = rootView.findViewById(R.id.tv_data);
        tvAll = rootView.findViewById(R.id.rl_temp_all);
        rlDeviceTemp = rootView.findViewById(R.id.rl_temp_device);
        tvAddTemp = rootView.findViewById(R.id.tv_add_temp);

        tvAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, HealthTempRecordActivity.class).putExtra("noteId", mNoteId));
            }
        });

        rlDeviceTemp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Appending "" turns the value returned from preferences into a String for the
                // comparison below.
                String fileAddress = SharedPreferencesUtil.getData(context, Contans.TEMP_Id, "") + "";//用户连接的设备号

                // Only a saved id equal to the pid of the device the SDK is connected to opens the
                // connected temperature screen; an empty id, no connection or a different pid all
                // open HealthDeviceActivity. isConnected is checked first, so getCurrentDevice is
                // only called while connected.
                if (!TextUtils.isEmpty(fileAddress)) {
                    if (ChSdkManager.getInstance().isConnected() && (fileAddress.equals(ChSdkManager.getInstance().getCurrentDevice().pid))) {
                        context.startActivity(new Intent(context, HealthDeviceConnectTempEcgActivity.class).putExtra("deviceType", "temp").putExtra("noteId", mNoteId));
                    } else {
                        context.startActivity(new Intent(context, HealthDeviceActivity.class).putExtra("deviceType", "temp").putExtra("noteId", mNoteId));
                    }
                } else {
                    context.startActivity(new Intent(context, HealthDeviceActivity.class).putExtra("deviceType", "temp").putExtra("noteId", mNoteId));
                }
            }
        });

        tvAddTemp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // fromType "2" and the info and relation strings go to the add-record screen
                // unchanged, alongside the note id.
                context.startActivity(new Intent(context, HealthTempAddRecordActivity.class).putExtra("noteId", mNoteId).putExtra("info", mInfo).putExtra("relation", mRelation).putExtra("fromType", "2"));

            }
        });
        // Initial label for the current period: day "yyyy年MM月dd日", week "start~end", month
        // "yyyy年MM月", year "yyyy年". The arrow handlers parse these exact formats back, so a change
        // here must be matched there.
        if ("1".equals(type)) {
            tvTime.setText(DateUtil.getCurren("yyyy年MM月dd日"));
        } else if ("2".equals(type)) {
            // The week start comes from DateUtil.getMonDay on today's date and the end is that
            // start plus six days, so the label covers seven days.
            tvTime.setText(DateUtil.getMonDay(DateUtil.getCurren("yyyy-MM-dd"), "yyyy-MM-dd", "yyyy年MM月dd日") + "~" + DateUtil.subOraddTime(DateUtil.getMonDay(DateUtil.getCurren("yyyy-MM-dd"), "yyyy-MM-dd", "yyyy-MM-dd"), 6, "yyyy-MM-dd", "yyyy年MM月dd日"));
        } else if ("3".equals(type)) {
            tvTime.setText(DateUtil.getCurren("yyyy年MM月"));
        } else if ("4".equals(type)) {
            tvTime.setText(DateUtil.getCurren("yyyy年"));
        }
        // tvShowTime mirrors tvTime after every change, here and at the end of both arrow
        // handlers.
        tvShowTime.setText(tvTime.getText().toString());

        // Each step rewrites tvTime first and then builds the query date from the new text, so the
        // query matches what the label shows. The first query argument is the type minus one: 0
        // day, 1 week, 2 month, 3 year.
        ivLeft.setOnClickListener(v -> {
            if ("1".equals(type)) {
                // Moves the day back by one and sends it to the query in "yyyy-MM-dd" form.
                tvTime.setText(DateUtil.subOraddTime(tvTime.getText().toString(), -1, "yyyy年MM月dd日", "yyyy年MM月dd日"));
                ((HealthTempActivity) context).queryTemperatureRecord(0, DateUtil.changeDateFormat(tvTime.getText().toString(), "yyyy年MM月dd日", "yyyy-MM-dd"), type);
            } else if ("2".equals(type)) {
                // The new week start comes from DateUtil.getPreMonDay on the current label and the
                // end is again start plus six days; the query date is then taken from the new
                // label with getMonDay in "yyyy-MM-dd" form.
                tvTime.setText(DateUtil.getPreMonDay(tvTime.getText().toString(), "yyyy年MM月dd日", "yyyy年MM月dd日") + "~" + DateUtil.subOraddTime(DateUtil.getPreMonDay(tvTime.getText().toString(), "yyyy年MM月dd日", "yyyy年MM月dd日"), 6, "yyyy年MM月dd日", "yyyy年MM月dd日"));
                ((HealthTempActivity) context).queryTemperatureRecord(1, DateUtil.getMonDay(tvTime.getText().toString(), "yyyy年MM月dd日", "yyyy-MM-dd"), type);
            } else if ("3".equals(type)) {
                tvTime.setText(DateUtil.subOraddMonth(tvTime.getText().toString(), -1, "yyyy年MM月", "yyyy年MM月"));
                ((HealthTempActivity) context).queryTemperatureRecord(2, DateUtil.changeDateFormat(tvTime.getText().toString(), "yyyy年MM月", "yyyy-MM"), type);
            } else if ("4".equals(type)) {
                tvTime.setText(DateUtil.subOraddYear(tvTime.getText().toString(), -1, "yyyy年", "yyyy年"));
                ((HealthTempActivity) context).queryTemperatureRecord(3, DateUtil.changeDateFormat(tvTime.getText().toString(), "yyyy年", "yyyy"), type);
            }
            tvShowTime.setText(tvTime.getText().toString());
        });
        // Same pattern as the left arrow with +1 instead of -1; no check here stops the label from
        // moving past the current period.
        ivRight.setOnClickListener(v -> {
            if ("1".equals(type)) {
                tvTime.setText(DateUtil.subOraddTime(tvTime.getText().toString(), 1, "yyyy年MM月dd日", "yyyy年MM月dd日"));
                ((HealthTempActivity) context).queryTemperatureRecord(0, DateUtil.changeDateFormat(tvTime.getText().toString(), "yyyy年MM月dd日", "yyyy-MM-dd"), "1");
            } else if ("2".equals(type)) {
                // Mirrors the backward week step, with DateUtil.getLastMonDay supplying the new
                // start.
                tvTime.setText(DateUtil.getLastMonDay(tvTime.getText().toString(), "yyyy年MM月dd日", "yyyy年MM月dd日") + "~" + DateUtil.subOraddTime(DateUtil.getLastMonDay(tvTime.getText().toString(), "yyyy年MM月dd日", "yyyy年MM月dd日"), 6, "yyyy年MM月dd日", "yyyy年MM月dd日"));
                ((HealthTempActivity) context).queryTemperatureRecord(1, DateUtil.getMonDay(tvTime.getText().toString(), "yyyy年MM月dd日", "yyyy-MM-dd"), type);
            } else if ("3".equals(type)) {
                tvTime.setText(DateUtil.subOraddMonth(tvTime.getText().toString(), 1, "yyyy年MM月", "yyyy年MM月"));
                ((HealthTempActivity) context).queryTemperatureRecord(2, DateUtil.changeDateFormat(tvTime.getText().toString(), "yyyy年MM月", "yyyy-MM"), type);
            } else if ("4".equals(type)) {
                tvTime.setText(DateUtil.subOraddYear(tvTime.getText().toString(), 1, "yyyy年", "yyyy年"));
                ((HealthTempActivity) context).queryTemperatureRecord(3, DateUtil.changeDateFormat(tvTime.getText().toString(), "yyyy年", "yyyy"), type);
            }

            tvShowTime.setText(tvTime.getText().toString());
        });

        // Chart setup branches on type for the axis range, labels and marker text, so it runs
        // after type has been assigned.
        initChart(context);
    }

    private void initChart(Context context) {
        chart.getDescription().setEnabled(false);
        chart.setBackgroundColor(Color.WHITE);
        chart.setDrawGridBackground(false);
        chart.setDrawBarShadow(false);
        chart.setHighlightFullBarEnabled(false);
        // Dragging in either direction and double-tap zoom are turned off, so the full fixed x
        // range set below stays in view.
        chart.setDragEnabled(false);
        chart.setDragXEnabled(false);// 禁止X轴的拖动
        chart.setDragYEnabled(false);
        chart.setExtraTopOffset(30);//上面30空
        chart.setDoubleTapToZoomEnabled(false);
        chart.setDrawBorders(true);//是否绘制边线
        chart.setBorderColor(Color.parseColor("#cccccc"));//边线颜色

        // draw bars behind lines
        chart.setDrawOrder(new CombinedChart.DrawOrder[]{
                CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.BUBBLE, CombinedChart.DrawOrder.CANDLE, CombinedChart.DrawOrder.LINE, CombinedChart.DrawOrder.SCATTER
        });

        Legend l = chart.getLegend();
        l.setWordWrapEnabled(true);

        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);// 图例在X轴居中
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);

        // Only the right axis shows temperature labels, three of them, with grid lines; the left
        // axis is disabled entirely below.
        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setDrawGridLines(true);// 背景线
        rightAxis.setDrawAxisLine(false);// 绘制Y轴
        rightAxis.setLabelCount(3);// 右边体温文字

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setDrawGridLines(false);
        leftAxis.setDrawLabels(false);
        leftAxis.setEnabled(false);

        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // The range starts at 0 and every entry sits at its index plus one, so slot 0 stays empty
        // and the maximum equals the slot count: 24 hours, 7 weekdays, 31 days, 12 months.
        // Granularity 1 keeps labels on whole slots.
        xAxis.setAxisMinimum(0f);
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(9);
        xAxis.enableGridDashedLine(10f, 5f, 0f);
        if ("1".equals(type)) {
            xAxis.setAxisMaximum(24f);
        } else if ("2".equals(type)) {
            xAxis.setAxisMaximum(7f);
        } else if ("3".equals(type)) {
            xAxis.setAxisMaximum(31f);
        } else if ("4".equals(type)) {
            xAxis.setAxisMaximum(12f);
        }

        xAxis.setDrawGridLines(true);// 背景线
        xAxis.setDrawAxisLine(false);// 绘制X轴
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Labels use the same one-based slots: the week slot goes to
                // DateUtil.getWeekByIndex, month and year print the slot number, so 5f shows "5日"
                // or "5月", and an unknown type prints the raw float.
                if ("1".equals(type)) {
                    // Entries sit at hour + 1, so the label takes one off the whole slot. For
                    // example, 3f prints as "2时".
                    return value < 1 ? "" : ((int) value - 1) + "时";
                } else if ("2".equals(type)) {
                    return DateUtil.getWeekByIndex((int) value);
                } else if ("3".equals(type)) {
                    return (int) value + "日";
                } else if ("4".equals(type)) {
                    return (int) value + "月";
                } else return value + "";
            }
        });

        // X轴下坐标的点击弹框
        MyMarkerView myMarkerView = new MyMarkerView(context, R.layout.mymarkerview);
        tvMarkerTime = myMarkerView.findViewById(R.id.tv_marker_time);
        tvMarkerData = myMarkerView.findViewById(R.id.tv_marker_data);

        // The marker view is created once and reused; its two text views are kept as fields so the
        // listener can update them on each tap.
        chart.setMarker(myMarkerView);

        chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // Only candle entries are ever added, so the cast holds. getData is read back as a
                // String; in the day view it becomes an hour label through
                // DateUtil.getHoursByIndex, and otherwise it is shown as is.
                CandleEntry su = ((CandleEntry) e);
                String s = (String) ((CandleEntry) e).getData();
                if ("1".equals(type)) {
                    tvMarkerTime.setText(DateUtil.getHoursByIndex(s));
                } else tvMarkerTime.setText(s);
                // Prints close~open; entries set open to the max and close to the min, so this
                // reads min~max, e.g. "36.2~37.1℃", and a single reading shows the same value
                // twice.
                tvMarkerData.setText(su.getClose() + "~" + su.getOpen() + "℃");
            }

            @Override
            public void onNothingSelected() {

            }
        });
    }

    @Override
    public void setData(QueryTemperatureRecordBean.DataBean datas) {
        super.setData(datas);
        // The chart is rebuilt before the summary, which uses the overall min and max of the
        // response rather than per-record values.
        setChartData(datas);
        // A missing, empty or equal max shows one value: min 36.5 with max 36.5 gives "36.5℃", min
        // 36.2 with max 37.1 gives "36.2~37.1℃". The null check comes first so equals is never
        // called on a null max.
        if (datas.getMaxTemperature() == null || TextUtils.isEmpty(datas.getMaxTemperature())
                || datas.getMaxTemperature().equals(datas.getMinTemperature())) {
            tvData.setText(datas.getMinTemperature() + "℃");
        } else {
            tvData.setText(datas.getMinTemperature() + "~" + datas.getMaxTemperature() + "℃");
        }

    }

    /**
     * 组合图表的添加数据
     */
    private void setChartData(QueryTemperatureRecordBean.DataBean datas) {
        // Having data hides the no-data text that clearData shows; a fresh CandleData is built on
        // each call, so earlier entries do not carry over.
        tvNoData.setVisibility(View.GONE);
        CandleData d = new CandleData();

        ArrayList<CandleEntry> entries = new ArrayList<>();

        // Each record becomes one candle at its period index plus one, with values in
        // MPAndroidChart's order high, low, open, close. With both temperatures that is max, min,
        // max, min; with no max all four are the min, giving a flat candle. Example: day type,
        // autoTime "8", min "36.4", max "37.0" lands at x 9, labelled "8时", spanning 36.4 to 37.0.
        // A non-numeric time or temperature makes parseInt or parseFloat throw
        // NumberFormatException, which is not caught here.
        for (int i = 0; i < datas.getTemperatureRecord().size(); i++) {
            QueryTemperatureRecordBean.DataBean.TemperatureRecordBean bean = datas.getTemperatureRecord().get(i);
            if (bean.getMaxTemp() == null || TextUtils.isEmpty(bean.getMaxTemp())) {
                if ("1".equals(type)) {
                    // Day records carry the hour itself in autoTime; week and month records are
                    // parsed as "yyyy-MM-dd" dates and year records as "yyyy-MM", each turned into
                    // an index by DateUtil. An unrecognised type adds no entry.
                    entries.add(new CandleEntry(Integer.parseInt(bean.getAutoTime()) + 1, Float.parseFloat(bean.getMinTemp()), Float.parseFloat(bean.getMinTemp()),
                            Float.parseFloat(bean.getMinTemp()), Float.parseFloat(bean.getMinTemp()),bean.getAutoTime(),0));
                } else if ("2".equals(type)) {
                    entries.add(new CandleEntry(DateUtil.getWeekIndex(bean.getAutoTime(), "yyyy-MM-dd") + 1, Float.parseFloat(bean.getMinTemp()), Float.parseFloat(bean.getMinTemp()),
                            Float.parseFloat(bean.getMinTemp()), Float.parseFloat(bean.getMinTemp()), bean.getAutoTime(),0));
                } else if ("3".equals(type)) {
                    entries.add(new CandleEntry(DateUtil.getDayIndex(bean.getAutoTime(), "yyyy-MM-dd") + 1, Float.parseFloat(bean.getMinTemp()), Float.parseFloat(bean.getMinTemp()),
                            Float.parseFloat(bean.getMinTemp()), Float.parseFloat(bean.getMinTemp()), bean.getAutoTime(),0));
                } else if ("4".equals(type)) {
                    entries.add(new CandleEntry(DateUtil.getMonthIndex(bean.getAutoTime(), "yyyy-MM") + 1, Float.parseFloat(bean.getMinTemp()), Float.parseFloat(bean.getMinTemp()),
                            Float.parseFloat(bean.getMinTemp()), Float.parseFloat(bean.getMinTemp()), bean.getAutoTime(),0));
                }
            } else {
                if ("1".equals(type)) {
                    entries.add(new CandleEntry(Integer.parseInt(bean.getAutoTime()) + 1, Float.parseFloat(bean.getMaxTemp()), Float.parseFloat(bean.getMinTemp()),
                            Float.parseFloat(bean.getMaxTemp()), Float.parseFloat(bean.getMinTemp()),bean.getAutoTime(),0));
                } else if ("2".equals(type)) {
                    entries.add(new CandleEntry(DateUtil.getWeekIndex(bean.getAutoTime(), "yyyy-MM-dd") + 1, Float.parseFloat(bean.getMaxTemp()), Float.parseFloat(bean.getMinTemp()),
                            Float.parseFloat(bean.getMaxTemp()), Float.parseFloat(bean.getMinTemp()), bean.getAutoTime(),0));
                } else if ("3".equals(type)) {
                    entries.add(new CandleEntry(DateUtil.getDayIndex(bean.getAutoTime(), "yyyy-MM-dd") + 1, Float.parseFloat(bean.getMaxTemp()), Float.parseFloat(bean.getMinTemp()),
                            Float.parseFloat(bean.getMaxTemp()), Float.parseFloat(bean.getMinTemp()), bean.getAutoTime(),0));
                } else if ("4".equals(type)) {
                    entries.add(new CandleEntry(DateUtil.getMonthIndex(bean.getAutoTime(), "yyyy-MM") + 1, Float.parseFloat(bean.getMaxTemp()), Float.parseFloat(bean.getMinTemp()),
                            Float.parseFloat(bean.getMaxTemp()), Float.parseFloat(bean.getMinTemp()), bean.getAutoTime(),0));
                }

            }
        }

        CandleDataSet set = new CandleDataSet(entries, "");
        set.setShadowColor(Color.DKGRAY);
        // Week and year candles get a bar space of 0.35 and 0.25; day and month keep the data
        // set's default spacing.
        if ("1".equals(type)) {
        } else if ("2".equals(type)) {
            set.setBarSpace(0.35f);
        } else if ("3".equals(type)) {
        } else if ("4".equals(type)) {
            set.setBarSpace(0.25f);
        }
        // Values are printed on the candles at size 10, and the highlight color marks the tapped
        // candle behind the marker.
        set.setDrawValues(true);
        set.setShowCandleBar(true);
        set.setValueTextSize(10);
        set.setHighLightColor(Color.parseColor("#379FFF"));
        d.addDataSet(set);

        // The single candle set is wrapped in CombinedData because the chart is a CombinedChart;
        // invalidate then redraws with the new data.
        CombinedData data = new CombinedData();
        data.setData(d);

        chart.setData(data);
        chart.invalidate(); // 刷新
    }

    @Override
    public void clearData() {
        super.clearData();
        // Empty state: shows the no-data text and resets the summary to "0.00℃"; the next setData
        // hides the text again.
        tvNoData.setVisibility(View.VISIBLE);
        tvData.setText("0.00℃");
    }
}
