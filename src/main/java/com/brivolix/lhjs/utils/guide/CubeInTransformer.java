/*
 * Rotates each page -90 degrees about its Y axis per unit of position, hinged at the top of its
 * left edge when position is positive, else its right edge.
 */
package com.brivolix.lhjs.utils.guide;

import android.view.View;

public class CubeInTransformer extends ABaseTransformer {

    @Override
    protected void onTransform(View view, float position) {
        view.setPivotX(position > 0 ? 0 : view.getWidth());
        view.setPivotY(0);
        view.setRotationY(-90f * position);
    }

    @Override
    public boolean isPagingEnabled() {
        return true;
    }
}
