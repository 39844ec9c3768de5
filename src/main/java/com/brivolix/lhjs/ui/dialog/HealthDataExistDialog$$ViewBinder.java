/*
 * Binds the title and the two choice views of HealthDataExistDialog by id, casting each to its
 * field type, and unbind nulls the same three fields. The dialog's onCreate reads and wires them
 * after ButterKnife.bind.
 */
package com.brivolix.lhjs.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brivolix.lhjs.R;

public class HealthDataExistDialog$$ViewBinder<T extends com.brivolix.lhjs.ui.dialog.HealthDataExistDialog> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The dialog's shown code never writes to the title, so it keeps the layout's text.
    view = finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'");
    target.tvTitleName = finder.castView(view, R.id.tv_title_name, "field 'tvTitleName'");
    view = finder.findRequiredView(source, R.id.tv_data_self, "field 'tvDataSelf'");
    target.tvDataSelf = finder.castView(view, R.id.tv_data_self, "field 'tvDataSelf'");
    view = finder.findRequiredView(source, R.id.tv_data_other, "field 'tvDataOther'");
    target.tvDataOther = finder.castView(view, R.id.tv_data_other, "field 'tvDataOther'");
  }

  @Override
  public void unbind(T target) {
    target.tvTitleName = null;
    target.tvDataSelf = null;
    target.tvDataOther = null;
  }
}
