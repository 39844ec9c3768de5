/*
 * Binds each department entry of a nested list into one row, writing only the entry's name into
 * tv_name. The row layout comes from the layout id given to the constructor, and CommonAdapter
 * handles creating and recycling the rows.
 */
package com.brivolix.lhjs.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.model.entity.CommunityAllDepartBean;

import java.util.List;

public class CommunityAllDepartSecondAdapter extends CommonAdapter<CommunityAllDepartBean.DepartmentsEntity> {

    private Context context;

    public CommunityAllDepartSecondAdapter(Context context, int layoutId, List<CommunityAllDepartBean.DepartmentsEntity> datas) {
        super(context, layoutId, datas);
        this.context = context;
    }

    @Override
    protected void convert(ViewHolder holder, CommunityAllDepartBean.DepartmentsEntity departmentsEntity, int position) {
        TextView tv_name = holder.getView(R.id.tv_name);
        tv_name.setText(departmentsEntity.getName());
    }


}
