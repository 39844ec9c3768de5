/*
 * Binds the eleven views of the temperature-record entry screen to fields of the target activity,
 * and clears them again. bind looks up each id in source through the finder, which requires the
 * view to be present, and casts it to the type of the field it fills. unbind sets the same eleven
 * fields to null, so the activity no longer holds those views after unbinding.
 */
package com.brivolix.lhjs.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.brivolix.lhjs.R;

/**
 * T is bounded by the activity type so that its package-visible view fields can be assigned
 * directly, including on subclasses.
 */
public class HealthTempAddRecordActivity$$ViewBinder<T extends HealthTempAddRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup passes a field description, which the finder uses to name the field when the id
    // cannot be found or cast. Every pair of lines repeats this pattern for one field.
    view = finder.findRequiredView(source, R.id.tv_day_time, "field 'tvDayTime'");
    target.tvDayTime = finder.castView(view, R.id.tv_day_time, "field 'tvDayTime'");
    view = finder.findRequiredView(source, R.id.rl_day_time, "field 'rlDayTime'");
    target.rlDayTime = finder.castView(view, R.id.rl_day_time, "field 'rlDayTime'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.rl_time, "field 'rlTime'");
    target.rlTime = finder.castView(view, R.id.rl_time, "field 'rlTime'");
    view = finder.findRequiredView(source, R.id.rl_temp_num, "field 'rlTempNum'");
    target.rlTempNum = finder.castView(view, R.id.rl_temp_num, "field 'rlTempNum'");
    view = finder.findRequiredView(source, R.id.tv_commit, "field 'tvCommit'");
    target.tvCommit = finder.castView(view, R.id.tv_commit, "field 'tvCommit'");
    view = finder.findRequiredView(source, R.id.tv_temp_num, "field 'tvTempNum'");
    target.tvTempNum = finder.castView(view, R.id.tv_temp_num, "field 'tvTempNum'");
    view = finder.findRequiredView(source, R.id.img_relation, "field 'imgRelation'");
    target.imgRelation = finder.castView(view, R.id.img_relation, "field 'imgRelation'");
    view = finder.findRequiredView(source, R.id.tv_relation, "field 'tvRelation'");
    target.tvRelation = finder.castView(view, R.id.tv_relation, "field 'tvRelation'");
    view = finder.findRequiredView(source, R.id.tv_use_info, "field 'tvUseInfo'");
    target.tvUseInfo = finder.castView(view, R.id.tv_use_info, "field 'tvUseInfo'");
    view = finder.findRequiredView(source, R.id.rl_relation, "field 'rlRelation'");
    target.rlRelation = finder.castView(view, R.id.rl_relation, "field 'rlRelation'");
  }

  /**
   * Nulls exactly the fields set in bind. Any field added to bind also needs a line here.
   */
  @Override
  public void unbind(T target) {
    target.tvDayTime = null;
    target.rlDayTime = null;
    target.tvTime = null;
    target.rlTime = null;
    target.rlTempNum = null;
    target.tvCommit = null;
    target.tvTempNum = null;
    target.imgRelation = null;
    target.tvRelation = null;
    target.tvUseInfo = null;
    target.rlRelation = null;
  }
}
