/*
 * Fills and clears the single view field of MedicineStateActivity. bind looks the list view up by
 * id, fails if it is absent and casts it into the field; unbind sets the field back to null.
 */
package com.brivolix.lhjs.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.brivolix.lhjs.R;

public class MedicineStateActivity$$ViewBinder<T extends MedicineStateActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rv_medicine_send_state, "field 'rvMedicineSendState'");
        target.rvMedicineSendState = finder.castView(view, R.id.rv_medicine_send_state, "field 'rvMedicineSendState'");
    }

    @Override
    public void unbind(T target) {
        target.rvMedicineSendState = null;
    }
}
