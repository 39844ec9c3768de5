/*
 * Binds each resource reference of a department to one text row showing its name, with no
 * selection or image handling. RecoveryPlayAdapter binds the same entry type the same way.
 */
package com.brivolix.lhjs.ui.adapter;

import android.content.Context;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.model.entity.RecoveryPlayDepartInfoBean;

import java.util.List;

public class RecoveryPlayDepartInfoAdapter extends CommonAdapter<RecoveryPlayDepartInfoBean.ResourceRefsEntity> {
    public RecoveryPlayDepartInfoAdapter(Context context, int layoutId, List<RecoveryPlayDepartInfoBean.ResourceRefsEntity> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, RecoveryPlayDepartInfoBean.ResourceRefsEntity refsEntity, int position) {
        holder.setText(R.id.tv_name, refsEntity.getName());
    }
}
