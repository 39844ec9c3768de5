/*
 * Binds MessageActivity's flMain field to the view with id fl_main when bind runs, and sets it
 * back to null in unbind so the activity stops holding that view.
 */
package com.brivolix.lhjs.ui.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.brivolix.lhjs.R;

public class MessageActivity$$ViewBinder<T extends MessageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fl_main, "field 'flMain'");
    target.flMain = finder.castView(view, R.id.fl_main, "field 'flMain'");
  }

  @Override public void unbind(T target) {
    target.flMain = null;
  }
}
