/*
 * Binds the three view fields of CommunityMyPostActivity. bind looks each id up in source with
 * findRequiredView, which names the field in its failure message when the view is missing, and
 * castView converts it to the field's type. unbind sets all three back to null.
 */
package com.brivolix.lhjs.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.brivolix.lhjs.R;

public class CommunityMyPostActivity$$ViewBinder<T extends CommunityMyPostActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.srl_refresh, "field 'srlRefresh'");
    target.srlRefresh = finder.castView(view, R.id.srl_refresh, "field 'srlRefresh'");
    view = finder.findRequiredView(source, R.id.rv_community_my_post, "field 'rvCommunityMyPost'");
    target.rvCommunityMyPost = finder.castView(view, R.id.rv_community_my_post, "field 'rvCommunityMyPost'");
    view = finder.findRequiredView(source, R.id.ll_no_message, "field 'llNoMessage'");
    target.llNoMessage = finder.castView(view, R.id.ll_no_message, "field 'llNoMessage'");
  }

  @Override
  public void unbind(T target) {
    target.srlRefresh = null;
    target.rvCommunityMyPost = null;
    target.llNoMessage = null;
  }
}
