/*
 * Shows disease search results one line per item, all in a single fixed, unhighlighted style.
 */
package com.brivolix.lhjs.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.model.entity.AttentionSearchDiseaseBean;

import java.util.List;

public class LoginAttentionSearchDiseaseAdapter extends CommonAdapter<AttentionSearchDiseaseBean> {

    private Context mContext;

    public LoginAttentionSearchDiseaseAdapter(Context context, int layoutId, List<AttentionSearchDiseaseBean> dates){
        super(context, layoutId, dates);
        mContext = context;
    }

    @Override
    protected void convert(ViewHolder holder, AttentionSearchDiseaseBean attentionSearchDiseaseBean, int position) {
        TextView tv_first = holder.getView(R.id.tv_type);
        RelativeLayout rl_background = holder.getView(R.id.rl_background);
        View view_line = holder.getView(R.id.view_line);


        // The row text joins the name and the second department with a pipe: a name "Gastritis"
        // and department "Gastroenterology" read "Gastritis | Gastroenterology".
        tv_first.setText(attentionSearchDiseaseBean.getName() + " | " +attentionSearchDiseaseBean.getSecodnDepartMent() );

            // All three settings are applied to every row, which matches the unselected look of
            // the department lists and overwrites any highlight a recycled view had.
            tv_first.setTextColor(mContext.getResources().getColor(R.color._999999));
            rl_background.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            view_line.setVisibility(View.VISIBLE);

    }

}
