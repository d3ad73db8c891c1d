/*
 * Formats, parses and compares dates with SimpleDateFormat in the default locale and Calendar in
 * the default time zone. Day offsets are added as fixed multiples of 86,400,000 ms, while month
 * starts and ends are set through Calendar fields. Parsing goes through parseDate, which falls
 * back to the current time on a bad string, so toDateOnly, the millisecond getters, the range
 * checks and formatChineseMonthDay treat unparsable input as now instead of failing. Each call
 * builds its own formatter, so calls share no state.
 */
package com.talritix.library.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期、时间处理工具类
 *
 */

public class DateUtil {

    /**
     * Yields today's date followed by a literal midnight time; the time part is appended text, not
     * computed.
     */
    public static String getDayStart() {
        return formatDaysFromNow("yyyy-MM-dd", 0) + " 00:00:00";
    }

    /**
     * month is Calendar's zero-based value (0 is January), and the hour, minute and second stay at
     * the current time of day, so the result is not midnight.
     */
    public static String formatDate(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, day);

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

        return sdf.format(calendar.getTime());
    }

    public static String formatChineseDate(long milis) {
        return formatTime(milis, "yyyy年MM月dd日");
    }

    public static String formatTime(long milis, String format) {
        Date date = new Date(milis);
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
        return sdf.format(date);
    }

    public static String toDateOnly(String date) {
        // Only the leading date is parsed, so "2026-12-19 10:00" gives 2026-12-19 as well.
        Date parsed = parseDate("yyyy-MM-dd", date);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

        return sdf.format(parsed);
    }

    public static String getWeekStart() {
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday) and weeks here start on Monday, so
        // Sunday steps back 6 days and any other day steps 2 - day, e.g. Wednesday (4) gives -2.
        int dayOfWeek = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);

        if (dayOfWeek == 1) {
            dayOfWeek = -6;
        } else {
            dayOfWeek = 2 - dayOfWeek;
        }
        return formatDaysFromNow("yyyy-MM-dd", dayOfWeek);
    }

    public static String getMonthStart() {
        // Moves to day 1 of the current month at 00:00:00; milliseconds are left as they were, but
        // the pattern does not show them.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH, c.getMinimum(Calendar.DAY_OF_MONTH));
        c.set(Calendar.HOUR_OF_DAY, c.getMinimum(Calendar.HOUR_OF_DAY));
        c.set(Calendar.MINUTE, c.getMinimum(Calendar.MINUTE));
        c.set(Calendar.SECOND, c.getMinimum(Calendar.SECOND));

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        return sdf.format(c.getTime());
    }

    public static String getMonthEnd() {
        // getActualMaximum picks the real last day (28 to 31), but the time is set to 00:00:00, so
        // this is the start of the last day, not its end.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
        c.set(Calendar.HOUR_OF_DAY, c.getMinimum(Calendar.HOUR_OF_DAY));
        c.set(Calendar.MINUTE, c.getMinimum(Calendar.MINUTE));
        c.set(Calendar.SECOND, c.getMinimum(Calendar.SECOND));

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        return sdf.format(c.getTime());
    }

    public static String formatDaysFromNow(String format, long days) {
        Date date = new Date();
        // Each day counts as a fixed 24 hours of milliseconds, so a negative days goes back in
        // time and the time of day carries over from now.
        date = new Date(date.getTime() + 1000L * 60 * 60 * 24 * days);
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());

        return sdf.format(date);
    }

    public static String formatDaysFromTime(String format, long time, long days) {
        Date date = new Date(time);
        date = new Date(date.getTime() + 1000L * 60 * 60 * 24 * days);
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());

        return sdf.format(date);
    }

    public static String formatMillis(String format, long milis) {
        Date date = new Date(milis);
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());

        return sdf.format(date);
    }

    /**
     * Parses with fromFormat and reprints with toFormat; parse(String) may stop before the end of
     * the text, so trailing text in time is ignored.
     */
    public static String convertFormat(String time, String fromFormat, String toFormat) {
        Date date = new Date();

        SimpleDateFormat format = new SimpleDateFormat(fromFormat, Locale.getDefault());
        try {
            date = format.parse(time);
        } catch (ParseException e) {
            // A time that does not match fromFormat is shown as it is, not as today's date.
            return time;
        }

        SimpleDateFormat sdf = new SimpleDateFormat(toFormat, Locale.getDefault());

        return sdf.format(date);
    }

    /**
     * Returns the parsed date, or the current time if parsing fails, so callers cannot tell a bad
     * string apart from now.
     */
    public static Date parseDate(String format, String date) {
        Date parsed = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
        try {
            parsed = sdf.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return parsed;
    }

    /**
     * 指定日期是否在一个月以内
     *
     * @param year1
     * @param month1
     * @param day1
     * @param year2
     * @param month2
     * @param day2
     * @return
     */
    public static boolean isWithinMonth(int year1, int month1, int day1, int year2, int month2, int day2) {
        // Both calendars keep the current time of day, so only the date parts differ, and month
        // values are zero-based. The result is true when the second date is on or after the first
        // and at most 30 days later: day 1 to day 31 of a 31-day month is exactly 30 days and
        // passes, one day more fails.
        Calendar c1 = Calendar.getInstance();
        c1.set(Calendar.YEAR, year1);
        c1.set(Calendar.MONTH, month1);
        c1.set(Calendar.DAY_OF_MONTH, day1);

        Calendar c2 = Calendar.getInstance();
        c2.set(Calendar.YEAR, year2);
        c2.set(Calendar.MONTH, month2);
        c2.set(Calendar.DAY_OF_MONTH, day2);

        long diff = c2.getTimeInMillis() - c1.getTimeInMillis();

        return diff >= 0 && 1000L * 60 * 60 * 24 * 30 - diff >= 0;
    }

    /**
     * 是否在同一分钟内
     *
     * @param milis1
     * @param milis2
     * @return
     */
    public static boolean isSameMinute(long milis1, long milis2) {
        // Truncates both values to whole minutes since the epoch, so 59,999 and 60,000 fall in
        // different minutes although they are 1 ms apart.
        return (milis1 / 1000) / 60 == (milis2 / 1000) / 60;
    }

    /**
     * 是否是同一年
     *
     * @param date1
     * @param date2
     * @return
     */
    public static boolean isSameYear(Date date1, Date date2) {
        Calendar c1 = Calendar.getInstance();
        Calendar c2 = Calendar.getInstance();

        c1.setTime(date1);
        c2.setTime(date2);
        // Only the YEAR field is compared, in the default time zone.
        return (c1.get(Calendar.YEAR) - c2.get(Calendar.YEAR)) == 0;
    }

    /**
     * Same as parseMillis; a bad date yields the current time.
     */
    public static long toMillis(String format, String date) {
        return parseDate(format, date).getTime();
    }

    public static long parseMillis(String format, String date) {
        return parseDate(format, date).getTime();
    }

    public static String formatYear(long millis) {
        Date date = new Date(millis);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy", Locale.getDefault());

        return sdf.format(date);
    }

    public static String formatShortYear(long millis) {
        Date date = new Date(millis);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy", Locale.getDefault());

        // Drops the first two of the four year digits and keeps the last two.
        return sdf.format(date).substring(2);
    }

    public static String formatMonth(long millis) {
        Date date = new Date(millis);
        SimpleDateFormat sdf = new SimpleDateFormat("MM", Locale.getDefault());

        return sdf.format(date);
    }

    public static String formatMonthDay(long millis) {
        Date date = new Date(millis);
        SimpleDateFormat sdf = new SimpleDateFormat("MMdd", Locale.getDefault());

        return sdf.format(date);
    }

    public static String formatMonthStart(String format) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH, c.getMinimum(Calendar.DAY_OF_MONTH));
        c.set(Calendar.HOUR_OF_DAY, c.getMinimum(Calendar.HOUR_OF_DAY));
        c.set(Calendar.MINUTE, c.getMinimum(Calendar.MINUTE));
        c.set(Calendar.SECOND, c.getMinimum(Calendar.SECOND));

        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
        return sdf.format(c.getTime());
    }

    public static String formatDay(long millis) {
        Date date = new Date(millis);
        SimpleDateFormat sdf = new SimpleDateFormat("dd", Locale.getDefault());

        return sdf.format(date);
    }


    public static String formatCompactDate(long millis) {
        Date date = new Date(millis);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());

        return sdf.format(date);
    }

    /**
     * Formats the date that lies days ahead with type and parses it back, so every field the
     * pattern leaves out is reset; with "yyyy-MM-dd" the result is midnight of that day.
     */
    public static long futureMillis(String type, long days) {
        Date date = new Date();
        date = new Date(date.getTime() + 1000L * 60 * 60 * 24 * days);

        String dateStr = new SimpleDateFormat(type, Locale.getDefault()).format(date);

        Date output = parseDate(type, dateStr);

        return output.getTime();
    }


    /**
     * 修改日期显示格式
     *
     * @param dateStr
     * @param inFormat
     * @param outFormat
     * @return
     */
    public static String reformat(String dateStr, String inFormat, String outFormat) {
        // The output formatter takes the default locale from its one-argument constructor;
        // unparsable input prints the current time.
        return new SimpleDateFormat(outFormat).format(parseDate(inFormat, dateStr));
    }

    /**
     * 指定日期是否在九十天（一个季节）以内
     *
     * @param year1
     * @param month1
     * @param day1
     * @param year2
     * @param month2
     * @param day2
     * @return
     */
    public static boolean isWithinQuarter(int year1, int month1, int day1, int year2, int month2, int day2) {
        // Same check as isWithinMonth, with a 90-day limit (3 x 30 days).
        Calendar c1 = Calendar.getInstance();
        c1.set(Calendar.YEAR, year1);
        c1.set(Calendar.MONTH, month1);
        c1.set(Calendar.DAY_OF_MONTH, day1);

        Calendar c2 = Calendar.getInstance();
        c2.set(Calendar.YEAR, year2);
        c2.set(Calendar.MONTH, month2);
        c2.set(Calendar.DAY_OF_MONTH, day2);

        long diff = c2.getTimeInMillis() - c1.getTimeInMillis();

        return diff >= 0 && 1000L * 60 * 60 * 24 * 30 * 3 - diff >= 0;
    }

    /**
     * 指定日期是否在一年（365天）以内
     *
     * @param date1
     * @param date2
     * @return
     */
    public static boolean isWithinYear(String date1, String date2, String format) {
        // Both strings go through parseDate, so an unparsable one counts as now; the result is
        // true when date2 is 0 to 365 days after date1.
        long diff = parseMillis(format, date2) - parseMillis(format, date1);

        return diff >= 0 && 1000L * 60 * 60 * 24 * 365 - diff >= 0;
    }

    /**
     * 距当前时间是否在一个小时以内
     *
     * @param milis {@link Date} 的毫秒时间
     * @return true - 距当前时间在 1 小时内；否则为 false.
     */
    public static boolean isWithinHour(long milis) {
        // A time in the future gives a negative diff and also counts as within the hour.
        long diff = System.currentTimeMillis() - milis;

        return diff <= 1000 * 60 * 60;
    }

    /**
     * 计算日期星期名称
     *
     * @return 如 "星期一"
     */
    public static String getWeekdayName() {
        String weekname = "星期";
        // Formatting and reparsing today's date sets c to midnight; only DAY_OF_WEEK is read
        // afterwards, and the time of day does not change it.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date(System.currentTimeMillis());
        String strdate = sdf.format(date); // 当期日期
        Calendar c = Calendar.getInstance();
        // 设置日期
        try {
            c.setTime((sdf.parse(strdate)));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // 获取指定日期转换成星期几
        int day = c.get(Calendar.DAY_OF_WEEK);

        // Maps 1 (Sunday) to 天 and 2 to 7 to 一 through 六; any other value would leave only 星期.
        switch (day) {
            case 1:
                weekname += "天";
                break;

            case 2:
                weekname += "一";
                break;

            case 3:
                weekname += "二";
                break;

            case 4:
                weekname += "三";
                break;

            case 5:
                weekname += "四";
                break;

            case 6:
                weekname += "五";
                break;

            case 7:
                weekname += "六";
                break;
        }

        return weekname;
    }

    /**
     * 获取中文时间格式
     *
     * @param format
     * @param date
     * @return
     */
    public static String formatChineseMonthDay(String format, String date) {
        // A date that fails to parse with format prints today's month and day.
        Date parsed = parseDate(format, date);

        SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日", Locale.getDefault());

        return sdf.format(parsed);
    }


}
