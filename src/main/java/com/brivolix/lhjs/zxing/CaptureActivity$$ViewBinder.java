/*
 * Binds CaptureActivity's preview surface and hint text by view id. findRequiredView raises an
 * error naming the field if a view is absent. unbind clears both fields so the activity keeps no
 * views.
 */
package com.brivolix.lhjs.zxing;

import android.view.View;

import butterknife.ButterKnife;

import com.brivolix.lhjs.R;

public class CaptureActivity$$ViewBinder<T extends CaptureActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sv_preview, "field 'svPreview'");
    target.svPreview = finder.castView(view, R.id.sv_preview, "field 'svPreview'");
    view = finder.findRequiredView(source, R.id.tv_scan_hint, "field 'tvScanHint'");
    target.tvScanHint = finder.castView(view, R.id.tv_scan_hint, "field 'tvScanHint'");
  }

  @Override
  public void unbind(T target) {
    target.svPreview = null;
    target.tvScanHint = null;
  }
}
