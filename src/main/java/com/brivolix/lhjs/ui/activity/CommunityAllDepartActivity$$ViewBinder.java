/*
 * Looks up the activity's two lists and two refresh containers by resource id when binding, casts
 * each view into the matching field, and sets those fields back to null when unbinding.
 */
package com.brivolix.lhjs.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brivolix.lhjs.R;

public class CommunityAllDepartActivity$$ViewBinder<T extends CommunityAllDepartActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent from the source, and the quoted text names
        // the field in that failure message.
        view = finder.findRequiredView(source, R.id.rc_depart_first, "field 'rcDepartFirst'");
        target.rcDepartFirst = finder.castView(view, R.id.rc_depart_first, "field 'rcDepartFirst'");
        view = finder.findRequiredView(source, R.id.sl_refresh_first, "field 'slRefreshFirst'");
        target.slRefreshFirst = finder.castView(view, R.id.sl_refresh_first, "field 'slRefreshFirst'");
        view = finder.findRequiredView(source, R.id.rc_depart_second, "field 'rcDepartSecond'");
        target.rcDepartSecond = finder.castView(view, R.id.rc_depart_second, "field 'rcDepartSecond'");
        view = finder.findRequiredView(source, R.id.sl_refresh_second, "field 'slRefreshSecond'");
        target.slRefreshSecond = finder.castView(view, R.id.sl_refresh_second, "field 'slRefreshSecond'");
    }

    @Override
    public void unbind(T target) {
        // After this, the four fields are null, so any code that runs later must null-check them.
        target.rcDepartFirst = null;
        target.slRefreshFirst = null;
        target.rcDepartSecond = null;
        target.slRefreshSecond = null;
    }
}
