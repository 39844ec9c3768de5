/*
 * Binds the views of a DrugListActivity layout into the activity's fields and later clears them.
 * bind requires each id to be present in source, names the field in its description and casts the
 * view to the field's type, except bang, which is kept as a plain View. unbind nulls the same six
 * fields.
 */
package com.brivolix.lhjs.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.brivolix.lhjs.R;

public class DrugListActivity$$ViewBinder<T extends DrugListActivity> implements ViewBinder<T> {
  /**
   * A layout without any one of these ids fails the bind instead of leaving that field null.
   */
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.bang, "field 'bang'");
    target.bang = view;
    view = finder.findRequiredView(source, R.id.rl_search, "field 'rlSearch'");
    target.rlSearch = finder.castView(view, R.id.rl_search, "field 'rlSearch'");
    view = finder.findRequiredView(source, R.id.srl_refresh, "field 'srlRefresh'");
    target.srlRefresh = finder.castView(view, R.id.srl_refresh, "field 'srlRefresh'");
    view = finder.findRequiredView(source, R.id.rl_drug_list, "field 'rlDrugList'");
    target.rlDrugList = finder.castView(view, R.id.rl_drug_list, "field 'rlDrugList'");
    view = finder.findRequiredView(source, R.id.tv_drug_name, "field 'tvDrugName'");
    target.tvDrugName = finder.castView(view, R.id.tv_drug_name, "field 'tvDrugName'");
  }

  /**
   * Must clear the same fields that bind sets; any field added there needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.bang = null;
    target.rlSearch = null;
    target.srlRefresh = null;
    target.rlDrugList = null;
    target.tvDrugName = null;
  }
}
