/*
 * Lists department names and highlights the row at pos with a grey background and darker text;
 * every other row is reset to white with light text.
 */
package com.brivolix.lhjs.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.model.entity.CommunityAllDepartBean;

import java.util.List;

public class CommunityAllDepartFirstAdapter extends CommonAdapter<CommunityAllDepartBean> {
    private Context context;
    /**
     * Index of the highlighted row, starting at 0, so the first row is highlighted until setPos is
     * called. setPos does not notify the adapter, so a change shows only when rows are rebound.
     */
    private int pos;
    public CommunityAllDepartFirstAdapter(Context context, int layoutId, List<CommunityAllDepartBean> datas) {
        super(context, layoutId, datas);
        this.context=context;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    @Override
    protected void convert(ViewHolder holder, CommunityAllDepartBean bean, int position) {
        TextView textView = holder.getView(R.id.tv_name);
        textView.setBackgroundColor(context.getResources().getColor(R.color.white));
        textView.setText(bean.getName());
        textView.setTextColor(context.getResources().getColor(R.color._999999));
        if (position==pos){
            textView.setBackgroundColor(context.getResources().getColor(R.color._f5f5f5));
            textView.setTextColor(context.getResources().getColor(R.color._333333));
        }
    }
}
