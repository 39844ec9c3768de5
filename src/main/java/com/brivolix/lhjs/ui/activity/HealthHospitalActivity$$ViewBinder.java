/*
 * Binds three views of the hospital record list screen to the target's fields, and unbind clears
 * them again. bind looks up each view by id in the source and casts it to the field's type.
 */
package com.brivolix.lhjs.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brivolix.lhjs.R;

public class HealthHospitalActivity$$ViewBinder<T extends com.brivolix.lhjs.ui.activity.HealthHospitalActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the id is missing from the
    // source, so the layout must contain all three ids.
    view = (View) finder.findRequiredView(source, R.id.rc_mine_in_hospital, "field 'rcMineInHospital'");
    target.rcMineInHospital = (RecyclerView) finder.castView(view, R.id.rc_mine_in_hospital, "field 'rcMineInHospital'");
    view = (View) finder.findRequiredView(source, R.id.sl_refresh, "field 'slRefresh'");
    target.slRefresh = (SmartRefreshLayout) finder.castView(view, R.id.sl_refresh, "field 'slRefresh'");
    view = (View) finder.findRequiredView(source, R.id.tv_add_hospital, "field 'tvAddHospital'");
    target.tvAddHospital = (TextView) finder.castView(view, R.id.tv_add_hospital, "field 'tvAddHospital'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields lets the views be released with the layout.
    target.rcMineInHospital = null;
    target.slRefresh = null;
    target.tvAddHospital = null;
  }
}
