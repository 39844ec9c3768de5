/*
 * Binds the three views MessageCommunityActivity uses to its fields: the refresh layout, the
 * message list and the empty-state layout. unbind sets all three back to null.
 */
package com.brivolix.lhjs.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brivolix.lhjs.R;

public class MessageCommunityActivity$$ViewBinder<T extends MessageCommunityActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is missing from the layout, and the quoted field name is
    // used in that error. castView then casts the found view to the field's type.
    view = finder.findRequiredView(source, R.id.srl_refresh, "field 'srlRefresh'");
    target.srlRefresh = finder.castView(view, R.id.srl_refresh, "field 'srlRefresh'");
    view = finder.findRequiredView(source, R.id.rv_community_message, "field 'rvCommunityMessage'");
    target.rvCommunityMessage = finder.castView(view, R.id.rv_community_message, "field 'rvCommunityMessage'");
    view = finder.findRequiredView(source, R.id.ll_no_message, "field 'llNoMessage'");
    target.llNoMessage = finder.castView(view, R.id.ll_no_message, "field 'llNoMessage'");
  }

  @Override public void unbind(T target) {
    target.srlRefresh = null;
    target.rvCommunityMessage = null;
    target.llNoMessage = null;
  }
}
