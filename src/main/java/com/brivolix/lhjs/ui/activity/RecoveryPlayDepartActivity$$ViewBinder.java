/*
 * Connects RecoveryPlayDepartActivity's rcDepartPlay and slRefresh fields to the views with ids
 * rc_depart_play and sl_refresh, failing if either view is missing from the source, and unbind
 * sets both fields back to null.
 */
package com.brivolix.lhjs.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.brivolix.lhjs.R;

public class RecoveryPlayDepartActivity$$ViewBinder<T extends com.brivolix.lhjs.ui.activity.RecoveryPlayDepartActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rc_depart_play, "field 'rcDepartPlay'");
    target.rcDepartPlay = finder.castView(view, R.id.rc_depart_play, "field 'rcDepartPlay'");
    view = finder.findRequiredView(source, R.id.sl_refresh, "field 'slRefresh'");
    target.slRefresh = finder.castView(view, R.id.sl_refresh, "field 'slRefresh'");
  }

  @Override
  public void unbind(T target) {
    target.rcDepartPlay = null;
    target.slRefresh = null;
  }
}
