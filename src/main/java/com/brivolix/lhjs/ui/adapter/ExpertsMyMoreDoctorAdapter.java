/*
 * Binds each recommended doctor into a RecyclerView row through the CommonAdapter base, which
 * calls convert once per bound position with the item at that position. The avatar is loaded
 * asynchronously by Glide and cropped to a circle, with the default doctor head shown while
 * loading and on failure. The text fields are copied from the bean, with the remark and order
 * count handled separately.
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
import com.brivolix.lhjs.model.entity.ExpertsFollowDoctorBean;
import com.brivolix.lhjs.util.Util;

import java.util.List;

/**
 * 专家模块
 * 更多推荐医生
 */
public class ExpertsMyMoreDoctorAdapter extends CommonAdapter<ExpertsFollowDoctorBean> {
    private Context mContent;

    public ExpertsMyMoreDoctorAdapter(Context context, int layoutId, List<ExpertsFollowDoctorBean> datas) {
        super(context, layoutId, datas);
        this.mContent = context;
    }

    @Override
    protected void convert(ViewHolder holder, ExpertsFollowDoctorBean doctorBean, int position) {
        ImageView iv_picture = holder.getView(R.id.img_doctor_picture);
        RequestOptions requestOptions = new RequestOptions()
                .circleCrop()
                .placeholder(R.mipmap.ic_default_doctor_head)
                .error(R.mipmap.ic_default_doctor_head);
        Glide.with(MyApplicationLike.getContext()).load(Util.obsAddMac(doctorBean.getIcon())).apply(requestOptions).into(iv_picture);

        holder.setText(R.id.tv_doctor_name,doctorBean.getName());
        holder.setText(R.id.tv_doctor_position,doctorBean.getPosition());
        holder.setText(R.id.tv_depart_name,doctorBean.getDepartNm());
        holder.setText(R.id.tv_hospital_name,doctorBean.getHospitalNm());
        // A null remark writes an empty string rather than leaving the view untouched, because a
        // recycled row would otherwise still show the previous doctor's remark.
        if(doctorBean.getRemark()!=null){
            holder.setText(R.id.tv_remark,"擅长:"+doctorBean.getRemark());
        }else {
            holder.setText(R.id.tv_remark,"");
        }
        // A count of zero hides the view, and any other value shows it. It must be set visible
        // again here because a recycled row may have hidden it on an earlier bind.
        if(doctorBean.getTotalOrderNums()!=0){
            holder.setVisible(R.id.tv_ask_num,true);
            holder.setText(R.id.tv_ask_num,"咨询量:"+doctorBean.getTotalOrderNums());
        }else {
            holder.setVisible(R.id.tv_ask_num,false);
        }

    }
}
