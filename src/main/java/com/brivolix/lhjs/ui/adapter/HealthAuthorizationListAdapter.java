/*
 * Binds each health-authorization entry into a row showing the other account's phone number, the
 * relationship label and a circular photo loaded by Glide.
 */
package com.brivolix.lhjs.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.application.MyApplicationLike;
import com.brivolix.lhjs.model.entity.HealthAuthorizationListBean;
import com.brivolix.lhjs.util.Util;

import java.util.List;

public class HealthAuthorizationListAdapter extends CommonAdapter<HealthAuthorizationListBean> {

    public HealthAuthorizationListAdapter(Context context, int layoutId, List<HealthAuthorizationListBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, HealthAuthorizationListBean healthMemberListBean, int position) {

        // Both texts are built by putting a fixed label before the bean's value. Java string
        // concatenation shows a null value as the word "null" after the label.
        holder.setText(R.id.tv_user_phone,"手机号: "+healthMemberListBean.getOtherAccount());
        holder.setText(R.id.tv_relation,"Ta是您的："+healthMemberListBean.getOtherTypeName());

        ImageView imageView=holder.getView(R.id.img_user_photo);
        // No placeholder or error drawable is set, unlike the doctor adapters, so the image view
        // has no fallback picture while the photo loads or if it fails.
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.circleCrop();
        Glide.with(MyApplicationLike.getContext()).load(Util.obsAddMac(healthMemberListBean.getOtherPhoto())).apply(requestOptions).into(imageView);


    }

}
