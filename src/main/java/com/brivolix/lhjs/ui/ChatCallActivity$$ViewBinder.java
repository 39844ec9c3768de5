/*
 * Binds the call-invitation screen's seven views onto a ChatCallActivity and clears them again;
 * bind must run after the layout is set, and unbind drops the references once they are no longer
 * needed.
 */
package com.brivolix.lhjs.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.brivolix.lhjs.R;

public class ChatCallActivity$$ViewBinder<T extends ChatCallActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up in source by id and cast to the field's type; if a view is missing or
   * has the wrong type, ButterKnife throws an error that names the field given in the quoted text.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lay_back, "field 'layBack'");
    target.layBack = finder.castView(view, R.id.lay_back, "field 'layBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.img_add, "field 'imgAdd'");
    target.imgAdd = finder.castView(view, R.id.img_add, "field 'imgAdd'");
    view = finder.findRequiredView(source, R.id.textView, "field 'textView'");
    target.textView = finder.castView(view, R.id.textView, "field 'textView'");
    view = finder.findRequiredView(source, R.id.btn_true, "field 'btnTrue'");
    target.btnTrue = finder.castView(view, R.id.btn_true, "field 'btnTrue'");
    view = finder.findRequiredView(source, R.id.btn_false, "field 'btnFalse'");
    target.btnFalse = finder.castView(view, R.id.btn_false, "field 'btnFalse'");
    view = finder.findRequiredView(source, R.id.textView2, "field 'textView2'");
    target.textView2 = finder.castView(view, R.id.textView2, "field 'textView2'");
  }

  /**
   * Sets every bound field back to null so the activity no longer holds its views; the fields must
   * be bound again before they are used.
   */
  @Override public void unbind(T target) {
    target.layBack = null;
    target.tvTitle = null;
    target.imgAdd = null;
    target.textView = null;
    target.btnTrue = null;
    target.btnFalse = null;
    target.textView2 = null;
  }
}
