/*
 * Shows the posts of one community section, pages through them with pull-to-refresh and load-more,
 * and lets a logged-in user follow that section. The section comes from the launching Intent's
 * mTopicId, mTitle and attentionDepartId extras, which are reread wherever they are needed.
 * onRefresh and onLoadmore set isRefresh and pageNum, then handelCommunityDepartList posts a JSON
 * request whose success callback replaces or extends departBeanListAll. A follow chosen in
 * ChangeDepartDialog returns through onClickChangeDepart to handelChangeDepart. On success it
 * posts a CommunityPushEvent, which this registered activity also receives in onMessageEvent,
 * starting a fresh refresh.
 */
package com.brivolix.lhjs.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.brivolix.lhjs.model.event.CommunityPushEvent;
import com.brivolix.lhjs.ui.adapter.CommunityDepartListAdapter;
import com.brivolix.lhjs.ui.dialog.ChangeDepartDialog;
import com.brivolix.lhjs.util.Config;
import com.brivolix.lhjs.util.log.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class CommunityDepartActivity extends BaseActivity implements OnRefreshListener, OnLoadmoreListener, ChangeDepartDialog.onClickChangeDepartListen,CommunityDepartListAdapter.onClickPostPictureListener {


    @Bind(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @Bind(R.id.rv_community_depart)
    RecyclerView rvCommunityDepart;
    @Bind(R.id.rl_empty)
    RelativeLayout rlEmpty;
    @Bind(R.id.img_send_community)
    ImageView imgSendCommunity;
    @Bind(R.id.tv_point)
    TextView tvPoint;
    /**
     * True when the pending request should replace the list (refresh) and false when it should
     * append (load more). The success and error callbacks read it, so it must be set before each
     * request.
     */
    private boolean isRefresh = true;//标识是否刷新
    private int pageSize = 10;
    /**
     * One-based page of the next request. It is reset to 1 on refresh, raised by one on load more,
     * and lowered again when a load more fails.
     */
    private int pageNum = 1;

    /**
     * Holds only the page from the latest successful response; it is cleared and refilled, then
     * appended to departBeanListAll.
     */
    private List<CommunityDepartListBean> departBeanList;
    /**
     * Every post loaded since the last refresh, in page order. The adapter is built over this
     * list, and the click handlers index into it by position.
     */
    private List<CommunityDepartListBean> departBeanListAll;
    private CommunityDepartListAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_community_depart;
    }

    @Override
    public void initView() {
        // The mTitle extra becomes the header title; the same value is later passed to the dialog
        // and the compose screen.
        setDefaultStyle(getIntent().getStringExtra("mTitle"));

        setRightDrawableVisible(true);
        setRightDrawableClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A uId of 0 opens LoginActivity with className set instead of the follow dialog.
                if (Config.uId == 0) {
                    startActivity(new Intent(CommunityDepartActivity.this, LoginActivity.class).putExtra("className", "CommunityDepartName"));
                } else {
                    // The toast path is taken when attentionDepartId is present and equals
                    // mTopicId, or when mTopicId is "133". Only otherwise does ChangeDepartDialog
                    // open, with this activity as its callback; for example, attentionDepartId "5"
                    // with mTopicId "7" reaches the dialog.
                    if (!TextUtils.isEmpty(getIntent().getStringExtra("attentionDepartId"))&&getIntent().getStringExtra("attentionDepartId").equals(getIntent().getStringExtra("mTopicId"))) {
                        ToastUtil.showToast(CommunityDepartActivity.this, "你已经关注该科室");
                    } else {
                        if(getIntent().getStringExtra("mTopicId").equals("133")){
                            ToastUtil.showToast(CommunityDepartActivity.this, "你已经关注该科室");
                        }else {
                            ChangeDepartDialog departDialog = new ChangeDepartDialog(CommunityDepartActivity.this, R.style.mydialog, getIntent().getStringExtra("mTitle"), getIntent().getStringExtra("mTopicId"), CommunityDepartActivity.this);
                            departDialog.show();
                        }

                    }
                }
            }
        });
        // Picks the header icon by the same rules as the click handler. The attention icon shows
        // when attentionDepartId matches mTopicId or mTopicId is "133"; otherwise the no-attention
        // icon shows, whether or not attentionDepartId is set.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("attentionDepartId"))) {
            if (getIntent().getStringExtra("attentionDepartId").equals(getIntent().getStringExtra("mTopicId"))) {
                setRightDrawable(R.mipmap.community_depart_attention_icon);
            } else {
                if(getIntent().getStringExtra("mTopicId").equals("133")){
                    setRightDrawable(R.mipmap.community_depart_attention_icon);
                }else {
                    setRightDrawable(R.mipmap.community_depart_no_attention_icon);
                }
            }
        } else {
            if(getIntent().getStringExtra("mTopicId").equals("133")){
                setRightDrawable(R.mipmap.community_depart_attention_icon);
            }else {
                setRightDrawable(R.mipmap.community_depart_no_attention_icon);
            }
        }
        // Asks the layout to start a refresh; the list is otherwise loaded only through onRefresh
        // and onLoadmore.
        srlRefresh.autoRefresh();
        srlRefresh.setOnRefreshListener(this);
        srlRefresh.setOnLoadmoreListener(this);
        // Registers the activity itself as the compose button's click listener; onViewClick has
        // the matching img_send_community case.
        imgSendCommunity.setOnClickListener(this);

        // Both lists must exist before the adapter is built, because the adapter is handed
        // departBeanListAll and the callbacks change these same instances rather than replacing
        // them.
        departBeanList = new ArrayList<>();
        departBeanListAll = new ArrayList<>();
        adapter = new CommunityDepartListAdapter(this, R.layout.item_rv_community_depart_list, departBeanListAll,this);
        rvCommunityDepart.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvCommunityDepart.setAdapter(adapter);
        rvCommunityDepart.setNestedScrollingEnabled(false);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(CommunityDepartActivity.this, CommunityInfoActivity.class);
                // Opens the post detail screen with the tapped item's topic id, passed as the
                // postId string.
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

    /**
     * Runs on the main thread for each CommunityPushEvent while the activity is registered,
     * including the one handelChangeDepart posts, and reloads the list by starting a refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CommunityPushEvent pushEvent) {
        srlRefresh.autoRefresh();
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.img_send_community:
                // The compose screen opens only when both the mTopicId and mTitle extras are
                // non-empty; they are forwarded as departId and departName.
                if (!TextUtils.isEmpty(getIntent().getStringExtra("mTopicId")) && !TextUtils.isEmpty(getIntent().getStringExtra("mTitle"))) {
                    Intent intent = new Intent(this, CommunitySendActivity.class);
                    intent.putExtra("departId", getIntent().getStringExtra("mTopicId"));
                    intent.putExtra("departName", getIntent().getStringExtra("mTitle"));
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // A refresh restarts from page 1 and marks the response to replace the list.
        isRefresh = true;
        pageNum = 1;
        handelCommunityDepartList();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Load more advances the page before sending, so a list at page 2 requests page 3. onError
        // undoes the step if the request fails.
        isRefresh = false;
        pageNum++;
        handelCommunityDepartList();
    }

    public void handelCommunityDepartList() {
        // Nothing is sent when mTopicId is empty or absent.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("mTopicId"))) {
            HashMap<String, String> map = new HashMap<>();
            map.put("topicType", getIntent().getStringExtra("mTopicId"));
            map.put("pageNum", pageNum + "");
            map.put("pageSize", pageSize + "");

            // The body is a flat JSON object of strings, for example
            // {"topicType":"12","pageNum":"2","pageSize":"10"}. The request is tagged with the
            // activity.
            JSONObject js = new JSONObject(map);
            PostRequest request = OkGo.post(UrlUtil.getCommunityDepart()).upJson(js).tag(this);
            request.execute(new HttpCallBack<BaseBean<List<CommunityDepartListBean>>>(this, false) {
                @Override
                public void onSuccess(BaseBean<List<CommunityDepartListBean>> listBaseBean, Call call, Response response) {
                    // Both indicators are stopped whichever action started the request. The null
                    // check covers a callback arriving after unbind has nulled the field.
                    if (srlRefresh != null) {
                        srlRefresh.finishRefresh();
                        srlRefresh.finishLoadmore();
                    }
                    // A null data field shows the empty view and its prompt only when nothing has
                    // been loaded yet. Posts already shown are left as they are, so a load more
                    // that returns null data changes nothing on screen.
                    if (listBaseBean.getData() == null) {
                        if (departBeanListAll.size() == 0) {
                            rvCommunityDepart.setVisibility(View.GONE);
                            rlEmpty.setVisibility(View.VISIBLE);
                            tvPoint.setText("当前的社区没有帖子\n点击右下角发帖获取首帖奖励\n积分");
                        }
                    } else {
                        // A refresh drops the old posts before appending, so a refresh returning
                        // 10 posts leaves exactly those 10. A load more appends, so 10 plus 10
                        // gives 20.
                        if (isRefresh) {
                            departBeanListAll.clear();
                        }
                        departBeanList.clear();
                        departBeanList.addAll(listBaseBean.getData());
                        departBeanListAll.addAll(departBeanList);
                        adapter.notifyDataSetChanged();
                        rvCommunityDepart.setVisibility(View.VISIBLE);
                        rlEmpty.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                    // Only a failed load more rolls pageNum back, and never below 1. After a
                    // failure at page 3, the next load more asks for page 3 again; a failed
                    // refresh keeps pageNum at 1.
                    if (!isRefresh && pageNum > 1) {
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the view fields, then registers with EventBus so that onMessageEvent receives
        // CommunityPushEvent until onDestroy unregisters it.
        ButterKnife.bind(this);
        /*注册*/
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register in onCreate; without it, the bus would keep delivering events to
        // the destroyed activity.
        super.onDestroy();
        /*注销*/
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClickChangeDepart(String departId) {
        handelChangeDepart(departId);
    }

    /**
     * Sends the chosen departId and the current uId as strings; unlike the list request, this one
     * carries no tag.
     */
    public void handelChangeDepart(String departId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("departId", "" + departId);
        map.put("userId", "" + Config.uId);
        JSONObject js = new JSONObject(map);
        PostRequest request = OkGo.post(UrlUtil.getCommunityAttentionDepart()).upJson(js);
        request.execute(new HttpCallBack<BaseBean<Void>>(this) {
            @Override
            public void onSuccess(BaseBean<Void> voidBaseBean, Call call, Response response) {
                // A result of 1 counts as success: the posted event reloads this list through
                // onMessageEvent, and the header switches to the attention icon. Any other result
                // shows the no-attention icon and a failure toast.
                if (voidBaseBean.getResult() == 1) {
                    EventBus.getDefault().post(new CommunityPushEvent());
                    setRightDrawable(R.mipmap.community_depart_attention_icon);
                    ToastUtil.showToast(CommunityDepartActivity.this, "更换成功");
                } else {
                    setRightDrawable(R.mipmap.community_depart_no_attention_icon);
                    ToastUtil.showToast(CommunityDepartActivity.this, "更换失败");
                }
            }
        });
    }

    @Override
    public void onClickPostPicture(int position) {
        // Adapter callback for a tap on a post's picture. It opens the same detail screen as an
        // item tap, indexing departBeanListAll by position.
        Intent intent = new Intent(this, CommunityInfoActivity.class);
        intent.putExtra("postId", "" + departBeanListAll.get(position).getTopicId());
        startActivity(intent);
    }
}
