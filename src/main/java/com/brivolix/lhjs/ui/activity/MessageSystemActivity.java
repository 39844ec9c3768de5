/*
 * Shows system notifications as a paged list with pull-to-refresh and load-more, and opens a
 * different screen for each notification type when a row is tapped. initView gives the adapter
 * messageListAll and calls autoRefresh. onRefresh and onLoadmore set isRefresh and pageNum before
 * handelMessage posts userId, pageNum and pageSize as a JSON body. The success callback replaces
 * or appends pages and switches the empty view. onError steps pageNum back after a failed
 * load-more. For most types, a tap parses the row's JSON data string into MessageSystemDataBean to
 * build the intent.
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

import com.google.gson.Gson;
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
import com.brivolix.lhjs.model.entity.MessageSystemBean;
import com.brivolix.lhjs.model.entity.MessageSystemDataBean;
import com.brivolix.lhjs.ui.adapter.MessageSystemAdapter;
import com.brivolix.lhjs.util.Config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * 系统通知
 */
public class MessageSystemActivity extends BaseActivity implements OnRefreshListener, OnLoadmoreListener {
    /**
     * True when the pending request reloads page 1, so its result replaces the held rows instead
     * of being added after them.
     */
    private boolean isRefresh=true;
    /**
     * Next page to ask for. It starts at 1, refresh resets it and load-more increments it.
     */
    private int pageNum=1;
    /**
     * Sent with each request as the number of rows per page.
     */
    private int pageSize=10;
    /**
     * Holds only the rows of the latest response before they are appended to messageListAll.
     */
    List<MessageSystemBean> messageList;
    /**
     * All loaded rows in order. The adapter receives this same list object, so every change here
     * shows after notifyDataSetChanged.
     */
    List<MessageSystemBean> messageListAll;
    MessageSystemAdapter adapter;

    @Bind(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @Bind(R.id.rv_system_message)
    RecyclerView rvSystemMessage;
    @Bind(R.id.ll_no_message)
    LinearLayout llNoMessage;

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_system;
    }

    @Override
    public void initView() {
        setDefaultStyle("系统通知");
        messageList = new ArrayList<>();
        messageListAll = new ArrayList<>();
        adapter = new MessageSystemAdapter(this, R.layout.item_message_system, messageListAll);
        rvSystemMessage.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvSystemMessage.setAdapter(adapter);
        srlRefresh.setOnRefreshListener(this);
        srlRefresh.setOnLoadmoreListener(this);
        // Triggers onRefresh, which loads page 1 as soon as the screen is set up.
        srlRefresh.autoRefresh();
    }

    @Override
    public void initData() {
        // The choice depends on the row's numeric type. Types 0 and 5 open fixed account screens
        // with no extras. Types 1 to 4 and 6 to 8 first parse the row's data string with Gson. Any
        // type not listed does nothing.
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

                if(messageListAll.get(position).getType()==0){
                    Intent intent=new Intent(MessageSystemActivity.this,MineAccountRecordActivity.class);
                    startActivity(intent);
                }else if(messageListAll.get(position).getType()==1){
                    // Within type 1, only data types 102 and 103 open a screen. Both go to
                    // HomeH5ArticleActivity with the same id, url and title extras and differ only
                    // in the type extra. Any other data type does nothing.
                    MessageSystemDataBean dataBean=new Gson().fromJson(messageListAll.get(position).getData(),MessageSystemDataBean.class);
                    if(dataBean.getType()==102){
                        Intent intent =new Intent(MessageSystemActivity.this,HomeH5ArticleActivity.class);
                        intent.putExtra("id",""+dataBean.getUseID());
                        intent.putExtra("url",dataBean.getLinkUrl());
                        intent.putExtra("type","视频");
                        intent.putExtra("title",messageListAll.get(position).getTitle());
                        startActivity(intent);
                    }else if(dataBean.getType()==103){
                        Intent intent =new Intent(MessageSystemActivity.this,HomeH5ArticleActivity.class);
                        intent.putExtra("id",""+dataBean.getUseID());
                        intent.putExtra("url",dataBean.getLinkUrl());
                        intent.putExtra("type","语音");
                        intent.putExtra("title",messageListAll.get(position).getTitle());
                        startActivity(intent);
                    }
                }else if(messageListAll.get(position).getType()==2){
                    MessageSystemDataBean dataBean=new Gson().fromJson(messageListAll.get(position).getData(),MessageSystemDataBean.class);
                    Intent intent =new Intent(MessageSystemActivity.this,ShoppingMallWebActivity.class);
                    // The order number is appended straight after the order-info url, and no
                    // separator is added here.
                    intent.putExtra("url",dataBean.getOrderInfoUrl()+dataBean.getOrderNo());
                    intent.putExtra("type","shop");
                    startActivity(intent);
                }else if(messageListAll.get(position).getType()==3){
                    MessageSystemDataBean dataBean=new Gson().fromJson(messageListAll.get(position).getData(),MessageSystemDataBean.class);
                    Intent intent =new Intent(MessageSystemActivity.this,HomeH5ArticleActivity.class);
                    // Type 3 sends a fixed type extra, the link url and the row's title, but no id
                    // extra.
                    intent.putExtra("type","网页");
                    intent.putExtra("url",dataBean.getLinkUrl());
                    intent.putExtra("title",messageListAll.get(position).getTitle());
                    startActivity(intent);
                }else if(messageListAll.get(position).getType()==4){
                    MessageSystemDataBean dataBean=new Gson().fromJson(messageListAll.get(position).getData(),MessageSystemDataBean.class);
                    Intent intent =new Intent(MessageSystemActivity.this,ShoppingMallWebActivity.class);
                    // Types 4 and 6 build the same intent: the link url with the use id appended
                    // directly, sent to ShoppingMallWebActivity with type shop.
                    intent.putExtra("url",dataBean.getLinkUrl()+dataBean.getUseID());
                    intent.putExtra("type","shop");
                    startActivity(intent);
                }else if(messageListAll.get(position).getType()==5){
                    Intent intent=new Intent(MessageSystemActivity.this,MineAccountActivity.class);
                    startActivity(intent);
                }else if(messageListAll.get(position).getType()==6){
                    MessageSystemDataBean dataBean=new Gson().fromJson(messageListAll.get(position).getData(),MessageSystemDataBean.class);
                    Intent intent =new Intent(MessageSystemActivity.this,ShoppingMallWebActivity.class);
                    intent.putExtra("url",dataBean.getLinkUrl()+dataBean.getUseID());
                    intent.putExtra("type","shop");
                    startActivity(intent);
                }else if(messageListAll.get(position).getType()==7){
                    MessageSystemDataBean dataBean=new Gson().fromJson(messageListAll.get(position).getData(),MessageSystemDataBean.class);
                    Intent intent_share=new Intent(MessageSystemActivity.this,HomeH5ArticleActivity.class);
                    intent_share.putExtra("type","网页");
                    intent_share.putExtra("title","分享赚积分");
                    // A query string is added with userId taken from Config.uId and activityId
                    // taken from the data's use id. For example, a link of /a with uId 5 and use
                    // id 9 gives /a?userId=5&activityId=9.
                    intent_share.putExtra("url",dataBean.getLinkUrl()+"?userId="+Config.uId+"&activityId="+dataBean.getUseID());
                    startActivity(intent_share);
                }else if(messageListAll.get(position).getType()==8){
                    MessageSystemDataBean dataBean=new Gson().fromJson(messageListAll.get(position).getData(),MessageSystemDataBean.class);
                    Intent intent =new Intent(MessageSystemActivity.this,HealthHospitalItemActivity.class);
                    // Type 8 sends the data's id, not its use id, as the string extra
                    // hospitalItemId.
                    intent.putExtra("hospitalItemId",""+dataBean.getId());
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
    public void onViewClick(View v) {
        // Only the iv_back id is handled here, and it closes this screen. Clicks on any other id
        // are ignored.
        switch (v.getId()) {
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
        isRefresh = true;
        // Starting again at page 1 makes the next successful response replace every held row.
        pageNum = 1;
        handelMessage();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        isRefresh = false;
        // Raised before the request goes out. A failed load-more lowers it again in onError, so
        // page 4 failing leaves pageNum at 3.
        pageNum++;
        handelMessage();
    }
    public void handelMessage() {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", Config.uId + "");
        map.put("pageNum", pageNum + "");
        map.put("pageSize", pageSize + "");
        // The map's three string values become a JSON object, which is posted as the request body
        // rather than sent as query parameters.
        JSONObject js=new JSONObject(map);
        OkGo.<BaseBean<List<MessageSystemBean>>>post(UrlUtil.handelSystemMeaasge())
                .upJson(js)
                .tag(this)
                .execute(new HttpCallBack<BaseBean<List<MessageSystemBean>>>(MessageSystemActivity.this) {
                             @Override
                             public void onSuccess(BaseBean<List<MessageSystemBean>> listBaseBean, Call call, Response response) {

                                 // Checked for null because unbind clears this field. Both finish
                                 // calls run because either a refresh or a load-more may be in
                                 // progress.
                                 if (srlRefresh != null) {
                                     srlRefresh.finishRefresh();
                                     srlRefresh.finishLoadmore();
                                 }
                                 // Old rows are dropped only once a response arrives, so they stay
                                 // visible while page 1 is loading.
                                 if (isRefresh) {
                                     messageListAll.clear();
                                 }
                                 // Visibility follows the held messages: the list shows if any
                                 // exist, and otherwise the empty view shows.
                                 if (listBaseBean.getData() == null) {
                                     if(messageListAll.size()>0&&messageListAll!=null){
                                         rvSystemMessage.setVisibility(View.VISIBLE);
                                         llNoMessage.setVisibility(View.GONE);
                                     }else{
                                         rvSystemMessage.setVisibility(View.GONE);
                                         llNoMessage.setVisibility(View.VISIBLE);
                                     }

                                 } else if (listBaseBean.getData() != null) {
                                     // Cleared for each response so it holds just the current page
                                     // before that page joins the full list.
                                     messageList.clear();
                                     messageList.addAll(listBaseBean.getData());
                                     messageListAll.addAll(messageList);
                                     adapter.notifyDataSetChanged();
                                     // Worked out from the whole held list, so a refresh that
                                     // returns an empty page shows the empty view. A load-more
                                     // that returns an empty page keeps the earlier rows showing.
                                     boolean hasMessages = messageListAll.size() > 0;
                                     rvSystemMessage.setVisibility(hasMessages ? View.VISIBLE : View.GONE);
                                     llNoMessage.setVisibility(hasMessages ? View.GONE : View.VISIBLE);

                                 }

                             }

                             @Override
                             public void onError(Call call, Response response, Exception e) {
                                 super.onError(call, response, e);
                                 // Only load-more moves pageNum forward, so only its failure steps
                                 // it back. A failed refresh leaves it at 1.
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
