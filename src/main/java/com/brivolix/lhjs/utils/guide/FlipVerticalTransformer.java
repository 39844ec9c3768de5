/*
 * Flips a page about its horizontal centre line by -180 degrees per unit of position, hiding it
 * past 90 degrees: position 0.6 gives -108 and alpha 0.
 */
package com.brivolix.lhjs.utils.guide;

import android.view.View;

public class FlipVerticalTransformer extends ABaseTransformer {

    @Override
    protected void onTransform(View view, float position) {
        float rotation = -180f * position;
        view.setAlpha(rotation > 90f || rotation < -90f ? 0 : 1);
        view.setPivotX(view.getWidth() * 0.5f);
        view.setPivotY(view.getHeight() * 0.5f);
        view.setRotationX(rotation);
    }
}
