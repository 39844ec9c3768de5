/*
 * Stand-in for the NIM SDK's MsgDirectionEnum (com.netease.nimlib, not served in the version the
 * app calls): sent by this account (Out) or received (In).
 */
package com.netease.nimlib.sdk.msg.constant;

public enum MsgDirectionEnum {
    Out,
    In
}
