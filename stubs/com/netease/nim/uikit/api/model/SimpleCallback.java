/*
 * Stand-in for the NIM UIKit's SimpleCallback (com.netease.nim.uikit, a source module not served):
 * the answer to a UIKit request.
 */
package com.netease.nim.uikit.api.model;

public interface SimpleCallback<T> {
    void onResult(boolean success, T result, int code);
}
