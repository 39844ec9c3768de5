/*
 * Fills a short doctor list. Positions 0 to 2 show a doctor's round avatar, name, title and at
 * most one status badge, and position 3 is a fixed "更多医生" entry. Avatars load through Glide with
 * circle crop, and a default image is used while loading or on error. Positions after 3 get only
 * the default avatar background.
 */
package com.brivolix.lhjs.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.model.entity.RecoveryDoctorBean;
import com.brivolix.lhjs.util.Util;

import java.util.List;

public class RecoveryDoctorAdapter extends CommonAdapter<RecoveryDoctorBean> {
    private Context mContent;

    public RecoveryDoctorAdapter(Context context, int layoutId, List<RecoveryDoctorBean> datas) {
        super(context, layoutId, datas);
        mContent = context;
    }

    @Override
    protected void convert(ViewHolder holder, RecoveryDoctorBean doctorBean, int position) {
        ImageView iv_picture = holder.getView(R.id.img_experts_my_doctor_picture);
        // The default icon is set as background before any load, so rows that load nothing still
        // show it.
        iv_picture.setBackground(mContent.getResources().getDrawable(R.mipmap.doctor_icon));

        // Positions 0 to 2 use the bean's data. A null bean or an empty name leaves only the
        // default icon.
        if (position < 3) {
            if (doctorBean != null && !TextUtils.isEmpty(doctorBean.getName())) {
                // A bean named "更多医生" among the first three is drawn as the more-doctors entry,
                // with title and badge hidden. Its icon URL is loaded without obsAddMac.
                if (doctorBean.getName().equals("更多医生")) {
                    holder.setText(R.id.tv_doctor_name, "更多医生");
                    holder.setVisible(R.id.tv_doctor_position, false);
                    holder.setVisible(R.id.tv_state, false);
                    RequestOptions requestOptions = new RequestOptions()
                            .circleCrop()
                            .placeholder(R.mipmap.doctor_icon)
                            .error(R.mipmap.doctor_icon);
                    Glide.with(mContext).load(doctorBean.getIcon()).apply(requestOptions).into(iv_picture);
                } else {
                    RequestOptions requestOptions = new RequestOptions()
                            .circleCrop()
                            .placeholder(R.mipmap.ic_default_doctor_head)
                            .error(R.mipmap.ic_default_doctor_head);
                    Glide.with(mContext).load(Util.obsAddMac(doctorBean.getIcon())).apply(requestOptions).into(iv_picture);
                    holder.setText(R.id.tv_doctor_name, doctorBean.getName());
                    holder.setText(R.id.tv_doctor_position, doctorBean.getPosition());
                    holder.setVisible(R.id.tv_doctor_position, true);
                    TextView tv_state = holder.getView(R.id.tv_state);
                    // The badge starts hidden. Service, coupon and follow states are checked in
                    // that order, and the first equal to 22 wins. So a doctor with both service
                    // and follow states at 22 shows only "服务中".
                    tv_state.setVisibility(View.GONE);
                    if (doctorBean.getServerState() == 22) {
                        tv_state.setVisibility(View.VISIBLE);
                        tv_state.setBackground(mContent.getResources().getDrawable(R.drawable.background_gradient2_8));
                        tv_state.setText("服务中");
                    } else if (doctorBean.getCouponState() == 22) {
                        tv_state.setVisibility(View.VISIBLE);
                        tv_state.setBackground(mContent.getResources().getDrawable(R.drawable.background_gradient2_8));
                        tv_state.setText("首次免费");

                    } else if (doctorBean.getFollowState() == 22) {
                        tv_state.setVisibility(View.VISIBLE);
                        tv_state.setBackground(mContent.getResources().getDrawable(R.drawable.background_gradient_8));
                        tv_state.setText("已关注");
                    }
                }
            }
        } else if (position == 3) {
            holder.setText(R.id.tv_doctor_name, "更多医生");
            holder.setVisible(R.id.tv_doctor_position, false);
            holder.setVisible(R.id.tv_state, false);
        }
    }
}
