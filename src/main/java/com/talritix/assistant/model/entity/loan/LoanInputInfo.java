/*
 * Models one field of a loan application form, read from JSON: its type ("text", "contacts" or
 * "photo"), a required flag, a default value, attached images, an emergency contact and option
 * items. checkValue checks the field as the user filled it in. It returns false on the first
 * problem found and shows a toast naming that problem. For photo fields, checkValue relies on
 * getPhotoSize, which counts only non-empty ImageBean entries, and on getMin_pic_count.
 * formatPhoto removes the empty entries from the list. Picture limits are kept as raw strings and
 * parsed only when read, with defaults used if parsing fails.
 */
package com.talritix.assistant.model.entity.loan;

import android.text.TextUtils;
import android.widget.Toast;

import assistant.common.util.gson.GsonProvider;
import assistant.common.util.AppConfig;

import com.talritix.assistant.model.entity.common.ImageBean;
import com.talritix.library.util.StringUtils;
import com.talritix.library.widget.MessageToast;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LoanInputInfo implements Serializable {

    /**
     * May hold empty ImageBean placeholders, which getPhotoSize and formatPhoto skip.
     */
    private ArrayList<ImageBean> pic_infos = new ArrayList<>();
    /**
     * checkValue reads this field directly, while getContacts recreates it if it is null.
     */
    private Contact contacts = new Contact();
    private String name;    //字段名称
    private String type;    //字段属性
    private String remark;  //提示
    private String value;   //默认值
    /**
     * Raw string, parsed by getMax_pic_count with a fallback of 5.
     */
    public String max_pic_count;    //最大图片数量
    /**
     * Raw string, parsed by getMin_pic_count with a fallback of 0; the photo toast in checkValue
     * shows this unparsed text.
     */
    public String min_pic_count;    //最小图片数量
    /**
     * Only the exact string "1" means required; null or any other value means optional.
     */
    private String required;   //是否必填
    private List<MMItem> item;
    public boolean lineMagin = true;

    public static LoanInputInfo objectFromData(String str) {

        return GsonProvider.getGson().fromJson(str, LoanInputInfo.class);
    }

    /**
     * Returns true when the field passes. Types other than text, contacts and photo always pass.
     * For text and contacts, an empty value on a required field fails before any format check
     * runs. Each failure shows its own toast and returns immediately, so at most one message
     * appears per call.
     */
    public boolean checkValue() {
        if ("text".equals(type) || "contacts".equals(type)) {
            if (TextUtils.isEmpty(value) && "1".equals(required)) {
                MessageToast.makeText(AppConfig.getContext(), "请输入" + name.toString(), Toast.LENGTH_SHORT, 1).show();
                return false;
            }
            // This check is skipped when value is null or empty, and name must be non-null here;
            // otherwise the trimmed length must be exactly 15 or 18.
            if (name.contentEquals("身份证") && !TextUtils.isEmpty(value)) {
                if (value.toString().trim().length() != 15 && value.toString().trim().length() != 18) {
                    MessageToast.makeText(AppConfig.getContext(), "请输入正确身份证号", Toast.LENGTH_SHORT, 1).show();
                    return false;
                }
            }

            if (name.contentEquals("手机号") && !TextUtils.isEmpty(value)) {
                // Digits are extracted before checking, e.g. "138-0000-0000" becomes
                // "13800000000". The type must be "text", because contacts fields check the
                // contact's phone below instead.
                if ("text".equals(type) && !StringUtils.isPhoneNumber(value.replaceAll("[^0-9]", ""))) {
                    MessageToast.makeText(AppConfig.getContext(), "手机号不正确", Toast.LENGTH_SHORT, 1).show();
                    return false;
                }
            }
            // contacts fields validate the emergency contact's phone, not value;
            // a null contacts.getPhone() is treated as invalid.
            if ("contacts".equals(type)) {
                if (contacts.getPhone() == null || !StringUtils.isPhoneNumber(contacts.getPhone().replaceAll("[^0-9]", ""))) {
                    MessageToast.makeText(AppConfig.getContext(), "紧急联系人手机号不正确", Toast.LENGTH_SHORT, 1).show();
                    return false;
                }
            }
        } else if ("photo".equals(type) && getPhotoSize() < getMin_pic_count() && "1".equals(required)) {
            MessageToast.makeText(AppConfig.getContext(), name.toString() + "图片数量最少为" + min_pic_count + "张", Toast.LENGTH_SHORT, 1).show();
            return false;
        }
        return true;
    }

    /**
     * Builds a new list of only the non-empty images and swaps it in. A list obtained earlier from
     * getPic_infos still holds the old entries.
     */
    public void formatPhoto() {
        ArrayList<ImageBean> resul_pic_infos = new ArrayList<>();
        for (int i = 0; i < pic_infos.size(); i++) {
            if (!pic_infos.get(i).isEmpty()) {
                resul_pic_infos.add(pic_infos.get(i));
            }
        }
        pic_infos = resul_pic_infos;
    }

    public Contact getContacts() {
        if (contacts == null) {
            contacts = new Contact();
        }
        return contacts;
    }

    public List<MMItem> getItem() {
        return item;
    }

    /**
     * For example, "8" gives 8, while null, "" or "abc" gives 5. Parse errors are swallowed.
     */
    public int getMax_pic_count() {
        int max = 5;
        if (!TextUtils.isEmpty(max_pic_count)) {
            try {
                max = Integer.parseInt(max_pic_count);
            } catch (Exception e) {
            }
        }
        return max;
    }

    /**
     * Same parsing as getMax_pic_count, but the fallback is 0, e.g. "x" gives 0.
     */
    public int getMin_pic_count() {
        int min = 0;
        if (!TextUtils.isEmpty(min_pic_count)) {
            try {
                min = Integer.parseInt(min_pic_count);
            } catch (Exception e) {
            }
        }
        return min;
    }

    public String getName() {
        return name;
    }

    /**
     * For example, [image, empty, image] gives 2. After formatPhoto, this equals pic_infos.size().
     */
    public int getPhotoSize() {
        int s = 0;
        for (int i = 0; i < pic_infos.size(); i++) {
            if (!pic_infos.get(i).isEmpty()) {
                s++;
            }
        }
        return s;
    }

    public ArrayList<ImageBean> getPic_infos() {
        return pic_infos;
    }

    public String getRemark() {
        return remark;
    }

    public String getRequired() {
        return required;
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    /**
     * Same rule as checkValue: only "1" counts, and TextUtils.equals returns false for null.
     */
    public boolean isRequired() {
        return TextUtils.equals("1", required);
    }

    public void setItem(List<MMItem> item) {
        this.item = item;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRequired(String required) {
        this.required = required;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        // Labelled "MMInputInfo"; leaves out min_pic_count and lineMagin.
        return "MMInputInfo{" + "contacts=" + contacts + ", name='" + name + '\'' + ", type='" + type + '\'' + ", remark='" + remark +

                '\'' + ", value='" + value + '\'' + ", max_pic_count='" + max_pic_count + '\'' + ", required='" + required +

                '\'' + ", pic_infos=" + pic_infos + ", item=" + item + '}';
    }

    /**
     * A non-static inner class, so each Contact keeps a reference to its enclosing LoanInputInfo.
     */
    public class Contact implements Serializable {

        private String name;
        private String phone;

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }

    /**
     * Item[]结构体
     */
    public class MMItem implements Serializable {

        private String name;    //条目名称
        private String code;
        /**
         * Client-side selection state that starts false; toString does not include it.
         */
        private boolean isSelect = false;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setIsSelect(boolean select) {
            isSelect = select;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return "MMItem{" + "code='" + code + '\'' + ", name='" + name + '\'' + '}';
        }
    }


}
