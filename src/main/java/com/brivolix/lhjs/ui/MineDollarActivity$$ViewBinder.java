/*
 * Copies eight views from the source into MineDollarActivity's fields by resource id, looking each
 * one up as required and casting it to the field's declared type. These are the title, the
 * pull-to-refresh history list, the three score texts, the back row, the add icon and the wave
 * view. unbind nulls the same eight fields.
 */
package com.brivolix.lhjs.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.brivolix.lhjs.R;

public class MineDollarActivity$$ViewBinder<T extends com.brivolix.lhjs.ui.MineDollarActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails if an id is absent from the source, and castView converts to the
   * field's type. The layout ids and the field types must therefore stay in step with
   * MineDollarActivity's declarations.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.lv_dollar_detail, "field 'lvDollarDetail'");
    target.lvDollarDetail = finder.castView(view, R.id.lv_dollar_detail, "field 'lvDollarDetail'");
    view = finder.findRequiredView(source, R.id.tv_mine_dollar, "field 'tvMineDollar'");
    target.tvMineDollar = finder.castView(view, R.id.tv_mine_dollar, "field 'tvMineDollar'");
    view = finder.findRequiredView(source, R.id.tv_income_score, "field 'tvIncomeScore'");
    target.tvIncomeScore = finder.castView(view, R.id.tv_income_score, "field 'tvIncomeScore'");
    view = finder.findRequiredView(source, R.id.tv_spend_score, "field 'tvSpendScore'");
    target.tvSpendScore = finder.castView(view, R.id.tv_spend_score, "field 'tvSpendScore'");
    view = finder.findRequiredView(source, R.id.lay_back, "field 'layBack'");
    target.layBack = finder.castView(view, R.id.lay_back, "field 'layBack'");
    view = finder.findRequiredView(source, R.id.img_add, "field 'imgAdd'");
    target.imgAdd = finder.castView(view, R.id.img_add, "field 'imgAdd'");
    view = finder.findRequiredView(source, R.id.wave_view, "field 'waveView'");
    target.waveView = finder.castView(view, R.id.wave_view, "field 'waveView'");
  }

  /**
   * Every field set in bind is cleared here, so the target keeps no reference to the layout's
   * views after unbinding.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.lvDollarDetail = null;
    target.tvMineDollar = null;
    target.tvIncomeScore = null;
    target.tvSpendScore = null;
    target.layBack = null;
    target.imgAdd = null;
    target.waveView = null;
  }
}
