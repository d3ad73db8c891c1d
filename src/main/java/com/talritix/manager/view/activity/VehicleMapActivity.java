/*
 * Puts one marker per vehicle on a Baidu map. start() packs a title and a list of MMLocation into
 * a Bundle under "default_bundle_key", and onCreate reads both back through getBundle(). Locations
 * without valid coordinates are skipped. Each marker is a TextView rendered to a bitmap. The
 * camera is fitted to all markers, or a tip appears when no vehicle has a position. The lifecycle
 * overrides pass pause, resume and destroy on to the MapView.
 */
package com.talritix.manager.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.talritix.library.app.BaseActivity;
import com.talritix.library.util.CoordinateUtils;
import com.talritix.manager.model.entity.common.MMLocation;

import java.util.ArrayList;

import talritix.manager.R;

/**
 * 车辆地图：把传入的每辆车（MMLocation）按坐标标在地图上，标记显示车牌号和车辆状态
 */
public class VehicleMapActivity extends BaseActivity {

    /**
     * Kept as a field so onPause, onResume and onDestroy can forward to the same map view.
     */
    private MapView mapView;

    public static void start(Activity activity, String title, ArrayList<MMLocation> locations) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putParcelableArrayList("locations", locations);
        Intent intent = new Intent(activity, VehicleMapActivity.class);
        intent.putExtra("default_bundle_key", bundle);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The map SDK has to be initialised before setContentView inflates the MapView.
        SDKInitializer.initialize(getApplicationContext());
        setContentView(R.layout.activity_vehicle_map);

        // An empty or missing title falls back to the default "车辆位置" heading.
        String title = getBundle().getString("title", "");
        initAppBar(TextUtils.isEmpty(title) ? "车辆位置" : title, true);

        mapView = (MapView) findViewById(R.id.map_view);
        BaiduMap baiduMap = mapView.getMap();

        ArrayList<MMLocation> locations = getBundle().getParcelableArrayList("locations");
        // With no list, the map stays at its default view, with no markers and no tip.
        if (locations == null) {
            return;
        }
        LatLngBounds.Builder bounds = new LatLngBounds.Builder();
        // Records whether any location passed the coordinate check. Only then are the bounds used
        // to move the camera.
        boolean hasPoint = false;
        for (MMLocation location : locations) {
            // 没有上报位置的车辆不标
            if (!CoordinateUtils.isValid(location.latitude, location.longitude)) {
                continue;
            }
            LatLng point = new LatLng(location.latitude, location.longitude);
            baiduMap.addOverlay(new MarkerOptions().position(point)
                    .icon(BitmapDescriptorFactory.fromView(createMarkerView(location))));
            bounds.include(point);
            hasPoint = true;
        }
        if (hasPoint) {
            // The camera is fitted so that every included point lies inside the view.
            baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(bounds.build()));
        } else {
            showTips("暂无车辆位置");
        }
    }

    /**
     * The label has up to three lines: the plate, then length and type, then status. With
     * carLength "9.6m" and a null carType, the middle line is "9.6m " trimmed to "9.6m". That line
     * is added only when at least one of length and type is non-empty.
     */
    private TextView createMarkerView(MMLocation location) {
        TextView view = new TextView(this);
        view.setGravity(Gravity.CENTER);
        // These padding values are raw pixels, not density-scaled.
        view.setPadding(12, 6, 12, 6);
        view.setBackgroundColor(Color.WHITE);
        view.setTextColor(Color.BLACK);
        StringBuilder text = new StringBuilder(location.carNum);
        if (!TextUtils.isEmpty(location.carLength) || !TextUtils.isEmpty(location.carType)) {
            text.append("\n").append(((location.carLength == null ? "" : location.carLength) + " "
                    + (location.carType == null ? "" : location.carType)).trim());
        }
        if (!TextUtils.isEmpty(location.statusText)) {
            text.append("\n").append(location.statusText);
        }
        // The final trim drops any whitespace at the ends, so a plate "A123" with only status
        // "moving" reads "A123\nmoving".
        view.setText(text.toString().trim());
        return view;
    }

    @Override
    protected void onDestroy() {
        // The map is destroyed before the activity's own teardown, and paused before
        // super.onPause.
        mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The map resumes only after the activity itself has resumed.
        mapView.onResume();
    }
}
