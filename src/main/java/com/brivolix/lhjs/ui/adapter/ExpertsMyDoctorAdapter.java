/*
 * Binds one followed-doctor row with a circular avatar and the doctor's name and position.
 */
package com.brivolix.lhjs.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.model.entity.ExpertsFollowDoctorBean;
import com.brivolix.lhjs.util.Util;

import java.util.List;

public class ExpertsMyDoctorAdapter extends CommonAdapter<ExpertsFollowDoctorBean> {
    private Context mContent;
    public ExpertsMyDoctorAdapter(Context context, int layoutId, List<ExpertsFollowDoctorBean> datas) {
        super(context, layoutId, datas);
        mContent = context;
    }

    @Override
    protected void convert(ViewHolder holder, ExpertsFollowDoctorBean doctorBean, int position) {
        ImageView iv_picture = holder.getView(R.id.img_experts_my_doctor_picture);
        // circleCrop makes Glide crop the bitmap to a circle, so the plain ImageView needs no
        // rounding of its own.
        RequestOptions requestOptions = new RequestOptions()
                .circleCrop()//圆形
                .placeholder(R.mipmap.ic_default_doctor_head)
                .error(R.mipmap.ic_default_doctor_head);
        // Glide is tied to the inherited mContext, and the icon URL goes through Util.obsAddMac.
        // The default doctor head shows while loading and when the load fails.
        Glide.with(mContext)
                .load(Util.obsAddMac(doctorBean.getIcon()))
                .apply(requestOptions)
                .into(iv_picture);
        holder.setText(R.id.tv_doctor_name, doctorBean.getName());
        holder.setText(R.id.tv_doctor_position, doctorBean.getPosition());
    }
}
