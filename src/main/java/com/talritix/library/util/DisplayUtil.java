/*
 * Converts dp and sp to pixels from the display metrics and reads the screen size in pixels.
 * Tablet checks combine the device's own screen size class with a user setting: the phone and pad
 * settings force the answer, and any other setting falls back to the device. The several
 * same-purpose methods are aliases that delegate to one implementation.
 */
package com.talritix.library.util;

import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

/**
 * 屏幕尺寸、dp/sp 换算及平板判断
 */
public class DisplayUtil {

    /** 设备类型设置：0 跟随设备，1 手机，2 平板 */
    public static final int DEVICE_TYPE_AUTO = 0;
    public static final int DEVICE_TYPE_PHONE = 1;
    public static final int DEVICE_TYPE_PAD = 2;

    public static int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel for positive values: 3 dp at
        // density 1.5 gives 4.5 + 0.5 = 5 px.
        return (int) (dp * density + 0.5f);
    }

    public static int dp2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int dip2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int spToPx(Context context, float sp) {
        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        // Uses scaledDensity, which also includes the user's font size setting, so the same sp can
        // give different pixels on one device.
        return (int) (sp * scaledDensity + 0.5f);
    }

    public static int sp2px(Context context, float sp) {
        return spToPx(context, sp);
    }

    public static int sp(Context context, float sp) {
        return spToPx(context, sp);
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    /**
     * 设备本身是否平板（屏幕为 large 及以上）
     */
    public static boolean isPad(Context context) {
        // Masks out the size class bits of screenLayout and compares them; large and xlarge count
        // as pad, small and normal do not.
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * 按设置的设备类型判断，设置为跟随设备时看设备本身
     */
    public static boolean isPad(int deviceType, Context context) {
        return matchDeviceType(deviceType, isPad(context));
    }

    public static boolean isPadMode(int deviceType, Context context) {
        return isPad(deviceType, context);
    }

    public static boolean isPadDevice(int deviceType, boolean pad) {
        return matchDeviceType(deviceType, pad);
    }

    /**
     * Any value other than PAD or PHONE, including AUTO or an unknown number, returns the passed
     * device flag.
     */
    public static boolean matchDeviceType(int deviceType, boolean pad) {
        if (deviceType == DEVICE_TYPE_PAD) {
            return true;
        }
        if (deviceType == DEVICE_TYPE_PHONE) {
            return false;
        }
        return pad;
    }
}
