/*
 * Copies three views from the source into MessageActivity's fields by resource id, looking each
 * one up as required and casting it to the field's type; unbind clears the same three fields.
 */
package com.brivolix.lhjs.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.brivolix.lhjs.R;

public class MessageActivity$$ViewBinder<T extends com.brivolix.lhjs.ui.MessageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.lay_back, "field 'layBack'");
    target.layBack = finder.castView(view, R.id.lay_back, "field 'layBack'");
    view = finder.findRequiredView(source, R.id.message_listView, "field 'messageListView'");
    target.messageListView = finder.castView(view, R.id.message_listView, "field 'messageListView'");
  }

  /**
   * Nulling the fields drops the target's references to views that were bound from a now-unused
   * layout.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.layBack = null;
    target.messageListView = null;
  }
}
