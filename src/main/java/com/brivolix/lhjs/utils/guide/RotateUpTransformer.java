/*
 * Swings each page about the middle of its top edge by -15 degrees per unit of position, so
 * position 1 gives -15 and -0.5 gives 7.5.
 */
package com.brivolix.lhjs.utils.guide;

import android.view.View;

public class RotateUpTransformer extends ABaseTransformer {

    private static final float ROT_MOD = -15f;

    @Override
    protected void onTransform(View view, float position) {
        final float width = view.getWidth();
        final float rotation = ROT_MOD * position;

        view.setPivotX(width * 0.5f);
        view.setPivotY(0f);
        // Clearing the offset leaves the rotation as the only transform this method applies.
        view.setTranslationX(0f);
        view.setRotation(rotation);
    }

    @Override
    protected boolean isPagingEnabled() {
        return true;
    }
}
