/*
 * Fills the settings screen's phone-change row and logout button from its layout when
 * ButterKnife.bind(this) runs in onCreate, and nulls both on unbind.
 */
package com.brivolix.lhjs.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.brivolix.lhjs.R;

public class MineSettingActivity$$ViewBinder<T extends MineSettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name when the id is missing, rather than
    // leaving the field null.
    view = finder.findRequiredView(source, R.id.rl_change_phone, "field 'rlChangePhone'");
    target.rlChangePhone = finder.castView(view, R.id.rl_change_phone, "field 'rlChangePhone'");
    view = finder.findRequiredView(source, R.id.tv_login_out, "field 'tvLoginOut'");
    target.tvLoginOut = finder.castView(view, R.id.tv_login_out, "field 'tvLoginOut'");
  }

  @Override
  public void unbind(T target) {
    target.rlChangePhone = null;
    target.tvLoginOut = null;
  }
}
