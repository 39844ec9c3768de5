/*
 * Shows a news feed for one channel tag in a pull-to-refresh list. Both pull-down and load-more
 * call handelNewsList, which posts a request and adds the returned items to allList, the list the
 * adapter displays. isRefresh is set by the listener before each call and decides whether allList
 * is cleared first. The channel tag comes from newInstance and is kept across recreation through
 * the saved-instance bundle. Tapping an item opens the article screen with that item's web URL and
 * title.
 */
package com.brivolix.lhjs.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.base.BaseFragment;
import com.brivolix.lhjs.callback.http.HttpCallBack;
import com.brivolix.lhjs.callback.http.UrlUtil;
import com.brivolix.lhjs.model.base.BaseBean;
import com.brivolix.lhjs.model.entity.NewsInfo;
import com.brivolix.lhjs.ui.activity.HomeH5ArticleActivity;
import com.brivolix.lhjs.ui.adapter.ModuleNewsRecAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public class ModuleNewsListFragment extends BaseFragment implements OnRefreshListener, OnLoadmoreListener {
    @Bind(R.id.sl_refresh)
    SmartRefreshLayout slRefresh;
    @Bind(R.id.rv_news)
    RecyclerView rvNews;

    /**
     * The literal string "null" is sent as channelTag if no tag was set or restored.
     */
    private String type = "null";
    /**
     * Holds only the latest response; allList accumulates what is shown.
     */
    private List<NewsInfo> list;
    private List<NewsInfo> allList;
    private ModuleNewsRecAdapter adapter;
    /**
     * True for pull-down, false for load-more; read in onSuccess to choose between replacing and
     * appending.
     */
    private boolean isRefresh = true;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_newslist;
    }

    @Override
    public void initView(View rootView) {
    }

    @Override
    public void initData() {
        list = new ArrayList<>();
        allList = new ArrayList<>();
        slRefresh.autoRefresh();
        slRefresh.setOnRefreshListener(this);
        slRefresh.setOnLoadmoreListener(this);
        // The adapter wraps allList itself, so every update mutates that same list in place.
        adapter = new ModuleNewsRecAdapter(getActivity(), R.layout.item_rv_newslist, allList);
        rvNews.setLayoutManager(new LinearLayoutManager(getActivity(), OrientationHelper.VERTICAL, false));
        rvNews.setAdapter(adapter);

        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(getActivity(), HomeH5ArticleActivity.class);
                // position indexes allList, the adapter's backing list.
                intent.putExtra("url",allList.get(position).getH5Url());
                intent.putExtra("title",allList.get(position).getTitle());
                intent.putExtra("type","网页");
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    public void handelNewsList() {
        // Only channelTag varies between calls; the other keys are fixed strings, with num set to
        // 10.
        HashMap<String, String> map = new HashMap<>();
        map.put("platform", "1");
        map.put("channelTag", type);
        map.put("attachPlatform", "1");
        map.put("group", "0");
        map.put("num", "10");

        JSONObject js = new JSONObject(map);
        OkGo.<BaseBean<List<NewsInfo>>>post(UrlUtil.getNewsList()).upJson(js).tag(this).execute(new HttpCallBack<BaseBean<List<NewsInfo>>>(getActivity()) {
            @Override
            public void onSuccess(BaseBean<List<NewsInfo>> listBaseBean, Call call, Response response) {
                // The view may be unbound and slRefresh nulled before the reply arrives. Both
                // indicators are stopped because one handler serves refresh and load-more.
                if (slRefresh != null) {
                    slRefresh.finishRefresh();
                    slRefresh.finishLoadmore();
                }
                // A null data field leaves the list as it was, though the indicators are already
                // stopped.
                if (listBaseBean.getData() != null) {
                    // Example: a refresh returning 10 items gives allList 10; a load-more
                    // returning 10 makes it 20; another refresh brings it back to 10.
                    if (isRefresh)
                        allList.clear();
                    list.clear();
                    list.addAll(listBaseBean.getData());
                    allList.addAll(list);
                    adapter.notifyDataSetChanged();
                }
            }


            @Override
            public void onError(Call call, Response response, Exception e) {
                // Without stopping the indicators here, a failed load would leave the layout
                // showing its spinner.
                super.onError(call, response, e);
                if (slRefresh != null) {
                    slRefresh.finishRefresh();
                    slRefresh.finishLoadmore();
                }
            }

        });
    }

    @Override
    public void onViewClick(View v) {

    }

    public static Fragment newInstance(String type) {
        ModuleNewsListFragment fragmengt = new ModuleNewsListFragment();
        fragmengt.setType(type);
        return fragmengt;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated fragment does not go through newInstance, so the tag must come back from the
        // bundle saved below.
        if (savedInstanceState != null && savedInstanceState.containsKey("type")) {
            type = savedInstanceState.getString("type");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the same key that onCreate reads back.
        outState.putString("type", type);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this); //解除绑定
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Marks the next response to replace the feed rather than extend it.
        isRefresh = true;
        handelNewsList();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Marks the next response to be appended to allList.
        isRefresh = false;
        handelNewsList();
    }
}
