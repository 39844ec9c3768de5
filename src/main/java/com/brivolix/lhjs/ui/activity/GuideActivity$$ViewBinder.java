/*
 * Binds GuideActivity's pager and its two text buttons to the views with ids vp_guide, tv_skip and
 * tv_start, casting each to its field's type. Unbind clears all three fields.
 */
package com.brivolix.lhjs.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brivolix.lhjs.R;

public class GuideActivity$$ViewBinder<T extends com.brivolix.lhjs.ui.activity.GuideActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name is what ButterKnife reports when a required id is missing from the
    // layout.
    view = finder.findRequiredView(source, R.id.vp_guide, "field 'vpGuide'");
    target.vpGuide = (ViewPager) finder.castView(view, R.id.vp_guide, "field 'vpGuide'");
    view = finder.findRequiredView(source, R.id.tv_skip, "field 'tvSkip'");
    target.tvSkip = (TextView) finder.castView(view, R.id.tv_skip, "field 'tvSkip'");
    view = finder.findRequiredView(source, R.id.tv_start, "field 'tvStart'");
    target.tvStart = (TextView) finder.castView(view, R.id.tv_start, "field 'tvStart'");
  }

  @Override
  public void unbind(T target) {
    target.vpGuide = null;
    target.tvSkip = null;
    target.tvStart = null;
  }
}
