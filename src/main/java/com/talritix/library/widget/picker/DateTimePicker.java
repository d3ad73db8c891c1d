/*
 * Builds an AlertDialog with one date picker and one time picker, both starting at the current
 * time, and two labels that switch which picker is visible. Picker changes rewrite the labels, and
 * confirming reports the picked year, 1-based month, day, hour and minute to the listener.
 * Instances come only from create, which builds the dialog at once; show displays it.
 */
package com.talritix.library.widget.picker;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import com.talritix.library.R;

import java.util.Calendar;

public class DateTimePicker {

    public interface OnDateTimeSetListener {
        void onDateTimeSet(int year, int month, int day, int hour, int minute);
    }

    private OnDateTimeSetListener listener;
    private AlertDialog dialog;
    private DatePicker datePicker;
    private TimePicker timePicker;
    private TextView dateView;
    private TextView timeView;

    private DateTimePicker(Context context, OnDateTimeSetListener listener) {
        this.listener = listener;

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = View.inflate(context, R.layout.layout_date_time_picker, null);
        datePicker = (DatePicker) view.findViewById(R.id.date_picker);
        timePicker = (TimePicker) view.findViewById(R.id.time_picker);
        builder.setView(view);

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());

        // These listeners use dateView and timeView, which are looked up further down; that works
        // because the callbacks run on later user changes, after the constructor has assigned both
        // views.
        datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // Parts are not zero-padded here or in the time label, so month 3, day 7 at 9:05
                // show as 3, 7 and 9:5.
                String dateTime = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                dateView.setText(dateTime);
            }

        });

        timePicker.setIs24HourView(true);
        timePicker.setCurrentHour(calendar.get(Calendar.HOUR_OF_DAY));
        timePicker.setCurrentMinute(calendar.get(Calendar.MINUTE));
        timePicker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
                String dateTime = hourOfDay + ":" + minute;
                timeView.setText(dateTime);
            }
        });

        dateView = (TextView) view.findViewById(R.id.datePanel);
        dateView.setText(String.valueOf(calendar.get(Calendar.YEAR)) + "-" + String.valueOf(calendar.get(Calendar.MONTH) + 1) + "-" + String.valueOf(calendar.get(Calendar.DAY_OF_MONTH)));
        dateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                datePicker.setVisibility(View.VISIBLE);
                timePicker.setVisibility(View.GONE);
            }
        });
        timeView = (TextView) view.findViewById(R.id.timePanel);
        timeView.setText(String.valueOf(calendar.get(Calendar.HOUR_OF_DAY) + ":" + calendar.get(Calendar.MINUTE)));
        timeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                datePicker.setVisibility(View.GONE);
                timePicker.setVisibility(View.VISIBLE);
            }
        });

        // Cancel just closes the dialog without calling the listener.
        builder.setNegativeButton(context.getString(R.string.library_cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

            }
        });

        builder.setPositiveButton(context.getString(R.string.library_sure), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // The picker's 0-based month is shifted by one, so March is reported as 3.
                DateTimePicker.this.listener.onDateTimeSet(
                        datePicker.getYear(),
                        datePicker.getMonth() + 1,
                        datePicker.getDayOfMonth(),
                        timePicker.getCurrentHour(),
                        timePicker.getCurrentMinute());
            }
        });

        dialog = builder.create();
    }

    public static DateTimePicker create(Context context, OnDateTimeSetListener listener) {
        return new DateTimePicker(context, listener);
    }

    public void show() {
        dialog.show();
    }
}
