/*
 * Shows the nurse ranking in item_nurse_rank and takes each rank from the list position, so the
 * list must arrive already in ranking order. The first three rows also get their own rank images.
 */
package com.brivolix.lhjs.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivolix.lhjs.R;
import com.brivolix.lhjs.base.BaseListAdapter;
import com.brivolix.lhjs.bean.NurseRankBean;

import java.util.List;

public class NurseRankListAdapter extends BaseListAdapter<NurseRankBean.DataBean> {
    public NurseRankListAdapter(Context context, List<NurseRankBean.DataBean> list) {
        super(context, list);
    }

    @Override
    public int getContentView() {
        return R.layout.item_nurse_rank;
    }

    @Override
    public void onInitView(View view, int position) {
        TextView tv_rank = (TextView) get(view, R.id.tv_rank);
        TextView tv_name = (TextView) get(view, R.id.tv_name);
        TextView tv_score = (TextView) get(view, R.id.tv_score);
        ImageView img_rank = (ImageView) get(view, R.id.img_rank);

        // Hidden first so that every row after the third ends hidden, whatever an earlier bind
        // left on the view.
        img_rank.setVisibility(View.GONE);
        if (position == 0) {
            img_rank.setVisibility(View.VISIBLE);
            img_rank.setImageResource(R.mipmap.ic_rankone);
        }
        if (position == 1) {
            img_rank.setVisibility(View.VISIBLE);
            img_rank.setImageResource(R.mipmap.ic_ranktwo);
        }
        if (position == 2) {
            img_rank.setVisibility(View.VISIBLE);
            img_rank.setImageResource(R.mipmap.ic_rankthree);
        }

        tv_name.setText(list.get(position).getName());
        // Addition runs left to right, so position + 1 is summed before it becomes text: position
        // 0 shows "1", not "01".
        tv_rank.setText(position + 1 + "");
        tv_score.setText(list.get(position).getScore() + "个赞");
    }
}
