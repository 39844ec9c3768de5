/*
 * Connects the activity's layout views to its fields and releases them again. bind looks up each
 * id in source through the finder, casts the view to the field's type and assigns it. unbind sets
 * the same seven fields back to null, so it pairs with a bind on the same target.
 */
package com.brivolix.lhjs.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.brivolix.lhjs.R;

public class LoginAttentionAddActivity$$ViewBinder<T extends com.brivolix.lhjs.ui.activity.LoginAttentionAddActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent from
    // source, so each of these views must exist in the layout.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.edt_search, "field 'edtSearch'");
    target.edtSearch = finder.castView(view, R.id.edt_search, "field 'edtSearch'");
    view = finder.findRequiredView(source, R.id.ll_search, "field 'llSearch'");
    target.llSearch = finder.castView(view, R.id.ll_search, "field 'llSearch'");
    view = finder.findRequiredView(source, R.id.bang, "field 'bang'");
    // bang is declared as a plain View, so it needs no cast.
    target.bang = view;
    view = finder.findRequiredView(source, R.id.rc_depart_first, "field 'rcDepartFirst'");
    target.rcDepartFirst = finder.castView(view, R.id.rc_depart_first, "field 'rcDepartFirst'");
    view = finder.findRequiredView(source, R.id.rc_depart_second, "field 'rcDepartSecond'");
    target.rcDepartSecond = finder.castView(view, R.id.rc_depart_second, "field 'rcDepartSecond'");
    view = finder.findRequiredView(source, R.id.rc_depart_disease, "field 'rcDepartDisease'");
    target.rcDepartDisease = finder.castView(view, R.id.rc_depart_disease, "field 'rcDepartDisease'");
  }

  @Override public void unbind(T target) {
    target.ivBack = null;
    target.edtSearch = null;
    target.llSearch = null;
    target.bang = null;
    target.rcDepartFirst = null;
    target.rcDepartSecond = null;
    target.rcDepartDisease = null;
  }
}
