package com.brivolix.lhjs.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;

import butterknife.ButterKnife;

import com.brivolix.lhjs.R;

public class AppListDialog$$ViewBinder<T extends AppListDialog> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws, naming the field, if either id is absent from the layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.appList_gridView, "field 'appListGridView'");
    target.appListGridView = finder.castView(view, R.id.appList_gridView, "field 'appListGridView'");
    view = finder.findRequiredView(source, R.id.btn_allDown, "field 'btnAllDown'");
    target.btnAllDown = finder.castView(view, R.id.btn_allDown, "field 'btnAllDown'");
  }

  /**
   * Only clears the field references.
   */
  @Override public void unbind(T target) {
    target.appListGridView = null;
    target.btnAllDown = null;
  }
}
