/*
 * Shows a paged list of articles in a pull-to-refresh list and opens a tapped article in a web
 * page screen. Refresh and load-more set the page number and the isRefresh flag, then
 * getHomeVoiceList posts a request whose callback either replaces or extends knowledgeNewAllList,
 * the list the adapter draws from. A tap on an unread item flagged as updated today first posts a
 * read-log request, and only after it succeeds opens the article and marks the item read. Views
 * are bound in onCreateView and unbound in onDestroyView, so callbacks arriving later find
 * srlRefresh null.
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
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.base.BaseFragment;
import com.brivolix.lhjs.callback.http.HttpCallBack;
import com.brivolix.lhjs.callback.http.UrlUtil;
import com.brivolix.lhjs.model.base.BaseBean;
import com.brivolix.lhjs.model.entity.KnowledgeNewBean;
import com.brivolix.lhjs.ui.activity.HomeH5ArticleActivity;
import com.brivolix.lhjs.ui.adapter.KnowledgeNewAdapter;
import com.brivolix.lhjs.util.Config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Desc : 知识库的 最新
 */

public class KnowledgeNewFragment extends BaseFragment implements OnRefreshListener, OnLoadmoreListener {

    @Bind(R.id.rv_knowledge_news)
    RecyclerView rvKnowledgeNews;
    @Bind(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;

    private KnowledgeNewAdapter adapter;
    /**
     * Holds only the latest page received; it is cleared and refilled on each successful response
     * before being appended to knowledgeNewAllList.
     */
    private List<KnowledgeNewBean> knowledgeNewList;
    /**
     * Every page loaded since the last refresh, in order; positions from the adapter's click
     * callback index into this list.
     */
    private List<KnowledgeNewBean> knowledgeNewAllList;

    /**
     * One-based page sent to the server: reset to 1 on refresh, increased on load-more, and
     * stepped back when a load-more fails. Example: from page 2 a load-more asks for 3; if it
     * fails the value returns to 2, so the next load-more asks for 3 again.
     */
    private int pageNum = 1;
    private boolean isRefresh = true;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_knowledge_new;
    }

    @Override
    public void initView(View rootView) {
        srlRefresh.autoRefresh();
        srlRefresh.setOnRefreshListener(this);
        srlRefresh.setOnLoadmoreListener(this);

        knowledgeNewList = new ArrayList<>();
        knowledgeNewAllList = new ArrayList<>();

        // The adapter keeps this very list object, which the request callbacks clear and fill, so
        // replacing the field with a new list would leave the adapter showing the old one.
        adapter = new KnowledgeNewAdapter(getActivity(), R.layout.item_rv_knowledge_new, knowledgeNewAllList);
        rvKnowledgeNews.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rvKnowledgeNews.setAdapter(adapter);

        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // With a nonzero user id, an unread item flagged as updated today goes through
                // handelReadArticleLog, which opens the article only after the log call succeeds;
                // every other tap opens the article at once with its resource URL and title.
                if (Config.uId != 0) {
                    // 今日更新未读点击：先要去调用日志接口成功后再打开H5界面
                    if (knowledgeNewAllList.get(position).isTodayUpdate() && !knowledgeNewAllList.get(position).isRead()) {
                        handelReadArticleLog(knowledgeNewAllList.get(position).getId(),
                                knowledgeNewAllList.get(position).getResourceUrl(), knowledgeNewAllList.get(position).getTitle());
                    } else {
                        Intent intent = new Intent(getActivity(), HomeH5ArticleActivity.class);
                        intent.putExtra("url", knowledgeNewAllList.get(position).getResourceUrl());
                        intent.putExtra("title", knowledgeNewAllList.get(position).getTitle());
                        intent.putExtra("type", "网页");
                        startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(getActivity(), HomeH5ArticleActivity.class);
                    intent.putExtra("url", knowledgeNewAllList.get(position).getResourceUrl());
                    intent.putExtra("title", knowledgeNewAllList.get(position).getTitle());
                    intent.putExtra("type", "网页");
                    startActivity(intent);
                }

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
        return new KnowledgeNewFragment();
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
    public void onViewClick(View v) {

    }

    /**
     * Restarts from page 1; the response then replaces the whole shown list.
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        isRefresh = true;
        pageNum = 1;
        getHomeVoiceList();
    }

    /**
     * Asks for the next page; the response is appended after what is shown.
     */
    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        isRefresh = false;
        pageNum++;
        getHomeVoiceList();
    }

    /**
     * 请求文章列表（分页）
     */
    public void getHomeVoiceList() {
        // Builds a JSON body of type article, pageNum and a page size of 10, adding userId only
        // when it is nonzero. Example: the second load-more after a refresh sends pageNum 3.
        HashMap<String, String> map = new HashMap<>();
        map.put("type", "article");
        if (Config.uId != 0) {
            map.put("userId", "" + Config.uId);
        }
        map.put("pageNum", "" + pageNum);
        map.put("pageSize", "10");
        JSONObject js = new JSONObject(map);
        OkGo.post(UrlUtil.getArticleResources())
                .upJson(js)
                .tag(getActivity())
                .execute(new HttpCallBack<BaseBean<List<KnowledgeNewBean>>>(getActivity(), false) {
                    @Override
                    public void onSuccess(BaseBean<List<KnowledgeNewBean>> listBaseBean, Call call, Response response) {
                        // The views may already be unbound and null when the response arrives;
                        // both finish calls run because either gesture may have started the
                        // request.
                        if (srlRefresh != null) {
                            srlRefresh.finishRefresh();
                            srlRefresh.finishLoadmore();
                        }
                        // With no data, the list and the adapter are left as they were.
                        if (listBaseBean.getData() != null) {
                            if (isRefresh) {
                                knowledgeNewAllList.clear();
                            }

                            knowledgeNewList.clear();
                            knowledgeNewList.addAll(listBaseBean.getData());
                            knowledgeNewAllList.addAll(knowledgeNewList);
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Only a failed load-more steps the page back, so the same page is asked
                        // for again next time; a failed refresh leaves the list as it was.
                        if (!isRefresh) {
                            pageNum--;
                        }
                        if (srlRefresh != null) {
                            srlRefresh.finishRefresh();
                            srlRefresh.finishLoadmore();
                        }
                    }
                });
    }

    /**
     * 访问日志记录
     * {"articleResourceId":"1","userId":"1"}
     */
    public void handelReadArticleLog(final int articleResourceId, final String url, final String title) {
        // Posts only the article id and the current user id; the URL and title are carried along
        // for opening the page afterwards.
        HashMap<String, String> map = new HashMap<>();
        map.put("articleResourceId", "" + articleResourceId);
        map.put("userId", "" + Config.uId);
        JSONObject js = new JSONObject(map);
        OkGo.post(UrlUtil.getArticleResourcesLog())
                .upJson(js)
                .tag(getActivity())
                .execute(new HttpCallBack<BaseBean<BaseBean>>(getActivity(), false) {
                    @Override
                    public void onSuccess(BaseBean<BaseBean> baseBean, Call call, Response response) {
                        // A result of 1 counts as success; any other result leaves the article
                        // unopened and the item unread.
                        if (baseBean.getResult() == 1) {
                            Intent intent = new Intent(getActivity(), HomeH5ArticleActivity.class);
                            intent.putExtra("url", url);
                            intent.putExtra("title", title);
                            intent.putExtra("type", "网页");
                            startActivity(intent);
                            // 设置已读
                            for (KnowledgeNewBean bean : knowledgeNewAllList) {
                                if (bean.getId() == articleResourceId) {
                                    bean.setRead(true);
                                }
                            }
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                    }
                });
    }

}
