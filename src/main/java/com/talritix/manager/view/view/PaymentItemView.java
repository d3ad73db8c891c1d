/*
 * A list row that inflates list_item_payment into itself and shows a payment name beside a
 * checkbox. It implements Checkable by delegating to that checkbox, so a ListView in a choice mode
 * can check and uncheck the row.
 */
package com.talritix.manager.view.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Checkable;
import android.widget.LinearLayout;
import android.widget.TextView;

import talritix.manager.R;

public class PaymentItemView extends LinearLayout implements Checkable {

    /**
     * Public so callers can reach the checkbox directly. Every Checkable method reads or changes
     * it.
     */
    public CheckBox checkBox;
    private TextView paymentNameView;

    public PaymentItemView(Context context) {
        super(context);
        initViews(context);
    }

    public PaymentItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public PaymentItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // With attachToRoot true the call returns this view, so the lookups search the inflated
        // children.
        View layout = inflater.inflate(R.layout.list_item_payment, this, true);
        paymentNameView = (TextView) layout.findViewById(R.id.payment_name);
        checkBox = (CheckBox) layout.findViewById(R.id.checkbox);
    }

    public TextView getPaymentName() {
        return paymentNameView;
    }

    @Override
    public boolean isChecked() {
        return checkBox.isChecked();
    }

    @Override
    public void setChecked(boolean checked) {
        checkBox.setChecked(checked);
    }

    /**
     * Same effect as setChecked.
     */
    public void setItemChecked(boolean checked) {
        checkBox.setChecked(checked);
    }

    public void setPaymentName(String content) {
        paymentNameView.setText(content);
    }

    /**
     * Flips the checkbox's own state, so isChecked reflects the change right away.
     */
    @Override
    public void toggle() {
        checkBox.toggle();
    }

}
