/*
 * Binds the three views that LoginAttentionActivity marks with @Bind, using the layout ids, and
 * clears those fields again on unbind.
 */
package com.brivolix.lhjs.ui.activity;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.brivolix.lhjs.R;
import com.brivolix.lhjs.ui.wight.FlowLayout;

public class LoginAttentionActivity$$ViewBinder<T extends LoginAttentionActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up as required and then cast to the field's type, so a layout that lacks
   * one of these ids makes bind fail instead of leaving a field null.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_Attention_layout, "field 'mAttentionLayout'");
    target.mAttentionLayout = finder.castView(view, R.id.id_Attention_layout, "field 'mAttentionLayout'");
    view = finder.findRequiredView(source, R.id.btn_add, "field 'btnAdd'");
    target.btnAdd = finder.castView(view, R.id.btn_add, "field 'btnAdd'");
    view = finder.findRequiredView(source, R.id.fl_default_attention_label, "field 'flDefaultAttentionLabel'");
    target.flDefaultAttentionLabel = finder.castView(view, R.id.fl_default_attention_label, "field 'flDefaultAttentionLabel'");
  }

  @Override public void unbind(T target) {
    target.mAttentionLayout = null;
    target.btnAdd = null;
    target.flDefaultAttentionLabel = null;
  }
}
