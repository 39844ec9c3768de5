/*
 * Stand-in for the NIM UIKit's P2PMessageActivity (com.netease.nim.uikit, a source module not
 * served): the UIKit's own chat screen with one account, opened by NimUIKit.startP2PSession.
 */
package com.netease.nim.uikit.business.session.activity;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.business.session.fragment.MessageFragment;
import com.netease.nim.uikit.common.fragment.TFragment;

public class P2PMessageActivity extends BaseMessageActivity {

    @Override
    protected int getContentViewId() {
        return R.layout.nim_message_activity;
    }

    @Override
    protected TFragment fragment() {
        MessageFragment fragment = new MessageFragment();
        fragment.setArguments(getIntent().getExtras());
        fragment.setContainerId(R.id.message_fragment_container);
        return fragment;
    }
}
