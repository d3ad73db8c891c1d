/*
 * Shows a platform AlertDialog that holds a NumberPicker and reports the chosen value through
 * ValueListener. The constructor sets the title, routes an OK button to this class's onClick and
 * adds a cancel button with no listener. It then inflates the picker layout and applies the range
 * and starting value. The picked value is saved into the instance-state Bundle under one key and
 * restored from it, so it survives re-creation.
 */
package com.talritix.library.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.NumberPicker;

import com.talritix.library.R;

public class NumberPickerDialog extends AlertDialog  implements DialogInterface.OnClickListener{

    private final ValueListener listener;

    private final NumberPicker picker;

    private static final String KEY_NUMBER = "number";

    private int initialValue;

    public interface ValueListener {

        void onValueSelected(int value);
    }

	public NumberPickerDialog(Context context, ValueListener listener,
			int initialValue, int minValue, int maxValue, int titleResId) {
		super(context);
		this.listener = listener;
        this.initialValue = initialValue;

        setTitle(titleResId);
        // The OK button is routed to this object's onClick; the cancel button has a null listener,
        // so tapping it only closes the dialog.
        setButton(context.getText(R.string.library_sure), this);
        setButton2(context.getText(R.string.library_cancel), (DialogInterface.OnClickListener) null);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.view_number_picker, null);
        setView(view);
        picker = (NumberPicker) view.findViewById(R.id.number_picker);
        // keep the picker's child views from taking focus
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

        // The range is set before setValue, so the starting value is applied within minValue to
        // maxValue.
        picker.setMaxValue(maxValue);
        picker.setMinValue(minValue);
        picker.setValue(initialValue);
	}

	@Override
    public void onClick(DialogInterface dialog, int which) {
        // With a null listener, the OK tap only closes the dialog and no value is reported.
        if (listener != null) {
            // clearing focus forces the number value to be updated if it was
            // changed
            picker.clearFocus();
            listener.onValueSelected(picker.getValue());
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Bundle.getInt returns 0 when the key is absent, so a bundle without it resets the picker
        // to 0, limited to its range.
        int number = savedInstanceState.getInt(KEY_NUMBER);
        picker.setValue(number);
    }

    @Override
    public Bundle onSaveInstanceState() {
        Bundle savedInstanceState = super.onSaveInstanceState();
        savedInstanceState.putInt(KEY_NUMBER, picker.getValue());
        return savedInstanceState;
    }
}
