/*
 * Deprecated; onResult takes either an MMVehicle list or a plate number string, so a call like
 * onResult(null) is ambiguous and needs a cast to compile.
 */
package com.talritix.manager.legacy;

import com.talritix.manager.model.entity.MMVehicle;

import java.util.List;

/**
 * 回调接口：车辆列表/单字符串
 */
@Deprecated
public interface LegacyVehicleListCallback {
    void onResult(List<MMVehicle> list);
    void onResult(String plateNumber);
}
