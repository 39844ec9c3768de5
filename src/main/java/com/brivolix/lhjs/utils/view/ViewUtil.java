/*
 * Wraps views in a MaterialRippleLayout that has a shared base style of faint alpha, hover,
 * overlay and 150 ms duration, then adds a caller-chosen color and corner radius.
 */
package com.brivolix.lhjs.utils.view;

import android.view.View;

import com.brivolix.lhjs.view.MaterialRippleLayout;

public class ViewUtil {


    private static MaterialRippleLayout.RippleBuilder getInitRippleBuilder(View view){
        return  MaterialRippleLayout.on(view)
                .rippleAlpha(0.1f)
                .rippleHover(true)
                .rippleOverlay(true)
                .rippleDuration(150);
    }

    public static  MaterialRippleLayout addRippleToView(View view , int roundInt, int color){
        // If the view already sits inside a ripple layout, that parent is returned and roundInt
        // and color are ignored, so repeated calls never wrap the view twice.
        return ((view.getParent()!=null&&view.getParent() instanceof  MaterialRippleLayout) ? ((MaterialRippleLayout)
                view.getParent()) : (getInitRippleBuilder(view).rippleRoundedCorners(roundInt)
                .rippleColor(color)
                .create()));
    }

    public static  MaterialRippleLayout addRoundRippleToView(View view ,int color){
        // Unlike addRippleToView, this does not check for an existing ripple parent, and a radius
        // of 1000 gives fully rounded corners on ordinary view sizes.
        return getInitRippleBuilder(view)
                .rippleRoundedCorners(1000)
                .rippleColor(color)
                .create();
    }

}
