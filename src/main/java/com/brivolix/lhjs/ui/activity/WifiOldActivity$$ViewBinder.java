/*
 * Fills the two view fields of WifiOldActivity: bind finds each required view by id in the source
 * and casts it into the target's field, with the quoted text naming that field, and unbind sets
 * both fields back to null.
 */
package com.brivolix.lhjs.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.brivolix.lhjs.R;

public class WifiOldActivity$$ViewBinder<T extends WifiOldActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_connWifi, "field 'tvConnWifi'");
    target.tvConnWifi = finder.castView(view, R.id.tv_connWifi, "field 'tvConnWifi'");
    view = finder.findRequiredView(source, R.id.btn_connWifi, "field 'btnConnWifi'");
    target.btnConnWifi = finder.castView(view, R.id.btn_connWifi, "field 'btnConnWifi'");
  }

  @Override
  public void unbind(T target) {
    target.tvConnWifi = null;
    target.btnConnWifi = null;
  }
}
