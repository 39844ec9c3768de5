/*
 * Rotates each page 90 degrees about its Y axis per unit of position, pivoting at mid-height on
 * its right edge for negative positions, else its left edge.
 */
package com.brivolix.lhjs.utils.guide;

import android.view.View;

public class CubeOutTransformer extends ABaseTransformer {

    @Override
    protected void onTransform(View view, float position) {
        view.setPivotX(position < 0f ? view.getWidth() : 0f);
        view.setPivotY(view.getHeight() * 0.5f);
        view.setRotationY(90f * position);
    }

    @Override
    public boolean isPagingEnabled() {
        return true;
    }
}
