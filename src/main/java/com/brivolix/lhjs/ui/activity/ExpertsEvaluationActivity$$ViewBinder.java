/*
 * Looks up each required view of the expert evaluation screen in the given source by its resource
 * id and stores it, cast to the field's type, in the matching field of the target activity. The
 * unbind method clears those same eighteen fields again. bind reuses one local view variable for
 * every lookup, so each find and cast pair is independent of the others.
 */
package com.brivolix.lhjs.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.brivolix.lhjs.R;

public class ExpertsEvaluationActivity$$ViewBinder<T extends com.brivolix.lhjs.ui.activity.ExpertsEvaluationActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each pair of calls first requires the view to exist under the id, naming the quoted field in
     * the message if it is missing, then casts it to the declared type of the target field. A
     * missing id or a view of the wrong type stops binding at that field, so the fields after it
     * stay unset.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // 获取 id 为 img_doctor_picture 的内容空间，转换成 CircleImageView 类型
        View view = finder.findRequiredView(source, R.id.img_doctor_picture, "field 'imgDoctorPicture'");
        target.imgDoctorPicture = finder.castView(view, R.id.img_doctor_picture, "field 'imgDoctorPicture'");
        view = finder.findRequiredView(source, R.id.starBar, "field 'starBar'");
        target.starBar = finder.castView(view, R.id.starBar, "field 'starBar'");
        // The four bad-review tags and the four good-review tags are bound as separate fields
        // rather than as a list, so adding a tag needs a new id, a new field in the activity and a
        // matching line in unbind.
        view = finder.findRequiredView(source, R.id.tv_bad_1, "field 'tvBad1'");
        target.tvBad1 = finder.castView(view, R.id.tv_bad_1, "field 'tvBad1'");
        view = finder.findRequiredView(source, R.id.tv_bad_2, "field 'tvBad2'");
        target.tvBad2 = finder.castView(view, R.id.tv_bad_2, "field 'tvBad2'");
        view = finder.findRequiredView(source, R.id.tv_bad_3, "field 'tvBad3'");
        target.tvBad3 = finder.castView(view, R.id.tv_bad_3, "field 'tvBad3'");
        view = finder.findRequiredView(source, R.id.tv_bad_4, "field 'tvBad4'");
        target.tvBad4 = finder.castView(view, R.id.tv_bad_4, "field 'tvBad4'");
        view = finder.findRequiredView(source, R.id.rl_bad_evaluation, "field 'rlBadEvaluation'");
        target.rlBadEvaluation = finder.castView(view, R.id.rl_bad_evaluation, "field 'rlBadEvaluation'");
        view = finder.findRequiredView(source, R.id.tv_good_1, "field 'tvGood1'");
        target.tvGood1 = finder.castView(view, R.id.tv_good_1, "field 'tvGood1'");
        view = finder.findRequiredView(source, R.id.tv_good_2, "field 'tvGood2'");
        target.tvGood2 = finder.castView(view, R.id.tv_good_2, "field 'tvGood2'");
        view = finder.findRequiredView(source, R.id.tv_good_3, "field 'tvGood3'");
        target.tvGood3 = finder.castView(view, R.id.tv_good_3, "field 'tvGood3'");
        view = finder.findRequiredView(source, R.id.tv_good_4, "field 'tvGood4'");
        target.tvGood4 = finder.castView(view, R.id.tv_good_4, "field 'tvGood4'");
        view = finder.findRequiredView(source, R.id.rl_good_evaluation, "field 'rlGoodEvaluation'");
        target.rlGoodEvaluation = finder.castView(view, R.id.rl_good_evaluation, "field 'rlGoodEvaluation'");
        view = finder.findRequiredView(source, R.id.tv_doctor_name, "field 'tvDoctorName'");
        target.tvDoctorName = finder.castView(view, R.id.tv_doctor_name, "field 'tvDoctorName'");
        view = finder.findRequiredView(source, R.id.tv_doctor_position, "field 'tvDoctorPosition'");
        target.tvDoctorPosition = finder.castView(view, R.id.tv_doctor_position, "field 'tvDoctorPosition'");
        view = finder.findRequiredView(source, R.id.tv_depart_name, "field 'tvDepartName'");
        target.tvDepartName = finder.castView(view, R.id.tv_depart_name, "field 'tvDepartName'");
        view = finder.findRequiredView(source, R.id.tv_hospital_name, "field 'tvHospitalName'");
        target.tvHospitalName = finder.castView(view, R.id.tv_hospital_name, "field 'tvHospitalName'");
        view = finder.findRequiredView(source, R.id.tv_commit, "field 'tvCommit'");
        target.tvCommit = finder.castView(view, R.id.tv_commit, "field 'tvCommit'");
        view = finder.findRequiredView(source, R.id.et_evaluation, "field 'etEvaluation'");
        target.etEvaluation = finder.castView(view, R.id.et_evaluation, "field 'etEvaluation'");
    }

    /**
     * Sets every field bound above back to null in the same order. A field added to bind needs a
     * line here too, or the activity keeps a reference to that view after unbinding.
     */
    @Override
    public void unbind(T target) {
        target.imgDoctorPicture = null;
        target.starBar = null;
        target.tvBad1 = null;
        target.tvBad2 = null;
        target.tvBad3 = null;
        target.tvBad4 = null;
        target.rlBadEvaluation = null;
        target.tvGood1 = null;
        target.tvGood2 = null;
        target.tvGood3 = null;
        target.tvGood4 = null;
        target.rlGoodEvaluation = null;
        target.tvDoctorName = null;
        target.tvDoctorPosition = null;
        target.tvDepartName = null;
        target.tvHospitalName = null;
        target.tvCommit = null;
        target.etEvaluation = null;
    }
}
