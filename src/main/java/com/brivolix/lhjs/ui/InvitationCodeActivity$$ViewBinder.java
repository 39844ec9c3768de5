/*
 * Connects InvitationCodeActivity's five view fields to views in its layout by id and casts each
 * view to the field's type. unbind sets those fields back to null.
 */
package com.brivolix.lhjs.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zhy.autolayout.AutoLinearLayout;
import com.brivolix.lhjs.R;

public class InvitationCodeActivity$$ViewBinder<T extends InvitationCodeActivity> implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// A missing id, or a view of the wrong class, makes these calls throw with the field named
		// in the message.
		view = (View) finder.findRequiredView(source, R.id.lay_back, "field 'layBack'");
		target.layBack = finder.castView(view, R.id.lay_back, "field 'layBack'");
		view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
		target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
		view = (View) finder.findRequiredView(source, R.id.img_add, "field 'imgAdd'");
		target.imgAdd = finder.castView(view, R.id.img_add, "field 'imgAdd'");
		view = (View) finder.findRequiredView(source, R.id.et_code, "field 'etCode'");
		target.etCode = finder.castView(view, R.id.et_code, "field 'etCode'");
		view = (View) finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit'");
		target.btnCommit = finder.castView(view, R.id.btn_commit, "field 'btnCommit'");
	}

	@Override
	public void unbind(T target) {
		// Clears exactly the fields that bind assigned.
		target.layBack = null;
		target.tvTitle = null;
		target.imgAdd = null;
		target.etCode = null;
		target.btnCommit = null;
	}
}
