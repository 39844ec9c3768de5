/*
 * Stand-in for the customised NIM UIKit's MsgViewHolderBase (com.netease.nim.uikit, a source module
 * not served): one message of the chat list. The adapter makes the item, a bubble on the left for a
 * received message and on the right for a sent one, with the content layout of getContentResId()
 * inside; a tap on the bubble goes to onItemClick. The setMsg*Url hooks pass what a tapped custom
 * message links to on to the chat's MessageFragment.
 */
package com.netease.nim.uikit.business.session.viewholder;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public abstract class MsgViewHolderBase {

    protected final BaseMultiItemFetchLoadAdapter adapter;

    protected Context context;

    // 整个消息项
    protected View view;

    protected IMMessage message;

    private View contentContainer;

    public MsgViewHolderBase(BaseMultiItemFetchLoadAdapter adapter) {
        this.adapter = adapter;
    }

    protected abstract int getContentResId();

    protected abstract void inflateContentView();

    protected abstract void bindContentView();

    protected void onItemClick() {
    }

    public View create(ViewGroup parent) {
        context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        view = inflater.inflate(R.layout.nim_message_item, parent, false);
        contentContainer = view.findViewById(R.id.message_item_content);
        inflater.inflate(getContentResId(), (ViewGroup) contentContainer, true);
        contentContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick();
            }
        });
        inflateContentView();
        return view;
    }

    public void bind(IMMessage message) {
        this.message = message;
        boolean out = message.getDirect() == MsgDirectionEnum.Out;
        ((LinearLayout) view).setGravity(out ? Gravity.END : Gravity.START);
        contentContainer.setBackgroundResource(out ? R.drawable.nim_message_bubble_right : R.drawable.nim_message_bubble_left);
        bindContentView();
    }

    protected void setMsgTitleUrl(String id, String title, String url, String sourceChannel) {
        adapter.getFragment().getTitleUrl(id, title, url, sourceChannel);
    }

    protected void setMsgVideoUrl(String url) {
        adapter.getFragment().getVideoUrl(url);
    }

    protected void setMsgDrugUrl(String id, String name, String url) {
        adapter.getFragment().getDrugUrl(id, name, url);
    }

    protected void setMsgMedicineUrl(String id) {
        adapter.getFragment().getMedicineUrl(id);
    }
}
