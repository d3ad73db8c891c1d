/*
 * Builds a payment report from a server response by first parsing the request part of the
 * response, then choosing which bean to parse the data with.
 */
package com.talritix.assistant.model.entity.report;

import android.text.TextUtils;

import assistant.common.util.gson.GsonProvider;
import assistant.common.internet.MMResponse;

import com.talritix.library.util.JsonUtil;

public class BIPaymentBean {

    public Object res = null;
    public ReqBean req;

    /**
     * Instance method that fills this object and returns it, setting req first. Only category
     * "Order" is handled: consignor, consignee and partner parse the whole data as
     * BIPaymentCeeCorCarrierBean, while their _detail forms parse only the inner data value as
     * BIPaymentCeeCorCarrierDetailBean. Any other category or type leaves res as it was.
     */
    public BIPaymentBean objectFromData(MMResponse response) {
        req = ReqBean.objectFromData(response.getReq());
        if (TextUtils.equals(req.category, "Order")) {
            switch (req.type) {
                case "consignor":
                case "consignee":
                case "partner":
                    res = BIPaymentCeeCorCarrierBean.objectFromData(response.getData());
                    break;
                case "consignor_detail":
                case "consignee_detail":
                case "partner_detail":
                    res = BIPaymentCeeCorCarrierDetailBean.objectFromData(JsonUtil.parseObject(response.getData()).optString("data"));
                    break;
            }
        }
        return this;
    }

    public static class ReqBean {

        public String category;
        public String tab;
        public String type;
        public String fetch_mode;

        public static ReqBean objectFromData(String str) {

            return GsonProvider.getGson().fromJson(str, ReqBean.class);
        }
    }

}
