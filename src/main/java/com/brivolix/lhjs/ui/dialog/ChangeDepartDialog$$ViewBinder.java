/*
 * Sets the three dialog TextView fields from a view tree, looking each one up by id, and clears
 * them again on unbind. bind has to run before the dialog touches those fields.
 */
package com.brivolix.lhjs.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.brivolix.lhjs.R;

public class ChangeDepartDialog$$ViewBinder<T extends ChangeDepartDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this field description in its message when the id is missing
    // from the layout.
    view = finder.findRequiredView(source, R.id.tv_depart_name, "field 'tvDepartName'");
    target.tvDepartName = finder.castView(view, R.id.tv_depart_name, "field 'tvDepartName'");
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel'");
    target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
    view = finder.findRequiredView(source, R.id.tv_commit, "field 'tvCommit'");
    target.tvCommit = finder.castView(view, R.id.tv_commit, "field 'tvCommit'");
  }

  /**
   * Nulling the fields lets the views be released along with the dialog window.
   */
  @Override
  public void unbind(T target) {
    target.tvDepartName = null;
    target.tvCancel = null;
    target.tvCommit = null;
  }
}
