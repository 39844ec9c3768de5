/*
 * Finds the seven views of the group introduction screen in the given source and assigns them to
 * the target's fields, casting each to the field's declared type; unbind sets all seven back to
 * null.
 */
package com.brivolix.lhjs.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.brivolix.lhjs.R;

public class IMTeamIntroductionActivity$$ViewBinder<T extends IMTeamIntroductionActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a layout missing any of these ids fails during binding
   * instead of leaving a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_introduction, "field 'tvIntroduction'");
    target.tvIntroduction = finder.castView(view, R.id.tv_introduction, "field 'tvIntroduction'");
    view = finder.findRequiredView(source, R.id.tv_person_num, "field 'tvPersonNum'");
    target.tvPersonNum = finder.castView(view, R.id.tv_person_num, "field 'tvPersonNum'");
    view = finder.findRequiredView(source, R.id.tv_service_introduction, "field 'tvServiceIntroduction'");
    target.tvServiceIntroduction = finder.castView(view, R.id.tv_service_introduction, "field 'tvServiceIntroduction'");
    view = finder.findRequiredView(source, R.id.rc_user_num, "field 'rcUserNum'");
    // The two member lists are RecyclerViews and the other five fields are TextViews; castView
    // produces whichever type the field declares.
    target.rcUserNum = finder.castView(view, R.id.rc_user_num, "field 'rcUserNum'");
    view = finder.findRequiredView(source, R.id.rc_doctor_num, "field 'rcDoctorNum'");
    target.rcDoctorNum = finder.castView(view, R.id.rc_doctor_num, "field 'rcDoctorNum'");
    view = finder.findRequiredView(source, R.id.tv_out_team, "field 'tvOutTeam'");
    target.tvOutTeam = finder.castView(view, R.id.tv_out_team, "field 'tvOutTeam'");
  }

  /**
   * Clearing the fields drops the target's references to the views.
   */
  @Override public void unbind(T target) {
    target.tvName = null;
    target.tvIntroduction = null;
    target.tvPersonNum = null;
    target.tvServiceIntroduction = null;
    target.rcUserNum = null;
    target.rcDoctorNum = null;
    target.tvOutTeam = null;
  }
}
