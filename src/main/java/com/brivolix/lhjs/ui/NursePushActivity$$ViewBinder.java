/*
 * Fills NursePushActivity's nine view fields from a layout source and clears them again. bind
 * finds each id with findRequiredView, which fails naming the quoted field if the id is missing,
 * then casts the view to the field's type. unbind sets every field back to null so the activity
 * stops holding its views.
 */
package com.brivolix.lhjs.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brivolix.lhjs.R;

public class NursePushActivity$$ViewBinder<T extends NursePushActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // The img_add id lands in the field named ivBell rather than imgAdd, so the cast target is an
    // ImageView; a view of another type under that id makes castView fail.
    view = finder.findRequiredView(source, R.id.img_add, "field 'ivBell'");
    target.ivBell = finder.castView(view, R.id.img_add, "field 'ivBell'");
    view = finder.findRequiredView(source, R.id.lay_back, "field 'layBack'");
    target.layBack = finder.castView(view, R.id.lay_back, "field 'layBack'");
    view = finder.findRequiredView(source, R.id.rl_dollar_shopping, "field 'rlDollarShopping'");
    target.rlDollarShopping = finder.castView(view, R.id.rl_dollar_shopping, "field 'rlDollarShopping'");
    view = finder.findRequiredView(source, R.id.rl_surgery_ready, "field 'rlSurgeryReady'");
    target.rlSurgeryReady = finder.castView(view, R.id.rl_surgery_ready, "field 'rlSurgeryReady'");
    view = finder.findRequiredView(source, R.id.rl_bed_use, "field 'rlBedUse'");
    target.rlBedUse = finder.castView(view, R.id.rl_bed_use, "field 'rlBedUse'");
    view = finder.findRequiredView(source, R.id.rl_hospital_notice, "field 'rlHospitalNotice'");
    target.rlHospitalNotice = finder.castView(view, R.id.rl_hospital_notice, "field 'rlHospitalNotice'");
    // The screen's root layout is also required and is bound as activityNursePush.
    view = finder.findRequiredView(source, R.id.activity_nurse_push, "field 'activityNursePush'");
    target.activityNursePush = finder.castView(view, R.id.activity_nurse_push, "field 'activityNursePush'");
    view = finder.findRequiredView(source, R.id.btn_addFriend, "field 'btnAddFriend'");
    target.btnAddFriend = finder.castView(view, R.id.btn_addFriend, "field 'btnAddFriend'");
  }

  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.ivBell = null;
    target.layBack = null;
    target.rlDollarShopping = null;
    target.rlSurgeryReady = null;
    target.rlBedUse = null;
    target.rlHospitalNotice = null;
    target.activityNursePush = null;
    target.btnAddFriend = null;
  }
}
