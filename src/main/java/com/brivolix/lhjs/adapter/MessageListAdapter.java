/*
 * Shows a message list with up to three row layouts, chosen by each message's infotype, using the
 * plain BaseAdapter view-holder pattern. getItemViewType maps the infotype to a view type. getView
 * inflates the matching layout once, keeps its TextViews in a ViewOne, ViewTwo or ViewThree tag,
 * and refills the text on later binds. Type 2 rows also link to MineDollarActivity, and any
 * infotype other than 1, 2 or 3 gets a bare install-message layout with no text.
 */
package com.brivolix.lhjs.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zhy.autolayout.utils.AutoUtils;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.bean.MessageBean;
import com.brivolix.lhjs.ui.MineDollarActivity;

import java.util.List;

public class MessageListAdapter extends BaseAdapter {
    private Context context;
    private List<MessageBean.DataBean> list;

    public MessageListAdapter(Context context, List<MessageBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getViewTypeCount() {
        // view types are the info types 1..3, which must stay below this count
        return 4;
    }

    @Override
    public int getItemViewType(int position) {
        int type = list.get(position).getInfotype();
        // Values outside 0..3 are mapped to 0, so an infotype of 7 or -1 uses the default layout.
        // The range check keeps ListView from receiving a type it cannot recycle.
        return type >= 0 && type < getViewTypeCount() ? type : 0;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = convertView;
        ViewOne viewOne;
        ViewTwo viewTwo;
        ViewThree viewThree;
        // ListView passes back only a convertView made for the same view type, so the tag cast in
        // each branch finds the holder class that branch created.
        switch (getItemViewType(position)) {
            case 1:
                if (view == null) {
                    viewOne = new ViewOne();
                    view = LayoutInflater.from(context).inflate(R.layout.item_system_message, null);
                    viewOne.tv_system_message = (TextView) view.findViewById(R.id.tv_system_message);
                    view.setTag(viewOne);
                    // autoSize runs only when a row is first inflated, not when a row is reused.
                    AutoUtils.autoSize(view);
                } else {
                    viewOne = (ViewOne) view.getTag();
                }
                viewOne.tv_system_message.setText(list.get(position).getMsg());
                break;
            case 2:
                if (view == null) {
                    viewTwo = new ViewTwo();
                    view = LayoutInflater.from(context).inflate(R.layout.item_install_message, null);
                    viewTwo.tv_install_message = (TextView) view.findViewById(R.id.tv_install_message);
                    viewTwo.tv_check_dollar = (TextView) view.findViewById(R.id.tv_check_dollar);
                    view.setTag(viewTwo);
                    AutoUtils.autoSize(view);
                } else {

                    viewTwo = (ViewTwo) view.getTag();
                }
                viewTwo.tv_install_message.setText(list.get(position).getMsg());
                // A fresh listener is attached on every bind; it needs no position, since every
                // type 2 row opens the same activity.
                viewTwo.tv_check_dollar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        context.startActivity(new Intent(context, MineDollarActivity.class));
                    }
                });
                break;

            case 3:
                if (view == null) {

                    viewThree = new ViewThree();
                    view = LayoutInflater.from(context).inflate(R.layout.item_text_message, null);
                    viewThree.tv_push_message = (TextView) view.findViewById(R.id.tv_push_message);
                    view.setTag(viewThree);
                    AutoUtils.autoSize(view);
                } else {

                    viewThree = (ViewThree) view.getTag();
                }
                viewThree.tv_push_message.setText(list.get(position).getMsg());
                break;
            default:
                // Unlike the other branches, this one ignores convertView and sets no holder or
                // text, so default rows are inflated anew on each bind.
                view = LayoutInflater.from(context).inflate(R.layout.item_install_message, null);

        }

        return view;
    }

    /**
     * Holder for type 1 rows, stored as the row view's tag.
     */
    class ViewOne {
        TextView tv_system_message;
    }

    class ViewTwo {
        TextView tv_install_message, tv_check_dollar;

    }

    class ViewThree {
        TextView tv_push_message;
    }

}
