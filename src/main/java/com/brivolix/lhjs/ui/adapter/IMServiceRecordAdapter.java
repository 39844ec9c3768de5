/*
 * Lists past service records with the service type, a "start - finish" time span and a status
 * label chosen from the order flag. The divider is hidden on the last row.
 */
package com.brivolix.lhjs.ui.adapter;

import android.content.Context;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.model.entity.IMServiceRecordBean;

import java.util.List;

public class IMServiceRecordAdapter extends CommonAdapter<IMServiceRecordBean.HistoryServiceBean> {
    private Context mContent;
    /**
     * Holds the same list passed to super, and is used only to find the last index for the
     * divider.
     */
    List<IMServiceRecordBean.HistoryServiceBean> datas;

    public IMServiceRecordAdapter(Context context, int layoutId, List<IMServiceRecordBean.HistoryServiceBean> historyServiceBeanList) {
        super(context, layoutId, historyServiceBeanList);
        this.datas = historyServiceBeanList;
        this.mContent = context;
    }

    @Override
    protected void convert(ViewHolder holder, IMServiceRecordBean.HistoryServiceBean doctorBean, final int position) {
        // The divider is made visible first so a recycled holder that last showed the final row
        // gets it back.
        holder.setVisible(R.id.ll_line, true);
        // For a list of 5 records, only position 4 hides the divider.
        if (position == (datas.size() - 1)) {
            holder.setVisible(R.id.ll_line, false);
        }
        holder.setText(R.id.tv_service_type, doctorBean.getServiceType());
        // Taking time and finish time are joined with " - ", e.g. "a - b".
        holder.setText(R.id.tv_time, doctorBean.getTaskingTime() + " - " + doctorBean.getFinishTime());

        // Flags 0 to 6 map to the states not accepted, accepted, completed, cancelled on timeout,
        // cancelled by doctor, cancelled by user and rated. Any other value leaves tv_state's
        // current text.
        if (doctorBean.getOrderFlag() == 0) {
            holder.setText(R.id.tv_state, "未接单");
        } else if (doctorBean.getOrderFlag() == 1) {
            holder.setText(R.id.tv_state, "已接单");
        } else if (doctorBean.getOrderFlag() == 2) {
            holder.setText(R.id.tv_state, "已完成");
        } else if (doctorBean.getOrderFlag() == 3) {
            holder.setText(R.id.tv_state, "超时取消");
        } else if (doctorBean.getOrderFlag() == 4) {
            holder.setText(R.id.tv_state, "医生取消");
        } else if (doctorBean.getOrderFlag() == 5) {
            holder.setText(R.id.tv_state, "用户取消");
        } else if (doctorBean.getOrderFlag() == 6) {
            holder.setText(R.id.tv_state, "已评价");
        }
    }
}
