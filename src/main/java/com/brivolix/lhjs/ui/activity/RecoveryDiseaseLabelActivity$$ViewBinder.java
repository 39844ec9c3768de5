/*
 * Binds the disease list, the view-all-plans label and the refresh layout of
 * RecoveryDiseaseLabelActivity by id, and clears these fields on unbind.
 */
package com.brivolix.lhjs.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.brivolix.lhjs.R;

public class RecoveryDiseaseLabelActivity$$ViewBinder<T extends RecoveryDiseaseLabelActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the field when the id is absent, so the layout
    // must contain all three ids.
    view = finder.findRequiredView(source, R.id.rc_disease_label, "field 'rcDiseaseLabel'");
    target.rcDiseaseLabel = finder.castView(view, R.id.rc_disease_label, "field 'rcDiseaseLabel'");
    view = finder.findRequiredView(source, R.id.tv_look_play, "field 'tvLookPlay'");
    target.tvLookPlay = finder.castView(view, R.id.tv_look_play, "field 'tvLookPlay'");
    view = finder.findRequiredView(source, R.id.sl_refresh, "field 'slRefresh'");
    target.slRefresh = finder.castView(view, R.id.sl_refresh, "field 'slRefresh'");
  }

  @Override
  public void unbind(T target) {
    // Clears all three fields bound above.
    target.rcDiseaseLabel = null;
    target.tvLookPlay = null;
    target.slRefresh = null;
  }
}
