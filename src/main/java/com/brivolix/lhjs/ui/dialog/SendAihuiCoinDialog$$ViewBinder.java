/*
 * Copies the six views of the points-sending dialog from its inflated layout into the dialog's
 * fields, and nulls them on unbind. ButterKnife.bind on a SendAihuiCoinDialog reaches this class
 * by its name after the layout is set.
 */
package com.brivolix.lhjs.ui.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brivolix.lhjs.R;

public class SendAihuiCoinDialog$$ViewBinder<T extends SendAihuiCoinDialog> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a layout missing any of these ids fails at bind time
   * with the quoted field name. castView then converts each view to its field's type, such as
   * EditText or RelativeLayout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_dissmiss, "field 'ivDissmiss'");
    target.ivDissmiss = finder.castView(view, R.id.iv_dissmiss, "field 'ivDissmiss'");
    view = finder.findRequiredView(source, R.id.tv_aihuiCoin, "field 'tvAihuiCoin'");
    target.tvAihuiCoin = finder.castView(view, R.id.tv_aihuiCoin, "field 'tvAihuiCoin'");
    view = finder.findRequiredView(source, R.id.et_sendAihuiCoin, "field 'etSendAihuiCoin'");
    target.etSendAihuiCoin = finder.castView(view, R.id.et_sendAihuiCoin, "field 'etSendAihuiCoin'");
    view = finder.findRequiredView(source, R.id.rl_send, "field 'rlSend'");
    target.rlSend = finder.castView(view, R.id.rl_send, "field 'rlSend'");
    view = finder.findRequiredView(source, R.id.tv_pay, "field 'tvPay'");
    target.tvPay = finder.castView(view, R.id.tv_pay, "field 'tvPay'");
    view = finder.findRequiredView(source, R.id.tv_markMoney, "field 'tvMarkMoney'");
    target.tvMarkMoney = finder.castView(view, R.id.tv_markMoney, "field 'tvMarkMoney'");
  }

  /**
   * Drops all six view references, leaving the fields null until the next bind.
   */
  @Override public void unbind(T target) {
    target.ivDissmiss = null;
    target.tvAihuiCoin = null;
    target.etSendAihuiCoin = null;
    target.rlSend = null;
    target.tvPay = null;
    target.tvMarkMoney = null;
  }
}
