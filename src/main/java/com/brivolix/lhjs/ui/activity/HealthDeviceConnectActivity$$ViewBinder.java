/*
 * Wires the activity's three layout views into its fields. bind looks up each required view by id
 * in the source and casts it to the field's type, and unbind nulls the same fields so the activity
 * no longer holds the views.
 */
package com.brivolix.lhjs.ui.activity;

import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.ButterKnife;

import com.brivolix.lhjs.R;

public class HealthDeviceConnectActivity$$ViewBinder<T extends HealthDeviceConnectActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The description string is the text ButterKnife puts in its error when a required view is
   * missing or has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_device_connect, "field 'tvDeviceConnect'");
    target.tvDeviceConnect = finder.castView(view, R.id.tv_device_connect, "field 'tvDeviceConnect'");
    view = finder.findRequiredView(source, R.id.tv_no_device, "field 'tvNoDevice'");
    target.tvNoDevice = finder.castView(view, R.id.tv_no_device, "field 'tvNoDevice'");
    view = finder.findRequiredView(source, R.id.video_play, "field 'videoPlay'");
    target.videoPlay = finder.castView(view, R.id.video_play, "field 'videoPlay'");
  }

  @Override public void unbind(T target) {
    target.tvDeviceConnect = null;
    target.tvNoDevice = null;
    target.videoPlay = null;
  }
}
