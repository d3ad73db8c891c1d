/*
 * A notice dialog with a title, text, a checkbox checked by default and up to three buttons,
 * configured by chained setters and then shown as a non-cancelable CurtainDialog. Each button
 * stays hidden until its setter gives it text. The primary and secondary buttons pass
 * ConfirmCallback which button was tapped and the checkbox state. The dialog closes only when the
 * callback returns true, and cancel closes it without calling back.
 */
package com.talritix.assistant.view.widget;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.talritix.assistant.R;
import com.talritix.library.widget.CurtainDialog;

public class ScanVehicleNoticeDialog {

    private Activity activity;
    private View rootView;
    private TextView titleView;
    private TextView contentView;
    private TextView cancelButton;
    private TextView primaryButton;
    private TextView secondaryButton;
    private CheckBox autoRegisterCheckBox;
    private ConfirmCallback callback;
    /**
     * Created only in show, so button taps before show cannot dismiss anything. Each show builds a
     * new dialog around the same rootView.
     */
    private CurtainDialog dialog;

    public ScanVehicleNoticeDialog(Activity activity) {
        this.activity = activity;
        rootView = LayoutInflater.from(activity).inflate(R.layout.ass_layout_scan_vehicle_notice, null);
        titleView = ((TextView) rootView.findViewById(R.id.title));
        contentView = ((TextView) rootView.findViewById(R.id.content));
        autoRegisterCheckBox = ((CheckBox) rootView.findViewById(R.id.auto_register_abnormal));
        autoRegisterCheckBox.setChecked(true);
        cancelButton = ((TextView) rootView.findViewById(R.id.btn_cancel));
        secondaryButton = ((TextView) rootView.findViewById(R.id.btn_sure_01));
        primaryButton = ((TextView) rootView.findViewById(R.id.btn_sure_02));
        cancelButton.setVisibility(View.GONE);
        secondaryButton.setVisibility(View.GONE);
        primaryButton.setVisibility(View.GONE);
    }

    public ScanVehicleNoticeDialog setCallback(ConfirmCallback callback) {
        this.callback = callback;
        return this;
    }

    public ScanVehicleNoticeDialog setPrimaryButton(CharSequence buttonText) {
        primaryButton.setVisibility(View.VISIBLE);
        primaryButton.setText(buttonText);
        primaryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no callback set the tap does nothing, and a false return keeps the dialog
                // open.
                if (callback != null && callback.onResult(true, autoRegisterCheckBox.isChecked())) {
                    if (dialog != null)
                        dialog.dismiss();
                }
            }
        });
        return this;
    }

    public ScanVehicleNoticeDialog setTitleAndContent(String title, String content) {
        titleView.setText(title);
        contentView.setText(content);
        return this;
    }

    public interface ConfirmCallback {
        /**
         * isPrimary is true for the primary button and false for the secondary one. The return
         * value decides whether the dialog closes.
         */
        boolean onResult(boolean isPrimary, boolean autoRegisterAbnormal);
    }

    public void show() {
        dialog = new CurtainDialog.Builder(activity, activity.getFragmentManager())
                .setView(rootView)
                .setCancelable(false)
                .build();
        dialog.show();
    }

    public ScanVehicleNoticeDialog setCancelButton(CharSequence buttonText) {
        cancelButton.setVisibility(View.VISIBLE);
        cancelButton.setText(buttonText);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null)
                    dialog.dismiss();
            }
        });
        return this;
    }

    public ScanVehicleNoticeDialog setSecondaryButton(CharSequence buttonText) {
        secondaryButton.setVisibility(View.VISIBLE);
        secondaryButton.setText(buttonText);
        secondaryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null && callback.onResult(false, autoRegisterCheckBox.isChecked())) {
                    if (dialog != null)
                        dialog.dismiss();
                }
            }
        });
        return this;
    }
}
