/*
 * Binds the eight view fields of MineRegisterActivity to their layout views, and clears them
 * again. bind looks up each id in the source, stops through the finder if a view is absent, and
 * casts the view to the field's type. unbind nulls the same eight fields so the target no longer
 * holds the views.
 */
package com.brivolix.lhjs.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.brivolix.lhjs.R;

public class MineRegisterActivity$$ViewBinder<T extends com.brivolix.lhjs.ui.activity.MineRegisterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each field takes a lookup and then a cast; the quoted field name is passed so a missing or
    // mistyped view can be reported by name.
    view = finder.findRequiredView(source, R.id.rl_change_photo, "field 'rlChangePhoto'");
    target.rlChangePhoto = finder.castView(view, R.id.rl_change_photo, "field 'rlChangePhoto'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.tv_birthday, "field 'tvBirthday'");
    target.tvBirthday = finder.castView(view, R.id.tv_birthday, "field 'tvBirthday'");
    view = finder.findRequiredView(source, R.id.tv_city, "field 'tvCity'");
    target.tvCity = finder.castView(view, R.id.tv_city, "field 'tvCity'");
    view = finder.findRequiredView(source, R.id.tv_attention, "field 'tvAttention'");
    target.tvAttention = finder.castView(view, R.id.tv_attention, "field 'tvAttention'");
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit'");
    target.tvSubmit = finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
    view = finder.findRequiredView(source, R.id.tv_sex, "field 'tvSex'");
    target.tvSex = finder.castView(view, R.id.tv_sex, "field 'tvSex'");
    view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'");
    target.ivHead = finder.castView(view, R.id.iv_head, "field 'ivHead'");
  }

  @Override
  public void unbind(T target) {
    // Nulls exactly the fields that bind sets, so any field added there needs a matching line
    // here.
    target.rlChangePhoto = null;
    target.etName = null;
    target.tvBirthday = null;
    target.tvCity = null;
    target.tvAttention = null;
    target.tvSubmit = null;
    target.tvSex = null;
    target.ivHead = null;
  }
}
