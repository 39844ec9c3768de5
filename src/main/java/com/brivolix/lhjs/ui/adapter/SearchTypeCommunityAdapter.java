/*
 * Binds CommunityDepartListBean results into list rows, highlighting in red the first place the
 * title contains the search text and writing a fixed label in the type column. setStr has to be
 * called before binding, because convert reads the stored text for every row.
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
import com.brivolix.lhjs.model.entity.CommunityDepartListBean;
import com.brivolix.lhjs.util.log.LogUtils;

import java.util.List;

public class SearchTypeCommunityAdapter extends CommonAdapter<CommunityDepartListBean> {

	/**
	 * Shared search text for all rows; a new query needs setStr and then a list refresh before the
	 * highlight changes.
	 */
	private String str;

	public void setStr(String str) {
		this.str = str;
	}

	public SearchTypeCommunityAdapter(Context context, int layoutId, List<CommunityDepartListBean> datas) {
		super(context, layoutId, datas);
	}

	@Override
	protected void convert(ViewHolder holder, CommunityDepartListBean searchBean, int position) {

		if (searchBean.getTitle().contains(str)) {

			// indexOf returns the same first match that contains found, so for title "east ward"
			// and str "ward" the span runs from 5 to 9.
			int bstart = searchBean.getTitle().indexOf(str);
			int bend = bstart + str.length();
			LogUtils.e(">>>>>str:" + str);
			SpannableStringBuilder style = new SpannableStringBuilder(searchBean.getTitle());
			style.setSpan(new ForegroundColorSpan(Color.RED), bstart, bend, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

			TextView tvTitle = holder.getView(R.id.tv_title);
			tvTitle.setText(style);
		} else {

			holder.setText(R.id.tv_title, searchBean.getTitle());
		}

		// Every row of this list shows the same label here instead of a per-item type.
		holder.setText(R.id.tv_type, "社区");
	}
}
