/*
 * Stand-in for the NIM UIKit's MsgRevokeFilter (com.netease.nim.uikit, a source module not served):
 * true for a message that may not be revoked.
 */
package com.netease.nim.uikit.business.session.module;

import com.netease.nimlib.sdk.msg.model.IMMessage;

public interface MsgRevokeFilter {
    boolean shouldIgnore(IMMessage message);
}
