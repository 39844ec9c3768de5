/*
 * Lists the user's friends with a round avatar, a name and a check mark whose selected state
 * follows friend.isCheck(). The avatar loads through Util.obsAddMac, with one of three default
 * heads picked at random as placeholder and error image.
 */
package com.brivolix.lhjs.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.model.entity.Friend;
import com.brivolix.lhjs.util.Util;

import java.util.List;
import java.util.Random;

/**
 * 我的好友适配器
 */
public class ChatMyFriendAdapter extends CommonAdapter<Friend> {
    public ChatMyFriendAdapter(Context context, int layoutId, List<Friend> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, Friend friend, int position) {
        ImageView iv_picture = holder.getView(R.id.iv_head);
        RequestOptions requestOptions = new RequestOptions() //请求图片配置
                .circleCrop(); //设置圆形图片
        // Picked anew on every bind, so the placeholder for a friend can differ from one bind to
        // the next.
        int play = new Random().nextInt(3);
        if (play == 0) {
            requestOptions.placeholder(R.mipmap.ic_default_user_head_1).error(R.mipmap
                    .ic_default_user_head_1);
        } else if (play == 1) {
            requestOptions.placeholder(R.mipmap.ic_default_user_head_2).error(R.mipmap
                    .ic_default_user_head_2);
        } else if (play == 2) {
            requestOptions.placeholder(R.mipmap.ic_default_user_head_3).error(R.mipmap
                    .ic_default_user_head_3);
        }
        Glide.with(mContext).load(Util.obsAddMac(friend.getPhoto()))
                .apply(requestOptions) //加载图片，应用圆形裁剪、占位图、错误图
                .into(iv_picture);
        holder.setText(R.id.tv_name, friend.getName());
        // Set in both branches so a recycled row never keeps the check state of another friend.
        if (friend.isCheck()) {
            holder.getView(R.id.iv_check).setSelected(true);
        } else {
            holder.getView(R.id.iv_check).setSelected(false);
        }


    }
}
