package com.brivolix.lhjs.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.model.entity.DrugSecondBean;

import java.util.List;

/**
 * Renders second-level drug entries as plain text rows showing each entry's value, with no
 * highlight or click handling of its own.
 */
public class DrugSecondAdapter extends CommonAdapter<DrugSecondBean> {

    private Context context;

    public DrugSecondAdapter(Context context, int layoutResId, List<DrugSecondBean> datas) {
        super(context, layoutResId, datas);
        this.context = context;
    }

    @Override
    protected void convert(ViewHolder holder, DrugSecondBean secondBean, int position) {

        TextView textView = holder.getView(R.id.tv_name);
        textView.setText(secondBean.getValue());

    }

}
