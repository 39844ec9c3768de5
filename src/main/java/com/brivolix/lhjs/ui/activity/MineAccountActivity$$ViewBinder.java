/*
 * Looks up each view bound in MineAccountActivity by resource id and stores it in the matching
 * field of the activity. The unbind step clears those same thirteen fields. Every lookup is
 * required, so bind only succeeds once the activity's layout already holds all thirteen ids.
 */
package com.brivolix.lhjs.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brivolix.lhjs.R;

/**
 * T is bounded by MineAccountActivity so the binder can assign the activity's package-private
 * fields directly, which works because both classes are in the same package.
 */
public class MineAccountActivity$$ViewBinder<T extends MineAccountActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * For each field, findRequiredView fetches the view from source by id and fails with the quoted
   * field description if it is absent. castView then converts it to the field's declared type. The
   * description strings are used only in those failure messages.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_aihuiCoin, "field 'tvAihuiCoin'");
    target.tvAihuiCoin = finder.castView(view, R.id.tv_aihuiCoin, "field 'tvAihuiCoin'");
    // bang is declared as a plain View, so the found view is assigned as is, with no castView
    // step.
    view = finder.findRequiredView(source, R.id.bang, "field 'bang'");
    target.bang = view;
    view = finder.findRequiredView(source, R.id.rc_recovery_task, "field 'rcRecoveryTask'");
    target.rcRecoveryTask = finder.castView(view, R.id.rc_recovery_task, "field 'rcRecoveryTask'");
    view = finder.findRequiredView(source, R.id.rc_shopping, "field 'rcShopping'");
    target.rcShopping = finder.castView(view, R.id.rc_shopping, "field 'rcShopping'");
    view = finder.findRequiredView(source, R.id.srl_refresh, "field 'srlRefresh'");
    target.srlRefresh = finder.castView(view, R.id.srl_refresh, "field 'srlRefresh'");
    view = finder.findRequiredView(source, R.id.tv_record, "field 'tvRecord'");
    target.tvRecord = finder.castView(view, R.id.tv_record, "field 'tvRecord'");
    view = finder.findRequiredView(source, R.id.ll_sign, "field 'llSign'");
    target.llSign = finder.castView(view, R.id.ll_sign, "field 'llSign'");
    view = finder.findRequiredView(source, R.id.rc_sign, "field 'rcSign'");
    target.rcSign = finder.castView(view, R.id.rc_sign, "field 'rcSign'");
    view = finder.findRequiredView(source, R.id.tv_sign, "field 'tvSign'");
    target.tvSign = finder.castView(view, R.id.tv_sign, "field 'tvSign'");
    view = finder.findRequiredView(source, R.id.ll_task_no, "field 'llTaskNo'");
    target.llTaskNo = finder.castView(view, R.id.ll_task_no, "field 'llTaskNo'");
    view = finder.findRequiredView(source, R.id.img_shopping, "field 'imgShopping'");
    target.imgShopping = finder.castView(view, R.id.img_shopping, "field 'imgShopping'");
  }

  /**
   * Nulls every field that bind set, in the same order. Listeners and any other state of the
   * target are left untouched.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.tvAihuiCoin = null;
    target.bang = null;
    target.rcRecoveryTask = null;
    target.rcShopping = null;
    target.srlRefresh = null;
    target.tvRecord = null;
    target.llSign = null;
    target.rcSign = null;
    target.tvSign = null;
    target.llTaskNo = null;
    target.imgShopping = null;
  }
}
