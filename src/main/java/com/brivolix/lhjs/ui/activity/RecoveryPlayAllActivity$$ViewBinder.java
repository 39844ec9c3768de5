/*
 * Looks up the two RecyclerViews and the two SmartRefreshLayouts of RecoveryPlayAllActivity by id,
 * casts each to its field type and assigns it. It nulls all four on unbind.
 */
package com.brivolix.lhjs.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.brivolix.lhjs.R;

public class RecoveryPlayAllActivity$$ViewBinder<T extends RecoveryPlayAllActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each view is required, so a missing id throws with the quoted field name in the message.
    view = finder.findRequiredView(source, R.id.rc_depart_first, "field 'rcDepartFirst'");
    target.rcDepartFirst = finder.castView(view, R.id.rc_depart_first, "field 'rcDepartFirst'");
    view = finder.findRequiredView(source, R.id.sl_refresh_first, "field 'slRefreshFirst'");
    target.slRefreshFirst = finder.castView(view, R.id.sl_refresh_first, "field 'slRefreshFirst'");
    view = finder.findRequiredView(source, R.id.rc_depart_second, "field 'rcDepartSecond'");
    target.rcDepartSecond = finder.castView(view, R.id.rc_depart_second, "field 'rcDepartSecond'");
    view = finder.findRequiredView(source, R.id.sl_refresh_second, "field 'slRefreshSecond'");
    target.slRefreshSecond = finder.castView(view, R.id.sl_refresh_second, "field 'slRefreshSecond'");
  }

  @Override
  public void unbind(T target) {
    // After this the activity's network callbacks find these fields null, which is why it
    // null-checks the refresh layouts.
    target.rcDepartFirst = null;
    target.slRefreshFirst = null;
    target.rcDepartSecond = null;
    target.slRefreshSecond = null;
  }
}
