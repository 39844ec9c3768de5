/*
 * Stand-in for OkGo 2.x's com.lzy.okgo.callback.AbsCallback (not served). convertSuccess runs off
 * the main thread; onSuccess or onError, then onAfter, run on the main thread.
 */
package com.lzy.okgo.callback;

import com.lzy.okgo.request.BaseRequest;

import okhttp3.Call;
import okhttp3.Response;

public abstract class AbsCallback<T> {

    /** On the calling thread, before the request is sent. */
    public void onBefore(BaseRequest request) {
    }

    /** Turns a successful response into the result. */
    public abstract T convertSuccess(Response response) throws Exception;

    public abstract void onSuccess(T t, Call call, Response response);

    /** response is null when no answer came; e is the failure or what convertSuccess threw. */
    public void onError(Call call, Response response, Exception e) {
    }

    /** Last, after onSuccess (e null) or onError (t null). */
    public void onAfter(T t, Exception e) {
    }
}
