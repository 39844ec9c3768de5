/*
 * Lists doctors and teams in a choice dialog. The row at index mPos gets the select_yes mark and
 * every other row gets select_no. A "P2P" entry shows a round doctor avatar with position and
 * department. A "Team" entry shows a round team icon with both texts hidden. The marks only move
 * when rows are rebound after setmPos.
 */
package com.brivolix.lhjs.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.application.MyApplicationLike;
import com.brivolix.lhjs.model.entity.HealthDoctorImBean;
import com.brivolix.lhjs.util.Util;

import java.util.List;

public class HealthSugarDoctorDialogAdapter extends CommonAdapter<HealthDoctorImBean> {
    private Context mContent;
    /**
     * Defaults to 0, so the first row is marked until setmPos is called.
     */
    private int mPos;

    public void setmPos(int mPos) {
        this.mPos = mPos;
    }

    public HealthSugarDoctorDialogAdapter(Context context, int layoutId, List<HealthDoctorImBean> healthDoctorBeanList) {
        super(context, layoutId, healthDoctorBeanList);
        this.mContent = context;
    }

    @Override
    protected void convert(ViewHolder holder, HealthDoctorImBean doctorBean, final int position) {
        ImageView imageView = holder.getView(R.id.img_point);
        if (mPos == position) {
            imageView.setBackground(mContent.getResources().getDrawable(R.mipmap.select_yes));
        } else {
            imageView.setBackground(mContent.getResources().getDrawable(R.mipmap.select_no));
        }
        holder.setText(R.id.tv_doctor_name, doctorBean.getName());
        ImageView iv_picture = holder.getView(R.id.img_doctor_picture);
        TextView tv_position = holder.getView(R.id.tv_doctor_position);
        TextView tv_department = holder.getView(R.id.tv_doctor_department);
        // Both texts are hidden before the type check so a recycled row that last showed a P2P
        // entry does not keep them when the type matches neither branch.
        tv_department.setVisibility(View.GONE);
        tv_position.setVisibility(View.GONE);
        RequestOptions requestOptions = new RequestOptions();
        // equals is called on getType, so the type must be non-null. Any value other than "P2P" or
        // "Team" starts no image load.
        if (doctorBean.getType().equals("P2P")) {
            requestOptions.circleCrop().placeholder(R.mipmap.ic_default_doctor_head).error(R.mipmap.ic_default_doctor_head);
            Glide.with(MyApplicationLike.getContext()).load(Util.obsAddMac(doctorBean.getPicture())).apply(requestOptions).into(iv_picture);
            tv_department.setVisibility(View.VISIBLE);
            tv_position.setVisibility(View.VISIBLE);
            tv_position.setText(doctorBean.getPosition());
            tv_department.setText(doctorBean.getDepart());
        } else if (doctorBean.getType().equals("Team")) {
            tv_department.setVisibility(View.GONE);
            tv_position.setVisibility(View.GONE);
            requestOptions.circleCrop().placeholder(R.mipmap.im_team_icon).error(R.mipmap.im_team_icon);
            Glide.with(MyApplicationLike.getContext()).load(Util.obsAddMac(doctorBean.getPicture())).apply(requestOptions).into(iv_picture);
        }
        // Both entry types put their content text in tv_hospital_name.
        holder.setText(R.id.tv_hospital_name, doctorBean.getContent());
    }
}
