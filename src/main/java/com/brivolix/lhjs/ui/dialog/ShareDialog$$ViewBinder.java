/*
 * Fills ShareDialog's five view fields from the inflated layout when ButterKnife.bind runs, and
 * sets them back to null on unbind.
 */
package com.brivolix.lhjs.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.brivolix.lhjs.R;

/**
 * Finds the four share entries and the cancel button by id; binding fails with the field name if
 * any is absent.
 */
public class ShareDialog$$ViewBinder<T extends ShareDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_share_wxfriend, "field 'llShareWxfriend'");
    target.llShareWxfriend = finder.castView(view, R.id.ll_share_wxfriend, "field 'llShareWxfriend'");
    view = finder.findRequiredView(source, R.id.ll_share_wxzone, "field 'llShareWxzone'");
    target.llShareWxzone = finder.castView(view, R.id.ll_share_wxzone, "field 'llShareWxzone'");
    // castView casts to each field's declared type, so this id must name a RelativeLayout in the
    // layout, while the other three share entries must be LinearLayouts and cancel a TextView.
    view = finder.findRequiredView(source, R.id.rl_share_qqfriend, "field 'rlShareQqfriend'");
    target.rlShareQqfriend = finder.castView(view, R.id.rl_share_qqfriend, "field 'rlShareQqfriend'");
    view = finder.findRequiredView(source, R.id.ll_share_qqzone, "field 'llShareQqzone'");
    target.llShareQqzone = finder.castView(view, R.id.ll_share_qqzone, "field 'llShareQqzone'");
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel'");
    target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields keeps the dialog from holding on to views after they are released.
    target.llShareWxfriend = null;
    target.llShareWxzone = null;
    target.rlShareQqfriend = null;
    target.llShareQqzone = null;
    target.tvCancel = null;
  }
}
