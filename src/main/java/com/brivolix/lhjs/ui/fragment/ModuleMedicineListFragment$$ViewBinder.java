/*
 * Connects the medicine fragment's two RecyclerView fields to their views in a given layout root,
 * and clears them again. bind must run before the fragment uses either field; unbind drops both
 * references once the view is gone.
 */
package com.brivolix.lhjs.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.brivolix.lhjs.R;

public class ModuleMedicineListFragment$$ViewBinder<T extends com.brivolix.lhjs.ui.fragment.ModuleMedicineListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the layout has no view with this id, so both ids must exist in the
    // fragment's layout.
    view = finder.findRequiredView(source, R.id.rv_medicine_list, "field 'rvMedicineList'");
    target.rvMedicineList = finder.castView(view, R.id.rv_medicine_list, "field 'rvMedicineList'");
    view = finder.findRequiredView(source, R.id.rv_medicinesub_grid, "field 'rvMedicinesubGrid'");
    target.rvMedicinesubGrid = finder.castView(view, R.id.rv_medicinesub_grid, "field 'rvMedicinesubGrid'");
  }

  @Override
  public void unbind(T target) {
    target.rvMedicineList = null;
    target.rvMedicinesubGrid = null;
  }
}
