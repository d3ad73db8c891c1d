/*
 * Shows one car's live position on a Baidu map and lists the other moving cars or drivers of the
 * same search type. start packs a car into the launch bundle, and onCreate reads it back to set
 * the search type. It then asks CarInfoPresenter for that car's details and monitorPresenter for
 * the list. The presenters answer through the onLoaded overloads and onCarInfoMessage. A track
 * result clears the map, stores the car and draws it through shouldShowDriverList; picking a
 * suggestion or tapping play reuses the stored car. The GeoCoder is created lazily and released in
 * onDestroy.
 */
package com.talritix.assistant.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;

import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.talritix.assistant.c.ab.a.MonitorCarInfo;
import com.talritix.assistant.model.entity.trans.monitor.TransMonitorCarInfo;
import com.talritix.assistant.model.entity.trans.monitor.TransMonitorCarList;
import com.talritix.assistant.transmonitor.presenter.CarInfoPresenter;
import com.talritix.library.util.NumberUtils;
import com.talritix.library.widget.menu.filter.entity.MOption;

import java.util.ArrayList;

public class CapacityMonitorOneActivity extends CapacityMonitorCommonActivity implements MonitorCarInfo.Result {
    private CarInfoPresenter presenter;

    private TransMonitorCarInfo carInfo;
    private GeoCoder geoCoder;

    /**
     * The car goes under "car_info" inside a bundle stored as the "default_bundle_key" extra;
     * initDriverList reads it back under the same key, so both keys must change together.
     */
    public static void start(Activity activity, TransMonitorCarInfo carInfo) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("car_info", carInfo);
        intent.putExtra("default_bundle_key", bundle);
        intent.setClass(activity, CapacityMonitorOneActivity.class);
        activity.startActivity(intent);
    }

    // Tags every car with the current search type.
    private void applyCarType(ArrayList<TransMonitorCarInfo> list) {
        for (TransMonitorCarInfo info: list) {
            info.type = searchType;
        }
    }

    @Override
    protected void onTypeChanged(int type, String hint) {
        // Suggestions for the old type are dropped first, so a plate suggestion cannot be picked
        // while searching by phone.
        suggestAdapter.replaceItems(null);
        super.onTypeChanged(type, hint);
        // searchType 1 means phone and any other value means plate, matching the option ids built
        // in initDriverList.
        mActType.setHint("请输入" + (searchType == 1 ? "手机号" : "车牌号"));

        // Reloads the moving-car list for the new type, passed as text, e.g. type 2 becomes "2".
        monitorPresenter.onDone(type+"");
    }

    @Override
    public void onCarSelected(TransMonitorCarInfo info) {
        TrackPlayActivity.start(this, info);
    }

    @Override
    public void onLoaded(TransMonitorCarList transMonitorCarList, String count) {

        // The count is the size of the returned list, e.g. searchType 1 with three entries shows
        // "行驶中司机(3)".
        mTvDriverNum.setText(String.format("行驶中%s(%d)", searchType == 1 ? "司机" : "车辆", transMonitorCarList.list.size()));
        applyCarType(transMonitorCarList.list);
        if (transMonitorCarList.list.isEmpty()) {
            driverAdapter.setItems(new ArrayList<TransMonitorCarInfo>());
            return;
        }
        driverAdapter.setItems(transMonitorCarList.list);

    }

    @Override
    public void onLoaded(boolean hasTrack, TransMonitorCarInfo carInfo) {
        mTvPlay.setVisibility(hasTrack ? View.VISIBLE : View.GONE);
        // Overlays are cleared on every result, so a car without a track leaves an empty map
        // rather than the previous marker.
        baiduMap.clear();
        mLlCarInfo.setVisibility(View.VISIBLE);
        if (hasTrack) {
            // Only a car with a track replaces the stored car; otherwise the earlier car stays and
            // play is hidden.
            carInfo.type = searchType;
            this.carInfo = carInfo;
            shouldShowDriverList();
            mTvPlay.setVisibility(View.VISIBLE);
        } else {
            showTips("暂无轨迹");
            mTvPlay.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCarInfoMessage(String msg) {
        showTips(msg);
        // Any message from the car-info presenter closes the screen after showing it.
        finish();
    }

    private void initDriverList() {
        initAppBar("运力监控", true);
        carInfo = (TransMonitorCarInfo)getBundle().getSerializable("car_info");
        // Without a car in the bundle there is nothing to show, so the activity closes before any
        // presenter is used.
        if (carInfo == null) {
            finish();
            return;
        }
        // searchType must be set before the list request and the filter below, which both read it.
        searchType = carInfo.type;
        // Creates the presenter, which must exist before the onDone call on the next line.
        initAdapters();
        presenter.onDone(carInfo.drPhone, carInfo.drName, carInfo.carNum);
        monitorPresenter.onDone(searchType+"");

        ArrayList<MOption> list = new ArrayList<MOption>();
        // Option ids 2 and 1 are the searchType values checked elsewhere: 1 is phone, 2 is car.
        list.add(new MOption(2, "车辆", "car"));
        list.add(new MOption(1, "手机号 ", "phone"));
        mTvType.setText(searchType == 1 ? "手机号" : "车辆");
        initTypeFilter(list, searchType);

        mActType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The chosen suggestion becomes the current car at once; its details arrive later
                // through onLoaded(boolean, TransMonitorCarInfo).
                carInfo = (TransMonitorCarInfo) suggestAdapter.getSugModel(position);
                presenter.onDone(carInfo.drPhone, carInfo.drName, carInfo.carNum);
            }
        });

        mTvPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads carInfo at click time, so play starts the most recently loaded or picked
                // car.
                TrackPlayActivity.start(CapacityMonitorOneActivity.this, carInfo);
            }
        });
    }

    // Shows the current car's marker, address and times on the map.
    private void shouldShowDriverList() {
        // One GeoCoder is created on the first call and reused after that; onDestroy frees it.
        if (geoCoder == null) {
            geoCoder = GeoCoder.newInstance();
        }
        final LatLng point = new LatLng(carInfo.lat, carInfo.lng);

        // The listener is set again on each call so the reply updates the location text; a null or
        // failed reply leaves the old address in place.
        geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult result) {

            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                    return;
                }
                mTvLocation.setText(result.getAddress());
            }
        });

        geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(point));

        MarkerOptions option = new MarkerOptions()
                .position(point)
                .anchor(0.5f, 0.8f)
                .icon(BitmapDescriptorFactory.fromView(
                        createInfoMarkerView(carInfo.show(), NumberUtils.parseDouble(carInfo.direction).floatValue())));

        baiduMap.addOverlay(option);

        // The Handler is bound to the main looper, so the zoom to level 16 runs about 10 ms later
        // on the UI thread, after this method has added the marker.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(point, 16));
            }
        }, 10);

        mTvName.setText(carInfo.show());
        mTvUpdateTime.setText("通讯时间：" + carInfo.regTime);
        mTvPositionTime.setText("定位时间："+ carInfo.createTime);
    }

    private void initAdapters() {
        presenter = new CarInfoPresenter(this);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initDriverList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (geoCoder != null) {
            geoCoder.destroy();
        }
    }
}
