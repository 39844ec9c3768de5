/*
 * Lists a department's resource references by name, one text row each. It binds the same entry
 * type as RecoveryPlayDepartInfoAdapter in the same way, with no selection, image or click state.
 */
package com.brivolix.lhjs.ui.adapter;

import android.content.Context;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.model.entity.RecoveryPlayDepartInfoBean;

import java.util.List;

public class RecoveryPlayAdapter extends CommonAdapter<RecoveryPlayDepartInfoBean.ResourceRefsEntity> {
    private Context context;

    public RecoveryPlayAdapter(Context context, int layoutId, List<RecoveryPlayDepartInfoBean.ResourceRefsEntity> datas) {
        super(context, layoutId, datas);
        this.context = context;
    }

    @Override
    protected void convert(ViewHolder holder, RecoveryPlayDepartInfoBean.ResourceRefsEntity refsEntity, int position) {
        holder.setText(R.id.tv_name, refsEntity.getName());
    }
}
