/*
 * Connects HealthSearchSurgeryActivity to its layout. bind looks up each of nine view ids in the
 * source, casts each view to the type of the matching field and stores it on the target. unbind
 * sets the same nine fields back to null. The two methods work as a pair: bind runs once the views
 * exist, and unbind runs when the target lets go of them.
 */
package com.brivolix.lhjs.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.ui.wight.FlowLayout;

public class HealthSearchSurgeryActivity$$ViewBinder<T extends HealthSearchSurgeryActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that quotes the description string when the id is
    // absent, so a layout missing any of these ids cannot be bound at all.
    view = finder.findRequiredView(source, R.id.bang, "field 'bang'");
    target.bang = view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    // castView checks the found view against the field's type, so a layout where iv_back is not an
    // ImageView fails here at bind time rather than later when the field is used.
    target.ivBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.tv_sercah, "field 'tvSercah'");
    target.tvSercah = (TextView) finder.castView(view, R.id.tv_sercah, "field 'tvSercah'");
    view = finder.findRequiredView(source, R.id.et_sercah, "field 'etSercah'");
    target.etSercah = (EditText) finder.castView(view, R.id.et_sercah, "field 'etSercah'");
    view = finder.findRequiredView(source, R.id.rl_search, "field 'rlSearch'");
    target.rlSearch = (RelativeLayout) finder.castView(view, R.id.rl_search, "field 'rlSearch'");
    view = finder.findRequiredView(source, R.id.rv_search_experts, "field 'rvSearchExperts'");
    target.rvSearchExperts = (RecyclerView) finder.castView(view, R.id.rv_search_experts, "field 'rvSearchExperts'");
    view = finder.findRequiredView(source, R.id.flow_surgery_layout, "field 'flowSurgeryLayout'");
    target.flowSurgeryLayout = (FlowLayout) finder.castView(view, R.id.flow_surgery_layout, "field 'flowSurgeryLayout'");
    view = finder.findRequiredView(source, R.id.tv_commit, "field 'tvCommit'");
    target.tvCommit = (TextView) finder.castView(view, R.id.tv_commit, "field 'tvCommit'");
    view = finder.findRequiredView(source, R.id.srl_refresh, "field 'srlRefresh'");
    target.srlRefresh = (SmartRefreshLayout) finder.castView(view, R.id.srl_refresh, "field 'srlRefresh'");
  }

  /**
   * Clearing every field drops the target's references to the views of a layout it no longer
   * shows.
   */
  @Override public void unbind(T target) {
    target.bang = null;
    target.ivBack = null;
    target.tvSercah = null;
    target.etSercah = null;
    target.rlSearch = null;
    target.rvSearchExperts = null;
    target.flowSurgeryLayout = null;
    target.tvCommit = null;
    target.srlRefresh = null;
  }
}
