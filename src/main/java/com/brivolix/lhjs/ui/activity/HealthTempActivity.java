/*
 * Shows temperature records in four tabs backed by a ViewPager of TemperaturePage pages, one page
 * per query type "1" to "4". initView reads the intent extras and builds the pages, and initData
 * loads the first tab. Each later tab is loaded the first time it is selected while it has no
 * data. queryTemperatureRecord posts a JSON query and hands the result to TemperaturePageAdapter
 * for the page that asked for it. Tab clicks and swipes keep the highlighted tab and the pager in
 * step, and a HealthTempRecordEvent reloads the current tab.
 */
package com.brivolix.lhjs.ui.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.base.BaseActivity;
import com.brivolix.lhjs.callback.http.UrlUtil;
import com.brivolix.lhjs.model.entity.QueryTemperatureRecordBean;
import com.brivolix.lhjs.model.event.HealthTempRecordEvent;
import com.brivolix.lhjs.ui.adapter.TemperaturePageAdapter;
import com.brivolix.lhjs.ui.page.BasePage;
import com.brivolix.lhjs.ui.page.TemperaturePage;
import com.brivolix.lhjs.util.Config;
import com.brivolix.lhjs.util.DateUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class HealthTempActivity extends BaseActivity {

    @Bind(R.id.tab1)
    TextView tab1;
    @Bind(R.id.tab2)
    TextView tab2;
    @Bind(R.id.tab3)
    TextView tab3;
    @Bind(R.id.tab4)
    TextView tab4;
    @Bind(R.id.viewpager)
    ViewPager viewpager;
    /**
     * These are filled from the intent extras in initView. mNoteId goes into every query, and all
     * three are passed to each page.
     */
    private String mNoteId;
    private String mInfo;
    private String mRelation;
    private TemperaturePageAdapter adapter;
    /**
     * mPosition, mTime and mType hold the parameters of the shown tab's query, so a
     * HealthTempRecordEvent can repeat it. The defaults match tab1: position 0, today as
     * "yyyy-MM-dd", and type "1".
     */
    private int mPosition = 0;
    private String mTime = DateUtil.getCurren("yyyy-MM-dd");
    private String mType = "1";

    @Override
    public int getLayoutId() {
        return R.layout.activity_health_temp;
    }

    @Override
    public void initView() {
        setDefaultStyle("体温");
        mNoteId = getIntent().getStringExtra("noteId");
        mInfo = getIntent().getStringExtra("info");
        mRelation = getIntent().getStringExtra("relation");
        initPage();
        tab1.setOnClickListener(this);
        tab2.setOnClickListener(this);
        tab3.setOnClickListener(this);
        tab4.setOnClickListener(this);
        // The pager starts on page 0, and no onPageSelected call arrives for that first page, so
        // tab1 is highlighted here to match it.
        tab1.setSelected(true);
    }

    private void initPage() {
        List<BasePage> pageList = new ArrayList<>();
        // The list index and the type string must stay aligned: page index n has type n+1, which
        // is the same type onPageSelected sends for that position.
        TemperaturePage temperaturePage1 = new TemperaturePage(this, "1", Config.uId + "", mNoteId, mInfo, mRelation);
        TemperaturePage temperaturePage2 = new TemperaturePage(this, "2", Config.uId + "", mNoteId, mInfo, mRelation);
        TemperaturePage temperaturePage3 = new TemperaturePage(this, "3", Config.uId + "", mNoteId, mInfo, mRelation);
        TemperaturePage temperaturePage4 = new TemperaturePage(this, "4", Config.uId + "", mNoteId, mInfo, mRelation);
        pageList.add(temperaturePage1);
        pageList.add(temperaturePage2);
        pageList.add(temperaturePage3);
        pageList.add(temperaturePage4);
        adapter = new TemperaturePageAdapter(pageList);
        viewpager.setAdapter(adapter);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // During a drag, position is the page at the left edge of the view, so the
                // highlight changes once that page changes. For example, swiping from page 0
                // toward 1 keeps tab1 selected until page 1 reaches the left edge.
                if (position == 0) {
                    tab1.setSelected(true);
                    tab2.setSelected(false);
                    tab3.setSelected(false);
                    tab4.setSelected(false);
                } else if (position == 1) {
                    tab1.setSelected(false);
                    tab2.setSelected(true);
                    tab3.setSelected(false);
                    tab4.setSelected(false);
                } else if (position == 2) {
                    tab1.setSelected(false);
                    tab2.setSelected(false);
                    tab3.setSelected(true);
                    tab4.setSelected(false);
                } else if (position == 3) {
                    tab1.setSelected(false);
                    tab2.setSelected(false);
                    tab3.setSelected(false);
                    tab4.setSelected(true);
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Load records only for a page that has no data yet
                boolean isNull = adapter.checkDataIsNull(position);
                // These fields follow the shown tab, also when it already holds data.
                mPosition = position;
                // The date string narrows as the type widens: position 0 sends today as
                // "yyyy-MM-dd", position 1 sends DateUtil.getMonDay applied to today, position 2
                // sends "yyyy-MM" and position 3 sends only "yyyy".
                if (position == 0) {
                    mTime = DateUtil.getCurren("yyyy-MM-dd");
                    mType = "1";
                } else if (position == 1) {
                    mTime = DateUtil.getMonDay(DateUtil.getCurren("yyyy-MM-dd"), "yyyy-MM-dd", "yyyy-MM-dd");
                    mType = "2";
                } else if (position == 2) {
                    mTime = DateUtil.getCurren("yyyy-MM");
                    mType = "3";
                } else if (position == 3) {
                    mTime = DateUtil.getCurren("yyyy");
                    mType = "4";
                }
                // Returning to a page that already holds records sends no request, so it keeps
                // what it loaded before.
                if (isNull) {
                    queryTemperatureRecord(position, mTime, mType);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * This is delivered on the main thread. It reloads the shown tab.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(HealthTempRecordEvent recordInfoEvent) {
        // mTime is not recomputed here, so the reload uses the date captured when the tab was last
        // selected, or the default from construction if no tab change has happened.
        queryTemperatureRecord(mPosition, mTime, mType);
    }

    /**
     * pos is final so the callback writes into the page that made the request, even if the user
     * has moved to another tab before the response arrives.
     */
    public void queryTemperatureRecord(final int pos, String time, String type) {
        HashMap<String, String> params = new HashMap<>();
        params.put("noteId", mNoteId);
        params.put("userId", Config.uId + "");
        params.put("type", type);
        params.put("autoTime", time);
        // The body is a JSON object with four string keys, and userId is Config.uId turned into a
        // string by concatenation.
        JSONObject js = new JSONObject(params);
        // Tagging the request with this activity ties it to the activity in OkGo's tag-based
        // request handling.
        PostRequest request = OkGo.post(UrlUtil.queryTemperatureRecord())
                .upJson(js)
                .tag(this);
        // Only onSuccess is overridden, so this code changes no page when a request does not
        // succeed.
        request.execute(new StringCallback() {

            @Override
            public void onSuccess(String s, Call call, Response response) {
                QueryTemperatureRecordBean bean = new Gson().fromJson(s, QueryTemperatureRecordBean.class);
                // The code treats a result of "1" as success. Any other result, and a success with
                // a null or empty record list, clears the page, so stale records never stay on
                // screen after a reload.
                if ("1".equals(bean.getResult())) {
                    if (bean.getData().getTemperatureRecord() != null && bean.getData().getTemperatureRecord().size() >= 1) {
                        adapter.notifyPageDataChange(pos, bean.getData());
                    } else {
                        adapter.clearData(pos);
                    }

                } else {
                    adapter.clearData(pos);
                }
            }
        });
    }

    @Override
    public void initData() {
        // This is the only load for page 0 at start-up, because no onPageSelected call fires for
        // it. It uses the default day, type "1" and position 0.
        queryTemperatureRecord(mPosition, mTime, mType);
    }

    @Override
    public void onViewClick(View v) {
        // The highlight is set here right away, and setCurrentItem then triggers onPageSelected
        // when the page actually changes, which updates the query fields and loads the page if it
        // is empty.
        switch (v.getId()) {
            case R.id.tab1:
                tab1.setSelected(true);
                tab2.setSelected(false);
                tab3.setSelected(false);
                tab4.setSelected(false);
                viewpager.setCurrentItem(0);
                break;
            case R.id.tab2:
                tab1.setSelected(false);
                tab2.setSelected(true);
                tab3.setSelected(false);
                tab4.setSelected(false);
                viewpager.setCurrentItem(1);
                break;
            case R.id.tab3:
                tab1.setSelected(false);
                tab2.setSelected(false);
                tab3.setSelected(true);
                tab4.setSelected(false);
                viewpager.setCurrentItem(2);
                break;
            case R.id.tab4:
                tab1.setSelected(false);
                tab2.setSelected(false);
                tab3.setSelected(false);
                tab4.setSelected(true);
                viewpager.setCurrentItem(3);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @Bind fields are filled only from this call on, after super.onCreate has finished.
        ButterKnife.bind(this);
        // Registering here, paired with the unregister in onDestroy, limits HealthTempRecordEvent
        // delivery to the activity's lifetime.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this, EventBus would keep a reference to the destroyed activity and still
        // deliver events to it.
        EventBus.getDefault().unregister(this);
    }
}
