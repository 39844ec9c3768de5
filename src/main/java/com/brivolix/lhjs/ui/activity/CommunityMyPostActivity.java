/*
 * Lists the posts written by the current user, with pull-to-refresh and load-more paging against
 * the mine-community endpoint. onRefresh and onLoadmore set isRefresh and pageNum, and
 * handelCommunityMyPostList sends them with Config.uId. Its success callback replaces or extends
 * departBeanListAll. Both the item tap and the picture tap index that list by position to open
 * CommunityInfoActivity.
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
import com.lzy.okgo.request.PostRequest;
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
import com.brivolix.lhjs.model.entity.CommunityDepartListBean;
import com.brivolix.lhjs.ui.adapter.CommunityMyPostListAdapter;
import com.brivolix.lhjs.util.Config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public class CommunityMyPostActivity extends BaseActivity implements OnRefreshListener, OnLoadmoreListener,CommunityMyPostListAdapter.onClickPostPictureListener {


    @Bind(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;

    @Bind(R.id.rv_community_my_post)
    RecyclerView rvCommunityMyPost;
    @Bind(R.id.ll_no_message)
    LinearLayout llNoMessage;


    /**
     * Set by onRefresh and onLoadmore before each request and read in the callbacks: true replaces
     * the list, false appends to it.
     */
    private boolean isRefresh = true;//标识是否刷新

    /**
     * One-based page of the next request: 1 after a refresh, raised by one on each load more.
     */
    private int pageNum = 1;

    /**
     * Holds only the latest page, which is then appended to departBeanListAll. That is the list
     * the adapter is built over and the click handlers index.
     */
    private List<CommunityDepartListBean> departBeanList;
    private List<CommunityDepartListBean> departBeanListAll;
    private CommunityMyPostListAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_community_my_post;
    }

    @Override
    public void initView() {
        setDefaultStyle("我的帖子");
        // The header's right text opens CommunityActivity.
        setRightTextAndClickListener("更多", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(CommunityMyPostActivity.this, CommunityActivity.class);
                startActivity(intent);
            }
        });

        // Asks the layout to start a refresh; the list is otherwise loaded only through onRefresh
        // and onLoadmore.
        srlRefresh.autoRefresh();
        srlRefresh.setOnRefreshListener(this);
        srlRefresh.setOnLoadmoreListener(this);

        departBeanList = new ArrayList<>();
        departBeanListAll = new ArrayList<>();
        adapter = new CommunityMyPostListAdapter(this, R.layout.item_rv_community_my_post_list, departBeanListAll,this);
        rvCommunityMyPost.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvCommunityMyPost.setAdapter(adapter);
        rvCommunityMyPost.setNestedScrollingEnabled(false);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(CommunityMyPostActivity.this, CommunityInfoActivity.class);
                intent.putExtra("postId", "" + departBeanListAll.get(position).getTopicId());
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;      }
        });



    }

    @Override
    public void initData() {

    }


    @Override
    public void onViewClick(View v) {

    }





    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Restarts from page 1 and marks the response to replace the list.
        isRefresh = true;
        pageNum = 1;

        handelCommunityMyPostList();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Advances the page before the request, so after page 2 the next request asks for page 3.
        isRefresh = false;
        pageNum++;

        handelCommunityMyPostList();
    }



    public void handelCommunityMyPostList() {
        HashMap<String, String> map = new HashMap<>();
        map.put("pageNum", pageNum +"");
        // The page size is the fixed string 10. The body looks like
        // {"pageNum":"1","pageSize":"10","userId":"42"}, with the current Config.uId.
        map.put("pageSize", "10");
        map.put("userId", Config.uId+"");
        JSONObject js = new JSONObject(map);
        PostRequest request = OkGo.post(UrlUtil.getMineCommunity()).upJson(js).tag(this);
        request.execute(new HttpCallBack<BaseBean<List<CommunityDepartListBean>>>(this, false) {
            @Override
            public void onSuccess(BaseBean<List<CommunityDepartListBean>> listBaseBean, Call call, Response response) {
                // Stops both indicators whichever action started the request. The null check
                // covers a callback arriving after unbind has nulled the field.
                if(srlRefresh!=null) {
                    srlRefresh.finishLoadmore();
                    srlRefresh.finishRefresh();
                }
                // Null data shows llNoMessage only while nothing has been loaded; posts already
                // listed stay visible.
                if(listBaseBean.getData() == null){
                    if(departBeanListAll.size()==0){
                        rvCommunityMyPost.setVisibility(View.GONE);
                        llNoMessage.setVisibility(View.VISIBLE);
                    }
                }else {
                    rvCommunityMyPost.setVisibility(View.VISIBLE);
                    llNoMessage.setVisibility(View.GONE);
                    // A refresh clears before appending, so a 10-post refresh shows 10. A load
                    // more appends, so 10 then 10 gives 20.
                    if (isRefresh) {
                        departBeanListAll.clear();
                    }
                    departBeanList.clear();
                    departBeanList.addAll(listBaseBean.getData());
                    departBeanListAll.addAll(departBeanList);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // On error the indicators stop, a failed load more keeps its page for retry, and the shown posts are kept.
                super.onError(call, response, e);
                // Only load more raises pageNum before sending, so only it is undone. A failed
                // request for page 3 leaves pageNum at 2, and the next load more asks for page 3
                // again.
                if (!isRefresh) {
                    pageNum--;
                }
                if(srlRefresh!=null){
                    srlRefresh.finishLoadmore();
                    srlRefresh.finishRefresh();
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @Bind fields through the generated ViewBinder.
        ButterKnife.bind(this);

    }

    @Override
    public void onClickPostPicture(int position) {
        // Adapter callback for a tap on a post's picture. It opens the same detail screen as an
        // item tap, with the topic id at that position as postId.
        Intent intent = new Intent(this, CommunityInfoActivity.class);
        intent.putExtra("postId", "" + departBeanListAll.get(position).getTopicId());
        startActivity(intent);
    }
}
