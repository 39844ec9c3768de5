/*
 * Binds heart-rate summary entries into rows, showing either a single value or a min~max range,
 * plus the creation time.
 */
package com.brivolix.lhjs.ui.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.model.entity.HealthHeartRecordBean;

import java.util.List;

/**
 * 健康模块
 * 测量记录清单
 */

public class HealthHeartRecordAdapter extends CommonAdapter<HealthHeartRecordBean.HeartRateBean> {

    public HealthHeartRecordAdapter(Context context, int layoutId, List<HealthHeartRecordBean.HeartRateBean> datas) {
        super(context, layoutId, datas);
    }


    @Override
    protected void convert(ViewHolder holder, HealthHeartRecordBean.HeartRateBean healthHeartRecordBean, int position) {

        // An empty or null maximum shows only the minimum. Otherwise a minimum of 60 and a maximum
        // of 90 render as 60~90次/分. The minimum is not checked, so a null minimum appears as the
        // text "null".
        if(TextUtils.isEmpty(healthHeartRecordBean.getMaxHeartRate())){
            holder.setText(R.id.tv_temp_value,healthHeartRecordBean.getMinHeartRate()+"次/分");
        }else{
            holder.setText(R.id.tv_temp_value,healthHeartRecordBean.getMinHeartRate()+"~"+healthHeartRecordBean.getMaxHeartRate()+"次/分");
        }
        holder.setText(R.id.tv_day_time,healthHeartRecordBean.getCreateTime());
    }
}
