/*
 * Binds the cancel and commit buttons and the two picker wheels of SugarPickerDialog from its
 * layout, and clears them on unbind.
 */
package com.brivolix.lhjs.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brivolix.lhjs.R;
import com.brivolix.lhjs.ui.wight.PickerViewWight;

public class SugarPickerDialog$$ViewBinder<T extends SugarPickerDialog> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails if an id is absent. castView types the wheels as PickerViewWight.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel'");
    target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
    view = finder.findRequiredView(source, R.id.tv_commit, "field 'tvCommit'");
    target.tvCommit = finder.castView(view, R.id.tv_commit, "field 'tvCommit'");
    view = finder.findRequiredView(source, R.id.pv_one, "field 'pvOne'");
    target.pvOne = finder.castView(view, R.id.pv_one, "field 'pvOne'");
    view = finder.findRequiredView(source, R.id.pv_two, "field 'pvTwo'");
    target.pvTwo = finder.castView(view, R.id.pv_two, "field 'pvTwo'");
  }

  /**
   * Nulls all four fields, so they must be bound again before further use.
   */
  @Override public void unbind(T target) {
    target.tvCancel = null;
    target.tvCommit = null;
    target.pvOne = null;
    target.pvTwo = null;
  }
}
