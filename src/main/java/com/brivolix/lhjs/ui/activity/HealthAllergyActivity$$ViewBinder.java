/*
 * Binds HealthAllergyActivity's commit button and allergy text field by resource id for
 * ButterKnife, failing with the quoted field name if a view is missing; unbind sets both fields
 * back to null.
 */
package com.brivolix.lhjs.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brivolix.lhjs.R;

public class HealthAllergyActivity$$ViewBinder<T extends com.brivolix.lhjs.ui.activity.HealthAllergyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_commit, "field 'tvCommit'");
    target.tvCommit = finder.castView(view, R.id.tv_commit, "field 'tvCommit'");
    view = finder.findRequiredView(source, R.id.edit_allergy, "field 'editAllergy'");
    target.editAllergy = finder.castView(view, R.id.edit_allergy, "field 'editAllergy'");
  }

  @Override
  public void unbind(T target) {
    target.tvCommit = null;
    target.editAllergy = null;
  }
}
