/*
 * Assigns KnowledgeFragment's tab strip and view pager from the fragment's root view when
 * ButterKnife.bind runs, failing with the field name if either id is missing, and nulls both on
 * unbind.
 */
package com.brivolix.lhjs.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.brivolix.lhjs.R;

public class KnowledgeFragment$$ViewBinder<T extends KnowledgeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
    // castView casts to the field's declared type, so this id must be a TabLayout and viewPage a
    // ViewPager.
    target.tabLayout = finder.castView(view, R.id.tabLayout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.viewPage, "field 'viewPage'");
    target.viewPage = finder.castView(view, R.id.viewPage, "field 'viewPage'");
  }

  @Override
  public void unbind(T target) {
    target.tabLayout = null;
    target.viewPage = null;
  }
}
