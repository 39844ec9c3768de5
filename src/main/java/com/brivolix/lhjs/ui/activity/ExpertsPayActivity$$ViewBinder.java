/*
 * Connects ExpertsPayActivity to its layout for ButterKnife. bind looks up eighteen views by
 * resource id inside source and assigns each one to the matching activity field, and unbind sets
 * those same fields back to null. The activity's @Bind annotations and this class must list the
 * same ids and fields, because the activity reads the fields directly once binding has run.
 */
package com.brivolix.lhjs.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brivolix.lhjs.R;
import com.brivolix.lhjs.ui.wight.CircleImageView;

/**
 * The type bound T lets one binder serve ExpertsPayActivity and any subclass, writing to the
 * fields they inherit.
 */
public class ExpertsPayActivity$$ViewBinder<T extends ExpertsPayActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup, and each view is held only long enough to be cast
    // and stored.
    View view;
    // findRequiredView throws an exception naming the quoted field when the id is absent from
    // source, so a layout missing any of these ids stops binding at that point rather than leaving
    // a null field.
    view = finder.findRequiredView(source, R.id.img_doctor_picture, "field 'imgDoctorPicture'");
    // castView converts the found view to the field's declared type, here CircleImageView, and a
    // view of another class under this id makes the cast fail.
    target.imgDoctorPicture = finder.castView(view, R.id.img_doctor_picture, "field 'imgDoctorPicture'");
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tv_user_name, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.tv_user_age, "field 'tvUserAge'");
    target.tvUserAge = finder.castView(view, R.id.tv_user_age, "field 'tvUserAge'");
    view = finder.findRequiredView(source, R.id.tv_user_sex, "field 'tvUserSex'");
    target.tvUserSex = finder.castView(view, R.id.tv_user_sex, "field 'tvUserSex'");
    view = finder.findRequiredView(source, R.id.tv_user_disease, "field 'tvUserDisease'");
    target.tvUserDisease = finder.castView(view, R.id.tv_user_disease, "field 'tvUserDisease'");
    view = finder.findRequiredView(source, R.id.tv_doctor_name, "field 'tvDoctorName'");
    target.tvDoctorName = finder.castView(view, R.id.tv_doctor_name, "field 'tvDoctorName'");
    view = finder.findRequiredView(source, R.id.tv_doctor_position, "field 'tvDoctorPosition'");
    target.tvDoctorPosition = finder.castView(view, R.id.tv_doctor_position, "field 'tvDoctorPosition'");
    view = finder.findRequiredView(source, R.id.tv_depart_name, "field 'tvDepartName'");
    target.tvDepartName = finder.castView(view, R.id.tv_depart_name, "field 'tvDepartName'");
    view = finder.findRequiredView(source, R.id.tv_hospital_name, "field 'tvHospitalName'");
    target.tvHospitalName = finder.castView(view, R.id.tv_hospital_name, "field 'tvHospitalName'");
    view = finder.findRequiredView(source, R.id.tv_service_title, "field 'tvServiceTitle'");
    target.tvServiceTitle = finder.castView(view, R.id.tv_service_title, "field 'tvServiceTitle'");
    view = finder.findRequiredView(source, R.id.tv_service_money, "field 'tvServiceMoney'");
    target.tvServiceMoney = finder.castView(view, R.id.tv_service_money, "field 'tvServiceMoney'");
    view = finder.findRequiredView(source, R.id.tv_service_times, "field 'tvServiceTimes'");
    target.tvServiceTimes = finder.castView(view, R.id.tv_service_times, "field 'tvServiceTimes'");
    view = finder.findRequiredView(source, R.id.iv_alipay, "field 'ivAlipay'");
    target.ivAlipay = finder.castView(view, R.id.iv_alipay, "field 'ivAlipay'");
    // The two payment rows are bound as RelativeLayout because the activity attaches its click
    // listeners to the rows, not to their icons.
    view = finder.findRequiredView(source, R.id.rl_alipay, "field 'rlAlipay'");
    target.rlAlipay = finder.castView(view, R.id.rl_alipay, "field 'rlAlipay'");
    view = finder.findRequiredView(source, R.id.iv_wxpay, "field 'ivWxpay'");
    target.ivWxpay = finder.castView(view, R.id.iv_wxpay, "field 'ivWxpay'");
    view = finder.findRequiredView(source, R.id.rl_wxpay, "field 'rlWxpay'");
    target.rlWxpay = finder.castView(view, R.id.rl_wxpay, "field 'rlWxpay'");
    view = finder.findRequiredView(source, R.id.tv_pay_money, "field 'tvPayMoney'");
    target.tvPayMoney = finder.castView(view, R.id.tv_pay_money, "field 'tvPayMoney'");
    view = finder.findRequiredView(source, R.id.tv_pay, "field 'tvPay'");
    target.tvPay = finder.castView(view, R.id.tv_pay, "field 'tvPay'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every field lets the views be released with the layout, and the activity must not
    // touch them again until bind runs.
    target.imgDoctorPicture = null;
    target.tvUserName = null;
    target.tvUserAge = null;
    target.tvUserSex = null;
    target.tvUserDisease = null;
    target.tvDoctorName = null;
    target.tvDoctorPosition = null;
    target.tvDepartName = null;
    target.tvHospitalName = null;
    target.tvServiceTitle = null;
    target.tvServiceMoney = null;
    target.tvServiceTimes = null;
    target.ivAlipay = null;
    target.rlAlipay = null;
    target.ivWxpay = null;
    target.rlWxpay = null;
    target.tvPayMoney = null;
    target.tvPay = null;
  }
}
