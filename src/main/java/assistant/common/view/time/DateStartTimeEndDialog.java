/*
 * Shows a full-width dialog anchored at the bottom where the user picks a start and an end
 * date-time, then reports the pair to a DateRangeListener. One set of six pickers, from year down
 * to second, serves both ends. activeMode says which end's fields the picker listeners write, and
 * tapping the start or end row switches it and moves the pickers to that end's stored values.
 * Construction fills the pickers, loads the given start and end millis through applyTimes, and
 * leaves the start end active with the date tab shown. Changing the year or month rebuilds the day
 * list for that end, and confirm rejects a start later than the end with a toast.
 */
package assistant.common.view.time;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import assistant.common.R;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class DateStartTimeEndDialog extends Dialog {
    public static final int MODE_2001 = 2001;
    public static final int MODE_2002 = 2002;
    public static final int MODE_2003 = 2003;
    public static final int MODE_2004 = 2004;
    public static final int MODE_2005 = 2005;

    /**
     * Values of activeMode that choose which end the pickers edit. activeMode starts at 0, which
     * matches neither, until applyTimes sets START_MODE; while it is 0, every picker listener
     * updates nothing.
     */
    private static final int START_MODE = 1001;
    private static final int END_MODE = 1002;

    private static int sMode = MODE_2001;
    private int activeMode;
    /**
     * Millis passed to the constructor; only initPickers reads them, to seed the pickers and
     * fields.
     */
    private long startTime = 0;
    private long endTime = 0;

    private DateRangeListener callback;

    /**
     * Broken-down value of each end. Confirm, the labels and the log all rebuild millis from these
     * fields, not from the pickers. Months are held in the same form as the month picker values,
     * and confirm adds one to each month before reporting.
     */
    private int startYear;
    private int endYear;
    private int startMonth;
    private int endMonth;
    private int startDay;
    private int endDay;
    private int startHour;
    private int endHour;
    private int startMinute;
    private int endMinute;
    private int startSecond;
    private int endSecond;

    @BindView(R.id.pv_year)
    PickerView mPvYear;
    @BindView(R.id.pv_month)
    PickerView mPvMonth;
    @BindView(R.id.pv_day)
    PickerView mPvDay;
    @BindView(R.id.pv_hour)
    PickerView mPvHour;
    @BindView(R.id.pv_minute)
    PickerView mPvMinute;
    @BindView(R.id.pv_second)
    PickerView mPvSecond;

    @BindView(R.id.tv_start_title)
    TextView mTvStartTitle;
    @BindView(R.id.tv_start)
    TextView mTvStart;
    @BindView(R.id.tv_end_title)
    TextView mTvEndTitle;
    @BindView(R.id.tv_end)
    TextView mTvEnd;
    @BindView(R.id.tv_date)
    TextView mTvDate;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.ll_date)
    LinearLayout mLlDate;
    @BindView(R.id.ll_time)
    LinearLayout mLlTime;

    /**
     * Stores the times and listener before setContentView and initPickers, because initPickers
     * reads startTime and endTime; ButterKnife.bind must come after setContentView so the IDs
     * exist.
     */
    public DateStartTimeEndDialog(Context context, @Mode int mode, long st, long et, DateRangeListener listener) {
        super(context, R.style.dialog);
        sMode = mode;
        startTime = st;
        endTime = et;
        callback = listener;
        setContentView(R.layout.com_dialog_time_start_date_end);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(false);
        // Requests full width and height with bottom gravity on the window's attributes and sets
        // the window animation style; all of this is skipped when there is no window.
        Window window = getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.WindowAnimation);
            WindowManager.LayoutParams params = window.getAttributes();
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.gravity = Gravity.BOTTOM;
        }
        // With canceling turned off both for outside taps and for back, out() is the only path in
        // this class that dismisses the dialog.
        setCancelable(false);
        initPickers();
    }

    /**
     * activeMode is set first so that updateDayPicker resets startDay rather than endDay; the
     * saved day is then put back. For a start of the 15th, updateDayPicker sets startDay to the
     * first listed day, and the restore returns it to 15 before the pickers are moved.
     */
    @OnClick(R.id.rl_start)
    void start() {
        activeMode = START_MODE;
        int day = startDay;
        updateDayPicker(startYear, startMonth);
        startDay = day;
        selectPickers(startYear, startMonth, startDay, startHour, startMinute, startSecond);
        // Paints both ends in the primary color, then highlights the start end; reversing the two
        // calls would let the first paint over the highlight.
        applyRangeColors();
        applyStartColors();
    }

    /**
     * Mirror of start() for the end fields, in the same order, with endDay saved across
     * updateDayPicker.
     */
    @OnClick(R.id.rl_end)
    void end() {
        activeMode = END_MODE;
        int day = endDay;
        updateDayPicker(endYear, endMonth);
        endDay = day;
        selectPickers(endYear, endMonth, endDay, endHour, endMinute, endSecond);
        applyRangeColors();
        applyEndColors();
    }

    private void selectPickers(int year, int month, int day, int hour, int minute, int second) {
        selectValue(mPvYear, year);
        selectValue(mPvMonth, month);
        selectValue(mPvDay, day);
        selectValue(mPvHour, hour);
        selectValue(mPvMinute, minute);
        selectValue(mPvSecond, second);
    }

    /**
     * indexOfValue returns -1 when the value is not listed; the picker then keeps its current
     * selection and the caller's field is left as it was.
     */
    private void selectValue(PickerView picker, int value) {
        int index = picker.indexOfValue(value);
        if (index != -1) {
            picker.setSelected(index);
        }
    }

    @OnClick(R.id.tv_confirm)
    void confirm() {
        // Only a start strictly later than the end is rejected, so equal times pass. Both ends are
        // turned into millis from their fields, and the dialog is not dismissed here in either
        // branch.
        if (DateTimeUtils.getDateTimeMillis(startYear, startMonth, startDay, startHour, startMinute, startSecond) > DateTimeUtils.getDateTimeMillis(endYear, endMonth, endDay, endHour, endMinute, endSecond)) {
            Toast.makeText(getContext(), "开始时间不能大于结束时间", Toast.LENGTH_SHORT).show();
        }
        else {
            // A null callback makes a valid confirm do nothing. The listener gets the year, the
            // month plus one and the day for each end, followed by the full millis of each end.
            if (callback != null) {
                callback.onDateTimeSelected(startYear, startMonth + 1, startDay, endYear, endMonth + 1, endDay, DateTimeUtils.getDateTimeMillis(startYear, startMonth, startDay, startHour, startMinute, startSecond), DateTimeUtils.getDateTimeMillis(endYear, endMonth, endDay, endHour, endMinute, endSecond));
            }
        }
    }

    @OnClick(R.id.tv_cancel)
    void out() {
        dismiss();
    }

    /**
     * resetTabs greys and hides both tabs first, so exactly one panel is visible after either
     * handler.
     */
    @OnClick(R.id.tv_date)
    void date() {
        resetTabs();
        showDateTab();
    }

    @OnClick(R.id.tv_time)
    void time() {
        resetTabs();
        showTimeTab();
    }

    private void applyStartWithCurrentEnd(long time) {
        showStartTime(time);
        showEndTime(DateTimeUtils.now());
        endYear = DateTimeUtils.getYear(DateTimeUtils.now());
        endMonth = DateTimeUtils.getMonth(DateTimeUtils.now());
        endDay = DateTimeUtils.getDayOfMonth(DateTimeUtils.now());
        int index = mPvYear.indexOfValue(DateTimeUtils.getYear(time));
        if (index != -1) {
            startYear = DateTimeUtils.getYear(time);
            mPvYear.setSelected(index);
        }
        index = mPvMonth.indexOfValue(DateTimeUtils.getMonth(time));
        if (index != -1) {
            startMonth = DateTimeUtils.getMonth(time);
            mPvMonth.setSelected(index);
        }
        index = mPvDay.indexOfValue(DateTimeUtils.getDayOfMonth(time));
        if (index != -1) {
            startDay = DateTimeUtils.getDayOfMonth(time);
            mPvDay.setSelected(index);
        }
        logSelectedTimes();
    }

    /**
     * Assigns all twelve fields from st and et, then moves the pickers to the start's values only,
     * since the start end is made active at the end. The assignments inside the checks repeat the
     * values already set above. When a value is missing from a picker, the field still holds it
     * while the picker stays on its previous item; a start year outside the year list is one
     * example.
     */
    private void applyTimes(long st, long et) {
        showStartTime(st);
        showEndTime(et);
        startYear = DateTimeUtils.getYear(st);
        startMonth = DateTimeUtils.getMonth(st);
        startDay = DateTimeUtils.getDayOfMonth(st);
        startHour = DateTimeUtils.getHourOfDay(st);
        startMinute = DateTimeUtils.getMinute(st);
        startSecond = DateTimeUtils.getSecond(st);
        endYear = DateTimeUtils.getYear(et);
        endMonth = DateTimeUtils.getMonth(et);
        endDay = DateTimeUtils.getDayOfMonth(et);
        endHour = DateTimeUtils.getHourOfDay(et);
        endMinute = DateTimeUtils.getMinute(et);
        endSecond = DateTimeUtils.getSecond(et);
        int index = mPvYear.indexOfValue(DateTimeUtils.getYear(st));
        if (index != -1) {
            startYear = DateTimeUtils.getYear(st);
            mPvYear.setSelected(index);
        }
        index = mPvMonth.indexOfValue(DateTimeUtils.getMonth(st));
        if (index != -1) {
            startMonth = DateTimeUtils.getMonth(st);
            mPvMonth.setSelected(index);
        }
        index = mPvDay.indexOfValue(DateTimeUtils.getDayOfMonth(st));
        if (index != -1) {
            startDay = DateTimeUtils.getDayOfMonth(st);
            mPvDay.setSelected(index);
        }
        index = mPvHour.indexOfValue(DateTimeUtils.getHourOfDay(st));
        if (index != -1) {
            startHour = DateTimeUtils.getHourOfDay(st);
            mPvHour.setSelected(index);
        }
        index = mPvMinute.indexOfValue(DateTimeUtils.getMinute(st));
        if (index != -1) {
            startMinute = DateTimeUtils.getMinute(st);
            mPvMinute.setSelected(index);
        }
        index = mPvMinute.indexOfValue(DateTimeUtils.getSecond(st));
        if (index != -1) {
            startSecond = DateTimeUtils.getSecond(st);
            mPvSecond.setSelected(index);
        }
        activeMode = START_MODE;
        logSelectedTimes();
    }

    /**
     * Refreshes only the active end's label, rebuilt from its six fields; with activeMode at 0,
     * neither label changes.
     */
    private void notifyTimeChanged() {
        if (activeMode == START_MODE) {
            showStartTime(DateTimeUtils.getDateTimeMillis(startYear, startMonth, startDay, startHour, startMinute, startSecond));
        }
        if (activeMode == END_MODE) {
            showEndTime(DateTimeUtils.getDateTimeMillis(endYear, endMonth, endDay, endHour, endMinute, endSecond));
        }
    }

    private void showStartTime(long time) {
        mTvStart.setText(DateTimeUtils.formatDateTime(time));
    }

    private void showEndTime(long time) {
        mTvEnd.setText(DateTimeUtils.formatDateTime(time));
    }

    /**
     * Puts both tab labels in the grey color and hides both panels; callers then show one tab.
     */
    private void resetTabs() {
        mTvDate.setTextColor(getContext().getResources().getColor(R.color.com_color_999999));
        mTvTime.setTextColor(getContext().getResources().getColor(R.color.com_color_999999));
        mLlDate.setVisibility(View.GONE);
        mLlTime.setVisibility(View.GONE);
    }

    private void showDateTab() {
        mTvDate.setTextColor(getContext().getResources().getColor(R.color.library_status_info));
        mLlDate.setVisibility(View.VISIBLE);
    }

    private void showTimeTab() {
        mTvTime.setTextColor(getContext().getResources().getColor(R.color.library_status_info));
        mLlTime.setVisibility(View.VISIBLE);
    }

    private void applyRangeColors() {
        mTvStart.setTextColor(getContext().getResources().getColor(R.color.com_color_primary));
        mTvStartTitle.setTextColor(getContext().getResources().getColor(R.color.com_color_primary));
        mTvEnd.setTextColor(getContext().getResources().getColor(R.color.com_color_primary));
        mTvEndTitle.setTextColor(getContext().getResources().getColor(R.color.com_color_primary));
    }

    private void applyStartColors() {
        mTvStart.setTextColor(getContext().getResources().getColor(R.color.library_status_info));
        mTvStartTitle.setTextColor(getContext().getResources().getColor(R.color.library_status_info));
    }

    private void applyEndColors() {
        mTvEnd.setTextColor(getContext().getResources().getColor(R.color.library_status_info));
        mTvEndTitle.setTextColor(getContext().getResources().getColor(R.color.library_status_info));
    }

    /**
     * Rebuilds the day picker for the given year and month and resets the active end's day to the
     * first listed day. The callers start() and end() restore the day afterwards, while the year
     * and month listeners keep the reset. An empty day list would make data.get(0) throw.
     */
    private void updateDayPicker(int year, int month) {
        List<Integer> list = DateTimeUtils.getDayList(year, month);
        ArrayList<PickerItem> data = new ArrayList<>();
        for (Integer i : list) {
            PickerItem item = new PickerItem();
            item.value = i;
            item.label = DateTimeUtils.formatTwoDigits(i) + "日";
            data.add(item);
        }
        if (activeMode == START_MODE) {
            startDay = data.get(0).value;
        }
        if (activeMode == END_MODE) {
            endDay = data.get(0).value;
        }
        mPvDay.setData(data);
    }

    /**
     * Run once at init with the start time's year and month, both ends start on the first listed day;
     * applyTimes then replaces them.
     */
    private void setupDayPicker(int year, int month) {
        List<Integer> list = DateTimeUtils.getDayList(year, month);
        ArrayList<PickerItem> data = new ArrayList<>();
        for (Integer i : list) {
            PickerItem item = new PickerItem();
            item.value = i;
            item.label = DateTimeUtils.formatTwoDigits(i) + "日";
            data.add(item);
        }
        startDay = data.get(0).value;
        endDay = data.get(0).value;
        mPvDay.setData(data);
        // Writes the chosen day to the active end only, then refreshes that end's label and logs
        // both ends.
        mPvDay.setOnSelectListener(new PickerView.OnSelectListener() {
            @Override
            public void onSelect(PickerItem item) {
                if (activeMode == START_MODE) {
                    startDay = item.value;
                }
                if (activeMode == END_MODE) {
                    endDay = item.value;
                }
                notifyTimeChanged();
                logSelectedTimes();
            }
        });
    }

    /**
     * Order matters here. Each setup seeds both ends with the first item in its list, and the day
     * list is built for startTime's year and month. applyTimes then overwrites the seeds with the
     * real times and sets START_MODE. The listeners are installed while activeMode is still 0, so
     * they change nothing until then.
     */
    private void initPickers() {
        setupYearPicker();
        setupMonthPicker();
        setupHourPicker();
        setupMinutePicker();
        setupSecondPicker();
        setupDayPicker(DateTimeUtils.getYear(startTime), DateTimeUtils.getMonth(startTime));
        applyTimes(startTime, endTime);
        // Colors and tabs are applied last, so the start end is highlighted and the date panel is
        // shown on opening.
        applyRangeColors();
        applyStartColors();
        resetTabs();
        showDateTab();
    }

    private void setupYearPicker() {
        List<Integer> list = DateTimeUtils.getYearList();
        ArrayList<PickerItem> data = new ArrayList<>();
        for (Integer i : list) {
            PickerItem item = new PickerItem();
            item.value = i;
            item.label = i + "年";
            data.add(item);
        }
        // Both ends start on the first listed year until applyTimes replaces them.
        startYear = data.get(0).value;
        endYear = data.get(0).value;
        mPvYear.setData(data);
        mPvYear.setOnSelectListener(new PickerView.OnSelectListener() {
            @Override
            public void onSelect(PickerItem item) {
                // A new year rebuilds the day list for the active end's year and month and resets
                // its day to the first listed day. For a start of the 15th, choosing another year
                // leaves startDay at the first day, and the label shows that day.
                if (activeMode == START_MODE) {
                    startYear = item.value;
                    updateDayPicker(startYear, startMonth);
                }
                if (activeMode == END_MODE) {
                    endYear = item.value;
                    updateDayPicker(endYear, endMonth);
                }
                notifyTimeChanged();
                logSelectedTimes();
            }
        });
    }

    private void setupMonthPicker() {
        List<Integer> list = DateTimeUtils.getMonthList();
        ArrayList<PickerItem> data = new ArrayList<>();
        for (Integer i : list) {
            PickerItem item = new PickerItem();
            item.value = i;
            item.label = DateTimeUtils.getMonthLabel(i);
            data.add(item);
        }
        startMonth = data.get(0).value;
        endMonth = data.get(0).value;
        mPvMonth.setData(data);
        // Same pattern as the year listener: the day list follows the new month, and the active
        // end's day resets.
        mPvMonth.setOnSelectListener(new PickerView.OnSelectListener() {
            @Override
            public void onSelect(PickerItem item) {
                if (activeMode == START_MODE) {
                    startMonth = item.value;
                    updateDayPicker(startYear, startMonth);
                }
                if (activeMode == END_MODE) {
                    endMonth = item.value;
                    updateDayPicker(endYear, endMonth);
                }
                notifyTimeChanged();
                logSelectedTimes();
            }
        });
    }

    private void setupHourPicker() {
        List<Integer> list = DateTimeUtils.getHourList();
        ArrayList<PickerItem> data = new ArrayList<>();
        for (Integer i : list) {
            PickerItem item = new PickerItem();
            item.value = i;
            item.label = DateTimeUtils.formatTwoDigits(i) + "时";
            data.add(item);
        }
        startHour = data.get(0).value;
        // Both ends share the first listed hour until applyTimes runs.
        endHour = startHour;
        mPvHour.setData(data);
        // The hour, minute and second listeners only store the value for the active end; none of
        // them touches the day list.
        mPvHour.setOnSelectListener(new PickerView.OnSelectListener() {
            @Override
            public void onSelect(PickerItem item) {
                if (activeMode == START_MODE) {
                    startHour = item.value;
                }
                if (activeMode == END_MODE) {
                    endHour = item.value;
                }
                notifyTimeChanged();
                logSelectedTimes();
            }
        });
    }

    private void setupMinutePicker() {
        List<Integer> list = DateTimeUtils.getMinuteList();
        ArrayList<PickerItem> data = new ArrayList<>();
        for (Integer i : list) {
            PickerItem item = new PickerItem();
            item.value = i;
            item.label = DateTimeUtils.formatTwoDigits(i) + "分";
            data.add(item);
        }
        startMinute = data.get(0).value;
        endMinute = startMinute;
        mPvMinute.setData(data);
        mPvMinute.setOnSelectListener(new PickerView.OnSelectListener() {
            @Override
            public void onSelect(PickerItem item) {
                if (activeMode == START_MODE) {
                    startMinute = item.value;
                }
                if (activeMode == END_MODE) {
                    endMinute = item.value;
                }
                notifyTimeChanged();
                logSelectedTimes();
            }
        });
    }

    private void setupSecondPicker() {
        List<Integer> list = DateTimeUtils.getSecondList();
        ArrayList<PickerItem> data = new ArrayList<>();
        for (Integer i : list) {
            PickerItem item = new PickerItem();
            item.value = i;
            item.label = DateTimeUtils.formatTwoDigits(i) + "秒";
            data.add(item);
        }
        startSecond = data.get(0).value;
        endSecond = startSecond;
        mPvSecond.setData(data);
        mPvSecond.setOnSelectListener(new PickerView.OnSelectListener() {
            @Override
            public void onSelect(PickerItem item) {
                if (activeMode == START_MODE) {
                    startSecond = item.value;
                }
                if (activeMode == END_MODE) {
                    endSecond = item.value;
                }
                notifyTimeChanged();
                logSelectedTimes();
            }
        });
    }

    /**
     * Logs both ends at info level under tag yyy, formatted from the fields rather than from the
     * picker selections.
     */
    private void logSelectedTimes() {
        Log.i("yyy", "---------------------------------------------------------------------");
        Log.i("yyy", "当前选择开始的时间是：" + DateTimeUtils.formatDateTime(DateTimeUtils.getDateTimeMillis(startYear, startMonth, startDay, startHour, startMinute, startSecond)));
        Log.i("yyy", "当前选择结束的时间是：" + DateTimeUtils.formatDateTime(DateTimeUtils.getDateTimeMillis(endYear, endMonth, endDay, endHour, endMinute, endSecond)));
    }

    /**
     * Source-retention marker for the constructor's mode argument; it declares no members and
     * lists no allowed values.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Mode {
    }
}
