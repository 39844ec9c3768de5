/*
 * Connects MyInfoFragment's six view fields to views in the inflated layout. bind finds each
 * required id, throws an exception naming the field if the id is absent, and casts the view to the
 * field's type. unbind sets the same six fields to null.
 */
package com.brivolix.lhjs.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.brivolix.lhjs.R;

public class MyInfoFragment$$ViewBinder<T extends com.brivolix.lhjs.ui.fragment.MyInfoFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // If a lookup fails partway, for example at rl_setting, the fields bound before it stay set
    // when bind stops.
    View view;
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'");
    target.ivAvatar = finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
    view = finder.findRequiredView(source, R.id.tv_nickName, "field 'tvNickName'");
    target.tvNickName = finder.castView(view, R.id.tv_nickName, "field 'tvNickName'");
    view = finder.findRequiredView(source, R.id.rl_dollar_shopping, "field 'rlDollarShopping'");
    target.rlDollarShopping = finder.castView(view, R.id.rl_dollar_shopping, "field 'rlDollarShopping'");
    view = finder.findRequiredView(source, R.id.rl_option, "field 'rlOption'");
    target.rlOption = finder.castView(view, R.id.rl_option, "field 'rlOption'");
    view = finder.findRequiredView(source, R.id.rl_invitation_code, "field 'rlInvitationCode'");
    target.rlInvitationCode = finder.castView(view, R.id.rl_invitation_code, "field 'rlInvitationCode'");
    view = finder.findRequiredView(source, R.id.rl_setting, "field 'rlSetting'");
    target.rlSetting = finder.castView(view, R.id.rl_setting, "field 'rlSetting'");
  }

  @Override
  public void unbind(T target) {
    target.ivAvatar = null;
    target.tvNickName = null;
    target.rlDollarShopping = null;
    target.rlOption = null;
    target.rlInvitationCode = null;
    target.rlSetting = null;
  }
}
