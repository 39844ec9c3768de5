package com.brivolix.lhjs;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivolix.lhjs.model.entity.LoginBean;
import com.brivolix.lhjs.util.Config;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The experts' and orders' tests' user: the login a real one leaves (Config.uId, Config.user0 and
 * a login token the server holds as the user's latest, so BaseActivity's check keeps it), and
 * what such a user reads off a list: the texts of a row.
 */
public final class OrdersSession {

    private OrdersSession() {
    }

    /** Logs in the seeded user with that id (0: logged out). */
    public static void login(int userId) {
        Config.uId = userId;
        Config.user0 = null;
        Config.loginToken = 0;
        if (userId == 0) {
            return;
        }
        long token = System.currentTimeMillis();
        server.Server.db().tokens.put("" + userId, token);
        Config.loginToken = token;
        JsonObject login = new JsonObject();
        login.add("consumer", server.Server.db().get("users", "id", userId));
        Config.user0 = new Gson().fromJson(login, LoginBean.class);
    }

    /** The texts of the shown views under v, in layout order. */
    public static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (v instanceof TextView) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return out;
    }

    /** The row at that adapter position (laid out). */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A finger pulling the layout's content up from its bottom edge: the load of the next page. */
    public static void pullUp(View refreshLayout) {
        drag(refreshLayout, 800, 700, 400, 200);
    }

    /** A finger pulling the layout's content down from its top edge: a refresh. */
    public static void pullDown(View refreshLayout) {
        drag(refreshLayout, 100, 200, 500, 700);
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
}
