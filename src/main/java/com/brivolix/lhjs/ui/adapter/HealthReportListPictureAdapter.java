/*
 * Binds one cell of a report's picture grid. It loads the picture through Glide from the address
 * returned by Util.obsAddMac and overlays the picture's alias on a partly transparent label.
 */
package com.brivolix.lhjs.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.application.MyApplicationLike;
import com.brivolix.lhjs.model.entity.MineHealthReportBean;
import com.brivolix.lhjs.util.Util;

import java.util.List;

public class HealthReportListPictureAdapter extends CommonAdapter<MineHealthReportBean.InspectionReportBean.PictureListBean> {
    private Context context;

    public HealthReportListPictureAdapter(Context context, int layoutId, List<MineHealthReportBean.InspectionReportBean.PictureListBean> datas) {
        super(context, layoutId, datas);
        this.context = context;
    }

    @Override
    protected void convert(ViewHolder holder, MineHealthReportBean.InspectionReportBean.PictureListBean data, final int position) {
        // With an empty picture address no load is started and the ImageView is left as it was.
        if (!TextUtils.isEmpty(data.getPicture())) {
            ImageView imageView = holder.getView(R.id.img_picture);
            Glide.with(MyApplicationLike.getContext()).load(Util.obsAddMac(data.getPicture())).into(imageView);
        }
        TextView textView = holder.getView(R.id.tv_name);
        // An alpha of 125 out of 255 makes the label background about half opaque.
        textView.getBackground().setAlpha(125);
        // An empty alias leaves the label's text unchanged.
        if (!TextUtils.isEmpty(data.getAlias())) {
            textView.setText(data.getAlias());
        }
    }

}
