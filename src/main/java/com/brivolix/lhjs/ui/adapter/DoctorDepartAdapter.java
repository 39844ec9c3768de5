/*
 * Shows the doctors of a department, each with a circle-cropped icon loaded by Glide plus a name
 * and a position.
 */
package com.brivolix.lhjs.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.model.entity.ExpertsDoctorInfoBean;
import com.brivolix.lhjs.util.Util;

import java.util.List;

public class DoctorDepartAdapter extends CommonAdapter<ExpertsDoctorInfoBean.DepartmentDoctorBean> {

    private Context mContent;
    public DoctorDepartAdapter(Context context, int layoutResId, List<ExpertsDoctorInfoBean.DepartmentDoctorBean> datas) {
        super(context, layoutResId, datas);
        this.mContent = context;
    }

    @Override
    protected void convert(ViewHolder holder, ExpertsDoctorInfoBean.DepartmentDoctorBean doctorBean, int position) {
        ImageView iv_picture = holder.getView(R.id.img_experts_my_doctor_picture);
        // The default doctor head is both the placeholder and the error image, so a failed or
        // empty icon still shows a round default picture.
        RequestOptions requestOptions = new RequestOptions().circleCrop().placeholder(R.mipmap.ic_default_doctor_head).error(R.mipmap.ic_default_doctor_head);

        // The icon URL goes through Util.obsAddMac before loading, in the same way as the other
        // image adapters here.
        Glide.with(mContext).load(Util.obsAddMac(doctorBean.getIcon())).apply(requestOptions).into(iv_picture);
        holder.setText(R.id.tv_doctor_name, doctorBean.getName());
        holder.setText(R.id.tv_doctor_position, doctorBean.getPosition());
    }
}
