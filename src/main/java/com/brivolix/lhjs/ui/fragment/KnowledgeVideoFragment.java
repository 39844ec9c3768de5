/*
 * Shows the knowledge video list in a pull-to-refresh list and opens a tapped video in a web page
 * screen. Both refresh and load-more run getHomeVoiceList, whose callback replaces
 * videoBeanListAll, the list the adapter draws from, with the full server response. The adapter
 * also calls back onClickVideo, which opens a search screen. Views are bound in onCreateView and
 * unbound in onDestroyView, so late responses find srlRefresh null.
 */
package com.brivolix.lhjs.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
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
import com.umeng.analytics.MobclickAgent;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.base.BaseFragment;
import com.brivolix.lhjs.callback.http.HttpCallBack;
import com.brivolix.lhjs.callback.http.UrlUtil;
import com.brivolix.lhjs.model.base.BaseBean;
import com.brivolix.lhjs.model.entity.KnowledgeVideoBean;
import com.brivolix.lhjs.ui.activity.HomeH5ArticleActivity;
import com.brivolix.lhjs.ui.activity.SearchTypeActivity;
import com.brivolix.lhjs.ui.adapter.KnowledgeVideoAdapter;
import com.brivolix.lhjs.util.Config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Desc : 知识库-视频
 */

public class KnowledgeVideoFragment extends BaseFragment implements OnRefreshListener, OnLoadmoreListener, KnowledgeVideoAdapter.onClickVideoListener {

    @Bind(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @Bind(R.id.rv_knowledge_video)
    RecyclerView rvKnowledgeVideo;

    private KnowledgeVideoAdapter adapter;

    /**
     * The list the adapter is built on; callbacks clear and refill this same object rather than
     * replacing it.
     */
    private List<KnowledgeVideoBean> videoBeanListAll;
    /**
     * Scratch copy of the latest response, cleared and refilled before being added to
     * videoBeanListAll.
     */
    private List<KnowledgeVideoBean> videoBeanList;

    /**
     * Both gestures set this to true, so every successful response clears the shown list first.
     */
    private boolean isRefresh = true;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_knowledge_video;
    }

    @Override
    public void initView(View rootView) {
        srlRefresh.autoRefresh();
        srlRefresh.setOnRefreshListener(this);
        srlRefresh.setOnLoadmoreListener(this);

        videoBeanList = new ArrayList<>();
        videoBeanListAll = new ArrayList<>();

        // Passing this fragment registers onClickVideo as the adapter's video callback.
        adapter = new KnowledgeVideoAdapter(getActivity(), R.layout.item_rv_knowledge_video, videoBeanListAll, this);
        rvKnowledgeVideo.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rvKnowledgeVideo.setAdapter(adapter);
        // Turns off nested scrolling for the list, so it does not take part in nested scrolling
        // with an enclosing scrolling parent.
        rvKnowledgeVideo.setNestedScrollingEnabled(false);

        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Each tap records the analytics event youlai_video before opening the page; the
                // id and type go as strings along with the H5 URL and title, while the article
                // list sends a fixed type instead.
                MobclickAgent.onEvent(getActivity(), "youlai_video");

                Intent intent = new Intent(getActivity(), HomeH5ArticleActivity.class);
                intent.putExtra("id", videoBeanListAll.get(position).getId() + "");
                intent.putExtra("url", videoBeanListAll.get(position).getH5Url());
                intent.putExtra("type", videoBeanListAll.get(position).getType() + "");
                intent.putExtra("title", videoBeanListAll.get(position).getTitle());
                startActivity(intent);

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    @Override
    public void initData() {

    }

    public static Fragment newInstance() {
        return new KnowledgeVideoFragment();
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
        ButterKnife.unbind(this);
    }

    @Override
    protected void onViewClick(View v) {

    }


    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        isRefresh = true;
        getHomeVoiceList();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // The request has no page: the whole list comes each time, so it replaces the shown one
        // as on refresh, instead of being appended as a second copy.
        isRefresh = true;
        getHomeVoiceList();
    }

    /**
     * 获取知识库视频列表
     */
    public void getHomeVoiceList() {
        HashMap<String, String> map = new HashMap<>();
        map.put("type", "video");
        // The user id is compared as text against 0 and sent only when it differs; the body also
        // carries type video and method zhishi, but no page number or size.
        if (!(Config.uId + "").equals("0"))
            map.put("userId", "" + Config.uId);
        map.put("method", "zhishi");
        JSONObject js = new JSONObject(map);
        OkGo.post(UrlUtil.getHomeDoctorResources())
                .upJson(js)
                .tag(getActivity())
                .execute(new HttpCallBack<BaseBean<List<KnowledgeVideoBean>>>(getActivity(), false) {
                    @Override
                    public void onSuccess(BaseBean<List<KnowledgeVideoBean>> listBaseBean, Call call, Response response) {
                        // Both finish calls run because either gesture may have started the
                        // request; the null check covers a response arriving after the views were
                        // unbound.
                        if (srlRefresh != null) {
                            srlRefresh.finishRefresh();
                            srlRefresh.finishLoadmore();
                        }
                        // With no data, the shown list is kept unchanged.
                        if (listBaseBean.getData() != null) {
                            // Refresh and load-more both replace the list.
                            if (isRefresh) {
                                videoBeanListAll.clear();
                            }

                            videoBeanList.clear();
                            videoBeanList.addAll(listBaseBean.getData());
                            videoBeanListAll.addAll(videoBeanList);
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // There is no page counter to step back here, so a failure only ends the
                        // refresh or load-more animation and keeps the current list.
                        super.onError(call, response, e);
                        if (srlRefresh != null) {
                            srlRefresh.finishRefresh();
                            srlRefresh.finishLoadmore();
                        }
                    }
                });
    }

    @Override
    public void onClickVideo() {
        Intent intent_tv_video = new Intent(getActivity(), SearchTypeActivity.class);
        intent_tv_video.putExtra("searchType","0");
        startActivity(intent_tv_video);
    }
}
