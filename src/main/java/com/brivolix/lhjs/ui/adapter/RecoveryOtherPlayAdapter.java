/*
 * Shows each item's name over a rounded picture with radius 20, chosen from five bundled images by
 * row index, not by the item's data.
 */
package com.brivolix.lhjs.ui.adapter;

import android.content.Context;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.model.entity.RecoveryOtherPlayBean;
import com.brivolix.lhjs.ui.wight.ZQImageViewRoundOval;

import java.util.List;
import java.util.Random;

public class RecoveryOtherPlayAdapter extends CommonAdapter<RecoveryOtherPlayBean> {

    Random random = new Random();

    public RecoveryOtherPlayAdapter(Context context, int layoutId, List<RecoveryOtherPlayBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, RecoveryOtherPlayBean playBean, int position) {
        ZQImageViewRoundOval head = holder.getView(R.id.img_background);
        head.setType(1);
        head.setRoundRadius(20);
        holder.setText(R.id.tv_name, playBean.getName());

        // Positions 0 to 4 map to recovery_1 through recovery_5. From position 5 on no picture is
        // set, so the view keeps whatever image its recycled holder last showed.
        if (position == 0) {
            head.setImageResource(R.mipmap.recovery_1);
        } else if (position == 1) {
            head.setImageResource(R.mipmap.recovery_2);
        } else if (position == 2) {
            head.setImageResource(R.mipmap.recovery_3);

        } else if (position == 3) {
            head.setImageResource(R.mipmap.recovery_4);

        } else if (position == 4) {
            head.setImageResource(R.mipmap.recovery_5);
        }

    }
}
