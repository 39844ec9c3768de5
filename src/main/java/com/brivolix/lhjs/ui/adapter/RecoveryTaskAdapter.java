/*
 * Renders a task list in one of two modes chosen through setTask. In task mode icons come from the
 * first set of four. In the other mode they come from the second set and the action button gets a
 * yellow gradient. Each row shows name, credit, description and an action label, and only the last
 * row hides its divider.
 */
package com.brivolix.lhjs.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.model.entity.RecoveryTaskBean;

import java.util.List;

public class RecoveryTaskAdapter extends CommonAdapter<RecoveryTaskBean> {
    private Context context;
    private List<RecoveryTaskBean> list;
    /**
     * True by default and read on every bind. After setTask the list must be redrawn for the new
     * mode to show.
     */
    private boolean isTask = true;

    public RecoveryTaskAdapter(Context context, int layoutId, List<RecoveryTaskBean> datas) {
        super(context, layoutId, datas);
        this.context = context;
        list = datas;
    }

    public void setTask(boolean task) {
        isTask = task;
    }

    @Override
    protected void convert(ViewHolder holder, RecoveryTaskBean taskListEntity, int position) {
        // Only the non-task mode sets the button background. In task mode the button keeps
        // whatever background its view already has.
        if (!isTask) {
            TextView textView = holder.getView(R.id.tv_go_over);
            textView.setBackground(context.getResources().getDrawable(R.drawable.background_gradient_yellow_20));
        }

        ImageView head = holder.getView(R.id.img_icon);
        // A name outside the four known ones gets back the layout's plain grey background.
        if (taskListEntity.getName().equals("完善资料")) {
            if (isTask) {
                head.setBackground(mContext.getResources().getDrawable(R.mipmap.task_icon_1));
            } else {
                head.setBackground(mContext.getResources().getDrawable(R.mipmap.task_icon_5));
            }
        } else if (taskListEntity.getName().equals("知识学习")) {
            if (isTask) {
                head.setBackground(mContext.getResources().getDrawable(R.mipmap.task_icon_2));
            } else {
                head.setBackground(mContext.getResources().getDrawable(R.mipmap.task_icon_6));
            }
        } else if (taskListEntity.getName().equals("记录数据")) {
            if (isTask) {
                head.setBackground(mContext.getResources().getDrawable(R.mipmap.task_icon_3));
            } else {
                head.setBackground(mContext.getResources().getDrawable(R.mipmap.task_icon_7));
            }
        } else if (taskListEntity.getName().equals("发帖")) {
            if (isTask) {
                head.setBackground(mContext.getResources().getDrawable(R.mipmap.task_icon_4));
            } else {
                head.setBackground(mContext.getResources().getDrawable(R.mipmap.task_icon_8));
            }
        } else {
            head.setBackground(mContext.getResources().getDrawable(R.color._e6e6e6));
        }

        holder.setText(R.id.tv_title, taskListEntity.getName());

        holder.setText(R.id.tv_aihuiCoin, taskListEntity.getCredit());

        holder.setText(R.id.tv_content, taskListEntity.getDescription());

        // A present maxTop is put before the label, so "3" gives "3去完成". TextUtils.isEmpty treats
        // null and "" alike, and both give just "去完成".
        if (!TextUtils.isEmpty(taskListEntity.getMaxTop())) {
            holder.setText(R.id.tv_go_over, taskListEntity.getMaxTop() + "去完成");
        } else {
            holder.setText(R.id.tv_go_over, "去完成");
        }

        // list is the list passed to the constructor, so its size follows later additions or
        // removals. With five items, only position 4 hides the divider.
        if (position == list.size() - 1) {
            holder.setVisible(R.id.line, false);
        } else {
            holder.setVisible(R.id.line, true);
        }
    }
}
