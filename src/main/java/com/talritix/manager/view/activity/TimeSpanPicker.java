package com.talritix.manager.view.activity;

import android.app.Activity;
import android.widget.EditText;

import assistant.common.view.time.DateRangeListener;
import assistant.common.view.time.DateTimePickerFragment;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Picks the date range of an account screen. The span text has the form
 * "yyyy年MM月dd日-yyyy年MM月dd日"; the picked range is written back into the input in that form and
 * handed to the listener as two "yyyy-MM-dd" dates.
 */
public class TimeSpanPicker {

    public interface TimeSpanListener {
        void onRangeSelected(String start, String end);
    }

    private Activity activity;
    private long startTime;
    private long endTime;

    public TimeSpanPicker(Activity activity, String timeSpan) {
        this.activity = activity;
        // An unreadable span opens the dialog at today for both ends.
        startTime = System.currentTimeMillis();
        endTime = startTime;
        String[] parts = timeSpan == null ? new String[0] : timeSpan.split("-");
        if (parts.length == 2) {
            SimpleDateFormat spanFormat = new SimpleDateFormat("yyyy年MM月dd日");
            try {
                startTime = spanFormat.parse(parts[0]).getTime();
                endTime = spanFormat.parse(parts[1]).getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    public void showDialogWithCallback(final EditText spanInput, final TimeSpanListener listener) {
        DateTimePickerFragment.newDateRangeInstance(2001, startTime, endTime).showDateRangeDialog(activity.getFragmentManager(), new DateRangeListener() {
            @Override
            public void onDateTimeSelected(int startYear, int startMonth, int startDay, int endYear, int endMonth, int endDay, long startTimeInMills, long endTimeInMills) {
                SimpleDateFormat spanFormat = new SimpleDateFormat("yyyy年MM月dd日");
                SimpleDateFormat queryFormat = new SimpleDateFormat("yyyy-MM-dd");
                Date start = new Date(startTimeInMills);
                Date end = new Date(endTimeInMills);
                spanInput.setText(spanFormat.format(start) + "-" + spanFormat.format(end));
                if (listener != null) {
                    listener.onRangeSelected(queryFormat.format(start), queryFormat.format(end));
                }
            }
        });
    }
}
