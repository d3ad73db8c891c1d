/*
 * Shows a centered, untitled dialog with one text field, prefilled by showWithText, and reports
 * either cancel or the edited text to a listener. The constructor binds the views through
 * ButterKnife. The listener can be supplied there or later through setListener, before a button is
 * pressed. Touches outside the dialog do not dismiss it, and each button dismisses first and then
 * notifies the listener if one is set.
 */
package com.talritix.manager.view.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import talritix.resources.R;
import talritix.resources.R2;

public class SwitchAccountDialog extends Dialog {

    @BindView(R2.id.btn_cancel) TextView mBtnCancel;
    @BindView(R2.id.btn_confirm) TextView mBtnConfirm;
    @BindView(R2.id.et_weight) EditText mEtWeight;

    private SwitchAccountListener listener;

    public SwitchAccountDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_switch_account);
        // Binding must come after setContentView, because the bound views come from that layout.
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(false);
        getWindow().getAttributes().gravity = Gravity.CENTER;

        mBtnCancel.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                dismiss();
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });

        mBtnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                dismiss();
                if (listener != null) {
                    // Passes the field's text exactly as typed, without trimming or checking it.
                    listener.onConfirm(mEtWeight.getText().toString());
                }
            }
        });

        mEtWeight.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // 移动光标到末尾
                    mEtWeight.setSelection(mEtWeight.getText().length());
                }
            }
        });


    }

    public SwitchAccountDialog(Context context, SwitchAccountListener listener) {
        this(context);
        this.listener = listener;
    }

    public void setListener(SwitchAccountListener listener) {
        this.listener = listener;
    }

    public void showWithText(String name) {
        mEtWeight.setText(name);
        super.show();
        // Focus is requested after show; this fires the focus listener, which places the cursor
        // after the prefilled text.
        mEtWeight.requestFocus();
    }

    public interface SwitchAccountListener {
        void onCancel();
        void onConfirm(String newName);
    }

}
