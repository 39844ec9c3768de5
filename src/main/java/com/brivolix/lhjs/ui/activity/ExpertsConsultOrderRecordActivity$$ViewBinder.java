/*
 * Wires the two view fields of ExpertsConsultOrderRecordActivity to their views in the layout when
 * ButterKnife binds, and clears them again on unbind.
 */
package com.brivolix.lhjs.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brivolix.lhjs.R;

public class ExpertsConsultOrderRecordActivity$$ViewBinder<T extends ExpertsConsultOrderRecordActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView reports the quoted field name if the id is missing, and castView
        // converts the view to the field's declared type.
        view = finder.findRequiredView(source, R.id.srl_refresh, "field 'srlRefresh'");
        target.srlRefresh = finder.castView(view, R.id.srl_refresh, "field 'srlRefresh'");
        view = finder.findRequiredView(source, R.id.rv_experts_consult_record, "field 'rvExpertsConsultRecord'");
        target.rvExpertsConsultRecord = finder.castView(view, R.id.rv_experts_consult_record, "field 'rvExpertsConsultRecord'");
    }

    @Override
    public void unbind(T target) {
        target.srlRefresh = null;
        target.rvExpertsConsultRecord = null;

    }
}
