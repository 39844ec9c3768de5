/*
 * Looks up each widget of the disease search screen by resource id and stores it in the matching
 * field of the activity, then clears those fields again on unbind. The activity's onCreate calls
 * ButterKnife.bind, which runs bind, so the fields are null before that call and after unbind.
 */
package com.brivolix.lhjs.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.brivolix.lhjs.R;

public class HealthSearchDiseaseActivity$$ViewBinder<T extends HealthSearchDiseaseActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field if the layout lacks the id, so
    // every id listed here must exist in the layout the activity inflates. castView then casts the
    // view to the field's declared type.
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
    // bang is declared as a plain View, so it is assigned without a cast.
    view = finder.findRequiredView(source, R.id.bang, "field 'bang'");
    target.bang = view;
    view = finder.findRequiredView(source, R.id.rv_search_experts, "field 'rvSearchExperts'");
    target.rvSearchExperts = finder.castView(view, R.id.rv_search_experts, "field 'rvSearchExperts'");
    view = finder.findRequiredView(source, R.id.flow_disease_layout, "field 'flowDiseaseLayout'");
    target.flowDiseaseLayout = finder.castView(view, R.id.flow_disease_layout, "field 'flowDiseaseLayout'");
    view = finder.findRequiredView(source, R.id.tv_commit, "field 'tvCommit'");
    target.tvCommit = finder.castView(view, R.id.tv_commit, "field 'tvCommit'");
  }

  /**
   * Nulls every field that bind set, so the activity's code that reads them afterwards sees null.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.etSercah = null;
    target.tvSercah = null;
    target.srlRefresh = null;
    target.rlSearch = null;
    target.bang = null;
    target.rvSearchExperts = null;
    target.flowDiseaseLayout = null;
    target.tvCommit = null;
  }
}
