/*
 * Stand-in for the NIM UIKit's BaseAction (com.netease.nim.uikit, a source module not served): an
 * action of a chat's input panel, with its icon and title. It acts in the chat whose
 * MessageFragment it was given to.
 */
package com.netease.nim.uikit.business.session.actions;

import com.netease.nim.uikit.business.session.fragment.MessageFragment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.Serializable;

public abstract class BaseAction implements Serializable {

    private final int iconResId;

    private final int titleId;

    private transient MessageFragment fragment;

    protected BaseAction(int iconResId, int titleId) {
        this.iconResId = iconResId;
        this.titleId = titleId;
    }

    public void setFragment(MessageFragment fragment) {
        this.fragment = fragment;
    }

    public String getAccount() {
        return fragment.getSessionId();
    }

    public SessionTypeEnum getSessionType() {
        return fragment.getSessionType();
    }

    protected void sendMessage(IMMessage message) {
        fragment.sendMessage(message);
    }

    public abstract void onClick();
}
