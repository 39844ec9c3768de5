package com.brivolix.lhjs;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivolix.lhjs.callback.http.UrlUtil;
import com.brivolix.lhjs.model.base.BaseBean;
import com.brivolix.lhjs.model.entity.LoginBean;
import com.brivolix.lhjs.model.entity.LoginTokenBean;
import com.brivolix.lhjs.util.Config;
import com.brivolix.lhjs.util.SharedPreferencesUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * The seeded user 13800000001 (id 1) logged in the way LoginActivity leaves it: the SMS code the
 * server issued, loginNew, a login token from interfaces/user/getLoginToken, and the saved login.
 * Also a fresh event bus for each test, and the texts a user sees in a view tree.
 */
public final class SocialSession {

    public static final String PHONE = "13800000001";

    private SocialSession() {
    }

    /**
     * A test is a fresh start of the app, but screens earlier tests left open are still on the
     * process-wide event bus and would answer this test's events: the test starts with a new bus.
     */
    public static void freshStart() throws Exception {
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    public static void login() throws Exception {
        OkHttpClient client = new OkHttpClient();
        call(client, new Request.Builder().url(UrlUtil.getSendSMS() + "?phone=" + PHONE).build());
        String code = server.Server.smsCode(PHONE);
        BaseBean<LoginBean> login = new Gson().fromJson(call(client, new Request.Builder()
                .url(UrlUtil.getLogin() + "?account=" + PHONE + "&code=" + code + "&type=0&logType=1").build()),
                new TypeToken<BaseBean<LoginBean>>() { }.getType());
        Config.uId = login.getData().getConsumer().getId();
        Config.user0 = login.getData();
        BaseBean<LoginTokenBean> token = new Gson().fromJson(call(client, new Request.Builder().url(UrlUtil.handelGetLoginToken())
                .post(RequestBody.create(MediaType.parse("application/json"), "{\"userId\":\"" + Config.uId + "\"}")).build()),
                new TypeToken<BaseBean<LoginTokenBean>>() { }.getType());
        Config.loginToken = token.getData().getLoginToken();
        SharedPreferencesUtil.saveData(RuntimeEnvironment.getApplication(), "loginToken", "" + Config.loginToken);
        SharedPreferencesUtil.saveData(RuntimeEnvironment.getApplication(), "uId", Config.uId);
        SharedPreferencesUtil.saveData(RuntimeEnvironment.getApplication(), "account", PHONE);
    }

    public static void logout() {
        Config.uId = 0;
        Config.user0 = null;
        Config.loginToken = 0;
    }

    private static String call(OkHttpClient client, Request request) throws Exception {
        try (okhttp3.Response response = client.newCall(request).execute()) {
            return response.body().string();
        }
    }

    /** Measures and lays out the view at a phone's size, so that lists make their rows. */
    public static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** The texts of the visible TextViews under the view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
