/*
 * Binds one service offered by a doctor: its name, its price in yuan, its remark and, when
 * nonzero, its order count.
 */
package com.brivolix.lhjs.ui.adapter;

import android.content.Context;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.model.entity.ExpertsDoctorInfoBean;

import java.util.List;

public class ExpertsDoctorInfoServiceAdapter extends CommonAdapter<ExpertsDoctorInfoBean.ServiceEntity> {
    private Context mContent;

    public ExpertsDoctorInfoServiceAdapter(Context context, int layoutId, List<ExpertsDoctorInfoBean.ServiceEntity> datas) {
        super(context, layoutId, datas);
        mContent = context;
    }

    @Override
    protected void convert(ViewHolder holder, ExpertsDoctorInfoBean.ServiceEntity doctorBean, int position) {
        holder.setText(R.id.tv_type_title, doctorBean.getServiceName());
        // The price is formatted from its string form, and a trailing ".0" is cut, so 30.0 shows
        // "30元" while 29.5 stays "29.5元".
        String money = doctorBean.getServiceMoney() + "";
        if (money.endsWith(".0")) {
            holder.setText(R.id.tv_day_money, money.substring(0, money.length() - 2) + "元");
        } else {
            holder.setText(R.id.tv_day_money, money + "元");

        }
        holder.setText(R.id.tv_day_times, doctorBean.getServiceRemark());
        // Visibility is set in both branches because rows are recycled, and a zero count hides the
        // label.
        if (doctorBean.getTotalOrderNums() != 0) {
            holder.setVisible(R.id.tv_ask_num,true);
            holder.setText(R.id.tv_ask_num, "咨询量:" + doctorBean.getTotalOrderNums());
        } else {
            holder.setVisible(R.id.tv_ask_num,false);

        }
    }
}
