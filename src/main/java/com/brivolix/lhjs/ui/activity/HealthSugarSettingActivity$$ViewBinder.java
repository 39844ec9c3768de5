/*
 * Copies the six views of the blood sugar settings screen into the activity's fields, and clears
 * them again. There is a label and a tappable row for each of three values. bind looks each id up
 * with findRequiredView, passing a description of the target field for the error raised when that
 * id is absent from the layout. castView then converts the view to the field's declared type.
 * unbind sets the same six fields back to null.
 */
package com.brivolix.lhjs.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brivolix.lhjs.R;

public class HealthSugarSettingActivity$$ViewBinder<T extends com.brivolix.lhjs.ui.activity.HealthSugarSettingActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // One local holds each looked-up view in turn, and each lookup is followed at once by the
        // cast into its field.
        View view;
        view = finder.findRequiredView(source, R.id.tv_no_food_sugar, "field 'tvNoFoodSugar'");
        target.tvNoFoodSugar = finder.castView(view, R.id.tv_no_food_sugar, "field 'tvNoFoodSugar'");
        view = finder.findRequiredView(source, R.id.rl_no_food_sugar, "field 'rlNoFoodSugar'");
        target.rlNoFoodSugar = finder.castView(view, R.id.rl_no_food_sugar, "field 'rlNoFoodSugar'");
        view = finder.findRequiredView(source, R.id.tv_eat_food_later_sugar, "field 'tvEatFoodLaterSugar'");
        target.tvEatFoodLaterSugar = finder.castView(view, R.id.tv_eat_food_later_sugar, "field 'tvEatFoodLaterSugar'");
        view = finder.findRequiredView(source, R.id.rl_eat_food_later_sugar, "field 'rlEatFoodLaterSugar'");
        target.rlEatFoodLaterSugar = finder.castView(view, R.id.rl_eat_food_later_sugar, "field 'rlEatFoodLaterSugar'");
        view = finder.findRequiredView(source, R.id.tv_sugar_down, "field 'tvSugarDown'");
        target.tvSugarDown = finder.castView(view, R.id.tv_sugar_down, "field 'tvSugarDown'");
        view = finder.findRequiredView(source, R.id.rl_sugar_down, "field 'rlSugarDown'");
        target.rlSugarDown = finder.castView(view, R.id.rl_sugar_down, "field 'rlSugarDown'");
    }

    /**
     * After this runs, all six fields are null, so activity code that reads them must not run
     * afterwards.
     */
    @Override
    public void unbind(T target) {
        target.tvNoFoodSugar = null;
        target.rlNoFoodSugar = null;
        target.tvEatFoodLaterSugar = null;
        target.rlEatFoodLaterSugar = null;
        target.tvSugarDown = null;
        target.rlSugarDown = null;
    }
}
