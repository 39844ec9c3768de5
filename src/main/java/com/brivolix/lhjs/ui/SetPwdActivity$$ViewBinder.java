/*
 * Connects SetPwdActivity's six @Bind fields to the views in its content. For each id, bind looks
 * the view up in source, casts it to the field's type and stores it in target, and unbind sets the
 * same fields back to null. The quoted field names are used only to describe a failed lookup or
 * cast.
 */
package com.brivolix.lhjs.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.brivolix.lhjs.R;

public class SetPwdActivity$$ViewBinder<T extends com.brivolix.lhjs.ui.SetPwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup, and each result is cast and stored before
    // the next search.
    View view;
    view = finder.findRequiredView(source, R.id.lay_back, "field 'layBack'");
    target.layBack = finder.castView(view, R.id.lay_back, "field 'layBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.img_add, "field 'imgAdd'");
    target.imgAdd = finder.castView(view, R.id.img_add, "field 'imgAdd'");
    view = finder.findRequiredView(source, R.id.et_pwd, "field 'etPwd'");
    target.etPwd = finder.castView(view, R.id.et_pwd, "field 'etPwd'");
    view = finder.findRequiredView(source, R.id.et_confirmPwd, "field 'etConfirmPwd'");
    target.etConfirmPwd = finder.castView(view, R.id.et_confirmPwd, "field 'etConfirmPwd'");
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit'");
    target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
  }

  @Override
  public void unbind(T target) {
    target.layBack = null;
    target.tvTitle = null;
    target.imgAdd = null;
    target.etPwd = null;
    target.etConfirmPwd = null;
    target.btnSubmit = null;
  }
}
