/*
 * Connects the three views of the day-list screen to the activity's fields. bind finds each id as
 * a required view and casts it to the field's type, and unbind sets the same three fields back to
 * null.
 */
package com.brivolix.lhjs.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.brivolix.lhjs.R;

public class HealthHeartRecordDayActivity$$ViewBinder<T extends com.brivolix.lhjs.ui.activity.HealthHeartRecordDayActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field in the failure that is raised when the layout has no
    // view with this id.
    view = finder.findRequiredView(source, R.id.rv_heart, "field 'rvHeart'");
    target.rvHeart = finder.castView(view, R.id.rv_heart, "field 'rvHeart'");
    view = finder.findRequiredView(source, R.id.ll_normal, "field 'llNormal'");
    target.llNormal = finder.castView(view, R.id.ll_normal, "field 'llNormal'");
    view = finder.findRequiredView(source, R.id.srl_refresh, "field 'srlRefresh'");
    target.srlRefresh = finder.castView(view, R.id.srl_refresh, "field 'srlRefresh'");
  }

  @Override public void unbind(T target) {
    target.rvHeart = null;
    target.llNormal = null;
    target.srlRefresh = null;
  }
}
