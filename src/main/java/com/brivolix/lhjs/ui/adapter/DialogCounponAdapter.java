/*
 * Fills coupon rows in a dialog with an amount, a service duration in days and an optional expiry
 * date. The amount drops a trailing ".0", and the expiry time is parsed and reformatted as a
 * Chinese-style date through DateUtil.
 */
package com.brivolix.lhjs.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.model.entity.ExpertsTicketBean;
import com.brivolix.lhjs.util.DateUtil;

import java.text.ParseException;
import java.util.List;

public class DialogCounponAdapter extends CommonAdapter<ExpertsTicketBean> {


    public DialogCounponAdapter(Context context, int layoutResId, List<ExpertsTicketBean> datas) {
        super(context, layoutResId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, ExpertsTicketBean expertsTicketBean, int i) {
        String money = expertsTicketBean.getAmount() + "";
        TextView tvTicketMoney = holder.getView(R.id.tv_ticket_money);
        // A whole amount prints as, for example, "50.0" and is shown as "50"; "50.5" is left
        // unchanged.
        if (money.endsWith(".0")){
            tvTicketMoney.setText(money.substring(0,money.length()-2));
        }else {
            tvTicketMoney.setText(money);
        }

        holder.setText(R.id.tv_ticket_day,"服务时长: " + expertsTicketBean.getDuration()+"天");
        TextView tvTicketTime = holder.getView(R.id.tv_ticket_time);
        try {
            if (expertsTicketBean.getEndTime() != null) {
                String string = expertsTicketBean.getEndTime();
                // The end time is parsed with the pattern "yyyy-MM-dd hh:mm:ss", and the result is
                // reformatted so that only year, month and day remain.
                long time = DateUtil.dateToStamp(string, "yyyy-MM-dd hh:mm:ss");
                tvTicketTime.setText("有效期至: " + DateUtil.longToStr(time, "yyyy年MM月dd日"));
                tvTicketTime.setVisibility(View.VISIBLE);
            }else {
                // Coupons without an end time hide the expiry line entirely.
                tvTicketTime.setVisibility(View.GONE);
            }
        } catch (ParseException e) {
            // When parsing fails, the exception is only logged, and the expiry view keeps whatever
            // text and visibility it had before.
            e.printStackTrace();
        }
    }
}
