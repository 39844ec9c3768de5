/*
 * Draws disease names as labels. The label at the index set through setPos uses the gradient
 * background with white text. Every other label uses the white label background with dark text.
 */
package com.brivolix.lhjs.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.model.entity.DiseaseListEntity;

import java.util.List;

public class RecoveryDiseaseLabelAdapter extends CommonAdapter<DiseaseListEntity> {
    private Context context;
    /**
     * Defaults to 0, so the first label counts as selected until setPos is called. A new selection
     * shows only after the list is redrawn.
     */
    private int pos;

    public RecoveryDiseaseLabelAdapter(Context context, int layoutId, List<DiseaseListEntity> datas) {
        super(context, layoutId, datas);
        this.context = context;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    @Override
    protected void convert(ViewHolder holder, DiseaseListEntity diseaseListEntity, int position) {
        TextView textView=holder.getView(R.id.tv_name);
        // The unselected look is set before the check so a recycled row never keeps the selected
        // style.
        textView.setBackground(context.getResources().getDrawable(R.drawable.btn_white_label));
        textView.setText(diseaseListEntity.getName());
        textView.setTextColor(context.getResources().getColor(R.color._333333));
        if (position==pos){
            textView.setBackground(context.getResources().getDrawable(R.drawable.btn_gradient));
            textView.setTextColor(context.getResources().getColor(R.color.white));
        }

    }
}
