/*
 * Connects HealthSugarActivity to its layout. bind looks up each of nine view ids in the source,
 * casts each view to the type of its field and stores it on the target. unbind sets the same nine
 * fields back to null. The two are called as a pair: bind after the views exist, and unbind when
 * the target lets go of them.
 */
package com.brivolix.lhjs.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brivolix.lhjs.R;

public class HealthSugarActivity$$ViewBinder<T extends HealthSugarActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // bang is stored as a plain View, so no cast is needed; every later lookup is also checked
    // against its field's type.
    view = finder.findRequiredView(source, R.id.bang, "field 'bang'");
    target.bang = view;
    // findRequiredView fails with an error quoting the description string if the id is missing, so
    // every one of these ids must exist in the layout.
    view = finder.findRequiredView(source, R.id.img_sugar_table_picture, "field 'imgSugarTablePicture'");
    // castView rejects a view that is not an ImageView, so a layout mismatch shows up at bind time
    // instead of at first use.
    target.imgSugarTablePicture = (ImageView) finder.castView(view, R.id.img_sugar_table_picture, "field 'imgSugarTablePicture'");
    view = finder.findRequiredView(source, R.id.rl_sugar_table, "field 'rlSugarTable'");
    target.rlSugarTable = (RelativeLayout) finder.castView(view, R.id.rl_sugar_table, "field 'rlSugarTable'");
    view = finder.findRequiredView(source, R.id.img_sugar_history_picture, "field 'imgSugarHistoryPicture'");
    target.imgSugarHistoryPicture = (ImageView) finder.castView(view, R.id.img_sugar_history_picture, "field 'imgSugarHistoryPicture'");
    view = finder.findRequiredView(source, R.id.rl_sugar_history, "field 'rlSugarHistory'");
    target.rlSugarHistory = (RelativeLayout) finder.castView(view, R.id.rl_sugar_history, "field 'rlSugarHistory'");
    view = finder.findRequiredView(source, R.id.tv_sugar_table, "field 'tvSugarTable'");
    target.tvSugarTable = (TextView) finder.castView(view, R.id.tv_sugar_table, "field 'tvSugarTable'");
    view = finder.findRequiredView(source, R.id.tv_sugar_history, "field 'tvSugarHistory'");
    target.tvSugarHistory = (TextView) finder.castView(view, R.id.tv_sugar_history, "field 'tvSugarHistory'");
    view = finder.findRequiredView(source, R.id.tv_sugar_setting, "field 'tvSugarSetting'");
    target.tvSugarSetting = (TextView) finder.castView(view, R.id.tv_sugar_setting, "field 'tvSugarSetting'");
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack'");
    target.imgBack = (ImageView) finder.castView(view, R.id.img_back, "field 'imgBack'");
  }

  /**
   * Nulling each field releases the views of a layout the target no longer shows.
   */
  @Override public void unbind(T target) {
    target.bang = null;
    target.imgSugarTablePicture = null;
    target.rlSugarTable = null;
    target.imgSugarHistoryPicture = null;
    target.rlSugarHistory = null;
    target.tvSugarTable = null;
    target.tvSugarHistory = null;
    target.tvSugarSetting = null;
    target.imgBack = null;
  }
}
