/*
 * Stand-in for the NIM UIKit's BaseMultiItemFetchLoadAdapter (com.netease.nim.uikit, a source
 * module not served), here the adapter of a chat's message list: one item type per view holder
 * class, the one registered with NimUIKit for the message's attachment, else MsgViewHolderText.
 */
package com.netease.nim.uikit.common.ui.recyclerview.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.session.fragment.MessageFragment;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderText;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.List;

public class BaseMultiItemFetchLoadAdapter extends RecyclerView.Adapter<BaseMultiItemFetchLoadAdapter.ItemHolder> {

    private final MessageFragment fragment;

    private final List<IMMessage> data;

    // 消息项类型 = index of its view holder class
    private final List<Class<? extends MsgViewHolderBase>> holderClasses = new ArrayList<>();

    public BaseMultiItemFetchLoadAdapter(MessageFragment fragment, List<IMMessage> data) {
        this.fragment = fragment;
        this.data = data;
    }

    public MessageFragment getFragment() {
        return fragment;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        Class<? extends MsgViewHolderBase> holderClass = NimUIKit.getMsgItemViewHolder(data.get(position).getAttachment());
        if (holderClass == null) {
            holderClass = MsgViewHolderText.class;
        }
        if (!holderClasses.contains(holderClass)) {
            holderClasses.add(holderClass);
        }
        return holderClasses.indexOf(holderClass);
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MsgViewHolderBase holder;
        try {
            holder = holderClasses.get(viewType).getConstructor(BaseMultiItemFetchLoadAdapter.class).newInstance(this);
        } catch (Exception e) {
            throw new IllegalStateException("cannot make " + holderClasses.get(viewType), e);
        }
        return new ItemHolder(holder.create(parent), holder);
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        holder.msgHolder.bind(data.get(position));
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {

        final MsgViewHolderBase msgHolder;

        ItemHolder(View itemView, MsgViewHolderBase msgHolder) {
            super(itemView);
            this.msgHolder = msgHolder;
        }
    }
}
