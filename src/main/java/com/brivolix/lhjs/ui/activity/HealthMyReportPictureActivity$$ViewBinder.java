/*
 * Looks up the four views of the report-picture screen in the source by resource id, casts each
 * one to its field's type and stores it on the target. unbind clears the same four fields. Each
 * description string names the field so that a lookup failure can identify it.
 */
package com.brivolix.lhjs.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brivolix.lhjs.R;

public class HealthMyReportPictureActivity$$ViewBinder<T extends HealthMyReportPictureActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for each lookup before the cast assigns the typed field.
    View view;
    view = finder.findRequiredView(source, R.id.img_icon, "field 'imgIcon'");
    target.imgIcon = finder.castView(view, R.id.img_icon, "field 'imgIcon'");
    view = finder.findRequiredView(source, R.id.tv_remark, "field 'tvRemark'");
    target.tvRemark = finder.castView(view, R.id.tv_remark, "field 'tvRemark'");
    view = finder.findRequiredView(source, R.id.rl_remark, "field 'rlRemark'");
    target.rlRemark = finder.castView(view, R.id.rl_remark, "field 'rlRemark'");
    view = finder.findRequiredView(source, R.id.big_img_vp, "field 'bigImgVp'");
    target.bigImgVp = finder.castView(view, R.id.big_img_vp, "field 'bigImgVp'");
  }

  @Override
  public void unbind(T target) {
    target.imgIcon = null;
    target.tvRemark = null;
    target.rlRemark = null;
    target.bigImgVp = null;
  }
}
