/*
 * Looks up each widget of the hospital search screen by resource id into the activity's fields and
 * nulls them on unbind. It differs from the disease screen's binder only in binding llNoMsg
 * instead of the flow layout and the commit button.
 */
package com.brivolix.lhjs.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.brivolix.lhjs.R;

public class HealthSearchHospitalActivity$$ViewBinder<T extends HealthSearchHospitalActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is missing from the
    // layout, and castView casts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.et_sercah, "field 'etSercah'");
    target.etSercah = finder.castView(view, R.id.et_sercah, "field 'etSercah'");
    view = finder.findRequiredView(source, R.id.tv_sercah, "field 'tvSercah'");
    target.tvSercah = finder.castView(view, R.id.tv_sercah, "field 'tvSercah'");
    view = finder.findRequiredView(source, R.id.srl_refresh, "field 'srlRefresh'");
    target.srlRefresh = finder.castView(view, R.id.srl_refresh, "field 'srlRefresh'");
    view = finder.findRequiredView(source, R.id.rl_search, "field 'rlSearch'");
    target.rlSearch = finder.castView(view, R.id.rl_search, "field 'rlSearch'");
    // bang is a plain View, so no cast is needed.
    view = finder.findRequiredView(source, R.id.bang, "field 'bang'");
    target.bang = view;
    view = finder.findRequiredView(source, R.id.rv_search_experts, "field 'rvSearchExperts'");
    target.rvSearchExperts = finder.castView(view, R.id.rv_search_experts, "field 'rvSearchExperts'");
    view = finder.findRequiredView(source, R.id.ll_noMsg, "field 'llNoMsg'");
    target.llNoMsg = finder.castView(view, R.id.ll_noMsg, "field 'llNoMsg'");
  }

  /**
   * Clears every bound field. After this, the activity's null checks on srlRefresh see null.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.etSercah = null;
    target.tvSercah = null;
    target.srlRefresh = null;
    target.rlSearch = null;
    target.bang = null;
    target.rvSearchExperts = null;
    target.llNoMsg = null;
  }
}
