/*
 * Wires the three view fields of the popular posts fragment (refresh layout, list and send button)
 * to their layout ids and nulls them on unbind. Each view is found with findRequiredView, which
 * raises an error naming the field when the id is missing, and castView converts it to the field's
 * type. The fragment calls these through ButterKnife.bind and ButterKnife.unbind.
 */
package com.brivolix.lhjs.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.brivolix.lhjs.R;

public class CommunityDepartHotFragment$$ViewBinder<T extends com.brivolix.lhjs.ui.fragment.CommunityDepartHotFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.srl_refresh, "field 'srlRefresh'");
    target.srlRefresh = finder.castView(view, R.id.srl_refresh, "field 'srlRefresh'");
    view = finder.findRequiredView(source, R.id.rv_community_depart, "field 'rvCommunityDepart'");
    target.rvCommunityDepart = finder.castView(view, R.id.rv_community_depart, "field 'rvCommunityDepart'");
    view = finder.findRequiredView(source, R.id.img_send_community, "field 'imgSendCommunity'");
    target.imgSendCommunity = finder.castView(view, R.id.img_send_community, "field 'imgSendCommunity'");
  }

  @Override
  public void unbind(T target) {
    target.srlRefresh = null;
    target.rvCommunityDepart = null;
    target.imgSendCommunity = null;
  }
}
