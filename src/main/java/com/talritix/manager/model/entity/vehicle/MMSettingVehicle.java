/*
 * Holds vehicle setting flags as strings that default to "0". fromJSON overwrites both from the
 * server keys, and each is-method treats only the exact string "1" as enabled.
 */
package com.talritix.manager.model.entity.vehicle;

import com.talritix.manager.model.entity.base.MMModel;

import org.json.JSONObject;

public class MMSettingVehicle extends MMModel {

    private String goods_serial_num_enable = "0"; // 货物序列号启用状态
    private String turboModeEnable = "0";

    public String getGoods_serial_num_enable() {
        return goods_serial_num_enable;
    }

    public boolean isGoodsSerialNumEnable(){
        return "1".equals(goods_serial_num_enable);
    }

    public boolean isTurboModeEnable(){
        return "1".equals(turboModeEnable);
    }

    public void fromJSON(JSONObject object) {
        goods_serial_num_enable = optString(object, "goods_serial_num_enable");
        // The server key here differs from the field name.
        turboModeEnable = optString(object, "mobile_turbo_mode_enable");
    }
}
