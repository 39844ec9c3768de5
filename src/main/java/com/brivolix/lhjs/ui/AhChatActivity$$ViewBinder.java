/*
 * Connects the call screen's fields to the views of its layout. bind looks up each view in the
 * given source by resource id, casts it to the field's type and assigns it to the target activity;
 * unbind clears the same eight fields. The activity runs bind through ButterKnife.bind(this) right
 * after setting its layout, so every id must exist in that layout.
 */
package com.brivolix.lhjs.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.brivolix.lhjs.R;

public class AhChatActivity$$ViewBinder<T extends com.brivolix.lhjs.ui.AhChatActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of steps first finds a required view, which fails with the quoted field description
   * when the id is absent. It then casts the view to the declared type, so a layout that drops one
   * of these views or changes its class fails here.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.frame_other_vioce, "field 'frameOtherVioce'");
    target.frameOtherVioce = finder.castView(view, R.id.frame_other_vioce, "field 'frameOtherVioce'");
    view = finder.findRequiredView(source, R.id.frame_my_voice, "field 'frameMyVoice'");
    target.frameMyVoice = finder.castView(view, R.id.frame_my_voice, "field 'frameMyVoice'");
    view = finder.findRequiredView(source, R.id.btn_endcall, "field 'btnEndcall'");
    target.btnEndcall = finder.castView(view, R.id.btn_endcall, "field 'btnEndcall'");
    view = finder.findRequiredView(source, R.id.btn_close_video, "field 'btnCloseVideo'");
    target.btnCloseVideo = finder.castView(view, R.id.btn_close_video, "field 'btnCloseVideo'");
    view = finder.findRequiredView(source, R.id.btn_switch, "field 'btnSwitch'");
    target.btnSwitch = finder.castView(view, R.id.btn_switch, "field 'btnSwitch'");
    view = finder.findRequiredView(source, R.id.btn_close_vioce, "field 'btnCloseVioce'");
    target.btnCloseVioce = finder.castView(view, R.id.btn_close_vioce, "field 'btnCloseVioce'");
    view = finder.findRequiredView(source, R.id.tv_duration, "field 'tvDuration'");
    target.tvDuration = finder.castView(view, R.id.tv_duration, "field 'tvDuration'");
    view = finder.findRequiredView(source, R.id.tv_conn, "field 'tvConn'");
    target.tvConn = finder.castView(view, R.id.tv_conn, "field 'tvConn'");
  }

  /**
   * After this runs, any use of these fields throws a NullPointerException.
   */
  @Override public void unbind(T target) {
    target.frameOtherVioce = null;
    target.frameMyVoice = null;
    target.btnEndcall = null;
    target.btnCloseVideo = null;
    target.btnSwitch = null;
    target.btnCloseVioce = null;
    target.tvDuration = null;
    target.tvConn = null;
  }
}
