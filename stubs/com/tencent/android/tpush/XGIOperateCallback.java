package com.tencent.android.tpush;

/**
 * Stand-in for Tencent XG (Xinge) push 3.x (com.tencent.android.tpush), which no registry serves:
 * a plain stand-in for the push service; nothing is pushed from outside this device.
 * The answer to an operation such as registerPush.
 */
public interface XGIOperateCallback {

    void onSuccess(Object data, int flag);

    void onFail(Object data, int errCode, String msg);
}
