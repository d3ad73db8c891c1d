/*
 * A settings row with a title, a hint line and a selector that can be hidden or shown as a radio
 * button. The constructors store the choose mode, inflate the layout and apply the mode, and
 * setChooseMode can switch it later. setChecked will not check the box while it is not visible.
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

public class PrintSettingItem extends LinearLayout implements Checkable {

    public static final int MODE_NONE = 0;

    public static final int MODE_RADIO = 1;


    private TextView titleText;

    private TextView hintText;

    private CheckBox checkBox;


    /**
     * Values other than MODE_NONE and MODE_RADIO fall through to the checkbox drawable in
     * applyChooseMode.
     */
    private int chooseMode= MODE_NONE;

    private void initViews(int chooseMode_ ) {

        chooseMode= chooseMode_;

        // Passing this as the root with no attach flag attaches the layout to this view.
        View view = LayoutInflater.from(getContext()).inflate( R.layout.list_item_print_setting, this);

        titleText   = (TextView) view.findViewById(R.id.title);
        hintText    = (TextView) view.findViewById(R.id.hint);
        checkBox    = (CheckBox) view.findViewById(R.id.checkbox);

        applyChooseMode();

    }


    private void applyChooseMode() {
        if ( chooseMode == MODE_NONE ) {
            // INVISIBLE still reserves the selector's space in the layout, unlike GONE.
            checkBox.setVisibility(View.INVISIBLE);

        } else if (chooseMode == MODE_RADIO ) {
            checkBox.setVisibility(View.VISIBLE);
            checkBox.setButtonDrawable( R.drawable.lib_radio_button_selector );

        } else {
            checkBox.setVisibility(View.VISIBLE);
            checkBox.setButtonDrawable( R.drawable.lib_checkbox_selector );

        }
    }


    public PrintSettingItem(Context context) {
        super(context);

        initViews( MODE_NONE );
    }

    public PrintSettingItem(Context context, int chooseMode_ ) {
        super(context);
        initViews( chooseMode_ );
    }


    /**
     * Clears only the two texts; the choose mode and the checked state are kept.
     */
    public PrintSettingItem reset() {
        return setTitle("")
                .setHint("");
    }

    public PrintSettingItem setTitle(String titleStr) {
        titleText.setText(titleStr);
        return this;
    }

    public PrintSettingItem setHint(String titleStr) {
        hintText.setText(titleStr);
        return this;
    }


    public int getChooseMode() {
        return chooseMode;
    }

    @Override
    public boolean isChecked() {
        return checkBox.isChecked();
    }

    @Override
    public void setChecked(boolean b) {
        // While the box is hidden, any call unchecks it; for example, setChecked(true) in
        // MODE_NONE leaves it unchecked.
        checkBox.setChecked(checkBox.getVisibility() == View.VISIBLE && b);
    }


    public void setChooseMode(int chooseMode_) {
        chooseMode= chooseMode_;
        applyChooseMode();
    }



    /**
     * Unlike setChecked, toggle does not look at visibility, so a hidden box can still become
     * checked this way.
     */
    @Override
    public void toggle() {
        checkBox.toggle();
    }

}
