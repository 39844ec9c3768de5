/*
 * Binds MedicineBean names into a list and highlights the one row whose adapter position equals
 * pos. The caller moves the highlight with setPos and then refreshes the adapter.
 */
package com.brivolix.lhjs.ui.adapter;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.model.entity.MedicineBean;

import java.util.List;

public class ModuleMedicineListAdapter extends CommonAdapter<MedicineBean> {
    private Context context;

    /**
     * Position of the highlighted row. It starts at 0, so the first row is highlighted until
     * setPos is called.
     */
    private int pos=0;
    public ModuleMedicineListAdapter(Context context, int layoutId, List<MedicineBean> datas) {
        super(context, layoutId, datas);
        this.context=context;
    }

    /**
     * Only stores the index, so the caller must notify the adapter to repaint both the old and the
     * new row.
     */
    public void setPos(int pos) {
        this.pos=pos;
    }

    @Override
    protected void convert(ViewHolder holder, MedicineBean medicineBean, int position) {
        RelativeLayout relativeLayout=holder.getView(R.id.rl_list);
        TextView tv_type=holder.getView(R.id.tv_type);
        tv_type.setText(medicineBean.getName());
        // The highlighted row gets the _f5f5f5 background and selected _333333 text. Every other
        // row is reset to white with _999999 text, so a recycled holder does not keep the
        // highlight.
        if (position==pos){
            relativeLayout.setBackgroundColor(context.getResources().getColor(R.color._f5f5f5));
            tv_type.setSelected(true);
            tv_type.setTextColor(context.getResources().getColor(R.color._333333));
        }else {
            relativeLayout.setBackgroundColor(context.getResources().getColor(R.color.white));
            tv_type.setTextColor(context.getResources().getColor(R.color._999999));
            tv_type.setSelected(false);
        }

    }
}
