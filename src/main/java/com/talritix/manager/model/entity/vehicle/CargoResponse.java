/*
 * Gson model of a route response whose public fields are read directly, with no accessors: the
 * route as a list of TruckNetPoint entries, a list of named routes and a list of route type
 * options.
 */
package com.talritix.manager.model.entity.vehicle;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CargoResponse {
    @SerializedName("route_id")
    public String routeId;
    @SerializedName("route_flag")
    public String routeFlag;
    @SerializedName("route_type")
    public String routeType;
    @SerializedName("route_edit")
    public String routeEdit;
    @SerializedName("route")
    public ArrayList<TruckNetPoint> route;
    @SerializedName("route_list")
    public ArrayList<Route> routeList;
    @SerializedName("route_type_enum")
    public ArrayList<RouteType> routeTypeEnum;

    public static class Route {
        @SerializedName("route_name")
        public String routeName;
        /**
         * Here route is a single string, unlike the outer route field, which is a list; point_ids
         * holds the ids as strings.
         */
        @SerializedName("route")
        public String route;
        @SerializedName("id")
        public String id;
        @SerializedName("point_ids")
        public ArrayList<String> pointIds;
    }

    public static class RouteType {
        @SerializedName("route_type")
        public String routeType;
        @SerializedName("display")
        public String display;
    }
}
