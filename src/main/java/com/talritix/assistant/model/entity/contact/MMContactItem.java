/*
 * Holds one contact of any of six roles, filled field by field from an org.json object by
 * fromJson, with getters and setters for part of the fields. The role code picks which name field
 * becomes displayName and which Chinese label getRoleString returns, so setRole must run after the
 * name fields hold their values; fromJson does this as its last step. isSelected is list-selection
 * state kept only on the object and never read from JSON.
 */
package com.talritix.assistant.model.entity.contact;

import java.io.Serializable;

import org.json.JSONObject;

public class MMContactItem implements Serializable {
    /**
     * Role codes stored in role; getRoleString and setRole switch on these values, and any other
     * code, including the default 0, matches none of their cases.
     */
    public interface ROLE {
        public static final int EMPLOYEE = 10;
        public static final int POINT = 20;
        public static final int COMPANY = 30;
        public static final int CONSIGNOR = 40;
        public static final int CONSIGNEE = 50;
        public static final int DRIVER = 60;
    }

    /**
     * Package-private, unlike most fields, so code outside the package reaches id and role only
     * through their getters and setters.
     */
    String id = "";
    int role = 0;
    //客户/常用收方  发方  姓名 电话
    public String displayName = "";
    //每个索引
    public String displaySortLetters = "";

    public String followed = "";

    //托运人/收货人
    public String contractname = "";
    public String contractphone = "";
    public String address = "";
    public String consignor_birthday = "";
    public String last_order_time = "";
    public int consignment_cycle = 0;
    public String id_num = "";
    public String bank_card_num = "";
    public String bank_name = "";
    public String account_holder = "";
    public String member_code = "";

    //员工
    public String Telephone = "";
    public String UserName = "";
    //网点
    public String sUid = "";
    public String sCname = "";
    public String sName = "";
    public String sPhone  = "";
    public String sProvince  = "";
    public String sCity  = "";
    public String sArea  = "";
    public String sPointCode  = "";
    public String phone1 = "";
    public String phone2 = "";
    public String phone3 = "";
    public String transType = "";
    public String tName = "";
    public String tPhone = "";
    public String tName1 = "";
    public String tPhone1 = "";
    public String tName2 = "";
    public String tPhone2 = "";
    public String drivername = "";

    public String name = "";

    /**
     * fromJson never writes this flag, so re-parsing an item keeps its selection; setSelected and
     * setIsSelected both set it.
     */
    public boolean isSelected = false;

    /**
     * Overwrites each parsed field in place: optString gives "" and optInt gives 0 for a missing
     * key, so an absent key clears the old value instead of keeping it. displaySortLetters and
     * isSelected are left as they were.
     */
    public void fromJson(JSONObject jSon) {

        id = jSon.optString("id");
        role = jSon.optInt("role");
        contractname = jSon.optString("contractname");
        contractphone = jSon.optString("contractphone");

        address = jSon.optString("address");
        consignor_birthday = jSon.optString("consignor_birthday");
        last_order_time = jSon.optString("last_order_time");
        consignment_cycle = jSon.optInt("consignment_cycle");
        id_num = jSon.optString("id_num");
        bank_card_num = jSon.optString("bank_card_num");
        bank_name = jSon.optString("bank_name");
        account_holder = jSon.optString("account_holder");
        member_code = jSon.optString("member_code");
        UserName = jSon.optString("UserName");
        Telephone = jSon.optString("Telephone");
        sUid = jSon.optString("sUid");
        sCname = jSon.optString("sCname");
        sName = jSon.optString("sName");
        sPhone = jSon.optString("sPhone");
        sProvince = jSon.optString("sProvince");
        sCity = jSon.optString("sCity");
        sArea = jSon.optString("sArea");
        // Read from the "point_code" key, unlike the other s-prefixed fields, which use their own
        // field names as keys.
        sPointCode = jSon.optString("point_code");
        phone1 = jSon.optString("phone1");
        phone2 = jSon.optString("phone2");
        phone3 = jSon.optString("phone3");
        transType = jSon.optString("transType");
        tName = jSon.optString("tName");
        tPhone = jSon.optString("tPhone");
        tName1 = jSon.optString("tName1");
        tPhone1 = jSon.optString("tPhone1");
        tName2 = jSon.optString("tName2");
        tPhone2 = jSon.optString("tPhone2");
        name = jSon.optString("name");
        followed = jSon.optString("followed");
        drivername = jSon.optString("drivername");

        // Runs last because setRole copies one of UserName, sCname, contractname or drivername
        // into displayName; called earlier it would copy the values left from before this parse.
        this.setRole(role);
    }

    public String getAccount_holder() {
        return account_holder;
    }

    public String getAddress() {
        return address;
    }

    public String getBank_card_num() {
        return bank_card_num;
    }

    public String getBank_name() {
        return bank_name;
    }

    public String getDrivername() {
        return drivername;
    }

    public String getFollowed() {
        return followed;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getRole() {
        return role;
    }

    /**
     * Maps the role code to its fixed Chinese label; a code outside ROLE returns "".
     */
    public String getRoleString() {

        switch (role) {
            case ROLE.EMPLOYEE:
                return "员工";
            case ROLE.POINT:
                return "网点";
            case ROLE.COMPANY:
                return "合作公司";
            case ROLE.CONSIGNOR:
                return "托运人";
            case ROLE.CONSIGNEE:
                return "收货人";
            case ROLE.DRIVER:
                return "熟车司机";
        }
        return "";
    }

    public String getTelephone() {
        return Telephone;
    }

    public String getUserName() {
        return UserName;
    }

    public String getsCname() {
        return sCname;
    }

    public String getsName() {
        return sName;
    }

    public String getsPhone() {
        return sPhone;
    }

    public String getsUid() {
        return sUid;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setAccount_holder(String account_holder) {
        this.account_holder = account_holder;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBank_card_num(String bank_card_num) {
        this.bank_card_num = bank_card_num;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public void setDrivername(String drivername) {
        this.drivername = drivername;
    }

    public void setFollowed(String followed) {
        this.followed = followed;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Stores the code and copies the role's name field into displayName: employees use UserName,
     * points and companies sCname, consignors and consignees contractname, drivers drivername.
     * Example: setRole(40) sets displayName to contractname. An unknown code such as 0 leaves
     * displayName unchanged. The copy is a snapshot, so later setUserName, setsCname or
     * setDrivername calls do not refresh displayName until setRole runs again.
     */
    public void setRole(int role) {
        this.role = role;

        switch (role) {
            case ROLE.EMPLOYEE:
                displayName = UserName;
                break;
            case ROLE.POINT:
            case ROLE.COMPANY:
                displayName = sCname;
                break;
            case ROLE.CONSIGNOR:
            case ROLE.CONSIGNEE:
                displayName = contractname;
                break;
            case ROLE.DRIVER:
                displayName = drivername;
                break;
        }
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public void setTelephone(String telephone) {
        Telephone = telephone;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public void setsCname(String sCname) {
        this.sCname = sCname;
    }

    public void setsName(String sName) {
        this.sName = sName;
    }

    public void setsPhone(String sPhone) {
        this.sPhone = sPhone;
    }

    public void setsUid(String sUid) {
        this.sUid = sUid;
    }
}
