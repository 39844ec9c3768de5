/*
 * Shows each team member's name, age and sex, along with a round profile photo when an icon
 * address is present.
 */
package com.brivolix.lhjs.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.application.MyApplicationLike;
import com.brivolix.lhjs.model.entity.IMTeamInfoBean;
import com.brivolix.lhjs.util.Util;

import java.util.List;

public class IMTeamUserInfoAdapter extends CommonAdapter<IMTeamInfoBean.TeamDoctorsEntity.UserEntity> {

    public IMTeamUserInfoAdapter(Context context, int layoutId, List<IMTeamInfoBean.TeamDoctorsEntity.UserEntity> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, IMTeamInfoBean.TeamDoctorsEntity.UserEntity userEntity, int position) {
        holder.setText(R.id.tv_user_name, userEntity.getName());
        // The age is followed by the "岁" suffix, so 30 shows as "30岁".
        holder.setText(R.id.tv_user_age, userEntity.getAge() + "岁");
        holder.setText(R.id.tv_user_sex, userEntity.getSex());
        ImageView imageView = holder.getView(R.id.img_user_photo);
        // An empty icon starts no load, leaving the ImageView's current image. A non-empty one
        // shows the default head while loading or on failure.
        if (!TextUtils.isEmpty(userEntity.getIcon())) {
            RequestOptions requestOptions = new RequestOptions().circleCrop().placeholder(R.mipmap.ic_default_head_1).error(R.mipmap.ic_default_head_1);
            Glide.with(MyApplicationLike.getContext()).load(Util.obsAddMac(userEntity.getIcon())).apply(requestOptions).into(imageView);
        }

    }
}
