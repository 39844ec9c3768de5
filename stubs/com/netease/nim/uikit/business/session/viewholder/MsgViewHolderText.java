/*
 * Stand-in for the NIM UIKit's MsgViewHolderText (com.netease.nim.uikit, a source module not
 * served): a message shown by its text, for text messages and any message whose attachment has no
 * view holder registered.
 */
package com.netease.nim.uikit.business.session.viewholder;

import android.widget.TextView;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

public class MsgViewHolderText extends MsgViewHolderBase {

    private TextView bodyTextView;

    public MsgViewHolderText(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.nim_message_item_text;
    }

    @Override
    protected void inflateContentView() {
        bodyTextView = view.findViewById(R.id.nim_message_item_text_body);
    }

    @Override
    protected void bindContentView() {
        bodyTextView.setText(message.getContent());
    }
}
