/*
 * Copies the list, the empty-state panel and the refresh layout of the collection screen into a
 * MineCollectionActivity's fields, and clears them in unbind. findRequiredView fails binding if
 * any of these ids is missing, and castView converts each view to its field's type.
 */
package com.brivolix.lhjs.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brivolix.lhjs.R;

public class MineCollectionActivity$$ViewBinder<T extends MineCollectionActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rv_collection, "field 'rvCollection'");
        target.rvCollection = finder.castView(view, R.id.rv_collection, "field 'rvCollection'");
        view = finder.findRequiredView(source, R.id.ll_no_collection, "field 'llNoCollection'");
        target.llNoCollection = finder.castView(view, R.id.ll_no_collection, "field 'llNoCollection'");
        view = finder.findRequiredView(source, R.id.srl_refresh, "field 'srlRefresh'");
        target.srlRefresh = finder.castView(view, R.id.srl_refresh, "field 'srlRefresh'");
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the fields that bind sets.
        target.rvCollection = null;
        target.llNoCollection = null;
        target.srlRefresh = null;
    }
}
