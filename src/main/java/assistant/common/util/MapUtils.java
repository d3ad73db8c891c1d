/*
 * Static helpers on coordinates in degrees: haversine distance in metres on a sphere of
 * EARTH_RADIUS, initial bearing clockwise from north, a compare with an absolute tolerance, and a
 * point found by scaling the straight latitude and longitude difference by meters over the
 * haversine distance.
 */
package assistant.common.util;

import com.baidu.mapapi.model.LatLng;

/**
 * 经纬度计算：球面距离（米）、方位角（度，正北起顺时针）、沿线段按距离取点。
 */
public class MapUtils {
    private static final double EARTH_RADIUS = 6378137.0;
    private static final double EPSILON = 1e-6;

    public static double distance(LatLng from, LatLng to) {
        double lat1 = Math.toRadians(from.latitude);
        double lat2 = Math.toRadians(to.latitude);
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(to.longitude - from.longitude);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        // Clamping to 1 keeps asin from returning NaN when rounding pushes the root past 1; one
        // degree of latitude gives 2 × 6378137 × 0.008727 ≈ 111,319 m.
        return 2 * EARTH_RADIUS * Math.asin(Math.min(1, Math.sqrt(a)));
    }

    public static double bearing(LatLng from, LatLng to) {
        double lat1 = Math.toRadians(from.latitude);
        double lat2 = Math.toRadians(to.latitude);
        double dLng = Math.toRadians(to.longitude - from.longitude);
        double y = Math.sin(dLng) * Math.cos(lat2);
        double x = Math.cos(lat1) * Math.sin(lat2) - Math.sin(lat1) * Math.cos(lat2) * Math.cos(dLng);
        // atan2 gives −180 to 180; adding 360 and then taking % 360 maps due west, −90, to 270.
        return (Math.toDegrees(Math.atan2(y, x)) + 360) % 360;
    }

    /**
     * 比较两个距离，相差不到 EPSILON 视为相等。
     */
    public static int compare(double a, double b) {
        if (Math.abs(a - b) < EPSILON) {
            return 0;
        }
        return a < b ? -1 : 1;
    }

    /**
     * 从 from 朝 to 走 meters 米处的点。
     */
    public static LatLng interpolate(LatLng from, LatLng to, double meters) {
        double total = distance(from, to);
        // Identical points would otherwise divide by zero below. The fraction is not clamped, so a
        // meters value larger than total extrapolates past to.
        if (total <= 0) {
            return new LatLng(from.latitude, from.longitude);
        }
        double fraction = meters / total;
        return new LatLng(from.latitude + (to.latitude - from.latitude) * fraction,
                from.longitude + (to.longitude - from.longitude) * fraction);
    }
}
