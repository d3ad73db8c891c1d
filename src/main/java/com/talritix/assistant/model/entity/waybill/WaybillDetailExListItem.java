/*
 * Describes one row of a waybill detail list: an int type, title, name, content text, an image
 * list and an optional click listener for the whole row. Rows are built with a constructor and
 * adjusted through setters that return the same item for chaining. isContentValid lets a caller
 * drop type 2 rows whose value is blank or zero.
 */
package com.talritix.assistant.model.entity.waybill;

import android.text.TextUtils;
import android.view.View;

import com.talritix.assistant.model.entity.common.ImageBean;

import java.util.ArrayList;

public class WaybillDetailExListItem {

    public static final int CHILD_TYPE_COUNT = 5;

    public int type = 0;
    public String title = "";
    public String name = "";
    public String content = "";
    public ArrayList<ImageBean> imageBeanList = new ArrayList<ImageBean>();

    public WaybillDetailExListItem(int type) {
        this.type = type;
    }

    /**
     * Null arguments become empty strings here, but the setters below store whatever they are
     * given, including null.
     */
    public WaybillDetailExListItem(int type, String title, String name, String content) {

        this.type = type;
        this.title = title == null ? "" : title;
        this.name = name == null ? "" : name;
        this.content = content == null ? "" : content;
    }

    public WaybillDetailExListItem(int type, String title, String name, String content, ArrayList<ImageBean> imageBeanList) {

        this.type = type;
        this.title = title == null ? "" : title;
        this.name = name == null ? "" : name;
        this.content = content == null ? "" : content;
        // Stores the caller's list reference in place of the default empty list, so a null
        // argument leaves imageBeanList null.
        this.imageBeanList = imageBeanList;
    }

    public int getType() {
        return type;
    }

    public WaybillDetailExListItem setType(int type) {

        this.type = type;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public WaybillDetailExListItem setTitle(String title) {

        this.title = title;
        return this;
    }

    public String getName() {
        return name;
    }

    public WaybillDetailExListItem setName(String name) {

        this.name = name;
        return this;
    }

    public String getContent() {
        return content;
    }

    public WaybillDetailExListItem setContent(String content) {

        this.content = content;
        return this;
    }

    /**
     * Rows of any type other than 2 always pass. Type 2 needs a non-empty name and a content that
     * is neither empty nor exactly "0" or "0.0", so "0.00" or "0 " still pass.
     */
    public boolean isContentValid() {
        if (type != 2) {
            return true;
        }
        return !TextUtils.isEmpty(name) && !TextUtils.isEmpty(content) && !TextUtils.equals("0", content) && !TextUtils.equals("0.0", content);
    }

    public ArrayList<ImageBean> getImageBeanList() {
        return imageBeanList;
    }

    public void setImageBeanList(ArrayList<ImageBean> imageBeanList) {
        this.imageBeanList = imageBeanList;
    }

    /** 作为整项 item 的点击监听 */
    public View.OnClickListener onClickListener;

    public WaybillDetailExListItem setClickListener(View.OnClickListener listener) {

        this.onClickListener = listener;
        return this;
    }
}
