/*
 * Connects the news fragment's RecyclerView and refresh-layout fields to their views in a layout
 * root, and nulls them again on unbind. The fragment's null check on slRefresh relies on unbind
 * having cleared it.
 */
package com.brivolix.lhjs.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brivolix.lhjs.R;

public class ModuleNewsListFragment$$ViewBinder<T extends com.brivolix.lhjs.ui.fragment.ModuleNewsListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_news, "field 'rvNews'");
    // Both ids must exist in the layout, or findRequiredView fails.
    target.rvNews = finder.castView(view, R.id.rv_news, "field 'rvNews'");
    view = finder.findRequiredView(source, R.id.sl_refresh, "field 'slRefresh'");
    target.slRefresh = finder.castView(view, R.id.sl_refresh, "field 'slRefresh'");
  }

  @Override
  public void unbind(T target) {
    target.rvNews = null;
    target.slRefresh = null;
  }
}
