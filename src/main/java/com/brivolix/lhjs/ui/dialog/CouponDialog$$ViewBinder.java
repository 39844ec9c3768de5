package com.brivolix.lhjs.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.brivolix.lhjs.R;

/**
 * Finds the coupon list and the cancel button by id; binding fails with the field name if either
 * is absent.
 */
public class CouponDialog$$ViewBinder<T extends CouponDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_coupon, "field 'rvCoupon'");
    target.rvCoupon = finder.castView(view, R.id.rv_coupon, "field 'rvCoupon'");
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel'");
    target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
  }

  @Override
  public void unbind(T target) {
    target.rvCoupon = null;
    target.tvCancel = null;
  }
}
