/*
 * Finds the seven views of the record-detail screen by id, assigns them to the activity's fields,
 * and clears all of them on unbind. Each lookup goes through findRequiredView with the field name
 * as its description. castView then turns the found View into the field's own type, either
 * TextView or RelativeLayout.
 */
package com.brivolix.lhjs.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brivolix.lhjs.R;

public class HealthTempRecordInfoActivity$$ViewBinder<T extends HealthTempRecordInfoActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
        target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
        view = finder.findRequiredView(source, R.id.tv_sn, "field 'tvSn'");
        target.tvSn = finder.castView(view, R.id.tv_sn, "field 'tvSn'");
        view = finder.findRequiredView(source, R.id.tv_day_time, "field 'tvDayTime'");
        target.tvDayTime = finder.castView(view, R.id.tv_day_time, "field 'tvDayTime'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
        view = finder.findRequiredView(source, R.id.tv_temp_num, "field 'tvTempNum'");
        target.tvTempNum = finder.castView(view, R.id.tv_temp_num, "field 'tvTempNum'");
        view = finder.findRequiredView(source, R.id.rl_temp_num, "field 'rlTempNum'");
        target.rlTempNum = finder.castView(view, R.id.rl_temp_num, "field 'rlTempNum'");
        view = finder.findRequiredView(source, R.id.tv_delete, "field 'tvDelete'");
        target.tvDelete = finder.castView(view, R.id.tv_delete, "field 'tvDelete'");
    }

    /**
     * Sets the same seven fields that bind filled to null, so an unbound activity keeps no
     * references to its views.
     */
    @Override
    public void unbind(T target) {
        target.tvType = null;
        target.tvSn = null;
        target.tvDayTime = null;
        target.tvTime = null;
        target.tvTempNum = null;
        target.rlTempNum = null;
        target.tvDelete = null;
    }
}
