/*
 * Converts between epoch milliseconds and calendar fields in the default time zone, and formats
 * them as Chinese-labelled text. It also builds the value lists a picker shows for years, months,
 * days, hours, minutes and seconds. Each method creates its own Calendar or SimpleDateFormat, so
 * calls share no state. Months are zero-based throughout, as in Calendar.MONTH, so getMonthList,
 * getMonthLabel, getMonth and every monthOfYear parameter agree.
 */
package assistant.common.view.time;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期时间工具类。
 *
 */

public class DateTimeUtils {

    // 获取给定时间的年份
    public static int getYear(long timeInMillis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(timeInMillis);
        return c.get(Calendar.YEAR);
    }

    //获取指定年月日的时间戳
    public static long getDateMillis(int year, int monthOfYear, int dayOfMonth) {
        // Starts from the current moment, so hour, minute, second and millisecond keep their
        // present values; only the date changes. The default calendar is lenient: monthOfYear 3
        // (April) with dayOfMonth 31 yields the first of May.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.YEAR, year);
        c.set(Calendar.MONTH, monthOfYear);
        c.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        return c.getTimeInMillis();
    }

    //获取指定年月日时分秒的时间戳
    public static long getDateTimeMillis(int year, int monthOfYear, int dayOfMonth,
                                         int hourOfDay, int minute, int second) {
        // Milliseconds are not set and keep the current value. Two calls with equal arguments can
        // therefore differ by up to 999 ms.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.YEAR, year);
        c.set(Calendar.MONTH, monthOfYear);
        c.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        c.set(Calendar.HOUR_OF_DAY, hourOfDay);
        c.set(Calendar.MINUTE, minute);
        c.set(Calendar.SECOND, second);

        return c.getTimeInMillis();
    }

    public static String getMonthLabel(int monthOfYear) {
        // Values outside 0 to 11 match no case and return the empty string. For example, 8
        // (Calendar.SEPTEMBER) gives "09月".
        String month = "";
        switch (monthOfYear) {
            case Calendar.JANUARY:
                month = "01月";
                break;
            case Calendar.FEBRUARY:
                month = "02月";
                break;
            case Calendar.MARCH:
                month = "03月";
                break;
            case Calendar.APRIL:
                month = "04月";
                break;
            case Calendar.MAY:
                month = "05月";
                break;
            case Calendar.JUNE:
                month = "06月";
                break;
            case Calendar.JULY:
                month = "07月";
                break;
            case Calendar.AUGUST:
                month = "08月";
                break;
            case Calendar.SEPTEMBER:
                month = "09月";
                break;
            case Calendar.OCTOBER:
                month = "10月";
                break;
            case Calendar.NOVEMBER:
                month = "11月";
                break;
            case Calendar.DECEMBER:
                month = "12月";
                break;
        }
        return month;
    }

    public static ArrayList<Integer> getYearList() {
        ArrayList<Integer> years = new ArrayList<>();
        // A fixed span from 2014 up to 2069, 56 entries, independent of the current year.
        for (int i = 2014; i < 2070; i++) {
            years.add(i);
        }
        return years;
    }

    public static ArrayList<Integer> getDayList(int year, int monthOfYear) {
        // The day of month is set to 1 before the month is changed, so a shorter month does not
        // roll over into the next month before the maximum is read.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.set(Calendar.YEAR, year);
        c.set(Calendar.MONTH, monthOfYear);
        // Example: monthOfYear 1 in a leap year gives a maximum of 29, so the list holds 1 to 29.
        int maxDay = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        int minDay = c.getActualMinimum(Calendar.DAY_OF_MONTH);
        ArrayList<Integer> days = new ArrayList<>();
        for (int i = minDay; i < maxDay + 1; i++) {
            days.add(i);
        }
        return days;
    }

    // 获取给定时间的月份
    public static int getMonth(long timeInMillis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(timeInMillis);
        return c.get(Calendar.MONTH);
    }

    // 其中一位的数字补0
    public static String formatTwoDigits(int digit) {
        // Pads to at least two digits without truncating: 5 gives "05", 123 stays "123", and -3
        // gives "-03".
        DecimalFormat df = new DecimalFormat(
                "00");
        return df.format(digit);
    }

    // 获取一年的月份
    public static ArrayList<Integer> getMonthList() {
        ArrayList<Integer> months = new ArrayList<>();
        // Returns 0 to 11, the same zero-based values getMonthLabel accepts.
        for (int i = 0; i < 12; i++) {
            months.add(i);
        }
        return months;
    }

    // 获取给定时间的日期
    public static int getDayOfMonth(long timeInMillis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(timeInMillis);
        return c.get(Calendar.DAY_OF_MONTH);
    }

    // 获取一天的小时数
    public static ArrayList<Integer> getHourList() {
        ArrayList<Integer> hours = new ArrayList<>();
        // Returns 0 to 23, matching the Calendar.HOUR_OF_DAY value returned by getHourOfDay.
        for (int i = 0; i < 24; i++) {
            hours.add(i);
        }
        return hours;
    }

    public static int getHourOfDay(long timeInMillis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(timeInMillis);
        return c.get(Calendar.HOUR_OF_DAY);
    }

    // 获取分钟数
    public static ArrayList<Integer> getMinuteList() {
        ArrayList<Integer> minutes = new ArrayList<>();
        // Loops to 59 inclusive, so the list holds 60 values, 0 to 59.
        for (int i = 0; i < 60; i++) {
            minutes.add(i);
        }
        return minutes;
    }

    // 获取给定时间的分钟
    public static int getMinute(long timeInMillis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(timeInMillis);
        return c.get(Calendar.MINUTE);
    }

    // 获取秒数
    public static ArrayList<Integer> getSecondList() {
        ArrayList<Integer> seconds = new ArrayList<>();
        // Also 60 values, 0 to 59.
        for (int i = 0; i < 60; i++) {
            seconds.add(i);
        }
        return seconds;
    }

    // 获取给定时间的秒数
    public static int getSecond(long timeInMillis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(timeInMillis);
        return c.get(Calendar.SECOND);
    }

    // 获取当前时间
    public static long now() {
        return System.currentTimeMillis();
    }

    // 获取昨日此时的时间戳
    public static long yesterdayMillis() {
        Calendar calendar = Calendar.getInstance();
        // Calendar.add moves the date field instead of subtracting a fixed 24 hours, so the local
        // clock time is kept across a daylight-saving change. The same holds for the three-,
        // seven- and thirty-day methods.
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        return calendar.getTimeInMillis();
    }

    /**
     * @param currentTimeMillis 格式化日期
     * @return yyyy年MM月dd日格式
     */
    public static String formatDate(long currentTimeMillis) {
        // Uses the default locale and time zone. A new formatter per call keeps calls independent,
        // since SimpleDateFormat holds mutable state.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日");
        Date date = new Date();
        date.setTime(currentTimeMillis);
        return dateFormat.format(date);
    }

    // 获取7天前此时的时间戳
    public static long sevenDaysAgoMillis() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -7);
        return calendar.getTimeInMillis();
    }

    public static String formatDateTime(long currentTimeMillis) {
        // Same as formatDate, with a 24-hour HH:mm:ss time appended after a space.
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "yyyy年MM月dd日 HH:mm:ss");
        Date date = new Date();
        date.setTime(currentTimeMillis);
        return dateFormat.format(date);
    }

    // 获取3天前此时的时间戳
    public static long threeDaysAgoMillis() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -3);
        return calendar.getTimeInMillis();
    }

    // 获取30天前此时的时间戳
    public static long thirtyDaysAgoMillis() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -30);
        return calendar.getTimeInMillis();
    }
}
