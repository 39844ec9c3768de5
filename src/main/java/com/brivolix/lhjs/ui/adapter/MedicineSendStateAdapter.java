/*
 * A RecyclerView adapter that writes each string into the row's tv_content view, using the layout
 * id the caller passes.
 */
package com.brivolix.lhjs.ui.adapter;

import android.content.Context;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.brivolix.lhjs.R;

import java.util.List;

/**
 * Delivery tracking rows, one line of text each.
 */
public class MedicineSendStateAdapter extends CommonAdapter<String> {

    public MedicineSendStateAdapter(Context context, int layoutId, List<String> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, String state, int position) {
        // The string is shown as is, and the position is unused.
        holder.setText(R.id.tv_content, state);
    }
}
