/*
 * Fills the four view fields of a MedicineSendStateActivity from its layout and clears them again.
 * bind finds each view by id with findRequiredView and casts it with castView, passing a field
 * description for the error raised when the view is missing or has the wrong type; unbind sets the
 * same fields back to null.
 */
package com.brivolix.lhjs.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brivolix.lhjs.R;

public class MedicineSendStateActivity$$ViewBinder<T extends com.brivolix.lhjs.ui.activity.MedicineSendStateActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_medicine_send_state, "field 'rvMedicineSendState'");
    target.rvMedicineSendState = (RecyclerView) finder.castView(view, R.id.rv_medicine_send_state, "field 'rvMedicineSendState'");
    view = finder.findRequiredView(source, R.id.tv_send_type, "field 'tvSendType'");
    target.tvSendType = (TextView) finder.castView(view, R.id.tv_send_type, "field 'tvSendType'");
    view = finder.findRequiredView(source, R.id.tv_send_num, "field 'tvSendNum'");
    target.tvSendNum = (TextView) finder.castView(view, R.id.tv_send_num, "field 'tvSendNum'");
    view = finder.findRequiredView(source, R.id.tv_copy_num, "field 'tvCopyNum'");
    target.tvCopyNum = (TextView) finder.castView(view, R.id.tv_copy_num, "field 'tvCopyNum'");
  }

  @Override
  public void unbind(T target) {
    // After unbind the target holds no views, and the fields stay null until bind runs again.
    target.rvMedicineSendState = null;
    target.tvSendType = null;
    target.tvSendNum = null;
    target.tvCopyNum = null;
  }
}
