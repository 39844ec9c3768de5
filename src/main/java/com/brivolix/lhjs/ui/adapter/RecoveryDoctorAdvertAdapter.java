/*
 * Shows each banner as an image. Glide loads it from the attachment URL after Util.obsAddMac,
 * decodes it at 400 by 200 pixels and rounds its corners with radius 20.
 */
package com.brivolix.lhjs.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.model.entity.Banner;
import com.brivolix.lhjs.util.Util;

import java.util.List;

public class RecoveryDoctorAdvertAdapter extends CommonAdapter<Banner> {
    private Context mContent;

    public RecoveryDoctorAdvertAdapter(Context context, int layoutId, List<Banner> datas) {
        super(context, layoutId, datas);
        mContent = context;

    }

    @Override
    protected void convert(ViewHolder holder, Banner banner, int position) {
        ImageView imageView = holder.getView(R.id.img_background);
        RoundedCorners roundedCorners = new RoundedCorners(20);
        // override fixes the decoded size at 400x200 whatever the view measures. The 20-pixel
        // corners are cut from that bitmap, so on screen they scale with it.
        RequestOptions options = RequestOptions.bitmapTransform(roundedCorners).override(400, 200);
        Glide.with(mContent).load(Util.obsAddMac(banner.getAttachmentUrl())).apply(options).into(imageView);
    }
}
