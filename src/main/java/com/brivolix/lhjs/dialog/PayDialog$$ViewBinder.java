package com.brivolix.lhjs.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.brivolix.lhjs.R;

public class PayDialog$$ViewBinder<T extends PayDialog> implements ButterKnife.ViewBinder<T> {
  /**
   * All six ids must be in the dialog's layout; a missing one throws at bind time, naming the
   * field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_wx, "field 'imgWx'");
    target.imgWx = finder.castView(view, R.id.img_wx, "field 'imgWx'");
    view = finder.findRequiredView(source, R.id.lay_wx, "field 'layWx'");
    target.layWx = finder.castView(view, R.id.lay_wx, "field 'layWx'");
    view = finder.findRequiredView(source, R.id.img_ali, "field 'imgAli'");
    target.imgAli = finder.castView(view, R.id.img_ali, "field 'imgAli'");
    view = finder.findRequiredView(source, R.id.lay_ali, "field 'layAli'");
    target.layAli = finder.castView(view, R.id.lay_ali, "field 'layAli'");
    view = finder.findRequiredView(source, R.id.grid_payTime, "field 'gridPayTime'");
    target.gridPayTime = finder.castView(view, R.id.grid_payTime, "field 'gridPayTime'");
    view = finder.findRequiredView(source, R.id.btn_pay, "field 'btnPay'");
    target.btnPay = finder.castView(view, R.id.btn_pay, "field 'btnPay'");
  }

  /**
   * Clears only the fields; listeners set in onCreate stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.imgWx = null;
    target.layWx = null;
    target.imgAli = null;
    target.layAli = null;
    target.gridPayTime = null;
    target.btnPay = null;
  }
}
