/*
 * Binds the find-password screen's views onto a FindPwdActivity: the header, the phone and code
 * inputs, and the send-code and next buttons. unbind sets all of them back to null.
 */
package com.brivolix.lhjs.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.brivolix.lhjs.R;

public class FindPwdActivity$$ViewBinder<T extends FindPwdActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Views are looked up by id in source and cast to each field's declared type; a missing or
   * mismatched view throws an error that names the field in the quoted text.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lay_back, "field 'layBack'");
    target.layBack = finder.castView(view, R.id.lay_back, "field 'layBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.img_add, "field 'imgAdd'");
    target.imgAdd = finder.castView(view, R.id.img_add, "field 'imgAdd'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.et_code, "field 'etCode'");
    target.etCode = finder.castView(view, R.id.et_code, "field 'etCode'");
    view = finder.findRequiredView(source, R.id.btn_send_code, "field 'btnSendCode'");
    target.btnSendCode = finder.castView(view, R.id.btn_send_code, "field 'btnSendCode'");
    view = finder.findRequiredView(source, R.id.btn_next, "field 'btnNext'");
    target.btnNext = finder.castView(view, R.id.btn_next, "field 'btnNext'");
  }

  /**
   * Sets each of the seven fields to null; the activity must not touch them again until it is
   * bound once more.
   */
  @Override public void unbind(T target) {
    target.layBack = null;
    target.tvTitle = null;
    target.imgAdd = null;
    target.etPhone = null;
    target.etCode = null;
    target.btnSendCode = null;
    target.btnNext = null;
  }
}
