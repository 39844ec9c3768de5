/*
 * Binds one consultation record row. It loads the doctor's icon through Glide and fills the name,
 * position, service type and creation time, then sets a status label chosen from the order flag.
 */
package com.brivolix.lhjs.ui.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.model.entity.ExpertsConsultRecordBean;
import com.brivolix.lhjs.ui.wight.CircleImageView;
import com.brivolix.lhjs.util.Util;

import java.util.List;

public class ExpertsConsultRecordAdapter extends CommonAdapter<ExpertsConsultRecordBean> {
    private Context mContent;

    public ExpertsConsultRecordAdapter(Context context, int layoutId, List<ExpertsConsultRecordBean> datas) {
        super(context, layoutId, datas);
        mContent = context;
    }

    @Override
    protected void convert(ViewHolder holder, ExpertsConsultRecordBean doctorBean, int position) {
        CircleImageView iv_picture = holder.getView(R.id.img_doctor_picture);
        RequestOptions options = new RequestOptions();
        // Only a loading placeholder is set, and no crop or error image is applied here.
        options.placeholder(R.mipmap.ic_default_doctor_head);
        // Glide is tied to the inherited mContext, not to mContent.
        Glide.with(mContext)
                .load(Util.obsAddMac(doctorBean.getIcon()))
                .apply(options)
                .into(iv_picture);
        holder.setText(R.id.tv_doctor_name, doctorBean.getDoctorName());
        holder.setText(R.id.tv_doctor_position, doctorBean.getPosition());
        holder.setText(R.id.tv_type, doctorBean.getServiceType());
        holder.setText(R.id.tv_time,doctorBean.getCreateTime());
        // Flag codes map to labels: "0" not yet accepted, "1" accepted, "2" completed, "3"
        // cancelled on timeout, "4" cancelled by the doctor, "5" cancelled by the user, "6" rated.
        // Any other code sets no text, and a null flag makes equals throw.
        if (doctorBean.getOrderFlag().equals("0")){
            holder.setText(R.id.tv_state,"未接单");
        }else if (doctorBean.getOrderFlag().equals("1")) {
            holder.setText(R.id.tv_state, "已接单");
        }else if (doctorBean.getOrderFlag().equals("2")){
            holder.setText(R.id.tv_state,"已完成");
        }else if (doctorBean.getOrderFlag().equals("3")){
            holder.setText(R.id.tv_state,"超时取消");
        }else if (doctorBean.getOrderFlag().equals("4")){
            holder.setText(R.id.tv_state,"医生取消");
        }else if (doctorBean.getOrderFlag().equals("5")){
            holder.setText(R.id.tv_state,"用户取消");
        }else if (doctorBean.getOrderFlag().equals("6")){
            holder.setText(R.id.tv_state,"已评价");
        }
    }
}
