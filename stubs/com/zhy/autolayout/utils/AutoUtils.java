/*
 * Stand-in for AutoLayout's com.zhy.autolayout.utils.AutoUtils (not served): views keep the sizes
 * they were given, so there is nothing to scale.
 */
package com.zhy.autolayout.utils;

import android.view.View;

public class AutoUtils {

    public static void autoSize(View view) {
    }
}
