/*
 * Finds the city picker's search box, current-city label, sticky-header list, letter sidebar and
 * letter hint view in the source and assigns them to the target activity's fields; unbind sets
 * those five fields back to null.
 */
package com.brivolix.lhjs.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brivolix.lhjs.R;
import com.brivolix.lhjs.util.pinyin.SideBar;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class MineQueryCityActivity$$ViewBinder<T extends com.brivolix.lhjs.ui.activity.MineQueryCityActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every view is required: a missing id makes the lookup fail with the quoted field name, and
   * castView converts the view to the type of the field it fills.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_query, "field 'etQuery'");
    target.etQuery = finder.castView(view, R.id.et_query, "field 'etQuery'");
    view = finder.findRequiredView(source, R.id.tv_city, "field 'tvCity'");
    target.tvCity = finder.castView(view, R.id.tv_city, "field 'tvCity'");
    view = finder.findRequiredView(source, R.id.lv_city, "field 'lvCity'");
    target.lvCity = finder.castView(view, R.id.lv_city, "field 'lvCity'");
    view = finder.findRequiredView(source, R.id.sidebar, "field 'sidebar'");
    target.sidebar = finder.castView(view, R.id.sidebar, "field 'sidebar'");
    view = finder.findRequiredView(source, R.id.tv_dialog, "field 'tvDialog'");
    target.tvDialog = finder.castView(view, R.id.tv_dialog, "field 'tvDialog'");
  }

  @Override public void unbind(T target) {
    target.etQuery = null;
    target.tvCity = null;
    target.lvCity = null;
    target.sidebar = null;
    target.tvDialog = null;
  }
}
