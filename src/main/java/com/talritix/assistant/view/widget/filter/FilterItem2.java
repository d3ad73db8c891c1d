/*
 * One filter tab's data and views. Each constructor sets up one of two kinds of tab: one with a
 * code and a content view for a popup, or one with a BottomDialog. FilterView.setItems later fills
 * in nameView and iconView for every item, and popupWindow for items without a dialog.
 */
package com.talritix.assistant.view.widget.filter;

import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.talritix.library.widget.BottomDialog;

public class FilterItem2 {

    public String code;
    public String title;

    public View contentView;

    public TextView nameView;
    public ImageView iconView;
    public PopupWindow popupWindow;
    public BottomDialog bottomDialog;

    // for PopupWindow
    public FilterItem2(String title, String key, View view) {
        this.title = title;
        this.code = key;
        this.contentView = view;
    }

    // for BottomDialog
    public FilterItem2(String title, BottomDialog bottomDialog){
        this.title = title;
        this.bottomDialog = bottomDialog;
    }
}
