/*
 * Lists ingot-mall offers from item_ingotmall, each showing an amount and the ingot score it
 * needs, and forwards a tap on the row layout to the OnItemClickLinstener with the row view and
 * position.
 */
package com.brivolix.lhjs.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivolix.lhjs.R;
import com.brivolix.lhjs.base.BaseListAdapter;
import com.brivolix.lhjs.bean.IngotMallBean;

import java.util.List;

public class IngotMallAdapter extends BaseListAdapter<IngotMallBean.DataBean> {
    /**
     * Set through setOnItemLinstener and read only when a row is tapped, so it has to be set
     * before the list can be touched.
     */
    private OnItemClickLinstener linstener;

    public IngotMallAdapter(Context context, List<IngotMallBean.DataBean> list) {
        super(context, list);
    }

    @Override
    public int getContentView() {
        return R.layout.item_ingotmall;
    }

    @Override
    public void onInitView(View view, final int position) {
        TextView tv_num = (TextView) get(view, R.id.tv_num);
        TextView tv_need_ingot = (TextView) get(view, R.id.tv_need_ingot);
        RelativeLayout ll_main = (RelativeLayout) get(view, R.id.ll_main);

        // Concatenating with an empty string hands setText text rather than an int, which setText
        // would take as a resource id.
        tv_num.setText(list.get(position).getAmount() + "");
        tv_need_ingot.setText("需要" + list.get(position).getScore() + "元宝");

        ll_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linstener.ItemClick(view, position);
            }
        });
    }

    public interface OnItemClickLinstener {
        void ItemClick(View view, int position);
    }

    public void setOnItemLinstener(OnItemClickLinstener linstener) {
        this.linstener = linstener;
    }
}
