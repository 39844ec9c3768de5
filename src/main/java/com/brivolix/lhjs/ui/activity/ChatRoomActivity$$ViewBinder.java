/*
 * Connects ChatRoomActivity's six annotated view fields to the views in its layout. bind looks up
 * each view by its resource id in the given source and casts it to the field's declared type.
 * unbind clears the same six fields so the activity stops holding those views.
 */
package com.brivolix.lhjs.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.brivolix.lhjs.R;

public class ChatRoomActivity$$ViewBinder<T extends ChatRoomActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is required: the quoted field description is what ButterKnife puts in its error when
   * the id cannot be found in source.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.video_recyclerview, "field 'videoRecyclerview'");
    target.videoRecyclerview = finder.castView(view, R.id.video_recyclerview, "field 'videoRecyclerview'");
    view = finder.findRequiredView(source, R.id.btn_endcall, "field 'btnEndcall'");
    target.btnEndcall = finder.castView(view, R.id.btn_endcall, "field 'btnEndcall'");
    view = finder.findRequiredView(source, R.id.btn_close_video, "field 'btnCloseVideo'");
    target.btnCloseVideo = finder.castView(view, R.id.btn_close_video, "field 'btnCloseVideo'");
    view = finder.findRequiredView(source, R.id.btn_switch, "field 'btnSwitch'");
    target.btnSwitch = finder.castView(view, R.id.btn_switch, "field 'btnSwitch'");
    view = finder.findRequiredView(source, R.id.btn_close_vioce, "field 'btnCloseVioce'");
    target.btnCloseVioce = finder.castView(view, R.id.btn_close_vioce, "field 'btnCloseVioce'");
    view = finder.findRequiredView(source, R.id.ll_buttom, "field 'llButtom'");
    target.llButtom = finder.castView(view, R.id.ll_buttom, "field 'llButtom'");
  }

  /**
   * Nulls exactly the fields that bind assigned, so the two methods must be kept in step when a
   * field is added.
   */
  @Override public void unbind(T target) {
    target.videoRecyclerview = null;
    target.btnEndcall = null;
    target.btnCloseVideo = null;
    target.btnSwitch = null;
    target.btnCloseVioce = null;
    target.llButtom = null;
  }
}
