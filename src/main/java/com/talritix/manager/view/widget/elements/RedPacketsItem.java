/*
 * A list row showing an amount, a type, optional info text, an overdue label and a date, with a
 * selector that can be hidden or shown as a radio button or checkbox. The constructor inflates the
 * layout and sends the initial mode through setChooseMode, the same chained setter callers use
 * later. setHighlighted switches every text between its own colour and one grey, and it hides the
 * selector container when greyed. Highlighting and choose mode together therefore decide whether a
 * selector can be seen. Checked state is delegated to the inner CheckBox.
 */
package com.talritix.manager.view.widget.elements;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Checkable;
import android.widget.LinearLayout;
import android.widget.TextView;

import talritix.manager.R;

public class RedPacketsItem extends LinearLayout implements Checkable {

    public static final int MODE_NONE = 0;

    public static final int MODE_RADIO = 1;

    public static final int MODE_CHECKBOX = 2;


    private View titleView;

    private TextView unitText;

    private TextView freightText;

    private TextView typeText;

    private LinearLayout infoLayout;

    private TextView infoText;

    private TextView overdueText;

    private TextView dateText;

    private CheckBox checkBox;

    private LinearLayout checkBoxContainer;


    /**
     * Written by setChooseMode and read only there.
     */
    private int mode                = MODE_RADIO;



    private void initViews(int mode_) {
        View view = LayoutInflater.from(getContext()).inflate( R.layout.layout_red_packets, this, true);

        titleView       = view.findViewById(R.id.title);
        unitText        = (TextView) view.findViewById(R.id.unit);
        freightText     = (TextView) view.findViewById(R.id.freight);
        typeText        = (TextView) view.findViewById(R.id.red_packets_type);
        infoLayout      = (LinearLayout) view.findViewById(R.id.red_packets_info_fragment);
        infoText        = (TextView) view.findViewById(R.id.red_packets_info);
        overdueText     = (TextView) view.findViewById(R.id.overdue);
        dateText        = (TextView) view.findViewById(R.id.to_date);

        checkBox        = (CheckBox) view.findViewById(R.id.checkbox);
        checkBoxContainer = (LinearLayout) view.findViewById(R.id.choose_check_box);

        // Going through the public setter keeps construction and later mode changes on the same
        // code path.
        setChooseMode( mode_ );

    }


    public RedPacketsItem( Context context, int mode_) {
        super(context);

        initViews( mode_ );
    }

    public RedPacketsItem reset() {
        // Puts the row back in its highlighted colours, with empty texts and no selector. The
        // checked state is not changed.
        return setHighlighted(true)
                .setFreight("")
                .setType("")
                .setInfo("")
                .setOverdue("")
                .setDate("")
                .setChooseMode(MODE_NONE);
    }

    public RedPacketsItem setChooseMode(int mode_) {
        mode = mode_;
        // Only this branch changes clickability; the radio and checkbox branches leave it as it
        // was.
        if ( mode == MODE_NONE ) {
            checkBox.setClickable(false);
            checkBox.setVisibility(View.GONE);
        } else if (mode == MODE_RADIO) {
            checkBox.setVisibility( View.VISIBLE );
            checkBox.setButtonDrawable( R.drawable.lib_radio_button_selector );
        } else {
            checkBox.setVisibility( View.VISIBLE  );
            checkBox.setButtonDrawable( R.drawable.lib_checkbox_selector );
        }
        return this;
    }


    public RedPacketsItem setFreight(String freightStr) {
        freightText.setText(freightStr);
        return this;
    }


    /**
     * Passing true gives each view its own colour resource, and passing false turns every listed
     * view to the same grey. For the title view the background changes, not a text colour.
     */
    public RedPacketsItem setHighlighted(boolean highlighted) {
        titleView.setBackgroundColor( getResources().getColor(
                highlighted? R.color.color_ff5953: R.color.color_CCCCCC));
        unitText.setTextColor( getResources().getColor(
                highlighted? R.color.color_ff5953: R.color.color_CCCCCC));
        freightText.setTextColor( getResources().getColor(
                highlighted? R.color.color_ff5953: R.color.color_CCCCCC));

        typeText.setTextColor( getResources().getColor(
                highlighted? R.color.colorTextPrimary: R.color.color_CCCCCC));
        infoText.setTextColor( getResources().getColor(
                highlighted? R.color.colorTextPrimaryLight: R.color.color_CCCCCC));
        overdueText.setTextColor( getResources().getColor(
                highlighted? R.color.color_6199f3: R.color.color_CCCCCC));
        dateText.setTextColor( getResources().getColor(
                highlighted? R.color.colorTextPrimaryLight: R.color.color_CCCCCC));

        // The selector container is shown only for highlighted rows. This is independent of the
        // visibility that setChooseMode gives the checkbox.
        checkBoxContainer.setVisibility( highlighted?View.VISIBLE:View.GONE );
        return this;
    }


    public RedPacketsItem setType(String typeStr) {
        this.typeText.setText(typeStr);
        return this;
    }

    public RedPacketsItem setInfo(String infoStr) {
        // Null or empty info hides the whole info block instead of showing an empty line.
        if ( ! TextUtils.isEmpty(infoStr) ) {
            infoLayout.setVisibility(VISIBLE);
            infoText.setText(infoStr);

        } else {
            infoLayout.setVisibility(GONE);
            // The text is cleared as well, so no earlier info stays in the hidden view.
            infoText.setText("");
        }
        return this;
    }

    public RedPacketsItem setOverdue(String overdueStr) {
        overdueText.setText(overdueStr);
        return this;
    }

    public RedPacketsItem setDate(String dateStr) {
        dateText.setText(dateStr);
        return this;
    }

    /**
     * Checked state is held by the inner CheckBox and is read and written whatever its visibility.
     */
    @Override
    public boolean isChecked() {
        return checkBox.isChecked();
    }

    @Override
    public void setChecked(boolean b) {
        checkBox.setChecked(b);
    }

    @Override
    public void toggle() {
        checkBox.toggle();
    }

}
