/*
 * Gson-mapped identity-verification state: a status code plus a nested bean with ID number, name,
 * front and back photos and a rejection reason. Each type parses through GsonProvider via its own
 * objectFromData.
 */
package com.talritix.assistant.model.entity.account;

import assistant.common.util.gson.GsonProvider;

import com.talritix.assistant.model.entity.common.ImageBean;
import com.google.gson.annotations.SerializedName;

public class AuthInfo {

    /**
     * A primitive int, so a missing auth_status reads as 0.
     */
    @SerializedName("auth_status")
    public int authStatus;
    /**
     * Null when the response has no auth_info object, so callers check it before reading nested
     * fields.
     */
    @SerializedName("auth_info")
    public AuthInfoBean authInfo;


    public static AuthInfo objectFromData(String str) {

        return GsonProvider.getGson().fromJson(str, AuthInfo.class);
    }

    public static class AuthInfoBean {

        @SerializedName("id_num")
        public String idNum;
        @SerializedName("name")
        public String name;
        @SerializedName("front_photo")
        public ImageBean frontPhoto;
        @SerializedName("back_photo")
        public ImageBean backPhoto;
        @SerializedName("reject_reason")
        public String rejectReason;

        public static AuthInfoBean objectFromData(String str) {

            return GsonProvider.getGson().fromJson(str, AuthInfoBean.class);
        }

    }
}
