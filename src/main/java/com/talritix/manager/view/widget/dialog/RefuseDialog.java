/*
 * Collects a rejection reason in a centered, untitled dialog; both buttons close it first and then
 * notify the optional RefuseDialogListener, with confirm passing the edit box text, which may be
 * empty.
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

import talritix.manager.R;

/**
 * 驳回原因弹窗
 *
 */

public class RefuseDialog extends Dialog {

    @BindView(R.id.title)
    TextView titletV;


    @BindView(R.id.content_et)
    EditText contentEt;

    @BindView(R.id.btn_cancel)
    TextView mBtnCancel;
    @BindView(R.id.btn_confirm)
    TextView mBtnConfirm;



    private RefuseDialogListener listener;

    public RefuseDialog(Context context) {
        super(context);


        // The no-title feature must be requested before setContentView, or Android rejects the
        // request.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_refuse);
        ButterKnife.bind(this);

        setCanceledOnTouchOutside(false);

        Window window = getWindow();
        window.getAttributes().gravity = Gravity.CENTER;

        mBtnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is closed even when no listener is set.
                dismiss();
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });

        mBtnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onConfirm(contentEt.getText().toString());
                }
            }
        });

        contentEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // Moves the cursor to the end of any existing text whenever the box gains
                    // focus.
                    contentEt.setSelection(contentEt.getText().length());
                }
            }
        });
    }


    /**
     * Same setup as the one-argument constructor, with the listener attached right away;
     * setListener can replace it later.
     */
    public RefuseDialog(Context context, RefuseDialogListener listener) {
        this(context);
        this.listener = listener;
    }

    public void setListener(RefuseDialogListener listener) {
        this.listener = listener;
    }

    public interface RefuseDialogListener {
        void onCancel();

        void onConfirm(String reason);
    }
}
