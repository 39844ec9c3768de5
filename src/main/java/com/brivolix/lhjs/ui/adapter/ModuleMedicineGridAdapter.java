/*
 * Binds each MedicineBean's name into the tv_type text of the grid cell layout given to the
 * constructor.
 */
package com.brivolix.lhjs.ui.adapter;

import android.content.Context;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.model.entity.MedicineBean;

import java.util.List;

public class ModuleMedicineGridAdapter extends CommonAdapter<MedicineBean> {
    public ModuleMedicineGridAdapter(Context context, int layoutId, List<MedicineBean> datas) {
        super(context, layoutId, datas);
    }
    @Override
    protected void convert(ViewHolder holder, MedicineBean medicineBean, int position) {
        holder.setText(R.id.tv_type,medicineBean.getName());
    }
}
