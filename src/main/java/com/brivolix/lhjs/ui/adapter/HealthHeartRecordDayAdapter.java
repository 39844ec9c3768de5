/*
 * Binds one day's heart-rate readings into rows. Each row shows the reading with a per-minute unit
 * and the reading's time text as the bean delivers it.
 */
package com.brivolix.lhjs.ui.adapter;

import android.content.Context;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.model.entity.HealthHeartRecordDayBean;

import java.util.List;

/**
 * 健康模块
 * 测量当天记录清单
 */

public class HealthHeartRecordDayAdapter extends CommonAdapter<HealthHeartRecordDayBean.HeartRateBean> {
    public HealthHeartRecordDayAdapter(Context context, int layoutId, List<HealthHeartRecordDayBean.HeartRateBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, HealthHeartRecordDayBean.HeartRateBean healthHeartRecordDayBean, int position) {
        // The rate is appended to the unit without formatting, so a reading of 75 displays as
        // 75次/分.
        holder.setText(R.id.tv_temp_value,healthHeartRecordDayBean.getHeartRate()+"次/分");
        holder.setText(R.id.tv_day_time,healthHeartRecordDayBean.getTime());
    }
}
