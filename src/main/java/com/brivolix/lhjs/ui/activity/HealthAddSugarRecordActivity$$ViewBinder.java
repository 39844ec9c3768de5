/*
 * Binds the eleven views of the blood sugar record screen into the activity's fields, and clears
 * them again. bind looks up each view by its resource id in the given source, casts it to the
 * field's declared type and assigns it. unbind sets the same fields back to null, so it pairs with
 * an earlier bind.
 */
package com.brivolix.lhjs.ui.activity;

import android.view.View;

import com.brivolix.lhjs.R;

public class HealthAddSugarRecordActivity$$ViewBinder<T extends com.brivolix.lhjs.ui.activity.HealthAddSugarRecordActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is a required one. ButterKnife's findRequiredView throws an exception naming the
   * quoted field when the id is absent, so a layout missing any of these ids stops binding at that
   * view. castView then converts the found view to the field's type.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.rl_time, "field 'rlTime'");
    target.rlTime = finder.castView(view, R.id.rl_time, "field 'rlTime'");
    view = finder.findRequiredView(source, R.id.tv_check, "field 'tvCheck'");
    target.tvCheck = finder.castView(view, R.id.tv_check, "field 'tvCheck'");
    view = finder.findRequiredView(source, R.id.rl_check, "field 'rlCheck'");
    target.rlCheck = finder.castView(view, R.id.rl_check, "field 'rlCheck'");
    view = finder.findRequiredView(source, R.id.tv_sugar, "field 'tvSugar'");
    target.tvSugar = finder.castView(view, R.id.tv_sugar, "field 'tvSugar'");
    view = finder.findRequiredView(source, R.id.rl_blood_sugar, "field 'rlBloodSugar'");
    target.rlBloodSugar = finder.castView(view, R.id.rl_blood_sugar, "field 'rlBloodSugar'");
    view = finder.findRequiredView(source, R.id.tv_commit, "field 'tvCommit'");
    target.tvCommit = finder.castView(view, R.id.tv_commit, "field 'tvCommit'");
    view = finder.findRequiredView(source, R.id.tv_use_info, "field 'tvUseInfo'");
    target.tvUseInfo = finder.castView(view, R.id.tv_use_info, "field 'tvUseInfo'");
    view = finder.findRequiredView(source, R.id.tv_relation, "field 'tvRelation'");
    target.tvRelation = finder.castView(view, R.id.tv_relation, "field 'tvRelation'");
    view = finder.findRequiredView(source, R.id.rl_relation, "field 'rlRelation'");
    target.rlRelation = finder.castView(view, R.id.rl_relation, "field 'rlRelation'");
    view = finder.findRequiredView(source, R.id.img_relation, "field 'imgRelation'");
    target.imgRelation = finder.castView(view, R.id.img_relation, "field 'imgRelation'");
  }

  /**
   * Clears the same eleven fields that bind set, so the activity no longer holds its views; any
   * later use of them gets null.
   */
  @Override public void unbind(T target) {
    target.tvTime = null;
    target.rlTime = null;
    target.tvCheck = null;
    target.rlCheck = null;
    target.tvSugar = null;
    target.rlBloodSugar = null;
    target.tvCommit = null;
    target.tvUseInfo = null;
    target.tvRelation = null;
    target.rlRelation = null;
    target.imgRelation = null;
  }
}
