/*
 * Holds a name and phone number with sort letters, a date, a duration and an Android call-log type
 * whose text label setType keeps in step with the stored type.
 */
package com.talritix.assistant.model.entity.contact;

import android.provider.CallLog;
import android.text.TextUtils;

public class MMSystemContact {

    private String name = "";

    private String phone = "";
    //索引排序
    private String displaySortLetters = "";
    //获取通讯记录的时间
    private String date = "";

    public String getDate() {
        return date;
    }

    public String getDisplaySortLetters() {
        return displaySortLetters;
    }

    public String getDuration() {
        return duration;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public int getType() {
        return type;
    }

    public String getTypeDesc() {
        return typeDesc;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDisplaySortLetters(String displaySortLetters) {
        this.displaySortLetters = displaySortLetters;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    /**
     * Turns null or empty input into "", so getName never returns null.
     */
    public void setName(String name) {
        this.name = TextUtils.isEmpty(name) ? "" : name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * Sets typeDesc from the CallLog.Calls type: incoming, outgoing and missed calls get their
     * Chinese labels, and any other type, such as voicemail or rejected, clears it to "".
     */
    public void setType(int type) {
        this.type = type;
        switch (type) {
            case CallLog.Calls.INCOMING_TYPE:
                typeDesc = "来电";
                break;
            case CallLog.Calls.OUTGOING_TYPE:
                typeDesc = "去电";
                break;
            case CallLog.Calls.MISSED_TYPE:
                typeDesc = "未接";
                break;
            default:
                typeDesc = "";
                break;
        }
    }

    /**
     * Declared after the methods but still initialized when the object is constructed, so the
     * getters return "" or 0 until the setters run.
     */
    private String duration = "";
    private int type = 0;

    private String typeDesc = "";

    /**
     * Checks the argument, not the stored type, accepting only the three types that setType gives
     * a label.
     */
    public boolean typeIsValid(int type) {

        if (type == CallLog.Calls.INCOMING_TYPE ||
                type == CallLog.Calls.OUTGOING_TYPE  ||
                type == CallLog.Calls.MISSED_TYPE) {
            return true;
        }

        return false;
    }
}
