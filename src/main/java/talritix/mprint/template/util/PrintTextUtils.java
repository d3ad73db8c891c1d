/*
 * Offers lenient number parsing and width-based text fitting for the print templates. The number
 * parsers fall back to 0 instead of throwing. For width, visible ASCII counts as half a unit and
 * every other code point as one. truncateByWidth keeps the longest prefix that fits a width and
 * stops at the first CR or LF. wrapText calls it line by line, dropping one line break between
 * lines and marking the last allowed line with a period.
 */
package talritix.mprint.template.util;

import android.text.TextUtils;

import java.util.ArrayList;

/**
 * 字符工具类。
 */
public class PrintTextUtils {
    /**
     * Any parse failure, including a null or empty string, returns 0, so a caller cannot tell "0"
     * from bad input.
     */
    public static Integer toInteger(String str) {
        Integer value = 0;
        try {
            value = Integer.valueOf(str);
        } catch (Exception e) {

        } //try-catch

        return value;
    }//toInteger

    public static Long toLong(String str) {
        Long value = 0l;
        try {
            value = Long.valueOf(str);
        } catch (Exception e) {

        } //try-catch

        return value;
    }//toLong

    /**
     * Null or empty input returns 0 before parsing. Other failures are caught and also give 0.
     */
    public static Float toFloat(String str) {
        Float value = 0f;
        if (str == null || str.length() <= 0) {
            return value;
        }//if

        try {
            value = Float.valueOf(str);
        } catch (Exception e) {

        } //try-catch

        return value;
    }//toFloat

    public static Double toDouble(String str) {
        Double value = 0d;
        try {
            value = Double.valueOf(str);
        } catch (Exception e) {

        } //try-catch

        return value;
    }//toDouble

    public static String lowerOrEmpty(String str) {
        return TextUtils.isEmpty(str) ? "" : str.toLowerCase();
    }//lowerOrEmpty

    /**
     * Code points 0x21–0x7F count as ASCII. Everything else, space included, counts as other and
     * is added twice. For example, "ab中" gives 1 + ceil(1.0 + 1) = 3.
     */
    public static int displayWidth(String text) {

        int chineseCount = 0;
        int nonChineseCount = 0;

        if (!TextUtils.isEmpty(text)) {
            for (int i = 0; i < text.length(); i += Character.charCount(text.codePointAt(i))) {
                int point = text.codePointAt(i);

                if (point > 0x20 && point <= 0x7F) {
                    nonChineseCount++;
                } else {
                    chineseCount++;
                }//if
            }//for i
        } //if

        return (int) (chineseCount + Math.ceil(nonChineseCount * 0.5F + chineseCount));
    }//displayWidth

    /**
     * 根据宽度截取字符串
     *
     * @param str     目标字符串
     * @param charNum 要截取的宽度，-1 表示不限
     * @return 宽度大于charNum的字符串，返回截取后的部分，否则返回到第一个换行符前的原串
     */
    public static String truncateByWidth(String str, int charNum) {

        float chineseLength = 0;//已累计的显示宽度
        int charNumLength = 0;//要截取的字符数，从第0个字符开始

        // -1 means no limit. Any other width of 0 or less returns an empty string, and null input
        // returns "".
        if (charNum == -1) {
            charNum = Integer.MAX_VALUE;
        }

        if (str != null && charNum > 0) {
            for (int i = 0; i < str.length(); i += Character.charCount(str.codePointAt(i))) {
                int point = str.codePointAt(i);
                // A char is kept only if it still fits, so the result never exceeds charNum. For
                // example "abc" with width 1 keeps two chars at width 1.
                float width = (point > 0x20 && point <= 0x7F) ? 0.5F : 1;
                if (chineseLength + width > charNum) {
                    break;
                }

                if (point > 0x20 && point <= 0x7F) {//ASCII 可见字符，宽度加0.5
                    chineseLength += 0.5;
                } else if (point == 0x0A || point == 0x0D) { // 软回车/换行
                    break;
                } else {//其他字符，宽度加1
                    chineseLength += 1;
                }//if
                charNumLength += Character.charCount(point);
            }
        }//if

        return str != null ? str.substring(0, charNumLength >= str.length() ? str.length() : charNumLength) : "";
    }//truncateByWidth

    /**
     * 以最多`lineNumber`行，使每行都不超过`charNum`宽度换行。
     */
    public static String[] wrapText(String part, int lineNumber, int charNum) {
        // Each pass keeps the prefix that fits charNum, removes one leading CRLF, CR or LF from
        // the rest, and stops once nothing is left. Text beyond the last allowed line is dropped.
        // For example, "ab\ncd" with 3 lines gives ["ab", "cd"].
        ArrayList<String> arrayList = new ArrayList<>();
        String text = part;

        for (int ii = 0; ii < lineNumber; ii++) {
            String t = PrintTextUtils.truncateByWidth(text, charNum);
            // The period is added only when the loop reaches the last allowed line and more than
            // one line is allowed. It can push that line one half-unit past charNum.
            if (ii == lineNumber - 1 && ii > 0) {
                t = t + "."; //最后一行加句点
            }//if
            arrayList.add(t);
            // The min guard handles the last line, where the added period can make t longer than
            // the remaining text.
            int idx = Math.min(text.length(), t.length());
            String less = text.substring(idx, text.length());
            if (less.startsWith("\r\n")) {
                less = less.substring(2, less.length());
            } else if (less.startsWith("\r")) {
                less = less.substring(1, less.length());
            } else if (less.startsWith("\n")) {
                less = less.substring(1, less.length());
            }//if

            if (less.length() == 0) {
                break;
            }//if
            text = less;
        }//for ii

        String[] rets = new String[arrayList.size()];
        for (int ii = 0; ii < rets.length; ii++) {
            rets[ii] = arrayList.get(ii);
        }

        return rets;
    }//wrapText
}
