package com.tencent.tauth;

/**
 * Stand-in for the QQ Open SDK (com.tencent.tauth), which no registry serves: a plain stand-in.
 * A share completes, as QQ does once the user has shared; QQ sign-in never completes.
 */
public class UiError {

    public int errorCode;
    public String errorMessage;
    public String errorDetail;

    public UiError(int errorCode, String errorMessage, String errorDetail) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.errorDetail = errorDetail;
    }
}
