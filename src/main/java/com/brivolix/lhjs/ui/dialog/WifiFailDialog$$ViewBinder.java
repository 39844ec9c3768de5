/*
 * Fills WifiFailDialog's tvTrue and rlTrue from the tv_true and rl_true views, casting them to
 * TextView and RelativeLayout. unbind clears both fields. A missing id or wrong view type makes
 * bind fail, naming the field in the message.
 */
package com.brivolix.lhjs.ui.dialog;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brivolix.lhjs.R;

public class WifiFailDialog$$ViewBinder<T extends WifiFailDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View tvTrueView = (View) finder.findRequiredView(source, R.id.tv_true, "field 'tvTrue'");
        target.tvTrue = (TextView) finder.castView(tvTrueView, R.id.tv_true, "field 'tvTrue'");
        View rlTrueView = (View) finder.findRequiredView(source, R.id.rl_true, "field 'rlTrue'");
        target.rlTrue = (RelativeLayout) finder.castView(rlTrueView, R.id.rl_true, "field 'rlTrue'");
    }

    @Override
    public void unbind(T target) {
        target.tvTrue = null;
        target.rlTrue = null;
    }
}
