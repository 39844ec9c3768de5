/*
 * Assigns the eight view fields of a WingMallActivity from its layout and resets them. bind finds
 * each required view by id and casts it to the field's declared type; for example apk_listView
 * becomes the pull-to-refresh list and ll_wingRule an AutoLinearLayout. unbind sets the same eight
 * fields to null. The activity triggers bind through ButterKnife.bind(this) in initView.
 */
package com.brivolix.lhjs.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zhy.autolayout.AutoLinearLayout;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.view.MyPullToRefreshListView;

public class WingMallActivity$$ViewBinder<T extends WingMallActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One variable holds each looked-up view in turn. A missing id makes findRequiredView fail
    // with the quoted field name, and a view of another class makes castView fail.
    View view;
    view = finder.findRequiredView(source, R.id.lay_back, "field 'layBack'");
    target.layBack = finder.castView(view, R.id.lay_back, "field 'layBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.img_add, "field 'imgAdd'");
    target.imgAdd = finder.castView(view, R.id.img_add, "field 'imgAdd'");
    view = finder.findRequiredView(source, R.id.apk_listView, "field 'apkListView'");
    target.apkListView = finder.castView(view, R.id.apk_listView, "field 'apkListView'");
    view = finder.findRequiredView(source, R.id.tv_score, "field 'tvScore'");
    target.tvScore = finder.castView(view, R.id.tv_score, "field 'tvScore'");
    view = finder.findRequiredView(source, R.id.ll_wingRule, "field 'llWingRule'");
    target.llWingRule = finder.castView(view, R.id.ll_wingRule, "field 'llWingRule'");
    view = finder.findRequiredView(source, R.id.imageView2, "field 'imageView2'");
    target.imageView2 = finder.castView(view, R.id.imageView2, "field 'imageView2'");
    view = finder.findRequiredView(source, R.id.ll_zan, "field 'llZan'");
    target.llZan = finder.castView(view, R.id.ll_zan, "field 'llZan'");
  }

  @Override
  public void unbind(T target) {
    // Clears the same fields, in the same order, that bind assigned.
    target.layBack = null;
    target.tvTitle = null;
    target.imgAdd = null;
    target.apkListView = null;
    target.tvScore = null;
    target.llWingRule = null;
    target.imageView2 = null;
    target.llZan = null;
  }
}
