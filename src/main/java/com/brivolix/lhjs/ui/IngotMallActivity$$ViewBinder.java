/*
 * Wires IngotMallActivity's seven view fields to views in its inflated layout and clears them
 * again. bind looks up each id in source and casts the view to the field's declared type. unbind
 * nulls the same fields so the activity no longer holds its views.
 */
package com.brivolix.lhjs.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brivolix.lhjs.R;
import com.brivolix.lhjs.view.MyPullToRefreshListView;

public class IngotMallActivity$$ViewBinder<T extends IngotMallActivity> implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView throws if the id is missing from source, and the quoted field name
		// appears in that error message. castView fails the same way if the view's class doesn't
		// match the field type.
		view = (View) finder.findRequiredView(source, R.id.lay_back, "field 'layBack'");
		target.layBack = finder.castView(view, R.id.lay_back, "field 'layBack'");
		view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
		target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
		view = (View) finder.findRequiredView(source, R.id.img_add, "field 'imgAdd'");
		target.imgAdd = finder.castView(view, R.id.img_add, "field 'imgAdd'");
		view = (View) finder.findRequiredView(source, R.id.ll_record, "field 'llRecord'");
		target.llRecord = finder.castView(view, R.id.ll_record, "field 'llRecord'");
		view = (View) finder.findRequiredView(source, R.id.ll_myScore, "field 'llMyScore'");
		target.llMyScore = finder.castView(view, R.id.ll_myScore, "field 'llMyScore'");
		view = (View) finder.findRequiredView(source, R.id.ingotMall_ListView, "field 'ingotMallListView'");
		target.ingotMallListView = finder.castView(view, R.id.ingotMall_ListView, "field 'ingotMallListView'");
        view = (View) finder.findRequiredView(source, R.id.tv_score, "field 'tvScore'");
        target.tvScore = finder.castView(view, R.id.tv_score, "field 'tvScore'");
	}

	@Override
	public void unbind(T target) {
		// Every field assigned in bind is cleared here, so a field added to bind needs a matching
		// line in this method.
		target.layBack = null;
		target.tvTitle = null;
		target.imgAdd = null;
		target.llRecord = null;
		target.llMyScore = null;
		target.ingotMallListView = null;
		target.tvScore = null;
	}
}
