/*
 * Builds one settings row with an icon, a title, an optional split line and a switch CheckBox, and
 * keeps its checked state only in that CheckBox.
 */
package com.talritix.manager.view.widget.elements;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import talritix.manager.R;

/**
 * 功能设置项控件
 */
public class FunctionSettingItemView extends LinearLayout implements Checkable{

    private ImageView icon;
    private TextView title;
    private View splitLine;
    private CheckBox switcher;


    public FunctionSettingItemView(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        // Attached to this row, so the lookups search its children.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.list_item_function_settings, this);
        icon = (ImageView) view.findViewById(R.id.img);
        title = (TextView) view.findViewById(R.id.title);
        splitLine = view.findViewById(R.id.split_line);
        switcher = (CheckBox) view.findViewById(R.id.switcher);
    }

    public void setItem(int img, String text, boolean needSplit) {
        icon.setImageDrawable(getResources().getDrawable(img));
        title.setText(text);
        // GONE removes the line's space when no split is wanted.
        splitLine.setVisibility(needSplit ? VISIBLE : GONE);
    }


    @Override
    public boolean isChecked() {
        // All three Checkable methods delegate to the switch, so the row reports whatever the
        // switch holds.
        return switcher.isChecked();
    }

    @Override
    public void setChecked(boolean b) {
        switcher.setChecked(b);
    }

    @Override
    public void toggle() {
        switcher.toggle();
    }
}
