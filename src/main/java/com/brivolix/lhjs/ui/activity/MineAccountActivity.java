/*
 * Shows the user's point balance on one pull-to-refresh screen with three sections: a horizontal
 * daily sign-in strip, a list of coin-earning tasks and a two-column shop grid that loads page by
 * page. A refresh can come from initView's autoRefresh, a pull or a RecoveryRefreshEvent. It
 * resets paging and fires the task, sign-state and shop requests without waiting on each other,
 * while load-more fetches only the next shop page. Signing in runs a fixed chain: the sign post,
 * then the sign-state read, then the per-day coin list. The fields mDay, isSign and stringList are
 * shared between those callbacks and the click handlers that decide whether to sign and for how
 * many coins.
 */
package com.brivolix.lhjs.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.base.BaseActivity;
import com.brivolix.lhjs.callback.http.HttpCallBack;
import com.brivolix.lhjs.callback.http.UrlUtil;
import com.brivolix.lhjs.model.base.BaseBean;
import com.brivolix.lhjs.model.entity.AccountShoppingBean;
import com.brivolix.lhjs.model.entity.RecoveryTaskBean;
import com.brivolix.lhjs.model.entity.SignCoinBean;
import com.brivolix.lhjs.model.entity.SignDayBean;
import com.brivolix.lhjs.model.event.LogoutEvent;
import com.brivolix.lhjs.model.event.RecoveryRefreshEvent;
import com.brivolix.lhjs.model.event.ShoppingEvent;
import com.brivolix.lhjs.model.event.UserInfoEvent;
import com.brivolix.lhjs.ui.adapter.MineAccountShoppingAdapter;
import com.brivolix.lhjs.ui.adapter.MineAccountSignAdapter;
import com.brivolix.lhjs.ui.adapter.RecoveryTaskAdapter;
import com.brivolix.lhjs.ui.dialog.SignDialog;
import com.brivolix.lhjs.util.Config;
import com.brivolix.lhjs.util.Contans;
import com.brivolix.lhjs.util.SharedPreferencesUtil;
import com.brivolix.lhjs.util.Util;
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

/**
 * 我的-我的爱惠币
 *
 */
public class MineAccountActivity extends BaseActivity implements OnLoadmoreListener, OnRefreshListener {
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_aihuiCoin)
    TextView tvAihuiCoin;
    @Bind(R.id.bang)
    View bang;
    @Bind(R.id.rc_recovery_task)
    RecyclerView rcRecoveryTask;
    @Bind(R.id.rc_shopping)
    RecyclerView rcShopping;
    @Bind(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @Bind(R.id.tv_record)
    TextView tvRecord;
    @Bind(R.id.ll_sign)
    LinearLayout llSign;
    @Bind(R.id.rc_sign)
    RecyclerView rcSign;
    @Bind(R.id.tv_sign)
    TextView tvSign;
    @Bind(R.id.ll_task_no)
    LinearLayout llTaskNo;
    @Bind(R.id.img_shopping)
    ImageView imgShopping;
    /**
     * Backing list of taskAdapter. Each task response clears and refills it in place, so the
     * adapter keeps the same reference.
     */
    private List<RecoveryTaskBean> taskListEntityList;//怜悯币回收任务列表集合
    private RecoveryTaskAdapter taskAdapter;
    /**
     * Holds only the most recent shop page. It is copied into shoppingAllList, which is the list
     * the grid adapter shows.
     */
    private List<AccountShoppingBean> shoppingList;//回收商城
    private MineAccountShoppingAdapter shoppingAdapter;
    private List<AccountShoppingBean> shoppingAllList;//回收商城
    /**
     * Day number taken from the sign-state response. mDay - 1 indexes stringList to pick today's
     * coin value. It starts at 1, so before any response it points at the first entry.
     */
    private int mDay = 1;
    private MineAccountSignAdapter signAdapter;
    /**
     * Per-day coin values behind the sign strip. The list stays empty until handelSignCoin
     * succeeds, which the click handlers check before indexing it.
     */
    private List<SignCoinBean> stringList;
    /**
     * Set from the server's signState. While true, both sign entry points show a toast instead of
     * sending a request.
     */
    private boolean isSign = false;
    private int pageSize = 10;
    /**
     * One-based page index: onRefresh resets it to 1 and onLoadmore adds 1.
     */
    private int pageNum = 1;
    /**
     * Decides whether the next shop response replaces the grid contents (true) or is appended to
     * them (false).
     */
    private boolean isRefresh = true;
    /**
     * Balance read from Config.user in initData. After signing, the label shows this value plus
     * the signed coins.
     */
    private int aiHuiCoin = 0;
    private String path;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mineaccount;
    }


    @Override
    public void initView() {
        setHeadBoolean(true);
        tvTitle.setText("我的积分");
        ivBack.setOnClickListener(this);
        tvRecord.setOnClickListener(this);
        llSign.setOnClickListener(this);

        //签到
        stringList = new ArrayList<>();
        // The adapter is handed stringList itself, so the later clear and addAll calls on that
        // list are what the strip displays.
        signAdapter = new MineAccountSignAdapter(this, R.layout.item_account_sign, stringList);
        rcSign.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rcSign.setAdapter(signAdapter);
        rcSign.setNestedScrollingEnabled(false);
        signAdapter.notifyDataSetChanged();
        //怜悯币回收任务
        taskListEntityList = new ArrayList<>();
        taskAdapter = new RecoveryTaskAdapter(this, R.layout.item_rv_recovery_task, taskListEntityList);
        taskAdapter.setTask(false);
        rcRecoveryTask.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rcRecoveryTask.setAdapter(taskAdapter);
        rcRecoveryTask.setNestedScrollingEnabled(false);
        //回收商城
        shoppingList = new ArrayList<>();
        shoppingAllList = new ArrayList<>();
        // The grid adapter is given shoppingAllList, not shoppingList, which is how pages
        // accumulate on screen.
        shoppingAdapter = new MineAccountShoppingAdapter(this, R.layout.item_account_shopping, shoppingAllList);
        rcShopping.setLayoutManager(new GridLayoutManager(this, 2, LinearLayoutManager.VERTICAL, false));
        rcShopping.setAdapter(shoppingAdapter);
        // Nested scrolling is turned off on all three lists, so none of them dispatches nested
        // scroll events to its parent.
        rcShopping.setNestedScrollingEnabled(false);
        // The first load of all sections comes from this autoRefresh reaching onRefresh through
        // the listener registered just after it.
        srlRefresh.autoRefresh();
        srlRefresh.setOnLoadmoreListener(this);
        srlRefresh.setOnRefreshListener(this);

    }

    @Override
    public void initData() {
        // Both checks are needed because the balance sits on the user's consumer object. Without
        // either one the label keeps its layout text and aiHuiCoin stays 0.
        if (Config.user != null && Config.user.getConsumer() != null) {
            aiHuiCoin = Config.user.getConsumer().getAihuiCoin();
            tvAihuiCoin.setText(aiHuiCoin + "");
        }
        // Routes by the clicked task's skipPage value. A value outside the four cases does
        // nothing.
        taskAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent;
                String taskName = taskListEntityList.get(position).getSkipPage();
                switch (taskName) {
                    case "study"://去学习
                        // Each branch logs an analytics event named after its task before acting.
                        MobclickAgent.onEvent(MineAccountActivity.this, "recovery_task_study");
                        // For "study" no screen is opened here: a LogoutEvent carrying 2 is
                        // broadcast and this screen closes.
                        EventBus.getDefault().post(new LogoutEvent(2));
                        finish();
                        break;
                    case "topic"://去评论
                        MobclickAgent.onEvent(MineAccountActivity.this, "recovery_task_topic");
                        Intent intent_community = new Intent(MineAccountActivity.this, CommunityActivity.class);
                        startActivity(intent_community);
                        break;
                    case "finishInfo":
                        MobclickAgent.onEvent(MineAccountActivity.this, "recovery_task_finishInfo");
                        intent = new Intent(MineAccountActivity.this, MineRegisterActivity.class);
                        startActivity(intent);
                        break;

                    case "noteData":
                        MobclickAgent.onEvent(MineAccountActivity.this, "recovery_task_noteData");
                        Intent intent_add_data = new Intent(MineAccountActivity.this, HealthRecordActivity.class);
                        startActivity(intent_add_data);
                        break;
                }

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });


        shoppingAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The stored shop detail URL picks the path. If it is empty, a ShoppingEvent is
                // broadcast instead of opening the item.
                if (TextUtils.isEmpty(SharedPreferencesUtil.getData(MineAccountActivity.this, Contans.SHOPPING_DETAIL_URL, "") + "")) {
                    //调用方法获取商城购物分类界面
                    EventBus.getDefault().post(new ShoppingEvent());

                } else {
                    path = SharedPreferencesUtil.getData(MineAccountActivity.this, Contans.SHOPPING_DETAIL_URL, "") + "";
                    Intent intent = new Intent(MineAccountActivity.this, ShoppingMallWebActivity.class);
                    // The item id is appended to the stored prefix, e.g. prefix "abc/" and id 42
                    // give "abc/42". position indexes shoppingAllList, the same list the grid
                    // shows.
                    intent.putExtra("url", path + shoppingAllList.get(position).getId());
                    intent.putExtra("type", "shop");
                    startActivity(intent);
                }

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        signAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                if (isSign) {
                    ToastUtil.showToast(MineAccountActivity.this, "您今日已签到");
                } else {
                    // Clicking any day's item signs in, and the dialog shows today's coin
                    // value.
                    int day = mDay - 1;
                    // day is negative if the server sent mDay 0, and stringList is empty until the
                    // coin list arrives. Either case skips the request. Example: mDay 3 signs with
                    // the coin value of stringList.get(2).
                    if (day >= 0 && stringList.size() > 0) {
                        handelSign(stringList.get(day).getIcoin());
                    }
                }


            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Handles clicks from the three views registered with this in initView.
     */
    @Override
    public void onViewClick(View v) {
        int i = v.getId();
        if (i == R.id.iv_back) {
            finish();
        } else if (i == R.id.tv_record) {
            startActivity(new Intent(this, MineAccountRecordActivity.class));
            // Opening the record screen also closes this one.
            finish();
        } else if (i == R.id.ll_sign) {
            if (isSign) {
                ToastUtil.showToast(MineAccountActivity.this, "您今日已签到");
            } else {
                // Same guard and index rule as the sign strip's item click, so tapping the sign
                // row and tapping a day behave alike.
                int day = mDay - 1;
                if (day >= 0 && stringList.size() > 0) {
                    handelSign(stringList.get(day).getIcoin());

                }
            }

        }
    }


    /**
     * Posts the sign-in. coinNum is never sent; it only feeds the dialog and the balance label. On
     * success it broadcasts UserInfoEvent, shows the dialog and updates both labels, then calls
     * handelSignDay. That call re-reads sign state and in turn reloads the coin strip.
     */
    public void handelSign(final int coinNum) {
        HashMap<String, String> map = new HashMap<>();
        // A uId of 0 counts as no user, and the body is then an empty JSON object.
        if (Config.uId != 0) {
            map.put("userId", Config.uId + "");
        }
        JSONObject js = new JSONObject(map);
        OkGo.<BaseBean<SignDayBean>>post(UrlUtil.handelSign())
                .upJson(js)
                .tag(this)
                .execute(new HttpCallBack<BaseBean<SignDayBean>>(this) {
                    @Override
                    public void onSuccess(BaseBean<SignDayBean> baseBean, Call call, Response response) {
                        EventBus.getDefault().post(new UserInfoEvent());
                        SignDialog dialog = new SignDialog(MineAccountActivity.this, R.style.mydialog);
                        dialog.setCoinNum(coinNum + "");
                        // mDay still holds the day number from the last sign-state response, which
                        // is the day being signed.
                        dialog.setDay(mDay + "");
                        dialog.show();
                        // Example: a balance of 120 and a coinNum of 5 show 125, while aiHuiCoin
                        // itself stays at 120.
                        tvAihuiCoin.setText((aiHuiCoin + coinNum) + "");
                        tvSign.setText("已签到");
                        handelSignDay();
                    }

                });

    }

    /**
     * Reads today's sign state. It sets mDay, then for signState 1 or 0 it updates isSign and the
     * button text and chains to handelSignCoin with the same day and flag, so the strip highlights
     * match.
     */
    private void handelSignDay() {
        HashMap<String, String> map = new HashMap<>();
        if (Config.uId != 0) {
            map.put("userId", Config.uId + "");
        }
        JSONObject js = new JSONObject(map);
        OkGo.<BaseBean<SignDayBean>>post(UrlUtil.handelSignDay())
                .upJson(js)
                .tag(this)
                .execute(new HttpCallBack<BaseBean<SignDayBean>>(this) {
                    @Override
                    public void onSuccess(BaseBean<SignDayBean> baseBean, Call call, Response response) {
                        // mDay is assigned before the branch, so it changes even when signState is
                        // neither 0 nor 1, the one case that skips the coin reload.
                        mDay = baseBean.getData().getDay();
                        if (baseBean.getData().getSignState() == 1) {
                            isSign = true;
                            tvSign.setText("已签到");
                            handelSignCoin(baseBean.getData().getDay(), true);
                        } else if (baseBean.getData().getSignState() == 0) {
                            isSign = false;
                            tvSign.setText("签到");
                            handelSignCoin(baseBean.getData().getDay(), false);
                        }
                    }

                });

    }

    /**
     * Fetches the coin value for each day with an empty JSON body and replaces stringList in
     * place. It then tells the adapter which day is current and whether it is signed. The isSign
     * parameter shadows the field, and the field is not changed here. If data is null, the strip
     * keeps its previous list.
     */
    public void handelSignCoin(final int day, final boolean isSign) {
        HashMap<String, String> map = new HashMap<>();
        JSONObject js = new JSONObject(map);
        OkGo.<BaseBean<List<SignCoinBean>>>post(UrlUtil.handelSignCoin())
                .upJson(js)
                .tag(this)
                .execute(new HttpCallBack<BaseBean<List<SignCoinBean>>>(this) {
                    @Override
                    public void onSuccess(BaseBean<List<SignCoinBean>> listBaseBean, Call call, Response response) {
                        if (listBaseBean.getData() != null) {
                            stringList.clear();
                            stringList.addAll(listBaseBean.getData());
                            signAdapter.setSign(day, isSign);
                            signAdapter.notifyDataSetChanged();
                        }
                    }

                });

    }

    /**
     * Unlike the sign requests, userId is always sent here, as an empty string when uId is 0.
     */
    private void handelTask() {
        HashMap<String, String> map = new HashMap<>();
        if (Config.uId != 0) {
            map.put("userId", Config.uId + "");
        } else {
            map.put("userId", "");
        }
        JSONObject js = new JSONObject(map);
        OkGo.<BaseBean<List<RecoveryTaskBean>>>post(UrlUtil.handelTask())
                .upJson(js)
                .tag(this)
                .execute(new HttpCallBack<BaseBean<List<RecoveryTaskBean>>>(this) {
                    @Override
                    public void onSuccess(BaseBean<List<RecoveryTaskBean>> listBaseBean, Call call, Response response) {
                        // Both the refresh and load-more indicators are stopped because either may
                        // be running when this response arrives.
                        if (srlRefresh != null) {
                            srlRefresh.finishRefresh();
                            srlRefresh.finishLoadmore();
                        }
                        // The empty-state view is shown exactly when the server returns no tasks.
                        if (listBaseBean.getData().size() == 0) {
                            llTaskNo.setVisibility(View.VISIBLE);
                        } else {
                            llTaskNo.setVisibility(View.GONE);
                        }
                        taskListEntityList.clear();
                        taskListEntityList.addAll(listBaseBean.getData());
                        taskAdapter.notifyDataSetChanged();
                    }

                });

    }

    /**
     * GETs one shop page using pageNum and pageSize as query parameters. Example: after a refresh
     * and three load-mores, pageNum is 4 and the request asks for items 31 to 40 at ten per page.
     */
    private void handelShopping() {
        HashMap<String, String> params = new HashMap<>();
        params.put("pageNum", pageNum + "");
        params.put("pageSize", pageSize + "");

        OkGo.<BaseBean<List<AccountShoppingBean>>>get(UrlUtil.handelCoinShopping())
                .params(params)
                .tag(this)
                .execute(new HttpCallBack<BaseBean<List<AccountShoppingBean>>>(this, false, "正在发送") {
                    @Override
                    public void onSuccess(BaseBean<List<AccountShoppingBean>> listBaseBean, Call call, Response response) {
                        if (srlRefresh != null) {
                            srlRefresh.finishRefresh();
                            srlRefresh.finishLoadmore();
                        }
                        // On a refresh the accumulated pages are dropped before the new page is
                        // added.
                        if (isRefresh) {
                            shoppingAllList.clear();
                        }
                        // The image is hidden only when the new page and the accumulated list are
                        // both empty. An empty first page after a refresh hides it, but an empty
                        // later page with 20 items already shown keeps it visible.
                        if (listBaseBean.getData().size() == 0 && shoppingAllList.size() == 0) {
                            imgShopping.setVisibility(View.GONE);
                        } else {
                            imgShopping.setVisibility(View.VISIBLE);
                        }

                        shoppingList.clear();
                        shoppingList.addAll(listBaseBean.getData());
                        shoppingAllList.addAll(shoppingList);
                        shoppingAdapter.notifyDataSetChanged();
                    }

                });
    }

    /**
     * The fields are bound after super.onCreate. Event registration here pairs with unregister in
     * onDestroy, so onMessageEvent only receives events between the two.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        Util.setStatusBar(this, this, bang, false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Pages only the shop grid and leaves tasks and sign state as they are. Setting isRefresh to
     * false makes the response append.
     */
    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        pageNum = pageNum + 1;
        isRefresh = false;
        handelShopping();

    }

    /**
     * Resets paging and reloads all three sections. Whichever of the task or shop responses
     * arrives first stops the refresh indicator.
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        pageNum = 1;
        isRefresh = true;
        handelTask();
        handelSignDay();
        handelShopping();

    }

    //在主线程接收event事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RecoveryRefreshEvent recoveryRefreshEvent) {
        srlRefresh.autoRefresh();

    }
}
