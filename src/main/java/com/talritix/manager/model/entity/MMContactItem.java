/*
 * Flattens contacts of several kinds (staff, points, partner companies, consignors, consignees,
 * drivers) into one object. Fields for every kind sit side by side, and role says which kind this
 * contact is. fromJson copies every field and then calls setRole, which picks the name/phone pair
 * that backs displayName and displayPhone for that role. getRoleString turns the same code into a
 * Chinese label. A caller that changes a source field afterwards must call setRole again to
 * refresh the display pair.
 */
package com.talritix.manager.model.entity;

import com.talritix.manager.model.entity.base.MMModel;

import java.io.Serializable;

import org.json.JSONObject;

public class MMContactItem extends MMModel implements Serializable {

    /**
     * Every field starts as "" or 0, so before parsing the getters return empty values rather than
     * null.
     */
    String id = "";
    int role = 0;//角色，取值见 ROLE

    //托运人、收货人
    String contractname = "";
    String contractphone = "";
    String address = "";
    String consignor_birthday = "";
    String last_order_time = "";
    int consignment_cycle = 0;
    String id_num = "";
    String bank_card_num = "";
    String bank_name = "";
    String account_holder = "";
    String member_code = "";

    //员工
    String Telephone = "";
    String UserName = "";
    //网点
    String sUid = "";
    String sCname = "";
    String sName = "";
    String sPhone = "";
    String sProvince = "";
    String sCity = "";
    String sArea = "";
    /**
     * Read from the "point_code" key, not "sPointCode".
     */
    String sPointCode = "";

    String phone1= "";
    String phone2 = "";
    String phone3 = "";
    String transType = "";
    String tName = "";
    String tPhone = "";
    String tName1 = "";
    String tPhone1 = "";
    String tName2 = "";
    String tPhone2 = "";
//    熟车司机
    String drivername = "";
    String driverPhone = "";

    String name = "";

    /**
     * Not read from JSON directly: setRole derives it from one role-specific name/phone pair. It
     * stays "" until a role with a matching branch is set.
     */
    private String displayName = "";
    private String displayPhone = "";
    private String displaySortLetters = "";

    /**
     * Read through the inherited optString helper rather than json.optString, unlike most fields
     * here.
     */
    private String followed = "";

    //select 编辑标识
    boolean isSelected = false;

    /**
     * Read with the inherited optInt helper from "friendId". Unlike the other fields, it is public
     * and has no accessor methods.
     */
    public int friendId;

    /**
     * Reads the fields of every role regardless of this contact's role, so fields for other roles
     * are filled from whatever keys happen to be present. Missing string keys give "", and a
     * missing role or consignment_cycle gives 0.
     */
    public void fromJson(JSONObject json) {
        this.id = json.optString("id");
        this.role = json.optInt("role");

        this.contractname = json.optString("contractname");
        this.contractphone = json.optString("contractphone");
        this.address = json.optString("address");

        this.consignor_birthday = json.optString("consignor_birthday");
        this.last_order_time = json.optString("last_order_time");
        this.consignment_cycle = json.optInt("consignment_cycle");
        this.id_num = json.optString("id_num");
        this.bank_card_num = json.optString("bank_card_num");
        this.bank_name = json.optString("bank_name");
        this.account_holder = json.optString("account_holder");
        this.member_code = json.optString("member_code");

        this.UserName = json.optString("UserName");
        this.Telephone = json.optString("Telephone");

        this.sUid = json.optString("sUid");
        this.sCname = json.optString("sCname");
        this.sName = json.optString("sName");
        this.sPhone = json.optString("sPhone");
        this.sProvince = json.optString("sProvince");
        this.sCity = json.optString("sCity");
        this.sArea = json.optString("sArea");
        this.sPointCode = json.optString("point_code");

        this.phone1 = json.optString("phone1");
        this.phone2 = json.optString("phone2");
        this.phone3 = json.optString("phone3");
        this.transType = json.optString("transType");
        this.tName = json.optString("tName");
        this.tPhone = json.optString("tPhone");
        this.tName1 = json.optString("tName1");
        this.tPhone1 = json.optString("tPhone1");

        this.tName2 = json.optString("tName2");
        this.tPhone2  = json.optString("tPhone2");
        this.name = json.optString("name");
        this.followed = optString(json, "followed");

        this.drivername = json.optString("drivername");
        this.driverPhone  = json.optString("driverPhone");

        this.friendId = optInt(json, "friendId");

        // Must run after all fields are read, because it copies the already-parsed name and phone
        // into the display fields. Called earlier, it would copy the initial empty strings.
        setRole(role);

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

    public String getContractname() {
        return contractname;
    }

    public String getContractphone() {
        return contractphone;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getDisplayPhone() {
        return displayPhone;
    }

    public String getDisplaySortLetters() {
        return displaySortLetters;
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

    public String getPhone1() {
        return phone1;
    }

    public String getPhone2() {
        return phone2;
    }

    public String getPhone3() {
        return phone3;
    }

    public int getRole() {
        return role;
    }

    /**
     * Maps the role code to its Chinese label through ROLE. Any code without a case, including
     * ROLE.FRIEND (70) and the default 0, yields an empty string.
     */
    public String getRoleString() {
        String roleStr = "";

        switch (role){
            case ROLE.COMPANY :
                roleStr = "合作公司";
                break;
            case ROLE.CONSIGNEE :
                roleStr = "收货人";
                break;
            case ROLE.CONSIGNOR :
                roleStr = "托运人";
                break;
            case ROLE.POINT :
                roleStr = "网点";
                break;
            case ROLE.EMPLOYEE:
                roleStr = "员工";
                break;
            case ROLE.DRIVER :
                roleStr = "熟车司机";
                break;
            default:
                break;
        }
        return roleStr;
    }

    public String getTelephone() {
        return Telephone;
    }

    public String getTransType() {
        return transType;
    }

    public String getUserName() {
        return UserName;
    }

    public String getsArea() {
        return sArea;
    }

    public String getsCity() {
        return sCity;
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

    public String getsPointCode() {
        return sPointCode;
    }

    public String getsProvince() {
        return sProvince;
    }

    public String getsUid() {
        return sUid;
    }

    public String gettName() {
        return tName;
    }

    public String gettName1() {
        return tName1;
    }

    public String gettName2() {
        return tName2;
    }

    public String gettPhone() {
        return tPhone;
    }

    public String gettPhone1() {
        return tPhone1;
    }

    public String gettPhone2() {
        return tPhone2;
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

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setDisplayPhone(String displayPhone) {
        this.displayPhone = displayPhone;
    }

    public void setDisplaySortLetters(String displaySortLetters) {
        this.displaySortLetters = displaySortLetters;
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
     * Stores the code, then copies one name/phone pair into the display fields. Codes 40 and 50
     * use contractname/contractphone, 10 uses UserName/Telephone, 20 and 30 use sCname/sPhone, and
     * 60 uses drivername/driverPhone. Any other code, such as 0 or 70, leaves the display fields
     * holding their previous values. For example, role 30 with sCname "A" and sPhone "123" gives
     * displayName "A" and displayPhone "123".
     */
    public void setRole(int role) {
        this.role = role;

        if(this.role == 40 || this.role == 50){
            setDisplayName(contractname);
            setDisplayPhone(contractphone);
        } else if(this.role == 10){
            setDisplayName(UserName);
            setDisplayPhone(Telephone);
        } else if(this.role == 30 || role == 20 ){
            setDisplayName(sCname);
            setDisplayPhone(sPhone);
        } else if(this.role == 60 ){
            setDisplayName(drivername);
            setDisplayPhone(driverPhone);
        }
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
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

    /**
     * Numeric role codes used by getRoleString. setRole compares against the same numbers written
     * as literals, so changing a value here does not change setRole's branches.
     */
    public interface ROLE {
        int EMPLOYEE = 10;
        int POINT = 20;
        int COMPANY = 30;
        int CONSIGNOR = 40;
        int CONSIGNEE = 50;
        int DRIVER = 60;

        /**
         * Neither setRole nor getRoleString has a branch for this code.
         */
        int FRIEND = 70;
    }
}
