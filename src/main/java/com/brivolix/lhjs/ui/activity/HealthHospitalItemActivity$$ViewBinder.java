/*
 * Binds the fourteen view fields of a HealthHospitalItemActivity to views looked up by resource id
 * in the given source, and clears them again. HealthHospitalItemActivity calls
 * ButterKnife.bind(this) in onCreate, which fills these fields through bind. unbind drops each of
 * the same fourteen references so the views are no longer held by the activity.
 */
package com.brivolix.lhjs.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brivolix.lhjs.R;

/**
 * The type bound T extends HealthHospitalItemActivity lets this binder assign the activity's
 * package-private fields directly, so it must stay in the same package as the activity.
 */
public class HealthHospitalItemActivity$$ViewBinder<T extends HealthHospitalItemActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each lookup is followed at once by its cast into the
    // matching field.
    View view;
    // findRequiredView fails when the id is not present in source, and the quoted field
    // description is the text ButterKnife puts into that error.
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    // castView converts the found view to the field's declared type, so a layout that uses a
    // different widget class for this id fails here rather than later.
    target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.tv_hospital, "field 'tvHospital'");
    target.tvHospital = finder.castView(view, R.id.tv_hospital, "field 'tvHospital'");
    view = finder.findRequiredView(source, R.id.tv_depart, "field 'tvDepart'");
    target.tvDepart = finder.castView(view, R.id.tv_depart, "field 'tvDepart'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_disease, "field 'tvDisease'");
    target.tvDisease = finder.castView(view, R.id.tv_disease, "field 'tvDisease'");
    view = finder.findRequiredView(source, R.id.tv_describe, "field 'tvDescribe'");
    target.tvDescribe = finder.castView(view, R.id.tv_describe, "field 'tvDescribe'");
    view = finder.findRequiredView(source, R.id.tv_no, "field 'tvNo'");
    target.tvNo = finder.castView(view, R.id.tv_no, "field 'tvNo'");
    // The same cast step yields an ImageView here and a LinearLayout for ll_re_doctor, driven only
    // by the target field's type.
    view = finder.findRequiredView(source, R.id.img_re_doctor_photo, "field 'imgReDoctorPhoto'");
    target.imgReDoctorPhoto = finder.castView(view, R.id.img_re_doctor_photo, "field 'imgReDoctorPhoto'");
    view = finder.findRequiredView(source, R.id.tv_re_doctor_name, "field 'tvReDoctorName'");
    target.tvReDoctorName = finder.castView(view, R.id.tv_re_doctor_name, "field 'tvReDoctorName'");
    view = finder.findRequiredView(source, R.id.tv_re_position, "field 'tvRePosition'");
    target.tvRePosition = finder.castView(view, R.id.tv_re_position, "field 'tvRePosition'");
    view = finder.findRequiredView(source, R.id.tv_re_depart, "field 'tvReDepart'");
    target.tvReDepart = finder.castView(view, R.id.tv_re_depart, "field 'tvReDepart'");
    view = finder.findRequiredView(source, R.id.tv_re_hospital_name, "field 'tvReHospitalName'");
    target.tvReHospitalName = finder.castView(view, R.id.tv_re_hospital_name, "field 'tvReHospitalName'");
    view = finder.findRequiredView(source, R.id.ll_re_doctor, "field 'llReDoctor'");
    target.llReDoctor = finder.castView(view, R.id.ll_re_doctor, "field 'llReDoctor'");
    view = finder.findRequiredView(source, R.id.tv_surgery, "field 'tvSurgery'");
    target.tvSurgery = finder.castView(view, R.id.tv_surgery, "field 'tvSurgery'");
  }

  @Override
  public void unbind(T target) {
    // Every field set in bind is nulled here in the same order; a new field must be added to both
    // methods.
    target.tvType = null;
    target.tvHospital = null;
    target.tvDepart = null;
    target.tvTime = null;
    target.tvDisease = null;
    target.tvDescribe = null;
    target.tvNo = null;
    target.imgReDoctorPhoto = null;
    target.tvReDoctorName = null;
    target.tvRePosition = null;
    target.tvReDepart = null;
    target.tvReHospitalName = null;
    target.llReDoctor = null;
    target.tvSurgery = null;
  }
}
