/*
 * Feeds a ViewPager with pages from a fixed list of BasePage objects, and each page supplies its
 * own root view. instantiateItem adds that view to the container and returns it as the key, and
 * isViewFromObject matches by identity. The extra methods pass data updates, empty checks and
 * clearing straight to the page at a given index.
 */
package com.brivolix.lhjs.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.brivolix.lhjs.model.entity.QueryTemperatureRecordBean;
import com.brivolix.lhjs.ui.page.BasePage;

import java.util.List;

public class TemperaturePageAdapter extends PagerAdapter {

	/**
	 * Page list held by reference; getCount reads its size with no null check.
	 */
	protected List<BasePage> mList;

	public TemperaturePageAdapter(List<BasePage> list) {
		mList = list;
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	/**
	 * Passes temperature record data to the page at pos, which renders it; an out-of-range pos
	 * throws.
	 */
	public void notifyPageDataChange(int pos, QueryTemperatureRecordBean.DataBean datas) {
		if (mList != null) {
			mList.get(pos).setData(datas);
		}
	}

	/**
	 * Returns false when there is no list, so "no pages" and "page has data" look alike to
	 * callers.
	 */
	public boolean checkDataIsNull(int pos) {
		if (mList != null) {
			return mList.get(pos).checkDataIsNull();
		}
		return false;
	}

	public void clearData(int pos) {
		if (mList != null) {
			mList.get(pos).clearData();
		}
	}

	@NonNull
	@Override
	public Object instantiateItem(@NonNull ViewGroup container, int position) {
		// The same root view is added and returned, so isViewFromObject can compare view ==
		// object.
		container.addView(mList.get(position).getRootView());
		return mList.get(position).getRootView();
	}

	@Override
	public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
		container.removeView(mList.get(position).getRootView());
	}

	@Override
	public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
		return view == object;
	}
}
