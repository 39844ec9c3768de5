/*
 * Connects the weight-record screen's fields to the views in its inflated layout for ButterKnife.
 * bind fills the 13 view fields of the target activity by resource id. unbind clears the same 13
 * fields to null, so the two methods must change together whenever a field is added or removed.
 */
package com.brivolix.lhjs.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brivolix.lhjs.R;

/**
 * Generic over T so the binder also serves subclasses of the activity; it writes the fields
 * directly, which works because they are non-private and in the same package.
 */
public class HealthAddWeightRecordActivity$$ViewBinder<T extends com.brivolix.lhjs.ui.activity.HealthAddWeightRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair first finds the view by id, failing with the quoted field description if it is
    // absent, then casts it to the field's declared type and assigns it; the id and description in
    // both calls of a pair must match.
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.rl_time, "field 'rlTime'");
    target.rlTime = finder.castView(view, R.id.rl_time, "field 'rlTime'");
    view = finder.findRequiredView(source, R.id.tv_height, "field 'tvHeight'");
    target.tvHeight = finder.castView(view, R.id.tv_height, "field 'tvHeight'");
    view = finder.findRequiredView(source, R.id.rl_height, "field 'rlHeight'");
    target.rlHeight = finder.castView(view, R.id.rl_height, "field 'rlHeight'");
    view = finder.findRequiredView(source, R.id.tv_weight, "field 'tvWeight'");
    target.tvWeight = finder.castView(view, R.id.tv_weight, "field 'tvWeight'");
    view = finder.findRequiredView(source, R.id.rl_weight, "field 'rlWeight'");
    target.rlWeight = finder.castView(view, R.id.rl_weight, "field 'rlWeight'");
    view = finder.findRequiredView(source, R.id.img_time_go, "field 'imgTimeGo'");
    target.imgTimeGo = finder.castView(view, R.id.img_time_go, "field 'imgTimeGo'");
    view = finder.findRequiredView(source, R.id.img_height_go, "field 'imgHeightGo'");
    target.imgHeightGo = finder.castView(view, R.id.img_height_go, "field 'imgHeightGo'");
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

  @Override
  public void unbind(T target) {
    // Drops every view reference set in bind, so each field reads null afterwards and any later
    // use must check for that or bind again.
    target.tvTime = null;
    target.rlTime = null;
    target.tvHeight = null;
    target.rlHeight = null;
    target.tvWeight = null;
    target.rlWeight = null;
    target.imgTimeGo = null;
    target.imgHeightGo = null;
    target.tvCommit = null;
    target.tvUseInfo = null;
    target.tvRelation = null;
    target.rlRelation = null;
    target.imgRelation = null;
  }
}
