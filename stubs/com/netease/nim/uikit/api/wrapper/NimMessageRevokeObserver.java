/*
 * Stand-in for the NIM UIKit's NimMessageRevokeObserver (com.netease.nim.uikit, a source module not
 * served): a message revoked by its sender leaves the local history.
 */
package com.netease.nim.uikit.api.wrapper;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public class NimMessageRevokeObserver implements Observer<IMMessage> {

    @Override
    public void onEvent(IMMessage message) {
        NIMClient.getService(MsgService.class).deleteChattingHistory(message);
    }
}
