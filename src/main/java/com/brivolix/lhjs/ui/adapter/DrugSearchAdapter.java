package com.brivolix.lhjs.ui.adapter;

import android.content.Context;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.model.entity.DrugSearchBean;

import java.util.List;

/**
 * Lists drug search results, each as a common name followed by its related count.
 */
public class DrugSearchAdapter extends CommonAdapter<DrugSearchBean> {

    private Context context;

    public DrugSearchAdapter(Context context, int layoutResId, List<DrugSearchBean> datas) {
        super(context, layoutResId, datas);
        this.context = context;
    }

    @Override
    protected void convert(ViewHolder holder, DrugSearchBean drugSearchBean, int position) {
        // The label is built as name plus "(相关数量: n)"; for example, a name "A" with count 3 shows
        // "A(相关数量: 3)".
        holder.setText(R.id.tv_name, drugSearchBean.getCommonName()+"(相关数量: "+drugSearchBean.getNum()+")");
    }

}
