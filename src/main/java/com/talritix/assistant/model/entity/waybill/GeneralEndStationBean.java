/*
 * Holds a commonly used destination station parsed from JSON: the arrival address plus arrival
 * point, group, user, company, route and department ids, all as strings.
 */
package com.talritix.assistant.model.entity.waybill;

import assistant.common.util.gson.GsonProvider;

public class GeneralEndStationBean {
    /**
     * Parsed as SugBean.AddrBean, not as the nested ArrInfoBean below; the nested class has its
     * own fields and its own parser.
     */
    public SugBean.AddrBean arr_info;

    public String arr_id;
    public String arr_point;
    public String group_id;
    public String user_id;
    public String company_id;
    public String route_id;
    public String department_id;

    public static GeneralEndStationBean objectFromData(String str) {

        return GsonProvider.getGson().fromJson(str, GeneralEndStationBean.class);
    }

    public static class ArrInfoBean {

        public String province;
        public String adcode;
        public String street;
        public String city;
        public String district;
        public String show_p_val;
        public String show_val;
        public String id;
        public String poi;

        public static ArrInfoBean objectFromData(String str) {

            return GsonProvider.getGson().fromJson(str, ArrInfoBean.class);
        }
    }
}
