/*
 * Binds ECG measurement records into rows, showing the bean's first value with a per-minute unit
 * as the rate, together with the record's time text.
 */
package com.brivolix.lhjs.ui.adapter;

import android.content.Context;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.model.entity.HealthHeartEcgRecordBean;

import java.util.List;

/**
 * 心电测量记录适配器
 */

public class HealthHeartEcgRecordAdapter extends CommonAdapter<HealthHeartEcgRecordBean> {
    public HealthHeartEcgRecordAdapter(Context context, int layoutId, List<HealthHeartEcgRecordBean> datas) {
        super(context, layoutId, datas);
    }
    @Override
    protected void convert(ViewHolder holder, HealthHeartEcgRecordBean healthHeartEcgRecordBean, int position) {
        // getValueOne() is concatenated as is, so a value of 72 is shown as 72次/分.
        holder.setText(R.id.tv_temp_value,healthHeartEcgRecordBean.getValueOne()+"次/分");
        holder.setText(R.id.tv_day_time,healthHeartEcgRecordBean.getAutoTime());
    }
}
