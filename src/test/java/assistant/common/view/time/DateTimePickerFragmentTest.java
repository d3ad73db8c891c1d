/*
 * Shows the date and time pickers of DateTimePickerFragment on a plain activity and drives the
 * range picker by clicks. A preset seven-day range and a caller-given custom range are confirmed
 * and reach the DateRangeListener. A custom range whose start is after its end is refused with a
 * toast, and the dialog stays open. Range results are compared by day of year only.
 */
package assistant.common.view.time;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import com.talritix.manager.hebeikuaiyun.R;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DateTimePickerFragmentTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Runs pending fragment transactions so the DialogFragment creates its dialog, idles the main
     * looper for the queued show, then returns Robolectric's latest dialog, so each call belongs
     * right after a new show.
     */
    private Dialog shown() {
        activity.getFragmentManager().executePendingTransactions();
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void sevenDayRangeReachesTheListener() {
        // A two-slot array lets the anonymous listener write start and end out; both stay 0 if the
        // listener never runs.
        final long[] range = new long[2];
        DateTimePickerFragment.newDateRangeInstance(DateStartDateEndDialog.TYPE_TODAY, 0L, 0L)
                .showDateRangeDialog(activity.getFragmentManager(), new DateRangeListener() {
                    @Override
                    public void onDateTimeSelected(int days, int hours, int minutes, int toDays, int toHours, int toMinutes, long start, long end) {
                        range[0] = start;
                        range[1] = end;
                    }
                });
        Dialog dialog = shown();

        dialog.findViewById(R.id.tv_seven_day).performClick();
        // Idling between the preset tap and confirm lets any work the tap posts to the main looper
        // finish before confirm reads the range.
        ShadowLooper.idleMainLooper();
        dialog.findViewById(R.id.tv_confirm).performClick();

        Calendar start = Calendar.getInstance();
        start.setTimeInMillis(range[0]);
        Calendar end = Calendar.getInstance();
        end.setTimeInMillis(range[1]);
        Calendar weekAgo = Calendar.getInstance();
        weekAgo.add(Calendar.DAY_OF_YEAR, -7);
        // Only the day of year is compared, so the time of day the picker sets on start and end is
        // not checked; e.g. on day 100, start must fall on day 93 and end on day 100.
        assertEquals(weekAgo.get(Calendar.DAY_OF_YEAR), start.get(Calendar.DAY_OF_YEAR));
        assertEquals(Calendar.getInstance().get(Calendar.DAY_OF_YEAR), end.get(Calendar.DAY_OF_YEAR));
        assertFalse(dialog.isShowing());
    }


    /**
     * Opens a TYPE_CUSTOM range picker preset to from and to, taps confirm without changing
     * anything and returns what the listener got.
     */
    private long[] confirmCustomRange(long from, long to) {
        final long[] range = new long[2];
        DateTimePickerFragment.newDateRangeInstance(DateStartDateEndDialog.TYPE_CUSTOM, from, to)
                .showDateRangeDialog(activity.getFragmentManager(), new DateRangeListener() {
                    @Override
                    public void onDateTimeSelected(int days, int hours, int minutes, int toDays, int toHours, int toMinutes, long start, long end) {
                        range[0] = start;
                        range[1] = end;
                    }
                });
        shown().findViewById(R.id.tv_confirm).performClick();
        ShadowLooper.idleMainLooper();
        return range;
    }

    /**
     * Keeps the current time of day, so daysAgo(10) is now minus ten calendar days.
     */
    private static long daysAgo(int days) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_YEAR, -days);
        return day.getTimeInMillis();
    }

    @Test
    public void customRangeGivenByTheCallerIsConfirmedAsItIs() {
        long[] range = confirmCustomRange(daysAgo(10), daysAgo(3));

        Calendar start = Calendar.getInstance();
        start.setTimeInMillis(range[0]);
        Calendar end = Calendar.getInstance();
        end.setTimeInMillis(range[1]);
        Calendar from = Calendar.getInstance();
        from.setTimeInMillis(daysAgo(10));
        Calendar to = Calendar.getInstance();
        to.setTimeInMillis(daysAgo(3));
        assertEquals(from.get(Calendar.DAY_OF_YEAR), start.get(Calendar.DAY_OF_YEAR));
        assertEquals(to.get(Calendar.DAY_OF_YEAR), end.get(Calendar.DAY_OF_YEAR));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void customRangeEndingBeforeItStartsIsRefused() {
        // A start three days ago and an end ten days ago puts start after end, so the listener
        // never runs and range[0] stays at its initial 0.
        long[] range = confirmCustomRange(daysAgo(3), daysAgo(10));

        assertEquals(0L, range[0]);
        assertEquals("开始时间不能大于结束时间", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void otherPickersOpen() {
        // Each picker is dismissed before the next opens, so shown() finds the new one; a null
        // listener is passed because only opening is checked.
        DateTimePickerFragment.newDateInstance(System.currentTimeMillis()).showDateDialog(activity.getFragmentManager(), null);
        shown().dismiss();
        DateTimePickerFragment.newTimeInstance(System.currentTimeMillis()).showTimeDialog(activity.getFragmentManager(), null);
        shown().dismiss();
        DateTimePickerFragment.newInstance(DateStartDateEndDialog.TYPE_TODAY, DateTimePickerFragment.TYPE_BI_DATE_RANGE, 0L, 0L)
                .showBiRangeDialog(activity.getFragmentManager(), null);
        shown().dismiss();
        DateTimePickerFragment.newInstance(DateStartDateEndDialog.TYPE_TODAY, DateTimePickerFragment.TYPE_DATE_START_TIME_END, 0L, 0L)
                .showDateRangeDialog(activity.getFragmentManager(), null);
        shown().dismiss();
        DateTimePickerFragment.newInstance(DateStartDateEndDialog.TYPE_TODAY, DateTimePickerFragment.TYPE_DATE_RANGE_WITH_FLAG, 0L, 0L)
                .showDateRangeDialog(activity.getFragmentManager(), null);
        shown().dismiss();
    }
}
