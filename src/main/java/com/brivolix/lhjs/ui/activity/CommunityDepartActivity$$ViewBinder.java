/*
 * Fills the five view fields of CommunityDepartActivity from the inflated layout, and clears them
 * again. bind sets each field before the activity reads it, and unbind sets them back to null.
 */
package com.brivolix.lhjs.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.brivolix.lhjs.R;

public class CommunityDepartActivity$$ViewBinder<T extends CommunityDepartActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each field takes two steps. findRequiredView looks the id up in source and, if the view is
    // absent, fails with the quoted field name in its message. castView then converts the view to
    // the field's declared type.
    View view;
    view = finder.findRequiredView(source, R.id.srl_refresh, "field 'srlRefresh'");
    target.srlRefresh = finder.castView(view, R.id.srl_refresh, "field 'srlRefresh'");
    view = finder.findRequiredView(source, R.id.rv_community_depart, "field 'rvCommunityDepart'");
    target.rvCommunityDepart = finder.castView(view, R.id.rv_community_depart, "field 'rvCommunityDepart'");
    view = finder.findRequiredView(source, R.id.rl_empty, "field 'rlEmpty'");
    target.rlEmpty = finder.castView(view, R.id.rl_empty, "field 'rlEmpty'");
    view = finder.findRequiredView(source, R.id.img_send_community, "field 'imgSendCommunity'");
    target.imgSendCommunity = finder.castView(view, R.id.img_send_community, "field 'imgSendCommunity'");
    view = finder.findRequiredView(source, R.id.tv_point, "field 'tvPoint'");
    target.tvPoint = finder.castView(view, R.id.tv_point, "field 'tvPoint'");
  }

  @Override
  public void unbind(T target) {
    target.srlRefresh = null;
    target.rvCommunityDepart = null;
    target.rlEmpty = null;
    target.imgSendCommunity = null;
    target.tvPoint = null;
  }
}
