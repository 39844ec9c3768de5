/*
 * Stand-in for the NIM SDK's MsgAttachment (com.netease.nimlib, not served in the version the app
 * calls): the attachment of a message, sent as the JSON that toJson gives.
 */
package com.netease.nimlib.sdk.msg.attachment;

import java.io.Serializable;

public interface MsgAttachment extends Serializable {
    String toJson(boolean send);
}
