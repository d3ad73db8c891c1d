/*
 * Holds a network point's id and name, which fromJson reads from two separate key pairs,
 * netpoint_id/netpoint_name and sUid/sName, plus a city from sCity. Each pair is filled on its
 * own, so a payload carrying only one style of keys leaves the other pair as empty strings.
 */
package com.talritix.manager.model.entity;

import android.util.Log;

import com.talritix.manager.model.entity.base.MMModel;

import org.json.JSONObject;

public class MMNetPoint extends MMModel {

    /**
     * These fields start as null and stay null until fromJson or a setter runs. After fromJson,
     * any absent key gives "", not null.
     */
    public String netPointId; // 网点id
    public String netPointName; // 网点名称
    public String netPointIdNew; // 网点id
    public String netPointNameNew; // 网点名称
    public String netPointCityNew; // 网点城市

    public void fromJson(JSONObject json) {
        // optString does not throw for absent keys, so the catch mainly covers a null json. That
        // fails on the first read, before any assignment, which leaves every field as it was and
        // only logs the error.
        try {
            netPointId = json.optString("netpoint_id");
            netPointName = json.optString("netpoint_name");
            netPointIdNew = json.optString("sUid");
            netPointNameNew = json.optString("sName");
            netPointCityNew = json.optString("sCity");
        } catch (Exception e) {
            Log.e("MMNetPoint", "Json parse error, mmNetPoint info incorrect.");
            e.printStackTrace();
        }
    }

    public String getNetPointCityNew() {
        return netPointCityNew;
    }

    public String getNetPointId() {
        return netPointId;
    }

    public String getNetPointIdNew() {
        return netPointIdNew;
    }

    public String getNetPointName() {
        return netPointName;
    }

    public String getNetPointNameNew() {
        return netPointNameNew;
    }

    public void setNetPointCityNew(String netPointCityNew) {
        this.netPointCityNew = netPointCityNew;
    }

    public void setNetPointId(String netPointId) {
        this.netPointId = netPointId;
    }

    public void setNetPointIdNew(String netPointIdNew) {
        this.netPointIdNew = netPointIdNew;
    }

    public void setNetPointName(String netPointName) {
        this.netPointName = netPointName;
    }

    public void setNetPointNameNew(String netPointNameNew) {
        this.netPointNameNew = netPointNameNew;
    }
}
