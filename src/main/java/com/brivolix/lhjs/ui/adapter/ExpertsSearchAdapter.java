/*
 * Binds doctor search results into list rows. The avatar is loaded by Glide with a circle crop and
 * the default doctor head as placeholder and error image, and the four text fields are copied from
 * the bean as they are.
 */
package com.brivolix.lhjs.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.model.entity.ExpertsSearchDoctorBean;
import com.brivolix.lhjs.util.Util;

import java.util.List;

/**
 * 专家模块
 * 搜索医生清单
 */

public class ExpertsSearchAdapter extends CommonAdapter<ExpertsSearchDoctorBean> {
    private Context mContent;

    public ExpertsSearchAdapter(Context context, int layoutId, List<ExpertsSearchDoctorBean> datas) {
        super(context, layoutId, datas);
        this.mContent = context;
    }

    @Override
    protected void convert(ViewHolder holder, ExpertsSearchDoctorBean doctorBean, int position) {
        ImageView iv_picture = holder.getView(R.id.img_doctor_picture);
        RequestOptions requestOptions = new RequestOptions()
                .circleCrop()
                .placeholder(R.mipmap.ic_default_doctor_head)
                .error(R.mipmap.ic_default_doctor_head);
        // Uses the context given to the constructor. When that context is an Activity, Glide ties
        // the request to the Activity's lifecycle rather than the application's.
        Glide.with(mContent).load(Util.obsAddMac(doctorBean.getIcon())).apply(requestOptions).into(iv_picture);

        // Every text is set on every bind, so a recycled row is overwritten field by field. Values
        // are passed through with no null handling or label prefix.
        holder.setText(R.id.tv_doctor_name,doctorBean.getName());
        holder.setText(R.id.tv_doctor_position,doctorBean.getPosition());
        holder.setText(R.id.tv_depart_name,doctorBean.getDepartNm());
        holder.setText(R.id.tv_hospital_name,doctorBean.getHosptialNm());

    }
}
