/*
 * Shows each hospital search result as one row holding only its name, using the layout id passed
 * in by the caller.
 */
package com.brivolix.lhjs.ui.adapter;

import android.content.Context;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.model.entity.MineHealthSearchHospitalBean;

import java.util.List;

public class HealthSearchAdapter extends CommonAdapter<MineHealthSearchHospitalBean> {
    private Context mContent;

    public HealthSearchAdapter(Context context, int layoutId, List<MineHealthSearchHospitalBean> datas) {
        super(context, layoutId, datas);
        this.mContent = context;
    }

    @Override
    protected void convert(ViewHolder holder, MineHealthSearchHospitalBean doctorBean, final int position) {
        // Only the name is bound, and the row position is not used.
        holder.setText(R.id.tv_hospital_name, doctorBean.getName());
    }
}
