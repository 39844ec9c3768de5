/*
 * Shows a news screen whose tabs are loaded from the server. initData issues one GET for the tab
 * titles. On success the titles feed a new page adapter that drives the ViewPager, and the
 * TabLayout mirrors the pager's pages.
 */
package com.brivolix.lhjs.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.base.BaseActivity;
import com.brivolix.lhjs.callback.http.HttpCallBack;
import com.brivolix.lhjs.callback.http.UrlUtil;
import com.brivolix.lhjs.model.base.BaseBean;
import com.brivolix.lhjs.model.entity.NewsTitle;
import com.brivolix.lhjs.ui.adapter.ModuleNewsInfoPageAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class ModuleNewsActivity extends BaseActivity {

    @Bind(R.id.tabLayout)
    TabLayout tabLayout;
    @Bind(R.id.viewPage)
    ViewPager viewPage;

    private List<NewsTitle> list;
    private ModuleNewsInfoPageAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_medicine;
    }

    @Override
    public void initView() {
        setDefaultStyle("热点资讯");
    }

    @Override
    public void initData() {
        // Each adapter built later shares this list by reference, so it is created before the
        // request can return.
        list = new ArrayList<>();
        getNewsJuheType();
    }

    public void getNewsJuheType() {
        HashMap<String, String> map = new HashMap<>();
        // This is the only query parameter. The request is tagged with this activity so OkGo can
        // cancel it by that tag.
        map.put("platform", "1");
        OkGo.get(UrlUtil.getNewsJuheType())
                .tag(this)
                .params(map)
                .execute(new HttpCallBack<BaseBean<List<NewsTitle>>>(this, false) {
                    @Override
                    public void onSuccess(BaseBean<List<NewsTitle>> listBaseBean, Call call, Response response) {
                        // The contents are replaced rather than appended to, so a repeated call
                        // holds each of the server's titles once.
                        list.clear();
                        list.addAll(listBaseBean.getData());
                        adapter=new ModuleNewsInfoPageAdapter(getSupportFragmentManager(),ModuleNewsActivity.this,list);
                        viewPage.setAdapter(adapter);
                        // Tabs are rebuilt from the adapter now attached to the pager, which is
                        // why setAdapter must come first.
                        tabLayout.setupWithViewPager(viewPage);
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    public void onViewClick(View v) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

}
