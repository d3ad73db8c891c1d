/*
 * Location-named entry points for coordinate checks; every method delegates to
 * CoordinateUtils.isValid, so (0, 0), out-of-range values and unparsable text are all invalid.
 */
package com.talritix.library.util;

/**
 * 位置的经纬度是否有效
 */
public class LocationUtils {

    /**
     * The string overloads trim and parse first and return false when either value is null or not
     * a number.
     */
    public static boolean isValidLatLng(String latitude, String longitude) {
        return CoordinateUtils.isValid(latitude, longitude);
    }

    public static boolean isValidLatLng(double latitude, double longitude) {
        return CoordinateUtils.isValid(latitude, longitude);
    }

    public static boolean isValidLocation(String latitude, String longitude) {
        return CoordinateUtils.isValid(latitude, longitude);
    }

    public static boolean isValidLocation(double latitude, double longitude) {
        return CoordinateUtils.isValid(latitude, longitude);
    }
}
