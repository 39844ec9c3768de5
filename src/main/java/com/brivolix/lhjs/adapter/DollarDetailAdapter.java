/*
 * Lists balance history entries in item_dollar_detail, labelling each one by its type, formatting
 * its creation date through MyTimeUtils.getStrTime and printing its score with an explicit sign.
 */
package com.brivolix.lhjs.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.brivolix.lhjs.R;
import com.brivolix.lhjs.base.BaseListAdapter;
import com.brivolix.lhjs.bean.DollarHistoryBean;
import com.brivolix.lhjs.utils.http.MyTimeUtils;

import java.util.List;

public class DollarDetailAdapter extends BaseListAdapter<DollarHistoryBean.DataBean> {
    public DollarDetailAdapter(Context context, List<DollarHistoryBean.DataBean> list) {
        super(context, list);
    }

    @Override
    public int getContentView() {
        return R.layout.item_dollar_detail;
    }

    @Override
    public void onInitView(View view, int position) {
        //初始化控件
        TextView mInstallMsg = (TextView) get(view, R.id.tv_install_message);
        TextView mTime = (TextView) get(view, R.id.tv_time);
        TextView mScore = (TextView) get(view, R.id.tv_score);

        // Type 0 gets the fixed sign-in label; any other type is labelled with the app name
        // followed by a download suffix.
        if (list.get(position).getType() == 0) {

            mInstallMsg.setText("签到");
        } else {

            mInstallMsg.setText(list.get(position).getAppName() + "下载");
        }

        mTime.setText(MyTimeUtils.getStrTime(list.get(position).getCreateDate()));
        // The sign is written separately from the magnitude: -5 prints as "-  5", while 5 and 0
        // print with a plus, as "+  5" and "+  0".
        if (list.get(position).getScore() < 0) {
            mScore.setText("-  " + Math.abs(list.get(position).getScore()));
        } else {
            mScore.setText("+  " + list.get(position).getScore());
        }
    }
}
