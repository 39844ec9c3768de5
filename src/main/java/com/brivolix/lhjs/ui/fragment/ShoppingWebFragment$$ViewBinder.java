/*
 * Wires the shopping fragment's three bound views from a source object. bind looks up each
 * required id, casts the web view and progress bar to their field types, and assigns them to the
 * target. unbind sets the same three fields back to null.
 */
package com.brivolix.lhjs.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.brivolix.lhjs.R;

public class ShoppingWebFragment$$ViewBinder<T extends com.brivolix.lhjs.ui.fragment.ShoppingWebFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
    // bang is stored as a plain View, so it is assigned without a castView call.
    view = finder.findRequiredView(source, R.id.bang, "field 'bang'");
    target.bang = view;
  }

  @Override public void unbind(T target) {
    target.webView = null;
    target.progressBar = null;
    target.bang = null;
  }
}
