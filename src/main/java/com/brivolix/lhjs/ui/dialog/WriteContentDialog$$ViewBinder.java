/*
 * Connects WriteContentDialog's cancel label, commit label, title label and text field to their
 * layout views, and clears them again. bind looks each id up in source and casts the view to the
 * field's type. It fails with the quoted field name if a view is missing or of another type.
 * unbind nulls all four fields.
 */
package com.brivolix.lhjs.ui.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brivolix.lhjs.R;

public class WriteContentDialog$$ViewBinder<T extends WriteContentDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View tvCancelView = (View) finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel'");
        target.tvCancel = (TextView) finder.castView(tvCancelView, R.id.tv_cancel, "field 'tvCancel'");
        View tvCommitView = (View) finder.findRequiredView(source, R.id.tv_commit, "field 'tvCommit'");
        target.tvCommit = (TextView) finder.castView(tvCommitView, R.id.tv_commit, "field 'tvCommit'");
        View tvTitleNameView = (View) finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'");
        target.tvTitleName = (TextView) finder.castView(tvTitleNameView, R.id.tv_title_name, "field 'tvTitleName'");
        // edit_content must be an EditText in the layout, since the dialog reads the typed text
        // from it on commit.
        View editContentView = (View) finder.findRequiredView(source, R.id.edit_content, "field 'editContent'");
        target.editContent = (EditText) finder.castView(editContentView, R.id.edit_content, "field 'editContent'");
    }

    @Override
    public void unbind(T target) {
        target.tvCancel = null;
        target.tvCommit = null;
        target.tvTitleName = null;
        target.editContent = null;
    }
}
