/*
 * Looks up the fragment's refresh layout and video list by id in the given source, requiring each
 * view to exist, and casts them into the target's fields; unbind clears both fields again.
 */
package com.brivolix.lhjs.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brivolix.lhjs.R;

public class KnowledgeVideoFragment$$ViewBinder<T extends KnowledgeVideoFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.srl_refresh, "field 'srlRefresh'");
    target.srlRefresh = finder.castView(view, R.id.srl_refresh, "field 'srlRefresh'");
    view = finder.findRequiredView(source, R.id.rv_knowledge_video, "field 'rvKnowledgeVideo'");
    target.rvKnowledgeVideo = finder.castView(view, R.id.rv_knowledge_video, "field 'rvKnowledgeVideo'");
  }

  /**
   * Nulling the fields lets the fragment's network callbacks find out, by a null check, that the
   * views are gone.
   */
  @Override
  public void unbind(T target) {
    target.srlRefresh = null;
    target.rvKnowledgeVideo = null;
  }
}
