/*
 * Binds each account record with its remark, its creation time formatted as "yyyy-MM-dd HH:mm:ss",
 * and a signed amount. The amount view's selected state tells income from spending.
 */
package com.brivolix.lhjs.ui.adapter;

import android.content.Context;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.model.entity.AccountRecord;
import com.brivolix.lhjs.util.DateUtil;

import java.util.List;

public class MineAccountRecordAdapter extends CommonAdapter<AccountRecord> {

    public MineAccountRecordAdapter(Context context, int layoutId, List<AccountRecord> datas) {
        super(context, layoutId, datas);

    }


    @Override
    protected void convert(ViewHolder holder, AccountRecord accountRecord, int position) {
        holder.setText(R.id.tv_remark, accountRecord.getRemark());
        holder.setText(R.id.tv_date,DateUtil.longToStr(accountRecord.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));
        // Zero and positive amounts take the "+ " prefix and the selected state. Negative amounts
        // print with their own minus sign and clear the selected state, which also resets recycled
        // rows.
        if (accountRecord.getAmount() >= 0) {
            holder.setText(R.id.tv_amount,"+ " + accountRecord.getAmount());
            holder.getView(R.id.tv_amount).setSelected(true);
        } else {
            holder.setText(R.id.tv_amount,"" + accountRecord.getAmount());
            holder.getView(R.id.tv_amount).setSelected(false);
        }
    }
}
