/*
 * Connects the sixteen @Bind fields of MedicineUseSuggestActivity to their views and releases them
 * again. bind handles each field in two steps: findRequiredView looks the view up by id in source
 * and fails, naming the field in its message, when it is absent. castView then converts the view
 * to the field's declared type, such as RecyclerView, SmartRefreshLayout or TextView. unbind sets
 * the same sixteen fields to null, so afterwards the activity no longer holds those views.
 */
package com.brivolix.lhjs.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brivolix.lhjs.R;

public class MedicineUseSuggestActivity$$ViewBinder<T extends MedicineUseSuggestActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // One local variable is reused for every lookup, and each value is consumed by the
        // castView call right after it.
        View view;
        // A missing view stops binding at that field, so the fields after it in this sequence stay
        // unset.
        view = finder.findRequiredView(source, R.id.rv_medicine, "field 'rvMedicine'");
        target.rvMedicine = finder.castView(view, R.id.rv_medicine, "field 'rvMedicine'");
        view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm'");
        target.tvConfirm = finder.castView(view, R.id.tv_confirm, "field 'tvConfirm'");
        view = finder.findRequiredView(source, R.id.ll_consult_customer, "field 'llConsultCustomer'");
        target.llConsultCustomer = finder.castView(view, R.id.ll_consult_customer, "field 'llConsultCustomer'");
        // slRefresh is cast to SmartRefreshLayout, the pull-to-refresh container whose refresh
        // listener drives the activity's data loading.
        view = finder.findRequiredView(source, R.id.sl_refresh, "field 'slRefresh'");
        target.slRefresh = finder.castView(view, R.id.sl_refresh, "field 'slRefresh'");
        view = finder.findRequiredView(source, R.id.tv_state, "field 'tvState'");
        target.tvState = finder.castView(view, R.id.tv_state, "field 'tvState'");
        view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
        target.tvUserName = finder.castView(view, R.id.tv_user_name, "field 'tvUserName'");
        view = finder.findRequiredView(source, R.id.tv_user_sex, "field 'tvUserSex'");
        target.tvUserSex = finder.castView(view, R.id.tv_user_sex, "field 'tvUserSex'");
        view = finder.findRequiredView(source, R.id.tv_user_age, "field 'tvUserAge'");
        target.tvUserAge = finder.castView(view, R.id.tv_user_age, "field 'tvUserAge'");
        view = finder.findRequiredView(source, R.id.tv_allergy, "field 'tvAllergy'");
        target.tvAllergy = finder.castView(view, R.id.tv_allergy, "field 'tvAllergy'");
        view = finder.findRequiredView(source, R.id.tv_result, "field 'tvResult'");
        target.tvResult = finder.castView(view, R.id.tv_result, "field 'tvResult'");
        view = finder.findRequiredView(source, R.id.tv_doctor_info, "field 'tvDoctorInfo'");
        target.tvDoctorInfo = finder.castView(view, R.id.tv_doctor_info, "field 'tvDoctorInfo'");
        view = finder.findRequiredView(source, R.id.tv_medicine_state, "field 'tvMedicineState'");
        target.tvMedicineState = finder.castView(view, R.id.tv_medicine_state, "field 'tvMedicineState'");
        view = finder.findRequiredView(source, R.id.tv_take_medicine, "field 'tvTakeMedicine'");
        target.tvTakeMedicine = finder.castView(view, R.id.tv_take_medicine, "field 'tvTakeMedicine'");
        view = finder.findRequiredView(source, R.id.tv_company_name, "field 'tvCompanyName'");
        target.tvCompanyName = finder.castView(view, R.id.tv_company_name, "field 'tvCompanyName'");
        view = finder.findRequiredView(source, R.id.tv_company_time, "field 'tvCompanyTime'");
        target.tvCompanyTime = finder.castView(view, R.id.tv_company_time, "field 'tvCompanyTime'");
        // The row the activity uses to open the tracking screen; like every other field here, it
        // must exist in the layout.
        view = finder.findRequiredView(source, R.id.rl_look_medicine_state, "field 'rlLookMedicineState'");
        target.rlLookMedicineState = finder.castView(view, R.id.rl_look_medicine_state, "field 'rlLookMedicineState'");
    }

    /**
     * No finder is needed here because only the target's fields are touched.
     */
    @Override
    public void unbind(T target) {
        // Fields are cleared in the same order they were bound. The views themselves are not
        // changed; only the references held by target are dropped.
        target.rvMedicine = null;
        target.tvConfirm = null;
        target.llConsultCustomer = null;
        target.slRefresh = null;
        target.tvState = null;
        target.tvUserName = null;
        target.tvUserSex = null;
        target.tvUserAge = null;
        target.tvAllergy = null;
        target.tvResult = null;
        target.tvDoctorInfo = null;
        target.tvMedicineState = null;
        target.tvTakeMedicine = null;
        target.tvCompanyName = null;
        target.tvCompanyTime = null;
        target.rlLookMedicineState = null;
    }
}
