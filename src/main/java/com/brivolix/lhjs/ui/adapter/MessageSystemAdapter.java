package com.brivolix.lhjs.ui.adapter;

import android.content.Context;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.model.entity.MessageSystemBean;

import java.util.List;

/**
 * System message rows showing each message's title. Taps are routed by the screen through
 * setOnItemClickListener.
 */
public class MessageSystemAdapter extends CommonAdapter<MessageSystemBean> {

    public MessageSystemAdapter(Context context, int layoutId, List<MessageSystemBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, MessageSystemBean messageSystemBean, int position) {
        holder.setText(R.id.tv_title, messageSystemBean.getTitle());
    }
}
