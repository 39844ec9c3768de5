/*
 * Binds each medicine of an order into a row: prescription icon, name, quantity, specification,
 * manufacturer and usage text.
 */
package com.brivolix.lhjs.ui.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.model.entity.MedicineInfoBean;

import java.util.List;

public class MedicineItemAdapter extends CommonAdapter<MedicineInfoBean.Medicines> {

    /**
     * Holds the usage text being built for the current bind; it is rebuilt from the start for each
     * row.
     */
    private String remark;

    private Context context;

    public MedicineItemAdapter(Context context, int layoutId, List<MedicineInfoBean.Medicines> datas) {
        super(context, layoutId, datas);
        this.context = context;
    }

    @Override
    protected void convert(ViewHolder holder, MedicineInfoBean.Medicines item, int position) {
        // The prescription icon shows only when the recipe value is "处方药"; any other value hides
        // it.
        if (item.getRecipe().equals("处方药")) {
            holder.setVisible(R.id.img_medicine_icon, true);
        } else {
            holder.setVisible(R.id.img_medicine_icon, false);
        }
        holder.setText(R.id.tv_name, item.getProductName());
        // Quantity is shown with an x prefix, so 2 becomes "x2".
        holder.setText(R.id.tv_medicine_num, "x" + item.getNum());
        holder.setText(R.id.tv_format, item.getSpecification());
        holder.setText(R.id.tv_factory, item.getProduction());
        remark = "";
        // Content and remark are appended with no separator: content "A" and remark "B" give "AB",
        // and both empty give an empty string.
        if (!TextUtils.isEmpty(item.getContent()))
            remark = item.getContent();
        if (!TextUtils.isEmpty(item.getRemark()))
            remark = remark + item.getRemark();
        holder.setText(R.id.tv_use_info, remark);
    }
}
