/*
 * Connects the activity's view fields to the views in its layout by resource id, and clears them
 * again. bind looks up each id through the finder and casts the view to the field's declared type,
 * and unbind sets the same ten fields back to null so the activity no longer holds its views.
 */
package com.brivolix.lhjs.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brivolix.lhjs.R;

/**
 * The bound type is generic, so a subclass of the activity can reuse this binder for the fields it
 * inherits.
 */
public class HealthUserInfoActivity$$ViewBinder<T extends HealthUserInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent from the
    // source, so every id bound here must exist in the layout.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    // castView casts to the field's declared type, which is EditText for tvName even though the id
    // begins with tv, so the layout view must be an EditText.
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_age, "field 'tvAge'");
    target.tvAge = finder.castView(view, R.id.tv_age, "field 'tvAge'");
    view = finder.findRequiredView(source, R.id.rl_age, "field 'rlAge'");
    target.rlAge = finder.castView(view, R.id.rl_age, "field 'rlAge'");
    view = finder.findRequiredView(source, R.id.tv_sex, "field 'tvSex'");
    target.tvSex = finder.castView(view, R.id.tv_sex, "field 'tvSex'");
    view = finder.findRequiredView(source, R.id.rl_sex, "field 'rlSex'");
    target.rlSex = finder.castView(view, R.id.rl_sex, "field 'rlSex'");
    view = finder.findRequiredView(source, R.id.edit_id_card, "field 'editIdCard'");
    target.editIdCard = finder.castView(view, R.id.edit_id_card, "field 'editIdCard'");
    view = finder.findRequiredView(source, R.id.tv_commit, "field 'tvCommit'");
    target.tvCommit = finder.castView(view, R.id.tv_commit, "field 'tvCommit'");
    view = finder.findRequiredView(source, R.id.tv_relation, "field 'tvRelation'");
    target.tvRelation = finder.castView(view, R.id.tv_relation, "field 'tvRelation'");
    view = finder.findRequiredView(source, R.id.rl_relation, "field 'rlRelation'");
    target.rlRelation = finder.castView(view, R.id.rl_relation, "field 'rlRelation'");
    view = finder.findRequiredView(source, R.id.img_type, "field 'imgType'");
    target.imgType = finder.castView(view, R.id.img_type, "field 'imgType'");
  }

  /**
   * Must null exactly the fields that bind assigns; a field added to one method has to be added to
   * the other.
   */
  @Override
  public void unbind(T target) {
    target.tvName = null;
    target.tvAge = null;
    target.rlAge = null;
    target.tvSex = null;
    target.rlSex = null;
    target.editIdCard = null;
    target.tvCommit = null;
    target.tvRelation = null;
    target.rlRelation = null;
    target.imgType = null;
  }
}
