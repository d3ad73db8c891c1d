// Stand-in for the Baidu Map SDK's Projection: Web Mercator screen position of a point for the current centre and zoom.
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

public class Projection {

    private final MapStatus status;

    Projection(MapStatus status) {
        this.status = status;
    }

    public Point toScreenLocation(LatLng point) {
        double scale = 256 * Math.pow(2, status.zoom);
        double dx = (x(point) - x(status.target)) * scale;
        double dy = (y(point) - y(status.target)) * scale;
        return new Point(status.targetScreen.x + (int) Math.round(dx), status.targetScreen.y + (int) Math.round(dy));
    }

    private static double x(LatLng p) {
        return (p.longitude + 180) / 360;
    }

    private static double y(LatLng p) {
        double sin = Math.sin(Math.toRadians(p.latitude));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }
}
