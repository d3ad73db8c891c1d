/*
 * Describes one entry of a generated input form: name, type, remark and value, a required flag,
 * picture limits, the pictures already attached, an optional contact and a list of selectable
 * items. Gson fills it through objectFromData, and callers read the picture limits and the
 * required flag through getters that convert the raw strings. MMItem adds an isSelect flag,
 * defaulting to false, so a choice can be tracked on the same objects that came from JSON.
 */
package com.talritix.manager.model.entity.loan;

import android.text.TextUtils;

import assistant.common.util.gson.GsonProvider;

import com.talritix.manager.model.entity.base.MMModel;
import com.talritix.manager.model.entity.shunting.MMImgItem;

import java.util.List;

/**
 * 生成输入信息详情列表
 */
public class MMInputInfo extends MMModel {
//    uploads	{type , max_pic_count	图片数量 , required , pic_infos	含图片路径的List}
//    confirms	{name, required	是否必填, remark, type	是否需要扫描PDF, value,contacts : {name,phone}}

    /**
     * contacts : {"name":"","phone":""}
     * name : 1
     * type : 2
     * remark : 3
     * value : 4
     * max_pic_count : 5
     * required : 6
     * pic_infos : []
     * item : [{"code":"1","name":"名称"}]
     */

    private Contact contacts;
    private String name;
    private String type;
    private String remark;
    private String value;
    private String max_pic_count;
    private String required;
    private List<MMImgItem> pic_infos;
    private List<MMItem> item;

    public static MMInputInfo objectFromData(String str) {

        return GsonProvider.getGson().fromJson(str, MMInputInfo.class);
    }

    public Contact getContacts() {
        return contacts;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Parses max_pic_count with 5 as the fallback: "3" gives 3, "" or null gives 5, and "abc"
     * throws NumberFormatException inside the try and keeps 5. There is no range check, so "-1"
     * gives -1.
     */
    public int getMax_pic_count() {
        int count = 5;
        try {
            if (!TextUtils.isEmpty(max_pic_count)) {
                count  = Integer.parseInt(max_pic_count);
            }
        } catch (Exception e) {}
        return count;
    }

    /**
     * Same parsing as getMax_pic_count but with 0 as the fallback, reading min_pic_count, which is
     * declared further down the class.
     */
    public int getMin_pic_count() {
        int count = 0;
        try {
            if (!TextUtils.isEmpty(min_pic_count)) {
                count  = Integer.parseInt(min_pic_count);
            }
        } catch (Exception e) {}
        return count;
    }
    public String getRequired() {
        return required;
    }

    /**
     * True only for exactly "1"; null, "0" or "true" all give false, since TextUtils.equals
     * handles null.
     */
    public boolean isRequired() {
        return TextUtils.equals("1", required);
    }

    public void setRequired(String required) {
        this.required = required;
    }

    public List<MMImgItem> getPic_infos() {
        return pic_infos;
    }

    public List<MMItem> getItem() {
        return item;
    }

    public void setItem(List<MMItem> item) {
        this.item = item;
    }

    /**
     * Prints the raw strings, not the parsed values, so max_pic_count shows as sent, e.g. ""
     * rather than the 5 that getMax_pic_count returns.
     */
    @Override
    public String toString() {
        return "MMInputInfo{" +
                "contacts=" + contacts +
                ", name='" + name + '\'' +
                ", type='" + type + '\'' +
                ", remark='" + remark + '\'' +
                ", value='" + value + '\'' +
                ", max_pic_count='" + max_pic_count + '\'' +
                ", required='" + required + '\'' +
                ", pic_infos=" + pic_infos +
                ", item=" + item +
                '}';
    }

    /**
     * Read only by getMin_pic_count; it has no setter.
     */
    private String min_pic_count;

    /**
     * code : 1
     * name : 名称
     */

    public class MMItem extends MMModel{
        /**
         * MMItem is a non-static inner class, so creating one with new needs an enclosing
         * MMInputInfo instance.
         */
        private String code;
        private String name;

        public boolean isSelect() {
            return isSelect;
        }

        public void setIsSelect(boolean select) {
            isSelect = select;
        }

        /**
         * Selection state with no counterpart in the sample JSON; it starts false and is toggled
         * through setIsSelect.
         */
        private boolean isSelect = false;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return "MMItem{" +
                    "code='" + code + '\'' +
                    ", name='" + name + '\'' +
                    '}';
        }
    }

    /**
     * name :
     * phone :
     */

    public class Contact extends MMModel{
        /**
         * Contact is also a non-static inner class; name and phone are plain strings with no
         * format check.
         */
        private String name;
        private String phone;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }
}
