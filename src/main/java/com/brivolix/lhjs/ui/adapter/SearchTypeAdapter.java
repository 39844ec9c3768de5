/*
 * Binds HomeDoctorBean items into list rows, showing each title and type and coloring the part of
 * the title that matches the search text red. The caller sets that text with setStr before rows
 * are bound, and convert reads it again for every row it binds.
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
import com.brivolix.lhjs.model.entity.HomeDoctorBean;
import com.brivolix.lhjs.util.log.LogUtils;

import java.util.List;

public class SearchTypeAdapter extends CommonAdapter<HomeDoctorBean> {

	/**
	 * Search text that convert matches against; it must be set before binding, since
	 * String.contains throws on null.
	 */
	private String str;

	public void setStr(String str) {
		this.str = str;
	}

	public SearchTypeAdapter(Context context, int layoutId, List<HomeDoctorBean> datas) {
		super(context, layoutId, datas);
	}

	@Override
	protected void convert(ViewHolder holder, HomeDoctorBean homeDoctorBean, int position) {

		// Only the first match is colored: for title "heart clinic" and str "clinic", bstart is 6
		// and bend is 12. An empty str matches at 0 and gives a zero-length span.
		if (homeDoctorBean.getTitle().contains(str)) {

			int bstart = homeDoctorBean.getTitle().indexOf(str);
			int bend = bstart + str.length();
			LogUtils.e(">>>>>str:" + str);
			SpannableStringBuilder style = new SpannableStringBuilder(homeDoctorBean.getTitle());
			style.setSpan(new ForegroundColorSpan(Color.RED), bstart, bend, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

			TextView tvTitle = holder.getView(R.id.tv_title);
			tvTitle.setText(style);
		} else {

			holder.setText(R.id.tv_title, homeDoctorBean.getTitle());
		}

		holder.setText(R.id.tv_type, homeDoctorBean.getType());
	}
}
