/*
 * Looks up nine views in a MessageFragment layout by resource id, casts each to its widget type
 * and stores it in the matching fragment field. Unbind clears those same nine fields. Bind has to
 * run before the fragment uses these fields, and unbind runs once the views are gone.
 */
package com.brivolix.lhjs.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brivolix.lhjs.R;

/**
 * T is bounded by MessageFragment so bind and unbind can assign the fragment's view fields
 * directly, which means those fields cannot be private.
 */
public class MessageFragment$$ViewBinder<T extends MessageFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each id is searched for in source through the
    // finder.
    View view;
    // findRequiredView fails if the id is absent, and castView fails if the type differs, each
    // naming the field from its description string.
    view = (View) finder.findRequiredView(source, R.id.ll_no_task, "field 'llNoTask'");
    target.llNoTask = (LinearLayout) finder.castView(view, R.id.ll_no_task, "field 'llNoTask'");
    view = (View) finder.findRequiredView(source, R.id.rv_experts_consult_doctor, "field 'rvExpertsConsultDoctor'");
    target.rvExpertsConsultDoctor = (RecyclerView) finder.castView(view, R.id.rv_experts_consult_doctor, "field 'rvExpertsConsultDoctor'");
    view = (View) finder.findRequiredView(source, R.id.srl_refresh, "field 'srlRefresh'");
    target.srlRefresh = (SmartRefreshLayout) finder.castView(view, R.id.srl_refresh, "field 'srlRefresh'");
    view = (View) finder.findRequiredView(source, R.id.rl_message_system, "field 'rlMessageSystem'");
    target.rlMessageSystem = (RelativeLayout) finder.castView(view, R.id.rl_message_system, "field 'rlMessageSystem'");
    view = (View) finder.findRequiredView(source, R.id.rl_message_community, "field 'rlMessageCommunity'");
    target.rlMessageCommunity = (RelativeLayout) finder.castView(view, R.id.rl_message_community, "field 'rlMessageCommunity'");
    view = (View) finder.findRequiredView(source, R.id.tv_system, "field 'tvSystem'");
    target.tvSystem = (TextView) finder.castView(view, R.id.tv_system, "field 'tvSystem'");
    view = (View) finder.findRequiredView(source, R.id.tv_topics, "field 'tvTopics'");
    target.tvTopics = (TextView) finder.castView(view, R.id.tv_topics, "field 'tvTopics'");
    view = (View) finder.findRequiredView(source, R.id.ll_no_message, "field 'llNoMessage'");
    target.llNoMessage = (LinearLayout) finder.castView(view, R.id.ll_no_message, "field 'llNoMessage'");
    view = (View) finder.findRequiredView(source, R.id.tv_ask_doctor, "field 'tvAskDoctor'");
    target.tvAskDoctor = (TextView) finder.castView(view, R.id.tv_ask_doctor, "field 'tvAskDoctor'");
  }

  @Override
  public void unbind(T target) {
    // Setting every field that bind assigned to null drops references to the old view tree, so
    // each new binding needs a matching line here.
    target.llNoTask = null;
    target.rvExpertsConsultDoctor = null;
    target.srlRefresh = null;
    target.rlMessageSystem = null;
    target.rlMessageCommunity = null;
    target.tvSystem = null;
    target.tvTopics = null;
    target.llNoMessage = null;
    target.tvAskDoctor = null;
  }
}
