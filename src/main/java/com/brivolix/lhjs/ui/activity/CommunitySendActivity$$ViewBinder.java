/*
 * Connects the post-composing screen's five widget fields to views in its layout, and clears them
 * again. bind looks up each id in the given source through the Finder and casts it to the field's
 * type. unbind sets the same five fields back to null so the target no longer holds the views.
 */
package com.brivolix.lhjs.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brivolix.lhjs.R;

public class CommunitySendActivity$$ViewBinder<T extends com.brivolix.lhjs.ui.activity.CommunitySendActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent, so every one
    // of these views must exist in the layout.
    view = finder.findRequiredView(source, R.id.edit_title, "field 'editTitle'");
    target.editTitle = finder.castView(view, R.id.edit_title, "field 'editTitle'");
    view = finder.findRequiredView(source, R.id.edit_content, "field 'editContent'");
    target.editContent = finder.castView(view, R.id.edit_content, "field 'editContent'");
    view = finder.findRequiredView(source, R.id.tv_depart_name, "field 'tvDepartName'");
    target.tvDepartName = finder.castView(view, R.id.tv_depart_name, "field 'tvDepartName'");
    view = finder.findRequiredView(source, R.id.rl_change_depart, "field 'rlChangeDepart'");
    target.rlChangeDepart = finder.castView(view, R.id.rl_change_depart, "field 'rlChangeDepart'");
    view = finder.findRequiredView(source, R.id.rv_picture, "field 'rvPicture'");
    target.rvPicture = finder.castView(view, R.id.rv_picture, "field 'rvPicture'");
  }

  @Override
  public void unbind(T target) {
    target.editTitle = null;
    target.editContent = null;
    target.tvDepartName = null;
    target.rlChangeDepart = null;
    target.rvPicture = null;
  }
}
