/*
 * Binds each medicine row of an order, with its product name, price and "x"-prefixed quantity. The
 * picture is loaded through Glide from the address that Util.obsAddMac builds from the bean's pic
 * value.
 */
package com.brivolix.lhjs.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.model.entity.MedicineListBean;
import com.brivolix.lhjs.util.Util;

import java.util.List;

public class MedicinePayOrderAdapter extends CommonAdapter<MedicineListBean> {
    private Context context;

    public MedicinePayOrderAdapter(Context context, int layoutId, List<MedicineListBean> datas) {
        super(context, layoutId, datas);
        this.context = context;
    }

    @Override
    protected void convert(ViewHolder holder, MedicineListBean medicineBean, int position) {
        ImageView imageView = holder.getView(R.id.img_medicine);
        // The same default icon serves as placeholder while loading and as the image when loading
        // fails.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.medicine_default_icon)
                .error(R.mipmap.medicine_default_icon);
        Glide.with(mContext).load(Util.obsAddMac(medicineBean.getPic())).apply(options).into(imageView);
        holder.setText(R.id.tv_medicine_name, medicineBean.getProductName());
        // Appending "" turns the price into a String for setText.
        holder.setText(R.id.tv_medicine_money, medicineBean.getPrice() + "");
        holder.setText(R.id.tv_medicine_num, "x" + medicineBean.getNum());
    }
}
