/*
 * Looks up the four views of the report screen in the given source and stores each one in the
 * matching field of the activity, then sets those fields back to null on unbind.
 */
package com.brivolix.lhjs.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brivolix.lhjs.R;

public class HealthMyReportActivity$$ViewBinder<T extends com.brivolix.lhjs.ui.activity.HealthMyReportActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the field description instead of returning null when the id is
    // missing, and castView then checks the view's type.
    view = (View) finder.findRequiredView(source, R.id.srl_refresh, "field 'srlRefresh'");
    target.srlRefresh = (SmartRefreshLayout) finder.castView(view, R.id.srl_refresh, "field 'srlRefresh'");
    view = (View) finder.findRequiredView(source, R.id.ll_no_message, "field 'llNoMessage'");
    target.llNoMessage = (LinearLayout) finder.castView(view, R.id.ll_no_message, "field 'llNoMessage'");
    view = (View) finder.findRequiredView(source, R.id.rv_my_report, "field 'rvMyReport'");
    target.rvMyReport = (RecyclerView) finder.castView(view, R.id.rv_my_report, "field 'rvMyReport'");
    view = (View) finder.findRequiredView(source, R.id.img_icon, "field 'imgIcon'");
    target.imgIcon = (ImageView) finder.castView(view, R.id.img_icon, "field 'imgIcon'");
  }

  /**
   * After this runs, the activity's view fields are null, so any later callback must check them
   * before use.
   */
  @Override
  public void unbind(T target) {
    target.srlRefresh = null;
    target.llNoMessage = null;
    target.rvMyReport = null;
    target.imgIcon = null;
  }
}
