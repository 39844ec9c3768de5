/*
 * Connects NurseRankingFragment's list view, title bar and title text to the inflated layout. bind
 * throws an exception naming the field if an id is missing or has the wrong type, and unbind sets
 * the three fields back to null.
 */
package com.brivolix.lhjs.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.brivolix.lhjs.R;

public class NurseRankingFragment$$ViewBinder<T extends com.brivolix.lhjs.ui.fragment.NurseRankingFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nurse_listView, "field 'nurseListView'");
    target.nurseListView = finder.castView(view, R.id.nurse_listView, "field 'nurseListView'");
    view = finder.findRequiredView(source, R.id.ll_nurse_title, "field 'llNurseTitle'");
    target.llNurseTitle = finder.castView(view, R.id.ll_nurse_title, "field 'llNurseTitle'");
    view = finder.findRequiredView(source, R.id.tv_nurse_rank_title, "field 'tvNurseRankTitle'");
    target.tvNurseRankTitle = finder.castView(view, R.id.tv_nurse_rank_title, "field 'tvNurseRankTitle'");
  }

  @Override
  public void unbind(T target) {
    target.nurseListView = null;
    target.llNurseTitle = null;
    target.tvNurseRankTitle = null;
  }
}
