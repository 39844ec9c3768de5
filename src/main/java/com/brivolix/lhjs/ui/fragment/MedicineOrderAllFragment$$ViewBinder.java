/*
 * Connects the fragment's list, empty-state and refresh-layout fields to the views with those ids
 * under the source view, and clears them again on unbind. Each lookup is required, so a missing id
 * or a wrong view type stops binding with a message naming the field.
 */
package com.brivolix.lhjs.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brivolix.lhjs.R;

public class MedicineOrderAllFragment$$ViewBinder<T extends MedicineOrderAllFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_medicine_my_order, "field 'rvMedicineMyOrder'");
    target.rvMedicineMyOrder = finder.castView(view, R.id.rv_medicine_my_order, "field 'rvMedicineMyOrder'");
    view = finder.findRequiredView(source, R.id.ll_no_message, "field 'llNoMessage'");
    target.llNoMessage = finder.castView(view, R.id.ll_no_message, "field 'llNoMessage'");
    view = finder.findRequiredView(source, R.id.srl_refresh, "field 'srlRefresh'");
    target.srlRefresh = finder.castView(view, R.id.srl_refresh, "field 'srlRefresh'");
  }

  /**
   * The fragment's callbacks test these fields for null to tell that its views are gone.
   */
  @Override
  public void unbind(T target) {
    target.rvMedicineMyOrder = null;
    target.llNoMessage = null;
    target.srlRefresh = null;
  }
}
