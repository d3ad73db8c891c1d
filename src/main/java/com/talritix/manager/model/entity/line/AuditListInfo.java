/*
 * Holds one page of an audit list parsed from JSON by the shared Gson instance. The top level
 * carries the paging counters. Each entry carries a title, deal status, type, object id, a list of
 * title and content description pairs, and a list of reason strings. Each level has its own
 * objectFromData, so a fragment can be parsed on its own.
 */
package com.talritix.manager.model.entity.line;

import assistant.common.util.gson.GsonProvider;

import java.util.List;

/**
 * 审核列表Entity
 */
public class AuditListInfo {

    public int size;
    public int pageIndex;
    public int total;
    public int pageSize;

    public List<ListBean> list;

    public static AuditListInfo objectFromData(String str) {

        return GsonProvider.getGson().fromJson(str, AuditListInfo.class);
    }


    public static class ListBean {
        public String title;
        public String dealStatus;
        public String type;
        public String objectId;
        public List<DescBean> desc;

        public static ListBean objectFromData(String str) {

            return GsonProvider.getGson().fromJson(str, ListBean.class);
        }

        public List<String> verifyReason;


        public static class DescBean {

            public String title;
            public String content;

            public static DescBean objectFromData(String str) {

                return GsonProvider.getGson().fromJson(str, DescBean.class);
            }
        }
    }
}
