/*
 * Stand-in for OkGo 2.x (com.lzy.okgo.OkGo, not served by any registry): the entry point the app
 * calls. Requests go through the served okhttp3 client; results are handed to the main thread.
 */
package com.lzy.okgo;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class OkGo {
    private static Application context;
    private static OkGo instance;

    private final OkHttpClient okHttpClient = new OkHttpClient();
    // Calls from the start until their last result reached the main thread, for cancelTag.
    private final List<Call> calls = new ArrayList<>();

    /** Called once from the Application. */
    public static void init(Application app) {
        context = app;
    }

    public static Context getContext() {
        return context;
    }

    public static synchronized OkGo getInstance() {
        if (instance == null) instance = new OkGo();
        return instance;
    }

    public static GetRequest get(String url) {
        return new GetRequest(url);
    }

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    public Call newCall(Request request) {
        Call call = okHttpClient.newCall(request);
        synchronized (calls) {
            calls.add(call);
        }
        return call;
    }

    /** Runs r on the main thread unless the call was cancelled meanwhile; last ends the call. */
    public void deliver(final Call call, final boolean last, final Runnable r) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (last) {
                synchronized (calls) {
                    calls.remove(call);
                }
            }
            if (!call.isCanceled()) r.run();
        });
    }

    /** Cancels every pending request made with this tag; their callbacks are not called. */
    public void cancelTag(Object tag) {
        synchronized (calls) {
            for (Call call : new ArrayList<>(calls)) {
                if (tag != null && tag.equals(call.request().tag())) {
                    call.cancel();
                    calls.remove(call);
                }
            }
        }
    }
}
