/*
 * Stand-in for the NIM SDK's RequestCallback (com.netease.nimlib, not served in the version the app
 * calls): the answer to a request, on the main thread.
 */
package com.netease.nimlib.sdk;

public interface RequestCallback<T> {
    void onSuccess(T param);

    void onFailed(int code);

    void onException(Throwable exception);
}
