/*
 * Stand-in for the NIM SDK's AbortableFuture (com.netease.nimlib, not served in the version the app
 * calls): the future of a login. The in-memory login answers at once, so there is nothing to abort.
 */
package com.netease.nimlib.sdk;

public class AbortableFuture<T> extends InvocationFuture<T> {

    public AbortableFuture(int code, T result) {
        super(code, result);
    }
}
