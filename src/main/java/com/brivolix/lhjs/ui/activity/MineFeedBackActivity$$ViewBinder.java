/*
 * Looks up the feedback screen's content field, contact field and submit row in the source and
 * stores them on the target activity; unbind clears the same three fields.
 */
package com.brivolix.lhjs.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.brivolix.lhjs.R;

public class MineFeedBackActivity$$ViewBinder<T extends com.brivolix.lhjs.ui.activity.MineFeedBackActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup fails with the quoted field description if the id is missing, then casts the view
   * to the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_content, "field 'etContent'");
    target.etContent = finder.castView(view, R.id.et_content, "field 'etContent'");
    view = finder.findRequiredView(source, R.id.et_account, "field 'etAccount'");
    target.etAccount = finder.castView(view, R.id.et_account, "field 'etAccount'");
    view = finder.findRequiredView(source, R.id.rl_submit, "field 'rlSubmit'");
    target.rlSubmit = finder.castView(view, R.id.rl_submit, "field 'rlSubmit'");
  }

  @Override public void unbind(T target) {
    target.etContent = null;
    target.etAccount = null;
    target.rlSubmit = null;
  }
}
