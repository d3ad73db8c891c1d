/*
 * Runs one shared location client and keeps the last known city and its coordinates in
 * SettingsStore under the "location" group. The constructor registers a fix listener and applies
 * options for high-accuracy updates every 10 s with address and description data. start then asks
 * for fine location permission if it is missing before starting the client. Each fix goes first to
 * the optional location listener. Its city is then compared with the stored one, and only a
 * different city fires the city callback and overwrites the stored city, latitude and longitude.
 * The getters read those stored values, not the latest fix.
 */
package assistant.common.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.util.Log;

import assistant.common.storage.SettingsStore;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.talritix.library.util.permission.PermissionCallback;
import com.talritix.library.util.permission.PermissionManager;

/**
 * 位置信息获取
 */

public class LocationHelper {
    /**
     * Keys within the "location" group that the fix listener writes and the getters read.
     */
    public static final String KEY_CITY = "city";
    public static final String KEY_LAT = "lat";
    public static final String KEY_LNG = "lng";

    private static LocationHelper instance;
    private LocationClient client;
    /**
     * The application context is kept instead of the given one, so the long-lived singleton does
     * not hold on to an activity.
     */
    private Context appContext;
    /**
     * One slot each: a later setter call replaces the previous callback, and null is allowed
     * because it is checked before each use.
     */
    private LocationCallback cityCallback;
    private LocationListener locationListener;

    private LocationHelper(Context context) {
        appContext = context.getApplicationContext();

        client = new LocationClient(appContext);
        // Called for every fix the client delivers while it is started.
        client.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                if (locationListener != null) {
                    locationListener.onLocationReceived(bdLocation);
                }

                // The stored values are read before the comparison, so they describe the previous
                // city change, not the previous fix.
                String city = SettingsStore.getString("location", KEY_CITY);
                String lat = SettingsStore.getString("location", KEY_LAT);
                String lng = SettingsStore.getString("location", KEY_LNG);
                // Only the city name decides. A fix in the same city with new coordinates writes
                // nothing, so getLat and getLng keep the values saved at the last city change.
                if (bdLocation.getCity() != null && isCityChanged(city, lat, lng, bdLocation.getCity(), bdLocation.getLatitude() + "", bdLocation.getLongitude() + "")) {
                    if (cityCallback != null) {
                        // The callback sees the new fix while SettingsStore still holds the old
                        // city, because the writes come after it.
                        cityCallback.onCityChanged(bdLocation);
                    }
                    Log.i("TAG", "CITY=" + city + ",curent=" + bdLocation.getCity());
                    SettingsStore.putString("location", KEY_LNG, bdLocation.getLongitude() + ""); // 更新经度
                    SettingsStore.putString("location", KEY_LAT, bdLocation.getLatitude() + ""); // 更新纬度
                    // A fix without a city is skipped above, so the saved city is never the
                    // text "null".
                    SettingsStore.putString("location", KEY_CITY, bdLocation.getCity() + ""); // 更新城市name
                }

                // Everything from here on only builds a diagnostic log line from the fix and has
                // no effect on stored state or callbacks.
                StringBuffer sb = new StringBuffer(256);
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
                // The extra fields depend on the result type. GPS adds speed, satellites,
                // altitude, direction and address; network adds address and operators; the other
                // listed types add only a description.
                if (bdLocation.getLocType() == BDLocation.TypeGpsLocation) {
                    sb.append("\nspeed : ");
                    sb.append(bdLocation.getSpeed());
                    sb.append("\nsatellite : ");
                    sb.append(bdLocation.getSatelliteNumber());
                    sb.append("\nheight : ");
                    sb.append(bdLocation.getAltitude());
                    sb.append("\ndirection : ");
                    sb.append(bdLocation.getDirection());
                    sb.append("\naddr : ");
                    sb.append(bdLocation.getAddrStr());
                    sb.append("\ndescribe : ");
                    sb.append("gps定位成功");
                } else if (bdLocation.getLocType() == BDLocation.TypeNetWorkLocation) {
                    sb.append("\naddr : ");
                    sb.append(bdLocation.getAddrStr());
                    // 运营商信息
                    sb.append("\noperationers : ");
                    sb.append(bdLocation.getOperators());
                    sb.append("\ndescribe : ");
                    sb.append("网络定位成功");
                } else if (bdLocation.getLocType() == BDLocation.TypeOffLineLocation) {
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
                sb.append("\nlocationdescribe : ");
                sb.append(",城市：" + bdLocation.getCity());
                sb.append(",省份：" + bdLocation.getProvince());
                sb.append(bdLocation.getLocationDescribe());// 位置语义化信息
                Log.i("TAG", sb.toString());
                // These are the stored coordinates, which can lag behind the fix just logged.
                Log.i("TAG", "lat=" + getLat() + ",lng=" + getLng());
            }
        });

        configureClient();
    }

    /**
     * Lazy double-checked creation; the context is used only on the first call, and later
     * arguments are ignored.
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

    private boolean isCityChanged(String city, String lat, String lng, String curCity, String curLat, String curLng) {
        // The coordinate arguments are not consulted, and any difference in the city text, even
        // one trailing character, counts as a change.
        return !city.equals(curCity);
    }

    private void configureClient() {
        // The options are built fresh and handed to the client in one setLocOption call at the
        // end, during construction and before any start.
        LocationClientOption option = new LocationClientOption();

        /**
         * 设置定位模式
         * 可选的定位模式，目前支持三种：
         * 1、Battery_Saving： 低功耗定位模式，这种定位模式下，不会使用GPS，只会使用网络定位（Wi-Fi和基站定位）；
         * 2、Device_Sensors ： 仅用设备定位模式，这种定位模式下，不需要连接网络，只使用GPS进行定位，这种模式下不支持室内环境的定位;
         * 3、Hight_Accuracy ： 高精度定位模式:这种定位模式下，会同时使用Wi-Fi网络定位和GPS进行定位
         */
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);

        /**
         * 可选，设置返回的坐标类型
         */
        option.setCoorType("bd09ll");

        /**
         *可选，设置定位间隔（毫秒）
         */
        option.setScanSpan(10000);

        /**
         * 可选，设置是否需要地址信息
         */
        option.setIsNeedAddress(true);

        /**
         * 可选，设置是否使用gps
         */
        option.setOpenGps(true);

        /**
         * 可选，设置是否当GPS有效时按照1S/1次频率输出GPS结果
         */
        option.setLocationNotify(true);

        /**
         * 可选，设置是否需要位置语义化结果，可以在BDLocation
         * .getLocationDescribe里得到
         */
        option.setIsNeedLocationDescribe(true);

        /**
         * 可选，设置是否需要POI结果，可以在BDLocation
         * .getPoiList里得到
         */
        option.setIsNeedLocationPoiList(false);

        /**
         * 可选，设置是否忽略结束定位进程
         */
        option.setIgnoreKillProcess(false);

        /**
         * 可选，设置是否忽略缓存异常
         */
        option.SetIgnoreCacheException(false);

        /**
         * 可选，设置是否允许模拟GPS结果
         */
        option.setEnableSimulateGps(false);

        client.setLocOption(option);
    }

    public void stop() {
        // Stops updates; the stored values and registered callbacks are left untouched.
        client.stop();
    }

    public void start(Activity activity) {
        // The check uses the stored application context; only the request uses the activity passed
        // in.
        if (!PermissionManager.getInstance().hasPermission(appContext, Manifest.permission.ACCESS_FINE_LOCATION)) {
            PermissionManager.getInstance().requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new PermissionCallback() {
                @Override
                public void onGranted() {
                    // Starting waits until the grant arrives; a denial leaves the client stopped
                    // and reports nothing to the caller.
                    client.start();
                }

                @Override
                public void onDenied(String permission) {

                }
            });
        } else {
            client.start();
        }
    }

    /**
     * 外部注册城市变化监听
     *
     * @param callback 城市变化回调
     */
    public void setCityCallback(LocationCallback callback) {
        this.cityCallback = callback;
    }

    public void setLocationListener(LocationListener locationListener) {
        this.locationListener = locationListener;
    }

    /**
     * Returns the city saved at the last city change, or whatever SettingsStore yields if none has
     * been saved yet.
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
     * Example: a stored "杭州市" becomes "杭州"; a name without that last character is returned as is.
     */
    public String getCityName() {
        String city = getCity();
        // 去掉"市"字
        if (city.endsWith("市")) {
            city = city.substring(0, city.length() - 1);
        }

        return city;
    }

    /**
     * Fired only when a fix brings a non-null city that differs from the stored one.
     */
    public interface LocationCallback {
        void onCityChanged(BDLocation bdLocation);
    }

    /**
     * Receives every fix, whatever its result type, before the city check runs.
     */
    public interface LocationListener {
        void onLocationReceived(BDLocation bdLocation);
    }
}
