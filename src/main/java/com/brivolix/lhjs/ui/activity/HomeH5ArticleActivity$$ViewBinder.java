/*
 * Fills the three view fields of HomeH5ArticleActivity from the webView, progressBar and
 * rl_webView ids when bind runs. findRequiredView fails if any of those views is absent. unbind
 * sets all three back to null, so the activity keeps no view references afterwards.
 */
package com.brivolix.lhjs.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.brivolix.lhjs.R;

public class HomeH5ArticleActivity$$ViewBinder<T extends HomeH5ArticleActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.rl_webView, "field 'rlWebView'");
    target.rlWebView = finder.castView(view, R.id.rl_webView, "field 'rlWebView'");
  }

  /**
   * Clears exactly the three fields that bind set, in the same order.
   */
  @Override public void unbind(T target) {
    target.webView = null;
    target.progressBar = null;
    target.rlWebView = null;
  }
}
