/*
 * Wraps the platform DatePicker in an alert dialog whose selectable range is limited by the
 * picker's own min and max dates. It opens on the maximum date unless showAt gives another. On
 * confirm it reports the chosen time together with its day of month.
 */
package com.talritix.manager.view.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;

import java.util.Calendar;

import talritix.resources.R;

/**
 * 选择日期Dialog
 */
public class RepaymentDateDialog extends AlertDialog implements DialogInterface.OnClickListener {

    private DatePicker datePicker;
    private RepaymentDateListener listener;
    /**
     * Holds the shown time. Its hour, minute and second carry into the reported value, because
     * onClick replaces only year, month and day.
     */
    private Calendar calendar = Calendar.getInstance();

    /**
     * 构造器
     */
    public RepaymentDateDialog(Context context, int theme,
                               RepaymentDateListener listener, Long minDate,
                               Long maxDate) {
        super(context, theme);
        this.listener = listener;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View editer = inflater.inflate(R.layout.view_loan_repayment_date_picker, null);
        setView(editer);
        datePicker = (DatePicker) editer.findViewById(R.id.date_pd);
        // Both buttons route to onClick, which ignores the negative one.
        this.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", this);
        this.setButton(DialogInterface.BUTTON_POSITIVE, "确定", this);
        this.listener = listener;
        this.setTitle("选择日期");
        calendar.setTimeInMillis(maxDate);
        datePicker.setMinDate(minDate);
        datePicker.setMaxDate(maxDate);
        // The change listener is null, so edits are read back from the picker only on confirm.
        datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH), null);
    }

    public void showAt(Long time) {
        calendar.setTimeInMillis(time);
        datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH), null);
        show();
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (listener != null && which == DialogInterface.BUTTON_POSITIVE) {
            calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
            // The day is also passed on its own: picking 15 March gives day 15 together with that
            // date's milliseconds.
            listener.onDateSelected(calendar.getTimeInMillis(), datePicker.getDayOfMonth());
        }
    }

    public interface RepaymentDateListener {
        void onDateSelected(Long time, int day);
    }
}
