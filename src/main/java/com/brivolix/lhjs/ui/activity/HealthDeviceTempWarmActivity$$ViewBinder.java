/*
 * Connects the warm-up screen's seven annotated fields to views in its layout and releases them
 * again. bind looks up each id in source and casts the result to the field's type, and unbind sets
 * the same seven fields back to null.
 */
package com.brivolix.lhjs.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brivolix.lhjs.R;

public class HealthDeviceTempWarmActivity$$ViewBinder<T extends com.brivolix.lhjs.ui.activity.HealthDeviceTempWarmActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is missing from the
    // layout. A layout change that drops one of these views therefore shows up here, not later as
    // a null field.
    view = finder.findRequiredView(source, R.id.tv_type_name, "field 'tvTypeName'");
    target.tvTypeName = finder.castView(view, R.id.tv_type_name, "field 'tvTypeName'");
    view = finder.findRequiredView(source, R.id.tv_battery, "field 'tvBattery'");
    target.tvBattery = finder.castView(view, R.id.tv_battery, "field 'tvBattery'");
    view = finder.findRequiredView(source, R.id.tv_temp_value, "field 'tvTempValue'");
    target.tvTempValue = finder.castView(view, R.id.tv_temp_value, "field 'tvTempValue'");
    view = finder.findRequiredView(source, R.id.img_state, "field 'imgState'");
    target.imgState = finder.castView(view, R.id.img_state, "field 'imgState'");
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tvState'");
    target.tvState = finder.castView(view, R.id.tv_state, "field 'tvState'");
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progress_bar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.tv_progress, "field 'tvProgress'");
    target.tvProgress = finder.castView(view, R.id.tv_progress, "field 'tvProgress'");
  }

  /**
   * Clearing every bound field keeps the activity from holding its views once it is unbound.
   */
  @Override public void unbind(T target) {
    target.tvTypeName = null;
    target.tvBattery = null;
    target.tvTempValue = null;
    target.imgState = null;
    target.tvState = null;
    target.progressBar = null;
    target.tvProgress = null;
  }
}
