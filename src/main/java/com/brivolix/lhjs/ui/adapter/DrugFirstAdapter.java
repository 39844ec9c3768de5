/*
 * Renders first-level drug categories as text rows and highlights the row whose index matches pos.
 */
package com.brivolix.lhjs.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.model.entity.DrugFirstBean;

import java.util.List;

public class DrugFirstAdapter extends CommonAdapter<DrugFirstBean> {

    private Context context;
    /**
     * Index of the highlighted row. It defaults to 0, so the first row is highlighted until setPos
     * is called.
     */
    private int pos;

    public DrugFirstAdapter(Context context, int layoutResId, List<DrugFirstBean> datas) {
        super(context, layoutResId, datas);
        this.context = context;
    }

    /**
     * Only stores the index; the highlight changes when rows are next bound through convert.
     */
    public void setPos(int pos) {
        this.pos = pos;
    }

    @Override
    protected void convert(ViewHolder holder, DrugFirstBean bean, int position) {

        TextView textView = holder.getView(R.id.tv_name);
        textView.setText(bean.getValue());
        // Colours are reset to the grey, transparent default first, because a recycled view may
        // still carry the highlight from another row.
        textView.setTextColor(context.getResources().getColor(R.color._999999));
        textView.setBackgroundColor(Color.TRANSPARENT);
        if (position == pos) {
            textView.setBackgroundColor(context.getResources().getColor(R.color._ebebeb));
            textView.setTextColor(context.getResources().getColor(R.color._333333));
        }
    }

}
