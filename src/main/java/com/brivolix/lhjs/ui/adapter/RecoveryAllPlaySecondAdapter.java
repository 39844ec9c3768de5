/*
 * Shows the name of each department entry of one RecoveryPlayAllBean, the same entries whose count
 * the first-level adapter shows in brackets. Rows keep no selection state and show only text.
 */
package com.brivolix.lhjs.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.model.entity.RecoveryPlayAllBean;

import java.util.List;

public class RecoveryAllPlaySecondAdapter extends CommonAdapter<RecoveryPlayAllBean.DepartmentActualsEntity> {
    private Context context;

    public RecoveryAllPlaySecondAdapter(Context context, int layoutId, List<RecoveryPlayAllBean.DepartmentActualsEntity> datas) {
        super(context, layoutId, datas);
        this.context = context;
    }

    @Override
    protected void convert(ViewHolder holder, RecoveryPlayAllBean.DepartmentActualsEntity department, int position) {
        TextView textView = holder.getView(R.id.tv_name);
        textView.setText(department.getName());
    }
}
