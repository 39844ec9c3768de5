/*
 * Shows heart-rate records on four pager pages, one for each query type from 1 to 4, switched by
 * tabs or by swiping. The selected page sets mPosition, mTime and mType: today's date for type 1,
 * DateUtil.getMonDay of today for type 2, the current month for 3 and the current year for 4.
 * queryHeartRecord posts these values with the note and user ids. It then hands the parsed records
 * to the adapter for the requested page, or clears that page. initData runs the first query for
 * page 0, and record events repeat the query for the current page.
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
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.base.BaseActivity;
import com.brivolix.lhjs.callback.http.UrlUtil;
import com.brivolix.lhjs.model.entity.QueryTemperatureRecordBean;
import com.brivolix.lhjs.model.event.HealthHeartRecordEvent;
import com.brivolix.lhjs.ui.adapter.TemperaturePageAdapter;
import com.brivolix.lhjs.ui.page.BasePage;
import com.brivolix.lhjs.ui.page.HeartBeatPage;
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

public class HealthHeartActivity extends BaseActivity {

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
    private TemperaturePageAdapter adapter;
    private int mPosition = 0;
    /**
     * The defaults match page 0, so the initial query and any record event before a page change
     * load today's records with type 1.
     */
    private String mNoteId, mInfo, mRelation, mTime = DateUtil.getCurren("yyyy-MM-dd"), mType = "1";

    @Override
    public int getLayoutId() {
        return R.layout.activity_health_heart;
    }

    @Override
    public void initView() {
        setDefaultStyle("心率数据");
        // The three extras are read before initPage because every page is built with them.
        mNoteId = getIntent().getStringExtra("noteId");
        mInfo = getIntent().getStringExtra("info");
        mRelation = getIntent().getStringExtra("relation");

        initPage();
        tab1.setOnClickListener(this);
        tab2.setOnClickListener(this);
        tab3.setOnClickListener(this);
        tab4.setOnClickListener(this);
        tab1.setSelected(true);
    }

    /**
     * Every page gets the same user id, note id, info and relation. Pages differ only in their
     * type string, which equals the page index plus one.
     */
    private void initPage() {
        List<BasePage> pageList = new ArrayList<>();
        HeartBeatPage page1=new HeartBeatPage(this,"1",Config.uId+"",mNoteId,mInfo,mRelation);
        HeartBeatPage page2=new HeartBeatPage(this,"2",Config.uId+"",mNoteId,mInfo,mRelation);
        HeartBeatPage page3=new HeartBeatPage(this,"3",Config.uId+"",mNoteId,mInfo,mRelation);
        HeartBeatPage page4=new HeartBeatPage(this,"4",Config.uId+"",mNoteId,mInfo,mRelation);
        pageList.add(page1);
        pageList.add(page2);
        pageList.add(page3);
        pageList.add(page4);
        adapter=new TemperaturePageAdapter(pageList);
        viewpager.setAdapter(adapter);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Highlights the tab for position, which during a drag is the leftmost page on
                // screen; any other position changes nothing.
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
                // A query runs only for a page the adapter reports as empty. mPosition, mTime and
                // mType follow the shown page, so record events reload it.
                boolean isNull = adapter.checkDataIsNull(position);
                mPosition=position;
                if (position == 0) {
                    mTime=DateUtil.getCurren("yyyy-MM-dd");
                    mType="1";
                }else if (position == 1){
                    mTime=DateUtil.getMonDay(DateUtil.getCurren("yyyy-MM-dd"),"yyyy-MM-dd","yyyy-MM-dd");
                    mType="2";
                }else if (position == 2){
                    mTime=DateUtil.getCurren("yyyy-MM");
                    mType="3";
                }else if (position == 3){
                    mTime=DateUtil.getCurren("yyyy");
                    mType="4";
                }
                if (isNull) {
                    queryHeartRecord(position, mTime, mType);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void initData() {
        // Loads page 0 using the defaults held in the fields.
        queryHeartRecord(mPosition, mTime,mType);
    }


    @Override
    public void onViewClick(View v) {
        // Each tab highlights itself and moves the pager. When the page actually changes,
        // onPageSelected updates the query fields and loads the page if it is empty.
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(HealthHeartRecordEvent recordInfoEvent) {
        // Reloads the shown page with its stored time and type.
        queryHeartRecord(mPosition, mTime,mType);
    }

    /**
     * The callback captures pos, so a late reply updates the page it was requested for even after
     * the user has moved to another page.
     */
    public void queryHeartRecord(int pos, String time,String type) {
        HashMap<String, String> map = new HashMap<>();
        map.put("noteId", mNoteId);
        map.put("userId", Config.uId+"");
        map.put("type", type);
        map.put("autoTime", time);
        JSONObject js = new JSONObject(map);
        OkGo.post(UrlUtil.queryHeartRateRecord()).upJson(js).tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        QueryTemperatureRecordBean bean=new Gson().fromJson(s,QueryTemperatureRecordBean.class);
                        // The result is compared as the string 1. Any other result, or a null or
                        // empty record list, clears the page instead of keeping its old rows.
                        if("1".equals(bean.getResult())){
                            if(bean.getData().getHeartRateRecord()!=null&&bean.getData().getHeartRateRecord().size()>=1){
                                adapter.notifyPageDataChange(pos, bean.getData());
                            }else {
                                adapter.clearData(pos);
                            }
                        }else {
                            adapter.clearData(pos);
                        }
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops record events from starting queries for a destroyed screen.
        EventBus.getDefault().unregister(this);
    }

}
