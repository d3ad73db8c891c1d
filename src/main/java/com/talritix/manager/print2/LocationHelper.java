/*
 * Wraps one process-wide Baidu LocationClient that reports high-accuracy bd09ll fixes with address
 * every 10 s once started. Each fix first goes to the optional LocationCallback. It is then
 * compared with the city saved in the SettingsStore "location" group. When a non-null city differs
 * from the saved one, the CityChangeListener is told and the fix's latitude, longitude and city
 * are saved. The getters read those saved values back, so the expected order is to set any
 * listeners, call startLocation, and later call stop.
 */
package com.talritix.manager.print2;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

import assistant.common.storage.SettingsStore;
import com.talritix.library.util.permission.PermissionCallback;
import com.talritix.library.util.permission.PermissionManager;

public class LocationHelper {
    /**
     * Holds the application context, so the long-lived singleton does not keep the passed activity
     * alive.
     */
    private Context context;
    private LocationClient locationClient;
    /**
     * Each setter holds one listener at a time; setting a new one replaces the old, and null turns
     * it off.
     */
    private CityChangeListener cityChangeListener;
    private LocationCallback locationCallback;

    private static LocationHelper instance;

    public static final String KEY_CITY = "city";
    public static final String KEY_LAT = "lat";
    public static final String KEY_LNG = "lng";

    /**
     * Only the first call's context is used; later calls return that same instance whatever
     * context they pass.
     */
    public static LocationHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (LocationHelper.class) {
                if (instance == null) {
                    instance = new LocationHelper(context);
                }
            }
        }
        return instance;
    }

    private LocationHelper(Context context) {
        this.context = context.getApplicationContext();
        //声明LocationClient类
        locationClient = new LocationClient(this.context);
        //注册监听函数
        locationClient.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {

                // The callback sees every fix, including failed ones, before the city check runs.
                if (locationCallback != null) {
                    locationCallback.onLocation(bdLocation);
                }

                // These are the values saved at the last city change, not at the last fix.
                String oldLng = SettingsStore.getString("location", KEY_LNG);
                String oldLat = SettingsStore.getString("location", KEY_LAT);
                String oldCity = SettingsStore.getString("location", KEY_CITY);

                // Concatenation turns each double into text, for example 39.9 becomes "39.9".
                String currentLat = bdLocation.getLatitude() + "";
                String currentLng = bdLocation.getLongitude() + "";
                String currentCity = bdLocation.getCity();


                // The decision rests only on the city name, and a fix with no city neither
                // notifies nor saves anything.
                if (currentCity != null && isCityChanged(oldCity, oldLat, oldLng, currentCity, currentLat, currentLng)) {
                    if (cityChangeListener != null) {
                        cityChangeListener.onCityChanged(bdLocation);
                    }

                    Log.i("TAG", "CITY=" + oldCity + ",curent=" + currentCity);

                    // Coordinates are saved only on a city change, so after fixes p1 then p2 in
                    // the same city the store still holds p1.
                    SettingsStore.putString("location", KEY_LNG, bdLocation.getLongitude() + "");
                    SettingsStore.putString("location", KEY_LAT, bdLocation.getLatitude() + "");
                    // A fix without a city is skipped above, so the saved city is never the
                    // text "null".
                    SettingsStore.putString("location", KEY_CITY, bdLocation.getCity() + "");
                }

                //Receive Location
                StringBuffer sb = new StringBuffer(256);
                // This text is built only for the log and does not change any stored state.
                sb.append("time : ");
                sb.append(bdLocation.getTime());
                sb.append("\nerror code : ");
                sb.append(bdLocation.getLocType());
                sb.append("\nlatitude : ");
                sb.append(bdLocation.getLatitude());
                sb.append("\nlontitude : ");
                sb.append(bdLocation.getLongitude());
                sb.append("\nradius : ");
                sb.append(bdLocation.getRadius());
                // Only GPS fixes add speed, satellite count, altitude and direction to the log.
                if (bdLocation.getLocType() == BDLocation.TypeGpsLocation) {// GPS定位结果
                    sb.append("\nspeed : ");
                    sb.append(bdLocation.getSpeed());// 单位：公里每小时
                    sb.append("\nsatellite : ");
                    sb.append(bdLocation.getSatelliteNumber());
                    sb.append("\nheight : ");
                    sb.append(bdLocation.getAltitude());// 单位：米
                    sb.append("\ndirection : ");
                    sb.append(bdLocation.getDirection());
                    sb.append("\naddr : ");
                    sb.append(bdLocation.getAddrStr());
                    sb.append("\ndescribe : ");
                    sb.append("gps定位成功");

                } else if (bdLocation.getLocType() == BDLocation.TypeNetWorkLocation) {// 网络定位结果
                    sb.append("\naddr : ");
                    sb.append(bdLocation.getAddrStr());
                    //运营商信息
                    sb.append("\noperationers : ");
                    sb.append(bdLocation.getOperators());
                    sb.append("\ndescribe : ");
                    sb.append("网络定位成功");
                } else if (bdLocation.getLocType() == BDLocation.TypeOffLineLocation) {// 离线定位结果
                    sb.append("\ndescribe : ");
                    sb.append("离线定位成功，离线定位结果也是有效的");
                } else if (bdLocation.getLocType() == BDLocation.TypeServerError) {
                    sb.append("\ndescribe : ");
                    sb.append("服务端网络定位失败，可以反馈IMEI号和大体定位时间到loc-bugs@baidu.com，会有人追查原因");
                } else if (bdLocation.getLocType() == BDLocation.TypeNetWorkException) {
                    sb.append("\ndescribe : ");
                    sb.append("网络不同导致定位失败，请检查网络是否通畅");
                } else if (bdLocation.getLocType() == BDLocation.TypeCriteriaException) {
                    sb.append("\ndescribe : ");
                    sb.append("无法获取有效定位依据导致定位失败，一般是由于手机的原因，处于飞行模式下一般会造成这种结果，可以试着重启手机");
                }

                // City and province are appended even for failed fixes, where they may print as
                // null.
                sb.append("\nlocationdescribe : ");
                sb.append(",城市：" + bdLocation.getCity());
                sb.append(",省份：" + bdLocation.getProvince());
                sb.append(bdLocation.getLocationDescribe());// 位置语义化信息

                Log.i("TAG", sb.toString());

                // These are the stored values, which can lag behind the fix just logged.
                Log.i("TAG",
                        "lat=" + getLat() + ",lng=" + getLng());

            }

        });

        configureOption();

    }

    /**
     * oldCity is dereferenced here, so a saved city must already exist when a fix arrives; moving
     * within one city never counts as a change.
     */
    private boolean isCityChanged(String oldCity, String oldLat, String oldLng, String currentCity, String currentLat, String currentLng) {
        return !oldCity.equals(currentCity);
    }

    private void configureOption() {
        // Built once from the constructor, so every start uses these settings.
        LocationClientOption mOption = new LocationClientOption();

        /**
         * 可选，设置定位模式
         * LocationMode.Hight_Accuracy：高精度；
         * LocationMode. Battery_Saving：低功耗；
         * LocationMode. Device_Sensors：仅使用设备；
         */
        mOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);

        /**
         * 	可选，设置返回经纬度坐标类型
         gcj02：国测局坐标；
         bd09ll：百度经纬度坐标；
         bd09：百度墨卡托坐标；
         */
        mOption.setCoorType("bd09ll");

        /**
         * 	可选，设置发起定位请求的间隔，int类型，单位ms
         */
        mOption.setScanSpan(10000);

        /**
         * 	可选，设置是否需要地址信息
         */
        mOption.setIsNeedAddress(true);

        /**
         * 	可选，设置是否使用gps
         */
        mOption.setOpenGps(true);

        /**
         *	可选，设置是否当GPS有效时按照1S/1次频率输出GPS结果
         */
        mOption.setLocationNotify(true);

        /**
         * 	可选，设置是否需要位置语义化结果
         */
        mOption.setIsNeedLocationDescribe(true);

        /**
         * 	可选，设置是否需要POI结果
         */
        mOption.setIsNeedLocationPoiList(false);

        /**
         * 	可选，定位SDK内部是一个service，并放到了独立进程。
         设置是否在stop的时候杀死这个进程
         */
        mOption.setIgnoreKillProcess(false);

        /**
         * 	可选，设置是否忽略缓存异常
         */
        mOption.SetIgnoreCacheException(false);

        /**
         * 	设置是否需要过滤GPS仿真结果
         */
        mOption.setEnableSimulateGps(false);

        // Applied before any start, since only the constructor calls this.
        locationClient.setLocOption(mOption);

    }

    /**
     * Stops fixes; startLocation starts them again with the same options.
     */
    public void stop() {
        locationClient.stop();
    }

    /**
     * Starts at once if fine location is already granted; otherwise it asks through the activity
     * and starts only after the grant, while a denial leaves the client stopped.
     */
    public void startLocation(Activity activity) {
        if (!PermissionManager.getInstance().hasPermission(context,
                Manifest.permission.ACCESS_FINE_LOCATION)) {

            PermissionManager.getInstance()
                    .requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                            new PermissionCallback() {
                                @Override
                                public void onDenied(String permission) {

                                }

                                @Override
                                public void onGranted() {
                                    locationClient.start();
                                }
                            });
        } else {
            locationClient.start();
        }

    }

    public void setCityChangeListener(CityChangeListener cityChangeListener) {
        this.cityChangeListener = cityChangeListener;
    }

    public void setLocationCallback(LocationCallback locationCallback) {
        this.locationCallback = locationCallback;
    }

    public interface CityChangeListener {
        void onCityChanged(BDLocation newLocation);
    }

    public interface LocationCallback {
        void onLocation(BDLocation location);
    }

    /**
     * Returns the city saved at the last city change, not necessarily that of the latest fix.
     */
    public String getCity() {
        return SettingsStore.getString("location", KEY_CITY);
    }

    public String getLat() {
        return SettingsStore.getString("location", KEY_LAT);
    }

    public String getLng() {
        return SettingsStore.getString("location", KEY_LNG);
    }

    /**
     * Drops a single trailing 市, so "北京市" becomes "北京"; a stored city is needed because endsWith
     * is called on it.
     */
    public String getCityName() {
        String city = getCity();
        if (city.endsWith("市")) {
            city = city.substring(0, city.length() - 1);
        }

        return city;
    }


}
