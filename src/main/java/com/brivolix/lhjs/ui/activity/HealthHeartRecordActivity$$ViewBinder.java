/*
 * Finds three required views by id in the source and casts each into the matching field of
 * HealthHeartRecordActivity: the list, the empty-state layout and the refresh layout. unbind nulls
 * those same three fields.
 */
package com.brivolix.lhjs.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brivolix.lhjs.R;

public class HealthHeartRecordActivity$$ViewBinder<T extends HealthHeartRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_heart, "field 'rvHeart'");
    target.rvHeart = finder.castView(view, R.id.rv_heart, "field 'rvHeart'");
    view = finder.findRequiredView(source, R.id.ll_normal, "field 'llNormal'");
    target.llNormal = finder.castView(view, R.id.ll_normal, "field 'llNormal'");
    view = finder.findRequiredView(source, R.id.srl_refresh, "field 'srlRefresh'");
    target.srlRefresh = finder.castView(view, R.id.srl_refresh, "field 'srlRefresh'");
  }

  /**
   * Releases the view references that bind set, one for each bound field.
   */
  @Override public void unbind(T target) {
    target.rvHeart = null;
    target.llNormal = null;
    target.srlRefresh = null;
  }
}
