/*
 * Binds the record list screen's RecyclerView, empty-state LinearLayout and SmartRefreshLayout to
 * the target's fields, failing if an id is absent. unbind clears the same three fields.
 */
package com.brivolix.lhjs.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.brivolix.lhjs.R;

public class HealthTempRecordActivity$$ViewBinder<T extends HealthTempRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_temp, "field 'rvTemp'");
    target.rvTemp = finder.castView(view, R.id.rv_temp, "field 'rvTemp'");
    view = finder.findRequiredView(source, R.id.ll_normal, "field 'llNormal'");
    target.llNormal = finder.castView(view, R.id.ll_normal, "field 'llNormal'");
    view = finder.findRequiredView(source, R.id.srl_refresh, "field 'srlRefresh'");
    target.srlRefresh = finder.castView(view, R.id.srl_refresh, "field 'srlRefresh'");
  }

  /**
   * Nulls the three fields set in bind, so the activity drops its view references.
   */
  @Override
  public void unbind(T target) {
    target.rvTemp = null;
    target.llNormal = null;
    target.srlRefresh = null;
  }
}
