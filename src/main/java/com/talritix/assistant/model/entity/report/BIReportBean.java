/*
 * Parses a report response by reading tab and data_content from its data object and picking the
 * bean type to build. The result is left in mBIReport as an Object, which must be cast to the
 * chosen type before use.
 */
package com.talritix.assistant.model.entity.report;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 总表数据Bean
 */
public class BIReportBean {
    public final String TOTAL = "total";
    public final String DETAIL = "detail";


    public static final String PROFIT_BI_R = "profit_bi_r";
    public static final String TR_BI_R = "tr_bi_r";
    public static final String TURNOVER_BI_R = "turnover_bi_r";
    public static final String RECEIPT_PAYMENT = "receipt_payment";

    public String tab;
    public String data_content;

    public Object mBIReport = null;


    public BIReportBean() {
    }

    /**
     * Reads the data object, then chooses by data_content. "total" builds ProfitBITotalBean,
     * TurnOverBITotalBean or TrBITotalBean according to tab, and "detail" builds a BIDetailBean
     * for any of those three tabs; for example, profit_bi_r with detail gives a BIDetailBean.
     * Other tabs, RECEIPT_PAYMENT included, and other content kinds leave mBIReport unchanged. A
     * JSONException is printed and this object is still returned with whatever fields were set.
     */
    public BIReportBean fromJson(String data) {
        JSONObject dataJs = null;
        try {
            dataJs = new JSONObject(data).optJSONObject("data");
            tab = dataJs.optString("tab");
            data_content = dataJs.optString("data_content");

            if (data_content.equals(TOTAL)) {
                switch (tab) {
                    case PROFIT_BI_R:
                        mBIReport = ProfitBITotalBean.objectFromData(dataJs.toString());
                        break;
                    case TURNOVER_BI_R:
                        mBIReport = TurnOverBITotalBean.objectFromData(dataJs.toString());
                        break;
                    case TR_BI_R:
                        mBIReport = TrBITotalBean.objectFromData(dataJs.toString());
                        break;
                }
            } else if (data_content.equals(DETAIL)) {
                switch (tab) {
                    case PROFIT_BI_R:
                    case TURNOVER_BI_R:
                    case TR_BI_R:
                        mBIReport = BIDetailBean.objectFromData(dataJs.toString());
                        break;
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return this;
    }
}
