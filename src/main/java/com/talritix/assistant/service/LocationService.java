/*
 * Background service that asks the Baidu location client for a fix at a set interval and saves
 * each usable fix to the local location_info table. After every save it sends all rows not yet
 * uploaded to PoiPresenter as one JSON array. The presenter's callback decides whether that batch
 * is marked uploaded. The uploading list is the shared state: non-empty means a batch is waiting
 * for its callback, and only the callbacks empty it.
 */
package com.talritix.assistant.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import assistant.common.storage.SettingsStore;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.talritix.assistant.driver.UploadPoiContract;
import com.talritix.assistant.model.entity.common.LocationInfo;
import com.talritix.assistant.presenter.driver.PoiPresenter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import com.activeandroid.query.Select;

/**
 * 司机后台定位：按设置的间隔（ass_location_upload_interval_time，秒）定位，
 * 每个点先存到 location_info，再把未上传的点一起交给 PoiPresenter 上传，成功后标记已上传
 */
public class LocationService extends Service implements BDLocationListener, UploadPoiContract.ResultCallback {

    private LocationClient locationClient;
    private PoiPresenter poiPresenter;
    private List<LocationInfo> uploading = new ArrayList<>();

    // state 1 开启定位服务，0 关闭
    public static void setLocationState(Context context, int state) {
        Intent intent = new Intent(context, LocationService.class);
        // Any state other than 1 stops the service.
        if (state == 1) {
            context.startService(intent);
        } else {
            context.stopService(intent);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        poiPresenter = new PoiPresenter(this);
        // The interval is read in seconds, with a default of 600 (ten minutes).
        int interval = SettingsStore.getInt("152e071200d0435c", "ass_location_upload_interval_time", 10 * 60);
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");
        // The scan span is in milliseconds, so the default 600 seconds becomes 600000 ms.
        option.setScanSpan(interval * 1000);
        option.setOpenGps(true);
        option.setIsNeedAddress(true);
        locationClient = new LocationClient(getApplicationContext());
        locationClient.setLocOption(option);
        locationClient.registerLocationListener(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        locationClient.start();
        // START_STICKY lets the system recreate the service after killing it, and onStartCommand
        // then starts the client again.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        locationClient.stop();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        // 只记录 GPS、网络和离线定位成功的点
        if (location == null || (location.getLocType() != BDLocation.TypeGpsLocation
                && location.getLocType() != BDLocation.TypeNetWorkLocation
                && location.getLocType() != BDLocation.TypeOffLineLocation)) {
            return;
        }
        new LocationInfo(location).save();
        upload();
    }

    private void upload() {
        // A batch is still waiting for its callback. The new point is already saved as not
        // uploaded and goes out in the next batch.
        if (!uploading.isEmpty()) {
            return;
        }
        // The batch is fixed here, so onSuccess flags exactly these rows and not points saved
        // while the request was running.
        uploading = new Select().from(LocationInfo.class).where("uploadFlag = ?", LocationInfo.NOT_UPLOAD).execute();
        if (uploading.isEmpty()) {
            return;
        }
        JSONArray array = new JSONArray();
        for (LocationInfo info : uploading) {
            array.put(info.toJson());
        }
        poiPresenter.onLoaded(array);
    }

    @Override
    public void onSuccess(String msg) {
        for (LocationInfo info : uploading) {
            info.uploadFlag = LocationInfo.UPLOADED;
            info.save();
        }
        // Emptying the list lets the next fix start a new upload.
        uploading = new ArrayList<>();
    }

    @Override
    public void onFailure(String msg) {
        // 留到下一次定位时再传
        uploading = new ArrayList<>();
    }
}
