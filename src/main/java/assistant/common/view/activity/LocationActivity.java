/*
 * Shows one place on a map screen, given either coordinates or only a name and address. The static
 * start methods pack the place into a bundle under fixed keys, and onCreate reads them back, fills
 * the text views and calls showLocation. showLocation adds a marker and the navigation button
 * according to the flag bits. It then centres the map, or, when the coordinates fail the validity
 * check, geocodes the address and calls itself again with the result. The map view and any
 * geocoder follow the activity lifecycle in onPause, onResume and onDestroy.
 */
package assistant.common.view.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import assistant.common.R;
import assistant.common.util.AppConfig;
import assistant.common.util.Analytics;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.talritix.library.app.BaseActivity;
import com.talritix.library.util.CoordinateUtils;
import com.talritix.library.util.NumberUtils;
import com.talritix.library.widget.dialog.DialogHelper;

public class LocationActivity extends BaseActivity {

    private MapView mapView;
    private TextView nameView;
    private TextView addressView;
    private ImageView navButton;

    private String placeName;
    private String placeAddress;
    private double latitude;
    private double longitude;

    private BaiduMap baiduMap;
    private GeoCoder geoCoder;

    /**
     * Bit set built from FLAG_MARKER and FLAG_NAVIGATE; for example 0x03 shows both the marker and
     * the navigation button, 0x02 only the button, and 0 neither.
     */
    private int flags = FLAG_DEFAULT;
    public static final int FLAG_NAVIGATE = 0x02;
    public static final int FLAG_MARKER = 0x01;
    public static final int FLAG_DEFAULT = FLAG_MARKER;

    /**
     * Can run twice: once from onCreate, and again from the geocode callback after latitude and
     * longitude are filled in, so each step reads the fields afresh.
     */
    private void showLocation() {

        LatLng point = new LatLng(latitude, longitude);
        BitmapDescriptor centorDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.com_ic_poi_locate);
        MarkerOptions options;

        if ((flags & FLAG_MARKER) > 0 && CoordinateUtils.isValid(latitude, longitude)) {
            options = new MarkerOptions().position(point).icon(centorDescriptor);
            // A marker is added only when the marker flag is set and the coordinates are valid.
            baiduMap.addOverlay(options);
        }

        if ((flags & FLAG_NAVIGATE) > 0) {

            navButton.setVisibility(View.VISIBLE);

            // The listener reads the fields at click time, so coordinates found later by geocoding
            // are the ones sent to navigation; the address, not the name, is passed as the
            // destination label.
            navButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openNavigation(placeAddress, String.valueOf(latitude), String.valueOf(longitude));
                }
            });

        } else {
            navButton.setVisibility(View.GONE);
        }

        if (CoordinateUtils.isValid(latitude, longitude)) {

            moveMapTo(latitude, longitude);

        } else {

            // Kept in a field so onDestroy can release it; the geocoder is created only on this
            // branch.
            geoCoder = GeoCoder.newInstance();
            geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
                @Override
                public void onGetGeoCodeResult(GeoCodeResult result) {

                    // A null result or any error code ends the lookup with a tip and leaves the
                    // map unmoved.
                    if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                        showTips("位置未找到");
                        return;
                    }

                    try {
                        latitude = result.getLocation().latitude;
                        longitude = result.getLocation().longitude;
                        // Re-enters showLocation with the found coordinates, which takes the
                        // centring branch when they pass the validity check.
                        showLocation();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                    // do nothing
                }
            });

            // The name is used as the city when it is non-empty; otherwise the address fills both
            // the city and the address.
            geoCoder.geocode(new GeoCodeOption().city(TextUtils.isEmpty(placeName) ? placeAddress : placeName).address(placeAddress));

        }
    }


    private void moveMapTo(double latitude, double longitude) {

        LatLng target = new LatLng(latitude, longitude);

        MapStatusUpdate update = MapStatusUpdateFactory.newLatLng(target);
        // The zoom is set at once to level 14, then the centre moves with animation, so the view
        // ends on the point at that zoom.
        baiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(14));
        baiduMap.animateMapStatus(update);

    }

    /**
     * Starts the screen without coordinates; both name and address are required, and an empty one
     * makes the call do nothing. onCreate then falls back to CoordinateUtils.DEFAULT_COORDINATE,
     * and the address is geocoded when that pair fails CoordinateUtils.isValid.
     */
    public static void start(Activity activity, String name, String address, int flag) {

        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(address)) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString("name", name);
        bundle.putString("address", address);
        bundle.putInt("flag", flag);

        Intent intent = new Intent(activity, LocationActivity.class);
        intent.putExtra("default_bundle_key", bundle);

        activity.startActivity(intent);
    }

    /**
     * Expects gpsValue with longitude first, then latitude: "116.40,39.90" splits into ["116.40",
     * "39.90"] and is passed on as lat "39.90", lng "116.40". Parts after the second are ignored.
     * A value without a comma, or one that splits into fewer than two parts such as ",", starts
     * nothing.
     */
    public static void startWithCoordinates(Activity activity, String gpsValue, String name, String address, int flag) {

        if (TextUtils.isEmpty(gpsValue)) {
            return;
        }

        if (!gpsValue.contains(",")) {
            return;
        }

        String[] sevs = gpsValue.split(",");

        if (sevs.length < 2) {
            return;
        }

        startWithLatLng(activity, sevs[1], sevs[0], name, address, flag);
    }

    /**
     * @param activity
     * @param lng      经度
     * @param lat      纬度
     */
    public static void startWithLatLng(Activity activity, String lat, String lng, String name, String address, int flag) {

        // Coordinate strings that fail the check end the call without starting anything; name and
        // address are not checked here, and a null one reaches onCreate as an empty string through
        // the getString default.
        if (!CoordinateUtils.isValid(lat, lng)) {
            return;
        }

        // These inner keys are the ones onCreate reads back through getBundle().
        Bundle bundle = new Bundle();
        bundle.putDouble("lat", NumberUtils.parseDouble(lat));
        bundle.putDouble("lng", NumberUtils.parseDouble(lng));
        bundle.putString("name", name);
        bundle.putString("address", address);
        bundle.putInt("flag", flag);

        Intent intent = new Intent(activity, LocationActivity.class);
        intent.putExtra("default_bundle_key", bundle);
        activity.startActivity(intent);
    }

    /**
     * Records the tap as an analytics event, then opens driving directions in the installed map
     * app through its URI scheme. If that app package is not installed, a dialog offers to open a
     * download page in a browser instead.
     */
    private void openNavigation(String name, String latitude, String longitude) {

        String command;

        Analytics.trackEvent(this, "oinfo_001");

        if (AppConfig.isInstalled("com.baidu.BaiduMap")) {

            Intent intent = new Intent();

            command = "baidumap://map/direction?destination=name:%s|latlng:%s,%s&mode=driving&sy=5";
            // The name is encoded before it is inserted into the URI query with the coordinates.
            Uri uri = Uri.parse(String.format(command, Uri.encode(name), latitude, longitude));

            intent.setData(uri);

            startActivity(intent);

        } else {

            new DialogHelper(this)
                    .setMessageContent("地图导航需要下载百度地图")
                    .setPositiveButton("去下载", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse("http://a.app.qq.com/o/simple.jsp?pkgname=com.baidu.BaiduMap"));
                            startActivity(intent);
                        }
                    })
                    .setNegativeButton("取消", null)
                    .show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // The map SDK is initialized before setContentView because the inflated layout contains
        // the MapView.
        SDKInitializer.initialize(getApplicationContext());

        setContentView(R.layout.com_activity_location);

        // Missing coordinates fall back to CoordinateUtils.DEFAULT_COORDINATE, and a missing flag
        // falls back to FLAG_DEFAULT, which shows the marker only.
        latitude = getBundle().getDouble("lat", CoordinateUtils.DEFAULT_COORDINATE);
        longitude = getBundle().getDouble("lng", CoordinateUtils.DEFAULT_COORDINATE);

        placeName = getBundle().getString("name", "");
        placeAddress = getBundle().getString("address", "");
        flags = getBundle().getInt("flag", FLAG_DEFAULT);

        initAppBar("位置信息", true);

        mapView = (MapView) findViewById(R.id.map_view);
        nameView = (TextView) findViewById(R.id.name);
        addressView = (TextView) findViewById(R.id.address);
        navButton = (ImageView) findViewById(R.id.nav);

        nameView.setText(placeName);
        addressView.setText(placeAddress);

        // baiduMap must be set before showLocation, which adds overlays and moves the map through
        // it.
        baiduMap = mapView.getMap();

        showLocation();
    }

    @Override
    protected void onDestroy() {

        // geoCoder exists only if the address had to be geocoded.
        if (geoCoder != null) {
            geoCoder.destroy();
        }

        // The map view is told of each lifecycle change so it can pause, resume and release its
        // rendering.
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
        mapView.onResume();
    }
}
