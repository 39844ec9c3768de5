/*
 * Looks up four views by id in the inflated layout and stores them in the matching AIFragment
 * fields, and unbind clears those same fields again. AIFragment reaches this class through
 * ButterKnife.bind in onCreateView and ButterKnife.unbind in onDestroyView.
 */
package com.brivolix.lhjs.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brivolix.lhjs.R;

public class AIFragment$$ViewBinder<T extends AIFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field text when the layout has no view with this id,
    // so a renamed id shows up at bind time.
    view = finder.findRequiredView(source, R.id.rv_chat, "field 'rvChat'");
    target.rvChat = finder.castView(view, R.id.rv_chat, "field 'rvChat'");
    view = finder.findRequiredView(source, R.id.edit_question, "field 'editQuestion'");
    target.editQuestion = finder.castView(view, R.id.edit_question, "field 'editQuestion'");
    view = finder.findRequiredView(source, R.id.tv_up_question, "field 'tvUpQuestion'");
    target.tvUpQuestion = finder.castView(view, R.id.tv_up_question, "field 'tvUpQuestion'");
    view = finder.findRequiredView(source, R.id.tv_question_size, "field 'tvQuestionSize'");
    target.tvQuestionSize = finder.castView(view, R.id.tv_question_size, "field 'tvQuestionSize'");
  }

  @Override
  public void unbind(T target) {
    target.rvChat = null;
    target.editQuestion = null;
    target.tvUpQuestion = null;
    target.tvQuestionSize = null;
  }
}
