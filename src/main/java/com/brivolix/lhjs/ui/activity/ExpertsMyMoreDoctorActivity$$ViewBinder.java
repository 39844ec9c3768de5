/*
 * Finds the required list and refresh layout views of the followed-doctors screen by id, casts
 * them into the target activity's two fields, and sets both back to null on unbind.
 */
package com.brivolix.lhjs.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.brivolix.lhjs.R;

public class ExpertsMyMoreDoctorActivity$$ViewBinder<T extends com.brivolix.lhjs.ui.activity.ExpertsMyMoreDoctorActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // 获取 id 为 rv_experts_my_more_doctor 的内容空间，转换成 RecyclerView 类型
        View view = finder.findRequiredView(source, R.id.rv_experts_my_more_doctor, "field 'rvExpertsMyMoreDoctor'");
        target.rvExpertsMyMoreDoctor = finder.castView(view, R.id.rv_experts_my_more_doctor, "field 'rvExpertsMyMoreDoctor'");
        view = finder.findRequiredView(source, R.id.srl_refresh, "field 'srlRefresh'");
        target.srlRefresh = finder.castView(view, R.id.srl_refresh, "field 'srlRefresh'");
    }

    /**
     * Clears both fields. The activity's success and error callbacks check srlRefresh for null,
     * which covers a reply that arrives after this runs.
     */
    @Override
    public void unbind(T target) {
        target.rvExpertsMyMoreDoctor = null;
        target.srlRefresh = null;
    }
}
