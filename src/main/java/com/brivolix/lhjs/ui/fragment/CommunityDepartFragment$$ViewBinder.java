/*
 * Resolves the five views that CommunityDepartFragment declares with @Bind, writes them into its
 * fields, and clears them again on unbind. bind runs from ButterKnife.bind in the fragment's
 * onCreateView and unbind from ButterKnife.unbind in onDestroyView; after that the fragment's
 * network callback checks most of these fields for null before touching them.
 */
package com.brivolix.lhjs.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brivolix.lhjs.R;

public class CommunityDepartFragment$$ViewBinder<T extends CommunityDepartFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with the quoted field text when the id is missing from the layout, so all
    // five views are required.
    view = finder.findRequiredView(source, R.id.srl_refresh, "field 'srlRefresh'");
    target.srlRefresh = finder.castView(view, R.id.srl_refresh, "field 'srlRefresh'");
    view = finder.findRequiredView(source, R.id.rv_community_depart, "field 'rvCommunityDepart'");
    target.rvCommunityDepart = finder.castView(view, R.id.rv_community_depart, "field 'rvCommunityDepart'");
    view = finder.findRequiredView(source, R.id.img_send_community, "field 'imgSendCommunity'");
    target.imgSendCommunity = finder.castView(view, R.id.img_send_community, "field 'imgSendCommunity'");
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
    target.tvPoint = null;
    target.rlEmpty = null;
  }
}
