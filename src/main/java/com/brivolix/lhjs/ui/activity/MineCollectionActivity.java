/*
 * Lists the user's saved items in pages of ten, with pull-to-refresh and load-more, and opens the
 * item that is tapped. initView builds the lists and the adapter, wires the listeners and calls
 * autoRefresh, which leads to onRefresh and then handelCollection. handelCollection POSTs a JSON
 * body with the user id, page and page size. On success it either replaces or extends
 * collectionBeanAllList, and it shows an empty-state panel when no data arrives and nothing has
 * been loaded yet. A tapped item opens a screen chosen by its type string.
 */
package com.brivolix.lhjs.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.base.BaseActivity;
import com.brivolix.lhjs.callback.http.HttpCallBack;
import com.brivolix.lhjs.callback.http.UrlUtil;
import com.brivolix.lhjs.model.base.BaseBean;
import com.brivolix.lhjs.model.entity.MineCollectionBean;
import com.brivolix.lhjs.ui.adapter.MineCollectionAdapter;
import com.brivolix.lhjs.util.Config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public class MineCollectionActivity extends BaseActivity implements OnRefreshListener, OnLoadmoreListener {

    @Bind(R.id.rv_collection)
    RecyclerView rvCollection;
    @Bind(R.id.ll_no_collection)
    LinearLayout llNoCollection;
    /**
     * collectionBeanList holds only the latest page. collectionBeanAllList accumulates all loaded
     * pages and is the adapter's backing list, so item positions index into it.
     */
    private List<MineCollectionBean> collectionBeanList;
    private List<MineCollectionBean> collectionBeanAllList;
    private MineCollectionAdapter collectionAdapter;
    @Bind(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    /**
     * These two fields are shared between the gesture handlers and the async callback, and they
     * are set before each request.
     */
    private boolean isRefresh = true;
    private int pageNum = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_collection;
    }

    @Override
    public void initView() {
        setDefaultStyle("我的收藏");
        collectionBeanList = new ArrayList<>();
        collectionBeanAllList = new ArrayList<>();
        collectionAdapter = new MineCollectionAdapter(this, R.layout.item_collection, collectionBeanAllList);
        rvCollection.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvCollection.setAdapter(collectionAdapter);
        srlRefresh.setOnRefreshListener(this);
        srlRefresh.setOnLoadmoreListener(this);
        // The lists and the adapter are built above, so they already exist by the time the load
        // this triggers returns.
        srlRefresh.autoRefresh();
        collectionAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Items of type "社区" open CommunityInfoActivity with the topic id as "postId". All
                // other items open HomeH5ArticleActivity with their id, type, video URL and title.
                // getType() must not be null here, or this comparison throws.
                if (collectionBeanAllList.get(position).getType().equals("社区")) {
                    Intent intent = new Intent(MineCollectionActivity.this, CommunityInfoActivity.class);
                    // Appending an empty string turns each value into a String; a null value
                    // becomes the text "null".
                    intent.putExtra("postId", collectionBeanAllList.get(position).getTopicId() + "");
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(MineCollectionActivity.this, HomeH5ArticleActivity.class);
                    intent.putExtra("id", collectionBeanAllList.get(position).getTopicId() + "");
                    intent.putExtra("type", collectionBeanAllList.get(position).getType() + "");
                    intent.putExtra("url", collectionBeanAllList.get(position).getVideoUrl() + "");
                    intent.putExtra("title", collectionBeanAllList.get(position).getTitle() + "");
                    startActivity(intent);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            // A tap on the back view closes the screen.
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // A refresh restarts at page 1 and tells the callback to replace the list.
        isRefresh = true;
        pageNum = 1;
        handelCollection();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // A load-more advances the page before the request; onError undoes the increment if the
        // request fails.
        isRefresh = false;
        pageNum++;
        handelCollection();

    }

    public void handelCollection() {
        HashMap<String, String> map = new HashMap<>();
        map.put("user_id", Config.uId + "");
        map.put("pageNum", pageNum + "");
        // The page size is fixed at 10, so each page adds at most 10 rows when the server honours
        // it.
        map.put("pageSize", "10");

        // The map is wrapped in a JSONObject and sent as the request body through upJson; the user
        // key here is "user_id".
        final JSONObject js = new JSONObject(map);
        OkGo.<BaseBean<List<MineCollectionBean>>>post(UrlUtil.getMineCollection()).upJson(js).tag(this).
                execute(new HttpCallBack<BaseBean<List<MineCollectionBean>>>(this) {
                    @Override
                    public void onSuccess(BaseBean<List<MineCollectionBean>> listBaseBean, Call call, Response response) {

                        if (srlRefresh != null) {
                            srlRefresh.finishRefresh();
                            srlRefresh.finishLoadmore();
                        }
                        // With null data the list is left untouched. The empty-state panel appears
                        // only when nothing is loaded yet. For example, if 10 items are already
                        // shown and a load-more returns no data, the list stays visible.
                        if (listBaseBean.getData() == null) {
                            if (collectionBeanAllList != null && collectionBeanAllList.size() > 0) {
                                rvCollection.setVisibility(View.VISIBLE);
                                llNoCollection.setVisibility(View.GONE);
                            } else {
                                rvCollection.setVisibility(View.GONE);
                                llNoCollection.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // A refresh clears all earlier pages before the new page is appended.
                            if (isRefresh) {
                                collectionBeanAllList.clear();
                            }
                            if (listBaseBean.getData() != null) {
                                collectionBeanList.clear();
                                collectionBeanList.addAll(listBaseBean.getData());
                                collectionBeanAllList.addAll(collectionBeanList);
                                collectionAdapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Only load-more is rolled back, and only above page 1, so pageNum never
                        // drops below 1.
                        if (!isRefresh && pageNum > 1) {
                            pageNum--;
                        }
                        // Both indicators are stopped so that whichever gesture started the
                        // request ends.
                        if (srlRefresh != null) {
                            srlRefresh.finishRefresh();
                            srlRefresh.finishLoadmore();
                        }
                    }
                });
    }
}
