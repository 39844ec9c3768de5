/*
 * Binds hospital and clinic visit records into rows. A numeric type selects the visit label, the
 * time and hospital name are copied, and the department and doctor lines appear only when the bean
 * carries them.
 */
package com.brivolix.lhjs.ui.adapter;

import android.content.Context;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.model.entity.HealthHospitalItemBean;

import java.util.List;

/**
 * 健康模块
 * 住院疗养记录
 */
public class HealthInHospitalAdapter extends CommonAdapter<HealthHospitalItemBean> {
    private Context mContent;

    public HealthInHospitalAdapter(Context context, int layoutId, List<HealthHospitalItemBean> datas) {
        super(context, layoutId, datas);
        this.mContent = context;
    }

    @Override
    protected void convert(ViewHolder holder, HealthHospitalItemBean hospitalRecordEntity, int position) {
        // Both optional lines start hidden as a default. The null checks below then set each
        // line's visibility again in either case.
        holder.setVisible(R.id.ll_depart_name, false);
        holder.setVisible(R.id.ll_doctor_name, false);

        // Type 1 and type 2 each set a label. Any other type writes nothing, so the row keeps the
        // label from its previous bind.
        if (hospitalRecordEntity.getType() == 1) {
            holder.setText(R.id.tv_type, "住院");
        }
        else if(hospitalRecordEntity.getType() == 2) {
            holder.setText(R.id.tv_type, "门诊");
        }

        holder.setText(R.id.tv_hospital_time, hospitalRecordEntity.getHospTime());
        holder.setText(R.id.tv_hospital_name, hospitalRecordEntity.getHospName());

        // A present department shows its line. A null one hides the line and clears the text, so a
        // recycled row cannot later reveal the previous record's department.
        if (hospitalRecordEntity.getDepartNm() != null) {
            holder.setVisible(R.id.ll_depart_name, true);
            holder.setText(R.id.tv_depart_name, hospitalRecordEntity.getDepartNm());
        }
        else{
            holder.setVisible(R.id.ll_depart_name, false);
            holder.setText(R.id.tv_depart_name, "");
        }

        if (hospitalRecordEntity.getDoctorNm() != null) {
            holder.setVisible(R.id.ll_doctor_name, true);
            holder.setText(R.id.tv_doctor_name, hospitalRecordEntity.getDoctorNm());
        }
        else{
            holder.setVisible(R.id.ll_doctor_name, false);
            holder.setText(R.id.tv_doctor_name, "");
        }

    }
}
