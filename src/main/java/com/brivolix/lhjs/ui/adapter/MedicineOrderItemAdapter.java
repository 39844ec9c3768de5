/*
 * Binds each medicine row with its product name and an "x"-prefixed quantity. The row also shows a
 * prescription marker depending on the bean's pic value.
 */
package com.brivolix.lhjs.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.model.entity.MedicineListBean;

import java.util.List;

public class MedicineOrderItemAdapter extends CommonAdapter<MedicineListBean> {
    private Context context;

    public MedicineOrderItemAdapter(Context context, int layoutId, List<MedicineListBean> datas) {
        super(context, layoutId, datas);
        this.context = context;
    }

    @Override
    protected void convert(ViewHolder holder, MedicineListBean medicineBean, int position) {
        TextView textView=holder.getView(R.id.img_drug_icon);

        holder.setText(R.id.tv_medicine_name, medicineBean.getProductName());
        holder.setText(R.id.tv_medicine_num, "x" + medicineBean.getNum());
        // The marker view is shown only when getPic() equals the prescription-drug label "处方药",
        // and hidden otherwise so recycled rows are reset. getPic() must not be null.
        if (medicineBean.getPic().equals("处方药")) {
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
        }
    }
}
