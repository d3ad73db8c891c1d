/*
 * Builds a date dialog from three number pickers (year, month and day) that keeps the chosen date
 * between a minimum and a maximum time. One shared Calendar holds the selection. Every picker
 * change goes through setDateClamped, which rebuilds the date, pulls it back inside the bounds and
 * rewrites all three pickers through updatePickers. The dialog opens on the maximum time unless
 * showAt supplies another, and the confirm button reports the calendar's milliseconds to the
 * listener.
 */
package com.talritix.manager.view.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.NumberPicker;

import java.util.Calendar;

import talritix.resources.R;

/**
 * 封装一个日期选择的AlertDialog
 */
public class LoanDatePickerDialog extends AlertDialog implements DialogInterface.OnClickListener {

    private static final String NUMBER_TAG = "number";

    private final NumberPicker yearPicker;
    private final NumberPicker monthPicker;
    private final NumberPicker dayPicker;
    private final DateSelectListener listener;
    /**
     * Current selection, updated by the constructor, by showAt and by every picker change, and
     * read when confirm is pressed.
     */
    private Calendar calendar;

    /**
     * Inclusive bounds in epoch milliseconds that setDateClamped compares the selection against.
     */
    private Long minTime;
    private Long maxTime;

    public LoanDatePickerDialog(Context context, DateSelectListener listener, Long minTime, Long maxTime) {
        super(context);
        calendar = Calendar.getInstance();
        this.listener = listener;
        this.maxTime = maxTime;
        this.minTime = minTime;

        setTitle("选择日期");
        setButton(context.getText(R.string.sure), this);
        setButton2(context.getText(R.string.cancel), (OnClickListener) null);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View editer = inflater.inflate(R.layout.view_loan_date_picker, null);
        setView(editer);

        yearPicker = (NumberPicker) editer.findViewById(R.id.year_picker);
        monthPicker = (NumberPicker) editer.findViewById(R.id.month_picker);
        dayPicker = (NumberPicker) editer.findViewById(R.id.day_picker);

        // 禁止弹出软键盘
        yearPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        monthPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        dayPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

        // The year range is fixed at 2016 to 2100 whatever the time bounds are, and the day picker
        // stops at 28 so every month shows only valid days.
        yearPicker.setMaxValue(2100);
        yearPicker.setMinValue(2016);
        monthPicker.setMaxValue(12);
        monthPicker.setMinValue(1);
        dayPicker.setMaxValue(28);
        dayPicker.setMinValue(1);

        calendar.setTimeInMillis(this.maxTime);
        updatePickers(calendar);

        yearPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                setDateClamped(newVal, monthPicker.getValue(), dayPicker.getValue());
            }
        });

        monthPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                setDateClamped(yearPicker.getValue(), newVal, dayPicker.getValue());
            }
        });

        dayPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                setDateClamped(yearPicker.getValue(), monthPicker.getValue(), newVal);
            }
        });

    }

    private void setDateClamped(int year, int month, int day) {
        // Pickers use 1-based months but Calendar uses 0-based ones, hence month-1. Hour, minute
        // and second keep whatever the calendar already held, so the checks compare full
        // timestamps: picking minTime's own day at an earlier clock time snaps the selection to
        // minTime itself.
        calendar.set(year, month-1, day);
        // An out-of-range date snaps to the nearer bound; for example, choosing a year before
        // minTime's year moves the pickers back to minTime's date.
        if (calendar.getTime().getTime() < minTime) {
            calendar.setTimeInMillis(minTime);
        } else if (calendar.getTime().getTime() > maxTime) {
            calendar.setTimeInMillis(maxTime);
        }
        updatePickers(calendar);
    }

    private void updatePickers(Calendar calendar) {
        yearPicker.setValue(calendar.get(Calendar.YEAR));
        monthPicker.setValue(calendar.get(Calendar.MONTH)+1);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // A date on the 29th to 31st is moved to the 28th in calendar too, so the
        // returned time matches the display.
        if (day > 28) calendar.set(Calendar.DAY_OF_MONTH, day = 28);
        dayPicker.setValue(day);
    }

    /**
     * Shows the given time without clamping it to the bounds; clamping happens only once a picker
     * changes.
     */
    public void showAt(Long time) {
        calendar.setTimeInMillis(time);
        updatePickers(calendar);
        show();
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only the positive button reports a date; cancel is registered with a null listener and
        // just closes the dialog.
        if (listener != null && which == DialogInterface.BUTTON_POSITIVE) {
            listener.onDateSelected(calendar.getTimeInMillis());
        }
    }

    public interface DateSelectListener {
        void onDateSelected(Long date);
    }
}
