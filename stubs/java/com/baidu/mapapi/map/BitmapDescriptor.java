// Stand-in for the Baidu Map SDK's BitmapDescriptor: a marker icon; nothing is drawn, so it holds no bitmap.
package com.baidu.mapapi.map;

public final class BitmapDescriptor {

    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }

    public void recycle() {
    }
}
