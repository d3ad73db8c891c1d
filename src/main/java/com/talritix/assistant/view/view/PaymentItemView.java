/*
 * A payment-method row that implements Checkable by forwarding every check call to its inner
 * CheckBox, so a container that checks Checkable item views drives the box directly. A setter
 * names the payment, and setEnable greys the row out.
 */
package com.talritix.assistant.view.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Checkable;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talritix.assistant.R;

public class PaymentItemView extends LinearLayout implements Checkable {
    public CheckBox checkBox;
    private TextView paymentNameView;

    public PaymentItemView(Context context) {
        super(context);
        initView(context);
    }

    public PaymentItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PaymentItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    /**
     * The layout is attached to this view (true as the last argument), so the returned view is
     * this, and the lookups search its new children.
     */
    private void initView(Context context) {
        final View itemView = LayoutInflater.from(context).inflate(R.layout.ass_list_item_payment, this, true);
        paymentNameView = (TextView) itemView.findViewById(R.id.payment_name);
        checkBox = (CheckBox) itemView.findViewById(R.id.checkbox);
    }

    public TextView getPaymentName() {
        return paymentNameView;
    }

    @Override
    public boolean isChecked() {
        return checkBox.isChecked();
    }

    @Override
    public void setChecked(boolean b) {
        checkBox.setChecked(b);
    }

    /**
     * Disabling switches the name to the hint color and disables the box; enabling restores the
     * primary text color. Only the CheckBox's enabled state changes, not the enabled state of this
     * row.
     */
    public void setEnable(boolean b) {
        if (b) {
            paymentNameView.setTextColor(getContext().getResources().getColor(R.color.ass_text_primary));
            checkBox.setEnabled(true);
        } else {
            paymentNameView.setTextColor(getContext().getResources().getColor(R.color.ass_text_hint));
            checkBox.setEnabled(false);
        }
    }

    /**
     * Has the same effect as setChecked.
     */
    public void setItemChecked(boolean b) {
        checkBox.setChecked(b);
    }

    public void setPaymentName(String name) {
        paymentNameView.setText(name);
    }

    @Override
    public void toggle() {
        checkBox.toggle();
    }
}
