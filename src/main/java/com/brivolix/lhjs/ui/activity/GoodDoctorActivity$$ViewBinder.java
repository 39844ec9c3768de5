/*
 * Binds pwvGoodDoctor to the web view with id pwv_good_doctor in the source, and clears the field
 * on unbind so the activity stops holding it.
 */
package com.brivolix.lhjs.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.brivolix.lhjs.R;

public class GoodDoctorActivity$$ViewBinder<T extends GoodDoctorActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pwv_good_doctor, "field 'pwvGoodDoctor'");
    target.pwvGoodDoctor = finder.castView(view, R.id.pwv_good_doctor, "field 'pwvGoodDoctor'");
  }

  @Override
  public void unbind(T target) {
    target.pwvGoodDoctor = null;
  }
}
