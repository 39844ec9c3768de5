/*
 * Copies the eight views that HealthSugarTableFragment needs from the inflated source into its
 * package-visible fields, and later clears them. The fragment calls ButterKnife.bind in
 * onCreateView, which runs bind. It calls ButterKnife.unbind in onDestroyView, which runs unbind,
 * so the fragment holds no view after its view is gone.
 */
package com.brivolix.lhjs.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brivolix.lhjs.R;
import com.brivolix.lhjs.form.core.SmartTable;

public class HealthSugarTableFragment$$ViewBinder<T extends HealthSugarTableFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup uses findRequiredView, which throws if the id is absent from the source and
    // names the field in the message. castView then casts the view to the field's type.
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.rl_left, "field 'rlLeft'");
    target.rlLeft = finder.castView(view, R.id.rl_left, "field 'rlLeft'");
    view = finder.findRequiredView(source, R.id.rl_right, "field 'rlRight'");
    target.rlRight = finder.castView(view, R.id.rl_right, "field 'rlRight'");
    view = finder.findRequiredView(source, R.id.tv_height, "field 'tvHeight'");
    target.tvHeight = finder.castView(view, R.id.tv_height, "field 'tvHeight'");
    view = finder.findRequiredView(source, R.id.tv_normal, "field 'tvNormal'");
    target.tvNormal = finder.castView(view, R.id.tv_normal, "field 'tvNormal'");
    view = finder.findRequiredView(source, R.id.tv_low, "field 'tvLow'");
    target.tvLow = finder.castView(view, R.id.tv_low, "field 'tvLow'");
    view = finder.findRequiredView(source, R.id.table, "field 'table'");
    target.table = finder.castView(view, R.id.table, "field 'table'");
    view = finder.findRequiredView(source, R.id.tv_add_sugar, "field 'tvAddSugar'");
    target.tvAddSugar = finder.castView(view, R.id.tv_add_sugar, "field 'tvAddSugar'");
  }

  @Override
  public void unbind(T target) {
    // These are the same eight fields that bind sets, so each bind has a matching release.
    target.tvTime = null;
    target.rlLeft = null;
    target.rlRight = null;
    target.tvHeight = null;
    target.tvNormal = null;
    target.tvLow = null;
    target.table = null;
    target.tvAddSugar = null;
  }
}
