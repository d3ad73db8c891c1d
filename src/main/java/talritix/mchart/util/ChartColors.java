/*
 * Holder of seven colour ints, each parsed from a hex string by Color.parseColor when the class
 * loads; the private constructor blocks instantiation.
 */
package talritix.mchart.util;

import android.graphics.Color;

/**
 * 图表分区用的一组彼此易区分的颜色
 */
public final class ChartColors {

    public static final int PALETTE_1 = Color.parseColor("#33B5E5");
    public static final int PALETTE_2 = Color.parseColor("#FA8919");
    public static final int PALETTE_3 = Color.parseColor("#99CC00");
    public static final int PALETTE_4 = Color.parseColor("#AA66CC");
    public static final int PALETTE_5 = Color.parseColor("#FF4444");
    public static final int PALETTE_6 = Color.parseColor("#FFBB33");
    public static final int PALETTE_7 = Color.parseColor("#4A90E2");

    private ChartColors() {
    }
}
