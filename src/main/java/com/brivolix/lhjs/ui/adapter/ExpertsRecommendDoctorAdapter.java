/*
 * Binds recommended doctors into list rows, but reserves the last position for a "more doctors"
 * entry instead of a doctor. Every bind first hides both the doctor block and the more-link, then
 * shows exactly one of them, so recycled rows never keep the wrong block visible. The datas field
 * holds the same list reference that is passed to the base adapter, so the last-position test
 * follows whatever that list holds.
 */
package com.brivolix.lhjs.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.application.MyApplicationLike;
import com.brivolix.lhjs.model.entity.ExpertsRecommendDoctorBean;
import com.brivolix.lhjs.util.Util;

import java.util.List;

/**
 * 专家模块
 * 推荐医生
 */
public class ExpertsRecommendDoctorAdapter extends CommonAdapter<ExpertsRecommendDoctorBean> {
    private Context mContent;
    /**
     * Read only for its size: convert compares position with datas.size()-1 to find the trailing
     * more-link row.
     */
    private List<ExpertsRecommendDoctorBean> datas;

    public ExpertsRecommendDoctorAdapter(Context context, int layoutId, List<ExpertsRecommendDoctorBean> datas) {
        super(context, layoutId, datas);
        this.mContent = context;
        this.datas=datas;
    }

    @Override
    protected void convert(ViewHolder holder, ExpertsRecommendDoctorBean doctorBean, int position) {
        RelativeLayout relativeLayout=holder.getView(R.id.rl_doctor_info);
        TextView tv_more_doctor=holder.getView(R.id.tv_look_more_doctor);
        relativeLayout.setVisibility(View.GONE);
        tv_more_doctor.setVisibility(View.GONE);

        // For a list of 5 entries, positions 0 to 3 show doctors and position 4 shows only the
        // more-link. The last entry's doctor data is therefore never displayed, whatever item sits
        // there.
        if(position==datas.size()-1){
            tv_more_doctor.setVisibility(View.VISIBLE);
        }else{
            relativeLayout.setVisibility(View.VISIBLE);
            // A null bean leaves the doctor block visible, but its image and texts are not
            // rewritten, so they keep whatever the row showed on its previous bind.
            if(doctorBean!=null){
                ImageView iv_picture = holder.getView(R.id.img_doctor_picture);
                RequestOptions requestOptions = new RequestOptions()
                        .circleCrop()
                        .placeholder(R.mipmap.ic_default_doctor_head)
                        .error(R.mipmap.ic_default_doctor_head);
                Glide.with(MyApplicationLike.getContext()).load(Util.obsAddMac(doctorBean.getIcon())).apply(requestOptions).into(iv_picture);

                // Each text is written from its value when non-null, and cleared otherwise because rows are recycled.
                if(doctorBean.getName()!=null){
                    holder.setText(R.id.tv_doctor_name,doctorBean.getName());
                }else {
                    holder.setText(R.id.tv_doctor_name,"");
                }
                if(doctorBean.getPosition()!=null){
                    holder.setText(R.id.tv_doctor_position,doctorBean.getPosition());
                }else {
                    holder.setText(R.id.tv_doctor_position,"");
                }
                if(doctorBean.getDepartNm()!=null){
                    holder.setText(R.id.tv_depart_name,doctorBean.getDepartNm());
                }else {
                    holder.setText(R.id.tv_depart_name,"");
                }
                if(doctorBean.getHosptialNm()!=null){
                    holder.setText(R.id.tv_hospital_name,doctorBean.getHosptialNm());
                }else {
                    holder.setText(R.id.tv_hospital_name,"");
                }
                if(doctorBean.getRemark()!=null){
                    holder.setText(R.id.tv_remark,"擅长:"+doctorBean.getRemark());
                }else {
                    holder.setText(R.id.tv_remark,"");
                }
                // A count of zero hides the view, and any other count shows it with its label.
                // Both branches set visibility, so a recycled row is always corrected.
                if(doctorBean.getTotalOrderNums()!=0){
                    holder.setVisible(R.id.tv_ask_num,true);
                    holder.setText(R.id.tv_ask_num,"咨询量:"+doctorBean.getTotalOrderNums());
                }else {
                    holder.setVisible(R.id.tv_ask_num,false);
                }
            }
        }

    }
}
