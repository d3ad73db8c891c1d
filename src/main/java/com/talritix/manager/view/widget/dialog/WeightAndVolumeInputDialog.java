/*
 * Shows a centered, untitled dialog with weight and volume fields, prefilled by showWithValues,
 * and reports either cancel or both edited strings to a listener. The constructor binds the views
 * with ButterKnife, stops outside touches from dismissing the dialog, and wires the buttons and
 * focus handlers. The listener can be given there or through setListener. Each button dismisses
 * the dialog before notifying the listener, and each field moves the cursor to the end of its text
 * when it gains focus.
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

public class WeightAndVolumeInputDialog extends Dialog {

    @BindView(R2.id.btn_cancel) TextView mBtnCancel;
    @BindView(R2.id.btn_confirm) TextView mBtnConfirm;
    @BindView(R2.id.et_volume) EditText mEtVolume;
    @BindView(R2.id.et_weight) EditText mEtWeight;

    private WeightAndVolumeListener listener;

    public WeightAndVolumeInputDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_edit_weight_and_volume);
        ButterKnife.bind(this);
        // Only the two buttons close the dialog; touches outside it are ignored.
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
                    // Both values are sent as raw text, weight first, with no parsing or
                    // validation, so an empty field arrives as an empty string.
                    listener.onConfirm(mEtWeight.getText().toString(), mEtVolume.getText().toString());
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

        mEtVolume.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // 移动光标到末尾
                    mEtVolume.setSelection(mEtVolume.getText().length());
                }
            }
        });


    }

    public WeightAndVolumeInputDialog(Context context, WeightAndVolumeListener listener) {
        this(context);
        this.listener = listener;
    }

    public void setListener(WeightAndVolumeListener listener) {
        this.listener = listener;
    }

    public void showWithValues(String weight, String volume) {
        mEtWeight.setText(weight);
        mEtVolume.setText(volume);
        super.show();
        // Volume gets focus first and weight last, so each field's focus handler runs once; weight
        // ends up focused, with its cursor after the prefilled text.
        mEtVolume.requestFocus();
        mEtWeight.requestFocus();
    }

    public interface WeightAndVolumeListener {
        void onCancel();
        void onConfirm(String newWeight, String newVolume);
    }

}
