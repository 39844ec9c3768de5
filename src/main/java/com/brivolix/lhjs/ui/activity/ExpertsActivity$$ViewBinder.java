/*
 * Connects the activity's annotated view fields to the views in its inflated layout, and later
 * releases them. bind looks up each of ten ids in the source and stores the view on the target.
 * unbind clears the same ten fields, so the two methods must change together whenever a bound
 * field is added or removed.
 */
package com.brivolix.lhjs.ui.activity;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brivolix.lhjs.R;

public class ExpertsActivity$$ViewBinder<T extends ExpertsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is looked up with findRequiredView, whose description string names the field in the
   * error raised when the view is absent. castView then converts the view to the field's declared
   * type, so a layout element of the wrong type fails here rather than later.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bang, "field 'bang'");
    // bang is declared as a plain View, so it is assigned without a cast.
    target.bang = view;
    view = finder.findRequiredView(source, R.id.tv_consult, "field 'tvConsult'");
    target.tvConsult = finder.castView(view, R.id.tv_consult, "field 'tvConsult'");
    view = finder.findRequiredView(source, R.id.ll_experts_search, "field 'llExpertsSearch'");
    target.llExpertsSearch = finder.castView(view, R.id.ll_experts_search, "field 'llExpertsSearch'");
    view = finder.findRequiredView(source, R.id.ll_experts_more_my_doctor, "field 'llExpertsMoreMyDoctor'");
    target.llExpertsMoreMyDoctor = finder.castView(view, R.id.ll_experts_more_my_doctor, "field 'llExpertsMoreMyDoctor'");
    view = finder.findRequiredView(source, R.id.rv_experts_my_doctor, "field 'rvExpertsMyDoctor'");
    target.rvExpertsMyDoctor = finder.castView(view, R.id.rv_experts_my_doctor, "field 'rvExpertsMyDoctor'");
    view = finder.findRequiredView(source, R.id.ll_experts_my_doctor, "field 'llExpertsMyDoctor'");
    target.llExpertsMyDoctor = finder.castView(view, R.id.ll_experts_my_doctor, "field 'llExpertsMyDoctor'");
    view = finder.findRequiredView(source, R.id.rv_experts_hot_depart, "field 'rvExpertsHotDepart'");
    target.rvExpertsHotDepart = finder.castView(view, R.id.rv_experts_hot_depart, "field 'rvExpertsHotDepart'");
    view = finder.findRequiredView(source, R.id.rc_experts_recommend_doctor, "field 'rcExpertsRecommendDoctor'");
    target.rcExpertsRecommendDoctor = finder.castView(view, R.id.rc_experts_recommend_doctor, "field 'rcExpertsRecommendDoctor'");
    view = finder.findRequiredView(source, R.id.rv_scroll, "field 'rvScroll'");
    target.rvScroll = finder.castView(view, R.id.rv_scroll, "field 'rvScroll'");
    view = finder.findRequiredView(source, R.id.sl_refresh, "field 'slRefresh'");
    target.slRefresh = finder.castView(view, R.id.sl_refresh, "field 'slRefresh'");
  }

  /**
   * Sets every field that bind filled back to null, so the activity no longer holds its views.
   * Code that runs after this, such as late network callbacks, has to check those fields for null.
   */
  @Override public void unbind(T target) {
    target.bang = null;
    target.tvConsult = null;
    target.llExpertsSearch = null;
    target.llExpertsMoreMyDoctor = null;
    target.rvExpertsMyDoctor = null;
    target.llExpertsMyDoctor = null;
    target.rvExpertsHotDepart = null;
    target.rcExpertsRecommendDoctor = null;
    target.rvScroll = null;
    target.slRefresh = null;
  }
}
