/*
 * Describes one followable party (contact, consignee, partner company, outlet or consignor) parsed
 * from a JSON object. fromJson fills the name, phone and id fields and derives a one-character
 * initial. setRole then picks which text getDisplayContent shows, and getRoleString turns the role
 * code into a Chinese label. setRole copies the value present at call time, so it must run after
 * fromJson and again after any later phone change.
 */
package com.talritix.manager.model.entity;

import com.talritix.manager.model.entity.base.MMModel;

import org.json.JSONObject;

public class MMFollowItem extends MMModel{


    private String contact_name;
    private String displayContent;
    private String followed;
    private String id;
    private String name;
    private String name_sub;
    private String telephone;
    /**
     * Role code from ROLE; it stays 0 until setRole is called, and 0 matches no case in
     * getRoleString, which then gives "".
     */
    int role = 0;


    public MMFollowItem() {
    }


    public void fromJson(JSONObject itemJson) {
        this.contact_name = itemJson.optString("contact_name");
        this.name = itemJson.optString("name");
        // optString yields "" for a missing key, so this check skips blank names and name_sub
        // keeps its earlier value, which is null on a new item; for "Wang" it becomes "W".
        if (null != name && name.trim().length() > 0) {
            this.name_sub = name.substring(0, 1);
        }
        this.telephone = itemJson.optString("telephone");
        this.followed = itemJson.optString("followed");
        this.id = itemJson.optString("id");
    }


    public String getDisplayContent() {
        return displayContent;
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

    public String getName_sub() {
        return name_sub;
    }

    public int getRole() {
        return role;
    }

    /**
     * Maps the role code to a label; EMPLOYEE (10), the default 0 and any unknown code fall to
     * default and return "".
     */
    public String getRoleString() {
        String result = "";
        switch (role) {
            case ROLE.CONTACT:
                result = "通讯录";
                break;
            case ROLE.CONSIGNEE:
                result = "收货人";
                break;
            case ROLE.COMPANY:
                result = "合作公司";
                break;
            case ROLE.POINT:
                result = "网点";
                break;
            case ROLE.CONSIGNOR:
                result = "托运人";
                break;
            default:
                break;
        }
        return result;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setFollowed(String followed) {
        this.followed = followed;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRole(int role) {
        this.role = role;
        // displayContent is a snapshot: contact_name for CONTACT (5) and telephone for every other
        // role, e.g. role 50 shows the phone number; a later setTelephone does not update it.
        if (this.role == ROLE.CONTACT) {
            displayContent = contact_name;
        } else {
            displayContent = telephone;
        }
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }


    /**
     * 角色
     */
    public interface ROLE{
        int EMPLOYEE  = 10;//我的员工
        int CONTACT   = 5;//通讯录
        int CONSIGNEE = 50;//收货人
        int POINT     = 20;//网点
        int COMPANY   = 30;//合作公司
        int CONSIGNOR = 40;//托运人

    }
}
