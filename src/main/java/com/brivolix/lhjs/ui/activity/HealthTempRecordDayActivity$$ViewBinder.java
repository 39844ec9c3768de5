/*
 * Looks up the three views of the day-record screen by id and stores them in the activity's
 * fields, then clears those fields again on unbind. Each lookup goes through findRequiredView with
 * the field name as its description, so a missing view is reported by that field name.
 */
package com.brivolix.lhjs.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brivolix.lhjs.R;

public class HealthTempRecordDayActivity$$ViewBinder<T extends HealthTempRecordDayActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rv_temp, "field 'rvTemp'");
        target.rvTemp = finder.castView(view, R.id.rv_temp, "field 'rvTemp'");
        view = finder.findRequiredView(source, R.id.ll_normal, "field 'llNormal'");
        target.llNormal = finder.castView(view, R.id.ll_normal, "field 'llNormal'");
        view = finder.findRequiredView(source, R.id.srl_refresh, "field 'srlRefresh'");
        target.srlRefresh = finder.castView(view, R.id.srl_refresh, "field 'srlRefresh'");
    }

    /**
     * Nulls every field that bind filled, so the activity keeps no reference to its views; after
     * this, rvTemp, llNormal and srlRefresh must not be used.
     */
    @Override
    public void unbind(T target) {
        target.rvTemp = null;
        target.llNormal = null;
        target.srlRefresh = null;
    }
}
