/*
 * Copies four views, found by id in the given source, into the activity's fields, and nulls them
 * again on unbind. Each lookup goes through findRequiredView, so a missing id fails binding
 * instead of leaving a field null. castView then checks the view's type, and the quoted field name
 * labels any failure.
 */
package com.brivolix.lhjs.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brivolix.lhjs.R;

public class HealthMemberChoseActivity$$ViewBinder<T extends com.brivolix.lhjs.ui.activity.HealthMemberChoseActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.rv_member, "field 'rvMember'");
    target.rvMember = (RecyclerView) finder.castView(view, R.id.rv_member, "field 'rvMember'");
    view = (View) finder.findRequiredView(source, R.id.ll_normal, "field 'llNormal'");
    target.llNormal = (LinearLayout) finder.castView(view, R.id.ll_normal, "field 'llNormal'");
    view = (View) finder.findRequiredView(source, R.id.srl_refresh, "field 'srlRefresh'");
    target.srlRefresh = (SmartRefreshLayout) finder.castView(view, R.id.srl_refresh, "field 'srlRefresh'");
    view = (View) finder.findRequiredView(source, R.id.tv_commit, "field 'tvCommit'");
    target.tvCommit = (TextView) finder.castView(view, R.id.tv_commit, "field 'tvCommit'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the activity's references to its views once it is unbound.
    target.rvMember = null;
    target.llNormal = null;
    target.srlRefresh = null;
    target.tvCommit = null;
  }
}
