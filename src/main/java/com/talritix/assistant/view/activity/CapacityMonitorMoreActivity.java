/*
 * Multi-vehicle screen built on the common monitor activity. onCreate restores the saved search
 * type, sets up the type filter and the suggestion click, and asks the type presenter for cars.
 * Results arrive in onLoaded, which draws a marker per car, fits the map to them, and fills the
 * driver list. If the list is empty, the user's location is requested to centre the map. Choosing
 * a suggestion, a list item or a marker opens CapacityMonitorOneActivity for that car, and
 * changing the type saves it and reloads.
 */
package com.talritix.assistant.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.talritix.assistant.c.ab.a.MonitorCarList;
import com.talritix.assistant.model.entity.trans.monitor.TransMonitorCarInfo;
import com.talritix.assistant.model.entity.trans.monitor.TransMonitorCarList;
import com.talritix.assistant.transmonitor.presenter.TransMonitorTypePresenter;
import com.talritix.library.util.NumberUtils;
import com.talritix.library.widget.menu.filter.entity.MOption;

import assistant.common.storage.SettingsStore;
import assistant.common.util.LocationHelper;

import java.util.ArrayList;

public class CapacityMonitorMoreActivity extends CapacityMonitorCommonActivity implements MonitorCarList.Result {
    public static void start(Activity context) {
        Intent i = new Intent();
        i.setClass(context, CapacityMonitorMoreActivity.class);

        context.startActivity(i);
    }

    private int selectedType;

    @Override
    protected void onTypeChanged(int type, String typeName) {
        super.onTypeChanged(type, typeName);
        // searchType was just set by the superclass call, so the hint reads phone number for 1 and
        // plate number otherwise.
        mActType.setHint("请输入" + (searchType == 1 ? "手机号" : "车牌号"));

        selectedType = type;
        monitorPresenter.onDone(selectedType + "");
        // Saves the choice under the same settings keys that onCreate reads, so the next launch
        // starts on it.
        SettingsStore.putInt("152e071200d0435c", "ass_capacity_monitor_select", type);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initAppBar("运力监控", true);

        // Defaults to 1, phone number, on first launch.
        selectedType = SettingsStore.getInt("152e071200d0435c", "ass_capacity_monitor_select", 1);


        ArrayList<MOption> typeList = new ArrayList<>();
        // Vehicle is listed first (id 2) and phone second (id 1); initTypeFilter picks the saved
        // id's index.
        typeList.add(new MOption(2, "车辆", "car"));
        typeList.add(new MOption(1, "手机号 ", "phone"));

        initTypeFilter(typeList, selectedType);
        mTvType.setText(selectedType == 1 ? "手机号" : "车辆");

        mActType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                TransMonitorCarInfo carInfo = (TransMonitorCarInfo) suggestAdapter.getSugModel(position);
                // The suggestion's type is overwritten with the current selection before the
                // detail screen opens.
                carInfo.type = selectedType;
                CapacityMonitorOneActivity.start(CapacityMonitorMoreActivity.this, carInfo);
            }
        });

        LocationHelper.getInstance(this).setLocationListener(new LocationHelper.LocationListener() {
            @Override
            public void onLocationReceived(BDLocation location) {
                // A fix counts unless its type is one of the three listed codes; on the first
                // accepted fix, updates stop and the map zooms to level 16 there.
                if (location.getLocType() != 167 &&
                        location.getLocType() != 63 &&
                        location.getLocType() != 62) {

                    CapacityMonitorMoreActivity.this.location = new LatLng(location.getLatitude(), location.getLongitude());
                    LocationHelper.getInstance(CapacityMonitorMoreActivity.this.getApplicationContext()).stop();
                    baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(CapacityMonitorMoreActivity.this.location, 16f));

                }
            }
        });

        // Replaces the presenter made in initAdapters, then requests cars for the restored type.
        monitorPresenter = new TransMonitorTypePresenter(this);
        monitorPresenter.onDone(selectedType + "");
    }

    @Override
    public void onCarSelected(TransMonitorCarInfo carInfo) {
        carInfo.type = selectedType;
        CapacityMonitorOneActivity.start(this, carInfo);
    }

    @Override
    public void onLoaded(TransMonitorCarList mTransMonitorCarList, String tag) {
        showCarsOnMap(mTransMonitorCarList.list, tag);

        // The label shows drivers for type 1 and vehicles otherwise, with the count, e.g. 3 cars
        // gives (3).
        mTvDriverNum.setText(String.format("行驶中%s(%d)", selectedType == 1 ? "司机" : "车辆", mTransMonitorCarList.list.size()));


        // An empty result starts location so the map centres on the user, and the list is emptied.
        if (mTransMonitorCarList.list.isEmpty()) {
            LocationHelper.getInstance(this).start(this);
            driverAdapter.setItems(new ArrayList<TransMonitorCarInfo>());
        } else {

            driverAdapter.setItems(mTransMonitorCarList.list);
        }
    }

    @Override
    public void onCarListMessage(String message) {
        showTips(message);
    }

    public void showCarsOnMap(ArrayList<TransMonitorCarInfo> list, String tag) {
        // Old markers go before new ones are added.
        baiduMap.clear();
        ArrayList<LatLng> p = new ArrayList<>();
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (TransMonitorCarInfo info : list) {
            // Each car takes the type parsed from tag, so marker taps carry the request's type.
            info.type = NumberUtils.parseInt(tag);
            LatLng point = new LatLng(info.lat, info.lng);
            p.add(point);
            // add info marker
            Bundle bundle = new Bundle();
            bundle.putSerializable("car_info", info);
            // The anchor at 0.5, 0.8 puts the point near the bottom centre of the bubble-and-icon
            // view. The car is stored in the marker's bundle for the click handler.
            MarkerOptions overlayOptions = new MarkerOptions()
                    .position(point)
                    .anchor(0.5f, 0.8f)
                    .extraInfo(bundle)
                    .icon(BitmapDescriptorFactory.fromView(createInfoMarkerView(info.show(), NumberUtils.parseDouble(info.direction).floatValue())));
            baiduMap.addOverlay(overlayOptions);
            builder.include(point);
        }

        final LatLngBounds bounds = builder.build();
        baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(bounds));

        // The same bounds are applied again once the map finishes loading, so the fit holds if the
        // first call ran before that.
        baiduMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(bounds));
            }
        });
        baiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(final Marker marker) {
                // The car comes back out of the marker's bundle; returning true consumes the
                // click.
                TransMonitorCarInfo carInfo = (TransMonitorCarInfo) marker.getExtraInfo().getSerializable("car_info");

                CapacityMonitorOneActivity.start(CapacityMonitorMoreActivity.this, carInfo);
                return true;
            }
        });

    }
}
