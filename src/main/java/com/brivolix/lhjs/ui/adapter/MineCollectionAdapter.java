/*
 * Binds each MineCollectionBean's title, creation time and type as text into the row layout given
 * to the constructor, using the CommonAdapter base for inflation and holders.
 */
package com.brivolix.lhjs.ui.adapter;

import android.content.Context;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.model.entity.MineCollectionBean;

import java.util.List;

public class MineCollectionAdapter extends CommonAdapter<MineCollectionBean> {
    public MineCollectionAdapter(Context context, int layoutId, List<MineCollectionBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, MineCollectionBean doctorVideoBean, int position) {
        // All three fields are set as text on every bind, so a recycled holder never keeps another
        // row's values.
        holder.setText(R.id.tv_title,doctorVideoBean.getTitle());
        holder.setText(R.id.tv_time,doctorVideoBean.getCreateTime());
        holder.setText(R.id.tv_type,doctorVideoBean.getType());

    }
}
