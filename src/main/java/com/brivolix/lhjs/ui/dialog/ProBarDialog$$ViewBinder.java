package com.brivolix.lhjs.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.brivolix.lhjs.R;

/**
 * Finds the message text by id; binding fails with the field name if it is absent.
 */
public class ProBarDialog$$ViewBinder<T extends ProBarDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_msg, "field 'tvMsg'");
    target.tvMsg = finder.castView(view, R.id.tv_msg, "field 'tvMsg'");
  }

  @Override
  public void unbind(T target) {
    target.tvMsg = null;
  }
}
