/*
 * Fills each cell of a post's picture grid by loading the wrapped URL into img_picture with Glide,
 * after passing it through Util.obsAddMac. Both post list adapters create one instance per bound
 * post, and they handle click listeners on it.
 */
package com.brivolix.lhjs.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.application.MyApplicationLike;
import com.brivolix.lhjs.model.entity.CommunityPostPictureBean;
import com.brivolix.lhjs.util.Util;

import java.util.List;

public class CommunityDepartListPictureAdapter extends CommonAdapter<CommunityPostPictureBean> {

    private Context context;

    public CommunityDepartListPictureAdapter(Context context, int layoutId, List<CommunityPostPictureBean> datas) {
        super(context, layoutId, datas);
        this.context = context;
    }

    @Override
    protected void convert(ViewHolder holder, CommunityPostPictureBean postPictureBean, int position) {

        // A null or empty URL skips the load entirely, so nothing is requested for that cell.
        if (!TextUtils.isEmpty(postPictureBean.getPictureUrl())) {
            ImageView imageView = holder.getView(R.id.img_picture);
            Glide.with(MyApplicationLike.getContext())
                    .load(Util.obsAddMac(postPictureBean.getPictureUrl()))
                    .into(imageView);
        }
    }
}
