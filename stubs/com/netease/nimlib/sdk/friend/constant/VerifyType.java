/*
 * Stand-in for the NIM SDK's VerifyType (com.netease.nimlib, not served in the version the app
 * calls): how a friend request is made.
 */
package com.netease.nimlib.sdk.friend.constant;

public enum VerifyType {
    // 直接添加，无需验证
    DIRECT_ADD
}
