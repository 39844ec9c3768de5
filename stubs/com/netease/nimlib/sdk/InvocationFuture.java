/*
 * Stand-in for the NIM SDK's InvocationFuture (com.netease.nimlib, not served in the version the
 * app calls): the outcome of a request, handed to the callback on the main thread. Code 200 is
 * success, any other code a failure.
 */
package com.netease.nimlib.sdk;

public class InvocationFuture<T> {

    private final int code;

    private final T result;

    public InvocationFuture(int code, T result) {
        this.code = code;
        this.result = result;
    }

    public void setCallback(final RequestCallback<T> callback) {
        if (callback == null) {
            return;
        }
        NIMClient.post(new Runnable() {
            @Override
            public void run() {
                if (code == 200) {
                    callback.onSuccess(result);
                } else {
                    callback.onFailed(code);
                }
            }
        });
    }
}
