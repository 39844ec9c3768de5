/*
 * Stand-in for the NIM SDK's Observer (com.netease.nimlib, not served in the version the app
 * calls): receives the events of the service it is registered with, on the main thread.
 */
package com.netease.nimlib.sdk;

import java.io.Serializable;

public interface Observer<T> extends Serializable {
    void onEvent(T t);
}
