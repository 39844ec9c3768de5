/*
 * Connects the twelve view fields of HealthSugarDetailsActivity to their views in the layout, and
 * clears them again. bind looks up each view by resource id through the ButterKnife finder and
 * casts it to the declared type of its field. unbind sets the same twelve fields to null, so the
 * activity holds no view references between an unbind and the next bind.
 */
package com.brivolix.lhjs.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brivolix.lhjs.R;
import com.brivolix.lhjs.ui.wight.OvalImageView;

public class HealthSugarDetailsActivity$$ViewBinder<T extends HealthSugarDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls finds the view with the given id in source and assigns it to one field. The
   * quoted text names that field and goes into the error the finder raises when a required view is
   * missing or has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Lookups run in order and the first failure throws, so a missing id stops binding there and
    // the later fields are not assigned.
    view = finder.findRequiredView(source, R.id.tv_sugar_level, "field 'tvSugarLevel'");
    target.tvSugarLevel = finder.castView(view, R.id.tv_sugar_level, "field 'tvSugarLevel'");
    view = finder.findRequiredView(source, R.id.tv_sugar_value, "field 'tvSugarValue'");
    target.tvSugarValue = finder.castView(view, R.id.tv_sugar_value, "field 'tvSugarValue'");
    view = finder.findRequiredView(source, R.id.tv_sugar_target, "field 'tvSugarTarget'");
    target.tvSugarTarget = finder.castView(view, R.id.tv_sugar_target, "field 'tvSugarTarget'");
    view = finder.findRequiredView(source, R.id.tv_sugar_target_change, "field 'tvSugarTargetChange'");
    target.tvSugarTargetChange = finder.castView(view, R.id.tv_sugar_target_change, "field 'tvSugarTargetChange'");
    view = finder.findRequiredView(source, R.id.tv_record_sugar_day, "field 'tvRecordSugarDay'");
    target.tvRecordSugarDay = finder.castView(view, R.id.tv_record_sugar_day, "field 'tvRecordSugarDay'");
    view = finder.findRequiredView(source, R.id.tv_record_sugar_hour, "field 'tvRecordSugarHour'");
    target.tvRecordSugarHour = finder.castView(view, R.id.tv_record_sugar_hour, "field 'tvRecordSugarHour'");
    view = finder.findRequiredView(source, R.id.tv_record_sugar_point, "field 'tvRecordSugarPoint'");
    target.tvRecordSugarPoint = finder.castView(view, R.id.tv_record_sugar_point, "field 'tvRecordSugarPoint'");
    // img_picture is cast to OvalImageView and img_picture_top to ImageView, matching the
    // activity's fields. If the layout has a view of another class under either id, castView
    // fails.
    view = finder.findRequiredView(source, R.id.img_picture, "field 'imgPicture'");
    target.imgPicture = finder.castView(view, R.id.img_picture, "field 'imgPicture'");
    view = finder.findRequiredView(source, R.id.img_picture_top, "field 'imgPictureTop'");
    target.imgPictureTop = finder.castView(view, R.id.img_picture_top, "field 'imgPictureTop'");
    view = finder.findRequiredView(source, R.id.tv_more_knowledge, "field 'tvMoreKnowledge'");
    target.tvMoreKnowledge = finder.castView(view, R.id.tv_more_knowledge, "field 'tvMoreKnowledge'");
    view = finder.findRequiredView(source, R.id.tv_ask_doctor, "field 'tvAskDoctor'");
    target.tvAskDoctor = finder.castView(view, R.id.tv_ask_doctor, "field 'tvAskDoctor'");
    view = finder.findRequiredView(source, R.id.tv_sugar_change, "field 'tvSugarChange'");
    target.tvSugarChange = finder.castView(view, R.id.tv_sugar_change, "field 'tvSugarChange'");
  }

  /**
   * Clears exactly the fields that bind set. Until bind runs again, any use of these fields in the
   * activity meets null.
   */
  @Override public void unbind(T target) {
    target.tvSugarLevel = null;
    target.tvSugarValue = null;
    target.tvSugarTarget = null;
    target.tvSugarTargetChange = null;
    target.tvRecordSugarDay = null;
    target.tvRecordSugarHour = null;
    target.tvRecordSugarPoint = null;
    target.imgPicture = null;
    target.imgPictureTop = null;
    target.tvMoreKnowledge = null;
    target.tvAskDoctor = null;
    target.tvSugarChange = null;
  }
}
