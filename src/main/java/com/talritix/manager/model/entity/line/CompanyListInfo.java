/*
 * Holds one page of a company list parsed from JSON with the shared Gson instance. It has paging
 * counters, then entries with a title, status, type, object id and audit id. Each entry carries
 * description items made of a title, content and type. The nested objectFromData methods parse a
 * single entry or description on its own.
 */
package com.talritix.manager.model.entity.line;

import assistant.common.util.gson.GsonProvider;

import java.util.List;

public class CompanyListInfo {
    public int total;
    public int pageSize;
    public int size;
    public int pageIndex;
    public List<ListBean> list;

    public static CompanyListInfo objectFromData(String str) {

        return GsonProvider.getGson().fromJson(str, CompanyListInfo.class);
    }

    public static class ListBean {
        public String title;
        public String status;
        public String type;
        public String objectId;
        public String auditId;
        public List<DescBean> desc;

        public static ListBean objectFromData(String str) {

            return GsonProvider.getGson().fromJson(str, ListBean.class);
        }

        public static class DescBean {
            public String title;
            public String content;
            public String type;

            public static DescBean objectFromData(String str) {

                return GsonProvider.getGson().fromJson(str, DescBean.class);
            }
        }
    }
}
