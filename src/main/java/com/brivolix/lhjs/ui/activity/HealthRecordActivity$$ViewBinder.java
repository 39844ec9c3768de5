/*
 * Connects HealthRecordActivity's view fields to the views in its layout, and disconnects them
 * again. bind looks up each view by its resource id in the given source, casts it to the declared
 * type of the matching field and stores it in the target. unbind sets the same fields back to
 * null. Each lookup is required, so an id absent from the source throws and stops binding at that
 * point, leaving the later fields unset. The activity must declare package-visible fields with
 * these exact names, because this class assigns them directly.
 */
package com.brivolix.lhjs.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.brivolix.lhjs.R;

/**
 * T may be HealthRecordActivity or any subclass of it, so a subclass gets these bindings for the
 * fields it inherits.
 */
public class HealthRecordActivity$$ViewBinder<T extends HealthRecordActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The Finder knows how to search the source object, so the same steps work for any source
   * ButterKnife passes. The order is user details first, then each measurement group (value, time,
   * empty-state text, clickable row), then the remaining rows.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local View is reused for every lookup; it holds the raw result only until castView
    // narrows it to the field's type.
    View view;
    // findRequiredView throws if the id is not found, and the quoted field description is what
    // names the failing field in that error.
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
    // castView casts to the type of tvUserName, a TextView in the activity, so a layout view of
    // another class fails here at bind time rather than later when the activity uses the field.
    target.tvUserName = finder.castView(view, R.id.tv_user_name, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.tv_user_sex, "field 'tvUserSex'");
    target.tvUserSex = finder.castView(view, R.id.tv_user_sex, "field 'tvUserSex'");
    view = finder.findRequiredView(source, R.id.tv_user_age, "field 'tvUserAge'");
    target.tvUserAge = finder.castView(view, R.id.tv_user_age, "field 'tvUserAge'");
    // rlAbout is declared as a RelativeLayout, so the view with this id must be one or a subclass;
    // the activity later attaches its click listener to it.
    view = finder.findRequiredView(source, R.id.rl_about, "field 'rlAbout'");
    target.rlAbout = finder.castView(view, R.id.rl_about, "field 'rlAbout'");
    view = finder.findRequiredView(source, R.id.tv_weight, "field 'tvWeight'");
    target.tvWeight = finder.castView(view, R.id.tv_weight, "field 'tvWeight'");
    view = finder.findRequiredView(source, R.id.tv_weight_time, "field 'tvWeightTime'");
    target.tvWeightTime = finder.castView(view, R.id.tv_weight_time, "field 'tvWeightTime'");
    view = finder.findRequiredView(source, R.id.tv_weight_null, "field 'tvWeightNull'");
    target.tvWeightNull = finder.castView(view, R.id.tv_weight_null, "field 'tvWeightNull'");
    view = finder.findRequiredView(source, R.id.rl_weight, "field 'rlWeight'");
    target.rlWeight = finder.castView(view, R.id.rl_weight, "field 'rlWeight'");
    view = finder.findRequiredView(source, R.id.tv_blood_pressure, "field 'tvBloodPressure'");
    target.tvBloodPressure = finder.castView(view, R.id.tv_blood_pressure, "field 'tvBloodPressure'");
    view = finder.findRequiredView(source, R.id.tv_blood_pressure_time, "field 'tvBloodPressureTime'");
    target.tvBloodPressureTime = finder.castView(view, R.id.tv_blood_pressure_time, "field 'tvBloodPressureTime'");
    view = finder.findRequiredView(source, R.id.tv_blood_pressure_null, "field 'tvBloodPressureNull'");
    target.tvBloodPressureNull = finder.castView(view, R.id.tv_blood_pressure_null, "field 'tvBloodPressureNull'");
    view = finder.findRequiredView(source, R.id.rl_blood_pressure, "field 'rlBloodPressure'");
    target.rlBloodPressure = finder.castView(view, R.id.rl_blood_pressure, "field 'rlBloodPressure'");
    view = finder.findRequiredView(source, R.id.tv_blood_sugar, "field 'tvBloodSugar'");
    target.tvBloodSugar = finder.castView(view, R.id.tv_blood_sugar, "field 'tvBloodSugar'");
    view = finder.findRequiredView(source, R.id.tv_blood_sugar_time, "field 'tvBloodSugarTime'");
    target.tvBloodSugarTime = finder.castView(view, R.id.tv_blood_sugar_time, "field 'tvBloodSugarTime'");
    view = finder.findRequiredView(source, R.id.tv_blood_sugar_null, "field 'tvBloodSugarNull'");
    target.tvBloodSugarNull = finder.castView(view, R.id.tv_blood_sugar_null, "field 'tvBloodSugarNull'");
    view = finder.findRequiredView(source, R.id.rl_blood_sugar, "field 'rlBloodSugar'");
    target.rlBloodSugar = finder.castView(view, R.id.rl_blood_sugar, "field 'rlBloodSugar'");
    view = finder.findRequiredView(source, R.id.tv_blood_fat, "field 'tvBloodFat'");
    target.tvBloodFat = finder.castView(view, R.id.tv_blood_fat, "field 'tvBloodFat'");
    view = finder.findRequiredView(source, R.id.tv_blood_fat_time, "field 'tvBloodFatTime'");
    target.tvBloodFatTime = finder.castView(view, R.id.tv_blood_fat_time, "field 'tvBloodFatTime'");
    view = finder.findRequiredView(source, R.id.tv_blood_fat_null, "field 'tvBloodFatNull'");
    target.tvBloodFatNull = finder.castView(view, R.id.tv_blood_fat_null, "field 'tvBloodFatNull'");
    view = finder.findRequiredView(source, R.id.rl_blood_fat, "field 'rlBloodFat'");
    target.rlBloodFat = finder.castView(view, R.id.rl_blood_fat, "field 'rlBloodFat'");
    // rvScroll is declared as a NestedScrollView in the activity, and this cast enforces that type
    // for the rv_scroll view.
    view = finder.findRequiredView(source, R.id.rv_scroll, "field 'rvScroll'");
    target.rvScroll = finder.castView(view, R.id.rv_scroll, "field 'rvScroll'");
    view = finder.findRequiredView(source, R.id.rl_in_hospital, "field 'rlInHospital'");
    target.rlInHospital = finder.castView(view, R.id.rl_in_hospital, "field 'rlInHospital'");
    view = finder.findRequiredView(source, R.id.rl_allergy, "field 'rlAllergy'");
    target.rlAllergy = finder.castView(view, R.id.rl_allergy, "field 'rlAllergy'");
    view = finder.findRequiredView(source, R.id.rl_report, "field 'rlReport'");
    target.rlReport = finder.castView(view, R.id.rl_report, "field 'rlReport'");
    // imgUserPhoto must be an ImageView, the type that Glide and setImageResource write into in
    // the activity.
    view = finder.findRequiredView(source, R.id.img_user_photo, "field 'imgUserPhoto'");
    target.imgUserPhoto = finder.castView(view, R.id.img_user_photo, "field 'imgUserPhoto'");
    view = finder.findRequiredView(source, R.id.tv_temp_time, "field 'tvTempTime'");
    target.tvTempTime = finder.castView(view, R.id.tv_temp_time, "field 'tvTempTime'");
    view = finder.findRequiredView(source, R.id.tv_temp, "field 'tvTemp'");
    target.tvTemp = finder.castView(view, R.id.tv_temp, "field 'tvTemp'");
    view = finder.findRequiredView(source, R.id.tv_temp_null, "field 'tvTempNull'");
    target.tvTempNull = finder.castView(view, R.id.tv_temp_null, "field 'tvTempNull'");
    view = finder.findRequiredView(source, R.id.rl_temp, "field 'rlTemp'");
    target.rlTemp = finder.castView(view, R.id.rl_temp, "field 'rlTemp'");
    view = finder.findRequiredView(source, R.id.tv_heart_time, "field 'tvHeartTime'");
    target.tvHeartTime = finder.castView(view, R.id.tv_heart_time, "field 'tvHeartTime'");
    view = finder.findRequiredView(source, R.id.tv_heart, "field 'tvHeart'");
    target.tvHeart = finder.castView(view, R.id.tv_heart, "field 'tvHeart'");
    view = finder.findRequiredView(source, R.id.tv_heart_null, "field 'tvHeartNull'");
    target.tvHeartNull = finder.castView(view, R.id.tv_heart_null, "field 'tvHeartNull'");
    view = finder.findRequiredView(source, R.id.rl_heart, "field 'rlHeart'");
    target.rlHeart = finder.castView(view, R.id.rl_heart, "field 'rlHeart'");
    // The id spelling rl_authorize_manege must match the layout exactly, and the field name keeps
    // the same spelling.
    view = finder.findRequiredView(source, R.id.rl_authorize_manege, "field 'rlAuthorizeManege'");
    target.rlAuthorizeManege = finder.castView(view, R.id.rl_authorize_manege, "field 'rlAuthorizeManege'");
    view = finder.findRequiredView(source, R.id.tv_relation, "field 'tvRelation'");
    target.tvRelation = finder.castView(view, R.id.tv_relation, "field 'tvRelation'");
    view = finder.findRequiredView(source, R.id.tv_activity_day, "field 'tvActivityDay'");
    target.tvActivityDay = finder.castView(view, R.id.tv_activity_day, "field 'tvActivityDay'");
    view = finder.findRequiredView(source, R.id.rl_activity_day, "field 'rlActivityDay'");
    target.rlActivityDay = finder.castView(view, R.id.rl_activity_day, "field 'rlActivityDay'");
  }

  /**
   * Releases the bindings by clearing the same fields that bind set, in the same order, so the
   * target no longer holds references to the layout's views.
   */
  @Override
  public void unbind(T target) {
    // After this, any code in the activity that touches these fields sees null, so all view work
    // must be finished before unbind runs.
    target.tvUserName = null;
    target.tvUserSex = null;
    target.tvUserAge = null;
    target.rlAbout = null;
    target.tvWeight = null;
    target.tvWeightTime = null;
    target.tvWeightNull = null;
    target.rlWeight = null;
    target.tvBloodPressure = null;
    target.tvBloodPressureTime = null;
    target.tvBloodPressureNull = null;
    target.rlBloodPressure = null;
    target.tvBloodSugar = null;
    target.tvBloodSugarTime = null;
    target.tvBloodSugarNull = null;
    target.rlBloodSugar = null;
    target.tvBloodFat = null;
    target.tvBloodFatTime = null;
    target.tvBloodFatNull = null;
    target.rlBloodFat = null;
    target.rvScroll = null;
    target.rlInHospital = null;
    target.rlAllergy = null;
    target.rlReport = null;
    target.imgUserPhoto = null;
    target.tvTempTime = null;
    target.tvTemp = null;
    target.tvTempNull = null;
    target.rlTemp = null;
    target.tvHeartTime = null;
    target.tvHeart = null;
    target.tvHeartNull = null;
    target.rlHeart = null;
    target.rlAuthorizeManege = null;
    target.tvRelation = null;
    target.tvActivityDay = null;
    target.rlActivityDay = null;
  }
}
