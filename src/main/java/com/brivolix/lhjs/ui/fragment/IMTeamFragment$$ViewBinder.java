/*
 * Binds five views of IMTeamFragment by id onto its package-visible fields, and clears them again
 * on unbind. bind looks up each id with findRequiredView, so ButterKnife fails at bind time rather
 * than leaving a field null when the layout lacks that id, and then casts the view to the field's
 * type. IMTeamFragment calls ButterKnife.bind from onCreateView and unbind from onDestroyView, so
 * these fields are non-null only between those two points.
 */
package com.brivolix.lhjs.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brivolix.lhjs.R;

public class IMTeamFragment$$ViewBinder<T extends IMTeamFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.switchLayout, "field 'switchLayout'");
    target.switchLayout = finder.castView(view, R.id.switchLayout, "field 'switchLayout'");
    view = finder.findRequiredView(source, R.id.emoji_button, "field 'emojiButton'");
    target.emojiButton = finder.castView(view, R.id.emoji_button, "field 'emojiButton'");
    view = finder.findRequiredView(source, R.id.ll_again_buy, "field 'llAgainBuy'");
    target.llAgainBuy = finder.castView(view, R.id.ll_again_buy, "field 'llAgainBuy'");
    view = finder.findRequiredView(source, R.id.ll_consult_customer, "field 'llConsultCustomer'");
    target.llConsultCustomer = finder.castView(view, R.id.ll_consult_customer, "field 'llConsultCustomer'");
    view = finder.findRequiredView(source, R.id.tv_discount, "field 'tvDiscount'");
    target.tvDiscount = finder.castView(view, R.id.tv_discount, "field 'tvDiscount'");
  }

  @Override
  public void unbind(T target) {
    target.switchLayout = null;
    target.emojiButton = null;
    target.llAgainBuy = null;
    target.llConsultCustomer = null;
    target.tvDiscount = null;
  }
}
