/*
 * Watches the light sensor and switches the camera torch through CameraManager.setTorch. start
 * reads the front light preference and registers only when it is AUTO and a light sensor exists;
 * stop unregisters and forgets the camera manager.
 */
package com.talritix.library.scan.manager;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.preference.PreferenceManager;

import com.talritix.library.scan.camera.CameraManager;

/**
 * 按环境光开关闪光灯：太暗时打开，足够亮时关掉。只在补光模式设为 AUTO 时工作（默认关）。
 */
public final class AmbientLightManager implements SensorEventListener {

    /**
     * Two thresholds give hysteresis: between 45 and 450 lux neither branch runs, so the torch
     * keeps its state instead of flickering around one value. Example: 30 lux turns it on, 200 lux
     * leaves it on, 500 lux turns it off.
     */
    private static final float TOO_DARK_LUX = 45.0f;
    private static final float BRIGHT_ENOUGH_LUX = 450.0f;
    private static final String KEY_FRONT_LIGHT_MODE = "preferences_front_light_mode";

    private final Context context;
    private CameraManager cameraManager;
    private Sensor lightSensor;

    public AmbientLightManager(Context context) {
        this.context = context;
    }

    public void start(CameraManager cameraManager) {
        this.cameraManager = cameraManager;
        // A missing preference counts as OFF, so by default no listener is registered.
        String mode = PreferenceManager.getDefaultSharedPreferences(context).getString(KEY_FRONT_LIGHT_MODE, "OFF");
        if (!"AUTO".equals(mode)) {
            return;
        }
        SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager == null) {
            return;
        }
        lightSensor = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
        if (lightSensor != null) {
            sensorManager.registerListener(this, lightSensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    public void stop() {
        // Acts only when start actually registered a sensor.
        if (lightSensor != null) {
            SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
            if (sensorManager != null) {
                sensorManager.unregisterListener(this);
            }
            cameraManager = null;
            lightSensor = null;
        }
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        // For a TYPE_LIGHT sensor the first value is the illuminance in lux.
        float ambientLightLux = sensorEvent.values[0];
        if (cameraManager != null) {
            if (ambientLightLux <= TOO_DARK_LUX) {
                cameraManager.setTorch(true);
            } else if (ambientLightLux >= BRIGHT_ENOUGH_LUX) {
                cameraManager.setTorch(false);
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        // do nothing
    }
}
