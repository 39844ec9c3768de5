/*
 * Binds the WeChat and QQ buttons on top of LoginBindActivity's bindings. bind runs the parent
 * binder first so the inherited fields are bound too, and unbind clears the parent's fields before
 * setting tvWechat and tvQq to null.
 */
package com.brivolix.lhjs.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brivolix.lhjs.R;

public class LoginActivity$$ViewBinder<T extends com.brivolix.lhjs.ui.activity.LoginActivity> extends LoginBindActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tv_wechat, "field 'tvWechat'");
    target.tvWechat = (TextView) finder.castView(view, R.id.tv_wechat, "field 'tvWechat'");
    view = finder.findRequiredView(source, R.id.tv_qq, "field 'tvQq'");
    target.tvQq = (TextView) finder.castView(view, R.id.tv_qq, "field 'tvQq'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    target.tvWechat = null;
    target.tvQq = null;
  }
}
