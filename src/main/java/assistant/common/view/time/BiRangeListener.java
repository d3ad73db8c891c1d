/*
 * Callback receiving a chosen start and end: three indices each, two longs and a label.
 */
package assistant.common.view.time;

public interface BiRangeListener {
    void onDateTimeSelected(int startL1Index, int startL2Index, int startL3Index, int endL1Index, int endL2Index, int endL3Index, long start, long end, String level3Label);
}
