/*
 * Stand-in for the NIM SDK's CustomNotification (com.netease.nimlib, not served in the version the
 * app calls): a command sent to an account outside the message history.
 */
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

/**
 * Unlike the SDK class, this stub has getters only for the session id and content, so the other
 * values set here are never read.
 */
public class CustomNotification {

    private String sessionId;

    private SessionTypeEnum sessionType;

    private String fromAccount;

    private String content;

    private String apnsText;

    private boolean sendToOnlineUserOnly;

    private CustomNotificationConfig config;

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setSessionType(SessionTypeEnum sessionType) {
        this.sessionType = sessionType;
    }

    public void setFromAccount(String fromAccount) {
        this.fromAccount = fromAccount;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setApnsText(String apnsText) {
        this.apnsText = apnsText;
    }

    public void setSendToOnlineUserOnly(boolean sendToOnlineUserOnly) {
        this.sendToOnlineUserOnly = sendToOnlineUserOnly;
    }

    public void setConfig(CustomNotificationConfig config) {
        this.config = config;
    }
}
