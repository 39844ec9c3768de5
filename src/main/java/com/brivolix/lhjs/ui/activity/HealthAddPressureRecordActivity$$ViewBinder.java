/*
 * Binds eleven views of the blood-pressure record screen for ButterKnife. bind looks up each view
 * in the source by resource id and stores it, cast to the field's type, in the matching @Bind
 * field of the target. unbind sets the same eleven fields back to null. Each lookup goes through
 * findRequiredView, so binding fails with the given field description if the layout lacks any of
 * these ids. bind must run before the activity touches any of these fields.
 */
package com.brivolix.lhjs.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brivolix.lhjs.R;

public class HealthAddPressureRecordActivity$$ViewBinder<T extends com.brivolix.lhjs.ui.activity.HealthAddPressureRecordActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The Finder decides how source is searched. Each pair of lines finds one view and then casts
   * it, and the description string is used in the error if the view is absent or of the wrong
   * type.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.rl_time, "field 'rlTime'");
    target.rlTime = finder.castView(view, R.id.rl_time, "field 'rlTime'");
    view = finder.findRequiredView(source, R.id.tv_pressure_open, "field 'tvPressureOpen'");
    target.tvPressureOpen = finder.castView(view, R.id.tv_pressure_open, "field 'tvPressureOpen'");
    view = finder.findRequiredView(source, R.id.tv_pressure_close, "field 'tvPressureClose'");
    target.tvPressureClose = finder.castView(view, R.id.tv_pressure_close, "field 'tvPressureClose'");
    view = finder.findRequiredView(source, R.id.rl_pressure_open, "field 'rlPressureOpen'");
    target.rlPressureOpen = finder.castView(view, R.id.rl_pressure_open, "field 'rlPressureOpen'");
    view = finder.findRequiredView(source, R.id.rl_pressure_close, "field 'rlPressureClose'");
    target.rlPressureClose = finder.castView(view, R.id.rl_pressure_close, "field 'rlPressureClose'");
    view = finder.findRequiredView(source, R.id.tv_commit, "field 'tvCommit'");
    target.tvCommit = finder.castView(view, R.id.tv_commit, "field 'tvCommit'");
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
   * Clears every field that bind assigned, so the target stops holding the views. Any later use of
   * these fields by the activity would see null.
   */
  @Override
  public void unbind(T target) {
    target.tvTime = null;
    target.rlTime = null;
    target.tvPressureOpen = null;
    target.tvPressureClose = null;
    target.rlPressureOpen = null;
    target.rlPressureClose = null;
    target.tvCommit = null;
    target.imgRelation = null;
    target.tvRelation = null;
    target.tvUseInfo = null;
    target.rlRelation = null;
  }
}
