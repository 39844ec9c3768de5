package com.brivolix.lhjs.form.data.style;

/**
 * Stand-in for the SmartTable library that the app had copied under its own package
 * (com.brivolix.lhjs.form), which is not in the tree: the table text size (px) and colour.
 * Until setDefaultTextSize is called the table uses 12sp.
 */
public class FontStyle {

    private static int defaultFontSize = -1;
    private static int defaultFontColor = 0xFF636363;

    public static void setDefaultTextSize(int defaultTextSize) {
        defaultFontSize = defaultTextSize;
    }

    public static int getDefaultFontSize() {
        return defaultFontSize;
    }

    public static int getDefaultFontColor() {
        return defaultFontColor;
    }
}
