/*
 * Looks up each of the activity's eight bound views in the given source by resource ID and stores
 * it, cast to its declared type, in the matching field of the target; unbind clears those same
 * fields to null. The finder's findRequiredView fails with the quoted field description when an ID
 * is absent, so every ID here must exist in the inflated layout.
 */
package com.brivolix.lhjs.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brivolix.lhjs.R;
import com.brivolix.lhjs.ui.wight.CircleImageView;

public class ExpertsWriteUserInfoActivity$$ViewBinder<T extends ExpertsWriteUserInfoActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each pair of lines finds the view and then has castView convert it to the field's type, such
     * as CircleImageView for the doctor picture or RecyclerView for the photo grid; the pairs are
     * independent, so their order carries no meaning.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_doctor_picture, "field 'tvDoctorPicture'");
        target.tvDoctorPicture = finder.castView(view, R.id.tv_doctor_picture, "field 'tvDoctorPicture'");
        view = finder.findRequiredView(source, R.id.tv_commit, "field 'tvCommit'");
        target.tvCommit = finder.castView(view, R.id.tv_commit, "field 'tvCommit'");
        view = finder.findRequiredView(source, R.id.tv_doctor_name, "field 'tvDoctorName'");
        target.tvDoctorName = finder.castView(view, R.id.tv_doctor_name, "field 'tvDoctorName'");
        view = finder.findRequiredView(source, R.id.et_remark, "field 'etRemark'");
        target.etRemark = finder.castView(view, R.id.et_remark, "field 'etRemark'");
        view = finder.findRequiredView(source, R.id.tv_user_info, "field 'tvUserInfo'");
        target.tvUserInfo = finder.castView(view, R.id.tv_user_info, "field 'tvUserInfo'");
        view = finder.findRequiredView(source, R.id.rv_picture, "field 'rvPicture'");
        target.rvPicture = finder.castView(view, R.id.rv_picture, "field 'rvPicture'");
        view = finder.findRequiredView(source, R.id.tv_doctor_state, "field 'tvDoctorState'");
        target.tvDoctorState = finder.castView(view, R.id.tv_doctor_state, "field 'tvDoctorState'");
        view = finder.findRequiredView(source, R.id.ll_doctor_state, "field 'llDoctorState'");
        target.llDoctorState = finder.castView(view, R.id.ll_doctor_state, "field 'llDoctorState'");
    }

    /**
     * Nulls exactly the fields that bind sets, so the activity holds no view references once
     * unbinding has run.
     */
    @Override public void unbind(T target) {
        target.tvDoctorPicture = null;
        target.tvCommit = null;
        target.tvDoctorName = null;
        target.etRemark = null;
        target.tvUserInfo = null;
        target.rvPicture = null;
        target.tvDoctorState = null;
        target.llDoctorState = null;
    }
}
