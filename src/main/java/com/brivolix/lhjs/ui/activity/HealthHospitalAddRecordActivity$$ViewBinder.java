/*
 * Fills and clears the view fields of HealthHospitalAddRecordActivity through ButterKnife's
 * ViewBinder interface. bind looks up each of fourteen views by resource id inside source and
 * casts it to the field's declared type. unbind sets the same fourteen fields back to null. Both
 * methods list the same fields, so a field added to one must be added to the other.
 */
package com.brivolix.lhjs.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brivolix.lhjs.R;

public class HealthHospitalAddRecordActivity$$ViewBinder<T extends com.brivolix.lhjs.ui.activity.HealthHospitalAddRecordActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rl_hospital, "field 'rlHospital'");
        target.rlHospital = finder.castView(view, R.id.rl_hospital, "field 'rlHospital'");
        view = finder.findRequiredView(source, R.id.rl_disease, "field 'rlDisease'");
        target.rlDisease = finder.castView(view, R.id.rl_disease, "field 'rlDisease'");
        view = finder.findRequiredView(source, R.id.tv_hospital, "field 'tvHospital'");
        target.tvHospital = finder.castView(view, R.id.tv_hospital, "field 'tvHospital'");
        view = finder.findRequiredView(source, R.id.tv_disease, "field 'tvDisease'");
        target.tvDisease = finder.castView(view, R.id.tv_disease, "field 'tvDisease'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
        view = finder.findRequiredView(source, R.id.rl_time, "field 'rlTime'");
        target.rlTime = finder.castView(view, R.id.rl_time, "field 'rlTime'");
        view = finder.findRequiredView(source, R.id.edit_describe, "field 'editDescribe'");
        target.editDescribe = finder.castView(view, R.id.edit_describe, "field 'editDescribe'");
        view = finder.findRequiredView(source, R.id.rl_type, "field 'rlType'");
        target.rlType = finder.castView(view, R.id.rl_type, "field 'rlType'");
        view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
        target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
        view = finder.findRequiredView(source, R.id.tv_depart, "field 'tvDepart'");
        target.tvDepart = finder.castView(view, R.id.tv_depart, "field 'tvDepart'");
        view = finder.findRequiredView(source, R.id.rl_depart, "field 'rlDepart'");
        target.rlDepart = finder.castView(view, R.id.rl_depart, "field 'rlDepart'");
        view = finder.findRequiredView(source, R.id.tv_delete, "field 'tvDelete'");
        target.tvDelete = finder.castView(view, R.id.tv_delete, "field 'tvDelete'");
        view = finder.findRequiredView(source, R.id.tv_surgery, "field 'tvSurgery'");
        target.tvSurgery = finder.castView(view, R.id.tv_surgery, "field 'tvSurgery'");
        view = finder.findRequiredView(source, R.id.rl_surgery, "field 'rlSurgery'");
        target.rlSurgery = finder.castView(view, R.id.rl_surgery, "field 'rlSurgery'");
    }

    @Override
    public void unbind(T target) {
        target.rlHospital = null;
        target.rlDisease = null;
        target.tvHospital = null;
        target.tvDisease = null;
        target.tvTime = null;
        target.rlTime = null;
        target.editDescribe = null;
        target.rlType = null;
        target.tvType = null;
        target.tvDepart = null;
        target.rlDepart = null;
        target.tvDelete = null;
        target.tvSurgery = null;
        target.rlSurgery = null;
    }
}
