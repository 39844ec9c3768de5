/*
 * Attaches SearchTypeActivity's view fields to its layout. bind fetches each required id from the
 * source, casts it to the field type and assigns it to the target. unbind nulls all eight fields
 * again, after which the activity's null checks on srlRefresh are what keep late callbacks from
 * touching a missing view.
 */
package com.brivolix.lhjs.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.brivolix.lhjs.R;

public class SearchTypeActivity$$ViewBinder<T extends com.brivolix.lhjs.ui.activity.SearchTypeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail immediately, naming the field in its message, so
    // the layout must keep every id used here.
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
    view = finder.findRequiredView(source, R.id.tv_message, "field 'tvMessage'");
    target.tvMessage = finder.castView(view, R.id.tv_message, "field 'tvMessage'");
    view = finder.findRequiredView(source, R.id.bang, "field 'bang'");
    // No cast is needed here because bang is a plain View field.
    target.bang = view;
    view = finder.findRequiredView(source, R.id.rv_search_type, "field 'rvSearchType'");
    target.rvSearchType = finder.castView(view, R.id.rv_search_type, "field 'rvSearchType'");
  }

  @Override
  public void unbind(T target) {
    target.ivBack = null;
    target.etSercah = null;
    target.tvSercah = null;
    target.srlRefresh = null;
    target.rlSearch = null;
    target.tvMessage = null;
    target.bang = null;
    target.rvSearchType = null;
  }
}
