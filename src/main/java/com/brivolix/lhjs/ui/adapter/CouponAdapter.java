/*
 * Lists coupons as text labels, each made from its amount followed by "元优惠券".
 */
package com.brivolix.lhjs.ui.adapter;

import android.content.Context;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.model.entity.ExpertsTicketBean;

import java.util.List;

public class CouponAdapter extends CommonAdapter<ExpertsTicketBean> {


    public CouponAdapter(Context context, int layoutResId, List<ExpertsTicketBean> datas) {
        super(context, layoutResId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, ExpertsTicketBean expertsTicketBean, int i) {
        // The amount is concatenated as is, so a value of 50.0 would read "50.0元优惠券".
        holder.setText(R.id.tv, expertsTicketBean.getAmount()+"元优惠券");
    }
}
