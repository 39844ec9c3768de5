/*
 * Binds the no-answer dialog's cancel and commit buttons when the dialog calls
 * ButterKnife.bind(this) in onCreate, after setContentView, and clears them on unbind.
 */
package com.brivolix.lhjs.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.brivolix.lhjs.R;

/**
 * Finds both buttons by id; binding fails with the field name if either is absent.
 */
public class ChatNoPersonDialog$$ViewBinder<T extends ChatNoPersonDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Both ids must exist in dialog_chat_no_person, because the dialog sets listeners on these
    // fields right after binding.
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel'");
    target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
    view = finder.findRequiredView(source, R.id.tv_commit, "field 'tvCommit'");
    target.tvCommit = finder.castView(view, R.id.tv_commit, "field 'tvCommit'");
  }

  @Override
  public void unbind(T target) {
    target.tvCancel = null;
    target.tvCommit = null;
  }
}
