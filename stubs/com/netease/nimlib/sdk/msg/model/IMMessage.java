/*
 * Stand-in for the NIM SDK's IMMessage (com.netease.nimlib, not served in the version the app
 * calls): a chat message, made by MessageBuilder. Every message made here is this account's own
 * (direction Out), since nothing arrives from other accounts in the in-memory IM.
 */
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.io.Serializable;

public class IMMessage implements Serializable {

    private final String sessionId;

    private final SessionTypeEnum sessionType;

    private final MsgTypeEnum msgType;

    private final String fromAccount;

    private final long time;

    private String content;

    private MsgAttachment attachment;

    // 交由服务器做反垃圾检查
    private boolean clientAntiSpam;

    public IMMessage(String sessionId, SessionTypeEnum sessionType, MsgTypeEnum msgType, String content, MsgAttachment attachment) {
        this.sessionId = sessionId;
        this.sessionType = sessionType;
        this.msgType = msgType;
        this.content = content;
        this.attachment = attachment;
        this.fromAccount = NIMClient.getService(AuthService.class).getAccount();
        this.time = System.currentTimeMillis();
    }

    public String getSessionId() {
        return sessionId;
    }

    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    public MsgTypeEnum getMsgType() {
        return msgType;
    }

    /**
     * This stub always gives Out, whereas the SDK gives In for received messages.
     */
    public MsgDirectionEnum getDirect() {
        return MsgDirectionEnum.Out;
    }

    public String getFromAccount() {
        return fromAccount;
    }

    public long getTime() {
        return time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public MsgAttachment getAttachment() {
        return attachment;
    }

    public void setAttachment(MsgAttachment attachment) {
        this.attachment = attachment;
    }

    /**
     * This stub fixes this at def, whereas the SDK reports the attachment's actual transfer state.
     */
    public AttachStatusEnum getAttachStatus() {
        return AttachStatusEnum.def;
    }

    public void setClientAntiSpam(boolean clientAntiSpam) {
        this.clientAntiSpam = clientAntiSpam;
    }
}
