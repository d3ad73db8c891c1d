/*
 * Holds one address suggestion with its parent address and net point id. The object can be filled
 * from JSON, from two plain strings or by setters, and it is Serializable.
 */
package com.talritix.manager.model.entity;

import com.talritix.manager.model.entity.base.MMModel;

import java.io.Serializable;

import org.json.JSONObject;

public class MMSugContent extends MMModel implements Serializable {

    private String addr;
    private String parentAddr;
    private String netPointId;

    /**
     * Fields start as "", so getters and toString show no null before any fill.
     */
    public MMSugContent() {
        addr = "";
        parentAddr = "";
        netPointId = "";
    }
    /**
     * The JSON keys address, father_addr and point_id fill addr, parentAddr and netPointId.
     */
    public void fromJson(JSONObject json) {
        this.addr = json.optString("address");
        this.parentAddr = json.optString("father_addr");
        this.netPointId = json.optString("point_id");
    }

    /**
     * parentAddr is left unchanged, so it keeps "" or a value from an earlier fromJson.
     */
    public void fromString(String addr, String netPointId) {
        this.addr = addr;
        this.netPointId = netPointId;

    }

    public String getAddr() {
        return addr;
    }

    public String getNetPointId() {
        return netPointId;
    }

    public String getParentAddr() {
        return parentAddr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public void setNetPointId(String netPointId) {
        this.netPointId = netPointId;
    }

    @Override
    public String toString() {
        return "MMSugContent{" +
                "addr='" + addr + '\'' +
                ", parentAddr='" + parentAddr + '\'' +
                ", netPointId='" + netPointId + '\'' +
                '}';
    }
}
