/*
 * Shows a full-width dialog anchored at the bottom with year, month and day pickers, and reports
 * the chosen date to a DateListener on confirm. Each picker's select listener writes the matching
 * field, and year or month changes rebuild the day list through setupDayPicker, which also resets
 * the day to the list's first entry. initPickers fills the pickers in year, month, day order, then
 * syncPickersToDate selects the parts of the initial millis that appear in the lists. Only the
 * cancel and confirm buttons close it.
 */
package assistant.common.view.time;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import assistant.common.R;
import assistant.common.R2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

class DateDialog extends Dialog {
    @BindView(R2.id.pv_year)
    PickerView mPvYear;
    @BindView(R2.id.pv_month)
    PickerView mPvMonth;
    @BindView(R2.id.pv_day)
    PickerView mPvDay;

    private DateListener dateListener;

    private int year;
    private int month;
    private int day;

    /**
     * Starting date in milliseconds; only syncPickersToDate reads it.
     */
    private long initDate;

    DateDialog(Context context, long date, DateListener listener) {
        super(context, R.style.dialog);
        setContentView(R.layout.com_dialog_date);
        // Binding has to come before initPickers, since the picker fields stay null until bound.
        ButterKnife.bind(this);

        setCanceledOnTouchOutside(false);

        this.dateListener = listener;

        Window window = this.getWindow();

        if (window != null) {
            window.setWindowAnimations(R.style.WindowAnimation);
            window.getAttributes().height = WindowManager.LayoutParams.MATCH_PARENT;
            window.getAttributes().width = WindowManager.LayoutParams.MATCH_PARENT;
            window.getAttributes().gravity = Gravity.BOTTOM;
        }

        setCancelable(false);

        this.initDate = date;

        initPickers();
    }

    /**
     * 初始化时间选取器
     */
    private void initPickers() {
        setupYearPicker();
        setupMonthPicker();
        // This first pass uses the first year and month that the two setup calls above stored.
        setupDayPicker(year, month);
        syncPickersToDate();
    }

    private void setupDayPicker(int year, int month) {

        ArrayList<PickerItem> pickerItems = new ArrayList<>();

        List<Integer> dayList = DateTimeUtils.getDayList(year, month);

        for (final Integer day : dayList) {
            PickerItem pickerItem = new PickerItem();
            pickerItem.value = day;
            pickerItem.label = DateTimeUtils.formatTwoDigits(day) + "日";
            pickerItems.add(pickerItem);
        }

        // Rebuilding the list resets the day to its first value, so a day chosen earlier is not
        // kept after a year or month change.
        day = pickerItems.get(0).value;

        mPvDay.setData(pickerItems);
        mPvDay.setOnSelectListener(new PickerView.OnSelectListener() {
            @Override
            public void onSelect(PickerItem item) {
                day = item.value;
                DateTimeUtils.getDateMillis(DateDialog.this.year, DateDialog.this.month, day);
            }

        });
    }

    private void syncPickersToDate() {

        // The local `year` holds a picker index, not a year. A result of -1 means the initial year
        // is not in the list, and the field keeps the first listed year.
        int year = mPvYear.indexOfValue(DateTimeUtils.getYear(initDate));
        if (year != -1) {
            this.year = DateTimeUtils.getYear(initDate);
            mPvYear.setSelected(year);
        }

        int month = mPvMonth.indexOfValue(DateTimeUtils.getMonth(initDate));
        if (month != -1) {
            this.month = DateTimeUtils.getMonth(initDate);
            mPvMonth.setSelected(month);
        }

        // Runs after the day list was rebuilt from the synced year and month.
        setupDayPicker(this.year, this.month);
        // The day is looked up in the list rebuilt for the synced year and month, and is left at
        // the first entry if it is absent.
        int day = mPvDay.indexOfValue(DateTimeUtils.getDayOfMonth(initDate));
        if (day != -1) {
            this.day = DateTimeUtils.getDayOfMonth(initDate);
            mPvDay.setSelected(day);
        }
    }

    private void setupMonthPicker() {
        ArrayList<PickerItem> pickerItems = new ArrayList<>();

        List<Integer> monthList = DateTimeUtils.getMonthList();

        for (Integer month : monthList) {
            PickerItem pickerItem = new PickerItem();
            pickerItem.value = month;
            pickerItem.label = DateTimeUtils.getMonthLabel(month);
            pickerItems.add(pickerItem);
        }

        month = pickerItems.get(0).value;

        mPvMonth.setData(pickerItems);
        mPvMonth.setOnSelectListener(new PickerView.OnSelectListener() {
            @Override
            public void onSelect(PickerItem item) {
                month = item.value;
                // Rebuilding the days on a month change lets the list length follow the month.
                setupDayPicker(year, month);
            }

        });
    }

    private void setupYearPicker() {

        ArrayList<PickerItem> pickerItems = new ArrayList<>();

        List<Integer> yearList = DateTimeUtils.getYearList();

        for (final Integer year : yearList) {
            PickerItem pickerItem = new PickerItem();
            pickerItem.value = year;
            pickerItem.label = year + "年";
            pickerItems.add(pickerItem);
        }

        year = pickerItems.get(0).value;

        mPvYear.setData(pickerItems);
        mPvYear.setOnSelectListener(new PickerView.OnSelectListener() {
            @Override
            public void onSelect(PickerItem item) {
                year = item.value;
                // A year change also rebuilds the days, using the month currently held.
                setupDayPicker(year, month);
            }

        });
    }

    @OnClick(R2.id.tv_confirm)
    void confirm() {

        if (dateListener != null) {
            // The listener receives month + 1 as its month argument, while getDateMillis gets the
            // stored month unchanged.
            dateListener.onDateSelected(year, month + 1, day, DateTimeUtils.getDateMillis(year, month, day));
        }

        dismiss();
    }

    @OnClick(R2.id.tv_cancel)
    void out() {
        this.dismiss();
    }
}
