package com.brivolix.lhjs.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brivolix.lhjs.R;

public class LoginAbnormalDialog$$ViewBinder<T extends LoginAbnormalDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Throws if tv_true is absent from the layout.
    view = finder.findRequiredView(source, R.id.tv_true, "field 'tvTrue'");
    target.tvTrue = finder.castView(view, R.id.tv_true, "field 'tvTrue'");
  }

  /**
   * Clears only the field; the click listener set in onCreate stays.
   */
  @Override public void unbind(T target) {
    target.tvTrue = null;
  }
}
