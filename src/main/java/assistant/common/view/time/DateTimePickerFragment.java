/*
 * Builds one of several date or time picker dialogs from the arguments bundle and passes it the
 * listener registered by the matching show method. The static factories store a dialog type code
 * and the start, end or initial time as arguments. A show method then shows the fragment and saves
 * its listener. onCreateDialog later reads the arguments back into fields and picks the dialog
 * class by type. The listener must reach the field before onCreateDialog runs.
 */
package assistant.common.view.time;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.os.Bundle;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 日期时间选择对话框Fragment。
 *
 */

public class DateTimePickerFragment extends DialogFragment {
    /**
     * Dialog kind codes. The factories store one under "type" and onCreateDialog switches on it.
     * TYPE_DATE_RANGE_WITH_FLAG builds the same class as TYPE_DATE_RANGE but passes an extra true.
     */
    public static final int TYPE_DATE = 1001;
    public static final int TYPE_DATE_RANGE = 1002;
    public static final int TYPE_TIME = 1003;
    public static final int TYPE_BI_DATE_RANGE = 1004;
    public static final int TYPE_DATE_START_TIME_END = 1005;
    public static final int TYPE_DATE_RANGE_WITH_FLAG = 1006;

    /**
     * The time and type fields are copies of the arguments, filled in onCreateDialog. The listener
     * fields are set by the show methods and handed to whichever dialog is built.
     */
    private long initTime;
    private DateSelectListener timeListener;
    private DateListener dateListener;
    private DateRangeListener rangeListener;
    private BiRangeListener biRangeListener;
    private long startTime, endTime;
    private int initType;

    /**
     * Has no members and is kept only in source, so it marks the type parameter without checking
     * its value.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface DialogType {}

    //按指定类型初始化对话框，包括开始与结束日期。
    public static DateTimePickerFragment newInstance(
            int initType,
           @DialogType int type,
           long startTime,
           long endTime) {
        // Unlike the other factories, which fix the type, this one accepts any of the six codes.
        DateTimePickerFragment dialog = new DateTimePickerFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("initType", initType);
        bundle.putInt("type", type);
        bundle.putLong("startTime", startTime);
        bundle.putLong("endTime", endTime);
        dialog.setArguments(bundle);
        return dialog;
    }

    //初始化日期范围选择对话框，包括开始与结束日期。
    public static DateTimePickerFragment newDateRangeInstance(
            int initType,
            long startTime,
            long endTime) {
        DateTimePickerFragment dialog = new DateTimePickerFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("initType", initType);
        bundle.putInt("type", TYPE_DATE_RANGE);
        bundle.putLong("startTime", startTime);
        bundle.putLong("endTime", endTime);
        dialog.setArguments(bundle);
        return dialog;
    }

    //初始化单个日期选择对话框。
    public static DateTimePickerFragment newDateInstance(long initTime) {
        // Stores no initType, startTime or endTime, so onCreateDialog reads them as 0. Only the
        // range dialogs would use those values.
        DateTimePickerFragment dialog = new DateTimePickerFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", TYPE_DATE);
        bundle.putLong("initTime", initTime);
        dialog.setArguments(bundle);
        return dialog;
    }

    //初始化单个时间选择对话框。
    public static DateTimePickerFragment newTimeInstance(long initTime) {
        DateTimePickerFragment dialog = new DateTimePickerFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", TYPE_TIME);
        bundle.putLong("initTime", initTime);
        dialog.setArguments(bundle);
        return dialog;
    }

    public void showBiRangeDialog(FragmentManager manager,
                                  BiRangeListener listener) {
        // show commits the fragment transaction without running it at once. onCreateDialog
        // therefore runs later, and the listener set on the next line is already in place. This
        // listener only reaches a TYPE_BI_DATE_RANGE dialog, because the tag string does not
        // choose the dialog kind.
        show(manager, "DateStartDateEndDialog");
        this.biRangeListener = listener;
    }

    public void showDateRangeDialog(FragmentManager manager,
                                    DateRangeListener listener) {
        // rangeListener feeds all three of TYPE_DATE_RANGE, TYPE_DATE_START_TIME_END and
        // TYPE_DATE_RANGE_WITH_FLAG.
        show(manager, "DateStartDateEndDialog");
        this.rangeListener = listener;
    }

    public void showDateDialog(FragmentManager manager,
                               DateListener listener) {
        show(manager, "DateDialog");
        this.dateListener = listener;
    }

    public void showTimeDialog(FragmentManager manager,
                               DateSelectListener listener) {
        show(manager, "TimeDialog");
        this.timeListener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Keys missing from the arguments read as 0. A type outside the six codes matches no case,
        // and null is returned.
        Bundle bundle = getArguments();
        initType = bundle.getInt("initType");
        int type = bundle.getInt("type");
        startTime = bundle.getLong("startTime");
        endTime = bundle.getLong("endTime");
        initTime = bundle.getLong("initTime");
        Dialog dialog = null;
        switch (type) {
            case TYPE_DATE:
                dialog = new DateDialog(getActivity(), initTime, dateListener);
                break;
            case TYPE_DATE_RANGE:
                dialog = new DateStartDateEndDialog(getActivity(), initType, startTime, endTime, rangeListener);
                break;
            case TYPE_TIME:
                dialog = new TimeDialog(getActivity(), initTime, timeListener);
                break;
            case TYPE_BI_DATE_RANGE:
                dialog = new DateStartDateEndDialogForBIReport(getActivity(), initType, startTime, endTime, biRangeListener);
                break;
            case TYPE_DATE_START_TIME_END:
                dialog = new DateStartTimeEndDialog(getActivity(), initType, startTime, endTime, rangeListener);
                break;
            case TYPE_DATE_RANGE_WITH_FLAG:
                dialog = new DateStartDateEndDialog(getActivity(), true, initType, startTime, endTime, rangeListener);
                break;
        }
        return dialog;
    }
}
