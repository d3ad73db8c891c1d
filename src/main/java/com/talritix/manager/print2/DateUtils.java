/*
 * Static helpers that convert between epoch time, Calendar fields and date text in fixed patterns:
 * "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd", "yy-MM-dd", "yyyyMM", "yyyy-MM-dd HH:mm" and a
 * year-month-day pattern with Chinese unit characters. Each call creates its own SimpleDateFormat,
 * which uses the device's default time zone, and no state is shared between methods. The methods
 * that take a Context build labels from string resources and compare the parsed time with the
 * current clock to choose a relative form, such as yesterday or a weekday. Most parsers catch the
 * parse error and fall back to 0 or an empty string, while the pattern-to-pattern conversions
 * throw ParseException to the caller.
 */
package com.talritix.manager.print2;

import android.content.Context;
import android.text.format.DateFormat;
import android.util.Log;

import talritix.manager.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DateUtils {
    /**
     * Log tag for the debug lines that isWithinMonth writes.
     */
    private static String TAG = "CMM/TIMETOOLS";

    /**
     * Formats the current local time as "yyyy-MM-dd HH:mm:ss", the pattern that formatRelativeTime
     * and getDisplayDateTimeParts parse, so its output can be passed to them directly.
     */
    public static String getCurrentDateTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Calendar.getInstance().getTime());
    }

    /**
     * Renders an epoch-millisecond timestamp as a full date with its weekday. It fills the four
     * arguments of R.string.format_date with year, month, day plus a trailing space, and the
     * weekday name. Unlike formatRelativeTime, it never shortens the date relative to now.
     */
    public static String formatMillisLocalized(Context context, long timestamp) {
        DateFormat.is24HourFormat(context);
        Calendar t = Calendar.getInstance();
        t.setTimeInMillis(timestamp);
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(System.currentTimeMillis());
        int[] weekdays = {R.string.sunday, R.string.monday, R.string.tuesday, R.string.wednesday, R.string.thursday, R.string.friday, R.string.saturday};
        // MONTH is zero-based, hence the +1 below.
        String year = t.get(Calendar.YEAR) + context.getResources().getString(R.string.year);
        String month = (t.get(Calendar.MONTH) + 1) + context.getResources().getString(R.string.month);
        String day = t.get(Calendar.DAY_OF_MONTH) + context.getResources().getString(R.string.day);
        // DAY_OF_WEEK runs from SUNDAY = 1 to SATURDAY = 7, so subtracting 1 indexes the
        // Sunday-first weekdays array; a Wednesday (4) picks index 3.
        String weekday = context.getResources().getString(weekdays[t.get(Calendar.DAY_OF_WEEK) - 1]);
        String dayText = day + " ";
        return context.getResources().getString(R.string.format_date, year, month, dayText, weekday);
    }

    /**
     * Turns a "yyyy-MM-dd HH:mm:ss" string into a label that drops whatever matches the current
     * date. The time is always shown. The date part is empty for today, a yesterday label or the
     * weekday within this week, month and day within this year, and year, month and day otherwise.
     * If parsing fails, time stays 0 and the label describes the epoch instant in local time.
     */
    public static String formatRelativeTime(Context context, String timestamp) {
        boolean is24 = DateFormat.is24HourFormat(context);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long time = 0;
        try {
            time = format.parse(timestamp).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar t = Calendar.getInstance();
        t.setTimeInMillis(time);
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(System.currentTimeMillis());
        boolean sameYear = t.get(Calendar.YEAR) == c.get(Calendar.YEAR);
        // DAY_OF_YEAR and WEEK_OF_YEAR only mean "same day" or "same week" together with
        // sameYear, which the branches below check first.
        boolean sameDay = t.get(Calendar.DAY_OF_YEAR) == c.get(Calendar.DAY_OF_YEAR);
        boolean sameMonth = t.get(Calendar.MONTH) == c.get(Calendar.MONTH);
        boolean sameWeek = t.get(Calendar.WEEK_OF_YEAR) == c.get(Calendar.WEEK_OF_YEAR);
        int[] weekdays = {R.string.sunday, R.string.monday, R.string.tuesday, R.string.wednesday, R.string.thursday, R.string.friday, R.string.saturday};
        String timeText = "";
        // The time text follows the device's 12/24-hour setting; the date part built further down
        // does not depend on it.
        if (is24) {
            // HOUR_OF_DAY runs 0 to 23; minutes below 10 get a leading zero, e.g. 9:05, while the
            // hour is left unpadded.
            timeText = t.get(Calendar.HOUR_OF_DAY) + ":" + (t.get(Calendar.MINUTE) <= 9 ? "0" + t.get(Calendar.MINUTE) : Integer.valueOf(t.get(Calendar.MINUTE)));
        } else {
            int hour = t.get(Calendar.HOUR_OF_DAY);
            String prefix = "";
            // In 12-hour mode a period-of-day prefix stands in for AM/PM: hours 0–5 get day_dawn,
            // 6–11 day_morning, 12 day_midnoon, 13–18 day_afternoon and 19–23 day_evening. For
            // example, 14:07 becomes the afternoon prefix followed by "2:07".
            if ((hour >= 0 && hour <= 5) || hour == 24) {
                prefix = context.getResources().getString(R.string.day_dawn);
            } else if (hour >= 6 && hour <= 11) {
                prefix = context.getResources().getString(R.string.day_morning);
            } else if (hour >= 12 && hour <= 12) {
                prefix = context.getResources().getString(R.string.day_midnoon);
            } else if (hour >= 13 && hour <= 18) {
                prefix = context.getResources().getString(R.string.day_afternoon);
            } else if (hour >= 19 && hour <= 23) {
                prefix = context.getResources().getString(R.string.day_evening);
            }
            // HOUR runs 0 to 11, so midnight and noon read as 12, e.g. 12:30 shows as
            // prefix + "12:30".
            if (t.get(Calendar.HOUR) == 0) {
                timeText = prefix + "12";
            } else {
                timeText = prefix + t.get(Calendar.HOUR);
            }
            // Minutes are padded as in the 24-hour branch, so 19:03 gives the evening prefix plus
            // "7:03".
            timeText = timeText + ":" + (t.get(Calendar.MINUTE) <= 9 ? "0" + t.get(Calendar.MINUTE) : Integer.valueOf(t.get(Calendar.MINUTE)));
        }
        String month = "";
        String day = "";
        String year = "";
        // Branch order matters: the same-week and same-day flags compare fields within one year
        // only, so they are consulted only after the years match.
        if (sameYear) {
            if (sameWeek) {
                if (sameDay) {
                    day = "";
                } else if (t.get(Calendar.DAY_OF_YEAR) == c.get(Calendar.DAY_OF_YEAR) - 1) {
                    day = context.getResources().getString(R.string.yesterday);
                } else {
                    // Other days of this week show only the weekday name before the time.
                    day = context.getResources().getString(weekdays[t.get(Calendar.DAY_OF_WEEK) - 1]);
                }
            } else {
                // Month and day come out unpadded: month index 2 and day 7 give "3" and "7", each
                // followed by its unit string.
                month = (t.get(Calendar.MONTH) + 1) + context.getResources().getString(R.string.month);
                day = t.get(Calendar.DAY_OF_MONTH) + context.getResources().getString(R.string.day);
            }
        } else {
            year = t.get(Calendar.YEAR) + context.getResources().getString(R.string.year);
            month = (t.get(Calendar.MONTH) + 1) + context.getResources().getString(R.string.month);
            day = t.get(Calendar.DAY_OF_MONTH) + context.getResources().getString(R.string.day);
        }
        // Unused parts stay empty strings in the format arguments, so for today the day argument
        // is just a single space.
        String dayText = day + " ";
        return context.getResources().getString(R.string.format_date, year, month, dayText, timeText);
    }

    /**
     * Formats a timestamp given in seconds, hence the multiplication by 1000, as the Chinese
     * year-month-day pattern, then a space and the weekday name chosen from DAY_OF_WEEK. A null
     * argument throws NullPointerException at longValue().
     */
    public static String formatChineseDateWeek(Long timeStamp) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeStamp.longValue() * 1000);
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        StringBuilder builder = new StringBuilder(sdf.format(calendar.getTime()) + " ");
        switch (dayOfWeek) {
            case Calendar.SUNDAY:
                builder.append("星期日");
                break;
            case Calendar.MONDAY:
                builder.append("星期一");
                break;
            case Calendar.TUESDAY:
                builder.append("星期二");
                break;
            case Calendar.WEDNESDAY:
                builder.append("星期三");
                break;
            case Calendar.THURSDAY:
                builder.append("星期四");
                break;
            case Calendar.FRIDAY:
                builder.append("星期五");
                break;
            case Calendar.SATURDAY:
                builder.append("星期六");
                break;
        }
        return builder.toString();
    }

    /**
     * Converts year-month-day text in the Chinese pattern to "yyyy-MM-dd"; text that does not
     * parse throws ParseException to the caller.
     */
    public static String chineseDateToIso(String chineseDate) throws ParseException {
        SimpleDateFormat chineseSdf = new SimpleDateFormat("yyyy年MM月dd日");
        Date date = chineseSdf.parse(chineseDate);
        SimpleDateFormat isoSdf = new SimpleDateFormat("yyyy-MM-dd");
        return isoSdf.format(date);
    }

    /**
     * Counts whole UTC days since the epoch for each instant by integer division by 86,400,000 ms.
     * It returns true only when the first count is more than one ahead: day 5 against day 3 gives
     * 2 and true, while day 4 against day 3 gives false. Argument order matters, because a later
     * second argument makes the difference negative and the result false.
     */
    public static boolean isDaysApart(long timeInMillis1, long timeInMillis2) {
        return ((int) (timeInMillis1 / 86400000)) - ((int) (timeInMillis2 / 86400000)) > 1;
    }

    /**
     * Returns true when endDate is at most 31 days after startDate, compared in whole seconds. The
     * difference is truncated toward zero, and an endDate before startDate gives a negative value,
     * so the result is true.
     */
    public static boolean isWithinMonth(Date startDate, Date endDate) {
        Log.d(TAG, "endDate.getTime() - startDate.getTime() = " + ((endDate.getTime() - startDate.getTime()) / 1000));
        Log.d(TAG, "monthTime = 2678400");
        // 31 days in seconds
        return (endDate.getTime() - startDate.getTime()) / 1000 <= 2678400;
    }

    /**
     * Today's date in the Chinese year-month-day pattern, formatted with Locale.CHINA.
     */
    public static String getCurrentChineseDate() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA);
        return dateFormat.format(Calendar.getInstance().getTime());
    }

    /**
     * Inverse of chineseDateToIso: it takes "yyyy-MM-dd" and returns the Chinese pattern, throwing
     * ParseException on bad input.
     */
    public static String isoDateToChinese(String isoDate) throws ParseException {
        SimpleDateFormat isoSdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = isoSdf.parse(isoDate);
        SimpleDateFormat chineseSdf = new SimpleDateFormat("yyyy年MM月dd日");
        return chineseSdf.format(date);
    }

    /**
     * Returns two display strings for a "yyyy-MM-dd HH:mm:ss" timestamp, and each branch adds
     * exactly two. Today and yesterday give the label, then the 24-hour time. Other days this year
     * give "M-d", then the weekday name. Other years give "M-d", then the year with its unit. As
     * in formatRelativeTime, a parse failure leaves time at 0.
     */
    public static List<String> getDisplayDateTimeParts(Context context, String timestamp) {
        List<String> parts = new ArrayList<>();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long time = 0;
        try {
            time = format.parse(timestamp).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar t = Calendar.getInstance();
        t.setTimeInMillis(time);
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(System.currentTimeMillis());
        boolean sameYear = t.get(Calendar.YEAR) == c.get(Calendar.YEAR);
        boolean sameDay = t.get(Calendar.DAY_OF_YEAR) == c.get(Calendar.DAY_OF_YEAR);
        boolean sameMonth = t.get(Calendar.MONTH) == c.get(Calendar.MONTH);
        int[] weekdays = {R.string.sunday, R.string.monday, R.string.tuesday, R.string.wednesday, R.string.thursday, R.string.friday, R.string.saturday};
        // Always uses the 24-hour clock with minute padding here, whatever the device setting.
        String timeText = "" + t.get(Calendar.HOUR_OF_DAY) + ":" + (t.get(Calendar.MINUTE) <= 9 ? "0" + t.get(Calendar.MINUTE) : Integer.valueOf(t.get(Calendar.MINUTE)));
        if (sameYear) {
            if (sameDay) {
                parts.add(context.getResources().getString(R.string.today));
                parts.add(timeText);
            } else if (t.get(Calendar.DAY_OF_YEAR) == c.get(Calendar.DAY_OF_YEAR) - 1) {
                parts.add(context.getResources().getString(R.string.yesterday));
                parts.add(timeText);
            } else {
                String month = (t.get(Calendar.MONTH) + 1) + "";
                String day = t.get(Calendar.DAY_OF_MONTH) + "";
                parts.add(month + "-" + day);
                parts.add(context.getResources().getString(weekdays[t.get(Calendar.DAY_OF_WEEK) - 1]));
            }
        } else {
            String year = t.get(Calendar.YEAR) + context.getResources().getString(R.string.year);
            String month = (t.get(Calendar.MONTH) + 1) + "";
            String day = t.get(Calendar.DAY_OF_MONTH) + "";
            parts.add(month + "-" + day);
            parts.add(year);
        }
        return parts;
    }

    /**
     * Current epoch time in whole seconds, truncated.
     */
    public static Long currentTimeSeconds() {
        return Long.valueOf(System.currentTimeMillis() / 1000);
    }

    /**
     * Parses "yyyy-MM-dd" as local midnight. Any exception during parsing is swallowed and null is
     * returned, so callers must check for null.
     */
    public static Date parseDate(String date_str) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = formatter.parse(date_str);
        } catch (Exception e) {
        }
        return date;
    }

    /**
     * Local-midnight epoch seconds for a "yyyy-MM-dd" string. On ParseException time stays 0 and
     * the result is 0, which callers cannot tell apart from the epoch itself.
     */
    public static long parseDateToSeconds(String date_str) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        long time = 0;
        try {
            time = format.parse(date_str).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time / 1000;
    }

    public static String getCurrentShortDate() {
        // Two-digit-year form that parseShortDateToSeconds and shortDateToChinese read back.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yy-MM-dd", Locale.CHINA);
        return dateFormat.format(Calendar.getInstance().getTime());
    }

    /**
     * Like parseDateToSeconds, but with a two-digit year, which SimpleDateFormat places within 80
     * years before and 20 years after the current time. A failed parse yields 0.
     */
    public static long parseShortDateToSeconds(String date_str) {
        SimpleDateFormat format = new SimpleDateFormat("yy-MM-dd");
        long time = 0;
        try {
            time = format.parse(date_str).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time / 1000;
    }

    /**
     * Splits today's "yyyy-MM-dd" text on "-" into three strings: the year, a zero-padded month
     * and a zero-padded day.
     */
    public static String[] getTodayParts() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String today = dateFormat.format(Calendar.getInstance().getTime());
        return today.split("-");
    }

    /**
     * Weekday name for the current day, using the same labels as formatChineseDateWeek; it is
     * empty only if DAY_OF_WEEK matched no case.
     */
    public static String getCurrentWeekdayName() {
        Calendar cal = Calendar.getInstance();
        int dayOfWeek = cal.get(Calendar.DAY_OF_WEEK);
        String weekdayName = "";
        switch (dayOfWeek) {
            case Calendar.SUNDAY:
                // Sunday maps to "星期日" here, as in formatChineseDateWeek.
                weekdayName = "星期日";
                break;
            case Calendar.MONDAY:
                weekdayName = "星期一";
                break;
            case Calendar.TUESDAY:
                weekdayName = "星期二";
                break;
            case Calendar.WEDNESDAY:
                weekdayName = "星期三";
                break;
            case Calendar.THURSDAY:
                weekdayName = "星期四";
                break;
            case Calendar.FRIDAY:
                weekdayName = "星期五";
                break;
            case Calendar.SATURDAY:
                weekdayName = "星期六";
                break;
        }
        return weekdayName;
    }

    /**
     * Parses "yy-MM-dd" with the two-digit-year rule noted on parseShortDateToSeconds and writes
     * the date in the Chinese pattern with a four-digit year.
     */
    public static String shortDateToChinese(String shortDate) throws ParseException {
        SimpleDateFormat shortDateFormat = new SimpleDateFormat("yy-MM-dd");
        Date date = shortDateFormat.parse(shortDate);
        SimpleDateFormat chineseDateFormat = new SimpleDateFormat("yyyy年MM月dd日");
        return chineseDateFormat.format(date);
    }

    /**
     * Counts calendar months from a "yyyyMM" string to the current month, ignoring days. Each side
     * becomes year * 12 + zero-based month, and their difference is returned. For example, month
     * index 0 of year Y against month index 2 of year Y+1 gives (12Y + 14) - 12Y = 14. A future
     * month gives a negative count, and text that does not parse gives 0.
     */
    public static int monthsBetween(String yearMonth) {
        Date now = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMM");
        try {
            Date date = sdf.parse(yearMonth);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            int startYear = calendar.get(Calendar.YEAR);
            int startMonth = calendar.get(Calendar.MONTH);
            calendar.setTime(now);
            int curYear = calendar.get(Calendar.YEAR);
            int curMonth = calendar.get(Calendar.MONTH);
            int months = (curYear * 12) + curMonth;
            return months - ((startYear * 12) + startMonth);
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Labels a "yyyy-MM-dd HH:mm" string with the today text when year, month and day equal the
     * current ones. It uses the yesterday text when the day is one less within the same year and
     * month, and "MM-dd" otherwise. The yesterday test stays inside one month, so the last day of
     * the previous month gets the "MM-dd" form. A parse failure returns an empty string.
     */
    public static String formatDateLabel(String datestr) {
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        SimpleDateFormat dayFormat = new SimpleDateFormat("MM-dd");
        String result = "";
        try {
            Date d = inputFormat.parse(datestr);
            Calendar c = Calendar.getInstance();
            c.setTime(d);
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DAY_OF_MONTH);
            c.setTimeInMillis(System.currentTimeMillis());
            int curYear = c.get(Calendar.YEAR);
            int curMonth = c.get(Calendar.MONTH);
            int curDay = c.get(Calendar.DAY_OF_MONTH);
            if (year == curYear && month == curMonth && day == curDay) {
                result = "今天";
            } else if (year == curYear && month == curMonth && day + 1 == curDay) {
                result = "昨天";
            } else {
                result = dayFormat.format(d);
            }
            return result;
        } catch (ParseException e) {
            e.printStackTrace();
            return result;
        }
    }

    /**
     * Extracts "HH:mm" from a "yyyy-MM-dd HH:mm" string. DateFormat.parse(String) need not consume
     * the whole text, so trailing seconds are accepted and ignored; input that does not parse
     * gives an empty string.
     */
    public static String formatHourMinute(String datestr) {
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
        String result = "";
        try {
            Date d = inputFormat.parse(datestr);
            return timeFormat.format(d);
        } catch (ParseException e) {
            e.printStackTrace();
            return result;
        }
    }
}
