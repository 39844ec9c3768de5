/*
 * Shows each temperature reading of a single day as a value with a degree sign and its time string
 * as given.
 */
package com.brivolix.lhjs.ui.adapter;

import android.content.Context;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.model.entity.HealthTempRecordDayBean;

import java.util.List;

public class HealthTempRecordDayAdapter extends CommonAdapter<HealthTempRecordDayBean.TemperatureBean> {
    public HealthTempRecordDayAdapter(Context context, int layoutId, List<HealthTempRecordDayBean.TemperatureBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, HealthTempRecordDayBean.TemperatureBean healthTempRecordDayBean, int position) {
        // The temperature is shown as received with "℃" appended, so 36.8 becomes "36.8℃".
        holder.setText(R.id.tv_temp_value, healthTempRecordDayBean.getTemperature() + "℃");
        holder.setText(R.id.tv_day_time, healthTempRecordDayBean.getTime());
    }
}
