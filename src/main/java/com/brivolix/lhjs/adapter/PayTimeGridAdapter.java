package com.brivolix.lhjs.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivolix.lhjs.R;
import com.brivolix.lhjs.base.BaseListAdapter;
import com.brivolix.lhjs.bean.FeesRuleApiQueryBean;

import java.util.List;

/**
 * Grid of fee options. Each item shows its pieces as hours and its expenses as yuan; for example,
 * pieces 2 and expenses 10 show "2小时" and "10元".
 */
public class PayTimeGridAdapter extends BaseListAdapter<FeesRuleApiQueryBean.DataBean> {

    /**
     * Index of the highlighted item. It starts at 0, so the first entry is highlighted before any
     * tap.
     */
    private int pos = 0;

    public PayTimeGridAdapter(Context context, List<FeesRuleApiQueryBean.DataBean> list) {
        super(context, list);
    }

    /**
     * Does not redraw; call notifyDataSetChanged afterwards.
     */
    public void setPos(int pos) {
        this.pos = pos;
    }

    @Override
    public int getContentView() {
        return R.layout.item_paytime;
    }

    @Override
    public void onInitView(View view, int position) {
        RelativeLayout rel_main = get(view, R.id.rel_main);
        TextView tv_time = get(view, R.id.tv_time);
        TextView tv_price = get(view, R.id.tv_price);

        tv_time.setText(list.get(position).getPieces() + "小时");
        tv_price.setText(list.get(position).getExpenses() + "元");

        // Both branches are needed because a recycled row keeps the selected state of the item it
        // showed last.
        if(pos == position){
            rel_main.setSelected(true);
        }else{
            rel_main.setSelected(false);
        }
    }
}
