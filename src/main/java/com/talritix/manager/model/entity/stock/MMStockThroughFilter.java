/*
 * Holds one downstream filter choice with sCname, sUid and sName. It is filled from JSON through
 * the optString helper inherited from MMModel, or built directly from a name and an id.
 */
package com.talritix.manager.model.entity.stock;

import com.talritix.manager.model.entity.base.MMModel;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 存货对象；取已到达下游筛选
 */
public class MMStockThroughFilter extends MMModel implements Serializable {

    String sCname = "";
    String sUid = "";
    String sName = "";

    public MMStockThroughFilter() {
    }

    /**
     * Argument order is name, then id; sCname stays empty.
     */
    public MMStockThroughFilter(String sName, String sUid) {
        this.sName = sName;
        this.sUid = sUid;
    }

    public void fromJson(JSONObject json) {
        sCname = this.optString(json, "sCname");
        sUid = this.optString(json, "sUid");
        sName = this.optString(json, "sName");
    }

    public String getsCname() {
        return sCname;
    }

    public String getsName() {
        return sName;
    }

    public String getsUid() {
        return sUid;
    }

    /**
     * sName has no setter, so after construction it changes only through fromJson.
     */
    public void setsCname(String sCname) {
        this.sCname = sCname;
    }

    public void setsUid(String sUid) {
        this.sUid = sUid;
    }

    /**
     * The text lists sCname and sUid only and leaves out sName.
     */
    @Override
    public String toString() {
        return "MMStockThroughFilter{" +
                "sCname='" + sCname + '\'' +
                ", sUid='" + sUid + '\'' +
                '}';
    }
}
