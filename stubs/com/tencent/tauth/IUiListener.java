package com.tencent.tauth;

/**
 * Stand-in for the QQ Open SDK (com.tencent.tauth), which no registry serves: a plain stand-in.
 * A share completes, as QQ does once the user has shared; QQ sign-in never completes.
 */
public interface IUiListener {

    void onComplete(Object response);

    void onError(UiError e);

    void onCancel();
}
