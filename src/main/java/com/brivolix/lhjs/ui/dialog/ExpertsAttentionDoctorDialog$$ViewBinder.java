/*
 * Sets eight fields of the doctor dialog, an image, five text views and two edit fields, by
 * finding each id in the source and casting it to the field's type. unbind resets all eight to
 * null. bind must complete before onCreate code reads any of them, because each field starts out
 * null.
 */
package com.brivolix.lhjs.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.brivolix.lhjs.R;

public class ExpertsAttentionDoctorDialog$$ViewBinder<T extends ExpertsAttentionDoctorDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView uses the target field's declared type, ImageView here, and its error names the
    // field when the cast fails.
    view = finder.findRequiredView(source, R.id.img_picture, "field 'imgPicture'");
    target.imgPicture = finder.castView(view, R.id.img_picture, "field 'imgPicture'");
    view = finder.findRequiredView(source, R.id.tv_doctor_name, "field 'tvDoctorName'");
    target.tvDoctorName = finder.castView(view, R.id.tv_doctor_name, "field 'tvDoctorName'");
    view = finder.findRequiredView(source, R.id.tv_doctor_position, "field 'tvDoctorPosition'");
    target.tvDoctorPosition = finder.castView(view, R.id.tv_doctor_position, "field 'tvDoctorPosition'");
    view = finder.findRequiredView(source, R.id.tv_hospital_name, "field 'tvHospitalName'");
    target.tvHospitalName = finder.castView(view, R.id.tv_hospital_name, "field 'tvHospitalName'");
    view = finder.findRequiredView(source, R.id.tv_doctor_department, "field 'tvDoctorDepartment'");
    target.tvDoctorDepartment = finder.castView(view, R.id.tv_doctor_department, "field 'tvDoctorDepartment'");
    // editUserName and editCardId are EditTexts whose text is read when the user confirms.
    view = finder.findRequiredView(source, R.id.edit_user_name, "field 'editUserName'");
    target.editUserName = finder.castView(view, R.id.edit_user_name, "field 'editUserName'");
    view = finder.findRequiredView(source, R.id.tv_commit_attention, "field 'tvCommitAttention'");
    target.tvCommitAttention = finder.castView(view, R.id.tv_commit_attention, "field 'tvCommitAttention'");
    view = finder.findRequiredView(source, R.id.edit_card_id, "field 'editCardId'");
    target.editCardId = finder.castView(view, R.id.edit_card_id, "field 'editCardId'");
  }

  /**
   * Clears every bound field so the dialog holds no reference to the old view tree.
   */
  @Override
  public void unbind(T target) {
    target.imgPicture = null;
    target.tvDoctorName = null;
    target.tvDoctorPosition = null;
    target.tvHospitalName = null;
    target.tvDoctorDepartment = null;
    target.editUserName = null;
    target.tvCommitAttention = null;
    target.editCardId = null;
  }
}
