/*
 * Single-method callback receiving one long value; TimeDialog.confirm passes it the combined
 * picker selection.
 */
package assistant.common.view.time;

public interface DateSelectListener {
    void onTimeSelected(long timestamp);
}
