/*
 * Shows the selected friends as round avatars with names. Each picture loads through
 * Util.obsAddMac, with one of three default heads chosen at random as placeholder and error image.
 */
package com.brivolix.lhjs.ui.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.model.entity.FriendSelectBean;
import com.brivolix.lhjs.util.Util;

import java.util.List;
import java.util.Random;

/**
 * 选中好友列表适配器
 */
public class ChatFriendSelectAdapter extends CommonAdapter<FriendSelectBean> {

    public ChatFriendSelectAdapter(Context context, int layoutId, List<FriendSelectBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, FriendSelectBean friend, int position) {

        // Only position 1 gets a 100 px left padding. Other positions get back the layout's 4dp.
        LinearLayout relativeLayout = holder.getView(R.id.ll_select_friend);
        if (position == 1) {
            // Sets only the left padding; top, right and bottom become 0 for this row, while every
            // other row gets equal padding on all four sides.
            relativeLayout.setPadding(100, 0, 0, 0);
        } else {
            // Converts 4dp to pixels with rounding: at density 2.0, 4*2.0+0.5 = 8.5 truncates to 8
            // px, and at 1.5, 6.5 gives 6 px.
            int padding = (int) (4 * mContext.getResources().getDisplayMetrics().density + 0.5f);
            relativeLayout.setPadding(padding, padding, padding, padding);
        }
        ImageView iv_picture = holder.getView(R.id.iv_head);
        RequestOptions requestOptions = new RequestOptions() //请求图片配置
                .circleCrop(); //设置圆形图片
        // Chosen anew on every bind, so the default head shown for a friend can change between
        // binds; the branches cover all values 0 to 2.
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
        Glide.with(mContext).load(Util.obsAddMac(friend.getPictureUrl()))
                .apply(requestOptions) //加载图片，应用圆形裁剪、占位图、错误图
                .into(iv_picture);
        holder.setText(R.id.tv_name, friend.getName());
    }
}
