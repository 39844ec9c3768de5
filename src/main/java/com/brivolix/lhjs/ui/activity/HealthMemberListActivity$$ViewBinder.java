/*
 * Copies the list, empty-state and refresh views into the member list activity's fields by id, and
 * nulls them on unbind. findRequiredView makes a missing id fail binding, and castView checks the
 * view's type, with the quoted field name labelling any failure.
 */
package com.brivolix.lhjs.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brivolix.lhjs.R;

public class HealthMemberListActivity$$ViewBinder<T extends com.brivolix.lhjs.ui.activity.HealthMemberListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.rv_member, "field 'rvMember'");
    target.rvMember = (RecyclerView) finder.castView(view, R.id.rv_member, "field 'rvMember'");
    view = (View) finder.findRequiredView(source, R.id.ll_normal, "field 'llNormal'");
    target.llNormal = (LinearLayout) finder.castView(view, R.id.ll_normal, "field 'llNormal'");
    view = (View) finder.findRequiredView(source, R.id.srl_refresh, "field 'srlRefresh'");
    target.srlRefresh = (SmartRefreshLayout) finder.castView(view, R.id.srl_refresh, "field 'srlRefresh'");
  }

  @Override
  public void unbind(T target) {
    // Releases the view references held by the unbound activity.
    target.rvMember = null;
    target.llNormal = null;
    target.srlRefresh = null;
  }
}
