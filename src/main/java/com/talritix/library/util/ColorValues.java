/*
 * Adds three ARGB color constants to those inherited from Color; the 0xbb alpha makes the black
 * partly transparent, while both grays are opaque.
 */
package com.talritix.library.util;

import android.graphics.Color;
import android.support.annotation.ColorInt;

public class ColorValues extends Color {
    public static final @ColorInt
    int TRANSLUCENT_BLACK = 0xbb000000;
    public static final @ColorInt
    int DARK_GRAY = 0xff333333;
    public static final @ColorInt
    int GRAY = 0xff999999;
}
