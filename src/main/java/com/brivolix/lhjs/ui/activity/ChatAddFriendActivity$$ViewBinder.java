/*
 * ButterKnife view binder that wires the seven @Bind fields of ChatAddFriendActivity to views in
 * the given source. bind looks up each id and assigns the view to its field; unbind sets the same
 * fields back to null.
 */
package com.brivolix.lhjs.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.brivolix.lhjs.R;

public class ChatAddFriendActivity$$ViewBinder<T extends ChatAddFriendActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted field description if the id is missing from source, and
   * castView converts the found view to the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.rl_addFriend, "field 'rlAddFriend'");
    target.rlAddFriend = finder.castView(view, R.id.rl_addFriend, "field 'rlAddFriend'");
    // bang is declared as a plain View, so it is stored without castView.
    view = finder.findRequiredView(source, R.id.bang, "field 'bang'");
    target.bang = view;
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.rl_search, "field 'rlSearch'");
    target.rlSearch = finder.castView(view, R.id.rl_search, "field 'rlSearch'");
    view = finder.findRequiredView(source, R.id.tv_search, "field 'tvSearch'");
    target.tvSearch = finder.castView(view, R.id.tv_search, "field 'tvSearch'");
    view = finder.findRequiredView(source, R.id.srl_refresh, "field 'srlRefresh'");
    target.srlRefresh = finder.castView(view, R.id.srl_refresh, "field 'srlRefresh'");
  }

  /**
   * Nulling every field leaves the activity with no references to the bound views.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.rlAddFriend = null;
    target.bang = null;
    target.etSearch = null;
    target.rlSearch = null;
    target.tvSearch = null;
    target.srlRefresh = null;
  }
}
