/*
 * Connects IMActivity's annotated view fields to the views of its layout, and later releases them.
 * bind looks up each id through the Finder and casts the view to the field's declared type. The
 * description string names the field in the error that is raised when a required view is missing.
 * unbind nulls the same sixteen fields, so it undoes exactly what bind set.
 */
package com.brivolix.lhjs.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brivolix.lhjs.R;

/**
 * Generic over T so that subclasses of IMActivity reuse this binder; ButterKnife.bind(this) in
 * IMActivity.onCreate locates it by the $$ViewBinder class-name suffix.
 */
public class IMActivity$$ViewBinder<T extends IMActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * For an activity binding, source is the activity itself, and its content view is searched for
   * each id.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required: a layout lacking any of these ids fails the whole bind instead of
    // leaving a null field.
    view = finder.findRequiredView(source, R.id.bang, "field 'bang'");
    // bang is declared as a plain View, so no cast is needed; IMActivity passes it to
    // Util.setStatusBar.
    target.bang = view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    // castView checks the found view against the field type, so a mismatched widget class fails
    // here, with the field name, rather than at first use.
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_hospital_name, "field 'tvHospitalName'");
    target.tvHospitalName = finder.castView(view, R.id.tv_hospital_name, "field 'tvHospitalName'");
    view = finder.findRequiredView(source, R.id.tv_position, "field 'tvPosition'");
    target.tvPosition = finder.castView(view, R.id.tv_position, "field 'tvPosition'");
    view = finder.findRequiredView(source, R.id.tv_service_record, "field 'tvServiceRecord'");
    target.tvServiceRecord = finder.castView(view, R.id.tv_service_record, "field 'tvServiceRecord'");
    view = finder.findRequiredView(source, R.id.tv_im, "field 'tvIm'");
    target.tvIm = finder.castView(view, R.id.tv_im, "field 'tvIm'");
    view = finder.findRequiredView(source, R.id.tv_health_record, "field 'tvHealthRecord'");
    target.tvHealthRecord = finder.castView(view, R.id.tv_health_record, "field 'tvHealthRecord'");
    view = finder.findRequiredView(source, R.id.tv_prompt, "field 'tvPrompt'");
    target.tvPrompt = finder.castView(view, R.id.tv_prompt, "field 'tvPrompt'");
    view = finder.findRequiredView(source, R.id.img_service_record, "field 'imgServiceRecord'");
    target.imgServiceRecord = finder.castView(view, R.id.img_service_record, "field 'imgServiceRecord'");
    view = finder.findRequiredView(source, R.id.ll_service_record, "field 'llServiceRecord'");
    target.llServiceRecord = finder.castView(view, R.id.ll_service_record, "field 'llServiceRecord'");
    view = finder.findRequiredView(source, R.id.img_im, "field 'imgIm'");
    target.imgIm = finder.castView(view, R.id.img_im, "field 'imgIm'");
    view = finder.findRequiredView(source, R.id.ll_im, "field 'llIm'");
    target.llIm = finder.castView(view, R.id.ll_im, "field 'llIm'");
    view = finder.findRequiredView(source, R.id.img_health_record, "field 'imgHealthRecord'");
    target.imgHealthRecord = finder.castView(view, R.id.img_health_record, "field 'imgHealthRecord'");
    view = finder.findRequiredView(source, R.id.ll_health_record, "field 'llHealthRecord'");
    target.llHealthRecord = finder.castView(view, R.id.ll_health_record, "field 'llHealthRecord'");
    view = finder.findRequiredView(source, R.id.ll_title, "field 'llTitle'");
    target.llTitle = finder.castView(view, R.id.ll_title, "field 'llTitle'");
  }

  /**
   * Clears every field that bind set, so the activity stops holding the view tree; any later
   * access to these fields yields null.
   */
  @Override public void unbind(T target) {
    target.bang = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvHospitalName = null;
    target.tvPosition = null;
    target.tvServiceRecord = null;
    target.tvIm = null;
    target.tvHealthRecord = null;
    target.tvPrompt = null;
    target.imgServiceRecord = null;
    target.llServiceRecord = null;
    target.imgIm = null;
    target.llIm = null;
    target.imgHealthRecord = null;
    target.llHealthRecord = null;
    target.llTitle = null;
  }
}
