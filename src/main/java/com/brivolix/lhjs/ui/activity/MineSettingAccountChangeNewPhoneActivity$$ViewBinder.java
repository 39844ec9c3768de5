/*
 * Fills the new-phone screen's three view fields from the layout and clears them again. bind looks
 * up each id as a required view and casts it to the field's type; unbind sets the same three
 * fields back to null.
 */
package com.brivolix.lhjs.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brivolix.lhjs.R;

public class MineSettingAccountChangeNewPhoneActivity$$ViewBinder<T extends MineSettingAccountChangeNewPhoneActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_new_phone, "field 'etNewPhone'");
    target.etNewPhone = finder.castView(view, R.id.et_new_phone, "field 'etNewPhone'");
    view = finder.findRequiredView(source, R.id.et_code, "field 'etCode'");
    target.etCode = finder.castView(view, R.id.et_code, "field 'etCode'");
    view = finder.findRequiredView(source, R.id.tv_getCode, "field 'tvGetCode'");
    target.tvGetCode = finder.castView(view, R.id.tv_getCode, "field 'tvGetCode'");
  }

  /**
   * After unbind, these fields are null until bind runs again, so touching them in between throws.
   */
  @Override
  public void unbind(T target) {
    target.etNewPhone = null;
    target.etCode = null;
    target.tvGetCode = null;
  }
}
