/*
 * Wraps option lists (salary, years, positions, goods types) under one business_circle object,
 * parsed from JSON by the shared Gson instance.
 */
package com.talritix.manager.model.entity.circle;

import assistant.common.util.gson.GsonProvider;

import com.talritix.manager.model.entity.base.MMModel;

import java.util.List;

public class MMTradeCircleConfig extends MMModel {

    /**
     * Stays null if the JSON has no business_circle key, so callers must check before reading its
     * lists.
     */
    public BusinessCircleBean business_circle;



    public static MMTradeCircleConfig objectFromData(String str) {

        return GsonProvider.getGson().fromJson(str, MMTradeCircleConfig.class);
    }

    public static class BusinessCircleBean {
        public List<String> salary;
        public List<String> years;
        public List<String> position_list;
        public List<String> goods_type;

        /**
         * Parses a bare inner object when the lists arrive without the outer business_circle
         * wrapper.
         */
        public static BusinessCircleBean objectFromData(String str) {

            return GsonProvider.getGson().fromJson(str, BusinessCircleBean.class);
        }
    }
}
