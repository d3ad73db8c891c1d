/*
 * A date-picker alert dialog bounded by a minimum and maximum time, which reports the chosen day
 * as epoch milliseconds plus the day of month. The dialog is itself the click listener for both
 * buttons, but only the positive button, with a listener set, reports anything.
 */
package com.talritix.assistant.view.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;

import com.talritix.assistant.R;

import java.util.Calendar;

public class RepaymentDatePickerDialog extends AlertDialog implements
        DialogInterface.OnClickListener {
    private DatePicker datePicker;
    private Calendar calendar = Calendar.getInstance();
    private OnDateSelectedListener listener;

    /**
     * minDate and maxDate are epoch milliseconds and are unboxed, so passing null for either
     * throws.
     */
    public RepaymentDatePickerDialog(Context context, int theme, OnDateSelectedListener listener, Long minDate, Long maxDate) {
        super(context, theme);

        DialogInterface.OnClickListener mListener = this;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.ass_view_loan_repayment_date_picker, null);
        setView(view);

        datePicker = (DatePicker) view.findViewById(R.id.date_pd);

        setButton(DialogInterface.BUTTON_NEGATIVE, "取消", mListener);
        setButton(DialogInterface.BUTTON_POSITIVE, "确定", mListener);

        this.listener = listener;
        setTitle("选择日期");

        // Start on the latest selectable date
        calendar.setTimeInMillis(maxDate);
        datePicker.setMinDate(minDate);
        datePicker.setMaxDate(maxDate);

        // No change listener is passed, so the picker is read only when a button is pressed.
        datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH), null);
    }

    /**
     * Moves the picker to the given time and opens the dialog. time is unboxed, so null throws,
     * and it also becomes the source of the reported time of day.
     */
    public void showWithDate(Long time) {
        calendar.setTimeInMillis(time);
        datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH), null);
        show();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (listener != null && which == BUTTON_POSITIVE) {
            // Only year, month and day are overwritten, so the time of day stays from the last
            // value loaded into calendar. For example, if maxDate falls at 15:30 and the user
            // picks another day, the reported time is 15:30 on that day.
            calendar.set(datePicker.getYear(),
                    datePicker.getMonth(), datePicker.getDayOfMonth());

            // The second argument is the picked day of month, from 1 to 31.
            listener.onDateSet(calendar.getTimeInMillis(), datePicker.getDayOfMonth());
        }
    }

    public interface OnDateSelectedListener {
        void onDateSet(Long time, int day);
    }
}
