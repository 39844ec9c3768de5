/*
 * Binds each received message row with the sender's name, the time description, and a fixed label
 * saying the sender replied to your message.
 */
package com.brivolix.lhjs.ui.adapter;

import android.content.Context;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.model.entity.MineMsgRecvord;

import java.util.List;

public class MessageCommunityAdapter extends CommonAdapter<MineMsgRecvord> {

    public MessageCommunityAdapter(Context context, int layoutId, List<MineMsgRecvord> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, MineMsgRecvord msgRecvord, int position) {
        holder.setText(R.id.tv_title,msgRecvord.getFromUserName());
        holder.setText(R.id.tv_time,msgRecvord.getTimeDesc());
        holder.setText(R.id.tv_type,"回复了你的消息");
    }
}
