/*
 * Binds the search screen's five annotated view fields by looking each one up by resource id in
 * the given source, and unbind clears them again. bind has to run before the activity uses these
 * fields, and unbind sets every one to null so the views are no longer held.
 */
package com.brivolix.lhjs.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.brivolix.lhjs.R;

public class DrugSearchActivity$$ViewBinder<T extends DrugSearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The bang field is declared as a plain View, so the found view is assigned directly without
    // castView.
    view = finder.findRequiredView(source, R.id.bang, "field 'bang'");
    target.bang = view;
    view = finder.findRequiredView(source, R.id.rl_search, "field 'rlSearch'");
    target.rlSearch = finder.castView(view, R.id.rl_search, "field 'rlSearch'");
    view = finder.findRequiredView(source, R.id.edit_drug_name, "field 'editDrugName'");
    target.editDrugName = finder.castView(view, R.id.edit_drug_name, "field 'editDrugName'");
    view = finder.findRequiredView(source, R.id.rl_drug_list, "field 'rlDrugList'");
    target.rlDrugList = finder.castView(view, R.id.rl_drug_list, "field 'rlDrugList'");
  }

  @Override
  public void unbind(T target) {
    target.ivBack = null;
    target.bang = null;
    target.rlSearch = null;
    target.editDrugName = null;
    target.rlDrugList = null;
  }
}
