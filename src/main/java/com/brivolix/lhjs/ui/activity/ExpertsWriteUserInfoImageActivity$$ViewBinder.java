/*
 * Binds the activity's bigImgVp field to the pager with id big_img_vp in the source, and sets the
 * field back to null on unbind.
 */
package com.brivolix.lhjs.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.brivolix.lhjs.R;

public class ExpertsWriteUserInfoImageActivity$$ViewBinder<T extends ExpertsWriteUserInfoImageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.big_img_vp, "field 'bigImgVp'");
    target.bigImgVp = finder.castView(view, R.id.big_img_vp, "field 'bigImgVp'");
  }

  @Override
  public void unbind(T target) {
    target.bigImgVp = null;
  }
}
