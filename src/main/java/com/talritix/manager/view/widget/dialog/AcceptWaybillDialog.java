/*
 * A confirmation dialog where the user picks one waybill entry from a spinner and may edit a
 * prefilled original number before confirming. showWithWaybills fills the spinner and the text
 * field and then shows the dialog, while an inner listener keeps selectedWay and selectedWayIndex
 * in step with the spinner. Both buttons dismiss the dialog first and then report to the optional
 * listener, with confirm passing the current selection and the edited text.
 */
package com.talritix.manager.view.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talritix.library.widget.EditCancelText;

import java.util.List;

import talritix.manager.R;

public class AcceptWaybillDialog extends Dialog {

    private AcceptWaybillDialogListener listener;
    /**
     * Written only by SpinnerSelectionListener, so it stays null until the spinner reports a
     * selection.
     */
    private String selectedWay;
    private int selectedWayIndex;

    @BindView(R.id.select_way_sp)
    Spinner selectWaySp;
    @BindView(R.id.original_waybill_num)
    EditCancelText originalWaybillNum;
    @BindView(R.id.btn_confirm)
    TextView mBtnConfirm;
    @BindView(R.id.btn_cancel)
    TextView mBtnCancel;

    public AcceptWaybillDialog(Context context) {
        super(context);
        // Must come before setContentView, because window features cannot be requested once
        // content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_waybill_accept);
        // Binds the @BindView fields from the content just set, so the buttons used below are
        // non-null.
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(false);

        // Edits the window's attribute object in place to center the dialog.
        getWindow().getAttributes().gravity = Gravity.CENTER;

        mBtnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onCancelClicked();
                }
            }
        });

        mBtnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onConfirmClicked(selectedWay, selectedWayIndex, originalWaybillNum.getText().toString());
                }
            }
        });
    }

    public AcceptWaybillDialog(Context context, AcceptWaybillDialogListener listener) {
        this(context);
        this.listener = listener;
    }

    private void setupSpinner(List<String> waybillNums, String originalWaybill) {
        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, waybillNums);

        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        selectWaySp.setAdapter(spinnerAdapter);

        selectWaySp.setPrompt("test");
        // Selects the first entry before the selection listener is attached.
        selectWaySp.setSelection(0, true);
        selectWaySp.setOnItemSelectedListener(new SpinnerSelectionListener());
        originalWaybillNum.setText(originalWaybill);
    }

    public void setListener(AcceptWaybillDialogListener listener) {
        this.listener = listener;
    }

    /**
     * Builds a new adapter on every call, so the spinner shows only the list passed most recently.
     */
    public void showWithWaybills(List<String> waybillNums, String originalWaybill) {
        setupSpinner(waybillNums, originalWaybill);
        super.show();
    }

    private class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            selectedWay = parent.getItemAtPosition(position).toString();
            selectedWayIndex = position;
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }

    public interface AcceptWaybillDialogListener {
        void onConfirmClicked(String selectedWay, int selectedIndex, String originalWaybillNum);

        void onCancelClicked();
    }
}
