/*
 * Shows the user's community interaction messages as a paged list with pull-to-refresh and
 * load-more. initView gives the adapter messageListAll and calls autoRefresh. onRefresh and
 * onLoadmore set isRefresh and pageNum, then handelMessage sends a GET with toUserId and pageNum.
 * The callback clears the held list on refresh, appends each returned page, and switches between
 * the list and the empty view. Tapping a row opens CommunityInfoActivity for that message's topic.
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
import com.lzy.okgo.request.GetRequest;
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
import com.brivolix.lhjs.model.entity.MineMsgRecvord;
import com.brivolix.lhjs.ui.adapter.MessageCommunityAdapter;
import com.brivolix.lhjs.util.Config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 社区互动消息
 */
public class MessageCommunityActivity extends BaseActivity implements OnRefreshListener, OnLoadmoreListener {
    /**
     * True when the pending request reloads page 1, so its result replaces the held list instead
     * of being appended to it.
     */
    private boolean isRefresh=true;
    /**
     * Page to request next. It starts at 1, refresh resets it and load-more raises it.
     */
    private int pageNum=1;
    private int pageSize=10;
     /**
      * Holds only the page from the latest response, which is then copied onto messageListAll.
      */
     List<MineMsgRecvord> messageList;
     /**
      * Every loaded page in order. The adapter reads this same list object, so clearing or
      * appending here changes what is displayed once notifyDataSetChanged runs.
      */
     List<MineMsgRecvord> messageListAll;
     MessageCommunityAdapter adapter;

    @Bind(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @Bind(R.id.rv_community_message)
    RecyclerView rvCommunityMessage;
    @Bind(R.id.ll_no_message)
    LinearLayout llNoMessage;

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_community;
    }

    @Override
    public void initView() {
        setDefaultStyle("社区互动");
        messageList = new ArrayList<>();
        messageListAll = new ArrayList<>();
        adapter = new MessageCommunityAdapter(this, R.layout.item_message_community, messageListAll);
        rvCommunityMessage.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvCommunityMessage.setAdapter(adapter);
        srlRefresh.setOnRefreshListener(this);
        srlRefresh.setOnLoadmoreListener(this);
        // Starts the first load: autoRefresh triggers onRefresh, which requests page 1.
        srlRefresh.autoRefresh();
    }

    @Override
    public void initData() {
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(MessageCommunityActivity.this, CommunityInfoActivity.class);
                // position indexes messageListAll, the list the adapter draws from. The topic id
                // is turned into a string and sent as the postId extra.
                intent.putExtra("postId", messageListAll.get(position).getTopicId()+"");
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

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        isRefresh = true;
        // With pageNum at 1 and isRefresh true, the next successful response replaces the whole
        // list with the first page.
        pageNum = 1;
        handelMessage();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        isRefresh = false;
        // Raised before the request is sent. If page 3 fails, onError lowers pageNum back to 2, so
        // the next load-more asks for page 3 again.
        pageNum++;
        handelMessage();
    }
    public void handelMessage() {
        HashMap<String, String> map = new HashMap<>();
        map.put("toUserId", Config.uId + "");
        map.put("pageNum", pageNum + "");
        // The request is tagged with this activity. HttpCallBack receives the activity and a false
        // flag, whose handling lives in that class.
        OkGo.<BaseBean<List<MineMsgRecvord>>>get(UrlUtil.getMineMsgRecvord())
                .params(map)
                .tag(this)
                .execute(new HttpCallBack<BaseBean<List<MineMsgRecvord>>>(MessageCommunityActivity.this,false) {
                             @Override
                             public void onSuccess(BaseBean<List<MineMsgRecvord>> listBaseBean, Call call, Response response) {

                                 // Checked for null because unbind clears this field. Both finish
                                 // calls run because either a refresh or a load-more may be the
                                 // one in progress.
                                 if (srlRefresh != null) {
                                     srlRefresh.finishRefresh();
                                     srlRefresh.finishLoadmore();
                                 }
                                 // The list is cleared only once a response arrives, so old rows
                                 // stay on screen while page 1 loads.
                                 if (isRefresh) {
                                     messageListAll.clear();
                                 }
                                 // When data is null, the empty view shows only if nothing has
                                 // accumulated.
                                 if (listBaseBean.getData() == null) {
                                     if(messageListAll.size()>0&&messageListAll!=null){
                                         rvCommunityMessage.setVisibility(View.VISIBLE);
                                         llNoMessage.setVisibility(View.GONE);
                                     }else{
                                         rvCommunityMessage.setVisibility(View.GONE);
                                         llNoMessage.setVisibility(View.VISIBLE);
                                     }

                                 } else if (listBaseBean.getData() != null) {
                                     // Cleared for each response so it holds just this page before
                                     // the page is appended to the full list.
                                     messageList.clear();
                                     messageList.addAll(listBaseBean.getData());
                                     messageListAll.addAll(messageList);
                                     adapter.notifyDataSetChanged();
                                     // Any non-null data, including an empty page, shows the list
                                     // and hides the empty view.
                                     rvCommunityMessage.setVisibility(View.VISIBLE);
                                     llNoMessage.setVisibility(View.GONE);

                                 }

                             }

                             @Override
                             public void onError(Call call, Response response, Exception e) {
                                 super.onError(call, response, e);
                                 // Only load-more moves pageNum forward, so only a failed
                                 // load-more steps it back. A failed refresh leaves it at 1.
                                 if (!isRefresh) {
                                     pageNum--;
                                 }
                                 if (srlRefresh != null) {
                                     srlRefresh.finishRefresh();
                                     srlRefresh.finishLoadmore();
                                 }
                             }
                         }
                );

    }
}
