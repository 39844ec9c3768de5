/*
 * Shows one rehabilitation plan, identified by the diseaseId intent extra, along with whether the
 * current user is using it. initData, and any RecoveryPlayEvent delivered on the main thread,
 * start two independent requests. handelPlayLabel fills the cover image, title, description,
 * resource list and an HTML body in the WebView, while handelIsUsePlay sets the usage label, user
 * count and start button state. Tapping that button sends a user whose uId is 0 to login; for
 * anyone else it calls handelUsePlay, which marks the plan in use locally and posts a
 * RecoveryRefreshEvent. The activity stays registered with EventBus from onCreate to onDestroy.
 */
package com.brivolix.lhjs.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lzy.okgo.OkGo;
import com.umeng.analytics.MobclickAgent;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.base.BaseActivity;
import com.brivolix.lhjs.callback.http.HttpCallBack;
import com.brivolix.lhjs.callback.http.UrlUtil;
import com.brivolix.lhjs.model.base.BaseBean;
import com.brivolix.lhjs.model.entity.RecoveryPlayDepartInfoBean;
import com.brivolix.lhjs.model.entity.RecoveryPlayDepartInfoUseBean;
import com.brivolix.lhjs.model.event.RecoveryPlayEvent;
import com.brivolix.lhjs.model.event.RecoveryRefreshEvent;
import com.brivolix.lhjs.ui.adapter.RecoveryPlayDepartInfoAdapter;
import com.brivolix.lhjs.ui.wight.ZQImageViewRoundOval;
import com.brivolix.lhjs.util.Config;
import com.brivolix.lhjs.util.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class RecoveryPlayDepartInfoActivity extends BaseActivity {


    @Bind(R.id.img_play)
    ZQImageViewRoundOval imgPlay;
    @Bind(R.id.rc_play)
    RecyclerView rcPlay;
    @Bind(R.id.webView)
    WebView webView;
    @Bind(R.id.tv_use_play)
    TextView tvUsePlay;
    @Bind(R.id.tv_use_num)
    TextView tvUseNum;
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.tv_use)
    TextView tvUse;
    @Bind(R.id.tv_play_title)
    TextView tvPlayTitle;
    @Bind(R.id.ll_content)
    LinearLayout llContent;

    /**
     * Shared with the adapter; it is refreshed by clear and addAll so the adapter's reference
     * stays valid.
     */
    private List<RecoveryPlayDepartInfoBean.ResourceRefsEntity> resourceRefsEntityList;
    private RecoveryPlayDepartInfoAdapter playAdapter;

    /**
     * Plan id from the intent; used both as the GET path suffix and as rehabilitationId in the
     * JSON bodies.
     */
    private String mDiseaseId;

    /**
     * Count of users last reported by the server, kept so handelUsePlay can show the new total
     * without refetching: a count of 5 becomes 6 after a successful start.
     */
    private int mUseNum = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_recovery_play_depart_info;
    }

    @Override
    public void initView() {
        setDefaultStyle("康复计划");
        // The right-hand action logs an analytics event before opening the list of all plans.
        setRightTextAndClickListener("其他康复计划", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MobclickAgent.onEvent(RecoveryPlayDepartInfoActivity.this, "recovery_other_rehabilitation_play");
                Intent intent_play = new Intent(RecoveryPlayDepartInfoActivity.this, RecoveryPlayAllActivity.class);
                startActivity(intent_play);
            }
        });
        // The activity itself is the click listener; the tv_use_play case in onViewClick decides
        // what the tap does.
        tvUsePlay.setOnClickListener(this);
        // 设置ImageView 的样式
        imgPlay.setType(1);
        imgPlay.setRoundRadius(12);

        if (!TextUtils.isEmpty(getIntent().getStringExtra("diseaseId"))){
            mDiseaseId = getIntent().getStringExtra("diseaseId");
        }

        resourceRefsEntityList = new ArrayList<>();
        playAdapter = new RecoveryPlayDepartInfoAdapter(this,
                R.layout.item_rv_recovery_play, resourceRefsEntityList);
        rcPlay.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rcPlay.setAdapter(playAdapter);
        playAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                MobclickAgent.onEvent(RecoveryPlayDepartInfoActivity.this, "recovery_play_article");
                Intent intent = new Intent(RecoveryPlayDepartInfoActivity.this, HomeH5ArticleActivity.class);
                // Each row opens the article screen with its id, HTML url and name, plus a fixed
                // type string.
                intent.putExtra("id", "" + resourceRefsEntityList.get(position).getId());
                intent.putExtra("url", resourceRefsEntityList.get(position).getHtmlUrl());
                intent.putExtra("type", "康复落地页");
                intent.putExtra("title", resourceRefsEntityList.get(position).getName());
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });


    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void initData() {
        // The two requests are not chained, so their responses can arrive and update the screen in
        // either order.
        handelPlayLabel();

        handelIsUsePlay();
    }

    private void handelIsUsePlay() {
        HashMap<String, String> map = new HashMap<>();
        // userId is built by concatenation from Config.uId, so a user whose uId is 0 is sent as
        // "0".
        map.put("userId", "" + Config.uId);
        map.put("rehabilitationId", mDiseaseId);
        map.put("type", "programme");

        JSONObject js = new JSONObject(map);
        OkGo.<BaseBean<RecoveryPlayDepartInfoUseBean>>post(UrlUtil.handelPlayDepartInfoIsUse())
                .upJson(js)
                .tag(this)
                .execute(new HttpCallBack<BaseBean<RecoveryPlayDepartInfoUseBean>>(RecoveryPlayDepartInfoActivity.this) {
                    @Override
                    public void onSuccess(BaseBean<RecoveryPlayDepartInfoUseBean> listBaseBean, Call call, Response response) {
                        if (listBaseBean.getData() != null) {
                            // Stored before the branch so a later start of the plan can increment
                            // the server's figure.
                            mUseNum = listBaseBean.getData().getCount();

                            // Only the exact value "no" counts as not in use; any other value
                            // shows the in-use state.
                            if (listBaseBean.getData().getIfUse().equals("no")) {
                                tvUse.setText("未使用");
                                tvUseNum.setText(listBaseBean.getData().getCount() + "人正在使用");
                                tvUsePlay.setText("开始使用此方案");
                                tvUsePlay.setTextColor(getResources().getColor(R.color.white));
                                tvUsePlay.setBackground(getResources().getDrawable(R.drawable.background_gradient_0));
                            } else {
                                tvUse.setText("使用中");
                                tvUseNum.setText(listBaseBean.getData().getCount() + "人正在使用");
                                // onViewClick checks for this exact text to skip a second start
                                // request, so the text set here and in handelUsePlay must match
                                // that check.
                                tvUsePlay.setText("方案使用中");
                                tvUsePlay.setTextColor(getResources().getColor(R.color._333333));
                                tvUsePlay.setBackgroundColor(getResources().getColor(R.color._e6e6e6));
                            }
                        }

                    }
                });
    }

    public void handelPlayLabel() {
        HashMap<String, String> map = new HashMap<>();

        // GET with an empty query; the plan is selected only by the id in the path.
        OkGo.<BaseBean<RecoveryPlayDepartInfoBean>>get(UrlUtil.handelPlayDepartInfo() + "/" + mDiseaseId)
                .params(map)
                .tag(this)
                .execute(new HttpCallBack<BaseBean<RecoveryPlayDepartInfoBean>>(RecoveryPlayDepartInfoActivity.this, false) {
                    @Override
                    public void onSuccess(BaseBean<RecoveryPlayDepartInfoBean> listBaseBean, Call call, Response response) {
                        if (listBaseBean.getData() != null) {

                            RequestOptions options = new RequestOptions();
                            // The placeholder is shown while Glide loads the cover, and the image
                            // URL first goes through Util.obsAddMac.
                            options.placeholder(R.mipmap.recovery_play_back);

                            Glide.with(RecoveryPlayDepartInfoActivity.this)
                                    .load(Util.obsAddMac(listBaseBean.getData().getImgUrl()))
                                    .apply(options)
                                    .into(imgPlay);

                            tvPlayTitle.setText(listBaseBean.getData().getName());
                            tvContent.setText(listBaseBean.getData().getDescription());

                            resourceRefsEntityList.clear();
                            // Replaces all resource rows with the server's list on every load, so
                            // repeated event-driven reloads do not duplicate rows.
                            resourceRefsEntityList.addAll(listBaseBean.getData().getResourceRefs());
                            playAdapter.notifyDataSetChanged();

                            // Last step of a successful load; the WebView content is replaced each
                            // time.
                            loadUrl(listBaseBean.getData().getEditionsDocuments());
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // Only delegates to HttpCallBack's own error handling; no view state is
                        // reset.
                        super.onError(call, response, e);
                    }

                });
    }


    /**
     * The argument is HTML markup, not a URL. It is rendered as inline data, with the charset
     * given as the encoding argument.
     */
    private void loadUrl(String html) {
        // Scripts in the supplied markup run only because JavaScript is switched on before
        // loading.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
    }

    private void handelUsePlay() {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", "" + Config.uId);
        map.put("rehabilitationId", mDiseaseId);
        map.put("type", "programme");

        JSONObject js = new JSONObject(map);
        // Same JSON body as handelIsUsePlay, posted to the endpoint that records the user as
        // starting the plan.
        OkGo.<BaseBean<RecoveryPlayDepartInfoUseBean>>post(UrlUtil.handelPlayDepartInfoUse())
                .upJson(js)
                .tag(this)
                .execute(new HttpCallBack<BaseBean<RecoveryPlayDepartInfoUseBean>>(RecoveryPlayDepartInfoActivity.this) {
                    @Override
                    public void onSuccess(BaseBean<RecoveryPlayDepartInfoUseBean> listBaseBean, Call call, Response response) {
                        // The response body is not read; success alone switches the screen to the
                        // in-use state, with the same colours as the in-use branch of
                        // handelIsUsePlay.
                        tvUse.setText("使用中");
                        mUseNum++;
                        tvUseNum.setText(mUseNum + "人正在使用");
                        tvUsePlay.setText("方案使用中");
                        tvUsePlay.setTextColor(getResources().getColor(R.color._333333));
                        tvUsePlay.setBackgroundColor(getResources().getColor(R.color._e6e6e6));

                        // Notifies other subscribers that plan usage changed; this activity
                        // subscribes only to RecoveryPlayEvent, not to this event.
                        EventBus.getDefault().post(new RecoveryRefreshEvent());
                    }
                });
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {

            case R.id.tv_use_play:
                // A uId of 0 is treated as not logged in, and the className extra is passed to the
                // login screen.
                if (Config.uId == 0) {
                    startActivity(new Intent(this, LoginActivity.class).putExtra("className", "RecoveryPlayName"));
                } else {
                    // Skips the request while the button already shows the in-use text set by
                    // either success handler.
                    if (!tvUsePlay.getText().toString().equals("方案使用中")) {
                        handelUsePlay();
                    }
                }


                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RecoveryPlayEvent playEvent) {
        handelPlayLabel();

        handelIsUsePlay();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);

        // Registering here and unregistering in onDestroy set the period in which onMessageEvent
        // can be called.
        EventBus.getDefault().register(this);//订阅

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }

}
