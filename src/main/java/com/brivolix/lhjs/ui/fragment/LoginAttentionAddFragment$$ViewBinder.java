/*
 * Looks up the left list view and the grid view by id in the given view, casts them and stores
 * them in the fragment's bound fields. It clears both fields again on unbind.
 */
package com.brivolix.lhjs.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.brivolix.lhjs.R;

public class LoginAttentionAddFragment$$ViewBinder<T extends LoginAttentionAddFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the layout; the quoted field text only
    // names the failed binding.
    view = finder.findRequiredView(source, R.id.rv_folliw_list, "field 'rvFollowList'");
    target.rvFollowList = finder.castView(view, R.id.rv_folliw_list, "field 'rvFollowList'");
    view = finder.findRequiredView(source, R.id.rv_follow_grid, "field 'rvFollowGrid'");
    target.rvFollowGrid = finder.castView(view, R.id.rv_follow_grid, "field 'rvFollowGrid'");
  }

  @Override
  public void unbind(T target) {
    target.rvFollowList = null;
    target.rvFollowGrid = null;
  }
}
