package com.brivolix.lhjs.ui.adapter;

import android.content.Context;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.model.entity.DrugListBean;

import java.util.List;

/**
 * Lists drugs by common name, specification and manufacturer, and shows an icon only for entries
 * whose recipe type is the exact string "处方药".
 */
public class DrugListAdapter extends CommonAdapter<DrugListBean> {

    private Context context;

    public DrugListAdapter(Context context, int layoutResId, List<DrugListBean> datas) {
        super(context, layoutResId, datas);
        this.context = context;
    }

    @Override
    protected void convert(ViewHolder holder, DrugListBean bean, int position) {

        holder.setText(R.id.tv_name, bean.getCommonName());
        holder.setText(R.id.tv_format, "规格: " + bean.getSpecification());
        holder.setText(R.id.tv_factory, "厂家: " + bean.getProduction());
        // An exact string match decides the icon, and getRecipe must not be null, or equals
        // throws.
        if (bean.getRecipe().equals("处方药")) {
            holder.setVisible(R.id.img_drug_icon, true);
        } else {
            holder.setVisible(R.id.img_drug_icon, false);
        }
    }

}
