/*
 * Deprecated; onResult receives one MMVehicle and onDone receives a message string.
 */
package com.talritix.manager.legacy;

import com.talritix.manager.model.entity.MMVehicle;

/**
 * 回调接口：车辆 + 单字符串
 */
@Deprecated
public interface LegacyVehicleResultCallback {
    void onResult(MMVehicle vehicle);
    void onDone(String message);
}
