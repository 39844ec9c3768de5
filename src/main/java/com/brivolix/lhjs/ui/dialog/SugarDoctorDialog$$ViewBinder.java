/*
 * Fills the commit button, doctor list and ask-other button fields of SugarDoctorDialog from its
 * layout, and clears them on unbind.
 */
package com.brivolix.lhjs.ui.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brivolix.lhjs.R;

public class SugarDoctorDialog$$ViewBinder<T extends SugarDoctorDialog> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id must exist in the layout, or findRequiredView fails. castView gives the list its
   * RecyclerView type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_commit, "field 'tvCommit'");
    target.tvCommit = finder.castView(view, R.id.tv_commit, "field 'tvCommit'");
    view = finder.findRequiredView(source, R.id.rc_sugar_doctor, "field 'rcSugarDoctor'");
    target.rcSugarDoctor = finder.castView(view, R.id.rc_sugar_doctor, "field 'rcSugarDoctor'");
    view = finder.findRequiredView(source, R.id.tv_ask_other_doctor, "field 'tvAskOtherDoctor'");
    target.tvAskOtherDoctor = finder.castView(view, R.id.tv_ask_other_doctor, "field 'tvAskOtherDoctor'");
  }

  /**
   * Nulls the three fields, so the dialog must bind again before it touches them.
   */
  @Override public void unbind(T target) {
    target.tvCommit = null;
    target.rcSugarDoctor = null;
    target.tvAskOtherDoctor = null;
  }
}
