/*
 * Binds the seven view fields of a DataFragment to views in its layout and clears them again. bind
 * looks up each id in the source with findRequiredView, then casts the view to the field's
 * declared type with castView. The string passed with each id names the field in the error
 * ButterKnife raises when a required view is missing. unbind sets the same seven fields back to
 * null, so it belongs after bind, and the target must not use those fields once it has run.
 */
package com.brivolix.lhjs.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brivolix.lhjs.R;

public class DataFragment$$ViewBinder<T extends DataFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_record_type, "field 'tvRecordType'");
    target.tvRecordType = finder.castView(view, R.id.tv_record_type, "field 'tvRecordType'");
    view = finder.findRequiredView(source, R.id.rv_data, "field 'rvData'");
    target.rvData = finder.castView(view, R.id.rv_data, "field 'rvData'");
    view = finder.findRequiredView(source, R.id.ll_no_message, "field 'llNoMessage'");
    target.llNoMessage = finder.castView(view, R.id.ll_no_message, "field 'llNoMessage'");
    view = finder.findRequiredView(source, R.id.srl_refresh, "field 'srlRefresh'");
    target.srlRefresh = finder.castView(view, R.id.srl_refresh, "field 'srlRefresh'");
    view = finder.findRequiredView(source, R.id.img_bar, "field 'imgBar'");
    // imgBar is declared as a plain View, so the found view is assigned directly without a cast.
    target.imgBar = view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
  }

  @Override
  public void unbind(T target) {
    target.tvName = null;
    target.tvRecordType = null;
    target.rvData = null;
    target.llNoMessage = null;
    target.srlRefresh = null;
    target.imgBar = null;
    target.tvTitle = null;
  }
}
