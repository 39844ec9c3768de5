package com.brivolix.lhjs.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivolix.lhjs.R;

public class ExchangeDataDialog$$ViewBinder<T extends ExchangeDataDialog> implements ButterKnife.ViewBinder<T> {
  /**
   * Every id must exist in the dialog's layout; findRequiredView throws and names the field
   * otherwise.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_hour, "field 'tvHour'");
    target.tvHour = finder.castView(view, R.id.tv_hour, "field 'tvHour'");
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm'");
    target.tvConfirm = finder.castView(view, R.id.tv_confirm, "field 'tvConfirm'");
    view = finder.findRequiredView(source, R.id.tv_need_dollar, "field 'tvNeedDollar'");
    target.tvNeedDollar = finder.castView(view, R.id.tv_need_dollar, "field 'tvNeedDollar'");
    view = finder.findRequiredView(source, R.id.tv_have_dollar, "field 'tvHaveDollar'");
    target.tvHaveDollar = finder.castView(view, R.id.tv_have_dollar, "field 'tvHaveDollar'");
    view = finder.findRequiredView(source, R.id.im_confirm, "field 'imConfirm'");
    target.imConfirm = finder.castView(view, R.id.im_confirm, "field 'imConfirm'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    // im_close is not kept in a field; it only gets a click listener.
    view = finder.findRequiredView(source, R.id.im_close, "method 'onClick'");
    // The debouncing listener drops taps that arrive before the main thread runs again, so a rapid
    // double tap closes once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * The im_close listener stays attached; only the fields are cleared.
   */
  @Override public void unbind(T target) {
    target.tvHour = null;
    target.tvConfirm = null;
    target.tvNeedDollar = null;
    target.tvHaveDollar = null;
    target.imConfirm = null;
    target.etPhone = null;
  }
}
