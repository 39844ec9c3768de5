/*
 * Binds the user's latest health measurement records into rows. Each row names the measurement
 * kind from a numeric type and shows the third value with the last record time.
 */
package com.brivolix.lhjs.ui.adapter;

import android.content.Context;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.model.entity.MineHealthWeightRecordBean;

import java.util.List;

/**
 * 健康模块
 * 每条测量记录清单
 */

public class HealthRecordAdapter extends CommonAdapter<MineHealthWeightRecordBean> {

    public HealthRecordAdapter(Context context, int layoutId, List<MineHealthWeightRecordBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, MineHealthWeightRecordBean healthWeightRecordBean, int position) {

        // Types 0 to 3 map to body shape, blood pressure, blood sugar and blood lipids. Any other
        // type leaves the previous label of a recycled row in place.
        if(healthWeightRecordBean.getType() == 0){
            holder.setText(R.id.tv_type_name,"体型(身高、体重)");
        }else if(healthWeightRecordBean.getType() == 1){
            holder.setText(R.id.tv_type_name,"血压");
        }else if(healthWeightRecordBean.getType() == 2){
            holder.setText(R.id.tv_type_name,"血糖");
        }else if(healthWeightRecordBean.getType() == 3){
            holder.setText(R.id.tv_type_name,"血脂(甘油三脂)");
        }
        // Only getValueThree() is displayed, for every type, and it is passed to setText without
        // formatting.
        holder.setText(R.id.tv_value,healthWeightRecordBean.getValueThree());
        holder.setText(R.id.tv_time,"最后记录时间:"+healthWeightRecordBean.getCreateTime());
    }
}
