/*
 * Maps a contacts role code to its list title, giving "" for null or unknown roles.
 */
package com.talritix.assistant.util;

/**
 * 通讯录各类联系人列表的标题
 */
public class RoleTitles {

    public static String getTitle(String role) {
        // The null check comes first because a switch on a null String throws
        // NullPointerException.
        if (role == null) {
            return "";
        }
        switch (role) {
            case "consignor":
                return "发货人";
            case "consignee":
                return "收货人";
            case "company":
                return "承运商";
            case "employee":
                return "内部员工";
            case "driver":
                return "司机";
            default:
                return "";
        }
    }
}
