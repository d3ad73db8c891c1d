/*
 * A compound view that shows a start and an end date as year-month-day text and lets the user pick
 * a new range from a date-range dialog. The six date fields hold the range, and every path that
 * sets it goes through setDates, which stores the values and rewrites both labels. These paths are
 * the three constructors, the dialog callback, setLastThirtyDays, setDateRange and reset. initView
 * must run after the fields and listener are set, because it falls back to today when any field is
 * zero and reports the range to the listener at once. Months that come from strings or the clock
 * are stored 1-based and are reduced by one only when handed to the picker.
 */
package com.talritix.assistant.view.widget;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import assistant.common.view.time.DateRangeListener;
import assistant.common.view.time.DateTimePickerFragment;
import assistant.common.view.time.DateTimeUtils;

import com.talritix.assistant.R;
import com.talritix.library.util.DateUtil;

import java.util.Calendar;
import java.util.Date;

public class DateRangeView extends LinearLayout {

    /**
     * Hears of every range set by construction, the dialog, setLastThirtyDays or reset. initView
     * calls it while the view is being constructed, so it must be non-null from the constructor
     * on.
     */
    private OnDateChangedListener listener;

    private TextView startDateText, endDateText;
    private Context context;
    private ImageView iconView;

    /**
     * A zero in any of these means no date yet, and initView then replaces all six with today.
     * Months are 1-12 when they are filled from a Calendar here.
     */
    private int startYear = 0, startMonth = 0, startDay = 0, endYear = 0, endMonth = 0, endDay = 0;

    /**
     * Stores the six values and writes both labels without padding, so month 3 and day 5 show as
     * the year followed by -3-5. It never notifies the listener, so callers that should report the
     * range call it themselves.
     */
    private void setDates(int startYear, int startMonth, int startDay, int endYear, int endMonth,
                          int endDay) {
        this.startYear = startYear;
        this.startMonth = startMonth;
        this.startDay = startDay;
        this.endYear = endYear;
        this.endMonth = endMonth;
        this.endDay = endDay;
        startDateText.setText(startYear + "-" + startMonth + "-" + startDay);
        endDateText.setText(endYear + "-" + endMonth + "-" + endDay);
    }

    public DateRangeView(Context context, String start, String end, OnDateChangedListener listener) {
        super(context);
        // Parsed with the yyyy-MM-dd pattern. Calendar.MONTH is 0-based, hence the +1 below to
        // keep the fields 1-based.
        Date startDate = DateUtil.parseDate("yyyy-MM-dd", start);
        Calendar startCalendar = Calendar.getInstance();
        startCalendar.setTime(startDate);

        Date endDate = DateUtil.parseDate("yyyy-MM-dd", end);
        Calendar endCalendar = Calendar.getInstance();
        endCalendar.setTime(endDate);

        this.startYear = startCalendar.get(Calendar.YEAR);
        this.startMonth = startCalendar.get(Calendar.MONTH) + 1;
        this.startDay = startCalendar.get(Calendar.DATE);
        this.endYear = endCalendar.get(Calendar.YEAR);
        this.endMonth = endCalendar.get(Calendar.MONTH) + 1;
        this.endDay = endCalendar.get(Calendar.DATE);

        this.context = context;
        this.listener = listener;

        initView();
    }

    /**
     * Takes the date parts as given. If any of them is zero, initView discards all six and uses
     * today.
     */
    public DateRangeView(Context context, int startYear, int startMonth, int startDay, int endYear,
                         int endMonth, int endDay, OnDateChangedListener listener) {
        super(context);

        this.startYear = startYear;
        this.startMonth = startMonth;
        this.startDay = startDay;
        this.endYear = endYear;
        this.endMonth = endMonth;
        this.endDay = endDay;
        this.context = context;
        this.listener = listener;

        initView();
    }

    /**
     * Leaves every field at zero, so initView shows today as both the start and the end.
     */
    public DateRangeView(Context context, OnDateChangedListener listener) {
        super(context);

        this.context = context;
        this.listener = listener;

        initView();
    }

    /**
     * Inflates the layout into this view, wires the calendar button, then settles the fields and
     * reports them. It sets startDateText, endDateText and iconView, so it must run before
     * anything uses them.
     */
    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.ass_view_start_end_date, this);
        startDateText = (TextView) findViewById(R.id.start_datetime);
        endDateText = (TextView) findViewById(R.id.end_datetime);
        iconView = (ImageView) findViewById(R.id.iv_icon);
        findViewById(R.id.calendar).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker needs an Activity's fragment manager, so taps from any other context
                // do nothing.
                if (getContext() instanceof Activity) {
                    // The current fields seed the dialog, with each month reduced by 1 to
                    // Calendar's 0-based form.
                    DateTimePickerFragment.newDateRangeInstance(2005, DateTimeUtils.getDateMillis
                                    (startYear, startMonth - 1, startDay),
                            DateTimeUtils.getDateMillis(endYear, endMonth - 1, endDay))
                            .showDateRangeDialog(((Activity) getContext()).getFragmentManager(),
                                    new DateRangeListener() {
                                        @Override
                                        public void onDateTimeSelected(int startYear, int startMonth, int startDay,
                                                      int endYear, int endMonth, int endDay, long
                                                              startMillis, long endMillis) {
                                            // The chosen range is stored and shown before the
                                            // listener runs, so the view is already updated when
                                            // the listener hears of it.
                                            setDates(startYear, startMonth, startDay, endYear,
                                                    endMonth, endDay);
                                            listener.onDateChanged(startYear, startMonth,
                                                    startDay, endYear, endMonth, endDay);
                                        }
                                    });
                }

            }
        });
        // A single zero field resets the whole range. For example, a month of 0 with valid years
        // and days still yields today for both ends.
        if (startYear == 0 || startMonth == 0 || startDay == 0 || endYear == 0 || endMonth == 0
                || endDay == 0) {
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(System.currentTimeMillis());
            startYear = cal.get(Calendar.YEAR);
            endYear = startYear;
            startMonth = cal.get(Calendar.MONTH) + 1;
            endMonth = startMonth;
            startDay = cal.get(Calendar.DAY_OF_MONTH);
            endDay = startDay;
        }

        setDates(startYear, startMonth, startDay, endYear, endMonth, endDay);
        listener.onDateChanged(startYear, startMonth, startDay, endYear, endMonth, endDay);
    }

    public void setLastThirtyDays() {
        Calendar startCalendar = Calendar.getInstance();
        Calendar endCalendar = Calendar.getInstance();
        endCalendar.setTimeInMillis(System.currentTimeMillis());
        // Thirty days in milliseconds is 2,592,000,000, which is beyond the int range, so the L
        // suffixes keep the product in long arithmetic.
        startCalendar.setTimeInMillis(System.currentTimeMillis() - 30L * 24L * 60L *
                60L * 1000L);

        startYear = startCalendar.get(Calendar.YEAR);
        endYear = endCalendar.get(Calendar.YEAR);
        startMonth = startCalendar.get(Calendar.MONTH) + 1;
        endMonth = endCalendar.get(Calendar.MONTH) + 1;
        startDay = startCalendar.get(Calendar.DATE);
        endDay = endCalendar.get(Calendar.DATE);

        setDates(startYear, startMonth, startDay, endYear, endMonth, endDay);
        listener.onDateChanged(startYear, startMonth, startDay, endYear, endMonth, endDay);
    }

    /**
     * Unlike setLastThirtyDays, this updates the fields and labels without calling the listener.
     */
    public void setDateRange(String start, String end) {
        Date startDate = DateUtil.parseDate("yyyy-MM-dd", start);
        Calendar startCalendar = Calendar.getInstance();
        startCalendar.setTime(startDate);

        Date endDate = DateUtil.parseDate("yyyy-MM-dd", end);
        Calendar endCalendar = Calendar.getInstance();
        endCalendar.setTime(endDate);

        setDates(startCalendar.get(Calendar.YEAR), startCalendar.get(Calendar.MONTH) + 1,
                startCalendar.get(Calendar.DATE), endCalendar.get(Calendar.YEAR), endCalendar.get
                        (Calendar.MONTH) + 1, endCalendar.get(Calendar.DATE));
    }

    /**
     * Zeroing the fields makes initView pick today again and notify the listener; the views inflated
     * before are removed, as initView inflates the layout again into this view.
     */
    public void reset() {
        startYear = 0;
        startMonth = 0;
        startDay = 0;
        endYear = 0;
        endDay = 0;
        endMonth = 0;
        removeAllViews();
        initView();
    }

    /**
     * 隐藏日期图标
     */
    public void hideIcon() {
        iconView.setVisibility(View.GONE);
    }

    /**
     * Receives the range as six ints, in the same order as the fields.
     */
    public interface OnDateChangedListener {

        void onDateChanged(int startYear, int startMonth, int startDay, int endYear, int
                endMonth, int endDay);
    }
}
