/*
 * Copies the five views of the disease-label dialog from its inflated layout into the dialog's
 * package-private fields, and clears them again. ButterKnife.bind on a RecoveryDiseaseLabelDialog
 * finds this class by its name, so binding must follow setContentView.
 */
package com.brivolix.lhjs.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brivolix.lhjs.R;

public class RecoveryDiseaseLabelDialog$$ViewBinder<T extends RecoveryDiseaseLabelDialog> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up by id with findRequiredView, which fails with the quoted field name if
   * the layout lacks that id. castView then casts the view to the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_disease_label, "field 'imgDiseaseLabel'");
    target.imgDiseaseLabel = finder.castView(view, R.id.img_disease_label, "field 'imgDiseaseLabel'");
    view = finder.findRequiredView(source, R.id.tv_disease_title, "field 'tvDiseaseTitle'");
    target.tvDiseaseTitle = finder.castView(view, R.id.tv_disease_title, "field 'tvDiseaseTitle'");
    view = finder.findRequiredView(source, R.id.tv_disease_content, "field 'tvDiseaseContent'");
    target.tvDiseaseContent = finder.castView(view, R.id.tv_disease_content, "field 'tvDiseaseContent'");
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm'");
    target.tvConfirm = finder.castView(view, R.id.tv_confirm, "field 'tvConfirm'");
  }

  /**
   * Sets every bound field to null so the dialog stops referencing its views; they must be bound
   * again before use.
   */
  @Override public void unbind(T target) {
    target.imgDiseaseLabel = null;
    target.tvDiseaseTitle = null;
    target.tvDiseaseContent = null;
    target.tvBack = null;
    target.tvConfirm = null;
  }
}
