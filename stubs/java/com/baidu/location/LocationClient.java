// Stand-in for the Baidu Location SDK's LocationClient: reads no device; each start() answers the listeners once, on the main thread: when the run gives the system properties location.latitude and location.longitude (and location.city), with a TypeNetWorkLocation (161) fix at that point and city; else with a TypeCriteriaException (62) location that has no coordinates or city.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class LocationClient {

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) {
        this.context = context;
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        started = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!started) {
                    return;
                }
                BDLocation location = new BDLocation();
                String latitude = System.getProperty("location.latitude");
                String longitude = System.getProperty("location.longitude");
                if (latitude != null && longitude != null) {
                    location.setLocType(BDLocation.TypeNetWorkLocation);
                    location.setLatitude(Double.parseDouble(latitude));
                    location.setLongitude(Double.parseDouble(longitude));
                    location.setCity(System.getProperty("location.city"));
                } else {
                    location.setLocType(BDLocation.TypeCriteriaException);
                }
                location.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
                for (BDLocationListener listener : new ArrayList<>(listeners)) {
                    listener.onReceiveLocation(location);
                }
            }
        });
    }

    public void stop() {
        started = false;
    }
}
