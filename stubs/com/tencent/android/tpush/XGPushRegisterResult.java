package com.tencent.android.tpush;

/**
 * Stand-in for Tencent XG (Xinge) push 3.x (com.tencent.android.tpush), which no registry serves:
 * a plain stand-in for the push service; nothing is pushed from outside this device.
 * The result of a registration: the device token.
 */
public class XGPushRegisterResult {

    private String token;

    public XGPushRegisterResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    @Override
    public String toString() {
        return "XGPushRegisterResult [token=" + token + "]";
    }
}
