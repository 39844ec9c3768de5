/*
 * Lists accounts found when adding friends, each with a name, an action label and a round avatar.
 * Each bind first gives the label the "添加" style. It then switches to "本人" when the row's id
 * equals Config.uId, and to "已添加" when the id appears in the array given to setFriendListId. The
 * avatar loads the photo through Util.obsAddMac, with one of three default heads chosen at random
 * as placeholder and error image.
 */
package com.brivolix.lhjs.ui.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.model.entity.Addfriend;
import com.brivolix.lhjs.util.Config;
import com.brivolix.lhjs.util.Util;

import java.util.List;
import java.util.Random;

/**
 * 添加好友适配器
 */
public class ChatAddFriendAdapter extends CommonAdapter<Addfriend> {

    private Context context;
    /**
     * Ids of existing friends as strings; null or empty marks no row as added. Each entry is
     * compared as text with the row's numeric id, so id 12 matches "12" but not " 12".
     */
    private String[] friendListId;

    public ChatAddFriendAdapter(Context context, int layoutId, List<Addfriend> datas) {
        super(context, layoutId, datas);
        this.context = context;
    }

    public void setFriendListId(String[] friendListId) {
        this.friendListId = friendListId;
    }

    @Override
    protected void convert(ViewHolder holder, Addfriend addfriend, int position) {
        holder.setText(R.id.tv_name, addfriend.getAccount());
        TextView textView = holder.getView(R.id.tv_add_friend);
        // Reset on every bind because rows are recycled; without it a view would keep the "已添加" or
        // "本人" style of another account.
        textView.setBackground(context.getResources().getDrawable(R.drawable.background_gradient_12));
        textView.setText("添加");
        textView.setTextColor(context.getResources().getColor(R.color._333333));
        if (addfriend.getId() == Config.uId) {
            textView.setBackgroundColor(context.getResources().getColor(R.color.white));
            textView.setText("本人");
            textView.setTextColor(context.getResources().getColor(R.color._999999));
        }
        // The friend check runs after the self check, so the user's own id, if present in the
        // list, ends up showing "已添加".
        if (friendListId != null && friendListId.length > 0) {
            for (int i = 0; i < friendListId.length; i++) {
                if (friendListId[i].equals(addfriend.getId() + "")) {
                    textView.setBackgroundColor(context.getResources().getColor(R.color.white));
                    textView.setText("已添加");
                    textView.setTextColor(context.getResources().getColor(R.color._999999));
                }
            }
        }
        ImageView iv_picture = holder.getView(R.id.iv_head);
        RequestOptions requestOptions = new RequestOptions() //请求图片配置
                .circleCrop(); //设置圆形图片
        // Chosen anew on every bind, so a row's default head can change when it is rebound; the
        // three branches cover all values 0 to 2.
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
        Glide.with(mContext).load(Util.obsAddMac(addfriend.getPhoto()))
                .apply(requestOptions) //加载图片，应用圆形裁剪、占位图、错误图
                .into(iv_picture);
    }
}
