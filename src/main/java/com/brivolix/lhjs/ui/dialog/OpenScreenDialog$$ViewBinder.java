/*
 * Binds OpenScreenDialog's close image and picture image by id, casting each to ImageView, and
 * unbind nulls both. The dialog sets its listeners and loads the picture only after this binding
 * has run in onCreate.
 */
package com.brivolix.lhjs.ui.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.brivolix.lhjs.R;

public class OpenScreenDialog$$ViewBinder<T extends com.brivolix.lhjs.ui.dialog.OpenScreenDialog> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_cancel, "field 'imgCancel'");
    target.imgCancel = finder.castView(view, R.id.img_cancel, "field 'imgCancel'");
    view = finder.findRequiredView(source, R.id.img_picture, "field 'imgPicture'");
    target.imgPicture = finder.castView(view, R.id.img_picture, "field 'imgPicture'");
  }

  @Override
  public void unbind(T target) {
    target.imgCancel = null;
    target.imgPicture = null;
  }
}
