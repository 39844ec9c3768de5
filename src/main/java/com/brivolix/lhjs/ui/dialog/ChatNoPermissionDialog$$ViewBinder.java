/*
 * Assigns the confirm button and title TextViews from the given source by id, and sets both to
 * null on unbind.
 */
package com.brivolix.lhjs.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.brivolix.lhjs.R;

public class ChatNoPermissionDialog$$ViewBinder<T extends ChatNoPermissionDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Missing ids raise an error naming the field, for example 'tvCommit'.
    view = finder.findRequiredView(source, R.id.tv_commit, "field 'tvCommit'");
    target.tvCommit = finder.castView(view, R.id.tv_commit, "field 'tvCommit'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
  }

  @Override
  public void unbind(T target) {
    target.tvCommit = null;
    target.tvTitle = null;
  }
}
