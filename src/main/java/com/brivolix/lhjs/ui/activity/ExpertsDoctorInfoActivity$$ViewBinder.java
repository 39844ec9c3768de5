/*
 * Connects the doctor profile screen's view fields to the views of its layout, and clears them
 * again. bind looks up each resource id in source through the finder and casts the view it finds
 * to the field's declared type. unbind sets the same 21 fields back to null. The two methods must
 * name the same fields, or a view reference would outlive unbinding.
 */
package com.brivolix.lhjs.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.brivolix.lhjs.R;

public class ExpertsDoctorInfoActivity$$ViewBinder<T extends com.brivolix.lhjs.ui.activity.ExpertsDoctorInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // bang is assigned straight from the lookup with no castView, because its field is declared as
    // a plain View.
    view = finder.findRequiredView(source, R.id.bang, "field 'bang'");
    target.bang = view;
    view = finder.findRequiredView(source, R.id.img_doctor_picture_background, "field 'imgDoctorPictureBackground'");
    // castView turns the found View into the field's own type, here an ImageView. If the layout
    // holds a different widget under this id, the call fails and names the field, rather than
    // leaving a wrongly typed reference.
    target.imgDoctorPictureBackground = finder.castView(view, R.id.img_doctor_picture_background, "field 'imgDoctorPictureBackground'");
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_doctor_name, "field 'tvDoctorName'");
    target.tvDoctorName = finder.castView(view, R.id.tv_doctor_name, "field 'tvDoctorName'");
    view = finder.findRequiredView(source, R.id.tv_depart_position, "field 'tvDepartPosition'");
    target.tvDepartPosition = finder.castView(view, R.id.tv_depart_position, "field 'tvDepartPosition'");
    view = finder.findRequiredView(source, R.id.tv_depart_name, "field 'tvDepartName'");
    target.tvDepartName = finder.castView(view, R.id.tv_depart_name, "field 'tvDepartName'");
    view = finder.findRequiredView(source, R.id.tv_hospital_name, "field 'tvHospitalName'");
    target.tvHospitalName = finder.castView(view, R.id.tv_hospital_name, "field 'tvHospitalName'");
    view = finder.findRequiredView(source, R.id.img_doctor_picture, "field 'imgDoctorPicture'");
    target.imgDoctorPicture = finder.castView(view, R.id.img_doctor_picture, "field 'imgDoctorPicture'");
    view = finder.findRequiredView(source, R.id.fl_label, "field 'flLabel'");
    target.flLabel = finder.castView(view, R.id.fl_label, "field 'flLabel'");
    view = finder.findRequiredView(source, R.id.doctor_resume, "field 'doctorResume'");
    target.doctorResume = finder.castView(view, R.id.doctor_resume, "field 'doctorResume'");
    view = finder.findRequiredView(source, R.id.tv_good_describe, "field 'tvGoodDescribe'");
    target.tvGoodDescribe = finder.castView(view, R.id.tv_good_describe, "field 'tvGoodDescribe'");
    view = finder.findRequiredView(source, R.id.tv_attention, "field 'tvAttention'");
    target.tvAttention = finder.castView(view, R.id.tv_attention, "field 'tvAttention'");
    view = finder.findRequiredView(source, R.id.tv_consult, "field 'tvConsult'");
    target.tvConsult = finder.castView(view, R.id.tv_consult, "field 'tvConsult'");
    view = finder.findRequiredView(source, R.id.rv_service, "field 'rvService'");
    // The three RecyclerView fields receive only the views. Their layout managers and adapters are
    // attached later by the activity's initView.
    target.rvService = finder.castView(view, R.id.rv_service, "field 'rvService'");
    view = finder.findRequiredView(source, R.id.img_doctor_picture_background_add, "field 'imgDoctorPictureBackgroundAdd'");
    target.imgDoctorPictureBackgroundAdd = finder.castView(view, R.id.img_doctor_picture_background_add, "field 'imgDoctorPictureBackgroundAdd'");
    view = finder.findRequiredView(source, R.id.rl_no_service, "field 'rlNoService'");
    target.rlNoService = finder.castView(view, R.id.rl_no_service, "field 'rlNoService'");
    view = finder.findRequiredView(source, R.id.img_doctor_exclusive, "field 'imgDoctorExclusive'");
    target.imgDoctorExclusive = finder.castView(view, R.id.img_doctor_exclusive, "field 'imgDoctorExclusive'");
    view = finder.findRequiredView(source, R.id.rv_depart_doctor, "field 'rvDepartDoctor'");
    target.rvDepartDoctor = finder.castView(view, R.id.rv_depart_doctor, "field 'rvDepartDoctor'");
    // The coupon row and its container are bound last, after the other 19 fields; each id is
    // looked up independently, so the order of lookups does not matter.
    view = finder.findRequiredView(source, R.id.rv_coupon, "field 'rvCoupon'");
    target.rvCoupon = finder.castView(view, R.id.rv_coupon, "field 'rvCoupon'");
    view = finder.findRequiredView(source, R.id.ll_coupon, "field 'llCoupon'");
    target.llCoupon = finder.castView(view, R.id.ll_coupon, "field 'llCoupon'");
  }

  @Override
  public void unbind(T target) {
    target.bang = null;
    target.imgDoctorPictureBackground = null;
    target.imgBack = null;
    target.tvTitle = null;
    target.tvDoctorName = null;
    target.tvDepartPosition = null;
    target.tvDepartName = null;
    target.tvHospitalName = null;
    target.imgDoctorPicture = null;
    target.flLabel = null;
    target.doctorResume = null;
    target.tvGoodDescribe = null;
    target.tvAttention = null;
    target.tvConsult = null;
    target.rvService = null;
    target.imgDoctorPictureBackgroundAdd = null;
    target.rlNoService = null;
    target.imgDoctorExclusive = null;
    target.rvDepartDoctor = null;
    target.rvCoupon = null;
    target.llCoupon = null;
  }
}
