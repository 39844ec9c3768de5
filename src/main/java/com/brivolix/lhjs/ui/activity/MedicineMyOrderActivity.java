package com.brivolix.lhjs.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brivolix.lhjs.R;
import com.brivolix.lhjs.base.BaseActivity;
import com.brivolix.lhjs.model.event.MedicinePayOrderListRefreshEvent;
import com.brivolix.lhjs.ui.adapter.MedicineMyOrderPageAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的药品订单: four tabs (all, waiting, on the way, after-sale), one order list each.
 */
public class MedicineMyOrderActivity extends BaseActivity {

    @Bind(R.id.tabLayout)
    TabLayout tabLayout;
    @Bind(R.id.viewPage)
    ViewPager viewPage;

    private List<String> list;
    private MedicineMyOrderPageAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_medicine;
    }

    @Override
    public void initView() {
        setDefaultStyle("我的药品订单");
    }

    @Override
    public void initData() {
        list = new ArrayList<>();
        list.add("全部");
        list.add("待接单");
        list.add("待收货");
        list.add("售后");
        adapter = new MedicineMyOrderPageAdapter(getSupportFragmentManager(), this, list);
        viewPage.setAdapter(adapter);
        // Must follow setAdapter so the tabs are built from the adapter's titles.
        tabLayout.setupWithViewPager(viewPage);
    }

    @Override
    public void onViewClick(View v) {

    }

    /**
     * An order was cancelled: the adapter answers POSITION_NONE, so every page is rebuilt and loads
     * its list again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MedicinePayOrderListRefreshEvent refreshEvent) {
        adapter.notifyDataSetChanged();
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
        EventBus.getDefault().unregister(this);
    }
}
