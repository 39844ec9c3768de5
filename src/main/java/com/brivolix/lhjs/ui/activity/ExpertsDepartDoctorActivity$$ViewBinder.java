/*
 * Fills the seven view fields of an ExpertsDepartDoctorActivity from a layout source, and clears
 * them again. bind looks up each view by resource id through the finder, which requires the view
 * to exist, and casts it to the field's type. unbind sets the same fields back to null so the
 * activity no longer holds those views.
 */
package com.brivolix.lhjs.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brivolix.lhjs.R;

public class ExpertsDepartDoctorActivity$$ViewBinder<T extends ExpertsDepartDoctorActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field description goes along with each id so that a missing or wrongly typed view
    // can be reported by field name.
    view = finder.findRequiredView(source, R.id.srl_refresh, "field 'srlRefresh'");
    target.srlRefresh = finder.castView(view, R.id.srl_refresh, "field 'srlRefresh'");
    view = finder.findRequiredView(source, R.id.rv_experts_depart_doctor, "field 'rvExpertsDepartDoctor'");
    target.rvExpertsDepartDoctor = finder.castView(view, R.id.rv_experts_depart_doctor, "field 'rvExpertsDepartDoctor'");
    view = finder.findRequiredView(source, R.id.location_view, "field 'locationView'");
    // locationView is declared as a plain View, so the found view is assigned without a cast.
    target.locationView = view;
    view = finder.findRequiredView(source, R.id.tv_hospital_name, "field 'tvHospitalName'");
    target.tvHospitalName = finder.castView(view, R.id.tv_hospital_name, "field 'tvHospitalName'");
    view = finder.findRequiredView(source, R.id.tv_depart_name, "field 'tvDepartName'");
    target.tvDepartName = finder.castView(view, R.id.tv_depart_name, "field 'tvDepartName'");
    view = finder.findRequiredView(source, R.id.tv_depart_position, "field 'tvDepartPosition'");
    target.tvDepartPosition = finder.castView(view, R.id.tv_depart_position, "field 'tvDepartPosition'");
    view = finder.findRequiredView(source, R.id.rl_no_doctor, "field 'rlNoDoctor'");
    target.rlNoDoctor = finder.castView(view, R.id.rl_no_doctor, "field 'rlNoDoctor'");
  }

  @Override
  public void unbind(T target) {
    // Nulls exactly the fields that bind filled; code that reads them after this point will see
    // null.
    target.srlRefresh = null;
    target.rvExpertsDepartDoctor = null;
    target.locationView = null;
    target.tvHospitalName = null;
    target.tvDepartName = null;
    target.tvDepartPosition = null;
    target.rlNoDoctor = null;
  }
}
