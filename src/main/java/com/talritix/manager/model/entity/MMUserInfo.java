/*
 * Gathers a user's profile into one object. The top level of the JSON gives name, phone, balance,
 * red packet count, invite code and QR code URL. A nested user object gives a second name and
 * phone, and a nested company object gives company and boss details. Loan amount, status, a role
 * list and an avatar complete it. The @SerializedName annotations matter only when Gson builds the
 * object; fromJson ignores them and reads its own keys.
 */
package com.talritix.manager.model.entity;

import com.talritix.manager.model.entity.base.MMModel;
import com.talritix.manager.model.entity.shunting.MMImgItem;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class MMUserInfo extends MMModel {
    /**
     * Strings start as "" so getters return "" rather than null before fromJson runs or when a
     * nested object is absent. loanAmount and userStatus have no initialiser and stay null until
     * fromJson sets them.
     */
    private String redPacketCount = "";
    private String balance = "";
    private String name = "";
    private String telephone = "";
    private String qrcode_url = "";
    private String invitation_code = "";
    private String companyName = "";
    private String companyPhone = "";
    private String companyAddr = "";
    private String bossName = "";
    private String bossPhone = "";
    private String userName = "";
    private String userPhone = "";
    /** 贷款额度 */
    private String loanAmount;
    /** 用户状态 */
    private String userStatus;
    /** 用户头像 */
    @SerializedName(value = "userAvatar", alternate = {"avatar"})
    private MMImgItem userAvatar = new MMImgItem("", "");
    /** 用户权限 */
    private ArrayList<String> userRole = new ArrayList<>();

    /**
     * Both public fields are set only by a Gson parse or by direct assignment; fromJson never
     * touches them.
     */
    @SerializedName("logistics_company_id")
    public String logisticsCompanyId;
    public String content;

    /**
     * Several top-level keys differ from the field names: balance comes from account_balance, name
     * from uname, telephone from uphone and invitation_code from invite_code.
     */
    public void fromJson(final JSONObject jsonObject) {
        this.redPacketCount = optString(jsonObject, "redPacketCount");
        this.balance = optString(jsonObject, "account_balance");
        this.name = optString(jsonObject, "uname");
        this.telephone = optString(jsonObject, "uphone");
        this.qrcode_url = optString(jsonObject, "qrcode_url");
        this.invitation_code = optString(jsonObject, "invite_code");

        // When user or company is absent, the fields it would fill keep whatever they held before,
        // which is "" on a fresh instance.
        JSONObject userObj = jsonObject.optJSONObject("user");
        if (userObj != null) {
            this.userName = optString(userObj, "user_name");
            this.userPhone = optString(userObj, "user_phone");
        }

        JSONObject companyObj = jsonObject.optJSONObject("company");
        if (companyObj != null) {
            this.companyName = optString(companyObj, "company_name");
            this.companyPhone = optString(companyObj, "company_phone");
            this.companyAddr = optString(companyObj, "company_address");
            this.bossName = optString(companyObj, "boss_name");
            this.bossPhone = optString(companyObj, "boss_phone");
        }

        this.loanAmount = jsonObject.optString("loanAmount");

        this.userStatus = jsonObject.optString("userStatus");

        // Roles are appended without clearing the list first, so calling fromJson twice on one
        // instance lists each role twice.
        JSONArray roleArr = jsonObject.optJSONArray("userRole");
        if (roleArr != null) {
            for (int i = 0; i < roleArr.length(); i++) {
                this.userRole.add(roleArr.optString(i));
            }
        }

        // Only the userAvatar key is read here, not the avatar alternate that Gson accepts.
        // fromJSON is called on the existing MMImgItem rather than replacing it.
        JSONObject img = jsonObject.optJSONObject("userAvatar");
        if (img != null) {
            this.userAvatar.fromJSON(img);
        }

    }

    public String getBalance() {
        return balance;
    }

    public String getBossName() {
        return bossName;
    }

    public String getBossPhone() {
        return bossPhone;
    }

    public String getCompanyAddr() {
        return companyAddr;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCompanyPhone() {
        return companyPhone;
    }

    public String getInvitation_code() {
        return invitation_code;
    }

    public String getLoanAmount() {
        return loanAmount;
    }

    public String getName() {
        return name;
    }

    public String getQrcode_url() {
        return qrcode_url;
    }

    public String getRedPacketCount() {
        return redPacketCount;
    }

    public String getTelephone() {
        return telephone;
    }

    public MMImgItem getUserAvatar() {
        return userAvatar;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    /**
     * Returns the live list, so changes made by a caller alter this object's roles.
     */
    public ArrayList<String> getUserRole() {
        return userRole;
    }

    public String getUserStatus() {
        return userStatus;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
