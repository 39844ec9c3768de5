/*
 * Looks up four required views by id in the given source and assigns them, cast to their declared
 * types, onto the activity's bound fields. unbind clears the same four fields so the views are no
 * longer held once the activity is torn down.
 */
package com.brivolix.lhjs.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brivolix.lhjs.R;

public class HealthAddRecordActivity$$ViewBinder<T extends com.brivolix.lhjs.ui.activity.HealthAddRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The string passed with each lookup names the target field, so a missing id or a wrong view
    // type is reported against that field.
    view = finder.findRequiredView(source, R.id.rv_weight, "field 'rvWeight'");
    target.rvWeight = (RecyclerView) finder.castView(view, R.id.rv_weight, "field 'rvWeight'");
    view = finder.findRequiredView(source, R.id.ll_normal, "field 'llNormal'");
    target.llNormal = (LinearLayout) finder.castView(view, R.id.ll_normal, "field 'llNormal'");
    view = finder.findRequiredView(source, R.id.srl_refresh, "field 'srlRefresh'");
    target.srlRefresh = (SmartRefreshLayout) finder.castView(view, R.id.srl_refresh, "field 'srlRefresh'");
    view = finder.findRequiredView(source, R.id.tv_record, "field 'tvRecord'");
    target.tvRecord = (TextView) finder.castView(view, R.id.tv_record, "field 'tvRecord'");
  }

  @Override
  public void unbind(T target) {
    target.rvWeight = null;
    target.llNormal = null;
    target.srlRefresh = null;
    target.tvRecord = null;
  }
}
