/*
 * Decodes two lists of id/display pairs used to filter consignors, one under cor_org_list and one
 * under cor_ct_info. Both lists start empty in the constructor, so a response missing either key
 * still gives an iterable list.
 */
package com.talritix.assistant.model.entity.crm;

import assistant.common.util.gson.GsonProvider;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class FilterCorOrgType {

    @SerializedName("cor_org_list")
    public List<IDType> corOrgList;
    @SerializedName("cor_ct_info")
    public List<IDType> corCtInfo;

    public FilterCorOrgType() {
        corOrgList = new ArrayList<>();
        corCtInfo = new ArrayList<>();
    }

    public static FilterCorOrgType objectFromData(String str) {

        return GsonProvider.getGson().fromJson(str, FilterCorOrgType.class);
    }

    /**
     * One option pair; both strings default to "" when their key is absent.
     */
    public static class IDType {

        @SerializedName("id")
        public String id;
        @SerializedName("display")
        public String display;

        public IDType() {
            id = "";
            display = "";
        }
    }
}
