/*
 * Looks up the four tab TextViews and the ViewPager of a HealthTempActivity by id, stores them in
 * its fields, and clears those fields again on unbind.
 */
package com.brivolix.lhjs.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brivolix.lhjs.R;

public class HealthTempActivity$$ViewBinder<T extends HealthTempActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so a layout missing any of the five ids fails here instead of leaving
   * a null field; the quoted field name only labels that error.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tab1, "field 'tab1'");
    target.tab1 = finder.castView(view, R.id.tab1, "field 'tab1'");
    view = finder.findRequiredView(source, R.id.tab2, "field 'tab2'");
    target.tab2 = finder.castView(view, R.id.tab2, "field 'tab2'");
    view = finder.findRequiredView(source, R.id.tab3, "field 'tab3'");
    target.tab3 = finder.castView(view, R.id.tab3, "field 'tab3'");
    view = finder.findRequiredView(source, R.id.tab4, "field 'tab4'");
    target.tab4 = finder.castView(view, R.id.tab4, "field 'tab4'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
  }

  /**
   * Dropping the view references means the activity no longer holds them once it is unbound.
   */
  @Override public void unbind(T target) {
    target.tab1 = null;
    target.tab2 = null;
    target.tab3 = null;
    target.tab4 = null;
    target.viewpager = null;
  }
}
