/*
 * Stand-in for OkGo 2.x's com.lzy.okgo.request.BaseRequest (not served): the chained request
 * builder; execute runs it off the main thread and hands the results to the callback on it.
 */
package com.lzy.okgo.request;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.HttpParams;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

public abstract class BaseRequest<R extends BaseRequest> {
    protected String url;
    protected Object tag;
    /**
     * Stored but never read: execute always goes to the network, whereas OkGo uses its cache
     * according to this mode.
     */
    protected CacheMode cacheMode = CacheMode.NO_CACHE;
    protected HttpParams params = new HttpParams();

    public BaseRequest(String url) {
        this.url = url;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public R cacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
        return (R) this;
    }

    public R params(Map<String, String> params) {
        for (Map.Entry<String, String> e : params.entrySet()) this.params.put(e.getKey(), e.getValue());
        return (R) this;
    }

    public R params(HttpParams params) {
        this.params.put(params);
        return (R) this;
    }

    public String getUrl() {
        return url;
    }

    /** The okhttp request this builder describes. */
    protected abstract Request generateRequest();

    /** A new okhttp call for this request, cancellable through OkGo.cancelTag. */
    public Call getCall() {
        return OkGo.getInstance().newCall(generateRequest());
    }

    public <T> void execute(final AbsCallback<T> callback) {
        callback.onBefore(this);
        final OkGo okGo = OkGo.getInstance();
        getCall().enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                error(call, null, e);
            }

            @Override
            public void onResponse(Call call, final Response response) {
                if (!response.isSuccessful()) {
                    response.close();
                    error(call, response, new IllegalStateException("服务器响应码:" + response.code()));
                    return;
                }
                final T t;
                try {
                    t = callback.convertSuccess(response);
                } catch (Exception e) {
                    error(call, response, e);
                    return;
                }
                okGo.deliver(call, true, () -> {
                    callback.onSuccess(t, call, response);
                    callback.onAfter(t, null);
                });
            }

            private void error(final Call call, final Response response, final Exception e) {
                okGo.deliver(call, true, () -> {
                    callback.onError(call, response, e);
                    callback.onAfter(null, e);
                });
            }
        });
    }
}
