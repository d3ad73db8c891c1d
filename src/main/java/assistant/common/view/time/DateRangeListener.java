/*
 * Callback receiving a chosen range as days, hours and minutes for each end, plus two longs.
 */
package assistant.common.view.time;

public interface DateRangeListener {
    void onDateTimeSelected(int days, int hours, int minutes, int toDays, int toHours, int toMinutes, long start, long end);
}
