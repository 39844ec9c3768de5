/*
 * Searches H5 articles by keyword and lists them with paging. search resets to page 1, stores the
 * box text in searchKeyWords and calls handelSearchType, which posts the keyword, the page, a page
 * size of 20 and the intent's type as JSON. onLoadmore raises pageNum and reuses the stored
 * keyword. The callbacks use isRefersh to choose between replacing and appending rows, and they
 * give back the page number when a load-more fails. Tapping a row opens an article screen with
 * that row's id, type, title and URL.
 */
package com.brivolix.lhjs.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.base.BaseActivity;
import com.brivolix.lhjs.callback.http.HttpCallBack;
import com.brivolix.lhjs.callback.http.UrlUtil;
import com.brivolix.lhjs.model.base.BaseBean;
import com.brivolix.lhjs.model.entity.HomeDoctorBean;
import com.brivolix.lhjs.ui.adapter.SearchTypeAdapter;
import com.brivolix.lhjs.util.Util;
import com.brivolix.lhjs.util.log.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * @category 首页搜索H5文章
 */
public class SearchTypeActivity extends BaseActivity implements OnLoadmoreListener {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.et_sercah)
    EditText etSercah;
    @Bind(R.id.tv_sercah)
    TextView tvSercah;
    @Bind(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @Bind(R.id.rl_search)
    RelativeLayout rlSearch;
    @Bind(R.id.tv_message)
    TextView tvMessage;
    @Bind(R.id.bang)
    View bang;
    @Bind(R.id.rv_search_type)
    RecyclerView rvSearchType;

    /**
     * Backs the adapter directly, so positions in click callbacks index this list and each change
     * needs notifyDataSetChanged.
     */
    private List<HomeDoctorBean> list;
    private SearchTypeAdapter adapter;
    private int pageNum = 1;
    /**
     * Null unless the intent supplies a non-empty searchType extra; it is sent unchanged as the
     * type field.
     */
    private String searchType;
    /**
     * Keyword of the last search; load-more pages use it rather than the current box text.
     */
    private String searchKeyWords;
    /**
     * Set true by search and false by onLoadmore; the callbacks read it to clear or keep rows and
     * to decide whether to restore pageNum.
     */
    private boolean isRefersh=true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_type;
    }

    @Override
    public void initView() {
        setHeadBoolean(true);
        rlSearch.getBackground().setAlpha(51);//0~255透明度值
        ivBack.setOnClickListener(this);
        tvSercah.setOnClickListener(this);
        srlRefresh.setOnLoadmoreListener(this);
        // The refresh gesture is disabled, so only the search button and load-more request data.
        srlRefresh.setEnableRefresh(false);
        list = new ArrayList<>();
        adapter = new SearchTypeAdapter(this, R.layout.item_rv_sercahcommunity, list);
        rvSearchType.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvSearchType.setAdapter(adapter);
        etSercah.addTextChangedListener(new EditChangedListener());
        if (!TextUtils.isEmpty(getIntent().getStringExtra("searchType"))) {
            searchType = getIntent().getStringExtra("searchType");
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("searchContent"))) {
            // Prefilled text is not searched until the user taps the search button.
            etSercah.setText(getIntent().getStringExtra("searchContent"));
        }
    }

    @Override
    public void initData() {
        //点击item
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                //进入H5
                Intent intent = new Intent(SearchTypeActivity.this, HomeH5ArticleActivity.class);
                // Id and type are passed as strings; title and URL are passed as the bean returns
                // them.
                intent.putExtra("id", list.get(position).getId() + "");
                intent.putExtra("type", list.get(position).getType() + "");
                intent.putExtra("title", list.get(position).getTitle());
                intent.putExtra("url", list.get(position).getH5Url());
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_sercah:
                //搜索
                search();
                break;
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        isRefersh=false;
        // Example: with page 3 shown, this asks for page 4; on an error or an empty keyword,
        // pageNum falls back to 3.
        pageNum++;
        // Pages after the first follow the last submitted keyword even if the box was edited
        // since; before any search the keyword is null and the request is skipped.
        handelSearchType(searchKeyWords, searchType);
    }

    /**
     * 状态栏透明
     *
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar helper gets the bang view, so bind has to come first.
        ButterKnife.bind(this);
        Util.setStatusBar(this, this, bang, true);
    }

    /**
     * 搜索
     */
    private void search() {
        isRefersh=true;
        pageNum = 1;
        searchKeyWords = etSercah.getText().toString();
        adapter.setStr(searchKeyWords);
        handelSearchType(searchKeyWords, searchType);
    }

    /**
     * 搜索H5文章接口
     *
     * @param diseaseKeyWords 关键字
     * @param type            类型
     */
    public void handelSearchType(String diseaseKeyWords, String type) {
        // Null or empty keywords send nothing and show a warning.
        if (TextUtils.isEmpty(diseaseKeyWords)) {
            ToastUtil.showWarningToast(this, "请输入搜索内容");
            // A fresh search never incremented pageNum, so only a load-more is undone.
            if (!isRefersh) {
                pageNum--;
            }
            if (srlRefresh != null) {
                // Closes the load-more indicator, since no response will come.
                srlRefresh.finishLoadmore();
            }
        } else {
            tvMessage.setText("正在查找内容...");
            HashMap<String, String> map=new HashMap<>();
            map.put("diseaseKeyWords",diseaseKeyWords);
            map.put("pageNum",pageNum+"");
            // The same 20 decides below whether another page exists.
            map.put("pageSize","20");
            map.put("type",type);
            JSONObject js = new JSONObject(map);
            OkGo.post(UrlUtil.getHomeSearch()).upJson(js).tag(this)
                    .execute(new HttpCallBack<BaseBean<List<HomeDoctorBean>>>(this, true) {
                        @Override
                        public void onSuccess(BaseBean<List<HomeDoctorBean>> listBaseBean, Call call, Response response) {
                            if (srlRefresh != null) {
                                srlRefresh.finishRefresh();
                                srlRefresh.finishLoadmore();
                            }
                            // A fresh search turns load-more back on and removes the previous
                            // results before the new page is added.
                            if(isRefersh){
                                srlRefresh.setEnableLoadmore(true);
                                list.clear();
                            }
                            // A page shorter than 20 ends paging: 7 rows disable load-more, while
                            // a full 20 keeps it on, and the following load-more may bring
                            // nothing.
                            if(listBaseBean.getData().size()==0||listBaseBean.getData().size()<20){
                                srlRefresh.setEnableLoadmore(false);
                            }
                            // On an empty reply, a fresh search has already emptied the list, so
                            // the notice appears and the adapter redraws without the old rows; an
                            // empty load-more keeps the earlier rows shown.
                            if (listBaseBean.getData().size() == 0) {
                                tvMessage.setText("非常抱歉！\n 暂时没有您想要的内容");
                                ToastUtil.showToast(SearchTypeActivity.this, "非常抱歉！暂时没有您想要的内容");
                                //列表已清空时刷新列表并显示提示
                                if (list.isEmpty()) {
                                    tvMessage.setVisibility(View.VISIBLE);
                                    adapter.notifyDataSetChanged();
                                }
                            }else {
                                list.addAll(listBaseBean.getData());
                                //显示文字
                                if (list.size() == 0) {
                                    tvMessage.setVisibility(View.VISIBLE);
                                } else {
                                    tvMessage.setVisibility(View.GONE);
                                }
                                adapter.notifyDataSetChanged();
                            }

                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            // Earlier rows stay in place even when a new search fails.
                            tvMessage.setText("获取失败");
                            // Gives back the page taken by onLoadmore so the same page is retried.
                            if (!isRefersh) {
                                pageNum--;
                            }
                            if (srlRefresh != null) {
                                srlRefresh.finishRefresh();
                                srlRefresh.finishLoadmore();
                            }
                        }
                    });
        }
    }

    /**
     * 编辑栏文字改变前后监听器
     */
    class EditChangedListener implements TextWatcher {

        /**
         * Every callback of this watcher is empty, so text edits trigger nothing.
         */
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}
