/*
 * Lets the user search for another user by phone number and send a friend request to a chosen
 * result. Tapping search starts the pull-to-refresh, whose onRefresh clears the list and sends a
 * GET request; the results fill friendList, which the adapter shows. Tapping a row sends an add
 * request unless that row is the current user or is already listed in friendListId, the
 * comma-separated ids passed in through the intent. A successful add posts RefreshMyFriendsEvent
 * and closes the screen.
 */
package com.brivolix.lhjs.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.base.BaseActivity;
import com.brivolix.lhjs.callback.http.HttpCallBack;
import com.brivolix.lhjs.callback.http.UrlUtil;
import com.brivolix.lhjs.model.base.BaseBean;
import com.brivolix.lhjs.model.entity.Addfriend;
import com.brivolix.lhjs.model.event.RefreshMyFriendsEvent;
import com.brivolix.lhjs.ui.adapter.ChatAddFriendAdapter;
import com.brivolix.lhjs.util.Config;
import com.brivolix.lhjs.util.Contans;
import com.brivolix.lhjs.util.Util;
import com.brivolix.lhjs.util.log.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class ChatAddFriendActivity extends BaseActivity implements OnRefreshListener {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.rl_addFriend)
    RecyclerView rlAddFriend;
    @Bind(R.id.bang)
    View bang;
    @Bind(R.id.et_search)
    EditText etSearch;
    @Bind(R.id.rl_search)
    RelativeLayout rlSearch;
    @Bind(R.id.tv_search)
    TextView tvSearch;
    @Bind(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;

    private ChatAddFriendAdapter addFriendAdapter;
    /**
     * Passed to the adapter's constructor, then only cleared and refilled in place, never
     * reassigned.
     */
    private List<Addfriend> friendList;
    /**
     * Ids of users already in the friend list, held as strings; null when the intent has no
     * friendListId extra or an empty one.
     */
    private String[] friendListId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_addfriend;
    }

    @Override
    public void initView() {
        setHeadBoolean(true);

        // Alpha 51 on the 0–255 scale makes the search box background about 20% opaque.
        rlSearch.getBackground().setAlpha(51);

        ivBack.setOnClickListener(this);
        tvSearch.setOnClickListener(this);

        srlRefresh.setOnRefreshListener(this);
        // Load-more is off, so the list changes only through a refresh.
        srlRefresh.setEnableLoadmore(false);

        // Splitting "12,34" gives {"12","34"}. The guard leaves friendListId null for a missing or
        // empty extra, and both the click handler and the adapter accept that null.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("friendListId"))) {
            friendListId = getIntent().getStringExtra("friendListId").split(",");
        }
    }

    @Override
    public void initData() {
        friendList = new ArrayList<>();
        addFriendAdapter = new ChatAddFriendAdapter(this, R.layout.item_rv_addfriend, friendList);
        rlAddFriend.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rlAddFriend.setAdapter(addFriendAdapter);

        addFriendAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Tapping your own account does nothing.
                if (friendList.get(position).getId() != Config.uId) {
                    if (friendListId != null && friendListId.length > 0) {
                        for (int i = 0; i < friendListId.length; i++) {
                            // Ids are compared as strings, so user 34 matches the entry "34" and
                            // the tap returns without a request; an entry such as " 34" would not
                            // match.
                            if (friendListId[i].equals("" + friendList.get(position).getId())) {
                                return;
                            }
                        }
                    }
                    addFriendById(friendList.get(position).getId());
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    /**
     * 添加好友
     */
    public void addFriendById(int id) {
        // The JSON body holds conid for the logged-in user and confid for the tapped user, plus
        // the access key pair from Contans.
        HashMap<String, String> map = new HashMap<>();
        map.put("conid", Config.uId + "");
        map.put("confid", id + "");
        map.put("accessKeyId", Contans.accessKeyId);
        map.put("accessKeySecret", Contans.accessKeySecret);
        JSONObject js = new JSONObject(map);
        // The request is tagged with this activity so it can be cancelled by that tag.
        OkGo.post(UrlUtil.getSaveConsumerfriend())
                .upJson(js)
                .tag(this)
                .execute(new HttpCallBack<BaseBean<Void>>(ChatAddFriendActivity.this, true, "正在添加") {

                    @Override
                    public void onSuccess(BaseBean<Void> voidBaseBean, Call call, Response response) {
                        ToastUtil.showToast(ChatAddFriendActivity.this, "添加成功");
                        // Tells every subscriber of RefreshMyFriendsEvent that the friend list
                        // changed, then closes this screen.
                        EventBus.getDefault().post(new RefreshMyFriendsEvent());
                        finish();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                    }
                });
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search:
                // An empty box only shows a warning. Otherwise autoRefresh shows the refresh
                // animation and calls onRefresh, which performs the search.
                if (TextUtils.isEmpty(etSearch.getText().toString())) {
                    ToastUtil.showWarningToast(ChatAddFriendActivity.this, "请输入要搜索的电话号码");
                    return;
                }
                srlRefresh.autoRefresh();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields through ChatAddFriendActivity$$ViewBinder; Util.setStatusBar
        // below uses bang, so it must run after the bind.
        ButterKnife.bind(this);
        Util.setStatusBar(this, this, bang, true);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Old results are removed from the screen before the request, so a search with no match
        // leaves the list empty.
        friendList.clear();
        addFriendAdapter.notifyDataSetChanged();
        handelSearchFriendByPhone();
    }

    /**
     * 根据电话号码搜索用户信息
     */
    public void handelSearchFriendByPhone() {
        HashMap<String, String> map = new HashMap<>();
        // The raw text of the search box is sent as account with type 1. A pull gesture reaches
        // this point without the non-empty check in onViewClick.
        map.put("account", etSearch.getText().toString());
        map.put("type", "1");
        map.put("accessKeyId", Contans.accessKeyId);
        map.put("accessKeySecret", Contans.accessKeySecret);
        OkGo.get(UrlUtil.getExistConsumer())
                .params(map)
                .tag(this)
                .execute(new HttpCallBack<BaseBean<List<Addfriend>>>(ChatAddFriendActivity.this, false, "正在搜索") {

                    @Override
                    public void onSuccess(BaseBean<List<Addfriend>> listBaseBean, Call call, Response response) {
                        // srlRefresh is null once the view binder's unbind has run, so the refresh
                        // is finished only while the views are still bound.
                        if (srlRefresh != null) {
                            srlRefresh.finishRefresh();
                        }
                        // A null or empty data list keeps the already-cleared list and shows a
                        // no-such-user toast.
                        if (listBaseBean.getData() != null && listBaseBean.getData().size() > 0) {
                            friendList.clear();
                            friendList.addAll(listBaseBean.getData());
                            // Hands the adapter the same id array that the click handler checks,
                            // before the redraw.
                            addFriendAdapter.setFriendListId(friendListId);
                            addFriendAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtil.showWarningToast(ChatAddFriendActivity.this, "暂无该用户信息");
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // The spinner is stopped on failure too; otherwise the layout would stay
                        // in its refreshing state.
                        if (srlRefresh != null) {
                            srlRefresh.finishRefresh();
                        }
                    }
                });
    }
}
