/*
 * Binds one department chip by setting its name and background. The entry named "更多" gets a yellow
 * background instead of the default one.
 */
package com.brivolix.lhjs.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.model.entity.ExpertsHotDepartmentBean;

import java.util.List;

public class ExpertsHotDepartAdapter extends CommonAdapter<ExpertsHotDepartmentBean> {
    private Context mContent;
    public ExpertsHotDepartAdapter(Context context, int layoutId, List<ExpertsHotDepartmentBean> datas) {
        super(context, layoutId, datas);
        mContent = context;
    }

    @Override
    protected void convert(ViewHolder holder, ExpertsHotDepartmentBean doctorBean, int position) {
        TextView textView = holder.getView(R.id.tv_depart_name);
        textView.setText(doctorBean.getName());
        // The default background is applied first on every bind, so a recycled view that last held
        // "更多" goes back to the normal style.
        textView.setBackground(mContent.getResources().getDrawable(R.drawable.background_gradient_12));
        if (doctorBean.getName().equals("更多")) {
            textView.setBackground(mContent.getResources().getDrawable(R.drawable.background_gradient_yellow_12));
        }
    }
}
