/*
 * Connects the seven views of the record-detail screen to the activity's fields. bind finds each
 * id as a required view and casts it to the field's type, and unbind sets the same seven fields
 * back to null.
 */
package com.brivolix.lhjs.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.brivolix.lhjs.R;

public class HealthHeartRecordInfoActivity$$ViewBinder<T extends com.brivolix.lhjs.ui.activity.HealthHeartRecordInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with the given field description if the layout lacks the id, so every one
    // of these views must exist in the detail layout.
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.tv_sn, "field 'tvSn'");
    target.tvSn = finder.castView(view, R.id.tv_sn, "field 'tvSn'");
    view = finder.findRequiredView(source, R.id.tv_day_time, "field 'tvDayTime'");
    target.tvDayTime = finder.castView(view, R.id.tv_day_time, "field 'tvDayTime'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    // The activity writes the record's heart-rate value into this text view.
    view = finder.findRequiredView(source, R.id.tv_temp_num, "field 'tvTempNum'");
    target.tvTempNum = finder.castView(view, R.id.tv_temp_num, "field 'tvTempNum'");
    view = finder.findRequiredView(source, R.id.rl_temp_num, "field 'rlTempNum'");
    target.rlTempNum = finder.castView(view, R.id.rl_temp_num, "field 'rlTempNum'");
    view = finder.findRequiredView(source, R.id.tv_delete, "field 'tvDelete'");
    target.tvDelete = finder.castView(view, R.id.tv_delete, "field 'tvDelete'");
  }

  /**
   * Clearing the fields drops the activity's references to the views once they are unbound.
   */
  @Override public void unbind(T target) {
    target.tvType = null;
    target.tvSn = null;
    target.tvDayTime = null;
    target.tvTime = null;
    target.tvTempNum = null;
    target.rlTempNum = null;
    target.tvDelete = null;
  }
}
