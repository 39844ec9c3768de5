/*
 * Connects MainFragment's eleven view fields to the views of an inflated layout and disconnects
 * them again. bind looks up each id in the source with findRequiredView, which throws an exception
 * naming the field when the id is missing. castView then converts the view to the field's declared
 * type and fails the same way on a type mismatch. unbind sets the same eleven fields back to null,
 * so the target no longer holds references into the old view tree.
 */
package com.brivolix.lhjs.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.brivolix.lhjs.R;

public class MainFragment$$ViewBinder<T extends com.brivolix.lhjs.ui.fragment.MainFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each pair of lines first finds the view and then casts
    // and stores it, following the order the fields are declared in.
    View view;
    view = finder.findRequiredView(source, R.id.lay_video, "field 'layVideo'");
    target.layVideo = finder.castView(view, R.id.lay_video, "field 'layVideo'");
    view = finder.findRequiredView(source, R.id.lay_nursePush, "field 'layNursePush'");
    target.layNursePush = finder.castView(view, R.id.lay_nursePush, "field 'layNursePush'");
    view = finder.findRequiredView(source, R.id.ll_wingMall, "field 'llWingMall'");
    target.llWingMall = finder.castView(view, R.id.ll_wingMall, "field 'llWingMall'");
    view = finder.findRequiredView(source, R.id.ll_ingot_mall, "field 'llIngotMall'");
    target.llIngotMall = finder.castView(view, R.id.ll_ingot_mall, "field 'llIngotMall'");
    view = finder.findRequiredView(source, R.id.ll_mine_dollar, "field 'llMineDollar'");
    target.llMineDollar = finder.castView(view, R.id.ll_mine_dollar, "field 'llMineDollar'");
    view = finder.findRequiredView(source, R.id.tv_score, "field 'tvScore'");
    target.tvScore = finder.castView(view, R.id.tv_score, "field 'tvScore'");
    view = finder.findRequiredView(source, R.id.imageView, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.imageView, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.tv_incomeScore, "field 'tvIncomeScore'");
    target.tvIncomeScore = finder.castView(view, R.id.tv_incomeScore, "field 'tvIncomeScore'");
    view = finder.findRequiredView(source, R.id.tv_spendScore, "field 'tvSpendScore'");
    target.tvSpendScore = finder.castView(view, R.id.tv_spendScore, "field 'tvSpendScore'");
    view = finder.findRequiredView(source, R.id.img_option, "field 'imgOption'");
    target.imgOption = finder.castView(view, R.id.img_option, "field 'imgOption'");
    view = finder.findRequiredView(source, R.id.ll_wifi, "field 'llWifi'");
    target.llWifi = finder.castView(view, R.id.ll_wifi, "field 'llWifi'");
  }

  @Override
  public void unbind(T target) {
    // Must clear every field that bind sets. A field added to bind but left out here would keep
    // pointing at a view from a destroyed layout.
    target.layVideo = null;
    target.layNursePush = null;
    target.llWingMall = null;
    target.llIngotMall = null;
    target.llMineDollar = null;
    target.tvScore = null;
    target.imageView = null;
    target.tvIncomeScore = null;
    target.tvSpendScore = null;
    target.imgOption = null;
    target.llWifi = null;
  }
}
