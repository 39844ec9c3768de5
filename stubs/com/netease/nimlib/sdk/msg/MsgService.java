/*
 * Stand-in for the NIM SDK's MsgService (com.netease.nimlib, not served in the version the app
 * calls): the in-memory message store. A sent message is kept in its session's history and becomes
 * the latest message of that session in the recent contacts; the message-status and recent-contact
 * observers are told. A custom attachment is kept as the JSON it is sent as and read back through
 * the registered attachment parser, as the SDK does with its local history.
 */
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.LocalAntiSpamResult;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MsgService {

    private final List<IMMessage> messages = new ArrayList<>();

    // 按会话的最近联系人, oldest first
    private final Map<String, RecentContact> recentContacts = new LinkedHashMap<>();

    private MsgAttachmentParser parser;

    public void registerCustomAttachmentParser(MsgAttachmentParser parser) {
        this.parser = parser;
    }

    public InvocationFuture<Void> sendMessage(IMMessage message, boolean resend) {
        if (message.getMsgType() == MsgTypeEnum.custom && message.getAttachment() != null && parser != null) {
            message.setAttachment(parser.parse(message.getAttachment().toJson(true)));
        }
        if (!messages.contains(message)) {
            messages.add(message);
        }
        String key = key(message.getSessionId(), message.getSessionType());
        recentContacts.remove(key);
        recentContacts.put(key, new RecentContact(message));
        MsgServiceObserve observe = NIMClient.getService(MsgServiceObserve.class);
        observe.fireMsgStatus(message);
        observe.fireRecentContact(recentList());
        return new InvocationFuture<>(200, null);
    }

    /**
     * Other accounts are not in this process, so only a notification to this account itself is
     * delivered (to the custom-notification observers).
     */
    public InvocationFuture<Void> sendCustomNotification(CustomNotification notification) {
        String account = NIMClient.getService(AuthService.class).getAccount();
        if (account != null && account.equals(notification.getSessionId())) {
            NIMClient.getService(MsgServiceObserve.class).fireCustomNotification(notification);
        }
        return new InvocationFuture<>(200, null);
    }

    /**
     * The session's messages, oldest first: the latest limit of them after leaving out the offset
     * newest.
     */
    public InvocationFuture<List<IMMessage>> queryMessageList(String account, SessionTypeEnum sessionType, long offset, int limit) {
        List<IMMessage> session = new ArrayList<>();
        for (IMMessage message : messages) {
            if (message.getSessionType() == sessionType && message.getSessionId() != null && message.getSessionId().equals(account)) {
                session.add(message);
            }
        }
        int end = (int) Math.max(0, session.size() - offset);
        return new InvocationFuture<>(200, new ArrayList<>(session.subList(Math.max(0, end - limit), end)));
    }

    /**
     * The recent contacts, latest first.
     */
    public InvocationFuture<List<RecentContact>> queryRecentContacts() {
        return new InvocationFuture<>(200, recentList());
    }

    /**
     * Takes the session off the recent contacts; its messages stay.
     */
    public void deleteRecentContact(RecentContact recent) {
        recentContacts.remove(key(recent.getContactId(), recent.getSessionType()));
    }

    public void deleteChattingHistory(IMMessage message) {
        messages.remove(message);
    }

    /**
     * The sensitive-word library is loaded from the NIM server, which this stand-in lacks, so no
     * word is ever found: operator 0 with the text unchanged.
     */
    public LocalAntiSpamResult checkLocalAntiSpam(String content, String replacement) {
        return new LocalAntiSpamResult(0, content);
    }

    private List<RecentContact> recentList() {
        List<RecentContact> list = new ArrayList<>(recentContacts.values());
        Collections.reverse(list);
        return list;
    }

    private static String key(String sessionId, SessionTypeEnum sessionType) {
        return sessionType + "/" + sessionId;
    }
}
