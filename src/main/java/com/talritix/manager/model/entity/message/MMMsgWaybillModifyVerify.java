/*
 * Holds a waybill-modification audit message: order time, id and number, audit time, id and
 * status, the applicant, the status name and an alert. fromJSON copies each value from snake_case
 * JSON keys into public camelCase fields. Callers read the fields directly because there are no
 * accessors.
 */
package com.talritix.manager.model.entity.message;

import com.talritix.manager.model.entity.base.MMModel;

import org.json.JSONObject;

public class MMMsgWaybillModifyVerify extends MMModel {
    public     String orderTime= "";
    public     String orderId= "";
    public     String auditTime= "";
    public     String applicant= "";
    public     String alert= "";
    public     String orderNum= "";
    public     String auditId= "";
    public     String auditStatus= "";
    public     String auditStatusName= "";

    public MMMsgWaybillModifyVerify() {
    }

    public MMMsgWaybillModifyVerify fromJSON(JSONObject jobj) {
        // A null jobj leaves every field at its "" default and still returns this.
        if (jobj != null) {
            orderTime  = jobj.optString("order_time", "");
            orderId    = jobj.optString("order_id", "");
            auditTime  = jobj.optString("audit_time", "");
            applicant  = jobj.optString("applicant", "");
            alert      = jobj.optString("alert", "");
            orderNum   = jobj.optString("order_num", "");
            auditId    = jobj.optString("audit_id", "");
            auditStatus     = jobj.optString("audit_status", "");
            // The JSON key here is status_name, not audit_status_name, unlike the other renamed
            // keys.
            auditStatusName = jobj.optString("status_name", "");
        }
        return this;
    }
}
