/*
 * Binds one doctor row of a department listing. It shows a circular avatar through Glide, the
 * name, position, department and hospital, an optional specialty line, and a consultation count
 * that appears only when it is nonzero.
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
import com.brivolix.lhjs.model.entity.ExpertsHotDepartmentDoctorBean;
import com.brivolix.lhjs.util.Util;

import java.util.List;

public class ExpertsDepartDoctorAdapter extends CommonAdapter<ExpertsHotDepartmentDoctorBean> {
    private Context mContent;

    public ExpertsDepartDoctorAdapter(Context context, int layoutId, List<ExpertsHotDepartmentDoctorBean> datas) {
        super(context, layoutId, datas);
        mContent = context;
    }

    @Override
    protected void convert(ViewHolder holder, ExpertsHotDepartmentDoctorBean doctorBean, int position) {
        // The plain ImageView is cropped to a circle by Glide's circleCrop, not by the view
        // itself.
        ImageView iv_picture = holder.getView(R.id.img_doctor_picture);
        RequestOptions requestOptions = new RequestOptions()
                .circleCrop()//圆形
                .placeholder(R.mipmap.ic_default_doctor_head)
                .error(R.mipmap.ic_default_doctor_head);
        // The request is bound to MyApplicationLike.getContext() rather than the adapter's
        // context. The icon URL passes through Util.obsAddMac first, and the default doctor head
        // covers both loading and failure.
        Glide.with(MyApplicationLike.getContext())
                .load(Util.obsAddMac(doctorBean.getIcon()))
                .apply(requestOptions)
                .into(iv_picture);
        holder.setText(R.id.tv_doctor_name, doctorBean.getName());
        holder.setText(R.id.tv_doctor_position, doctorBean.getPosition());
        holder.setText(R.id.tv_depart_name, doctorBean.getDepartNm());
        holder.setText(R.id.tv_hospital_name, doctorBean.getHosptialNm());
        // A null remark clears the view, so a recycled row does not keep the previous text.
        if (doctorBean.getRemark() != null) {
            holder.setText(R.id.tv_remark, "擅长:" + doctorBean.getRemark());
        } else {
            holder.setText(R.id.tv_remark, "");
        }
        // Both branches set visibility so a recycled row never keeps a stale count. For example,
        // 12 orders shows "咨询量:12" and zero hides the view.
        if (doctorBean.getTotalOrderNums() != 0) {
            holder.setVisible(R.id.tv_ask_num,true);
            holder.setText(R.id.tv_ask_num, "咨询量:" + doctorBean.getTotalOrderNums());
        } else {
            holder.setVisible(R.id.tv_ask_num,false);
        }
    }
}
