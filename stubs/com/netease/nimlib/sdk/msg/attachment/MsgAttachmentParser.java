/*
 * Stand-in for the NIM SDK's MsgAttachmentParser (com.netease.nimlib, not served in the version the
 * app calls): turns the JSON of a custom attachment back into the attachment.
 */
package com.netease.nimlib.sdk.msg.attachment;

import java.io.Serializable;

public interface MsgAttachmentParser extends Serializable {
    MsgAttachment parse(String attach);
}
