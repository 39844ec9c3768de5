/*
 * Connects AIActivity's three view fields to views found by id, and clears them again on unbind.
 */
package com.brivolix.lhjs.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brivolix.lhjs.R;

public class AIActivity$$ViewBinder<T extends AIActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so a layout without bang, iv_back or tv_title fails binding. ivBack
   * and tvTitle are cast to their field types, while bang stays a plain View.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bang, "field 'bang'");
    target.bang = view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
  }

  /**
   * Nulls exactly the fields bind set, so the activity stops holding its views.
   */
  @Override public void unbind(T target) {
    target.bang = null;
    target.ivBack = null;
    target.tvTitle = null;
  }
}
