/*
 * Gson model of a user's group and company ids and names, with a parser that never hands back
 * null.
 */
package com.talritix.assistant.model.entity.user;

import assistant.common.util.gson.GsonProvider;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CompanyModel implements Serializable {

    @SerializedName("group_id")
    public String groupId;

    @SerializedName("group_name")
    public String groupName;

    @SerializedName("company_id")
    public String companyId;

    @SerializedName("company_name")
    public String companyName;

    /**
     * Any parse exception is swallowed. A null result, such as from null input, is replaced by a
     * blank CompanyModel, so callers get an object whose four fields may all be null.
     */
    public static CompanyModel objectFromData(String str) {
        CompanyModel obj = null;

        try {
            obj = GsonProvider.getGson().fromJson(str, CompanyModel.class);
        } catch (Exception e) {
        }

        return obj == null ? new CompanyModel() : obj;
    }

}
