/*
 * Draws the first-level department list and highlights one row, chosen by an index that the
 * adapter holds.
 */
package com.brivolix.lhjs.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.model.entity.AttentionFirstBean;

import java.util.List;

//一级目录
public class LoginAttentionFirstAdapter extends CommonAdapter<AttentionFirstBean> {

    /**
     * Index of the highlighted row; 0 highlights the first row before any selection is made.
     */
    private int pos = 0;
    private Context mContext;

    public LoginAttentionFirstAdapter(Context context, int layoutId, List<AttentionFirstBean> dates){
        super(context, layoutId, dates);
        mContext = context;
    }

    /**
     * Only stores the index; the caller must refresh the list, for example with
     * notifyDataSetChanged, before the new highlight shows.
     */
    public void setPos(int pos){
        this.pos = pos;
    }


    @Override
    protected void convert(ViewHolder holder, AttentionFirstBean attentionFirstBean, int position) {
        TextView tv_first = holder.getView(R.id.tv_type);
        RelativeLayout rl_background = holder.getView(R.id.rl_background);
        View view_line = holder.getView(R.id.view_line);

        tv_first.setText(attentionFirstBean.getFirstDepartMent());

        // Both branches set text color, background and divider visibility, so a recycled view
        // never keeps the previous row's highlight; the selected row gets dark text on grey and
        // hides its divider.
        if(position == pos){
            tv_first.setTextColor(mContext.getResources().getColor(R.color._333333));
            rl_background.setBackgroundColor(mContext.getResources().getColor(R.color._ebebeb));
            view_line.setVisibility(View.GONE);
        }else{
            tv_first.setTextColor(mContext.getResources().getColor(R.color._999999));
            rl_background.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            view_line.setVisibility(View.VISIBLE);
        }

    }

}
