/*
 * Connects the nine @Bind fields of RecoveryPlayDepartInfoActivity to their view ids in the
 * source: the cover image, the resource list, the web view, five text views and the content
 * layout. Each lookup fails if its view is absent, and the description string passed with each id
 * names the field in that error. Unbind clears all nine fields to null.
 */
package com.brivolix.lhjs.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.brivolix.lhjs.R;

public class RecoveryPlayDepartInfoActivity$$ViewBinder<T extends com.brivolix.lhjs.ui.activity.RecoveryPlayDepartInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_play, "field 'imgPlay'");
    target.imgPlay = finder.castView(view, R.id.img_play, "field 'imgPlay'");
    view = finder.findRequiredView(source, R.id.rc_play, "field 'rcPlay'");
    target.rcPlay = finder.castView(view, R.id.rc_play, "field 'rcPlay'");
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
    view = finder.findRequiredView(source, R.id.tv_use_play, "field 'tvUsePlay'");
    target.tvUsePlay = finder.castView(view, R.id.tv_use_play, "field 'tvUsePlay'");
    view = finder.findRequiredView(source, R.id.tv_use_num, "field 'tvUseNum'");
    target.tvUseNum = finder.castView(view, R.id.tv_use_num, "field 'tvUseNum'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.tv_use, "field 'tvUse'");
    target.tvUse = finder.castView(view, R.id.tv_use, "field 'tvUse'");
    view = finder.findRequiredView(source, R.id.tv_play_title, "field 'tvPlayTitle'");
    target.tvPlayTitle = finder.castView(view, R.id.tv_play_title, "field 'tvPlayTitle'");
    view = finder.findRequiredView(source, R.id.ll_content, "field 'llContent'");
    target.llContent = finder.castView(view, R.id.ll_content, "field 'llContent'");
  }

  @Override
  public void unbind(T target) {
    // After this runs, any callback that touches these fields sees null.
    target.imgPlay = null;
    target.rcPlay = null;
    target.webView = null;
    target.tvUsePlay = null;
    target.tvUseNum = null;
    target.tvContent = null;
    target.tvUse = null;
    target.tvPlayTitle = null;
    target.llContent = null;
  }
}
