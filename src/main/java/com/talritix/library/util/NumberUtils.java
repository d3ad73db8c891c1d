package com.talritix.library.util;

import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;

/**
 * 数字、金额及文本的解析与格式化工具类，解析失败时返回 0
 */
public class NumberUtils {

    /**
     * Removes every comma, so " 1,234.5 " becomes "1234.5".
     */
    private static String clean(Object value) {
        if (value == null) {
            return "";
        }
        return value.toString().trim().replace(",", "");
    }

    public static Double toDouble(Object value) {
        try {
            String text = clean(value);
            // Double.valueOf also accepts forms such as "1e3" and "NaN", which therefore parse
            // instead of falling back to 0.
            return TextUtils.isEmpty(text) ? 0d : Double.valueOf(text);
        } catch (NumberFormatException e) {
            return 0d;
        }
    }

    public static Float toFloat(Object value) {
        return toDouble(value).floatValue();
    }

    public static Integer toInteger(Object value) {
        // Goes through a double and truncates toward zero: "3.9" gives 3, "-3.9" gives -3, and
        // values beyond the int range clamp to its limits.
        return toDouble(value).intValue();
    }

    public static int toInt(Object value) {
        return toInteger(value);
    }

    /**
     * Parses as a long first so large whole numbers keep every digit; text with a fraction such as
     * "12.7" fails that and falls back through a double to 12.
     */
    public static Long toLong(Object value) {
        try {
            String text = clean(value);
            return TextUtils.isEmpty(text) ? 0L : Long.valueOf(text);
        } catch (NumberFormatException e) {
            return toDouble(value).longValue();
        }
    }

    public static Double toNumber(Object value) {
        return toDouble(value);
    }

    public static BigDecimal toDecimal(Object value) {
        try {
            String text = clean(value);
            // BigDecimal keeps the exact decimal value of the text, avoiding binary rounding.
            return TextUtils.isEmpty(text) ? BigDecimal.ZERO : new BigDecimal(text);
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    public static Double parseDouble(Object value) {
        return toDouble(value);
    }

    public static Double parseNumber(Object value) {
        return toDouble(value);
    }

    public static float parseFloat(Object value) {
        return toFloat(value);
    }

    public static float parseFloatSafe(Object value) {
        return toFloat(value);
    }

    public static float toFloatValue(Object value) {
        return toFloat(value);
    }

    public static double parseAmount(Object value) {
        return toDouble(value);
    }

    public static double toAmount(Object value) {
        // Rounds half up from the exact decimal, so "2.345" gives 2.35; unparsable text gives 0.0.
        return toDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public static int parseInt(Object value) {
        return toInteger(value);
    }

    public static int parseIntSafe(Object value) {
        return toInteger(value);
    }

    public static int parseCode(Object value) {
        return toInteger(value);
    }

    public static int parseCount(Object value) {
        return toInteger(value);
    }

    public static Integer parseInteger(Object value) {
        return toInteger(value);
    }

    public static long parseLong(Object value) {
        return toLong(value);
    }

    public static Long parse(Object value) {
        return toLong(value);
    }

    /**
     * 金额去掉小数末尾的 0，如 15.00 显示为 15，12.50 显示为 12.5
     */
    public static String formatTrimmed(double value) {
        // DecimalFormat rounds half-even by default, and 1234.5 is printed without grouping as
        // 1234.5.
        return new DecimalFormat("0.##").format(value);
    }

    /**
     * 金额以千分位、两位小数显示，如 12345.6 显示为 12,345.60
     */
    public static String formatAmount(Object value) {
        return new DecimalFormat("#,##0.00").format(toDouble(value));
    }

    /**
     * 去掉金额中的千分位逗号
     */
    public static String toPlainAmount(String value) {
        return value == null ? "" : value.replace(",", "").trim();
    }

    public static String normalizeNumber(String value) {
        return toPlainAmount(value);
    }

    public static String percent(double value, double total) {
        // A zero total returns "0" rather than dividing by zero; otherwise 1 of 3 gives "33.33".
        if (total == 0) {
            return "0";
        }
        return new DecimalFormat("0.##").format(value * 100 / total);
    }

    /**
     * 取文本的前 length 个字符
     */
    public static String cutLength(String text, int length) {
        if (text == null) {
            return "";
        }
        // Counts UTF-16 chars, so a character outside the basic plane can be cut in half at the
        // boundary.
        return text.length() > length ? text.substring(0, length) : text;
    }

    public static String abbreviate(String text, int length) {
        return cutLength(text, length);
    }

    public static String abbreviateName(String text, int length) {
        return cutLength(text, length);
    }

    public static String getHead(String text, int length) {
        return cutLength(text, length);
    }

    public static String getHeadText(String text, int length) {
        return cutLength(text, length);
    }

    public static String truncate(String text, int length) {
        return cutLength(text, length);
    }

    public static String valueOrDefault(String value, String defaultValue) {
        // A null or empty value both take the default; a value of only spaces does not.
        return TextUtils.isEmpty(value) ? defaultValue : value;
    }

    public static String formatDisplay(String value) {
        return value == null ? "" : value.trim();
    }

    /**
     * 多个值用 "/" 连起来
     */
    public static String formatDisplay(List<String> values) {
        // An empty list gives "".
        return values == null ? "" : TextUtils.join("/", values);
    }

    public static String formatSerial(String serial) {
        return serial == null ? "" : serial.trim();
    }

    public static String normalize(String serial) {
        return formatSerial(serial);
    }

    /**
     * 本地路径转成 file:// 地址，网络地址原样返回
     */
    public static Uri toImageUri(String path) {
        if (path == null) {
            return Uri.EMPTY;
        }
        // Any text containing "://" is parsed as a Uri; only the rest is treated as a local file
        // path.
        if (path.startsWith("http://") || path.startsWith("https://") || path.contains("://")) {
            return Uri.parse(path);
        }
        return Uri.fromFile(new File(path));
    }
}
