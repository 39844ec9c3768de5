/*
 * Stand-in for the NIM SDK's AttachStatusEnum (com.netease.nimlib, not served in the version the
 * app calls): the transfer state of a message's attachment file. Custom attachments carry no file,
 * so their messages stay at def.
 */
package com.netease.nimlib.sdk.msg.constant;

public enum AttachStatusEnum {
    def,
    transferring,
    fail
}
