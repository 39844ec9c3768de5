/*
 * Shows each suggested question of an AI answer as one row; AIChatAdapter creates it for its
 * nested list and handles the item clicks.
 */
package com.brivolix.lhjs.ui.adapter;

import android.content.Context;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.model.entity.AIQuestionBean;

import java.util.List;

public class AIChatQuestionAdapter extends CommonAdapter<AIQuestionBean.ContentEntity> {


    private Context content;

    public AIChatQuestionAdapter(Context context, int layoutId, List<AIQuestionBean.ContentEntity> datas) {
        super(context, layoutId, datas);
        this.content = context;
    }

    @Override
    protected void convert(ViewHolder holder, final AIQuestionBean.ContentEntity aiBean, int position) {
        // A question mark is appended to each title, so a null title would show as "null?".
        holder.setText(R.id.tv_question_title,aiBean.getTitle()+"?");
    }
}
