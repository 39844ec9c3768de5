/*
 * Looks up the title, cancel and confirm TextViews by id in the source view, assigns them to the
 * dialog, and clears all three on unbind.
 */
package com.brivolix.lhjs.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.brivolix.lhjs.R;

public class DeleteCommitDialog$$ViewBinder<T extends DeleteCommitDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a layout without tv_title_name fails at bind time.
    view = finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'");
    target.tvTitleName = finder.castView(view, R.id.tv_title_name, "field 'tvTitleName'");
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel'");
    target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
    view = finder.findRequiredView(source, R.id.tv_commit, "field 'tvCommit'");
    target.tvCommit = finder.castView(view, R.id.tv_commit, "field 'tvCommit'");
  }

  @Override
  public void unbind(T target) {
    target.tvTitleName = null;
    target.tvCancel = null;
    target.tvCommit = null;
  }
}
