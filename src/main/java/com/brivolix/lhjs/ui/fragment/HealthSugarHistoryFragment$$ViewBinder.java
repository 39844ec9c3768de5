/*
 * Copies three views out of the inflated root into the fragment's fields by resource id, and
 * clears them again on unbind. Each lookup is required, so if an id is missing from the layout,
 * binding fails with an error naming the field.
 */
package com.brivolix.lhjs.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brivolix.lhjs.R;

public class HealthSugarHistoryFragment$$ViewBinder<T extends HealthSugarHistoryFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rc_sugar, "field 'rcSugar'");
        target.rcSugar = finder.castView(view, R.id.rc_sugar, "field 'rcSugar'");
        view = finder.findRequiredView(source, R.id.sl_refresh, "field 'slRefresh'");
        target.slRefresh = finder.castView(view, R.id.sl_refresh, "field 'slRefresh'");
        view = finder.findRequiredView(source, R.id.tv_add_sugar, "field 'tvAddSugar'");
        target.tvAddSugar = finder.castView(view, R.id.tv_add_sugar, "field 'tvAddSugar'");
    }

    @Override
    public void unbind(T target) {
        // Called through ButterKnife.unbind in the fragment's onDestroyView, so the fragment keeps
        // no references to destroyed views.
        target.rcSugar = null;
        target.slRefresh = null;
        target.tvAddSugar = null;
    }
}
