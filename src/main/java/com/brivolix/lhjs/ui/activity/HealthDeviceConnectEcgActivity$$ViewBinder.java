/*
 * Binds the seven view fields of the ECG measurement screen to views found by resource id in the
 * given source, and clears those fields again on unbind. Each lookup goes through
 * findRequiredView, and any failure message quotes the field description passed with it. castView
 * then converts the found view to the field's declared type. bind has to run before the target
 * reads any of these fields.
 */
package com.brivolix.lhjs.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.LineChart;
import com.brivolix.lhjs.R;

public class HealthDeviceConnectEcgActivity$$ViewBinder<T extends HealthDeviceConnectEcgActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_wave, "field 'ivWave'");
    target.ivWave = finder.castView(view, R.id.iv_wave, "field 'ivWave'");
    view = finder.findRequiredView(source, R.id.iv_wave_1, "field 'ivWave1'");
    target.ivWave1 = finder.castView(view, R.id.iv_wave_1, "field 'ivWave1'");
    view = finder.findRequiredView(source, R.id.iv_wave_2, "field 'ivWave2'");
    target.ivWave2 = finder.castView(view, R.id.iv_wave_2, "field 'ivWave2'");
    view = finder.findRequiredView(source, R.id.tv_heart, "field 'tvHeart'");
    target.tvHeart = finder.castView(view, R.id.tv_heart, "field 'tvHeart'");
    view = finder.findRequiredView(source, R.id.ll_heart, "field 'llHeart'");
    target.llHeart = finder.castView(view, R.id.ll_heart, "field 'llHeart'");
    view = finder.findRequiredView(source, R.id.tv_device_connect, "field 'tvDeviceConnect'");
    target.tvDeviceConnect = finder.castView(view, R.id.tv_device_connect, "field 'tvDeviceConnect'");
    view = finder.findRequiredView(source, R.id.chart, "field 'chart'");
    target.chart = finder.castView(view, R.id.chart, "field 'chart'");
  }

  /**
   * Nulls every bound field so the target stops holding the views, and any read after this gives
   * null.
   */
  @Override public void unbind(T target) {
    target.ivWave = null;
    target.ivWave1 = null;
    target.ivWave2 = null;
    target.tvHeart = null;
    target.llHeart = null;
    target.tvDeviceConnect = null;
    target.chart = null;
  }
}
