/*
 * Rounds, formats and leniently parses numbers: BigDecimal with HALF_UP for rounding,
 * DecimalFormat and String.format in the default locale for display, and parse helpers that return
 * 0 instead of throwing. The roundTwo overloads route to roundTo and roundFloat.
 */
package com.talritix.library.util;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class NumberFormatUtil {

    /**
     * 保留整数位和提供的小数位的浮点数
     * 
     * @param value
     * @param decimals
     * @return
     */
    public static Float roundFloat(Float value, int decimals) {
        // String.valueOf gives the float's shortest decimal text, so 2.675f rounds from 2.675 to
        // 2.68 rather than from its binary expansion; a null value becomes "null", which
        // BigDecimal rejects.
        BigDecimal bigDecimal = new BigDecimal(String.valueOf(value));
        bigDecimal = bigDecimal.setScale(decimals, BigDecimal.ROUND_HALF_UP);

        return bigDecimal.floatValue();
    }

    public static String formatRoundedDouble(double value) {
        return String.valueOf(roundTwo(value));
    }

    /**
     * 整数向上取整
     * 
     * @param decimal
     * @return
     */
    public static String formatCeil(float decimal) {
        // The "#.00" pattern prints no leading zero, so 0.3 rounds up to 1 and prints "1.00", but
        // 0 prints ".00".
        double ceil = Math.ceil(decimal);

        DecimalFormat decimalFormat = new DecimalFormat("#.00");

        return decimalFormat.format(ceil);
    }

    /**
     * 整数四舍五入
     * 
     * @param decimal
     * @return
     */
    public static String formatWhole(float decimal) {
        // Math.rint rounds halves to the even neighbour: 2.5 gives "2.00" and 3.5 gives "4.00".
        double dds = Math.rint(decimal);

        DecimalFormat df = new DecimalFormat("#.00");

        return df.format(dds);
    }

    /**
     * 以000形式显示数字
     * 
     * @param number
     * @return
     */
    public static String formatThreeDigits(int number) {
        // Pads to at least three digits: 7 gives "007", while 1234 stays "1234".
        DecimalFormat df = new DecimalFormat("000");

        return df.format(number);
    }

    /**
     * 千位分隔的数字
     * 
     * @return
     */
    public static String formatThousands(CharSequence  input) {
        String result;

        // A null input throws here, empty text gives "", and text that is not a number gives
        // "0.0". Fractions round half-even, so "1234567.8" becomes "1,234,568".
        if ( TextUtils.isEmpty(input.toString() )) {
            result = "";
        } else {
            DecimalFormat decimalFormat = new DecimalFormat("###,###");
            try {
                Double number = Double.valueOf(input.toString());
                result = decimalFormat.format(number);
            } catch (Exception e) {
                e.printStackTrace();
                result = "" + 0.0f;
            }
        }

        return result;
    }

    /**
     * 千位分隔的数字，保留两位小数
     * 
     * @return
     */
    public static String formatGrouping(Double input) {
        // Shows up to two decimals and drops trailing zeros, e.g. 1234.5 gives "1,234.5".
        DecimalFormat decimalFormat = new DecimalFormat("###,###.##");

        return decimalFormat.format(input);
    }

    /**
     * 千位分隔
     * 
     * @return
     */
    public static String formatGrouping(Float input) {
        DecimalFormat decimalFormat = new DecimalFormat("###,###.##");

        return decimalFormat.format(input);
    }

    /**
     * 以两位小数点显示浮点数
     * 
     * @param input
     * @return
     */
    public static String formatTwoDecimals(String input) {
        return String.format("%.2f", NumberUtils.parseNumber(input));
    }

    /**
     * 保留整数位和提供的小数位的浮点数
     * 
     * @param value
     * @param decimals
     * @return
     */
    public static BigDecimal toBigDecimal(Double value, int decimals) {
        // valueOf goes through Double.toString, so 0.125 with decimals 2 becomes 0.13 under
        // HALF_UP.
        BigDecimal bigDecimal = BigDecimal.valueOf(value);
        bigDecimal = bigDecimal.setScale(decimals, BigDecimal.ROUND_HALF_UP);

        return bigDecimal;
    }

    public static double parseDoubleSafe(String value) {
        try {
            // A null or malformed value lands in the catch and gives 0.
            return Double.parseDouble(value);
        } catch (Exception e) {
            return 0D;
        }
    }


    public static Double roundTo(Double src,int len) {
        BigDecimal bigDecimal = BigDecimal.valueOf(src);
        bigDecimal = bigDecimal.setScale(len, BigDecimal.ROUND_HALF_UP);

        return bigDecimal.doubleValue();
    }


    public static Double roundTwo(Double src) {
        return roundTo(src,2);
    }

    public static Float roundTwo(Float float2) {
        return roundFloat(float2, 2);
    }

    public static int parseIntSafe(String s) {
        int val = 0;
        if (!TextUtils.isEmpty(s)) {
            try {
                // Empty, null or non-integer text such as "12.5" leaves val at 0.
                val = Integer.valueOf(s);
            } catch (Exception e) {
            }
        }
        return val;
    }

    public static Float parseFloatSafe(String s) {
        Float val = 0f;
        if (TextUtils.isEmpty(s)) {
            val = 0f;
        } else {
            try {
                val = Float.valueOf(s);
            } catch (Exception e) {
            }
        }
        return val;
    }




}
