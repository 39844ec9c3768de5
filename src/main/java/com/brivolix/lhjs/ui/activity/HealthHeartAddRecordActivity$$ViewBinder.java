/*
 * Generated ButterKnife binder that connects the eleven view fields of
 * HealthHeartAddRecordActivity to the views with matching ids in the given source, and clears them
 * again. bind must run before the activity touches any of these fields. unbind sets them back to
 * null so the views are no longer held.
 */
package com.brivolix.lhjs.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brivolix.lhjs.R;

public class HealthHeartAddRecordActivity$$ViewBinder<T extends HealthHeartAddRecordActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.tv_day_time, "field 'tvDayTime'");
    target.tvDayTime = (TextView) finder.castView(view, R.id.tv_day_time, "field 'tvDayTime'");
    view = finder.findRequiredView(source, R.id.rl_day_time, "field 'rlDayTime'");
    target.rlDayTime = (RelativeLayout) finder.castView(view, R.id.rl_day_time, "field 'rlDayTime'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = (TextView) finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.rl_time, "field 'rlTime'");
    target.rlTime = (RelativeLayout) finder.castView(view, R.id.rl_time, "field 'rlTime'");
    view = finder.findRequiredView(source, R.id.rl_heart_num, "field 'rlHeartNum'");
    target.rlHeartNum = (RelativeLayout) finder.castView(view, R.id.rl_heart_num, "field 'rlHeartNum'");
    view = finder.findRequiredView(source, R.id.tv_commit, "field 'tvCommit'");
    target.tvCommit = (TextView) finder.castView(view, R.id.tv_commit, "field 'tvCommit'");
    view = finder.findRequiredView(source, R.id.tv_heart_num, "field 'tvHeartNum'");
    target.tvHeartNum = (TextView) finder.castView(view, R.id.tv_heart_num, "field 'tvHeartNum'");
    view = finder.findRequiredView(source, R.id.img_relation, "field 'imgRelation'");
    target.imgRelation = (ImageView) finder.castView(view, R.id.img_relation, "field 'imgRelation'");
    view = finder.findRequiredView(source, R.id.tv_relation, "field 'tvRelation'");
    target.tvRelation = (TextView) finder.castView(view, R.id.tv_relation, "field 'tvRelation'");
    view = finder.findRequiredView(source, R.id.tv_use_info, "field 'tvUseInfo'");
    target.tvUseInfo = (TextView) finder.castView(view, R.id.tv_use_info, "field 'tvUseInfo'");
    view = finder.findRequiredView(source, R.id.rl_relation, "field 'rlRelation'");
    target.rlRelation = (RelativeLayout) finder.castView(view, R.id.rl_relation, "field 'rlRelation'");
  }

  @Override
  public void unbind(T target) {
    // Every field set in bind is cleared here, so the two lists must stay in step when a binding
    // is added or removed.
    target.tvDayTime = null;
    target.rlDayTime = null;
    target.tvTime = null;
    target.rlTime = null;
    target.rlHeartNum = null;
    target.tvCommit = null;
    target.tvHeartNum = null;
    target.imgRelation = null;
    target.tvRelation = null;
    target.tvUseInfo = null;
    target.rlRelation = null;
  }
}
