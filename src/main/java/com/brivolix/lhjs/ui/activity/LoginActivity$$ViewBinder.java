package com.brivolix.lhjs.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brivolix.lhjs.R;

public class LoginActivity$$ViewBinder<T extends com.brivolix.lhjs.ui.activity.LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = (EditText) finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.et_code, "field 'etCode'");
    target.etCode = (EditText) finder.castView(view, R.id.et_code, "field 'etCode'");
    view = finder.findRequiredView(source, R.id.tv_getCode, "field 'tvGetCode'");
    target.tvGetCode = (TextView) finder.castView(view, R.id.tv_getCode, "field 'tvGetCode'");
    view = finder.findRequiredView(source, R.id.tv_login, "field 'tvLogin'");
    target.tvLogin = (TextView) finder.castView(view, R.id.tv_login, "field 'tvLogin'");
    view = finder.findRequiredView(source, R.id.tv_wechat, "field 'tvWechat'");
    target.tvWechat = (TextView) finder.castView(view, R.id.tv_wechat, "field 'tvWechat'");
    view = finder.findRequiredView(source, R.id.tv_qq, "field 'tvQq'");
    target.tvQq = (TextView) finder.castView(view, R.id.tv_qq, "field 'tvQq'");
  }

  /**
   * Clears every bound field so the activity holds no views after unbinding.
   */
  @Override
  public void unbind(T target) {
    target.etPhone = null;
    target.etCode = null;
    target.tvGetCode = null;
    target.tvLogin = null;
    target.tvWechat = null;
    target.tvQq = null;
  }
}
