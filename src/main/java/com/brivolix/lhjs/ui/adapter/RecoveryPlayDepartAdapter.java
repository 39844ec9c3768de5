/*
 * Shows each department's name beside one of five play images. The image is drawn at random on
 * every bind and does not come from the department's data, so it carries no meaning.
 */
package com.brivolix.lhjs.ui.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.model.entity.RecoveryPlayDepartBean;

import java.util.List;
import java.util.Random;

public class RecoveryPlayDepartAdapter extends CommonAdapter<RecoveryPlayDepartBean> {
    private Context context;
    /**
     * One generator per adapter, shared by all binds of its rows.
     */
    Random random = new Random();

    public RecoveryPlayDepartAdapter(Context context, int layoutId, List<RecoveryPlayDepartBean> datas) {
        super(context, layoutId, datas);
        this.context = context;
    }

    @Override
    protected void convert(ViewHolder holder, RecoveryPlayDepartBean playDepartBean, int position) {
        TextView textView = holder.getView(R.id.tv_name);
        textView.setText(playDepartBean.getName());

        ImageView imageView = holder.getView(R.id.img_depart_play);
        // nextInt(5) yields 0 to 4, so exactly one branch always matches. Because the draw repeats
        // on each bind, a row scrolled away and back can come back with a different image.
        int play = random.nextInt(5);

        if (play == 0) {
            imageView.setBackground(context.getResources().getDrawable(R.mipmap.play_1));
        } else if (play == 1) {
            imageView.setBackground(context.getResources().getDrawable(R.mipmap.play_2));
        } else if (play == 2) {
            imageView.setBackground(context.getResources().getDrawable(R.mipmap.play_3));
        } else if (play == 3) {
            imageView.setBackground(context.getResources().getDrawable(R.mipmap.play_4));
        } else if (play == 4) {
            imageView.setBackground(context.getResources().getDrawable(R.mipmap.play_5));
        }

    }
}
