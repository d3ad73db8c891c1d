/*
 * A list row for entering a freight amount against a payment type, with an optional radio or
 * checkbox selector. The constructor inflates the layout and applies the selection mode. Callers
 * then configure the row through chained setters. Of these, setFreight installs the TextWatcher
 * that clamps, clears and reports each edit. Edits are bounded by maxAmount and are reported, with
 * the row's position, to the amount and over-limit listeners, so setPosition, setMaxAmount and the
 * listener setters need to run for the reports to carry real values. Checked state is delegated to
 * the inner CheckBox.
 */
package com.talritix.manager.view.widget.elements;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import talritix.manager.R;

import com.talritix.library.util.NumberFormatUtil;
import com.talritix.library.util.NumberUtils;

public class PayVehicleItem extends LinearLayout implements Checkable {

    public static final int MODE_NONE = 0;

    public static final int MODE_RADIO = 1;

    public static final int MODE_CHECKBOX = 2;


    private CheckBox checkBox;

    private TextView typeText;

    private EditText freightInput;

    private View splitLine;



    private AmountChangeListener amountListener = null;

    private OverLimitListener overLimitListener = null;

    private TextWatcher freightWatcher = null;

    /**
     * Passed to both listeners with every report; it stays -1 until setPosition is called.
     */
    private int position = -1;

    /**
     * The upper bound enforced by the freight watcher. With the default of 0, any amount above
     * zero is clamped to 0.
     */
    private double maxAmount    = 0;

    /**
     * Any value other than MODE_NONE and MODE_RADIO is shown as a checkbox by applyMode.
     */
    private int mode            = MODE_RADIO;


    public interface AmountChangeListener {
        void onAmountChanged(int position, double newAmount);
    }

    public interface OverLimitListener {
        void onOverLimit(int position);
    }

    /**
     * MODE_NONE removes the selector from layout with GONE. The other modes keep it visible and
     * only swap its button drawable.
     */
    private void applyMode() {
        if ( mode == MODE_NONE ) {
            checkBox.setVisibility(View.GONE);

        } else if ( mode == MODE_RADIO ) {
            checkBox.setVisibility(View.VISIBLE);
            checkBox.setButtonDrawable( R.drawable.lib_radio_button_selector );

        } else {
            checkBox.setVisibility(View.VISIBLE);
            checkBox.setButtonDrawable( R.drawable.lib_checkbox_selector );

        }
    }


    private void initViews(int mode_) {
        View view = LayoutInflater.from(getContext()).inflate( R.layout.list_item_pay_vehicle, this, true);

        // The field is assigned before applyMode because applyMode reads the field, not the
        // parameter.
        mode = mode_;

        checkBox        = (CheckBox) view.findViewById(R.id.checkbox);
        typeText        = (TextView) view.findViewById(R.id.payment_type);
        freightInput    = (EditText) view.findViewById(R.id.payment_freight);
        splitLine       = view.findViewById(R.id.split);

        applyMode();

    }

    public PayVehicleItem( Context context, int mode_) {
        super(context);

        initViews( mode_ );
    }


    /**
     * Restores blank texts, a zero limit and a visible split line so the row can be reused. The
     * over-limit listener, the position and the checked state are left as they were.
     */
    public PayVehicleItem reset() {
        return setFreight("")
                .setMaxAmount(0)
                .setPaymentType("")
                .setSplitVisible(true)
                .setAmountListener(null);
    }


    public PayVehicleItem setMaxAmount(double maxAmount_) {
        maxAmount = maxAmount_;
        // String.valueOf on a double shows the limit with a decimal part; for example, 250 becomes
        // the hint "250.0".
        freightInput.setHint(String.valueOf(maxAmount_));
        return this;
    }

    public PayVehicleItem setPosition(int position_) {
        position = position_;
        return this;
    }

    public PayVehicleItem setAmountListener(AmountChangeListener listener_) {
        amountListener = listener_;
        return this;
    }


    public PayVehicleItem setOverLimitListener(OverLimitListener listener_) {
        overLimitListener = listener_;
        return this;
    }

    public PayVehicleItem setPaymentType(String typeStr) {
        this.typeText.setText(typeStr);
        return this;
    }

    public PayVehicleItem setFreightEnabled(boolean enabled_) {
        freightInput.setEnabled(enabled_);
        // A disabled field loses its outline background entirely instead of getting a greyed one.
        freightInput.setBackgroundDrawable(enabled_?
                getContext().getResources().getDrawable(R.drawable.label_outline_gray): null);
        return this;
    }


    /**
     * Each call replaces the previously attached TextWatcher, so every edit is handled once.
     */
    public PayVehicleItem setFreight(String freightStr) {
        freightInput.setText(freightStr);
        freightInput.removeTextChangedListener(freightWatcher);
        freightWatcher = new TextWatcher() {
            private String prevText = "";

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Captured so that afterTextChanged can ignore a change that leaves the text
                // identical.
                prevText = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // For example, with maxAmount 100, typing "150" parses to 150 and takes the clamp
                // branch, which rewrites the text to "100.0". The text is normalized and parsed by
                // the library helpers before the comparison.
                if ( ! s.toString().equals( prevText ) ) {
                    double newValue = NumberFormatUtil.parseDoubleSafe(NumberUtils.normalizeNumber(s.toString()));

                    // amounts above the maximum are clamped, amounts below 0.01 are cleared
                    if ( newValue > maxAmount ) {
                        // Writing the text here runs this watcher again on the new text before the
                        // current pass finishes.
                        freightInput.setText( String.valueOf( maxAmount ) );
                        // Like the in-range branch, this call and the one for small values
                        // check amountListener for null.
                        if ( amountListener != null )
                            amountListener.onAmountChanged( position, maxAmount );
                        if ( overLimitListener != null )
                            overLimitListener.onOverLimit( position );

                    } else {

                        if ( newValue < 0.01 ) {
                            // Zero, negative values and anything that parses to less than 0.01 are
                            // reported as 0.
                            freightInput.setText("");
                            if ( amountListener != null )
                                amountListener.onAmountChanged( position, 0 );
                        } else {
                            if ( amountListener != null )
                                amountListener.onAmountChanged( position, newValue );
                        }

                    }

                    prevText = "";
                }
            }
        };
        // The text written at the top of this method is applied before this watcher is attached,
        // so the initial value is not reported through it.
        freightInput.addTextChangedListener(freightWatcher);
        return this;
    }

    public PayVehicleItem setSplitVisible(boolean splitVisible) {
        splitLine.setVisibility(splitVisible?View.VISIBLE: View.GONE);
        return this;
    }

    /**
     * Checked state lives entirely in the inner CheckBox, even when MODE_NONE hides it.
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
