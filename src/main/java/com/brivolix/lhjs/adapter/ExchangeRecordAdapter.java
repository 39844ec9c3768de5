/*
 * Binds each exchange record to item_exchange_record, showing the app name, the creation date
 * formatted by MyTimeUtils.getStrTime, and the score followed by a points suffix.
 */
package com.brivolix.lhjs.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.brivolix.lhjs.R;
import com.brivolix.lhjs.base.BaseListAdapter;
import com.brivolix.lhjs.bean.ExchangeRecordBean;
import com.brivolix.lhjs.utils.http.MyTimeUtils;

import java.util.List;

public class ExchangeRecordAdapter extends BaseListAdapter<ExchangeRecordBean.DataBean> {

    public ExchangeRecordAdapter(Context context, List<ExchangeRecordBean.DataBean> list) {
        super(context, list);
    }

    @Override
    public int getContentView() {
        return R.layout.item_exchange_record;
    }

    @Override
    public void onInitView(View view, int position) {
        TextView tv_titleName = (TextView) get(view, R.id.tv_titleName);
        TextView tv_date = (TextView) get(view, R.id.tv_date);
        TextView tv_score = (TextView) get(view, R.id.tv_score);

        tv_titleName.setText(list.get(position).getAppName());
        tv_date.setText(MyTimeUtils.getStrTime(list.get(position).getCreate_date()));
        // Concatenation turns the numeric score into text before the suffix is added, e.g. 30
        // becomes "30" followed by the suffix.
        tv_score.setText(list.get(position).getScore() + "积分");
    }
}
