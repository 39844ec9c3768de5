/*
 * Connects each @Bind field of UpdateVersionDialog to its view in the dialog's layout, and clears
 * them again. bind looks up each id in source through the ButterKnife finder, which fails if a
 * required view is missing. It then casts the view to the field's type. unbind nulls the same
 * thirteen fields. The dialog's onCreate calls ButterKnife.bind(this), which drives bind, so the
 * layout must already be set at that point.
 */
package com.brivolix.lhjs.ui.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brivolix.lhjs.R;

import update_app.view.NumberProgressBar;

public class UpdateVersionDialog$$ViewBinder<T extends UpdateVersionDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The quoted field name goes into the error message when the id is absent or the view has
        // another type, so a broken layout points straight at the field.
        View tvDateView = (View) finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
        target.tvDate = (TextView) finder.castView(tvDateView, R.id.tv_date, "field 'tvDate'");
        View tvUpdateVersionView = (View) finder.findRequiredView(source, R.id.tv_updateVersion,
                "field 'tvUpdateVersion'");
        target.tvUpdateVersion = (TextView) finder.castView(tvUpdateVersionView, R.id.tv_updateVersion, "field 'tvUpdateVersion'");
        View tvNowVersionView = (View) finder.findRequiredView(source, R.id.tv_nowVersion, "field 'tvNowVersion'");
        target.tvNowVersion = (TextView) finder.castView(tvNowVersionView, R.id.tv_nowVersion, "field 'tvNowVersion'");
        View tvContentView = (View) finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
        target.tvContent = (TextView) finder.castView(tvContentView, R.id.tv_content, "field 'tvContent'");
        View tvUpdateView = (View) finder.findRequiredView(source, R.id.tv_update, "field 'tvUpdate'");
        target.tvUpdate = (TextView) finder.castView(tvUpdateView, R.id.tv_update, "field 'tvUpdate'");
        View tvCancelView = (View) finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel'");
        target.tvCancel = (TextView) finder.castView(tvCancelView, R.id.tv_cancel, "field 'tvCancel'");
        // viewLine is declared as a plain View, so the found view is stored without a castView
        // step.
        View viewLineView = (View) finder.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        target.viewLine = viewLineView;
        View tvUpdateTwoView = (View) finder.findRequiredView(source, R.id.tv_updateTwo, "field 'tvUpdateTwo'");
        target.tvUpdateTwo = (TextView) finder.castView(tvUpdateTwoView, R.id.tv_updateTwo, "field 'tvUpdateTwo'");
        View llUpdateView = (View) finder.findRequiredView(source, R.id.ll_update, "field 'llUpdate'");
        target.llUpdate = (LinearLayout) finder.castView(llUpdateView, R.id.ll_update, "field 'llUpdate'");
        View rlUpdateTwoView = (View) finder.findRequiredView(source, R.id.rl_updateTwo, "field 'rlUpdateTwo'");
        target.rlUpdateTwo = (RelativeLayout) finder.castView(rlUpdateTwoView, R.id.rl_updateTwo, "field 'rlUpdateTwo'");
        View rlUpdateView = (View) finder.findRequiredView(source, R.id.rl_update, "field 'rlUpdate'");
        target.rlUpdate = (RelativeLayout) finder.castView(rlUpdateView, R.id.rl_update, "field 'rlUpdate'");
        View rlCancleView = (View) finder.findRequiredView(source, R.id.rl_cancle, "field 'rlCancle'");
        target.rlCancle = (RelativeLayout) finder.castView(rlCancleView, R.id.rl_cancle, "field 'rlCancle'");
        // npb must be the update_app NumberProgressBar in the layout, or castView fails. The
        // dialog later drives its visibility and progress from the download callback.
        View npbView = (View) finder.findRequiredView(source, R.id.npb, "field 'npb'");
        target.npb = (NumberProgressBar) finder.castView(npbView, R.id.npb, "field 'npb'");
    }

    @Override
    public void unbind(T target) {
        // unbind clears every field that bind set, in the same order. After unbind, the dialog's
        // code must not touch these views.
        target.tvDate = null;
        target.tvUpdateVersion = null;
        target.tvNowVersion = null;
        target.tvContent = null;
        target.tvUpdate = null;
        target.tvCancel = null;
        target.viewLine = null;
        target.tvUpdateTwo = null;
        target.llUpdate = null;
        target.rlUpdateTwo = null;
        target.rlUpdate = null;
        target.rlCancle = null;
        target.npb = null;
    }
}
