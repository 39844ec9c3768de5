/*
 * Copies the five text views of the single-value sugar setting screen into the activity's fields
 * and nulls them again in unbind. Each view is found with findRequiredView, which names the field
 * in its error when the id is missing, and is then cast by castView.
 */
package com.brivolix.lhjs.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brivolix.lhjs.R;

public class HealthSugarSettingValueActivity$$ViewBinder<T extends com.brivolix.lhjs.ui.activity.HealthSugarSettingValueActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // The same local is reused for every lookup.
        View view;
        view = finder.findRequiredView(source, R.id.tv_sugar_range, "field 'tvSugarRange'");
        target.tvSugarRange = finder.castView(view, R.id.tv_sugar_range, "field 'tvSugarRange'");
        view = finder.findRequiredView(source, R.id.tv_sugar_change, "field 'tvSugarChange'");
        target.tvSugarChange = finder.castView(view, R.id.tv_sugar_change, "field 'tvSugarChange'");
        view = finder.findRequiredView(source, R.id.tv_sugar_value, "field 'tvSugarValue'");
        target.tvSugarValue = finder.castView(view, R.id.tv_sugar_value, "field 'tvSugarValue'");
        view = finder.findRequiredView(source, R.id.tv_sugar_point, "field 'tvSugarPoint'");
        target.tvSugarPoint = finder.castView(view, R.id.tv_sugar_point, "field 'tvSugarPoint'");
        view = finder.findRequiredView(source, R.id.tv_sugar_definition, "field 'tvSugarDefinition'");
        target.tvSugarDefinition = finder.castView(view, R.id.tv_sugar_definition, "field 'tvSugarDefinition'");
    }

    /**
     * Afterwards all five fields are null, so activity code that reads them must not run after
     * unbinding.
     */
    @Override
    public void unbind(T target) {
        target.tvSugarRange = null;
        target.tvSugarChange = null;
        target.tvSugarValue = null;
        target.tvSugarPoint = null;
        target.tvSugarDefinition = null;
    }
}
