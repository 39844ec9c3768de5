/*
 * Finds the four views the group chat screen needs in the given source, stores them in the
 * target's fields, and clears the same fields on unbind; each lookup is required, so a missing id
 * fails at bind time.
 */
package com.brivolix.lhjs.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.brivolix.lhjs.R;

public class IMTeamActivity$$ViewBinder<T extends IMTeamActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bang, "field 'bang'");
    // bang is stored without a cast because its field is declared as a plain View.
    target.bang = view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_option, "field 'ivOption'");
    target.ivOption = finder.castView(view, R.id.iv_option, "field 'ivOption'");
  }

  @Override public void unbind(T target) {
    target.bang = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.ivOption = null;
  }
}
