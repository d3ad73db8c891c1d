// Stand-in for the Baidu Map SDK's PolylineOptions: a line through points, kept as an Overlay.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public final class PolylineOptions extends OverlayOptions {

    private List<LatLng> points = new ArrayList<>();
    private int width = 5;
    private int color = 0xFF000000;

    public PolylineOptions points(List<LatLng> points) {
        this.points = points;
        return this;
    }

    public PolylineOptions width(int width) {
        this.width = width;
        return this;
    }

    public PolylineOptions color(int color) {
        this.color = color;
        return this;
    }

    @Override
    Overlay build() {
        return new Overlay();
    }
}
