/*
 * Lets the user choose a start and end date with year, month and day wheels or with four quick
 * buttons, then hands the range to a BiRangeListener. The three wheels serve both ends of the
 * range. selectTarget decides whether a wheel change writes the start fields or the end fields,
 * and start() and end() switch it and move the wheels to the stored date. The constructor binds
 * the views and runs initialize, which fills the wheels and then applies the type that was passed
 * in. The quick buttons set the start date and rangeType, and they always set the end to the
 * current time. confirm checks that the start is not after the end before it calls back and
 * closes.
 */
package assistant.common.view.time;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import assistant.common.R;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;

public class DateStartDateEndDialogForBIReport extends Dialog {
    /**
     * Codes accepted by the constructor's type argument; initialize switches on them and treats
     * any other value as bad input.
     */
    public static final int TYPE_TODAY = 2001;//今天
    public static final int TYPE_SEVEN_DAYS = 2003;//近7天
    public static final int TYPE_THIRTY_DAYS = 2004;//近30天
    public static final int TYPE_CUSTOM = 2005;//自定义时间

    /**
     * Values of selectTarget. While selectTarget is neither, as after a custom type with a zero
     * time, the wheel listeners change no date field.
     */
    private static final int SELECTING_START = 1001;
    private static final int SELECTING_END = 1002;
    @BindView(R.id.pv_year)
    PickerView mPvYear;
    @BindView(R.id.pv_month)
    PickerView mPvMonth;
    @BindView(R.id.pv_day)
    PickerView mPvDay;
    @BindView(R.id.tv_start_title)
    TextView mTvStartTitle;
    @BindView(R.id.tv_start)
    TextView mTvStart;
    @BindView(R.id.tv_end_title)
    TextView mTvEndTitle;
    @BindView(R.id.tv_end)
    TextView mTvEnd;
    @BindView(R.id.tv_today)
    TextView mTvToday;//“今天”按钮
    @BindView(R.id.tv_yesterday)
    TextView mTvYesterday;//“昨天”按钮
    @BindView(R.id.tv_seven_day)
    TextView mTvSevenDay;//"近7天”按钮
    @BindView(R.id.tv_thirty_day)
    TextView mTvThirtyDay;//"近30天”按钮
    /**
     * The chosen start and end dates, kept as separate year, month and day. confirm and the
     * callback read these fields; the months are passed to the callback plus one.
     */
    private int startYear;
    private int startMonth;
    private int startDay;
    private int endYear;
    private int endMonth;
    private int endDay;
    private int selectTarget;
    private BiRangeListener callback;
    /**
     * Static, so every instance shares it and it holds the type given to the most recently built
     * dialog; initialize reads it right after the constructor sets it.
     */
    private static int dateType = TYPE_TODAY;
    /**
     * Sent back on confirm; only the quick buttons change it, so custom ranges keep whatever
     * value was set last.
     */
    private String rangeType = "day";
    /**
     * Range passed in for TYPE_CUSTOM; a value of 0 in either one counts as missing.
     */
    private long startTime = 0L;
    private long endTime = 0L;


    /**
     * setContentView must come before ButterKnife.bind, which looks the views up in the window.
     * initialize comes last because it uses the bound wheels and labels. Back and outside touches
     * do not close the dialog, so only cancel, a valid confirm or a bad type closes it.
     */
    public DateStartDateEndDialogForBIReport(Context context, int type, long startTime, long endTime, BiRangeListener callback) {
        super(context, R.style.dialog);
        dateType = type;
        this.startTime = startTime;
        this.endTime = endTime;
        this.callback = callback;
        setContentView(R.layout.com_dialog_date_start_date_end_for_bi_report);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(false);
        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            dialogWindow.setWindowAnimations(R.style.WindowAnimation);
            WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.gravity = Gravity.BOTTOM;
        }
        setCancelable(false);
        initialize();
    }

    /**
     * Marks the start labels as the ones the wheels now edit; start() first resets all four labels
     * with highlightRangeLabels.
     */
    private void highlightStartLabels() {
        mTvStart.setTextColor(getContext().getResources().getColor(R.color.library_status_info));
        mTvStartTitle.setTextColor(getContext().getResources().getColor(R.color.library_status_info));
    }

    /**
     * Fills the day wheel for the given month and installs the only day listener. updateDayPicker
     * later swaps the data but keeps this listener, so this method must run once before any day
     * change. Both startDay and endDay drop to the first entry, whichever end is being edited.
     */
    private void loadDayPicker(int year, int month) {
        ArrayList<PickerItem> days = new ArrayList<>();
        for (Integer day : DateTimeUtils.getDayList(year, month)) {
            PickerItem item = new PickerItem();
            item.value = day;
            item.label = DateTimeUtils.formatTwoDigits(day) + "日";
            days.add(item);
        }
        startDay = days.get(0).value;
        endDay = days.get(0).value;
        mPvDay.setData(days);
        mPvDay.setOnSelectListener(new PickerView.OnSelectListener() {
            @Override
            public void onSelect(PickerItem item) {
                // The picked day goes to whichever end selectTarget names, then only that end's
                // label is redrawn.
                if (selectTarget == SELECTING_START) {
                    startDay = item.value;
                }
                if (selectTarget == SELECTING_END) {
                    endDay = item.value;
                }
                updateSelectedTime();
                logSelection();
            }
        });
    }

    /**
     * 显示开始时间
     */
    private void showStartTime(long startTime) {
        String timeTransfer = DateTimeUtils.formatDate(startTime);
        mTvStart.setText(timeTransfer);
    }

    /**
     * Restores a custom range: both labels show the given times, all six fields are taken from
     * them, and the wheels are then moved to the start date. Any index lookup that fails leaves
     * that wheel where it was.
     */
    private void restoreRange(long startTime, long endTime) {

        showStartTime(startTime);
        showEndTime(endTime);
        startYear = DateTimeUtils.getYear(startTime);
        startMonth = DateTimeUtils.getMonth(startTime);
        startDay = DateTimeUtils.getDayOfMonth(startTime);
        endYear = DateTimeUtils.getYear(endTime);
        endMonth = DateTimeUtils.getMonth(endTime);
        endDay = DateTimeUtils.getDayOfMonth(endTime);


        // Runs before the day index lookup so the picker holds the days of the start month; it
        // resets endDay, so endDay is set again after it.
        loadDayPicker(startYear, startMonth);
        endDay = DateTimeUtils.getDayOfMonth(endTime);

        // The year and month were already set from startTime above; these branches only move the
        // wheels when the value is in their lists.
        int loadYearIndex = mPvYear.indexOfValue(DateTimeUtils.getYear(startTime));
        if (loadYearIndex != -1) {
            startYear = DateTimeUtils.getYear(startTime);
            mPvYear.setSelected(loadYearIndex);
        }

        int loadMonthIndex = mPvMonth.indexOfValue(DateTimeUtils.getMonth(startTime));
        if (loadMonthIndex != -1) {
            startMonth = DateTimeUtils.getMonth(startTime);
            mPvMonth.setSelected(loadMonthIndex);
        }

        // Looked up in the list just loaded for the start month. If the day is not found, startDay
        // keeps the first entry set by loadDayPicker.
        int loadDayIndex = mPvDay.indexOfValue(DateTimeUtils.getDayOfMonth(startTime));
        if (loadDayIndex != -1) {
            startDay = DateTimeUtils.getDayOfMonth(startTime);
            mPvDay.setSelected(loadDayIndex);
        }
        // Later wheel changes now edit the start date.
        selectTarget = SELECTING_START;
        logSelection();
    }

    private void highlightEndLabels() {
        mTvEnd.setTextColor(getContext().getResources().getColor(R.color.library_status_info));
        mTvEndTitle.setTextColor(getContext().getResources().getColor(R.color.library_status_info));
    }

    /**
     * Replaces the day list for a new year or month. Only the day of the end being edited is reset
     * to the first entry, because the old day may not exist in the new month; the label is not
     * redrawn here. When selectTarget is 0, neither day changes.
     */
    private void updateDayPicker(int year, int month) {
        ArrayList<PickerItem> days = new ArrayList<>();
        for (Integer day : DateTimeUtils.getDayList(year, month)) {
            PickerItem item = new PickerItem();
            item.value = day;
            item.label = DateTimeUtils.formatTwoDigits(day) + "日";
            days.add(item);
        }
        if (selectTarget == SELECTING_START) {
            startDay = days.get(0).value;
        }
        if (selectTarget == SELECTING_END) {
            endDay = days.get(0).value;
        }
        mPvDay.setData(days);
    }

    private void showEndTime(long endTime) {
        String timeTransfer = DateTimeUtils.formatDate(endTime);
        mTvEnd.setText(timeTransfer);
    }

    /**
     * Resets all four start and end labels to the primary colour; start and end call this before
     * highlighting their own pair, so only one pair stays highlighted.
     */
    private void highlightRangeLabels() {
        mTvStart.setTextColor(getContext().getResources().getColor(R.color.com_color_primary));
        mTvStartTitle.setTextColor(getContext().getResources().getColor(R.color.com_color_primary));
        mTvEnd.setTextColor(getContext().getResources().getColor(R.color.com_color_primary));
        mTvEndTitle.setTextColor(getContext().getResources().getColor(R.color.com_color_primary));
    }


    /**
     * Used by every quick button after start(): the start label and wheels go to the given time,
     * while the end label and end fields become now. For the seven-day button, the start is
     * sevenDaysAgoMillis and the end is the current day, with the wheels left on the start date.
     */
    private void showSingleDay(long startTime) {

        showStartTime(startTime);
        showEndTime(DateTimeUtils.now());

        endYear = DateTimeUtils.getYear(DateTimeUtils.now());
        endMonth = DateTimeUtils.getMonth(DateTimeUtils.now());
        endDay = DateTimeUtils.getDayOfMonth(DateTimeUtils.now());

        // If the year of startTime is not on the wheel, startYear keeps its old value and the day
        // list below is built for that year.
        int loadYearIndex = mPvYear.indexOfValue(DateTimeUtils.getYear(startTime));
        if (loadYearIndex != -1) {
            startYear = DateTimeUtils.getYear(startTime);
            mPvYear.setSelected(loadYearIndex);
        }

        int loadMonthIndex = mPvMonth.indexOfValue(DateTimeUtils.getMonth(startTime));
        if (loadMonthIndex != -1) {
            startMonth = DateTimeUtils.getMonth(startTime);
            mPvMonth.setSelected(loadMonthIndex);
        }

        // Because start() set selectTarget to START, this resets startDay, not endDay, before the
        // start day is looked up in the new list.
        updateDayPicker(startYear, startMonth);
        int loadDayIndex = mPvDay.indexOfValue(DateTimeUtils.getDayOfMonth(startTime));
        if (loadDayIndex != -1) {
            startDay = DateTimeUtils.getDayOfMonth(startTime);
            mPvDay.setSelected(loadDayIndex);
        }
        logSelection();
    }

    /**
     * Puts the shared wheels on a stored date when the user switches which end is edited.
     * Rebuilding the day list resets the edited end's day to the first entry; the stored day is
     * then written back if it is in the new list.
     */
    private void movePickersTo(int year, int month, int day) {
        int yearIndex = mPvYear.indexOfValue(year);
        if (yearIndex != -1) {
            mPvYear.setSelected(yearIndex);
        }
        int monthIndex = mPvMonth.indexOfValue(month);
        if (monthIndex != -1) {
            mPvMonth.setSelected(monthIndex);
        }
        updateDayPicker(year, month);
        int dayIndex = mPvDay.indexOfValue(day);
        if (dayIndex != -1) {
            // Any target other than START, including 0, writes endDay.
            if (selectTarget == SELECTING_START) {
                startDay = day;
            } else {
                endDay = day;
            }
            mPvDay.setSelected(dayIndex);
        }
    }

    /**
     * Each quick-button highlight sets rangeType.
     */
    private void highlightToday() {
        rangeType = "day";
        mTvToday.setTextColor(getContext().getResources().getColor(R.color.com_status_warn));
        mTvToday.setBackgroundResource(R.drawable.com_shape_rect_sfff9f2_r2);
    }

    private void highlightYesterday() {
        rangeType = "day";
        mTvYesterday.setTextColor(getContext().getResources().getColor(R.color.com_status_warn));
        mTvYesterday.setBackgroundResource(R.drawable.com_shape_rect_sfff9f2_r2);
    }

    private void highlightSevenDays() {
        rangeType = "week";
        mTvSevenDay.setTextColor(getContext().getResources().getColor(R.color.com_status_warn));
        mTvSevenDay.setBackgroundResource(R.drawable.com_shape_rect_sfff9f2_r2);
    }

    /**
     * rangeType values: today and yesterday send "day", seven days sends "week" and thirty days
     * sends "month".
     */
    private void highlightThirtyDays() {
        rangeType = "month";
        mTvThirtyDay.setTextColor(getContext().getResources().getColor(R.color.com_status_warn));
        mTvThirtyDay.setBackgroundResource(R.drawable.com_shape_rect_sfff9f2_r2);
    }

    /**
     * Returns all four quick buttons to normal. Each quick-button handler calls this before
     * highlighting its own button, so at most one button stays highlighted.
     */
    private void resetQuickButtons() {
        mTvToday.setTextColor(getContext().getResources().getColor(R.color.com_text_primary_light));
        mTvToday.setBackgroundResource(R.drawable.com_shape_rect_s000000_r2);

        mTvYesterday.setTextColor(getContext().getResources().getColor(R.color.com_text_primary_light));
        mTvYesterday.setBackgroundResource(R.drawable.com_shape_rect_s000000_r2);

        mTvSevenDay.setTextColor(getContext().getResources().getColor(R.color.com_text_primary_light));
        mTvSevenDay.setBackgroundResource(R.drawable.com_shape_rect_s000000_r2);

        mTvThirtyDay.setTextColor(getContext().getResources().getColor(R.color.com_text_primary_light));
        mTvThirtyDay.setBackgroundResource(R.drawable.com_shape_rect_s000000_r2);
    }

    /**
     * Redraws only the label of the end being edited, built from its three fields; the other label
     * keeps its text.
     */
    private void updateSelectedTime() {
        if (selectTarget == SELECTING_START) {
            showStartTime(DateTimeUtils.getDateMillis(startYear, startMonth, startDay));
        }
        if (selectTarget == SELECTING_END) {
            showEndTime(DateTimeUtils.getDateMillis(endYear, endMonth, endDay));
        }
    }


    /**
     * 初始化
     */
    private void initialize() {
        // The year and month wheels must be filled first, because their setup sets startYear and
        // startMonth to the first list entries, which loadDayPicker uses to build the first day
        // list.
        initYearPicker();
        initMonthPicker();
        loadDayPicker(startYear, startMonth);
        // TYPE_CUSTOM with a zero time only shows a message and leaves the dialog open on the
        // first year and month; an unknown type shows a message and closes the dialog.
        switch (dateType) {
            case TYPE_TODAY:
                today();
                break;
            case TYPE_SEVEN_DAYS:
                seven();
                break;
            case TYPE_THIRTY_DAYS:
                thirty();
                break;
            case TYPE_CUSTOM:
                if (startTime != 0L && endTime != 0L) {
                    restoreRange(startTime, endTime);
                } else {
                    Toast.makeText(getContext(), "自定义时间数据错误", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                Toast.makeText(getContext(), "初始化数据错误", Toast.LENGTH_SHORT).show();
                this.dismiss();
                break;
        }
    }


    /**
     * start() runs first so that selectTarget is START and the day reset inside showSingleDay goes
     * to the start fields; the other three apply methods follow the same order.
     */
    private void applyToday() {
        start();
        showSingleDay(DateTimeUtils.now());
    }

    private void applyYesterday() {
        start();
        showSingleDay(DateTimeUtils.yesterdayMillis());
    }

    private void applySevenDays() {
        start();
        showSingleDay(DateTimeUtils.sevenDaysAgoMillis());
    }

    private void applyThirtyDays() {
        start();
        showSingleDay(DateTimeUtils.thirtyDaysAgoMillis());
    }


    /**
     * Fills the month wheel from getMonthList and sets both ends' month to the first entry. A
     * month change rebuilds the day list with the edited end's current year, so that end's day
     * falls back to the first entry of the new list.
     */
    private void initMonthPicker() {
        ArrayList<PickerItem> months = new ArrayList<>();
        for (Integer month : DateTimeUtils.getMonthList()) {
            PickerItem item = new PickerItem();
            item.value = month;
            item.label = DateTimeUtils.getMonthLabel(month);
            months.add(item);
        }
        startMonth = months.get(0).value;
        endMonth = months.get(0).value;
        mPvMonth.setData(months);
        mPvMonth.setOnSelectListener(new PickerView.OnSelectListener() {
            @Override
            public void onSelect(PickerItem item) {
                if (selectTarget == SELECTING_START) {
                    startMonth = item.value;
                    updateDayPicker(startYear, startMonth);
                }
                if (selectTarget == SELECTING_END) {
                    endMonth = item.value;
                    updateDayPicker(endYear, endMonth);
                }
                updateSelectedTime();
                logSelection();
            }
        });
    }

    /**
     * A year change keeps the edited end's month and rebuilds its day list, since the number of
     * days can depend on the year; the edited day then falls back to the first entry.
     */
    private void initYearPicker() {
        ArrayList<PickerItem> years = new ArrayList<>();
        for (Integer year : DateTimeUtils.getYearList()) {
            PickerItem item = new PickerItem();
            item.value = year;
            item.label = year + "年";
            years.add(item);
        }
        startYear = years.get(0).value;
        endYear = years.get(0).value;
        mPvYear.setData(years);
        mPvYear.setOnSelectListener(new PickerView.OnSelectListener() {
            @Override
            public void onSelect(PickerItem item) {
                if (selectTarget == SELECTING_START) {
                    startYear = item.value;
                    updateDayPicker(startYear, startMonth);
                }
                if (selectTarget == SELECTING_END) {
                    endYear = item.value;
                    updateDayPicker(endYear, endMonth);
                }
                updateSelectedTime();
                logSelection();
            }
        });
    }

    /**
     * Logs the start and end dates built from the six fields; it runs after each wheel change and
     * after each restore.
     */
    private void logSelection() {
        Log.i("yyy", "---------------------------------------------------------------------");
        Log.i("yyy", "当前选择开始的时间是：" + DateTimeUtils.formatDate(DateTimeUtils.getDateMillis(startYear, startMonth, startDay)));
        Log.i("yyy", "当前选择结束的时间是：" + DateTimeUtils.formatDate(DateTimeUtils.getDateMillis(endYear, endMonth, endDay)));
    }

    /**
     * An equal start and end pass, so a single-day range is allowed; a start later than the end
     * shows a message and keeps the dialog open. The callback gets the six date parts with each
     * month plus one, two millisecond values built from the stored parts, and rangeType. With no
     * callback the dialog still closes.
     */
    @OnClick(R.id.tv_confirm)
    void confirm() {
        if (DateTimeUtils.getDateMillis(startYear, startMonth, startDay) > DateTimeUtils.getDateMillis(endYear, endMonth, endDay)) {
            Toast.makeText(getContext(), "开始时间不能大于结束时间", Toast.LENGTH_SHORT).show();
        } else {
            if (callback != null) {
                callback.onDateTimeSelected(startYear, startMonth + 1, startDay, endYear, endMonth + 1, endDay, DateTimeUtils.getDateMillis(startYear, startMonth, startDay), DateTimeUtils.getDateMillis(endYear, endMonth, endDay), rangeType);
            }
            this.dismiss();
        }
    }

    /**
     * highlightRangeLabels must come before highlightEndLabels; in the other order the end labels
     * would be painted back to the primary colour.
     */
    @OnClick(R.id.rl_end)
    void end() {
        selectTarget = SELECTING_END;
        movePickersTo(endYear, endMonth, endDay);
        highlightRangeLabels();
        highlightEndLabels();
    }

    /**
     * Closes without calling back.
     */
    @OnClick(R.id.tv_cancel)
    void out() {
        this.dismiss();
    }

    /**
     * Each quick button runs the same three steps: clear all the buttons, highlight its own and
     * set rangeType, then move the start date.
     */
    @OnClick(R.id.tv_seven_day)
    void seven() {
        resetQuickButtons();
        highlightSevenDays();
        applySevenDays();
    }

    /**
     * Also called by every apply method, which puts selectTarget on START before a quick range is
     * shown.
     */
    @OnClick(R.id.rl_start)
    void start() {
        selectTarget = SELECTING_START;
        movePickersTo(startYear, startMonth, startDay);
        highlightRangeLabels();
        highlightStartLabels();
    }

    @OnClick(R.id.tv_thirty_day)
    void thirty() {
        resetQuickButtons();
        highlightThirtyDays();
        applyThirtyDays();
    }

    @OnClick(R.id.tv_today)
    void today() {
        resetQuickButtons();
        highlightToday();
        applyToday();
    }

    @OnClick(R.id.tv_yesterday)
    void yesterday() {
        resetQuickButtons();
        highlightYesterday();
        applyYesterday();
    }

    /**
     * Kept only in source, so it leaves no trace in compiled classes; it declares no members.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface DateRangeMarker {
    }
}
