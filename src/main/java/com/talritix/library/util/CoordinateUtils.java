/*
 * Checks whether a latitude and longitude pair is usable. The numeric check rejects the (0, 0)
 * pair and values outside ±90 and ±180; the string check parses both values first and treats any
 * parse failure as invalid.
 */
package com.talritix.library.util;

/**
 * 经纬度是否有效：都在取值范围内且不全为 0
 */
public class CoordinateUtils {

    /** 未给经纬度时的取值，不是有效坐标 */
    public static final double DEFAULT_COORDINATE = 0d;

    public static boolean isValid(double latitude, double longitude) {
        // Only both being zero is rejected; a point with just one zero coordinate passes.
        if (latitude == DEFAULT_COORDINATE && longitude == DEFAULT_COORDINATE) {
            return false;
        }
        return latitude >= -90 && latitude <= 90 && longitude >= -180 && longitude <= 180;
    }

    public static boolean isValid(String latitude, String longitude) {
        try {
            // Surrounding spaces are trimmed before parsing; null text raises
            // NullPointerException, which is caught and gives false.
            return isValid(Double.parseDouble(latitude.trim()), Double.parseDouble(longitude.trim()));
        } catch (NullPointerException | NumberFormatException e) {
            return false;
        }
    }
}
