/*
 * A ListView adapter that shows each string of the given list as one row and reuses row views
 * through a holder kept in the view's tag.
 */
package com.brivolix.lhjs.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brivolix.lhjs.R;

import java.util.List;

/**
 * Rows of the drop-down filter list (hospitals, departments, positions), one name each.
 */
public class ExpertsDropDownSelectListAdapter extends BaseAdapter {

    private Context context;
    private List<String> list;

    public ExpertsDropDownSelectListAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty; getItem and getView still index it, so they are only called
        // for positions below this count.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Rows are inflated only when nothing is recycled, and a recycled view already carries its
        // holder, which saves a findViewById per row.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_drop_down_select, parent, false);
            holder = new ViewHolder();
            holder.tvName = convertView.findViewById(R.id.tv_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvName.setText(list.get(position));
        return convertView;
    }

    class ViewHolder {
        TextView tvName;
    }
}
