/*
 * Shows SearchBean.AudioBean results as rows with the title and type, coloring the first run of
 * the title equal to the search text red. setStr supplies that text, and convert reads it each
 * time a row is bound.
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

public class SearchVoiceAdapter extends CommonAdapter<SearchBean.AudioBean> {

	/**
	 * Must be non-null before binding, because contains and indexOf are called on it directly.
	 */
	private String str;

	public void setStr(String str) {
		this.str = str;
	}

	public SearchVoiceAdapter(Context context, int layoutId, List<SearchBean.AudioBean> datas) {
		super(context, layoutId, datas);
	}

	@Override
	protected void convert(ViewHolder holder, SearchBean.AudioBean searchBean, int position) {

		// Rows without the text fall to the plain setText branch, so recycled rows lose an earlier
		// highlight.
		if (searchBean.getTitle().contains(str)) {

			int bstart = searchBean.getTitle().indexOf(str);
			// bend is bstart plus the query length: "diet" found at 3 in "My diet" gives a span of
			// 3 to 7.
			int bend = bstart + str.length();
			LogUtils.e(">>>>>str:" + str);
			SpannableStringBuilder style = new SpannableStringBuilder(searchBean.getTitle());
			style.setSpan(new ForegroundColorSpan(Color.RED), bstart, bend, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

			TextView tvTitle = holder.getView(R.id.tv_title);
			tvTitle.setText(style);
		} else {

			holder.setText(R.id.tv_title, searchBean.getTitle());
		}

		holder.setText(R.id.tv_type, searchBean.getType());
	}
}
