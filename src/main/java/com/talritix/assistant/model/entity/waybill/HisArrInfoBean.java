/*
 * Represents a past arrival address and its arrival points as suggestion items. Both the address
 * and each point implement CommonSugActivity.SugItem, so a suggestion list can show them. The
 * address displays show_val and each point displays its short name; neither supplies secondary
 * content.
 */
package com.talritix.assistant.model.entity.waybill;

import assistant.common.util.gson.GsonProvider;

import com.talritix.assistant.model.entity.common.BaseSugModel;
import com.talritix.assistant.view.activity.CommonSugActivity;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class HisArrInfoBean extends BaseSugModel implements CommonSugActivity.SugItem {

    @SerializedName("city")
    public String city;
    @SerializedName("district")
    public String district;
    @SerializedName("poi")
    public String poi;
    @SerializedName("adcode")
    public String adcode;
    @SerializedName("magic_addr")
    public String magicAddr;
    /**
     * showVal is the text the suggestion list displays for this address, through both getTitle and
     * toString.
     */
    @SerializedName("show_val")
    public String showVal;
    @SerializedName("province")
    public String province;
    /**
     * The arrival points offered under this address; null when arr_points is missing from the
     * JSON.
     */
    @SerializedName("arr_points")
    public ArrayList<ArrPointInfo> arrPoints;

    public static HisArrInfoBean objectFromData(String str) {

        return GsonProvider.getGson().fromJson(str, HisArrInfoBean.class);
    }

    @Override
    public String getTitle() {
        return showVal;
    }

    @Override
    public String getContent() {
        return "";
    }

    /**
     * Always false, so matching a string against this item never selects it.
     */
    @Override
    public boolean equalTo(String left) {
        return false;
    }

    @Override
    public String toString() {
        return showVal;
    }

    /**
     * A point uses its short name, arr_point_sname, for both title and toString, and in the same
     * way never matches in equalTo.
     */
    public static class ArrPointInfo extends BaseSugModel implements CommonSugActivity.SugItem {

        @SerializedName("arr_point_code")
        public String arrPointCode;
        @SerializedName("arr_point_name")
        public String arrPointName;
        @SerializedName("arr_point")
        public String arrPoint;
        @SerializedName("arr_point_sname")
        public String arrPointSname;

        @Override
        public String getTitle() {
            return arrPointSname;
        }

        @Override
        public String getContent() {
            return "";
        }

        @Override
        public boolean equalTo(String left) {
            return false;
        }

        @Override
        public String toString() {
            return arrPointSname;
        }
    }
}
