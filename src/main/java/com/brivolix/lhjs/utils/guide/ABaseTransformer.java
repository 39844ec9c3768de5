package com.brivolix.lhjs.utils.guide;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Base of the guide pager's page transformers. Every call first puts the page back in its plain
 * state for its position (-1 one page left, 0 centred, 1 one page right), then the subclass's
 * onTransform applies its effect.
 */
public abstract class ABaseTransformer implements ViewPager.PageTransformer {

    /**
     * The effect for a page at position.
     */
    protected abstract void onTransform(View view, float position);

    /**
     * true when the page scrolls with the pager; false holds it where it stands (the effect alone
     * moves it).
     */
    protected boolean isPagingEnabled() {
        return false;
    }

    @Override
    public void transformPage(View page, float position) {
        onPreTransform(page, position);
        onTransform(page, position);
    }

    /**
     * Clears what an earlier call left: rotation, scale, pivot and translation; pages more than a
     * page away are hidden.
     */
    protected void onPreTransform(View page, float position) {
        page.setRotation(0f);
        page.setRotationX(0f);
        page.setRotationY(0f);
        page.setScaleX(1f);
        page.setScaleY(1f);
        page.setPivotX(0f);
        page.setPivotY(0f);
        page.setTranslationY(0f);
        page.setTranslationX(isPagingEnabled() ? 0f : -page.getWidth() * position);
        page.setAlpha(position <= -1f || position >= 1f ? 0f : 1f);
    }
}
