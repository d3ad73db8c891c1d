/*
 * Detail-level report data that BIReportBean builds for the PROFIT_BI_R, TURNOVER_BI_R and TR_BI_R
 * tabs, holding the tab, the content kind and a list of CompanyBean rows.
 */
package com.talritix.assistant.model.entity.report;

import assistant.common.util.gson.GsonProvider;

import java.util.List;

/**
 * 总表数据Bean
 */
public class BIDetailBean {


    public String tab;
    public String data_content;
    public List<CompanyBean> list;

    public static BIDetailBean objectFromData(String str) {

        return GsonProvider.getGson().fromJson(str, BIDetailBean.class);
    }



}
