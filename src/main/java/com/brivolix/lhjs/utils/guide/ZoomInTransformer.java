/*
 * Shrinks pages toward their centre, with scale position+1 on the left and |1-position| on the
 * right, so 0.5 either side gives 0.5.
 */
package com.brivolix.lhjs.utils.guide;

import android.view.View;

public class ZoomInTransformer extends ABaseTransformer {

    @Override
    protected void onTransform(View view, float position) {
        final float scale = position < 0 ? position + 1f : Math.abs(1f - position);
        view.setScaleX(scale);
        view.setScaleY(scale);
        view.setPivotX(view.getWidth() * 0.5f);
        view.setPivotY(view.getHeight() * 0.5f);
        // Past ±1 the page is hidden; otherwise alpha is 2 minus scale, so full size gives 1.
        view.setAlpha(position < -1f || position > 1f ? 0f : 1f - (scale - 1f));
    }
}
