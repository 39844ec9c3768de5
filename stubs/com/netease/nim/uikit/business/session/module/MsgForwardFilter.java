/*
 * Stand-in for the NIM UIKit's MsgForwardFilter (com.netease.nim.uikit, a source module not
 * served): true for a message that may not be forwarded.
 */
package com.netease.nim.uikit.business.session.module;

import com.netease.nimlib.sdk.msg.model.IMMessage;

public interface MsgForwardFilter {
    boolean shouldIgnore(IMMessage message);
}
