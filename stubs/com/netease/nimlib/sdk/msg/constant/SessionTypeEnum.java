/*
 * Stand-in for the NIM SDK's SessionTypeEnum (com.netease.nimlib, not served in the version the app
 * calls): a chat with one account or with a team.
 */
package com.netease.nimlib.sdk.msg.constant;

public enum SessionTypeEnum {
    P2P,
    Team
}
