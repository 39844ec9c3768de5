/*
 * Wires HealthDeviceActivity's six annotated views. bind finds each required view by id in the
 * source and casts it into the matching target field. If a view is absent, it fails with the
 * quoted field name. unbind sets the same six fields back to null, after which the activity must
 * not use them until it is bound again.
 */
package com.brivolix.lhjs.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.brivolix.lhjs.R;

public class HealthDeviceActivity$$ViewBinder<T extends HealthDeviceActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.img_type, "field 'imgType'");
        target.imgType = finder.castView(view, R.id.img_type, "field 'imgType'");
        view = finder.findRequiredView(source, R.id.tv_type_name, "field 'tvTypeName'");
        target.tvTypeName = finder.castView(view, R.id.tv_type_name, "field 'tvTypeName'");
        view = finder.findRequiredView(source, R.id.tv_no_connect, "field 'tvNoConnect'");
        target.tvNoConnect = finder.castView(view, R.id.tv_no_connect, "field 'tvNoConnect'");
        view = finder.findRequiredView(source, R.id.tv_connected, "field 'tvConnected'");
        target.tvConnected = finder.castView(view, R.id.tv_connected, "field 'tvConnected'");
        view = finder.findRequiredView(source, R.id.tv_value, "field 'tvValue'");
        target.tvValue = finder.castView(view, R.id.tv_value, "field 'tvValue'");
        view = finder.findRequiredView(source, R.id.rl_device, "field 'rlDevice'");
        target.rlDevice = finder.castView(view, R.id.rl_device, "field 'rlDevice'");
    }

    /**
     * Clears the fields that bind assigns. A field added to bind also needs to be added here, or
     * it keeps its view reference after unbinding.
     */
    @Override
    public void unbind(T target) {
        target.imgType = null;
        target.tvTypeName = null;
        target.tvNoConnect = null;
        target.tvConnected = null;
        target.tvValue = null;
        target.rlDevice = null;
    }
}
