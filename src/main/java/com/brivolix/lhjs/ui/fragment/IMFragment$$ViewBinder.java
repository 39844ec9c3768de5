/*
 * Wires the six view fields of an IMFragment to views looked up by resource id in the given
 * source, and clears them again on unbind.
 */
package com.brivolix.lhjs.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.brivolix.lhjs.R;

public class IMFragment$$ViewBinder<T extends IMFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception naming the quoted field when the id is missing from
    // the source, so the layout must contain all six ids.
    view = finder.findRequiredView(source, R.id.switchLayout, "field 'switchLayout'");
    // castView casts the found view to the declared type of the target field, so a layout widget
    // of another type fails here rather than later.
    target.switchLayout = finder.castView(view, R.id.switchLayout, "field 'switchLayout'");
    view = finder.findRequiredView(source, R.id.tv_order_flag, "field 'tvOrderFlag'");
    target.tvOrderFlag = finder.castView(view, R.id.tv_order_flag, "field 'tvOrderFlag'");
    view = finder.findRequiredView(source, R.id.textMessageLayout, "field 'textMessageLayout'");
    target.textMessageLayout = finder.castView(view, R.id.textMessageLayout, "field 'textMessageLayout'");
    view = finder.findRequiredView(source, R.id.tv_consult, "field 'tvConsult'");
    target.tvConsult = finder.castView(view, R.id.tv_consult, "field 'tvConsult'");
    view = finder.findRequiredView(source, R.id.ll_consult_evaluation, "field 'llConsultEvaluation'");
    target.llConsultEvaluation = finder.castView(view, R.id.ll_consult_evaluation, "field 'llConsultEvaluation'");
    view = finder.findRequiredView(source, R.id.emoji_button, "field 'emojiButton'");
    target.emojiButton = finder.castView(view, R.id.emoji_button, "field 'emojiButton'");
  }

  /**
   * Nulling every field releases the views, so later use of a field after unbind meets null
   * instead of a stale view.
   */
  @Override public void unbind(T target) {
    target.switchLayout = null;
    target.tvOrderFlag = null;
    target.textMessageLayout = null;
    target.tvConsult = null;
    target.llConsultEvaluation = null;
    target.emojiButton = null;
  }
}
