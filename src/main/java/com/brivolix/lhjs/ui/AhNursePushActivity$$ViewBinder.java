/*
 * Connects the nurse push screen's four fields to its views. bind finds each view in the source by
 * resource id, failing with the quoted field description if it is missing, and casts it into the
 * target's field; unbind sets the same four fields back to null.
 */
package com.brivolix.lhjs.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.brivolix.lhjs.R;

public class AhNursePushActivity$$ViewBinder<T extends com.brivolix.lhjs.ui.AhNursePushActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lay_back, "field 'layBack'");
    target.layBack = finder.castView(view, R.id.lay_back, "field 'layBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.img_add, "field 'imgAdd'");
    target.imgAdd = finder.castView(view, R.id.img_add, "field 'imgAdd'");
    view = finder.findRequiredView(source, R.id.nurse_listView, "field 'nurseListView'");
    target.nurseListView = finder.castView(view, R.id.nurse_listView, "field 'nurseListView'");
  }

  @Override public void unbind(T target) {
    target.layBack = null;
    target.tvTitle = null;
    target.imgAdd = null;
    target.nurseListView = null;
  }
}
