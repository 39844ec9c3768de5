/*
 * Stand-in for the NIM UIKit's SessionCustomization (com.netease.nim.uikit, a source module not
 * served): what a chat screen allows. MessageFragment asks it before sending and hands it the
 * activity results; the actions get the chat they act in.
 */
package com.netease.nim.uikit.api.model.session;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.Serializable;
import java.util.ArrayList;

public class SessionCustomization implements Serializable {

    // 输入框"更多"面板的操作项
    public ArrayList<BaseAction> actions;

    // 是否显示贴图
    public boolean withSticker;

    public static abstract class OptionsButton implements Serializable {

        public int iconId;

        public abstract void onClick(Context context, View view, String sessionId);
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    public boolean isAllowSendMessage(IMMessage message) {
        return true;
    }

    public MsgAttachment createStickerAttachment(String category, String item) {
        return null;
    }
}
