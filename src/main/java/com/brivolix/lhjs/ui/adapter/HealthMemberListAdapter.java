/*
 * Lists family members, with a selection mode switched by setChose. In that mode a check icon
 * replaces the relation icon, and only the row at the index given to setPos is marked selected.
 * Both setters only store state that convert reads, so rows change only after the adapter is
 * notified to rebind.
 */
package com.brivolix.lhjs.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.model.entity.HealthMemberListBean;

import java.util.List;

public class HealthMemberListAdapter extends CommonAdapter<HealthMemberListBean> {
    private boolean isChose;
    /**
     * An index into the list, not an item id. It defaults to 0, so the first row shows as selected
     * in selection mode until setPos is called.
     */
    private  int pos;

    public HealthMemberListAdapter(Context context, int layoutId, List<HealthMemberListBean> datas) {
        super(context, layoutId, datas);
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public void setChose(boolean chose) {
        isChose = chose;
    }
    @Override
    protected void convert(ViewHolder holder, HealthMemberListBean healthMemberListBean, int position) {
        ImageView imageCheck=holder.getView(R.id.iv_check);
        ImageView imageRelation=holder.getView(R.id.img_relation);
        if(isChose){
            imageCheck.setVisibility(View.VISIBLE);
            imageRelation.setVisibility(View.GONE);
            if(position==pos){
                imageCheck.setSelected(true);
            }else{
                imageCheck.setSelected(false);
            }
        }else{
            imageCheck.setVisibility(View.GONE);
            imageRelation.setVisibility(View.VISIBLE);
        }
        holder.setText(R.id.tv_relation,healthMemberListBean.getTypeName());
        // Sex "1" gives the male label, and any other non-empty value gives the female label. An
        // empty or null sex leaves the info text as the recycled row last had it.
        if(!TextUtils.isEmpty(healthMemberListBean.getSex())){
            if(healthMemberListBean.getSex().equals("1")){
                holder.setText(R.id.tv_use_info,healthMemberListBean.getName()+" "+healthMemberListBean.getAge()+"岁"+" 男");
            }else{
                holder.setText(R.id.tv_use_info,healthMemberListBean.getName()+" "+healthMemberListBean.getAge()+"岁"+" 女");
            }
        }

    }
}
