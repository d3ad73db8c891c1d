/*
 * Shows a bottom-anchored, full-screen dialog for picking a start and end date, optionally with
 * hour and minute, through four quick-range buttons or one shared set of year, month, day, hour
 * and minute pickers. The field selecting decides which side the shared pickers edit. start() and
 * end() set it and load that side's date into the pickers, and every picker listener writes into
 * the matching start or end fields and refreshes that side's label. The constructor binds the
 * views and fills the pickers in initData before any range is applied, because the selection
 * helpers look up values by position in the filled pickers. On confirm the two datetimes are
 * checked for order, each day is clamped to its month, and the listener gets one-based months plus
 * both timestamps.
 */
package assistant.common.view.time;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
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

/**
 * 时间段选择弹窗
 * 支持快捷日期选择和时分自定义选择（根据需求可选是否显示时分）
 */
public class DateStartDateEndDialog extends Dialog {

    /**
     * Quick-range codes passed as initDateType and held in dateType. initData and start() switch
     * on them, and only TYPE_CUSTOM makes initData use the startTime and endTime given to the
     * constructor.
     */
    public static final int TYPE_TODAY = 2001;
    public static final int TYPE_YESTERDAY = 2002;
    public static final int TYPE_SEVEN_DAY = 2003;
    public static final int TYPE_THIRTY_DAY = 2004;
    public static final int TYPE_CUSTOM = 2005;

    /**
     * Values of selecting. Until start(), end() or setSelectedRange sets it, selecting is 0, so
     * every picker listener leaves all start and end fields unchanged.
     */
    private static final int SELECTING_START = 1001;
    private static final int SELECTING_END = 1002;

    /**
     * Read only in initData for TYPE_CUSTOM, where a 0 in either one counts as missing and shows
     * an error toast instead of a selection.
     */
    private long startTime = 0;
    private long endTime = 0;

    private int selecting;
    /**
     * Months are kept as DateTimeUtils passes and returns them. confirm() adds 1 before handing
     * them to the callback, so a stored month of 0 is reported as 1.
     */
    private int startYear, startMonth, startDay;
    private int endYear, endMonth, endDay;
    /**
     * Set only by the hour and minute pickers, so when showTime is false startHour and startMinute
     * keep their default of 0.
     */
    private int startHour, startMinute; // 开始小时、开始分钟
    /**
     * Every quick-range and custom path sets these to 23 and 59, so such a range ends at the last
     * minute of its end day unless the user then moves the hour or minute picker.
     */
    private int endHour, endMinute; // 结束小时、结束分钟

    private DateRangeListener callback;

    /**
     * Held per instance; each constructor sets it from its own initDateType.
     */
    private int dateType = TYPE_TODAY;
    /**
     * Set only by the second constructor. With the first it stays false, so the hour and minute
     * pickers are hidden and never filled.
     */
    private boolean showTime;


    @BindView(R.id.tv_start_title)
    TextView mTvStartTitle;
    @BindView(R.id.tv_end_title)
    TextView mTvEndTitle;

    @BindView(R.id.tv_start)
    TextView mTvStart;
    @BindView(R.id.tv_end)
    TextView mTvEnd;

    @BindView(R.id.tv_today)
    TextView mTvToday;
    @BindView(R.id.tv_yesterday)
    TextView mTvYesterday;
    @BindView(R.id.tv_seven_day)
    TextView mTvSevenDay;
    @BindView(R.id.tv_thirty_day)
    TextView mTvThirtyDay;

    @BindView(R.id.pv_year)
    PickerView mPvYear;
    @BindView(R.id.pv_month)
    PickerView mPvMonth;
    @BindView(R.id.pv_day)
    PickerView mPvDay;

    /**
     * Has no members and SOURCE retention, so it only marks the initDateType parameters and places
     * no limit on the int that callers pass.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface DateType {

    }

    @BindView(R.id.pv_hour)
    PickerView mPvHour;
    @BindView(R.id.pv_minute)
    PickerView mPvMinute;

    /**
     * 仅年月日
     */
    public DateStartDateEndDialog(Context context, @DateType int initDateType, long startTime, long endTime, DateRangeListener callback) {
        super(context, R.style.dialog);
        dateType = initDateType;
        this.startTime = startTime;
        this.endTime = endTime;
        this.callback = callback;
        // The layout must be set before ButterKnife.bind, which finds the annotated views in it.
        // initData, at the end, relies on those views being bound.
        setContentView(R.layout.com_dialog_date_start_date_end);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        if (null != window) {
            window.setWindowAnimations(R.style.WindowAnimation);
            WindowManager.LayoutParams params = window.getAttributes();
            //设置宽高,-1表示MATCH_PARENT
            params.height = -1;
            params.width = -1;
            //设置dialog显示的位置
            params.gravity = Gravity.BOTTOM;
        }
        // Neither a touch outside nor back cancels the dialog. It closes only through the cancel
        // and confirm handlers, or through initData when dateType is unknown.
        setCancelable(false);
        // Runs last because it reads dateType, startTime, endTime and, in the other constructor,
        // showTime, all stored above.
        initData();
    }

    /**
     * 是否显示时分选择器
     *
     * @param showTime 是否显示时分选择器
     */
    public DateStartDateEndDialog(Context context, boolean showTime, @DateType int initDateType, long startTime, long endTime, DateRangeListener callback) {
        super(context, R.style.dialog);
        // Same setup as the date-only constructor, except that showTime is stored before initData
        // so the hour and minute pickers can be shown and filled.
        this.showTime = showTime;
        dateType = initDateType;
        this.startTime = startTime;
        this.endTime = endTime;
        this.callback = callback;
        setContentView(R.layout.com_dialog_date_start_date_end);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        if (null != window) {
            window.setWindowAnimations(R.style.WindowAnimation);
            WindowManager.LayoutParams params = window.getAttributes();
            params.height = -1;
            params.width = -1;
            params.gravity = Gravity.BOTTOM;
        }
        setCancelable(false);
        initData();
    }

    @OnClick(R.id.tv_cancel)
    void out() {
        // Closes without calling the callback.
        dismiss();
    }

    @OnClick(R.id.tv_confirm)
    void confirm() {
        // Dates, hours and minutes are compared, so on the same day an end hour earlier than the
        // start hour is rejected.
        if (DateTimeUtils.getDateTimeMillis(startYear, startMonth, startDay, startHour, startMinute, 0) > DateTimeUtils.getDateTimeMillis(endYear, endMonth, endDay, endHour, endMinute, 0)) {
            Toast.makeText(getContext(), "开始时间不能大于结束时间", Toast.LENGTH_SHORT).show();
            return;
        }
        // The order check above used the days before clamping. A day missing from its month's list
        // now becomes the last listed day: a start day of 31 in a month whose list ends at 30
        // becomes 30. An empty list leaves the day as it is.
        ArrayList<Integer> daysForSelectedStartMonth = DateTimeUtils.getDayList(startYear, startMonth);
        if (!daysForSelectedStartMonth.contains(startDay) && daysForSelectedStartMonth.size() > 0) {
            startDay = daysForSelectedStartMonth.get(daysForSelectedStartMonth.size() - 1);
        }
        ArrayList<Integer> daysForSelectedEndMonth = DateTimeUtils.getDayList(endYear, endMonth);
        if (!daysForSelectedEndMonth.contains(endDay) && daysForSelectedEndMonth.size() > 0) {
            endDay = daysForSelectedEndMonth.get(daysForSelectedEndMonth.size() - 1);
        }
        if (null != callback) {
            // Months go out one higher than stored. Both millis are rebuilt from the clamped days
            // with seconds set to 0, so they can differ from the values compared above when a day
            // was clamped.
            callback.onDateTimeSelected(startYear, startMonth + 1, startDay, endYear, endMonth + 1, endDay, DateTimeUtils.getDateTimeMillis(startYear, startMonth, startDay, startHour, startMinute, 0), DateTimeUtils.getDateTimeMillis(endYear, endMonth, endDay, endHour, endMinute, 0));
        }
        // Reached only when the order check passed. A rejected range returns early and leaves the
        // dialog open for correction.
        dismiss();
    }

    @OnClick(R.id.tv_today)
    void today() {
        // The type is stored first so that later taps on the start or end area reload this range.
        // All four buttons are cleared before this one is marked, so only this one stays marked.
        dateType = TYPE_TODAY;
        resetQuickButtons();
        highlightToday();
        selectToday();
    }

    @OnClick(R.id.tv_yesterday)
    void yesterday() {
        // For yesterday, end() also loads yesterday rather than today as the end date.
        dateType = TYPE_YESTERDAY;
        resetQuickButtons();
        highlightYesterday();
        selectYesterday();
    }

    @OnClick(R.id.tv_seven_day)
    void seven() {
        dateType = TYPE_SEVEN_DAY;
        resetQuickButtons();
        highlightSevenDay();
        selectSevenDays();
    }

    @OnClick(R.id.tv_thirty_day)
    void thirty() {
        dateType = TYPE_THIRTY_DAY;
        resetQuickButtons();
        highlightThirtyDay();
        selectThirtyDays();
    }

    // 点击开始时间区域
    @OnClick(2131493174)
    void start() {
        selecting = SELECTING_START;
        // All four labels get the neutral color first, then the start pair is recolored, so only
        // the side being edited is marked.
        highlightBothLabels();
        highlightStartLabels();
        // Loads the quick range's first day into the pickers. For TYPE_CUSTOM and any other value
        // nothing is loaded, and the pickers keep showing whatever they held, so the user edits
        // from there.
        switch (dateType) {
            case TYPE_SEVEN_DAY: {
                selectStartDate(DateTimeUtils.sevenDaysAgoMillis());
                break;
            }
            case TYPE_THIRTY_DAY: {
                selectStartDate(DateTimeUtils.thirtyDaysAgoMillis());
                break;
            }
            case TYPE_YESTERDAY: {
                selectStartDate(DateTimeUtils.yesterdayMillis());
                break;
            }
            case TYPE_TODAY: {
                selectStartDate(DateTimeUtils.now());
                break;
            }
            default: {

            }
        }
    }

    // 点击结束时间区域
    @OnClick(2131493173)
    void end() {
        selecting = SELECTING_END;
        highlightBothLabels();
        highlightEndLabels();
        // Only the yesterday range ends on a day other than today. Every other dateType,
        // TYPE_CUSTOM included, moves the end to today with 23:59.
        switch (dateType) {
            case TYPE_YESTERDAY: {
                selectEndDate(DateTimeUtils.yesterdayMillis());
                break;
            }
            default: {
                selectEndDate(DateTimeUtils.now());
                break;
            }
        }
    }

    private void selectToday() {
        // start() runs first so that selecting is SELECTING_START before selectEndRange rebuilds
        // the day list, which therefore follows the start month.
        start();
        selectRangeFrom(DateTimeUtils.now());
    }

    private void selectYesterday() {
        start();
        // Start and end are both yesterday, so the range covers one calendar day.
        selectEndRange(DateTimeUtils.yesterdayMillis(), DateTimeUtils.yesterdayMillis());
    }

    private void selectSevenDays() {
        start();
        selectRangeFrom(DateTimeUtils.sevenDaysAgoMillis());
    }

    private void selectThirtyDays() {
        start();
        selectRangeFrom(DateTimeUtils.thirtyDaysAgoMillis());
    }

    private void selectRangeFrom(long millis) {
        // The end is the current time; only the start moves with the chosen range.
        selectEndRange(millis, DateTimeUtils.now());
    }

    private void selectEndRange(long start, long end) {
        // Leaves the shared pickers showing the start date, while the end fields are taken
        // straight from end with a fixed 23:59.
        setStartLabel(start);
        setEndLabel(end);

        endYear = DateTimeUtils.getYear(end);
        endMonth = DateTimeUtils.getMonth(end);
        endDay = DateTimeUtils.getDayOfMonth(end);

        endHour = 23;
        endMinute = 59;

        // startYear and startMonth change only when the picker contains that value. A start year
        // outside getYearList keeps the previous startYear, and the day list below is then built
        // for that year.
        int yearIndex = mPvYear.indexOfValue(DateTimeUtils.getYear(start));
        if (yearIndex != -1) {
            startYear = DateTimeUtils.getYear(start);
            mPvYear.setSelected(yearIndex);
        }
        int monthIndex = mPvMonth.indexOfValue(DateTimeUtils.getMonth(start));
        if (monthIndex != -1) {
            startMonth = DateTimeUtils.getMonth(start);
            mPvMonth.setSelected(monthIndex);
        }
        // The day list is rebuilt after the month and before the day lookup. Otherwise
        // indexOfValue would search the previous month's days and could miss day 31 when that list
        // ended at 30. Rebuilding resets the active side's day to the first, and the block below
        // then overwrites it.
        if (selecting == SELECTING_START) {
            updateDays(startYear, startMonth);
        }
        if (selecting == SELECTING_END) {
            updateDays(endYear, endMonth);
        }
        int dayIndex = mPvDay.indexOfValue(DateTimeUtils.getDayOfMonth(start));
        if (dayIndex != -1) {
            startDay = DateTimeUtils.getDayOfMonth(start);
            mPvDay.setSelected(dayIndex);
        }

        logSelection();
    }

    private void selectStartDate(long millis) {
        // Unlike selectEndRange, this always rebuilds the day list for startYear and startMonth,
        // which resets startDay when selecting is SELECTING_START until the day lookup below sets
        // it.
        setStartLabel(millis);
        int yearIndex = mPvYear.indexOfValue(DateTimeUtils.getYear(millis));
        if (yearIndex != -1) {
            startYear = DateTimeUtils.getYear(millis);
            mPvYear.setSelected(yearIndex);
        }
        int monthIndex = mPvMonth.indexOfValue(DateTimeUtils.getMonth(millis));
        if (monthIndex != -1) {
            startMonth = DateTimeUtils.getMonth(millis);
            mPvMonth.setSelected(monthIndex);
        }
        updateDays(startYear, startMonth);
        int dayIndex = mPvDay.indexOfValue(DateTimeUtils.getDayOfMonth(millis));
        if (dayIndex != -1) {
            startDay = DateTimeUtils.getDayOfMonth(millis);
            mPvDay.setSelected(dayIndex);
        }

        // Moves the hour and minute pickers to their first position but leaves startHour and
        // startMinute unchanged.
        mPvHour.setSelected(0);
        mPvMinute.setSelected(0);
    }

    private void selectEndDate(long millis) {
        setEndLabel(millis);
        // The end fields are set whether or not the pickers hold these values; only the picker
        // positions depend on the lookups.
        endYear = DateTimeUtils.getYear(millis);
        endMonth = DateTimeUtils.getMonth(millis);
        endDay = DateTimeUtils.getDayOfMonth(millis);
        int yearIndex = mPvYear.indexOfValue(endYear);
        int monthIndex = mPvMonth.indexOfValue(endMonth);
        if (yearIndex != -1) {
            mPvYear.setSelected(yearIndex);
        }
        if (monthIndex != -1) {
            mPvMonth.setSelected(monthIndex);
        }
        // refreshDays changes no day field, so the endDay set above survives the rebuild.
        refreshDays(endYear, endMonth);
        int dayIndex = mPvDay.indexOfValue(endDay);
        if (dayIndex != -1) {
            mPvDay.setSelected(dayIndex);
        }

        // setSelected takes picker positions, so the pickers move to positions 23 and 59 of their
        // lists, while endHour and endMinute are set to 23 and 59 directly.
        mPvHour.setSelected(23);
        endHour = 23;
        mPvMinute.setSelected(59);
        endMinute = 59;
    }

    private void setSelectedRange(long start, long end) {
        setStartLabel(start);
        setEndLabel(end);

        // The start fields are set here from start and again below only when a picker contains the
        // value. A start year or month outside the pickers therefore still keeps the value read
        // from start.
        startYear = DateTimeUtils.getYear(start);
        startMonth = DateTimeUtils.getMonth(start);
        startDay = DateTimeUtils.getDayOfMonth(start);

        endYear = DateTimeUtils.getYear(end);
        endMonth = DateTimeUtils.getMonth(end);

        // loadDays resets startDay and endDay to the first listed day and installs the day
        // listener. The end day is set after it, and the start day again from the picker below.
        loadDays(startYear, startMonth);
        endDay = DateTimeUtils.getDayOfMonth(end);
        endHour = 23;
        endMinute = 59;

        int yearIndex = mPvYear.indexOfValue(DateTimeUtils.getYear(start));
        if (yearIndex != -1) {
            startYear = DateTimeUtils.getYear(start);
            mPvYear.setSelected(yearIndex);
        }
        int monthIndex = mPvMonth.indexOfValue(DateTimeUtils.getMonth(start));
        if (monthIndex != -1) {
            startMonth = DateTimeUtils.getMonth(start);
            mPvMonth.setSelected(monthIndex);
        }
        int dayIndex = mPvDay.indexOfValue(DateTimeUtils.getDayOfMonth(start));
        if (dayIndex != -1) {
            startDay = DateTimeUtils.getDayOfMonth(start);
            mPvDay.setSelected(dayIndex);
        }

        // The buttons are derived from the dates, so a custom range that happens to match, such as
        // start and end both today, marks the today button while dateType stays TYPE_CUSTOM.
        updateQuickButtonHighlight();
        // Set without start(), so the label colors stay as they were, but the pickers now edit the
        // start side.
        selecting = SELECTING_START;

        logSelection();
    }

    private void refreshDays(int year, int month) {
        // Rebuilds the day list only. No start or end field changes and no listener is installed,
        // which selectEndDate relies on to keep endDay.
        ArrayList<PickerItem> dayItems = new ArrayList<>();
        for (Integer day : DateTimeUtils.getDayList(year, month)) {
            PickerItem item = new PickerItem();
            item.value = day;
            item.label = DateTimeUtils.formatTwoDigits(day) + "日";
            dayItems.add(item);
        }
        mPvDay.setData(dayItems);
    }

    private void updateDays(int year, int month) {
        // Resets the active side's day to the first listed day, since the old day may not exist in
        // the new month. Callers that know the wanted day select it afterwards. get(0) throws
        // IndexOutOfBoundsException if getDayList returns an empty list.
        ArrayList<PickerItem> dayItems = new ArrayList<>();
        for (Integer day : DateTimeUtils.getDayList(year, month)) {
            PickerItem item = new PickerItem();
            item.value = day;
            item.label = DateTimeUtils.formatTwoDigits(day) + "日";
            dayItems.add(item);
        }
        if (selecting == SELECTING_START) {
            startDay = dayItems.get(0).value;
        }
        if (selecting == SELECTING_END) {
            endDay = dayItems.get(0).value;
        }

        mPvDay.setData(dayItems);
    }

    private void loadDays(int year, int month) {
        ArrayList<PickerItem> dayItems = new ArrayList<>();
        for (Integer day : DateTimeUtils.getDayList(year, month)) {
            PickerItem item = new PickerItem();
            item.value = day;
            item.label = DateTimeUtils.formatTwoDigits(day) + "日";
            dayItems.add(item);
        }
        // Resets both sides' days regardless of selecting, unlike updateDays.
        startDay = dayItems.get(0).value;
        endDay = dayItems.get(0).value;
        mPvDay.setData(dayItems);
        // The day picker's listener is set here, so loadDays must run before any day change is
        // expected to update the fields. initData and setSelectedRange each pass a new listener.
        mPvDay.setOnSelectListener(new PickerView.OnSelectListener() {
            @Override
            public void onSelect(PickerItem item) {
                // A day change touches only the day field; the year and month listeners rebuild
                // the list themselves.
                if (selecting == SELECTING_START) {
                    startDay = item.value;
                }
                if (selecting == SELECTING_END) {
                    endDay = item.value;
                }
                notifySelection();
                logSelection();
                updateQuickButtonHighlight();
            }
        });
    }

    private void updateQuickButtonHighlight() {
        // A range ending yesterday can match only the yesterday button; the others can match only
        // when the range ends today. Otherwise all four are cleared.
        if (endYear == DateTimeUtils.getYear(DateTimeUtils.yesterdayMillis()) && endMonth == DateTimeUtils.getMonth(DateTimeUtils.yesterdayMillis()) && endDay == DateTimeUtils.getDayOfMonth(DateTimeUtils.yesterdayMillis())) {
            resetQuickButtons();
            if (startYear == DateTimeUtils.getYear(DateTimeUtils.yesterdayMillis()) && startMonth == DateTimeUtils.getMonth(DateTimeUtils.yesterdayMillis()) && startDay == DateTimeUtils.getDayOfMonth(DateTimeUtils.yesterdayMillis())) {
                highlightYesterday();
            }
            return;
        }
        if (endYear != DateTimeUtils.getYear(DateTimeUtils.now()) || endMonth != DateTimeUtils.getMonth(DateTimeUtils.now()) || endDay != DateTimeUtils.getDayOfMonth(DateTimeUtils.now())) {
            resetQuickButtons();
            return;
        }
        // With the end today: a start of today marks the today button, a start matching
        // sevenDaysAgoMillis or thirtyDaysAgoMillis marks that button, and a start of yesterday or
        // any other day marks none, as none of the four buttons covers yesterday through today.
        if (startYear == DateTimeUtils.getYear(DateTimeUtils.now()) && startMonth == DateTimeUtils.getMonth(DateTimeUtils.now()) && startDay == DateTimeUtils.getDayOfMonth(DateTimeUtils.now())) {
            resetQuickButtons();
            highlightToday();
        } else if (startYear == DateTimeUtils.getYear(DateTimeUtils.yesterdayMillis()) && startMonth == DateTimeUtils.getMonth(DateTimeUtils.yesterdayMillis()) && startDay == DateTimeUtils.getDayOfMonth(DateTimeUtils.yesterdayMillis())) {
            resetQuickButtons();
        } else if (startYear == DateTimeUtils.getYear(DateTimeUtils.sevenDaysAgoMillis()) && startMonth == DateTimeUtils.getMonth(DateTimeUtils.sevenDaysAgoMillis()) && startDay == DateTimeUtils.getDayOfMonth(DateTimeUtils.sevenDaysAgoMillis())) {
            resetQuickButtons();
            highlightSevenDay();
        } else if (startYear == DateTimeUtils.getYear(DateTimeUtils.thirtyDaysAgoMillis()) && startMonth == DateTimeUtils.getMonth(DateTimeUtils.thirtyDaysAgoMillis()) && startDay == DateTimeUtils.getDayOfMonth(DateTimeUtils.thirtyDaysAgoMillis())) {
            resetQuickButtons();
            highlightThirtyDay();
        } else {
            resetQuickButtons();
        }
    }

    private void initData() {
        initYearPicker();
        initMonthPicker();
        // The year and month pickers are filled first because their first entries supply startYear
        // and startMonth for this first day list.
        loadDays(startYear, startMonth);
        if (showTime) {
            mPvHour.setVisibility(View.VISIBLE);
            mPvMinute.setVisibility(View.VISIBLE);
            initHourPicker();
            initMinutePicker();
        } else {
            mPvHour.setVisibility(View.GONE);
            mPvMinute.setVisibility(View.GONE);
        }

        // Runs after all pickers are filled, because each branch looks up values in them. The
        // quick types go through the same handlers as the buttons.
        switch (dateType) {
            case TYPE_TODAY: {
                today();
                break;
            }
            case TYPE_YESTERDAY: {
                yesterday();
                break;
            }
            case TYPE_SEVEN_DAY: {
                seven();
                break;
            }
            case TYPE_THIRTY_DAY: {
                thirty();
                break;
            }
            case TYPE_CUSTOM: {
                // A zero in either bound counts as no custom range. The dialog stays open with the
                // first year, month and day, and selecting still 0, so picker moves change no
                // field.
                if (startTime != 0 && endTime != 0) {
                    setSelectedRange(startTime, endTime);
                } else {
                    Toast.makeText(getContext(), "自定义时间数据错误", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            default: {
                // An unknown dateType shows a toast and dismisses the dialog from within the
                // constructor.
                Toast.makeText(getContext(), "初始化数据错误", Toast.LENGTH_SHORT).show();
                dismiss();
                break;
            }
        }
    }

    private void highlightStartLabels() {
        // Marks the side being edited. start() and end() call highlightBothLabels first, so the
        // other side is left unmarked.
        mTvStart.setTextColor(getContext().getResources().getColor(R.color.library_status_info));
        mTvStartTitle.setTextColor(getContext().getResources().getColor(R.color.library_status_info));
    }

    private void setStartLabel(long millis) {
        mTvStart.setText(DateTimeUtils.formatDate(millis));
    }

    private void highlightEndLabels() {
        mTvEnd.setTextColor(getContext().getResources().getColor(R.color.library_status_info));
        mTvEndTitle.setTextColor(getContext().getResources().getColor(R.color.library_status_info));
    }

    private void setEndLabel(long millis) {
        mTvEnd.setText(DateTimeUtils.formatDate(millis));
    }

    private void highlightBothLabels() {
        // Sets all four label views to the primary color. This is the unmarked state, which
        // highlightStartLabels or highlightEndLabels then overrides for one side.
        mTvStart.setTextColor(getContext().getResources().getColor(R.color.com_color_primary));
        mTvStartTitle.setTextColor(getContext().getResources().getColor(R.color.com_color_primary));
        mTvEnd.setTextColor(getContext().getResources().getColor(R.color.com_color_primary));
        mTvEndTitle.setTextColor(getContext().getResources().getColor(R.color.com_color_primary));
    }

    private void highlightToday() {
        // Marked state of a quick button: warn color plus its own background. resetQuickButtons
        // restores the unmarked color and background on all four.
        mTvToday.setTextColor(getContext().getResources().getColor(R.color.com_status_warn));
        mTvToday.setBackgroundResource(R.drawable.com_shape_rect_sfff9f2_r2);
    }

    private void highlightYesterday() {
        mTvYesterday.setTextColor(getContext().getResources().getColor(R.color.com_status_warn));
        mTvYesterday.setBackgroundResource(R.drawable.com_shape_rect_sfff9f2_r2);
    }

    private void highlightSevenDay() {
        mTvSevenDay.setTextColor(getContext().getResources().getColor(R.color.com_status_warn));
        mTvSevenDay.setBackgroundResource(R.drawable.com_shape_rect_sfff9f2_r2);
    }

    private void highlightThirtyDay() {
        mTvThirtyDay.setTextColor(getContext().getResources().getColor(R.color.com_status_warn));
        mTvThirtyDay.setBackgroundResource(R.drawable.com_shape_rect_sfff9f2_r2);
    }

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

    private void initYearPicker() {
        ArrayList<PickerItem> yearItems = new ArrayList<>();
        for (Integer year : DateTimeUtils.getYearList()) {
            PickerItem item = new PickerItem();
            item.value = year;
            item.label = year + "年";
            yearItems.add(item);
        }
        // Both years start at the first listed year, so the first loadDays in initData has a year
        // before any range is applied.
        startYear = yearItems.get(0).value;
        endYear = yearItems.get(0).value;
        mPvYear.setData(yearItems);
        mPvYear.setOnSelectListener(new PickerView.OnSelectListener() {
            @Override
            public void onSelect(PickerItem item) {
                // A year change rebuilds the day list for the active side, which resets its day to
                // the first listed day. The side's label is then refreshed and the quick buttons
                // rechecked.
                if (selecting == SELECTING_START) {
                    startYear = item.value;
                    updateDays(startYear, startMonth);
                }
                if (selecting == SELECTING_END) {
                    endYear = item.value;
                    updateDays(endYear, endMonth);
                }
                notifySelection();
                logSelection();
                updateQuickButtonHighlight();
            }
        });
    }

    private void initMonthPicker() {
        ArrayList<PickerItem> monthItems = new ArrayList<>();
        for (Integer month : DateTimeUtils.getMonthList()) {
            PickerItem item = new PickerItem();
            item.value = month;
            item.label = DateTimeUtils.getMonthLabel(month);
            monthItems.add(item);
        }
        // Both months start at the first listed month for the same reason as the years in
        // initYearPicker.
        startMonth = monthItems.get(0).value;
        endMonth = monthItems.get(0).value;
        mPvMonth.setData(monthItems);
        mPvMonth.setOnSelectListener(new PickerView.OnSelectListener() {
            @Override
            public void onSelect(PickerItem item) {
                // Same flow as the year listener: a month change resets the active side's day to
                // its first listed day before the label and buttons update.
                if (selecting == SELECTING_START) {
                    startMonth = item.value;
                    updateDays(startYear, startMonth);
                }
                if (selecting == SELECTING_END) {
                    endMonth = item.value;
                    updateDays(endYear, endMonth);
                }
                notifySelection();
                logSelection();
                updateQuickButtonHighlight();
            }
        });
    }

    private void initHourPicker() {
        ArrayList<PickerItem> hourItems = new ArrayList<>();
        for (Integer hour : DateTimeUtils.getHourList()) {
            PickerItem item = new PickerItem();
            item.value = hour;
            item.label = DateTimeUtils.formatTwoDigits(hour) + "时";
            hourItems.add(item);
        }
        // The shared start and end hours start at the first listed hour. The quick-range and
        // custom paths later overwrite endHour with 23.
        startHour = hourItems.get(0).value;
        endHour = startHour;
        mPvHour.setData(hourItems);
        mPvHour.setOnSelectListener(new PickerView.OnSelectListener() {
            @Override
            public void onSelect(PickerItem item) {
                // Unlike the date listeners, this one does not recheck the quick buttons, which
                // compare dates only.
                if (selecting == SELECTING_START) {
                    startHour = item.value;
                }
                if (selecting == SELECTING_END) {
                    endHour = item.value;
                }
                notifySelection();
                logSelection();
            }
        });
    }

    private void initMinutePicker() {
        ArrayList<PickerItem> minuteItems = new ArrayList<>();
        for (Integer minute : DateTimeUtils.getMinuteList()) {
            PickerItem item = new PickerItem();
            item.value = minute;
            item.label = DateTimeUtils.formatTwoDigits(minute) + "分";
            minuteItems.add(item);
        }
        // The minutes start at the first listed minute. The quick-range and custom paths later
        // overwrite endMinute with 59.
        startMinute = minuteItems.get(0).value;
        endMinute = startMinute;
        mPvMinute.setData(minuteItems);
        mPvMinute.setOnSelectListener(new PickerView.OnSelectListener() {
            @Override
            public void onSelect(PickerItem item) {
                if (selecting == SELECTING_START) {
                    startMinute = item.value;
                }
                if (selecting == SELECTING_END) {
                    endMinute = item.value;
                }
                notifySelection();
                logSelection();
            }
        });
    }

    private void notifySelection() {
        // The label shows the active side's full datetime with seconds set to 0. With selecting at
        // 0, neither label changes.
        if (selecting == SELECTING_START) {
            setStartLabel(DateTimeUtils.getDateTimeMillis(startYear, startMonth, startDay, startHour, startMinute, 0));
        }
        if (selecting == SELECTING_END) {
            setEndLabel(DateTimeUtils.getDateTimeMillis(endYear, endMonth, endDay, endHour, endMinute, 0));
        }
    }

    private void logSelection() {
        // Logs only the date parts of both sides, without hour and minute.
        Log.i("yyy", "---------------------------------------------------------------------");
        Log.i("yyy", "当前选择开始的时间是：" + DateTimeUtils.formatDate(DateTimeUtils.getDateMillis(startYear, startMonth, startDay)));
        Log.i("yyy", "当前选择结束的时间是：" + DateTimeUtils.formatDate(DateTimeUtils.getDateMillis(endYear, endMonth, endDay)));
    }
}
