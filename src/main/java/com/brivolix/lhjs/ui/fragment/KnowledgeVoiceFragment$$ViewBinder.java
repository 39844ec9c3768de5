/*
 * Looks up the refresh layout and the recycler view by id in the given view, casts them and stores
 * them in the fragment's bound fields. It clears both fields again on unbind.
 */
package com.brivolix.lhjs.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brivolix.lhjs.R;

public class KnowledgeVoiceFragment$$ViewBinder<T extends KnowledgeVoiceFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the layout, and the quoted field text only
    // describes which binding failed.
    view = finder.findRequiredView(source, R.id.srl_refresh, "field 'srlRefresh'");
    target.srlRefresh = finder.castView(view, R.id.srl_refresh, "field 'srlRefresh'");
    view = finder.findRequiredView(source, R.id.rv_knowledge_voice, "field 'rvKnowledgeVoice'");
    target.rvKnowledgeVoice = finder.castView(view, R.id.rv_knowledge_voice, "field 'rvKnowledgeVoice'");
  }

  @Override
  public void unbind(T target) {
    target.srlRefresh = null;
    target.rvKnowledgeVoice = null;
  }
}
