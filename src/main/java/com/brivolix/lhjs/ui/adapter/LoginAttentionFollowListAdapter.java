/*
 * Lists AttentionMode names and marks one row as selected by toggling the selected state of its
 * text view.
 */
package com.brivolix.lhjs.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.model.entity.AttentionMode;

import java.util.List;

//关注关注list
public class LoginAttentionFollowListAdapter extends CommonAdapter<AttentionMode> {

    /**
     * Starts at 0, so the first row is selected until setPos is called.
     */
    private int pos  = 0;//选中的位置


    public LoginAttentionFollowListAdapter(Context context, int layoutId, List<AttentionMode> datas){
        super(context, layoutId, datas);
    }

    /**
     * Stores the index only; the caller must refresh the list before the change appears.
     */
    public void setPos(int pos){
        this.pos = pos;
    }

    @Override
    protected void convert(ViewHolder holder, AttentionMode attentionMode, int position) {

        TextView tv_type = holder.getView(R.id.tv_type);

        RelativeLayout view = holder.getView(R.id.rl_medicine);
        View view_line = holder.getView(R.id.view_line);

        tv_type.setText(attentionMode.getName());

        // Setting selected to false on every other row clears any selected state a recycled view
        // may still carry.
        if(position == pos ){
            tv_type.setSelected(true);
        }else{
            tv_type.setSelected(false);
        }

    }

}
