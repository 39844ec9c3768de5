/*
 * Binds ten views of HealthDeviceConnectTempEcgActivity from a layout source and releases them
 * again. bind looks up each view by its resource id, casts it to the type of the matching field
 * and stores it on the target, passing a field description that ButterKnife uses in its error when
 * a required id is absent. unbind sets exactly those fields back to null, so bind must run before
 * the fields are used.
 */
package com.brivolix.lhjs.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brivolix.lhjs.R;

public class HealthDeviceConnectTempEcgActivity$$ViewBinder<T extends HealthDeviceConnectTempEcgActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    // One local is reused for every lookup; each find is followed at once by the cast into its own
    // field, so the pairs can be reordered but not split.
    View view;
    view = finder.findRequiredView(source, R.id.iv_wave, "field 'ivWave'");
    target.ivWave = finder.castView(view, R.id.iv_wave, "field 'ivWave'");
    view = finder.findRequiredView(source, R.id.iv_wave_1, "field 'ivWave1'");
    target.ivWave1 = finder.castView(view, R.id.iv_wave_1, "field 'ivWave1'");
    view = finder.findRequiredView(source, R.id.iv_wave_2, "field 'ivWave2'");
    target.ivWave2 = finder.castView(view, R.id.iv_wave_2, "field 'ivWave2'");
    view = finder.findRequiredView(source, R.id.tv_device_connect, "field 'tvDeviceConnect'");
    target.tvDeviceConnect = finder.castView(view, R.id.tv_device_connect, "field 'tvDeviceConnect'");
    view = finder.findRequiredView(source, R.id.rc_device, "field 'rcDevice'");
    target.rcDevice = finder.castView(view, R.id.rc_device, "field 'rcDevice'");
    view = finder.findRequiredView(source, R.id.tv_temp, "field 'tvTemp'");
    target.tvTemp = finder.castView(view, R.id.tv_temp, "field 'tvTemp'");
    view = finder.findRequiredView(source, R.id.tv_hint, "field 'tvHint'");
    target.tvHint = finder.castView(view, R.id.tv_hint, "field 'tvHint'");
    view = finder.findRequiredView(source, R.id.ll_temp, "field 'llTemp'");
    target.llTemp = finder.castView(view, R.id.ll_temp, "field 'llTemp'");
    view = finder.findRequiredView(source, R.id.tv_heart, "field 'tvHeart'");
    target.tvHeart = finder.castView(view, R.id.tv_heart, "field 'tvHeart'");
    view = finder.findRequiredView(source, R.id.ll_heart, "field 'llHeart'");
    target.llHeart = finder.castView(view, R.id.ll_heart, "field 'llHeart'");
  }

  @Override
  public void unbind(T target) {
    // The fields cleared here match the ones bind assigns; a view added to bind also needs a line
    // here.
    target.ivWave = null;
    target.ivWave1 = null;
    target.ivWave2 = null;
    target.tvDeviceConnect = null;
    target.rcDevice = null;
    target.tvTemp = null;
    target.tvHint = null;
    target.llTemp = null;
    target.tvHeart = null;
    target.llHeart = null;
  }
}
