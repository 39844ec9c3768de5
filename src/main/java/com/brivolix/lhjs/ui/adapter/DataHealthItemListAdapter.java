/*
 * Renders single health records as text rows. Records of type "2" get a trimmed value and a
 * coloured state badge chosen from their blood type; all other types show their data unchanged
 * with no badge.
 */
package com.brivolix.lhjs.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.model.entity.DataHealthListBean;

import java.util.List;

public class DataHealthItemListAdapter extends CommonAdapter<DataHealthListBean.HealthRecordBean> {

    private Context context;

    public DataHealthItemListAdapter(Context context, int layoutResId, List<DataHealthListBean.HealthRecordBean> datas) {
        super(context, layoutResId, datas);
        this.context = context;
    }

    @Override
    protected void convert(ViewHolder holder, DataHealthListBean.HealthRecordBean bean, int position) {

        // The badge is hidden first so that rows of other types, including recycled ones, show no
        // badge.
        holder.setVisible(R.id.tv_sugar_state,false);
        TextView tvSugarState = holder.getView(R.id.tv_sugar_state);
        holder.setText(R.id.tv_relation,bean.getTypeName()+" " +bean.getName()+" "+bean.getAutoTime());
        // This roleType text stays on the badge only when the record has type "2" but its blood
        // type matches none of the three branches below.
        holder.setText(R.id.tv_sugar_state,bean.getRoleType());

        holder.setVisible(R.id.tv_sugar_state,false);
        if (bean.getType().equals("2")){
            // The last six characters of the data are dropped; for example, a ten-character value
            // keeps its first four. Data shorter than six characters makes substring throw
            // StringIndexOutOfBoundsException.
            holder.setText(R.id.tv_type_data,bean.getData().substring(0,bean.getData().length()-6));
            holder.setVisible(R.id.tv_sugar_state,true);
            // "low", "normal" and "height" map to 偏低 on yellow, 正常 on blue and 偏高 on red.
            // getBloodType must not be null.
            if (bean.getBloodType().equals("low")){
                holder.setText(R.id.tv_sugar_state,"偏低");
                tvSugarState.setBackground(mContext.getResources().getDrawable(R.drawable.background_gradient_yellow_1_20));
            }else if (bean.getBloodType().equals("normal")){
                holder.setText(R.id.tv_sugar_state,"正常");
                tvSugarState.setBackground(mContext.getResources().getDrawable(R.drawable.background_gradient_blue_20));
            }else if (bean.getBloodType().equals("height")){
                holder.setText(R.id.tv_sugar_state,"偏高");
                tvSugarState.setBackground(mContext.getResources().getDrawable(R.drawable.background_gradient_red_20));
            }
        }else {
            holder.setText(R.id.tv_type_data,bean.getData());
        }


    }
}
