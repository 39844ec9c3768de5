/*
 * Binds and clears WeiXinRegisterDialog's one field. bind finds tv_me_known in source and casts it
 * to TextView, failing with the field name if it is missing, and unbind sets tvMeKnown back to
 * null.
 */
package com.brivolix.lhjs.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brivolix.lhjs.R;

public class WeiXinRegisterDialog$$ViewBinder<T extends WeiXinRegisterDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View tvMeKnownView = (View) finder.findRequiredView(source, R.id.tv_me_known, "field 'tvMeKnown'");
        target.tvMeKnown = (TextView) finder.castView(tvMeKnownView, R.id.tv_me_known, "field 'tvMeKnown'");
    }

    @Override
    public void unbind(T target) {
        target.tvMeKnown = null;
    }
}
