/*
 * Connects the blood fat record screen's views to the matching fields of
 * HealthAddFatRecordActivity and clears them again. bind is run by ButterKnife.bind on the
 * activity: each id is looked up in the source and cast to its field's type, and unbind nulls the
 * same nine fields.
 */
package com.brivolix.lhjs.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brivolix.lhjs.R;

public class HealthAddFatRecordActivity$$ViewBinder<T extends HealthAddFatRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView reports the quoted field description if the id is missing from the layout,
    // and castView does the same if the found view has the wrong type, so each of these views must
    // exist in the layout with the expected type.
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.rl_time, "field 'rlTime'");
    target.rlTime = finder.castView(view, R.id.rl_time, "field 'rlTime'");
    view = finder.findRequiredView(source, R.id.tv_fat, "field 'tvFat'");
    target.tvFat = finder.castView(view, R.id.tv_fat, "field 'tvFat'");
    view = finder.findRequiredView(source, R.id.rl_blood_fat, "field 'rlBloodFat'");
    target.rlBloodFat = finder.castView(view, R.id.rl_blood_fat, "field 'rlBloodFat'");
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
   * Clearing every field lets the views be released after unbinding.
   */
  @Override public void unbind(T target) {
    target.tvTime = null;
    target.rlTime = null;
    target.tvFat = null;
    target.rlBloodFat = null;
    target.tvCommit = null;
    target.imgRelation = null;
    target.tvRelation = null;
    target.tvUseInfo = null;
    target.rlRelation = null;
  }
}
