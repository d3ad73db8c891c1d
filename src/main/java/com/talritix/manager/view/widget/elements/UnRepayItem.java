/*
 * A list row for one repayment entry: date, amount, description and a status coloured by its text,
 * with an optional selector and split lines. The mode chooses the selector drawable, and
 * setCheckVisible can hide the selector independently of the mode. setChecked only checks the box
 * while it is visible. setSplitPosition picks which separators to draw from the row's index within
 * its list.
 */
package com.talritix.manager.view.widget.elements;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Checkable;
import android.widget.LinearLayout;
import android.widget.TextView;

import talritix.manager.R;

public class UnRepayItem extends LinearLayout implements Checkable {

    public static final int MODE_NONE = 0;

    public static final int MODE_RADIO = 1;

    public static final int MODE_CHECKBOX = 2;


    /**
     * Public, so callers can reach the selector container directly; nothing in this class changes
     * its visibility.
     */
    public LinearLayout checkBoxContainer;

    private CheckBox checkBox;

    private TextView dateText;

    private TextView freightText;

    private TextView descText;

    private TextView statusText;

    private View splitTop;

    private View splitMiddle;

    private View splitBottom;


    private int mode                = MODE_NONE;


    private void applyMode() {
        if ( mode == MODE_NONE ) {
            // INVISIBLE keeps the selector's space in the layout, unlike GONE.
            checkBox.setVisibility(View.INVISIBLE);

        } else if ( mode == MODE_RADIO ) {
            checkBox.setVisibility(View.VISIBLE);
            checkBox.setButtonDrawable( R.drawable.lib_radio_button_selector );

        } else {
            checkBox.setVisibility(View.VISIBLE);
            checkBox.setButtonDrawable( R.drawable.lib_checkbox_selector );

        }
    }

    private void initViews(int mode_) {
        View view = LayoutInflater.from(getContext()).inflate( R.layout.list_item_un_repay, this, true);

        checkBoxContainer = (LinearLayout) view.findViewById(R.id.choose_check_box);
        checkBox        = (CheckBox) view.findViewById(R.id.checkbox);
        dateText        = (TextView) view.findViewById(R.id.date);
        freightText     = (TextView) view.findViewById(R.id.freight);
        descText        = (TextView) view.findViewById(R.id.desc);
        statusText      = (TextView) view.findViewById(R.id.status);
        splitTop        = view.findViewById(R.id.split0);
        splitMiddle     = view.findViewById(R.id.split1);
        splitBottom     = view.findViewById(R.id.split2);

        // applyMode needs both this field and the checkBox found above, so it runs last.
        mode            = mode_;
        applyMode();
    }


    public UnRepayItem(Context context) {
        super(context);

        initViews( MODE_NONE );
    }


    public UnRepayItem(Context context , int mode_ ) {
        super(context);

        initViews( mode_ );
    }


    /**
     * Both setMode(MODE_NONE) and setCheckVisible(false) leave the selector INVISIBLE. The checked
     * state is not cleared.
     */
    public UnRepayItem reset() {
        return setDate("")
                .setFreight("")
                .setDesc("")
                .setStatus("")
                .setMode(MODE_NONE)
               .setCheckVisible(false);
    }


    public UnRepayItem setMode(int mode_) {
        mode    = mode_;
        applyMode();
        return this;
    }

    /**
     * With count_ 3, row 0 shows top and middle, row 1 shows only middle, and row 2 shows only
     * bottom. A single row (count_ 1) shows top and bottom.
     */
    public UnRepayItem setSplitPosition(int pos_, int count_) {
        splitTop.setVisibility( pos_ == 0?View.VISIBLE:View.GONE);
        splitMiddle.setVisibility( pos_ == count_ - 1?View.GONE:View.VISIBLE);
        splitBottom.setVisibility( pos_ == count_ - 1?View.VISIBLE:View.GONE);
        return this;
    }


    public UnRepayItem setFreight(String freight_) {
        // Appends a fixed unit character after the amount; a null amount is printed as "null".
        freightText.setText(String.format("%s元", freight_));
        return this;
    }

    /**
     * Changes visibility without changing mode, so a later setMode call with a selector mode makes
     * the box visible again.
     */
    public UnRepayItem setCheckVisible(boolean visible_) {
        checkBox.setVisibility(visible_?VISIBLE:INVISIBLE);
        return this;
    }


    public UnRepayItem setDate(String date_) {
        dateText.setText(date_);
        return this;
    }

    public UnRepayItem setDesc(String desc_) {
        descText.setText(desc_);
        return this;
    }


    public UnRepayItem setStatus(String status_) {
        statusText.setText(status_);

        // A null status throws NullPointerException from the switch. Only the two exact strings
        // get the orange and green colours; anything else gets the primary text colour.
        switch (status_) {
            case "逾期":
                statusText.setTextColor(getResources().getColor(R.color.colorTextOrange));
                break;

            case "到期":
                statusText.setTextColor(getResources().getColor(R.color.colorTextGreen));
                break;

            default:
                statusText.setTextColor(getResources().getColor(R.color.colorTextPrimary));
                break;
        }
        return this;
    }


    @Override
    public boolean isChecked() {
        return checkBox.isChecked();
    }

    @Override
    public void setChecked(boolean b) {
        // A box hidden by MODE_NONE or by setCheckVisible(false) is unchecked by every call,
        // whatever b is.
        checkBox.setChecked(checkBox.getVisibility() == View.VISIBLE && b);
    }

    @Override
    public void toggle() {
        // Toggling skips the visibility check that setChecked applies.
        checkBox.toggle();
    }

}
