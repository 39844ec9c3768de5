/*
 * Stand-in for the NIM SDK's MsgServiceObserve (com.netease.nimlib, not served in the version the
 * app calls): the observers of the in-memory MsgService, told on the main thread.
 */
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.Observers;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

public class MsgServiceObserve {

    private final Observers<CustomNotification> customNotification = new Observers<>();

    // 撤回的消息: only another account could revoke, and none is in this process
    private final Observers<IMMessage> revokeMessage = new Observers<>();

    private final Observers<IMMessage> msgStatus = new Observers<>();

    private final Observers<List<RecentContact>> recentContact = new Observers<>();

    public void observeCustomNotification(Observer<CustomNotification> observer, boolean register) {
        customNotification.register(observer, register);
    }

    public void observeRevokeMessage(Observer<IMMessage> observer, boolean register) {
        revokeMessage.register(observer, register);
    }

    public void observeMsgStatus(Observer<IMMessage> observer, boolean register) {
        msgStatus.register(observer, register);
    }

    public void observeRecentContact(Observer<List<RecentContact>> observer, boolean register) {
        recentContact.register(observer, register);
    }

    void fireCustomNotification(CustomNotification notification) {
        customNotification.fire(notification);
    }

    void fireMsgStatus(IMMessage message) {
        msgStatus.fire(message);
    }

    void fireRecentContact(List<RecentContact> recents) {
        recentContact.fire(recents);
    }
}
