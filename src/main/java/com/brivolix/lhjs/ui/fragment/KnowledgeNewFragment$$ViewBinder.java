/*
 * Looks up the fragment's article list and refresh layout by id in the given source, requiring
 * each view to exist, and casts them into the target's fields; unbind clears both fields again.
 */
package com.brivolix.lhjs.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brivolix.lhjs.R;

public class KnowledgeNewFragment$$ViewBinder<T extends KnowledgeNewFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_knowledge_news, "field 'rvKnowledgeNews'");
    target.rvKnowledgeNews = finder.castView(view, R.id.rv_knowledge_news, "field 'rvKnowledgeNews'");
    view = finder.findRequiredView(source, R.id.srl_refresh, "field 'srlRefresh'");
    target.srlRefresh = finder.castView(view, R.id.srl_refresh, "field 'srlRefresh'");
  }

  /**
   * Nulling the fields lets the fragment's network callbacks find out, by a null check, that the
   * views are gone.
   */
  @Override
  public void unbind(T target) {
    target.rvKnowledgeNews = null;
    target.srlRefresh = null;
  }
}
