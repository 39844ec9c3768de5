/*
 * Finds the tv_true view in source, casts it to TextView for the tvTrue field, and throws if the
 * view is absent; unbind clears the field.
 */
package com.brivolix.lhjs.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brivolix.lhjs.R;

public class LoginAbnormalActivity$$ViewBinder<T extends LoginAbnormalActivity> implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = (View) finder.findRequiredView(source, R.id.tv_true, "field 'tvTrue'");
		target.tvTrue = finder.castView(view, R.id.tv_true, "field 'tvTrue'");
	}

	@Override
	public void unbind(T target) {
		target.tvTrue = null;
	}
}
