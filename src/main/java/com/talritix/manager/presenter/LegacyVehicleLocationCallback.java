/*
 * Declares two results: a vehicle to show on a map, or a message.
 */
package com.talritix.manager.presenter;

import com.talritix.manager.model.entity.MMVehicle;

/**
 * 回调接口：车辆位置/单字符串
 */
@Deprecated
public interface LegacyVehicleLocationCallback {
    void showMap(MMVehicle vehicle);

    void showMessage(String message);
}
