/*
 * Connects the chat-history screen's view fields to the views in its layout. bind looks up each id
 * through the ButterKnife finder, which reports a required view that is missing, and casts the
 * view to the field's type. unbind clears the same eight fields.
 */
package com.brivolix.lhjs.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brivolix.lhjs.R;

public class ExpertsChatHistoryActivity$$ViewBinder<T extends com.brivolix.lhjs.ui.activity.ExpertsChatHistoryActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each description string names its field, so an error
    // about a missing view points at that field.
    View view;
    // bang is declared as a plain View, so it is stored directly without the castView step that
    // the typed fields go through.
    view = (View) finder.findRequiredView(source, R.id.bang, "field 'bang'");
    target.bang = view;
    view = (View) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = (View) finder.findRequiredView(source, R.id.srl_refresh, "field 'srlRefresh'");
    target.srlRefresh = (SmartRefreshLayout) finder.castView(view, R.id.srl_refresh, "field 'srlRefresh'");
    view = (View) finder.findRequiredView(source, R.id.rv_experts_chat_history, "field 'rvExpertsChatHistory'");
    target.rvExpertsChatHistory = (RecyclerView) finder.castView(view, R.id.rv_experts_chat_history, "field 'rvExpertsChatHistory'");
    view = (View) finder.findRequiredView(source, R.id.tv_hospital_name, "field 'tvHospitalName'");
    target.tvHospitalName = (TextView) finder.castView(view, R.id.tv_hospital_name, "field 'tvHospitalName'");
    view = (View) finder.findRequiredView(source, R.id.tv_position, "field 'tvPosition'");
    target.tvPosition = (TextView) finder.castView(view, R.id.tv_position, "field 'tvPosition'");
    view = (View) finder.findRequiredView(source, R.id.tv_consult, "field 'tvConsult'");
    target.tvConsult = (TextView) finder.castView(view, R.id.tv_consult, "field 'tvConsult'");
  }

  @Override
  public void unbind(T target) {
    // Clears every field that bind set, in the same order. Afterwards the target's view fields are
    // null until bind runs again.
    target.bang = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.srlRefresh = null;
    target.rvExpertsChatHistory = null;
    target.tvHospitalName = null;
    target.tvPosition = null;
    target.tvConsult = null;
  }
}
