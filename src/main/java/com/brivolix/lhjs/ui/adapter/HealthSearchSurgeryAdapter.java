/*
 * Shows each surgery search result as one row with its operation name. It reuses the
 * tv_hospital_name view id, so the layout can be shared with the hospital search list.
 */
package com.brivolix.lhjs.ui.adapter;

import android.content.Context;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.model.entity.MineHealthSearchSurgeryBean;

import java.util.List;

public class HealthSearchSurgeryAdapter extends CommonAdapter<MineHealthSearchSurgeryBean> {
    private Context mContent;

    public HealthSearchSurgeryAdapter(Context context, int layoutId, List<MineHealthSearchSurgeryBean> datas) {
        super(context, layoutId, datas);
        this.mContent = context;
    }

    @Override
    protected void convert(ViewHolder holder, MineHealthSearchSurgeryBean doctorBean, final int position) {
        // getOperationName fills the view that the hospital list uses for hospital names.
        holder.setText(R.id.tv_hospital_name, doctorBean.getOperationName());
    }
}
