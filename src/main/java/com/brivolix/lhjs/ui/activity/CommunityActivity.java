/*
 * Builds a tabbed pager whose tabs are board types fetched from the server for the current user
 * id. The adapter and the tab strip share one list that is filled in place, first in initData and
 * again whenever a CommunityPushEvent arrives. The "全部" button passes the third type's id to the
 * department picker when at least three types exist.
 */
package com.brivolix.lhjs.ui.activity;

import android.content.Intent;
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
import com.brivolix.lhjs.model.entity.CommunityDepartTypeBean;
import com.brivolix.lhjs.model.event.CommunityPushEvent;
import com.brivolix.lhjs.ui.adapter.CommunityDepartTypeAdapter;
import com.brivolix.lhjs.util.Config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 社区: one tab per board type the server lists for the user (hot topics, health exchange, and
 * the followed department when there is one). "全部" opens the department picker.
 */
public class CommunityActivity extends BaseActivity {

    @Bind(R.id.tabLayout)
    TabLayout tabLayout;
    @Bind(R.id.viewPage)
    ViewPager viewPage;

    /**
     * Shared with the adapter and assigned only in initData; later updates change its contents,
     * never the reference.
     */
    private List<CommunityDepartTypeBean> list;
    private CommunityDepartTypeAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_community;
    }

    @Override
    public void initView() {
        setDefaultStyle("社区");
        setRightTextAndClickListener("全部", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(CommunityActivity.this, CommunityAllDepartActivity.class);
                // The followed department is the third type, when the user has one.
                if (list.size() > 2) {
                    intent.putExtra("attentionDepartId", list.get(2).getTypeId());
                }
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {
        list = new ArrayList<>();
        adapter = new CommunityDepartTypeAdapter(getSupportFragmentManager(), this, list);
        viewPage.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPage);
        // The tabs start empty and fill when the request answers.
        handelCommunityDepartType();
    }

    //获取板块类型
    public void handelCommunityDepartType() {
        HashMap<String, String> map = new HashMap<>();
        // With uId 42 the body is {"userId":"42"}; with uId 0 (nobody logged in) it is
        // {"userId":""}.
        if (Config.uId != 0) {
            map.put("userId", "" + Config.uId);
        } else {
            map.put("userId", "");
        }
        JSONObject js = new JSONObject(map);
        OkGo.<BaseBean<List<CommunityDepartTypeBean>>>post(UrlUtil.getCommunityDepartType())
                .tag(this)
                .upJson(js)
                .execute(new HttpCallBack<BaseBean<List<CommunityDepartTypeBean>>>(this, false) {
                    @Override
                    public void onSuccess(BaseBean<List<CommunityDepartTypeBean>> listBaseBean, Call call, Response response) {
                        // A null data leaves the current tabs as they are.
                        if (listBaseBean.getData() != null) {
                            // Refilled in place: the adapter holds this list.
                            list.clear();
                            list.addAll(listBaseBean.getData());
                            // The pager rebuilds from the new list, and the tab strip follows it
                            // through setupWithViewPager.
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    @Override
    public void onViewClick(View v) {

    }

    //登录或关注科室后刷新板块
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CommunityPushEvent pushEvent) {
        // Refetches the whole type list into the same list and adapter.
        handelCommunityDepartType();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Registration lets onMessageEvent receive CommunityPushEvent on the main thread;
        // unregistering in onDestroy stops the bus from delivering to a destroyed activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
