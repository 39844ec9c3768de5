/*
 * Wires the six view fields of the department posts fragment to their ids in its inflated layout,
 * then clears them again. bind looks up each id with findRequiredView, and castView converts the
 * result to the field's declared type. unbind sets every field back to null. The fragment reaches
 * these through ButterKnife.bind in onCreateView and ButterKnife.unbind in onDestroyView.
 */
package com.brivolix.lhjs.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.brivolix.lhjs.R;

public class CommunityDepartHealthFragment$$ViewBinder<T extends com.brivolix.lhjs.ui.fragment.CommunityDepartHealthFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView raises an error that names the field when the id is missing, so a layout
    // without any of these ids stops the bind at that view.
    view = finder.findRequiredView(source, R.id.srl_refresh, "field 'srlRefresh'");
    target.srlRefresh = finder.castView(view, R.id.srl_refresh, "field 'srlRefresh'");
    view = finder.findRequiredView(source, R.id.rv_community_depart, "field 'rvCommunityDepart'");
    target.rvCommunityDepart = finder.castView(view, R.id.rv_community_depart, "field 'rvCommunityDepart'");
    view = finder.findRequiredView(source, R.id.img_send_community, "field 'imgSendCommunity'");
    target.imgSendCommunity = finder.castView(view, R.id.img_send_community, "field 'imgSendCommunity'");
    view = finder.findRequiredView(source, R.id.img_picture, "field 'imgPicture'");
    target.imgPicture = finder.castView(view, R.id.img_picture, "field 'imgPicture'");
    view = finder.findRequiredView(source, R.id.tv_point, "field 'tvPoint'");
    target.tvPoint = finder.castView(view, R.id.tv_point, "field 'tvPoint'");
    view = finder.findRequiredView(source, R.id.rl_empty, "field 'rlEmpty'");
    target.rlEmpty = finder.castView(view, R.id.rl_empty, "field 'rlEmpty'");
  }

  @Override
  public void unbind(T target) {
    target.srlRefresh = null;
    target.rvCommunityDepart = null;
    target.imgSendCommunity = null;
    target.imgPicture = null;
    target.tvPoint = null;
    target.rlEmpty = null;
  }
}
