/*
 * Binds the three view fields that MedicineOrderGetFragment declares with Bind, and clears them
 * again. bind looks up each required view by its id in the source and casts it into the matching
 * field on the target. unbind sets the same three fields to null.
 */
package com.brivolix.lhjs.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brivolix.lhjs.R;

public class MedicineOrderGetFragment$$ViewBinder<T extends MedicineOrderGetFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is missing from the inflated layout, and its error names
    // the quoted field.
    view = finder.findRequiredView(source, R.id.rv_medicine_my_order, "field 'rvMedicineMyOrder'");
    target.rvMedicineMyOrder = finder.castView(view, R.id.rv_medicine_my_order, "field 'rvMedicineMyOrder'");
    view = finder.findRequiredView(source, R.id.ll_no_message, "field 'llNoMessage'");
    target.llNoMessage = finder.castView(view, R.id.ll_no_message, "field 'llNoMessage'");
    view = finder.findRequiredView(source, R.id.srl_refresh, "field 'srlRefresh'");
    target.srlRefresh = finder.castView(view, R.id.srl_refresh, "field 'srlRefresh'");
  }

  @Override public void unbind(T target) {
    // After unbind, the fragment's network callbacks find these fields null and skip updating the
    // UI.
    target.rvMedicineMyOrder = null;
    target.llNoMessage = null;
    target.srlRefresh = null;
  }
}
