/*
 * Lists third-level entries by name; there is no selection state, so every row is styled the same
 * way.
 */
package com.brivolix.lhjs.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.model.entity.AttentionThirdBean;

import java.util.List;

//三级目录
public class LoginAttentionThirdAdapter extends CommonAdapter<AttentionThirdBean> {

    private Context mContext;

    /**
     * Keeps the context so color resources can be resolved during binding.
     */
    public LoginAttentionThirdAdapter(Context context, int layoutId, List<AttentionThirdBean> dates){
        super(context, layoutId, dates);
        mContext = context;
    }

    @Override
    protected void convert(ViewHolder holder, AttentionThirdBean attentionThirdBean, int position) {
        TextView tv_first = holder.getView(R.id.tv_type);
        RelativeLayout rl_background = holder.getView(R.id.rl_background);
        View view_line = holder.getView(R.id.view_line);


        tv_first.setText(attentionThirdBean.getName());

            // Every row gets dark text on a white background with its divider visible; these are
            // set on each bind, so the style is the same whichever view is reused.
            tv_first.setTextColor(mContext.getResources().getColor(R.color._333333));
            rl_background.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            view_line.setVisibility(View.VISIBLE);

    }

}
