/*
 * Deprecated; onResult pairs an MMVehicleMessageStatus with an MMVehicle, while onStatus passes
 * only a title string.
 */
package com.talritix.manager.legacy;

import com.talritix.manager.model.entity.MMVehicle;
import com.talritix.manager.model.entity.MMVehicleMessageStatus;

/**
 * 回调接口：车辆消息状态 + 车辆
 */
@Deprecated
public interface LegacyVehicleStatusCallback {
    void onResult(MMVehicleMessageStatus status, MMVehicle vehicle);
    void onStatus(String title);
}
