package com.brivolix.lhjs.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.brivolix.lhjs.R;

/**
 * Finds the button by id; binding fails with the field name if it is absent.
 */
public class ChatFailDialog$$ViewBinder<T extends ChatFailDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_commit, "field 'tvCommit'");
    target.tvCommit = finder.castView(view, R.id.tv_commit, "field 'tvCommit'");
  }

  @Override
  public void unbind(T target) {
    target.tvCommit = null;
  }
}
