/*
 * Connects the ECG detail activity's six annotated view fields to its layout. bind looks each view
 * up by resource id in the source and casts it to the field's type. unbind sets the same fields
 * back to null, so the activity stops referring to the views.
 */
package com.brivolix.lhjs.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.brivolix.lhjs.R;

public class HealthHeartEcgInfoActivity$$ViewBinder<T extends com.brivolix.lhjs.ui.activity.HealthHeartEcgInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing view is reported with the quoted field description, so every one of these ids must
    // exist in the bound layout.
    view = finder.findRequiredView(source, R.id.tv_heart, "field 'tvHeart'");
    target.tvHeart = finder.castView(view, R.id.tv_heart, "field 'tvHeart'");
    view = finder.findRequiredView(source, R.id.tv_send_doctor, "field 'tvSendDoctor'");
    target.tvSendDoctor = finder.castView(view, R.id.tv_send_doctor, "field 'tvSendDoctor'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_heart_num, "field 'tvHeartNum'");
    target.tvHeartNum = finder.castView(view, R.id.tv_heart_num, "field 'tvHeartNum'");
    view = finder.findRequiredView(source, R.id.chart, "field 'chart'");
    target.chart = finder.castView(view, R.id.chart, "field 'chart'");
  }

  /**
   * Clears exactly the fields that bind set, in the same order, so the two methods must be kept in
   * step when a field is added.
   */
  @Override public void unbind(T target) {
    target.tvHeart = null;
    target.tvSendDoctor = null;
    target.tvType = null;
    target.tvTime = null;
    target.tvHeartNum = null;
    target.chart = null;
  }
}
