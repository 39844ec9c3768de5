/*
 * Fills grid cells with each AttentionMode's name and shows or hides the img view according to the
 * item's imgVisible flag.
 */
package com.brivolix.lhjs.ui.adapter;

import android.content.Context;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.model.entity.AttentionMode;

import java.util.List;

//关注关注grid
public class LoginAttentionFollowGridAdapter extends CommonAdapter<AttentionMode> {


    public LoginAttentionFollowGridAdapter(Context context, int layoutId, List<AttentionMode> datas){
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, AttentionMode attentionMode, int position) {
        holder.setText(R.id.tv_type,attentionMode.getName());

        // The flag is read directly on every bind, so changing it on an item and then refreshing
        // that cell updates the image.
        holder.setVisible(R.id.img,attentionMode.imgVisible);
    }

}
