package com.brivolix.lhjs;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.brivolix.lhjs.model.entity.LoginBean;
import com.brivolix.lhjs.ui.activity.MainActivity;
import com.brivolix.lhjs.util.Config;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The steps the health tests share: user 1 logged in, choosing in an open picker, finding rows and
 * texts on a screen. The server stand-in must be running (TestServer.start).
 */
public final class HealthSteps {

    private HealthSteps() {
    }

    /**
     * User 1 (13800000001) logged in as LoginActivity leaves it: the server's user as
     * Config.user0 and a login token the server issued.
     */
    public static void login() throws Exception {
        String body = new OkHttpClient().newCall(new Request.Builder()
                .url(server.Server.baseUrl() + "interfaces/user/getLoginToken")
                .post(RequestBody.create(MediaType.parse("application/json"), "{\"userId\":\"1\"}"))
                .build()).execute().body().string();
        JsonObject user = new JsonObject();
        user.add("consumer", server.Server.db().get("users", "id", "1"));
        Config.user0 = new Gson().fromJson(user, LoginBean.class);
        Config.uId = 1;
        Config.loginToken = new JsonParser().parse(body).getAsJsonObject().getAsJsonObject("data").get("loginToken").getAsLong();
    }

    /** The home with its data tab shown and loaded. */
    public static MainActivity dataTab() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.lay_data));
        RecyclerView list = dataList(main);
        TestServer.idleUntil(() -> list.getAdapter().getItemCount() > 0);
        return main;
    }

    /** The data tab's list of groups, one per record type. */
    public static RecyclerView dataList(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentByTag("DataFragment").getView().findViewById(R.id.rv_data);
    }

    /** Lets the main looper run its frames (layout) and posted work. */
    public static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** One click per 500 ms of real time is what BaseActivity takes. */
    public static void click(View view) throws InterruptedException {
        Thread.sleep(600);
        view.performClick();
        settle();
    }

    /**
     * In the picker shown over the activity, taps the given row of each shown wheel in turn, then
     * the confirm button.
     */
    public static void pick(Activity activity, int... rows) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        View picker = content.getChildAt(content.getChildCount() - 1);
        List<View> wheels = new ArrayList<>();
        collect(picker, ListView.class, wheels);
        for (int i = 0; i < rows.length; i++) {
            ListView wheel = (ListView) wheels.get(i);
            wheel.performItemClick(null, rows[i], rows[i]);
        }
        withText(picker, "确定").performClick();
        settle();
    }

    /** Waits for a picker that opens once the server has answered. */
    public static void awaitPicker(Activity activity) throws InterruptedException {
        ViewGroup content = activity.findViewById(android.R.id.content);
        List<View> wheels = new ArrayList<>();
        TestServer.idleUntil(() -> {
            collect(content.getChildAt(content.getChildCount() - 1), ListView.class, wheels);
            return content.getChildCount() > 1 && !wheels.isEmpty();
        });
        settle();
    }

    /** The shown view of that class under root whose text is text, or null. */
    public static TextView withText(View root, String text) {
        List<View> all = new ArrayList<>();
        collect(root, TextView.class, all);
        for (View v : all) {
            if (text.contentEquals(((TextView) v).getText())) {
                return (TextView) v;
            }
        }
        return null;
    }

    /** The row a user taps to change the value labelled label: the label's nearest clickable ancestor. */
    public static View labelled(Activity activity, String label) {
        View view = withText(activity.getWindow().getDecorView(), label);
        assertNotNull("no " + label, view);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The texts of the shown text views under root, in layout order. */
    public static List<String> texts(View root) {
        List<View> all = new ArrayList<>();
        collect(root, TextView.class, all);
        List<String> texts = new ArrayList<>();
        for (View v : all) {
            texts.add(((TextView) v).getText().toString());
        }
        return texts;
    }

    /** The item view at that position, scrolled into sight. */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        settle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    /** The first row of the list whose texts include text, scrolled into sight, or null. */
    public static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            if (texts(row).contains(text)) {
                return row;
            }
        }
        return null;
    }

    private static void collect(View view, Class<?> type, List<View> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (type.isInstance(view)) {
            out.add(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), type, out);
            }
        }
    }
}
