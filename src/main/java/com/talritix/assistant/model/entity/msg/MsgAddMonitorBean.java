/*
 * Gson model pairing a start company with a list of target companies, each given as an id and a
 * name. The nested classes are static and parse on their own. Their toString returns only
 * company_name, so converting one to a string shows the name, or "null" when that name is missing.
 */
package com.talritix.assistant.model.entity.msg;

import assistant.common.util.gson.GsonProvider;

import java.io.Serializable;
import java.util.List;

public class MsgAddMonitorBean implements Serializable {

    public StartEntity start;
    /**
     * Each ToEntity has the same shape as StartEntity but is a separate type.
     */
    public List<ToEntity> to;
    public static MsgAddMonitorBean objectFromData(String str) {

        return GsonProvider.getGson().fromJson(str, MsgAddMonitorBean.class);
    }

    public static class StartEntity implements Serializable {
        public String company_id;
        public String company_name;

        public static StartEntity objectFromData(String str) {

            return GsonProvider.getGson().fromJson(str, StartEntity.class);
        }

        @Override
        public String toString() {
            return company_name;
        }
    }

    public static class ToEntity implements Serializable {
        public String company_id;
        public String company_name;
        public static ToEntity objectFromData(String str) {

            return GsonProvider.getGson().fromJson(str, ToEntity.class);
        }
        @Override
        public String toString() {
            return company_name;
        }
    }

}
