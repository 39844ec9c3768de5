/*
 * Shows ModuleBean entries as title-and-icon cells with its own ViewHolder, and passes a tapped
 * entry to the listener given to the constructor. The icon path goes through Util.obsAddMac before
 * Glide loads it into the cell.
 */
package com.brivolix.lhjs.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.model.entity.ModuleBean;
import com.brivolix.lhjs.util.Util;

import java.util.List;

public class ModuleAdapter extends RecyclerView.Adapter<ModuleAdapter.MyViewHolder>{

    private List<ModuleBean> data;
    private Context context;
    private onClickModuleListen onClickModuleListen;
    /**
     * Callback that receives the ModuleBean of the tapped row.
     */
    public interface onClickModuleListen{
        void onClickModule(ModuleBean module);
    }
    /**
     * The list is stored by reference, so changes the caller makes to it show up once the adapter
     * is notified.
     */
    public ModuleAdapter(Context context,List<ModuleBean> data,onClickModuleListen onClickModuleListen){
        this.onClickModuleListen=onClickModuleListen;
        this.data=data;
        this.context=context;
    }
    class MyViewHolder extends RecyclerView.ViewHolder{
        TextView tv_title;
        ImageView imageView;
        public MyViewHolder(View itemView) {
            super(itemView);
            tv_title= itemView.findViewById(R.id.text_module);
            imageView=itemView.findViewById(R.id.image_module);
        }
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rv_recovery_module, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        String title=data.get(position).getName();
        holder.tv_title.setText(title);
        // On a tap, the handler reads data.get(position) with the position captured at bind time.
        // It calls the listener without a null check, so the constructor's listener must be
        // non-null.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickModuleListen.onClickModule(data.get(position));
            }
        });
        // A null icon skips the Glide load for that row.
        if (data.get(position).getIcon()!=null){
            Glide.with(context).load(Util.obsAddMac(data.get(position).getIcon())).into(holder.imageView);
        }
    }

    @Override
    public int getItemCount() {
        return data.size() ;
    }
}
