/*
 * Binds the views of a DrugActivity layout into the activity's fields and later clears them. bind
 * looks up each id in source through the finder as a required view, using the quoted field name as
 * the description, and casts it to the field's declared type. viewBar is stored as a plain View
 * with no cast. unbind nulls the same seven fields, so any code that runs after it must check them
 * for null.
 */
package com.brivolix.lhjs.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.brivolix.lhjs.R;

public class DrugActivity$$ViewBinder<T extends DrugActivity> implements ViewBinder<T> {
  /**
   * Each lookup is required, so an id missing from the layout fails the bind instead of leaving a
   * null field; the string names the field in that failure.
   */
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.rc_depart_first, "field 'rcDepartFirst'");
    target.rcDepartFirst = finder.castView(view, R.id.rc_depart_first, "field 'rcDepartFirst'");
    view = finder.findRequiredView(source, R.id.sl_refresh_first, "field 'slRefreshFirst'");
    target.slRefreshFirst = finder.castView(view, R.id.sl_refresh_first, "field 'slRefreshFirst'");
    view = finder.findRequiredView(source, R.id.rc_depart_second, "field 'rcDepartSecond'");
    target.rcDepartSecond = finder.castView(view, R.id.rc_depart_second, "field 'rcDepartSecond'");
    view = finder.findRequiredView(source, R.id.sl_refresh_second, "field 'slRefreshSecond'");
    target.slRefreshSecond = finder.castView(view, R.id.sl_refresh_second, "field 'slRefreshSecond'");
    view = finder.findRequiredView(source, R.id.rl_search, "field 'rlSearch'");
    target.rlSearch = finder.castView(view, R.id.rl_search, "field 'rlSearch'");
    // viewBar is declared as View, so the found view is assigned directly with no castView step.
    view = finder.findRequiredView(source, R.id.view_bar, "field 'viewBar'");
    target.viewBar = view;
  }

  /**
   * Clears exactly the fields that bind set, in the same set, so a field added to bind must also
   * be added here.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.rcDepartFirst = null;
    target.slRefreshFirst = null;
    target.rcDepartSecond = null;
    target.slRefreshSecond = null;
    target.rlSearch = null;
    target.viewBar = null;
  }
}
