/*
 * Binds the three views MessageSystemActivity uses to its fields: the refresh layout, the system
 * message list and the empty-state layout. unbind sets each of them back to null.
 */
package com.brivolix.lhjs.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brivolix.lhjs.R;

public class MessageSystemActivity$$ViewBinder<T extends MessageSystemActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the layout and names the quoted field in
    // its error. castView then casts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.srl_refresh, "field 'srlRefresh'");
    target.srlRefresh = finder.castView(view, R.id.srl_refresh, "field 'srlRefresh'");
    view = finder.findRequiredView(source, R.id.rv_system_message, "field 'rvSystemMessage'");
    target.rvSystemMessage = finder.castView(view, R.id.rv_system_message, "field 'rvSystemMessage'");
    view = finder.findRequiredView(source, R.id.ll_no_message, "field 'llNoMessage'");
    target.llNoMessage = finder.castView(view, R.id.ll_no_message, "field 'llNoMessage'");
  }

  @Override public void unbind(T target) {
    target.srlRefresh = null;
    target.rvSystemMessage = null;
    target.llNoMessage = null;
  }
}
