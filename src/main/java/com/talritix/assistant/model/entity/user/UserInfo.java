/*
 * Gson model of the signed-in user's profile: names, phone, roles, balance, credit, avatar, group,
 * certification and login type. Helpers turn loginType into two checks and certStatus into a
 * display label.
 */
package com.talritix.assistant.model.entity.user;

import android.text.TextUtils;

import assistant.common.util.gson.GsonProvider;

import com.talritix.assistant.model.entity.common.ImageBean;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class UserInfo implements Serializable {

    @SerializedName("user_name")
    public String userName;
    public String name;

    public String telephone;

    public ArrayList<String> role;
    public String balance;
    public String credit;
    public ImageBean avatar;

    @SerializedName("group_id")
    public String groupId;

    @SerializedName("cert_status")
    public String certStatus;
    @SerializedName("cert_url")
    public String certUrl;

    @SerializedName("login_type")
    public String loginType;

    /**
     * Does no error handling, so malformed JSON propagates Gson's exception.
     */
    public static UserInfo objectFromData(String str) {

        return GsonProvider.getGson().fromJson(str, UserInfo.class);
    }


    /**
     * TextUtils.equals treats null safely, so a null or unknown loginType makes both fromPhone and
     * fromTms return false.
     */
    public boolean fromPhone() {
        return TextUtils.equals("user_account", this.loginType);
    }

    public boolean fromTms() {
        return TextUtils.equals("user_tms", this.loginType);
    }

    /**
     * Returns a label, not the raw field. The codes "0" to "3" map to unverified, in review,
     * verified and rejected. Any other value, including null, yields an empty string.
     */
    public String getCertStatus() {
        if (TextUtils.equals("0", certStatus)) {
            return "未认证";
        } else if (TextUtils.equals("1", certStatus)) {
            return "认证中";
        } else if (TextUtils.equals("2", certStatus)) {
            return "已认证";
        } else if (TextUtils.equals("3", certStatus)) {
            return "已拒绝";
        }
        return "";
    }

}
