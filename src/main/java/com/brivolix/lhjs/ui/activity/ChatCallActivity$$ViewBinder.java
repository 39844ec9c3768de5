/*
 * ButterKnife view binder for ChatCallActivity. bind looks up the name and account texts and both
 * buttons in source and assigns them; unbind nulls the same four fields.
 */
package com.brivolix.lhjs.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.brivolix.lhjs.R;

public class ChatCallActivity$$ViewBinder<T extends ChatCallActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Any missing id makes findRequiredView fail, with the field named in its message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.btn_true, "field 'btnTrue'");
    target.btnTrue = finder.castView(view, R.id.btn_true, "field 'btnTrue'");
    view = finder.findRequiredView(source, R.id.btn_false, "field 'btnFalse'");
    target.btnFalse = finder.castView(view, R.id.btn_false, "field 'btnFalse'");
    view = finder.findRequiredView(source, R.id.tv_account, "field 'tvAccount'");
    target.tvAccount = finder.castView(view, R.id.tv_account, "field 'tvAccount'");
  }

  /**
   * Clears the fields so the activity no longer refers to the views.
   */
  @Override public void unbind(T target) {
    target.tvName = null;
    target.btnTrue = null;
    target.btnFalse = null;
    target.tvAccount = null;
  }
}
