/*
 * Stand-in for the NIM SDK's MsgTypeEnum (com.netease.nimlib, not served in the version the app
 * calls), with the SDK's numeric values.
 */
package com.netease.nimlib.sdk.msg.constant;

public enum MsgTypeEnum {
    text(0),
    robot(11),
    custom(100);

    private final int value;

    MsgTypeEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
