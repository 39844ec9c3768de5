/*
 * Looks up each view of the update dialog's layout in a source and stores it in the matching
 * package-visible field of an UpdateVersionDialog, then clears those fields again on unbind. bind
 * must run after the layout is set, because every lookup is required and findRequiredView fails
 * when an id is absent; the dialog's onCreate calls ButterKnife.bind right after setContentView.
 */
package com.brivolix.lhjs.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zhy.autolayout.AutoLinearLayout;
import com.brivolix.lhjs.R;

public class UpdateVersionDialog$$ViewBinder<T extends UpdateVersionDialog> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is looked up and then cast to the field's declared type; the message string names the
   * field, so a missing view can be traced back to it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.tv_updateVersion, "field 'tvUpdateVersion'");
    target.tvUpdateVersion = finder.castView(view, R.id.tv_updateVersion, "field 'tvUpdateVersion'");
    view = finder.findRequiredView(source, R.id.tv_nowVersion, "field 'tvNowVersion'");
    target.tvNowVersion = finder.castView(view, R.id.tv_nowVersion, "field 'tvNowVersion'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.tv_update, "field 'tvUpdate'");
    target.tvUpdate = finder.castView(view, R.id.tv_update, "field 'tvUpdate'");
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel'");
    target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
    // viewLine is declared as a plain View, so it is stored without a cast.
    view = finder.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.viewLine = view;
    view = finder.findRequiredView(source, R.id.tv_updateTwo, "field 'tvUpdateTwo'");
    target.tvUpdateTwo = finder.castView(view, R.id.tv_updateTwo, "field 'tvUpdateTwo'");
    view = finder.findRequiredView(source, R.id.ll_update, "field 'llUpdate'");
    target.llUpdate = finder.castView(view, R.id.ll_update, "field 'llUpdate'");
  }

  /**
   * Nulls every field set in bind so the dialog no longer holds its views.
   */
  @Override public void unbind(T target) {
    target.tvDate = null;
    target.tvUpdateVersion = null;
    target.tvNowVersion = null;
    target.tvContent = null;
    target.tvUpdate = null;
    target.tvCancel = null;
    target.viewLine = null;
    target.tvUpdateTwo = null;
    target.llUpdate = null;
  }
}
