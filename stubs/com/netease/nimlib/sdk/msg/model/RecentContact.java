/*
 * Stand-in for the NIM SDK's RecentContact (com.netease.nimlib, not served in the version the app
 * calls): one session of the recent-contact list, with its latest message.
 */
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

public class RecentContact {

    private final IMMessage last;

    public RecentContact(IMMessage last) {
        this.last = last;
    }

    public String getContactId() {
        return last.getSessionId();
    }

    public SessionTypeEnum getSessionType() {
        return last.getSessionType();
    }

    /**
     * The nickname of the latest message's sender, null when the user service has none.
     */
    public String getFromNick() {
        NimUserInfo info = NIMClient.getService(UserService.class).getUserInfo(last.getFromAccount());
        return info == null ? null : info.getName();
    }

    public long getTime() {
        return last.getTime();
    }

    public String getContent() {
        return last.getContent();
    }

    public MsgAttachment getAttachment() {
        return last.getAttachment();
    }

    public MsgTypeEnum getMsgType() {
        return last.getMsgType();
    }

    /**
     * Unread messages are received ones; every message of the in-memory IM is this account's own.
     */
    public int getUnreadCount() {
        return 0;
    }
}
