/*
 * Shows each team doctor's name, position, hospital and remark, along with a round photo loaded
 * through Glide from the address produced by Util.obsAddMac.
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
import com.brivolix.lhjs.model.entity.IMTeamInfoBean;
import com.brivolix.lhjs.util.Util;

import java.util.List;

public class IMTeamDoctorInfoAdapter extends CommonAdapter<IMTeamInfoBean.TeamDoctorsEntity.DoctorEntity> {

    public IMTeamDoctorInfoAdapter(Context context, int layoutId, List<IMTeamInfoBean.TeamDoctorsEntity.DoctorEntity> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, IMTeamInfoBean.TeamDoctorsEntity.DoctorEntity teamDoctorsEntity, int position) {
        holder.setText(R.id.tv_doctor_name, teamDoctorsEntity.getDoctorName());
        holder.setText(R.id.tv_doctor_position, teamDoctorsEntity.getPosition());
        holder.setText(R.id.tv_hospital_name, teamDoctorsEntity.getHospitalName());
        holder.setText(R.id.tv_remark, teamDoctorsEntity.getRemark());
        ImageView imageView = holder.getView(R.id.img_doctor_photo);
        // circleCrop crops the photo to a circle. The default doctor head appears while loading
        // and again if the load fails.
        RequestOptions requestOptions = new RequestOptions().circleCrop().placeholder(R.mipmap.ic_default_doctor_head).error(R.mipmap.ic_default_doctor_head);
        // Glide is tied to the application context taken from MyApplicationLike rather than the
        // adapter's context.
        Glide.with(MyApplicationLike.getContext()).load(Util.obsAddMac(teamDoctorsEntity.getDoctorIcon())).apply(requestOptions).into(imageView);
    }
}
