/*
 * Shows each health record row with its getValueThree value and the creation time after a fixed
 * label prefix. The row position is not used.
 */
package com.brivolix.lhjs.ui.adapter;

import android.content.Context;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.model.entity.MineHealthWeightRecordBean;

import java.util.List;

public class HealthSugarHistoryAdapter extends CommonAdapter<MineHealthWeightRecordBean> {
    public HealthSugarHistoryAdapter(Context context, int layoutId, List<MineHealthWeightRecordBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, MineHealthWeightRecordBean healthWeightRecordBean, final int position) {
        holder.setText(R.id.tv_type_value, healthWeightRecordBean.getValueThree());
        // The creation time string is appended as given, with no formatting.
        holder.setText(R.id.tv_time, "最后记录时间:" + healthWeightRecordBean.getCreateTime());
    }
}
