/*
 * Callback receiving a chosen date as days, hours, minutes and a long timestamp.
 */
package assistant.common.view.time;

public interface DateListener {
    void onDateSelected(int days, int hours, int minutes, long timestamp);
}
