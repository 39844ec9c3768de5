/*
 * Backs a list with sticky section headers from StortBean items: each row shows its name and each
 * header shows its row's sortLetters. The adapter holds the caller's list as given. Rows must
 * already be sorted by letter, for example with PinyinComparator, because headers group
 * neighbouring rows that share a header id.
 */
package com.brivolix.lhjs.util.pinyin;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brivolix.lhjs.R;

import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

/**
 * 城市列表: one row per city under a sticky header with its letter.
 */
public class StortAdapter extends BaseAdapter implements StickyListHeadersAdapter {
    private Context context;
    private List<StortBean> list;

    public StortAdapter(Context context, List<StortBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position stands in as the id, so ids are not stable if the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused as it is; only a null convertView is inflated.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_stort, parent, false);
        }
        TextView tvName = convertView.findViewById(R.id.tv_stort_name);
        tvName.setText(list.get(position).getName());
        return convertView;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_stort_header, parent, false);
        }
        TextView tvLetter = convertView.findViewById(R.id.tv_stort_letter);
        tvLetter.setText(list.get(position).getSortLetters());
        return convertView;
    }

    /**
     * Rows with the same letter share one header.
     */
    @Override
    public long getHeaderId(int position) {
        // The id is the char code of the first letter, e.g. "B" gives 66 and "#" gives 35, so
        // every row under one letter maps to the same header.
        return list.get(position).getSortLetters().charAt(0);
    }
}
