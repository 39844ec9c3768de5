/*
 * Lists assessment items, each showing its title over a background image picked by row position.
 */
package com.brivolix.lhjs.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.model.entity.AssessmentBean;
import com.brivolix.lhjs.util.log.LogUtils;

import java.util.List;

/**
 * 评估Adapter
 */
public class AssessmentAdapter extends CommonAdapter<AssessmentBean> {


    private Context mContent;

    public AssessmentAdapter(Context context, int layoutId, List<AssessmentBean> datas) {
        super(context, layoutId, datas);
        this.mContent = context;
    }


    @Override
    protected void convert(ViewHolder holder, AssessmentBean banner, int position) {
        ImageView background=holder.getView(R.id.img_background);
        LogUtils.d("position = "+position);
        // Positions 0 to 4 map to fixed images, and position 4 reuses the first one. From position
        // 5 on no image is set, so a recycled view keeps the background of the row it showed
        // before.
        if(position==0){
            background.setImageResource(R.mipmap.recovery_1);
        }else if(position==1){
            background.setImageResource(R.mipmap.recovery_2);
        }else if(position==2){
            background.setImageResource(R.mipmap.recovery_4);
        }else if(position==3){
            background.setImageResource(R.mipmap.recovery_5);
        }else if(position==4){
            background.setImageResource(R.mipmap.recovery_1);
        }
        holder.setText(R.id.tv,banner.getTitle());
    }

}
