package com.brivolix.lhjs;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brivolix.lhjs.util.Config;
import com.brivolix.lhjs.util.SharedPreferencesUtil;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/**
 * The steps the recovery and knowledge tests share. A seeded user's login as a real login leaves
 * it (Config and the saved account, uId and loginToken), with a token the server stand-in issued
 * through interfaces/user/getLoginToken; MainActivity then loads Config.user0 from the server as
 * it does for a saved login. The screens a test opens, closed again at its end (they subscribe to
 * the app's EventBus, which outlives a test). A list row to tap, and a view's text.
 */
public final class RecoverySteps {

    private static final List<ActivityController<?>> opened = new ArrayList<>();

    private RecoverySteps() {
    }

    public static void loginAs(int userId, String account) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.Server.baseUrl() + "interfaces/user/getLoginToken").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(("{\"userId\":\"" + userId + "\"}").getBytes(StandardCharsets.UTF_8));
        }
        String body;
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            body = s.next();
        }
        long token = new JsonParser().parse(body).getAsJsonObject().getAsJsonObject("data").get("loginToken").getAsLong();
        Config.uId = userId;
        Config.loginToken = token;
        Config.user0 = null;
        SharedPreferencesUtil.saveData(RuntimeEnvironment.getApplication(), "account", account);
        SharedPreferencesUtil.saveData(RuntimeEnvironment.getApplication(), "uId", userId);
        SharedPreferencesUtil.saveData(RuntimeEnvironment.getApplication(), "loginToken", "" + token);
    }

    public static void logout() {
        Config.uId = 0;
        Config.user0 = null;
        Config.loginToken = 0;
    }

    /** Starts a screen with the intent its opener passed, up to shown. */
    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(screen, intent).setup();
        opened.add(c);
        return c.get();
    }

    /** The home as the launcher opens it. */
    public static com.brivolix.lhjs.ui.activity.MainActivity home() {
        return open(com.brivolix.lhjs.ui.activity.MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), com.brivolix.lhjs.ui.activity.MainActivity.class));
    }

    /** Closes the screens the test opened, newest first. */
    public static void closeAll() {
        for (int i = opened.size() - 1; i >= 0; i--) {
            opened.get(i).pause().stop().destroy();
        }
        opened.clear();
    }

    /** The row view at a position, laid out so that it can be tapped. */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The first row whose view textId shows text. */
    public static View row(RecyclerView list, String text, int textId) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            if (text(row, textId).equals(text)) return row;
        }
        throw new AssertionError("no row " + text);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }
}
