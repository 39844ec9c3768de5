/*
 * Lists community topics from a search result. The first occurrence of the search text in each
 * title is coloured red, and every row gets the type label "社区".
 */
package com.brivolix.lhjs.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.model.entity.SearchBean;
import com.brivolix.lhjs.util.log.LogUtils;

import java.util.List;

public class SearchCommunityAdapter extends CommonAdapter<SearchBean.TopicBean> {
    /**
     * Search text to highlight. setStr must be called with a non-null value before rows are bound,
     * because contains(null) throws.
     */
    private String str;

    public void setStr(String str) {
        this.str = str;
    }

    public SearchCommunityAdapter(Context context, int layoutId, List<SearchBean.TopicBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, SearchBean.TopicBean searchBean, int position) {

        if (searchBean.getTitle().contains(str)) {
            // Only the first match is coloured. For title "abcab" and str "ab" the span covers
            // characters 0 to 2. An empty str matches at 0 with length 0, so nothing visible is
            // coloured.
            int bstart = searchBean.getTitle().indexOf(str);
            int bend = bstart + str.length();//结束点
            LogUtils.e(">>>>>str:" + str);
            SpannableStringBuilder style = new SpannableStringBuilder(searchBean.getTitle());
            /**设置文字前景色*/
            style.setSpan(new ForegroundColorSpan(Color.RED), bstart, bend, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);//设置指定位置文字的颜色
            
            TextView tvTitle = holder.getView(R.id.tv_title);
            tvTitle.setText(style);
        } else {
            holder.setText(R.id.tv_title, searchBean.getTitle());
        }
        holder.setText(R.id.tv_type, "社区");

    }
}
