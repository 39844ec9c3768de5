/*
 * Fills SettingActivity's nine view fields from its content by resource id and empties them again
 * on unbind. For each id, bind finds the view in source, casts it to the declared field type (so
 * layBack becomes an AutoLinearLayout) and assigns it to target. The quoted names only label the
 * errors for a missing view or a wrong type.
 */
package com.brivolix.lhjs.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.brivolix.lhjs.R;

public class SettingActivity$$ViewBinder<T extends com.brivolix.lhjs.ui.SettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lay_back, "field 'layBack'");
    target.layBack = finder.castView(view, R.id.lay_back, "field 'layBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.img_add, "field 'imgAdd'");
    target.imgAdd = finder.castView(view, R.id.img_add, "field 'imgAdd'");
    // These are the two account texts, which the activity fills from the user info; the four
    // clickable rows follow them.
    view = finder.findRequiredView(source, R.id.tv_nickName, "field 'tvNickName'");
    target.tvNickName = finder.castView(view, R.id.tv_nickName, "field 'tvNickName'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.tv_guide, "field 'tvGuide'");
    target.tvGuide = finder.castView(view, R.id.tv_guide, "field 'tvGuide'");
    view = finder.findRequiredView(source, R.id.tv_about, "field 'tvAbout'");
    target.tvAbout = finder.castView(view, R.id.tv_about, "field 'tvAbout'");
    view = finder.findRequiredView(source, R.id.tv_version, "field 'tvVersion'");
    target.tvVersion = finder.castView(view, R.id.tv_version, "field 'tvVersion'");
    view = finder.findRequiredView(source, R.id.tv_loginOut, "field 'tvLoginOut'");
    target.tvLoginOut = finder.castView(view, R.id.tv_loginOut, "field 'tvLoginOut'");
  }

  @Override
  public void unbind(T target) {
    // Clears every field that bind set, so the target holds no views after it is unbound.
    target.layBack = null;
    target.tvTitle = null;
    target.imgAdd = null;
    target.tvNickName = null;
    target.tvPhone = null;
    target.tvGuide = null;
    target.tvAbout = null;
    target.tvVersion = null;
    target.tvLoginOut = null;
  }
}
