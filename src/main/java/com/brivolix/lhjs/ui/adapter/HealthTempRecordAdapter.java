/*
 * Shows each temperature record as either one value or a min~max range with a degree sign, plus
 * its creation time with hyphens turned into slashes.
 */
package com.brivolix.lhjs.ui.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.model.entity.HealthTempRecordBean;

import java.util.List;

public class HealthTempRecordAdapter extends CommonAdapter<HealthTempRecordBean.TemperatureBean> {
    public HealthTempRecordAdapter(Context context, int layoutId, List<HealthTempRecordBean.TemperatureBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, HealthTempRecordBean.TemperatureBean healthTempRecordBean, int position) {
        // An empty max shows only the minimum, e.g. min 36.5 gives "36.5℃". Otherwise both are
        // joined, e.g. 36.2 and 37.1 give "36.2~37.1℃".
        if (TextUtils.isEmpty(healthTempRecordBean.getMaxTemperature())) {
            holder.setText(R.id.tv_temp_value, healthTempRecordBean.getMinTemperature() + "℃");
        } else {
            holder.setText(R.id.tv_temp_value, healthTempRecordBean.getMinTemperature() + "~" + healthTempRecordBean.getMaxTemperature() + "℃");
        }
        // replace swaps every hyphen, so "a-b-c" becomes "a/b/c". getCreateTime must be non-null.
        holder.setText(R.id.tv_day_time, healthTempRecordBean.getCreateTime().replace("-", "/"));
    }
}
