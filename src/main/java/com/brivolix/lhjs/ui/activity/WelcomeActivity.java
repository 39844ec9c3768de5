package com.brivolix.lhjs.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.lzy.okgo.OkGo;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.base.BaseActivity;
import com.brivolix.lhjs.callback.http.HttpCallBack;
import com.brivolix.lhjs.callback.http.UrlUtil;
import com.brivolix.lhjs.model.base.BaseBean;
import com.brivolix.lhjs.model.entity.Banner;
import com.brivolix.lhjs.model.event.AdvertEvent;
import com.brivolix.lhjs.ui.dialog.OpenScreenDialog;
import com.brivolix.lhjs.util.Contans;
import com.brivolix.lhjs.util.DateUtil;
import com.brivolix.lhjs.util.SharedPreferencesUtil;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class WelcomeActivity extends BaseActivity implements OpenScreenDialog.onClickOpenScreenListen {
    private boolean isOneOpen;//是否是第一次打开app
    private final Handler handler = new Handler();

    @Override
    public int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    public void initView() {
        setHeadBoolean(true);
        // Defaults to true, so a missing key is treated as the first launch.
        isOneOpen = (boolean) SharedPreferencesUtil.getData(this, "isOneOpen", true);
    }

    @Override
    public void initData() {
        // After 2000 ms on the main looper, opens the guide with type 1 on first launch or goes on
        // to MainActivity otherwise (through the day's open-screen advert), then closes this screen.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isOneOpen) {
                    Intent intent = new Intent(WelcomeActivity.this, GuideActivity.class);
                    intent.putExtra("type", 1);
                    startActivity(intent);
                    finish();
                } else {
                    handelPush();
                    handelAdvert();
                }
                // Saved only after navigating, so quitting before the timer fires keeps the next
                // launch counted as the first.
                SharedPreferencesUtil.saveData(WelcomeActivity.this, "isOneOpen", false);
            }
        }, 2000);
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onViewClick(View v) {

    }

    /**
     * 开屏广告: once a day (the day kept in OPEN_ADVERT) the backend's advert is shown over the
     * splash; its cancel goes on to the home. Without an advert the start goes on at once.
     */
    private void handelAdvert() {
        final String today = DateUtil.longToStr(System.currentTimeMillis(), "yyyy-MM-dd");
        if (today.equals(SharedPreferencesUtil.getData(this, Contans.OPEN_ADVERT, "") + "")) {
            toMain();
            return;
        }
        OkGo.<BaseBean<List<Banner>>>post(UrlUtil.getMainBanner())
                .tag(this)
                .execute(new HttpCallBack<BaseBean<List<Banner>>>(this) {
                    @Override
                    public void onSuccess(BaseBean<List<Banner>> bean, Call call, Response response) {
                        if (bean.getData() == null || bean.getData().isEmpty()) {
                            toMain();
                            return;
                        }
                        SharedPreferencesUtil.saveData(WelcomeActivity.this, Contans.OPEN_ADVERT, today);
                        OpenScreenDialog dialog = new OpenScreenDialog(WelcomeActivity.this, R.style.mydialog, WelcomeActivity.this);
                        dialog.setPictureUrl(bean.getData().get(0).getAttachmentUrl());
                        dialog.setH5Url(bean.getData().get(0).getLink());
                        dialog.setExtra(bean.getData().get(0).getExtra());
                        // the picture's tap has finished this screen by the time the dismiss arrives
                        dialog.setOnDismissListener(d -> {
                            if (!isFinishing()) {
                                toMain();
                            }
                        });
                        dialog.show();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        toMain();
                    }
                });
    }

    /**
     * 点击开屏广告: the advert's page, whose back goes on to the home.
     */
    @Override
    public void onClickOpenScreen(String url, String extra) {
        Intent intent = new Intent(this, HomeH5ArticleActivity.class);
        intent.putExtra("type", "启动页广告");
        intent.putExtra("url", url);
        startActivity(intent);
        finish();
    }

    private void toMain() {
        startActivity(new Intent(WelcomeActivity.this, MainActivity.class));
        finish();
    }

    /**
     * 冷启动的推送: NotificationReceiver starts this screen with the push extras when the app is
     * not running. They become the AdvertEvent that the receiver posts while the app runs (same
     * result-to-type mapping), kept sticky for MainActivity, which is not created yet.
     */
    private void handelPush() {
        String pushResult = getIntent().getStringExtra("pushResult");
        if (TextUtils.isEmpty(pushResult)) {
            return;
        }
        String type = null;
        switch (pushResult) {
            case "100":
                type = getIntent().getStringExtra("pushType");
                break;
            case "120":
                type = "101";
                break;
            case "121":
                type = "104";
                break;
            case "122":
                type = "106";
                break;
            case "123":
                type = "105";
                break;
            case "124":
                type = "107";
                break;
        }
        if (type != null) {
            EventBus.getDefault().postSticky(new AdvertEvent(getIntent().getStringExtra("pushUrl"), type,
                    getIntent().getStringExtra("pushResourceId"), getIntent().getStringExtra("pushTitle"), true));
        }
    }
}
