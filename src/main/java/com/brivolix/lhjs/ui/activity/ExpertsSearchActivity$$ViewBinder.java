/*
 * Connects the views of the expert search screen to the matching fields of ExpertsSearchActivity
 * and releases them again. ButterKnife.bind on the activity runs bind, which looks each view up by
 * id in the source and assigns it to its field, and unbind later clears the same eight fields.
 */
package com.brivolix.lhjs.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brivolix.lhjs.R;

public class ExpertsSearchActivity$$ViewBinder<T extends ExpertsSearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent from the
    // layout, and castView fails the same way if the found view is not of the field's type.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.et_sercah, "field 'etSercah'");
    target.etSercah = finder.castView(view, R.id.et_sercah, "field 'etSercah'");
    view = finder.findRequiredView(source, R.id.tv_sercah, "field 'tvSercah'");
    target.tvSercah = finder.castView(view, R.id.tv_sercah, "field 'tvSercah'");
    view = finder.findRequiredView(source, R.id.srl_refresh, "field 'srlRefresh'");
    target.srlRefresh = finder.castView(view, R.id.srl_refresh, "field 'srlRefresh'");
    view = finder.findRequiredView(source, R.id.rl_search, "field 'rlSearch'");
    target.rlSearch = finder.castView(view, R.id.rl_search, "field 'rlSearch'");
    // No cast is needed here because the bang field is declared as a plain View.
    view = finder.findRequiredView(source, R.id.bang, "field 'bang'");
    target.bang = view;
    view = finder.findRequiredView(source, R.id.rv_search_experts, "field 'rvSearchExperts'");
    target.rvSearchExperts = finder.castView(view, R.id.rv_search_experts, "field 'rvSearchExperts'");
    view = finder.findRequiredView(source, R.id.ll_noMsg, "field 'llNoMsg'");
    target.llNoMsg = finder.castView(view, R.id.ll_noMsg, "field 'llNoMsg'");
  }

  /**
   * Nulls every field set in bind, so the activity keeps no view references after unbinding.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.etSercah = null;
    target.tvSercah = null;
    target.srlRefresh = null;
    target.rlSearch = null;
    target.bang = null;
    target.rvSearchExperts = null;
    target.llNoMsg = null;
  }
}
