/*
 * Gson fills each public field from the snake_case key in its @SerializedName, so renaming a field
 * is harmless but changing a key string breaks parsing. Almost every value is a String, including
 * dates and enum keys, so nothing is validated or converted here. positionId and roleIds are the
 * only lists.
 */
package com.talritix.assistant.model.entity.contact;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A staff member (org member) in the contacts: account, department and position, personal and work details. Enum-like fields hold keys that ContactEnum turns into text.
 */
public class ContactOrg implements Serializable {

    @SerializedName("name")
    public String name;
    @SerializedName("user_name")
    public String userName;
    @SerializedName("user_no")
    public String userNo;
    @SerializedName("telephone")
    public String telephone;
    @SerializedName("company_id")
    public String companyId;
    @SerializedName("department_id")
    public String departmentId;
    /**
     * position_id arrives as an array, so one member may hold several positions. If the key is
     * absent, the list is null, not empty.
     */
    @SerializedName("position_id")
    public ArrayList<String> positionId;
    @SerializedName("direct_sup")
    public String directSup;
    @SerializedName("user_type")
    public String userType;
    /**
     * state and workingState come from separate keys and are never reconciled here, so the two can
     * disagree.
     */
    @SerializedName("state")
    public String state;
    @SerializedName("working_state")
    public String workingState;
    /**
     * role_ids may list several roles. Like positionId, it is null when the key is missing.
     */
    @SerializedName("role_ids")
    public ArrayList<String> roleIds;
    @SerializedName("gender")
    public String gender;
    @SerializedName("id_number")
    public String idNumber;
    @SerializedName("birth_date")
    public String birthDate;
    @SerializedName("nation")
    public String nation;
    @SerializedName("native_place")
    public String nativePlace;
    @SerializedName("marital_status")
    public String maritalStatus;
    @SerializedName("political_type")
    public String politicalType;
    @SerializedName("blood")
    public String blood;
    @SerializedName("education")
    public String education;
    @SerializedName("school")
    public String school;
    @SerializedName("specialty")
    public String specialty;
    @SerializedName("email")
    public String email;
    @SerializedName("qq")
    public String qq;
    @SerializedName("social_number")
    public String socialNumber;
    @SerializedName("account_code")
    public String accountCode;
    @SerializedName("bank_name")
    public String bankName;
    @SerializedName("bank_card")
    public String bankCard;
    @SerializedName("emergency_name")
    public String emergencyName;
    @SerializedName("emergency_phone")
    public String emergencyPhone;
    /**
     * The working, contract and demission dates are kept exactly as the server sends them, with no
     * parsing or format check.
     */
    @SerializedName("working_date")
    public String workingDate;
    @SerializedName("contract_date")
    public String contractDate;
    @SerializedName("demission_date")
    public String demissionDate;
    @SerializedName("demission_type")
    public String demissionType;
    @SerializedName("remark")
    public String remark;
}
