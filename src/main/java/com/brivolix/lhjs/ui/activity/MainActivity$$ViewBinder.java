package com.brivolix.lhjs.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.brivolix.lhjs.R;

public class MainActivity$$ViewBinder<T extends com.brivolix.lhjs.ui.activity.MainActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Looks up each bound field by id in source. findRequiredView throws if the id is absent from
   * the layout, and castView throws if the view type differs from the field's. The string names
   * the field in the error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_main, "field 'imgMain'");
    target.imgMain = finder.castView(view, R.id.img_main, "field 'imgMain'");
    view = finder.findRequiredView(source, R.id.tv_main, "field 'tvMain'");
    target.tvMain = finder.castView(view, R.id.tv_main, "field 'tvMain'");
    view = finder.findRequiredView(source, R.id.lay_main, "field 'layMain'");
    target.layMain = finder.castView(view, R.id.lay_main, "field 'layMain'");
    view = finder.findRequiredView(source, R.id.img_data, "field 'imgData'");
    target.imgData = finder.castView(view, R.id.img_data, "field 'imgData'");
    view = finder.findRequiredView(source, R.id.tv_data, "field 'tvData'");
    target.tvData = finder.castView(view, R.id.tv_data, "field 'tvData'");
    view = finder.findRequiredView(source, R.id.lay_data, "field 'layData'");
    target.layData = finder.castView(view, R.id.lay_data, "field 'layData'");
    view = finder.findRequiredView(source, R.id.img_knowledge, "field 'imgKnowledge'");
    target.imgKnowledge = finder.castView(view, R.id.img_knowledge, "field 'imgKnowledge'");
    view = finder.findRequiredView(source, R.id.tv_knowledge, "field 'tvKnowledge'");
    target.tvKnowledge = finder.castView(view, R.id.tv_knowledge, "field 'tvKnowledge'");
    view = finder.findRequiredView(source, R.id.lay_knowledge, "field 'layKnowledge'");
    target.layKnowledge = finder.castView(view, R.id.lay_knowledge, "field 'layKnowledge'");
    view = finder.findRequiredView(source, R.id.img_shopping, "field 'imgShopping'");
    target.imgShopping = finder.castView(view, R.id.img_shopping, "field 'imgShopping'");
    view = finder.findRequiredView(source, R.id.tv_shopping, "field 'tvShopping'");
    target.tvShopping = finder.castView(view, R.id.tv_shopping, "field 'tvShopping'");
    view = finder.findRequiredView(source, R.id.lay_shopping, "field 'layShopping'");
    target.layShopping = finder.castView(view, R.id.lay_shopping, "field 'layShopping'");
    view = finder.findRequiredView(source, R.id.img_myInfo, "field 'imgMyInfo'");
    target.imgMyInfo = finder.castView(view, R.id.img_myInfo, "field 'imgMyInfo'");
    view = finder.findRequiredView(source, R.id.tv_myInfo, "field 'tvMyInfo'");
    target.tvMyInfo = finder.castView(view, R.id.tv_myInfo, "field 'tvMyInfo'");
    view = finder.findRequiredView(source, R.id.lay_myInfo, "field 'layMyInfo'");
    target.layMyInfo = finder.castView(view, R.id.lay_myInfo, "field 'layMyInfo'");
    view = finder.findRequiredView(source, R.id.lay_bottom, "field 'layBottom'");
    target.layBottom = finder.castView(view, R.id.lay_bottom, "field 'layBottom'");
    view = finder.findRequiredView(source, R.id.main_fragment_group, "field 'mainFragmentGroup'");
    target.mainFragmentGroup = finder.castView(view, R.id.main_fragment_group, "field 'mainFragmentGroup'");
  }

  /**
   * Nulls every bound field. ButterKnife.unbind in onDestroy reaches this, so these views must not
   * be used afterwards.
   */
  @Override public void unbind(T target) {
    target.imgMain = null;
    target.tvMain = null;
    target.layMain = null;
    target.imgData = null;
    target.tvData = null;
    target.layData = null;
    target.imgKnowledge = null;
    target.tvKnowledge = null;
    target.layKnowledge = null;
    target.imgShopping = null;
    target.tvShopping = null;
    target.layShopping = null;
    target.imgMyInfo = null;
    target.tvMyInfo = null;
    target.layMyInfo = null;
    target.layBottom = null;
    target.mainFragmentGroup = null;
  }
}
