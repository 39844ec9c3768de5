/*
 * Pages at negative positions stay put; the others shift left by width times position, so 0.5 on a
 * 400px page gives -200.
 */
package com.brivolix.lhjs.utils.guide;

import android.view.View;

public class StackTransformer extends ABaseTransformer {

    @Override
    protected void onTransform(View view, float position) {
        view.setTranslationX(position < 0 ? 0f : -view.getWidth() * position);
    }
}
