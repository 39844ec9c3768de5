/*
 * Copies the activity's views into its fields. bind looks up each of the 21 view ids in the given
 * source through the ButterKnife finder, casts the result to the field's declared type and stores
 * it on the target. unbind sets the same 21 fields back to null. bind must run before the activity
 * reads any of these fields, and after unbind the target no longer holds references to the views.
 */
package com.brivolix.lhjs.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brivolix.lhjs.R;
import com.brivolix.lhjs.ui.wight.CircleImageView;
import com.brivolix.lhjs.ui.wight.StarBar;

/**
 * The type bound lets one binder fill the activity or any subclass of it, because it only writes
 * fields declared on ExpertsConsultOrderStateActivity.
 */
public class ExpertsConsultOrderStateActivity$$ViewBinder<T extends ExpertsConsultOrderStateActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One View variable is reused for every lookup, and each value only matters between a find and
    // the cast that follows it.
    View view;
    // findRequiredView fails when the source has no view with this id, and its error names the
    // quoted field. A missing id therefore shows up at bind time rather than as a null dereference
    // later.
    view = finder.findRequiredView(source, R.id.img_doctor_picture, "field 'imgDoctorPicture'");
    // castView converts the found view to the field's type, here the custom CircleImageView. If
    // the layout holds a view of another class under this id, the cast fails and the error reports
    // the same field description.
    target.imgDoctorPicture = finder.castView(view, R.id.img_doctor_picture, "field 'imgDoctorPicture'");
    view = finder.findRequiredView(source, R.id.tv_look_chat, "field 'tvLookChat'");
    target.tvLookChat = finder.castView(view, R.id.tv_look_chat, "field 'tvLookChat'");
    view = finder.findRequiredView(source, R.id.tv_doctor_name, "field 'tvDoctorName'");
    target.tvDoctorName = finder.castView(view, R.id.tv_doctor_name, "field 'tvDoctorName'");
    view = finder.findRequiredView(source, R.id.tv_doctor_position, "field 'tvDoctorPosition'");
    target.tvDoctorPosition = finder.castView(view, R.id.tv_doctor_position, "field 'tvDoctorPosition'");
    view = finder.findRequiredView(source, R.id.tv_depart_name, "field 'tvDepartName'");
    target.tvDepartName = finder.castView(view, R.id.tv_depart_name, "field 'tvDepartName'");
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tvState'");
    target.tvState = finder.castView(view, R.id.tv_state, "field 'tvState'");
    view = finder.findRequiredView(source, R.id.tv_hospital_name, "field 'tvHospitalName'");
    target.tvHospitalName = finder.castView(view, R.id.tv_hospital_name, "field 'tvHospitalName'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.tv_times, "field 'tvTimes'");
    target.tvTimes = finder.castView(view, R.id.tv_times, "field 'tvTimes'");
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tv_user_name, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.tv_user_age, "field 'tvUserAge'");
    target.tvUserAge = finder.castView(view, R.id.tv_user_age, "field 'tvUserAge'");
    view = finder.findRequiredView(source, R.id.tv_user_sex, "field 'tvUserSex'");
    target.tvUserSex = finder.castView(view, R.id.tv_user_sex, "field 'tvUserSex'");
    view = finder.findRequiredView(source, R.id.tv_user_disease, "field 'tvUserDisease'");
    target.tvUserDisease = finder.castView(view, R.id.tv_user_disease, "field 'tvUserDisease'");
    view = finder.findRequiredView(source, R.id.tv_order_time, "field 'tvOrderTime'");
    target.tvOrderTime = finder.castView(view, R.id.tv_order_time, "field 'tvOrderTime'");
    view = finder.findRequiredView(source, R.id.tv_order_state, "field 'tvOrderState'");
    target.tvOrderState = finder.castView(view, R.id.tv_order_state, "field 'tvOrderState'");
    view = finder.findRequiredView(source, R.id.tv_order_cancel_reason, "field 'tvOrderCancelReason'");
    target.tvOrderCancelReason = finder.castView(view, R.id.tv_order_cancel_reason, "field 'tvOrderCancelReason'");
    view = finder.findRequiredView(source, R.id.tv_order_evaluation, "field 'tvOrderEvaluation'");
    target.tvOrderEvaluation = finder.castView(view, R.id.tv_order_evaluation, "field 'tvOrderEvaluation'");
    // The starBar field is declared as the custom StarBar class, so the view with this id must be
    // a StarBar or a subclass of it.
    view = finder.findRequiredView(source, R.id.starBar, "field 'starBar'");
    target.starBar = finder.castView(view, R.id.starBar, "field 'starBar'");
    // These two LinearLayouts are containers whose visibility the activity switches per order
    // state. Binding them as LinearLayout requires the layout to declare them with that class or a
    // subclass.
    view = finder.findRequiredView(source, R.id.ll_order_evaluation, "field 'llOrderEvaluation'");
    target.llOrderEvaluation = finder.castView(view, R.id.ll_order_evaluation, "field 'llOrderEvaluation'");
    view = finder.findRequiredView(source, R.id.ll_do_evaluation, "field 'llDoEvaluation'");
    target.llDoEvaluation = finder.castView(view, R.id.ll_do_evaluation, "field 'llDoEvaluation'");
  }

  /**
   * Clears every field that bind set, in the same order. Any read of these fields after this
   * returns null until bind runs again.
   */
  @Override
  public void unbind(T target) {
    target.imgDoctorPicture = null;
    target.tvLookChat = null;
    target.tvDoctorName = null;
    target.tvDoctorPosition = null;
    target.tvDepartName = null;
    target.tvState = null;
    target.tvHospitalName = null;
    target.tvType = null;
    target.tvMoney = null;
    target.tvTimes = null;
    target.tvUserName = null;
    target.tvUserAge = null;
    target.tvUserSex = null;
    target.tvUserDisease = null;
    target.tvOrderTime = null;
    target.tvOrderState = null;
    target.tvOrderCancelReason = null;
    target.tvOrderEvaluation = null;
    target.starBar = null;
    target.llOrderEvaluation = null;
    target.llDoEvaluation = null;
  }
}
