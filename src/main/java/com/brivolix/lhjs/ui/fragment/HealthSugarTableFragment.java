/*
 * Shows one month of blood sugar readings for a note as a table with one row per day, a status
 * icon in each filled cell, and high, normal and low percentages. initView records today's date,
 * hooks up the month arrows and the add button, sets up cell drawing and cell clicks, and calls
 * setBloodTable for the current month. setBloodTable posts the user, month and note id. Its
 * success callback fills list and the three thresholds, then calls setCalculationDate, which
 * builds sugarRows and hands them to the table. Cell drawing reads the thresholds and cell clicks
 * read sugarRows, so both reflect the last successful response. A RefreshSugarHistoryEvent reloads
 * today's month.
 */
package com.brivolix.lhjs.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.base.BaseFragment;
import com.brivolix.lhjs.callback.http.HttpCallBack;
import com.brivolix.lhjs.callback.http.UrlUtil;
import com.brivolix.lhjs.form.core.SmartTable;
import com.brivolix.lhjs.form.data.CellInfo;
import com.brivolix.lhjs.form.data.column.Column;
import com.brivolix.lhjs.form.data.format.bg.BaseCellBackgroundFormat;
import com.brivolix.lhjs.form.data.style.FontStyle;
import com.brivolix.lhjs.form.listener.OnClickColumnItemListener;
import com.brivolix.lhjs.form.utils.DensityUtils;
import com.brivolix.lhjs.model.base.BaseBean;
import com.brivolix.lhjs.model.entity.HealthFromBean;
import com.brivolix.lhjs.model.entity.HealthSugarFromBean;
import com.brivolix.lhjs.model.event.RefreshSugarHistoryEvent;
import com.brivolix.lhjs.ui.activity.HealthAddSugarRecordActivity;
import com.brivolix.lhjs.ui.activity.HealthSugarDetailsActivity;
import com.brivolix.lhjs.util.Config;
import com.brivolix.lhjs.util.DateUtil;
import com.brivolix.lhjs.util.log.ToastUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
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
 * 血糖表格
 */
public class HealthSugarTableFragment extends BaseFragment {

    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.rl_left)
    RelativeLayout rlLeft;
    @Bind(R.id.rl_right)
    RelativeLayout rlRight;
    @Bind(R.id.tv_height)
    TextView tvHeight;
    @Bind(R.id.tv_normal)
    TextView tvNormal;
    @Bind(R.id.tv_low)
    TextView tvLow;

    @Bind(R.id.table)
    SmartTable table;
    @Bind(R.id.tv_add_sugar)
    TextView tvAddSugar;

    /**
     * Rows shown in the table, one per day from the newest day down to day 1. They are rebuilt on
     * every setCalculationDate, and the click position indexes into them.
     */
    List<HealthFromBean> sugarRows;

    private String mRelation;
    private String mInfo;

    /**
     * Tracks the month on display. monthChange moves it and onMessageEvent resets it to today.
     */
    private Calendar calendar;
    /**
     * Today's year, month (1 to 12) and day, captured once in initView. They cap month navigation
     * and set the row count of the current month.
     */
    private int currentYear;
    private int currentMonth;
    private int currentDay;

    /**
     * All three thresholds stay 0 until a response carries defaultBlood, and they keep the
     * previous values when a later response lacks it.
     */
    private double val1;// 第2、4、6列以外的偏高阈值
    private double val2;// 第2、4、6列的偏高阈值
    private double val3;// 偏低阈值


    /**
     * Per-day entries from the last successful response, cleared at the start of each onSuccess.
     */
    private List<HealthSugarFromBean.TableEntity> list = new ArrayList<>();

    /*状态图片*/
    private Bitmap normal, high, low;
    /**
     * Source rectangle covering the whole status bitmap, recreated for every cell that is drawn.
     */
    private Rect imgRect;
    private String mNoteId;
    /**
     * Id of the clicked reading. The column click listener sets it and resets it to null once the
     * details screen is started.
     */
    String sugarItemId;

    public HealthSugarTableFragment() {
    }

    /**
     * All three values go into the fragment arguments, so each instance keeps its own values,
     * also after the system recreates it.
     */
    public static Fragment newInstance(String noteId, String info, String relation) {
        HealthSugarTableFragment fragment = new HealthSugarTableFragment();
        Bundle args = new Bundle();
        args.putString("noteId", noteId);
        args.putString("info", info);
        args.putString("relation", relation);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_health_sugar_table;
    }

    @Override
    public void initView(View rootView) {
        // The calendar starts at the current time. The fields below copy it, turning the
        // zero-based Calendar.MONTH into 1 to 12.
        calendar = Calendar.getInstance();
        calendar.setTime(new Date(System.currentTimeMillis()));
        rlLeft.setOnClickListener(this);
        rlRight.setOnClickListener(this);
        tvAddSugar.setOnClickListener(this);
        FontStyle.setDefaultTextSize(DensityUtils.sp2px(getActivity(), 12));
        currentYear = calendar.get(Calendar.YEAR);
        currentMonth = calendar.get(Calendar.MONTH) + 1;
        currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        tvTime.setText(currentYear + "年" + currentMonth + "月");
        setBloodTable(currentYear, currentMonth);

//        加载状态图片
        normal = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_normal, null);
        // The three status icons are decoded once here and reused for every cell the table draws.
        low = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_low, null);
        high = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_high, null);

        WindowManager wm = getActivity().getWindowManager();
        int screenWith = wm.getDefaultDisplay().getWidth();
        // The table is made at least as wide as the screen in pixels.
        table.getConfig().setMinTableWidth(screenWith);
        table.getConfig().setContentCellBackgroundFormat(new BaseCellBackgroundFormat<CellInfo>() {
            // 设置背景色
            @SuppressLint("ResourceType")
            @Override
            public int getBackGroundColor(CellInfo cellInfo) {
                return 0;
            }

            // 设置背景图：低于偏低阈值、高于偏高阈值或正常
            @Override
            public void setBackPhoto(Canvas canvas, CellInfo cellInfo, Rect rect, Paint paint) {
                // Column 0 and empty cells get no icon. The value must parse as a double, and any
                // non-numeric text throws NumberFormatException during drawing.
                if (cellInfo.col > 0 && !TextUtils.isEmpty(cellInfo.value)) {
                    Bitmap bitmap = null;
                    double d = Double.parseDouble(cellInfo.value);
                    // Example with val3 4.0, val1 7.0 and val2 10.0: a value of 8.5 is not below
                    // 4.0. In column 2 it is not above 10.0, so it gets the normal icon; in column
                    // 3 it is above 7.0, so it gets the high icon. A value equal to a threshold
                    // counts as normal.
                    if (d < val3) {
                        bitmap = low;
                    } else if (cellInfo.col == 2 || cellInfo.col == 4 || cellInfo.col == 6) {
                        if (d > val2) {
                            bitmap = high;
                        }
                    } else if (d > val1) {
                        bitmap = high;
                    }
                    // Any value that is neither low nor high falls back to the normal icon.
                    if (bitmap == null) {
                        bitmap = normal;
                    }
                    if (bitmap != null) {
                        int width = bitmap.getWidth();
                        int height = bitmap.getHeight();
                        imgRect = new Rect();
                        imgRect.set(0, 0, width, height);
                        // The whole bitmap is scaled into the cell's rectangle.
                        canvas.drawBitmap(bitmap, imgRect, rect, paint);
                    }
                }
            }

            @Override
            public int getTextColor(CellInfo cellInfo) {
                // Data columns draw white text over the icon, while column 0 keeps the default
                // text color.
                return cellInfo.col > 0 ? ContextCompat.getColor(getActivity(), R.color.white) : super.getTextColor(cellInfo);
            }
        }).setShowXSequence(false)
                .setShowYSequence(false);
        table.getConfig().setShowTableTitle(false);

        // A cell click opens the details of the reading behind that cell, if there is one.
        table.getProvider().setOnClickColumnItem(new OnClickColumnItemListener() {
            @Override
            public void OnClickColumnItem(Column column, String value, Object o, int position) {
                if (sugarRows != null) {
                    // Column ids 2 to 9 map to morning1, morning2, noon1, noon2, night1, night2,
                    // sleepAgo and beforeDawn. An empty slot returns, so nothing opens, and other
                    // ids leave sugarItemId unchanged. position indexes sugarRows, whose first row
                    // is the newest day.
                    switch (column.getId()) {
                        case 2:
                            if (!TextUtils.isEmpty(sugarRows.get(position).getMorning1())) {
                                sugarItemId = sugarRows.get(position).getMorningId1() + "";
                            } else {
                                return;
                            }
                            break;
                        case 3:
                            if (!TextUtils.isEmpty(sugarRows.get(position).getMorning2())) {
                                sugarItemId = sugarRows.get(position).getMorningId2() + "";
                            } else {
                                return;
                            }
                            break;
                        case 4:
                            if (!TextUtils.isEmpty(sugarRows.get(position).getNoon1())) {
                                sugarItemId = sugarRows.get(position).getNoonId1() + "";
                            } else {
                                return;
                            }
                            break;
                        case 5:
                            if (!TextUtils.isEmpty(sugarRows.get(position).getNoon2())) {
                                sugarItemId = sugarRows.get(position).getNoonId2() + "";
                            } else {
                                return;
                            }
                            break;
                        case 6:
                            if (!TextUtils.isEmpty(sugarRows.get(position).getNight1())) {
                                sugarItemId = sugarRows.get(position).getNightId1() + "";
                            } else {
                                return;
                            }
                            break;
                        case 7:
                            if (!TextUtils.isEmpty(sugarRows.get(position).getNight2())) {
                                sugarItemId = sugarRows.get(position).getNightId2() + "";
                            } else {
                                return;
                            }
                            break;
                        case 8:
                            if (!TextUtils.isEmpty(sugarRows.get(position).getSleepAgo())) {
                                sugarItemId = sugarRows.get(position).getSleepAgoId() + "";
                            } else {
                                return;
                            }
                            break;
                        case 9:
                            if (!TextUtils.isEmpty(sugarRows.get(position).getBeforeDawn())) {
                                sugarItemId = sugarRows.get(position).getBeforeDawnId() + "";
                            } else {
                                return;
                            }
                            break;
                        default:
                            break;
                    }
                }
                // sugarItemId is set only when a filled slot was clicked. Clearing it after
                // starting the activity stops a later click from reusing the old id.
                if (sugarItemId != null) {
                    Intent intent = new Intent(getActivity(), HealthSugarDetailsActivity.class);
                    intent.putExtra("noteId", mNoteId);
                    intent.putExtra("sugarItemId", sugarItemId);
                    startActivity(intent);
                    sugarItemId = null;
                }
            }
        });
    }

    @Override
    public void initData() {

    }

    /**
     * Runs on the main thread. It puts the calendar back on today and reloads today's month, so
     * the view returns to today's month even if an earlier month was shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshSugarHistoryEvent sugarHistoryEvent) {
        calendar.set(currentYear, currentMonth - 1, currentDay);
        tvTime.setText(currentYear + "年" + currentMonth + "月");
        setBloodTable(currentYear, currentMonth);
    }

    /**
     * 月份切换
     *
     * @param change
     */
    public void monthChange(int change) {
        // The calendar is created only in initView, so a null calendar is reported with a toast
        // and nothing loads.
        if (calendar != null) {
            // The move happens first and the check follows. If the result lies after today's
            // month, the calendar steps back one month and no request is sent. Example: today is
            // in month 5 and month 5 is shown; adding 1 gives month 6 of the same year, so the
            // calendar returns to 5 and a toast appears. If today is in month 12, adding 1 reaches
            // a later year, which the second branch catches.
            calendar.add(Calendar.MONTH, change);

            int y = calendar.get(Calendar.YEAR);
            int m = calendar.get(Calendar.MONTH) + 1;
            if (currentYear == y && currentMonth < m) {
                calendar.add(Calendar.MONTH, -1);
                ToastUtil.showToast(getActivity(), "已经到最近时间了");
            } else if (currentYear < y) {
                calendar.add(Calendar.MONTH, -1);
                ToastUtil.showToast(getActivity(), "已经到最近时间了");
            } else {
                // Only a move that stays at or before today's month loads data.
                setBloodTable(y, m);
            }
        } else {
            ToastUtil.showToast(getActivity(), "数据异常");
        }
    }

    /**
     * 获取血糖表格数据
     *
     * @param year
     * @param month
     */
    public void setBloodTable(final int year, final int month) {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", Config.uId + "");
        // The month is zero-padded: month 3 is sent as year + "-03" and month 11 as year + "-11".
        if (month < 10) {
            map.put("date", year + "-0" + month);
        } else {
            map.put("date", year + "-" + month);
        }
        // mNoteId comes from the fragment arguments read in onCreateView.
        map.put("noteId", mNoteId);
        JSONObject js = new JSONObject(map);
        PostRequest request = OkGo.post(UrlUtil.getBloodTableUrl())
                .upJson(js).tag(getActivity());
        request.execute(new HttpCallBack<BaseBean<HealthSugarFromBean>>(getActivity(), false) {
                            @Override
                            public void onSuccess(BaseBean<HealthSugarFromBean> bean, Call call, Response response) {
                                // list is emptied before refilling, so entries from the previously
                                // shown month never mix into the new rows.
                                list.clear();
                                if (bean.getData() != null) {
                                    tvHeight.setText(bean.getData().getHeight() + "%");
                                    tvNormal.setText(bean.getData().getNormal() + "%");
                                    tvLow.setText(bean.getData().getLow() + "%");
                                    if (bean.getData().getTable() != null) {
                                        list.addAll(bean.getData().getTable());
                                    }
                                    // Thresholds are replaced only when the response includes
                                    // defaultBlood.
                                    if (bean.getData().getDefaultBlood() != null) {
                                        val1 = bean.getData().getDefaultBlood().getVal1();
                                        val2 = bean.getData().getDefaultBlood().getVal2();
                                        val3 = bean.getData().getDefaultBlood().getVal3();
                                    }
                                } else {
                                    // With no data, all three percentages show 0% and list stays
                                    // empty, so every day row is drawn blank.
                                    tvHeight.setText("0%");
                                    tvNormal.setText("0%");
                                    tvLow.setText("0%");
                                }
                                // The title is set from the requested year and month once the
                                // response arrives.
                                tvTime.setText(year + "年" + month + "月");
                                // Rows are rebuilt even when the response had no data.
                                setCalculationDate(year, month);
                            }
                        }
        );

    }

    /**
     * 计算数据表格
     */
    public void setCalculationDate(int year, int month) {
        // A new list is built on each call, and the click listener sees it as soon as the field is
        // assigned.
        sugarRows = new ArrayList<>();
        int dateNum;
        // The current month shows days up to today, and any other month shows every day that
        // DateUtil.getDays returns. Example: if today is day 17 of the shown month, there are 17
        // rows, for days 17 down to 1.
        if (currentYear == year && currentMonth == month) {
            dateNum = currentDay;
        } else {
            dateNum = DateUtil.getDays(year, month);
        }
        // Counting down puts the newest day in the first row.
        for (int i = dateNum; i > 0; i--) {
            HealthFromBean row = new HealthFromBean();
            row.setDate(i + "");
            // Each day row scans every entry of list, so the work grows with days times entries.
            if (list != null) {
                for (int j = 0; j < list.size(); j++) {
                    if (!TextUtils.isEmpty(list.get(j).getDate())) {
                        try {
                            Calendar calendar = Calendar.getInstance();
                            // Each entry's date is parsed with this pattern, and its day of month
                            // is compared with the row's day i. A date that fails to parse is
                            // logged by the catch and skipped.
                            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-DD");
                            Date date = null;
                            date = dateFormat.parse(list.get(j).getDate());
                            calendar.setTime(date);
                            int DD = calendar.get(Calendar.DAY_OF_MONTH);
                            if (DD == i && list.get(j).getLists() != null) {
                                for (int z = 0; z < list.get(j).getLists().size(); z++) {
                                    // valueOne chooses the slot: 1 beforeDawn, 2 morning1, 3
                                    // morning2, 4 noon1, 5 noon2, 6 night1, 7 night2, 8 sleepAgo.
                                    // valueTwo is the reading, and getId is the id a click opens.
                                    // Other numbers are ignored, and a later entry for the same
                                    // slot overwrites an earlier one. A non-numeric valueOne
                                    // throws NumberFormatException, which this ParseException
                                    // catch does not handle.
                                    switch (Integer.parseInt(list.get(j).getLists().get(z).getValueOne())) {
                                        case 1:
                                            row.setBeforeDawn(list.get(j).getLists().get(z).getValueTwo());
                                            row.setBeforeDawnId(list.get(j).getLists().get(z).getId());
                                            break;
                                        case 2:
                                            row.setMorning1(list.get(j).getLists().get(z).getValueTwo());
                                            row.setMorningId1(list.get(j).getLists().get(z).getId());
                                            break;
                                        case 3:
                                            row.setMorning2(list.get(j).getLists().get(z).getValueTwo());
                                            row.setMorningId2(list.get(j).getLists().get(z).getId());
                                            break;
                                        case 4:
                                            row.setNoon1(list.get(j).getLists().get(z).getValueTwo());
                                            row.setNoonId1(list.get(j).getLists().get(z).getId());
                                            break;
                                        case 5:
                                            row.setNoon2(list.get(j).getLists().get(z).getValueTwo());
                                            row.setNoonId2(list.get(j).getLists().get(z).getId());
                                            break;
                                        case 6:
                                            row.setNight1(list.get(j).getLists().get(z).getValueTwo());
                                            row.setNightId1(list.get(j).getLists().get(z).getId());
                                            break;
                                        case 7:
                                            row.setNight2(list.get(j).getLists().get(z).getValueTwo());
                                            row.setNightId2(list.get(j).getLists().get(z).getId());
                                            break;
                                        case 8:
                                            row.setSleepAgo(list.get(j).getLists().get(z).getValueTwo());
                                            row.setSleepAgoId(list.get(j).getLists().get(z).getId());
                                            break;
                                        default:
                                            break;
                                    }
                                }
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            // A day with no matching entry is still added, holding only its date.
            sugarRows.add(row);
        }
        table.setData(sugarRows);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The arguments come from newInstance. A missing bundle leaves the note id, info and
        // relation null.
        Bundle args = getArguments();
        if (args != null) {
            mNoteId = args.getString("noteId");
            mInfo = args.getString("info");
            mRelation = args.getString("relation");
        }
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        // Registered here and unregistered in onDestroyView, so events arrive only while the view
        // exists.
        EventBus.getDefault().register(this);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // Runs the generated unbind, which nulls every bound view field.
        ButterKnife.unbind(this);
    }

    @Override
    public void onViewClick(View v) {
        // The left arrow moves back one month and the right arrow forward one. The add button
        // opens the entry screen with the note id, info, relation and fromType "2".
        switch (v.getId()) {
            case R.id.rl_left:
                monthChange(-1);
                break;
            case R.id.rl_right:
                monthChange(1);
                break;
            case R.id.tv_add_sugar:
                Intent intent = new Intent(getActivity(), HealthAddSugarRecordActivity.class);
                intent.putExtra("noteId", mNoteId);
                intent.putExtra("info", mInfo);
                intent.putExtra("relation", mRelation);
                intent.putExtra("fromType", "2");
                startActivity(intent);
                break;
        }
    }
}
