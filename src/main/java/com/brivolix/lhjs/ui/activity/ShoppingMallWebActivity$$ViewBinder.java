/*
 * Binds the mall screen's progress web view to pwvShopping on ButterKnife.bind and nulls it on
 * unbind, so it must not be used after that.
 */
package com.brivolix.lhjs.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.brivolix.lhjs.R;

public class ShoppingMallWebActivity$$ViewBinder<T extends ShoppingMallWebActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pwv_shopping, "field 'pwvShopping'");
    target.pwvShopping = finder.castView(view, R.id.pwv_shopping, "field 'pwvShopping'");
  }

  @Override
  public void unbind(T target) {
    target.pwvShopping = null;
  }
}
