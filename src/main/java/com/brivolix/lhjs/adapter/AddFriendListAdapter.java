/*
 * Binds each add-friend row to item_addfriend, showing the name with its last character masked,
 * and hands a tap on the add button to the listener set through setOnAddClickLinster, together
 * with the row position.
 */
package com.brivolix.lhjs.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.brivolix.lhjs.R;
import com.brivolix.lhjs.base.BaseListAdapter;
import com.brivolix.lhjs.bean.AddFriendBean;
import com.brivolix.lhjs.utils.view.ViewUtil;

import java.util.List;

public class AddFriendListAdapter extends BaseListAdapter<AddFriendBean.DataBean> {
    /**
     * Set from outside and read only when a button is tapped, so it has to be set before the first
     * tap.
     */
    private AddClickLinster linster;
    public AddFriendListAdapter(Context context, List<AddFriendBean.DataBean> list) {
        super(context, list);
    }

    @Override
    public int getContentView() {
        return R.layout.item_addfriend;
    }

    @Override
    public void onInitView(View view, final int position) {
        TextView tv_name = (TextView) get(view, R.id.tv_name);
        Button btn_add = (Button) get(view, R.id.btn_add);

        String name = list.get(position).getName();


        //处理空情况
        if (TextUtils.isEmpty(name) || name.equals("")) {
            tv_name.setText("未知");
        } else {
            // Keeps all but the last character and appends an asterisk: "Alice" shows as "Alic*",
            // and a one-character name such as "A" shows as just "*".
            tv_name.setText(name.substring(0, name.length() - 1) + "*");
        }

        ViewUtil.addRippleToView(btn_add, 5, R.color.colorGrayLight);
        //监听
        btn_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linster.Add(position);
            }
        });
    }

    public interface AddClickLinster {
        void Add(int position);
    }

    public void setOnAddClickLinster(AddClickLinster linster) {
        this.linster = linster;
    }


}
