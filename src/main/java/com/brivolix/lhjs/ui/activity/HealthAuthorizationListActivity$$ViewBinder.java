/*
 * Finds the activity's four views in the given source, casts each into the matching field of the
 * target, and sets those fields back to null on unbind.
 */
package com.brivolix.lhjs.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brivolix.lhjs.R;

public class HealthAuthorizationListActivity$$ViewBinder<T extends HealthAuthorizationListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description if the id is absent from the
        // source, so a layout lacking any of these four ids fails at bind time.
        view = finder.findRequiredView(source, R.id.ll_normal, "field 'llNormal'");
        target.llNormal = finder.castView(view, R.id.ll_normal, "field 'llNormal'");
        view = finder.findRequiredView(source, R.id.srl_refresh, "field 'srlRefresh'");
        target.srlRefresh = finder.castView(view, R.id.srl_refresh, "field 'srlRefresh'");
        view = finder.findRequiredView(source, R.id.rv_authorization, "field 'rvAuthorization'");
        target.rvAuthorization = finder.castView(view, R.id.rv_authorization, "field 'rvAuthorization'");
        view = finder.findRequiredView(source, R.id.tv_authorization, "field 'tvAuthorization'");
        target.tvAuthorization = finder.castView(view, R.id.tv_authorization, "field 'tvAuthorization'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the target's hold on the views, and later code that reads them
        // must handle null.
        target.llNormal = null;
        target.srlRefresh = null;
        target.rvAuthorization = null;
        target.tvAuthorization = null;
    }
}
