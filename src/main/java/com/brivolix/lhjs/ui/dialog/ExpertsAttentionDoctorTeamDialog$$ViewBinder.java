/*
 * Binds the eleven views that ExpertsAttentionDoctorTeamDialog's onCreate reads and wires, then
 * releases them. bind looks up each id in source through the Finder, which rejects a missing id
 * and uses the quoted field description in its error. It then casts the view to the type of the
 * target field it is stored in. unbind sets the same fields back to null. Both methods must cover
 * the same set of fields, so adding a @Bind field to the dialog means adding a lookup here and a
 * matching null below.
 */
package com.brivolix.lhjs.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brivolix.lhjs.R;

public class ExpertsAttentionDoctorTeamDialog$$ViewBinder<T extends com.brivolix.lhjs.ui.dialog.ExpertsAttentionDoctorTeamDialog> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each pair of lines finds a view and stores it at once,
    // so binding stops at the first absent id and leaves the later fields unset.
    View view;
    view = finder.findRequiredView(source, R.id.tv_exclusive_doctor, "field 'tvExclusiveDoctor'");
    target.tvExclusiveDoctor = finder.castView(view, R.id.tv_exclusive_doctor, "field 'tvExclusiveDoctor'");
    view = finder.findRequiredView(source, R.id.img_doctor_picture, "field 'imgDoctorPicture'");
    target.imgDoctorPicture = finder.castView(view, R.id.img_doctor_picture, "field 'imgDoctorPicture'");
    view = finder.findRequiredView(source, R.id.tv_doctor_name, "field 'tvDoctorName'");
    target.tvDoctorName = finder.castView(view, R.id.tv_doctor_name, "field 'tvDoctorName'");
    view = finder.findRequiredView(source, R.id.tv_doctor_position, "field 'tvDoctorPosition'");
    target.tvDoctorPosition = finder.castView(view, R.id.tv_doctor_position, "field 'tvDoctorPosition'");
    view = finder.findRequiredView(source, R.id.tv_doctor_department, "field 'tvDoctorDepartment'");
    target.tvDoctorDepartment = finder.castView(view, R.id.tv_doctor_department, "field 'tvDoctorDepartment'");
    view = finder.findRequiredView(source, R.id.tv_hospital_name, "field 'tvHospitalName'");
    target.tvHospitalName = finder.castView(view, R.id.tv_hospital_name, "field 'tvHospitalName'");
    view = finder.findRequiredView(source, R.id.tv_look_doctor_info, "field 'tvLookDoctorInfo'");
    target.tvLookDoctorInfo = finder.castView(view, R.id.tv_look_doctor_info, "field 'tvLookDoctorInfo'");
    view = finder.findRequiredView(source, R.id.img_team_photo, "field 'imgTeamPhoto'");
    target.imgTeamPhoto = finder.castView(view, R.id.img_team_photo, "field 'imgTeamPhoto'");
    view = finder.findRequiredView(source, R.id.tv_im_depart_team, "field 'tvImDepartTeam'");
    target.tvImDepartTeam = finder.castView(view, R.id.tv_im_depart_team, "field 'tvImDepartTeam'");
    view = finder.findRequiredView(source, R.id.tv_enter_im_depart_team, "field 'tvEnterImDepartTeam'");
    target.tvEnterImDepartTeam = finder.castView(view, R.id.tv_enter_im_depart_team, "field 'tvEnterImDepartTeam'");
    // llDoctorTeam is the container the dialog shows only when exist equals "1". Its id must still
    // exist in the layout when the team section stays hidden.
    view = finder.findRequiredView(source, R.id.ll_doctor_team, "field 'llDoctorTeam'");
    target.llDoctorTeam = finder.castView(view, R.id.ll_doctor_team, "field 'llDoctorTeam'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the references lets the dialog's views be released while the dialog object is still
    // held. Any code that reads these fields after unbind sees null.
    target.tvExclusiveDoctor = null;
    target.imgDoctorPicture = null;
    target.tvDoctorName = null;
    target.tvDoctorPosition = null;
    target.tvDoctorDepartment = null;
    target.tvHospitalName = null;
    target.tvLookDoctorInfo = null;
    target.imgTeamPhoto = null;
    target.tvImDepartTeam = null;
    target.tvEnterImDepartTeam = null;
    target.llDoctorTeam = null;
  }
}
