/*
 * Finds four required views by id in the source and casts each into the matching field of
 * HealthHeartEcgRecordActivity: the empty-state layout, the refresh layout, the list and the
 * commit button. ButterKnife's findRequiredView throws if an id is missing, so the layout must
 * contain all four.
 */
package com.brivolix.lhjs.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brivolix.lhjs.R;

public class HealthHeartEcgRecordActivity$$ViewBinder<T extends HealthHeartEcgRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_normal, "field 'llNormal'");
    target.llNormal = finder.castView(view, R.id.ll_normal, "field 'llNormal'");
    view = finder.findRequiredView(source, R.id.srl_refresh, "field 'srlRefresh'");
    target.srlRefresh = finder.castView(view, R.id.srl_refresh, "field 'srlRefresh'");
    view = finder.findRequiredView(source, R.id.rv_heart_ecg, "field 'rvHeartEcg'");
    target.rvHeartEcg = finder.castView(view, R.id.rv_heart_ecg, "field 'rvHeartEcg'");
    view = finder.findRequiredView(source, R.id.tv_commit, "field 'tvCommit'");
    target.tvCommit = finder.castView(view, R.id.tv_commit, "field 'tvCommit'");
  }

  /**
   * Clears exactly the four fields that bind set, so the activity no longer holds those views once
   * it is unbound.
   */
  @Override public void unbind(T target) {
    target.llNormal = null;
    target.srlRefresh = null;
    target.rvHeartEcg = null;
    target.tvCommit = null;
  }
}
