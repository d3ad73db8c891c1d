/*
 * Builds an AlertDialog for picking a start and an end date-time, with a date picker and a time
 * picker for each end and four tappable labels that work as tabs. Tapping a label highlights it,
 * shows only its picker and re-renders all four labels from the pickers through refreshViews,
 * while each picker's change listener updates its own label as the user scrolls. On confirm the
 * picked values are wrapped in new DateTimeValue objects and handed to the listener in date order.
 * Everything is built in the constructor; show only displays the finished dialog.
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

public class DateRangePicker {

    public interface OnRangeSelectedListener {
        void onRangeSelected(DateTimeValue start, DateTimeValue end);
    }

    /**
     * The values passed in; they set where the pickers start and may be overwritten with the
     * current time by the constructor.
     */
    DateTimeValue startValue;
    DateTimeValue endValue;
    private AlertDialog.Builder builder;
    private OnRangeSelectedListener listener;
    private AlertDialog dialog;
    private DatePicker startDatePicker;
    private DatePicker endDatePicker;
    private TimePicker startTimePicker;
    private TimePicker endTimePicker;

    private TextView startDateView;
    private TextView endDateView;
    private TextView startTimeView;
    private TextView endTimeView;

    public DateRangePicker(Context context, DateTimeValue start, DateTimeValue end, OnRangeSelectedListener listener) {
        this.listener = listener;
        builder = new AlertDialog.Builder(context, 1);
        startValue = start;
        endValue = end;

        View view = View.inflate(context, R.layout.layout_data_time_between_picker, null);
        startDatePicker = (DatePicker) view.findViewById(R.id.start_date_picker);
        endDatePicker = (DatePicker) view.findViewById(R.id.end_date_picker);
        startTimePicker = (TimePicker) view.findViewById(R.id.start_time_picker);
        endTimePicker = (TimePicker) view.findViewById(R.id.end_time_picker);
        startDateView = (TextView) view.findViewById(R.id.tv_start_date);
        endDateView = (TextView) view.findViewById(R.id.tv_end_date);
        startTimeView = (TextView) view.findViewById(R.id.tv_start_time);
        endTimeView = (TextView) view.findViewById(R.id.tv_end_time);
        builder.setView(view);

        // A single unset value resets both ends, discarding the other's value, so the range opens
        // as now-to-now to the minute.
        if (!start.isSet() || !end.isSet()) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(System.currentTimeMillis());
            // Calendar months are 0-based while DateTimeValue months are 1-based, hence the +1
            // here and the -1 when the date pickers are initialised.
            start.setAll(
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH),
                calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE));
            end.setAll(
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH),
                calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE));
        }

        startDatePicker.init(start.getYear(), start.getMonth() - 1, start.getDay(), new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // The picker reports a 0-based month, so monthOfYear 2 with day 7 is shown as 03
                // and 07.
                String dateTime = year + "-" + pad(monthOfYear + 1) + "-" + pad(dayOfMonth);
                startDateView.setText(dateTime);
            }

        });

        // 24-hour mode matches the 0-23 hour that DateTimeValue takes from Calendar.HOUR_OF_DAY.
        startTimePicker.setIs24HourView(true);
        startTimePicker.setCurrentHour(start.getHour());
        startTimePicker.setCurrentMinute(start.getMinute());
        startTimePicker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
                String dateTime = pad(hourOfDay) + ":" + pad(minute);
                startTimeView.setText(dateTime);
            }
        });

        endDatePicker.init(end.getYear(), end.getMonth() - 1, end.getDay(), new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                String dateTime = year + "-" + pad(monthOfYear + 1) + "-" + pad(dayOfMonth);
                endDateView.setText(dateTime);
            }
        });

        endTimePicker.setIs24HourView(true);
        endTimePicker.setCurrentHour(end.getHour());
        endTimePicker.setCurrentMinute(end.getMinute());
        endTimePicker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
                String dateTime = pad(hourOfDay) + ":" + pad(minute);
                endTimeView.setText(dateTime);
            }
        });

        // Each of the four tab handlers below darkens its own label, lightens the other three,
        // shows its own picker and hides the other three, so exactly one picker is visible after
        // any tab tap.
        startDateView.setText(start.formatDate());
        startDateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startDateView.setBackgroundResource(R.drawable.btn_shape_blue_dark);
                startTimeView.setBackgroundResource(R.drawable.btn_shape_blue_light);
                endDateView.setBackgroundResource(R.drawable.btn_shape_blue_light);
                endTimeView.setBackgroundResource(R.drawable.btn_shape_blue_light);
                startDatePicker.setVisibility(View.VISIBLE);
                startTimePicker.setVisibility(View.GONE);
                endDatePicker.setVisibility(View.GONE);
                endTimePicker.setVisibility(View.GONE);
                // Rebuilds all four labels from the current picker values, not from startValue and
                // endValue.
                refreshViews();
            }
        });
        startTimeView.setText(start.formatTime());
        startTimeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startDateView.setBackgroundResource(R.drawable.btn_shape_blue_light);
                startTimeView.setBackgroundResource(R.drawable.btn_shape_blue_dark);
                endDateView.setBackgroundResource(R.drawable.btn_shape_blue_light);
                endTimeView.setBackgroundResource(R.drawable.btn_shape_blue_light);
                startDatePicker.setVisibility(View.GONE);
                startTimePicker.setVisibility(View.VISIBLE);
                endDatePicker.setVisibility(View.GONE);
                endTimePicker.setVisibility(View.GONE);
                refreshViews();
            }
        });
        endDateView.setText(end.formatDate());
        endDateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startDateView.setBackgroundResource(R.drawable.btn_shape_blue_light);
                startTimeView.setBackgroundResource(R.drawable.btn_shape_blue_light);
                endDateView.setBackgroundResource(R.drawable.btn_shape_blue_dark);
                endTimeView.setBackgroundResource(R.drawable.btn_shape_blue_light);
                startDatePicker.setVisibility(View.GONE);
                startTimePicker.setVisibility(View.GONE);
                endDatePicker.setVisibility(View.VISIBLE);
                endTimePicker.setVisibility(View.GONE);
                refreshViews();
            }
        });
        endTimeView.setText(end.formatTime());
        endTimeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startDateView.setBackgroundResource(R.drawable.btn_shape_blue_light);
                startTimeView.setBackgroundResource(R.drawable.btn_shape_blue_light);
                endDateView.setBackgroundResource(R.drawable.btn_shape_blue_light);
                endTimeView.setBackgroundResource(R.drawable.btn_shape_blue_dark);
                startDatePicker.setVisibility(View.GONE);
                startTimePicker.setVisibility(View.GONE);
                endDatePicker.setVisibility(View.GONE);
                endTimePicker.setVisibility(View.VISIBLE);
                refreshViews();
            }
        });

        // Cancel only closes the dialog; the listener is not called.
        builder.setNegativeButton(context.getString(R.string.library_cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.setPositiveButton(context.getString(R.string.library_sure), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Only the dates are compared: each Calendar keeps the time-of-day from
                // getInstance and gets just year, month and day set. If the start date is later,
                // the ends are swapped so the listener gets the earlier date first; when the dates
                // match, the start pair stays first whatever the picked times.
                Calendar sCalendar = Calendar.getInstance();
                Calendar eCalendar = Calendar.getInstance();
                sCalendar.set(startDatePicker.getYear(), startDatePicker.getMonth(), startDatePicker.getDayOfMonth());
                eCalendar.set(endDatePicker.getYear(), endDatePicker.getMonth(), endDatePicker.getDayOfMonth());
                if (sCalendar.getTime().getTime() <= eCalendar.getTime().getTime()) {
                    // Fresh values are built from the pickers, so the start and end objects given
                    // to the constructor are not updated with the choice.
                    DateRangePicker.this.listener.onRangeSelected(new DateTimeValue(startDatePicker, startTimePicker), new DateTimeValue(endDatePicker, endTimePicker));
                } else {
                    DateRangePicker.this.listener.onRangeSelected(new DateTimeValue(endDatePicker, endTimePicker), new DateTimeValue(startDatePicker, startTimePicker));
                }
            }
        });

        dialog = builder.create();
    }

    /**
     * Both values start with every field zero, which makes the constructor fill them with the
     * current time.
     */
    public static DateRangePicker create(Context context, OnRangeSelectedListener listener) {
        DateTimeValue start = new DateTimeValue();
        DateTimeValue end = new DateTimeValue();
        return new DateRangePicker(context, start, end, listener);
    }

    /**
     * Zero-pads to two digits: 7 gives "07", 12 gives "12", 0 gives "00".
     */
    private String pad(int c) {
        if (c > 9) {
            return "" + c;
        } else {
            return "0" + c;
        }
    }

    /**
     * Shifts the picker's 0-based month by one, so month index 2 prints as 03.
     */
    private String formatDate(DatePicker date) {
        return date.getYear() + "-" + pad(date.getMonth() + 1) + "-" + pad(date.getDayOfMonth());
    }

    private String formatTime(TimePicker time) {
        return pad(time.getCurrentHour()) + ":" + pad(time.getCurrentMinute());
    }

    private void refreshViews() {
        startDateView.setText(formatDate(startDatePicker));
        endDateView.setText(formatDate(endDatePicker));
        startTimeView.setText(formatTime(startTimePicker));
        endTimeView.setText(formatTime(endTimePicker));
    }

    public void show() {
        dialog.show();
    }

}
