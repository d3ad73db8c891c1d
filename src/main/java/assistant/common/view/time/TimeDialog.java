/*
 * Shows a full-width bottom dialog for picking a date and time, with six PickerViews under a date
 * tab and a time tab. Each picker's listener copies its selected value into the matching
 * year-to-second field, and a year or month change rebuilds the day picker. The constructor builds
 * all picker lists, moves them to the given timestamp and opens the date panel. Confirm combines
 * the six fields through DateTimeUtils.getDateTimeMillis, passes the result to the
 * DateSelectListener and dismisses; cancel only dismisses.
 */
package assistant.common.view.time;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import assistant.common.R;
import assistant.common.R2;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

public class TimeDialog extends Dialog {
    @BindView(R2.id.pv_hour) PickerView mPvHour;
    @BindView(R2.id.pv_minute) PickerView mPvMinute;
    @BindView(R2.id.pv_second) PickerView mPvSecond;
    @BindView(R2.id.pv_year) PickerView mPvYear;
    @BindView(R2.id.pv_month) PickerView mPvMonth;
    @BindView(R2.id.pv_day) PickerView mPvDay;

    @BindView(R2.id.ll_date) LinearLayout mLlDate;
    @BindView(R2.id.ll_time) LinearLayout mLlTime;

    @BindView(R2.id.tv_date) TextView mTvDate;
    @BindView(R2.id.tv_time) TextView mTvTime;

    /**
     * These fields mirror the pickers' selections. They change only when a picker's snap finishes
     * or restoreSelection runs, so pressing confirm during a snap uses the previous value.
     */
    private int year, month, day, hour, minute, second;
    private long timestamp;
    private DateSelectListener callback;

    public TimeDialog(Context context, long timestamp, DateSelectListener callback) {
        super(context, R.style.dialog);
        setContentView(R.layout.com_dialog_time);
        // Binding must follow setContentView, because the views are looked up in the window
        // content.
        ButterKnife.bind(this);
        // With outside touches and back both disabled, only the cancel and confirm views close the
        // dialog.
        setCanceledOnTouchOutside(false);
        this.callback = callback;
        Window window = this.getWindow();
        window.setWindowAnimations(R.style.WindowAnimation);
        WindowManager.LayoutParams attributes = window.getAttributes();
        //设置dialog的位置在底部
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.gravity = Gravity.BOTTOM;
        this.setCancelable(false);
        this.timestamp = timestamp;
        // Runs last because it needs the bound views and the stored timestamp.
        initPickers();
    }

    /**
     * 隐藏所有时间选择面板
     */
    private void hidePanels() {
        // date and time call this first, so afterwards exactly one panel is visible and only its
        // tab is highlighted.
        mTvDate.setTextColor(getContext().getResources().getColor(R.color.com_color_999999));
        mTvTime.setTextColor(getContext().getResources().getColor(R.color.com_color_999999));
        mLlDate.setVisibility(View.GONE);
        mLlTime.setVisibility(View.GONE);
    }

    /**
     * Rebuilds the day picker for the given year and month. setData resets it to index 0 and day
     * to the first entry, so a chosen day is dropped whenever year or month changes. The list must
     * be non-empty, because get(0) throws otherwise.
     */
    private void updateDays(int year, int month) {
        List<PickerItem> items = new ArrayList<>();
        for (Integer day : DateTimeUtils.getDayList(year, month)) {
            PickerItem item = new PickerItem();
            item.value = day;
            // The label is the two-digit value plus a unit suffix; value keeps the raw number that
            // indexOfValue matches.
            item.label = DateTimeUtils.formatTwoDigits(day) + "日";
            items.add(item);
        }
        day = items.get(0).value;
        mPvDay.setData(items);
        // Each rebuild replaces the previous listener; its onSelect stores the chosen day.
        mPvDay.setOnSelectListener(new PickerView.OnSelectListener() {
            @Override
            public void onSelect(PickerItem item) {
                day = item.value;
                DateTimeUtils.getDateMillis(TimeDialog.this.year, TimeDialog.this.month, day);
            }
        });
    }

    private void showDatePanel() {
        mTvDate.setTextColor(getContext().getResources().getColor(R.color.library_status_info));
        mLlDate.setVisibility(View.VISIBLE);
    }

    private void showTimePanel() {
        mTvTime.setTextColor(getContext().getResources().getColor(R.color.library_status_info));
        mLlTime.setVisibility(View.VISIBLE);
    }

    @OnClick(R2.id.tv_cancel) void out() {
        dismiss();
    }

    @OnClick(R2.id.tv_confirm) void confirm() {
        if (callback != null) {
            // The six fields are combined only here; a null callback still leads to dismiss.
            callback.onTimeSelected(DateTimeUtils.getDateTimeMillis(year, month, day, hour, minute, second));
        }
        dismiss();
    }

    @OnClick(R2.id.tv_date) void date() {
        hidePanels();
        showDatePanel();
    }

    @OnClick(R2.id.tv_time) void time() {
        hidePanels();
        showTimePanel();
    }

    private void initPickers() {
        // Year and month are set up first so their fields hold the first entries when updateDays
        // builds the day list. The days are therefore built for those first values, before
        // restoreSelection changes year and month.
        initYearPicker();
        initMonthPicker();
        updateDays(year, month);
        initHourPicker();
        initMinutePicker();
        initSecondPicker();
        // Moves the pickers to the timestamp's values only after all lists exist; the date panel
        // is shown afterwards.
        restoreSelection();
        hidePanels();
        showDatePanel();
    }

    private void restoreSelection() {
        // Each unit is restored only if the timestamp's value appears in its list; otherwise the
        // field and picker keep their first entry. Fields are set here directly because
        // setSelected does not notify listeners.
        int y = mPvYear.indexOfValue(DateTimeUtils.getYear(timestamp));
        if (y != -1) {
            year = DateTimeUtils.getYear(timestamp);
            mPvYear.setSelected(y);
        }
        int m = mPvMonth.indexOfValue(DateTimeUtils.getMonth(timestamp));
        if (m != -1) {
            month = DateTimeUtils.getMonth(timestamp);
            mPvMonth.setSelected(m);
        }
        int d = mPvDay.indexOfValue(DateTimeUtils.getDayOfMonth(timestamp));
        if (d != -1) {
            day = DateTimeUtils.getDayOfMonth(timestamp);
            mPvDay.setSelected(d);
        }
        int h = mPvHour.indexOfValue(DateTimeUtils.getHourOfDay(timestamp));
        if (h != -1) {
            hour = DateTimeUtils.getHourOfDay(timestamp);
            mPvHour.setSelected(h);
        }
        int mi = mPvMinute.indexOfValue(DateTimeUtils.getMinute(timestamp));
        if (mi != -1) {
            minute = DateTimeUtils.getMinute(timestamp);
            mPvMinute.setSelected(mi);
        }
        int s = mPvSecond.indexOfValue(DateTimeUtils.getSecond(timestamp));
        if (s != -1) {
            second = DateTimeUtils.getSecond(timestamp);
            mPvSecond.setSelected(s);
        }
    }

    private void initSecondPicker() {
        List<PickerItem> items = new ArrayList<>();
        for (Integer scd : DateTimeUtils.getSecondList()) {
            PickerItem item = new PickerItem();
            item.value = scd;
            item.label = DateTimeUtils.formatTwoDigits(scd) + "秒";
            items.add(item);
        }
        // The field and picker start at the first entry, index 0, until restoreSelection or a user
        // selection changes them.
        second = items.get(0).value;
        mPvSecond.setData(items);
        mPvSecond.setOnSelectListener(new PickerView.OnSelectListener() {
            @Override
            public void onSelect(PickerItem item) {
                second = item.value;
            }
        });
    }

    private void initMinutePicker() {
        List<PickerItem> items = new ArrayList<>();
        for (Integer min : DateTimeUtils.getMinuteList()) {
            PickerItem item = new PickerItem();
            item.value = min;
            item.label = DateTimeUtils.formatTwoDigits(min) + "分";
            items.add(item);
        }
        minute = items.get(0).value;
        mPvMinute.setData(items);
        mPvMinute.setOnSelectListener(new PickerView.OnSelectListener() {
            @Override
            public void onSelect(PickerItem item) {
                minute = item.value;
            }
        });
    }

    private void initHourPicker() {
        List<PickerItem> items = new ArrayList<>();
        for (Integer h : DateTimeUtils.getHourList()) {
            PickerItem item = new PickerItem();
            item.value = h;
            item.label = DateTimeUtils.formatTwoDigits(h) + "时";
            items.add(item);
        }
        hour = items.get(0).value;
        mPvHour.setData(items);
        mPvHour.setOnSelectListener(new PickerView.OnSelectListener() {
            @Override
            public void onSelect(PickerItem item) {
                hour = item.value;
            }
        });
    }

    private void initMonthPicker() {
        List<PickerItem> items = new ArrayList<>();
        for (Integer m : DateTimeUtils.getMonthList()) {
            PickerItem item = new PickerItem();
            item.value = m;
            item.label = DateTimeUtils.getMonthLabel(m);
            items.add(item);
        }
        month = items.get(0).value;
        mPvMonth.setData(items);
        mPvMonth.setOnSelectListener(new PickerView.OnSelectListener() {
            @Override
            public void onSelect(PickerItem item) {
                month = item.value;
                // Changing the month rebuilds the day list, which resets the day to its first
                // entry.
                updateDays(year, month);
            }
        });
    }

    private void initYearPicker() {
        List<PickerItem> items = new ArrayList<>();
        for (Integer y : DateTimeUtils.getYearList()) {
            PickerItem item = new PickerItem();
            item.value = y;
            item.label = y + "年";
            items.add(item);
        }
        year = items.get(0).value;
        mPvYear.setData(items);
        mPvYear.setOnSelectListener(new PickerView.OnSelectListener() {
            @Override
            public void onSelect(PickerItem item) {
                year = item.value;
                // Rebuilds the days for the new year using the current month.
                updateDays(year, month);
            }
        });
    }
}
