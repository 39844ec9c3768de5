/*
 * Draws the first-level list of a two-level choice. Each entry shows its name with the count of
 * its department entries in brackets. The row whose index was given to setPos is drawn
 * highlighted.
 */
package com.brivolix.lhjs.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.model.entity.RecoveryPlayAllBean;

import java.util.List;

public class RecoveryAllPlayFirstAdapter extends CommonAdapter<RecoveryPlayAllBean> {
    private Context context;
    /**
     * Index of the highlighted row. It starts at 0, so the first row is highlighted until setPos
     * is called. setPos does not redraw anything, so the list must be refreshed afterwards.
     */
    private int pos;

    public RecoveryAllPlayFirstAdapter(Context context, int layoutId, List<RecoveryPlayAllBean> datas) {
        super(context, layoutId, datas);
        this.context = context;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    @Override
    protected void convert(ViewHolder holder, RecoveryPlayAllBean playAllBean, int position) {
        TextView textView = holder.getView(R.id.tv_name);
        // White background and grey text are set first so a recycled highlighted row loses its
        // highlight. For example, name "A" with three entries reads "A(3)", and with a null list
        // it reads "A(0)".
        textView.setBackgroundColor(context.getResources().getColor(R.color.white));

        if (playAllBean.getDepartmentActuals() != null) {
            textView.setText(playAllBean.getName() + "(" + playAllBean.getDepartmentActuals().size() + ")");
        } else {
            textView.setText(playAllBean.getName() + "(0)");
        }

        textView.setTextColor(context.getResources().getColor(R.color._999999));

        if (position == pos) {
            textView.setBackgroundColor(context.getResources().getColor(R.color._f7f7f7));
            textView.setTextColor(context.getResources().getColor(R.color._333333));
        }
    }
}
