package com.brivolix.lhjs;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.brivolix.lhjs.callback.http.UrlUtil;
import com.brivolix.lhjs.model.base.BaseBean;
import com.brivolix.lhjs.model.entity.LoginBean;
import com.brivolix.lhjs.model.entity.LoginTokenBean;
import com.brivolix.lhjs.ui.activity.MainActivity;
import com.brivolix.lhjs.util.Config;
import com.brivolix.lhjs.util.SharedPreferencesUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests share: the backend stand-in (stubs/server) on a free port with every
 * UrlUtil.BaseUrl_* field set to it, a fresh start of the app for each test, a seeded user's login,
 * and a user's steps on the screens: opening the screen an intent names, clicking, choosing in a
 * picker, reading texts and list rows. OkGo's answers land on the main looper (idleUntil).
 */
public final class TestServer {

    private static final List<ActivityController<?>> opened = new ArrayList<>();
    private static long lastClick;

    private TestServer() {
    }

    /**
     * A fresh start of the app with the backend's seed data. Robolectric keeps statics between the
     * tests of one JVM: screens earlier tests left open are still on the process-wide event bus
     * (they would answer this test's events), and util.Config still holds their login.
     */
    public static void start() throws Exception {
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        logout();
        server.Server.start(0);
        for (Field f : UrlUtil.class.getFields()) {
            if (Modifier.isStatic(f.getModifiers()) && f.getName().startsWith("BaseUrl_")) {
                f.set(null, server.Server.baseUrl());
            }
        }
    }

    /** Closes the screens the test opened (newest first) and stops the backend. */
    public static void stop() {
        for (int i = opened.size() - 1; i >= 0; i--) {
            opened.get(i).pause().stop().destroy();
        }
        opened.clear();
        server.Server.stop();
    }

    /**
     * The seeded user with that id logged in as a saved login looks after LoginActivity: a login
     * token the backend issued (interfaces/user/getLoginToken) saved with the account and uId, in
     * Config with the user the backend answers for that saved login (as MainActivity loads it).
     */
    public static void login(int userId) throws Exception {
        String account = server.Db.str(server.Server.db().get("users", "id", userId), "account");
        Config.loginToken = new Gson().<BaseBean<LoginTokenBean>>fromJson(call(new Request.Builder().url(UrlUtil.handelGetLoginToken())
                .post(RequestBody.create(MediaType.parse("application/json"), "{\"userId\":\"" + userId + "\"}")).build()),
                new TypeToken<BaseBean<LoginTokenBean>>() { }.getType()).getData().getLoginToken();
        Config.uId = userId;
        Config.user = new Gson().<BaseBean<LoginBean>>fromJson(call(new Request.Builder()
                .url(UrlUtil.getLogin() + "?account=" + account + "&loginToken=" + Config.loginToken + "&type=0&logType=1").build()),
                new TypeToken<BaseBean<LoginBean>>() { }.getType()).getData();
        SharedPreferencesUtil.saveData(RuntimeEnvironment.getApplication(), "account", account);
        SharedPreferencesUtil.saveData(RuntimeEnvironment.getApplication(), "uId", userId);
        SharedPreferencesUtil.saveData(RuntimeEnvironment.getApplication(), "loginToken", "" + Config.loginToken);
    }

    /** No user logged in (util.Config's login state as at a first start). */
    public static void logout() {
        Config.uId = 0;
        Config.user = null;
        Config.loginToken = 0;
    }

    private static String call(Request request) throws Exception {
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        }
    }

    /** Idles the main looper in a short loop until done holds (at most about 10 s). */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main looper run its frames (layout) and posted work. */
    public static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** The activities started since the last call, newest first (as Robolectric hands them on). */
    public static List<Intent> started() {
        List<Intent> list = new ArrayList<>();
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            list.add(next);
        }
        return list;
    }

    /** The first of that class in the list (the newest start), or null. */
    public static Intent find(List<Intent> intents, Class<?> cls) {
        for (Intent intent : intents) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(cls.getName())) {
                return intent;
            }
        }
        return null;
    }

    /** The start of that activity, waited for while the backend answers (other starts are dropped). */
    public static Intent awaitStarted(Class<?> cls) throws InterruptedException {
        List<Intent> all = new ArrayList<>();
        idleUntil(() -> {
            all.addAll(started());
            return find(all, cls) != null;
        });
        assertNotNull(cls.getSimpleName() + " not started", find(all, cls));
        return find(all, cls);
    }

    /** The screen as the app starts it with that intent, up to shown; stop() closes it. */
    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /** The screen of that class as the last screen started it. */
    public static <T extends Activity> T open(Class<T> screen) {
        Intent intent = find(started(), screen);
        assertNotNull(screen.getSimpleName() + " not started", intent);
        return open(screen, intent);
    }

    /** The home as the launcher opens it. */
    public static MainActivity home() {
        return open(MainActivity.class, new Intent());
    }

    /** The home on its data tab, once the records have come. */
    public static MainActivity dataTab() throws Exception {
        MainActivity main = home();
        click(main.findViewById(R.id.lay_data));
        RecyclerView list = dataList(main);
        idleUntil(() -> list.getAdapter().getItemCount() > 0);
        return main;
    }

    /** A module of the home's paged module list, swiping to its page as a user would. */
    public static View module(MainActivity main, String name) throws InterruptedException {
        RecyclerView modules = main.findViewById(R.id.recycler_view);
        idleUntil(() -> modules.getAdapter() != null);
        row(modules, 0);
        for (int page = 0; page < modules.getAdapter().getItemCount(); page++) {
            for (int i = 0; i < modules.getChildCount(); i++) {
                if (text(modules.getChildAt(i), R.id.text_module).equals(name)) return modules.getChildAt(i);
            }
            modules.scrollBy(modules.getWidth(), 0);
        }
        throw new AssertionError("no module " + name);
    }

    /** The data tab's list of groups, one per record type. */
    public static RecyclerView dataList(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentByTag("DataFragment").getView().findViewById(R.id.rv_data);
    }

    /** A user's tap: BaseActivity takes one click per 500 ms of real time. */
    public static void click(View view) throws InterruptedException {
        long wait = lastClick + 600 - System.currentTimeMillis();
        if (wait > 0) {
            Thread.sleep(wait);
        }
        view.performClick();
        lastClick = System.currentTimeMillis();
        settle();
    }

    /**
     * In the picker shown over the activity, taps the given row of each shown wheel in turn, then
     * the confirm button.
     */
    public static void pick(Activity activity, int... rows) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        View picker = content.getChildAt(content.getChildCount() - 1);
        List<View> wheels = collect(picker, ListView.class, new ArrayList<>());
        for (int i = 0; i < rows.length; i++) {
            ((ListView) wheels.get(i)).performItemClick(null, rows[i], rows[i]);
        }
        withText(picker, "确定").performClick();
        settle();
    }

    /** Waits for a picker that opens once the backend has answered. */
    public static void awaitPicker(Activity activity) throws InterruptedException {
        ViewGroup content = activity.findViewById(android.R.id.content);
        idleUntil(() -> content.getChildCount() > 1
                && !collect(content.getChildAt(content.getChildCount() - 1), ListView.class, new ArrayList<>()).isEmpty());
        settle();
    }

    /** The texts of the shown text views under root, in layout order. */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        for (View v : collect(root, TextView.class, new ArrayList<>())) {
            texts.add(((TextView) v).getText().toString());
        }
        return texts;
    }

    /** The text of the view with that id under root. */
    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /** The shown text view under root whose text is text, or null. */
    public static TextView withText(View root, String text) {
        for (View v : collect(root, TextView.class, new ArrayList<>())) {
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

    /** The item view at that adapter position, with the list laid out at a phone's width. */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    /** The first row of the list that shows text, or null. */
    public static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            if (texts(row).contains(text)) {
                return row;
            }
        }
        return null;
    }

    /** Each row's shown texts joined by "|", in order. */
    public static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            rows.add(String.join("|", texts(row(list, i))));
        }
        return rows;
    }

    /** A finger pulling the layout's content down from its top edge: a refresh. */
    public static void pullDown(View refreshLayout) {
        drag(refreshLayout, 100, 200, 500, 700);
    }

    /** A finger pulling the layout's content up from its bottom edge: the load of the next page. */
    public static void pullUp(View refreshLayout) {
        drag(refreshLayout, 800, 700, 400, 200);
    }

    private static void drag(View view, int... ys) {
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < ys.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == ys.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent e = MotionEvent.obtain(t, t + i * 20, action, 100, ys[i], 0);
            view.dispatchTouchEvent(e);
            e.recycle();
        }
    }

    private static List<View> collect(View view, Class<?> type, List<View> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (type.isInstance(view)) {
            out.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, out);
            }
        }
        return out;
    }
}
