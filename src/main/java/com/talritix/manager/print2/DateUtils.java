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
    private static String TAG = "CMM/TIMETOOLS";

    public static String getCurrentDateTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Calendar.getInstance().getTime());
    }

    public static String formatMillisLocalized(Context context, long timestamp) {
        // The result of is24HourFormat is discarded; the call has no effect on the output, which
        // carries no time of day.
        DateFormat.is24HourFormat(context);
        Calendar t = Calendar.getInstance();
        t.setTimeInMillis(timestamp);
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(System.currentTimeMillis());
        // Indexed by DAY_OF_WEEK minus one, so Calendar.SUNDAY (1) maps to index 0 and SATURDAY
        // (7) to index 6; the order must match.
        int[] weekdays = {R.string.sunday, R.string.monday, R.string.tuesday, R.string.wednesday, R.string.thursday, R.string.friday, R.string.saturday};
        // Calendar field 1 is YEAR, 2 is MONTH (zero-based, hence the +1 below), 5 is DAY_OF_MONTH
        // and 7 is DAY_OF_WEEK.
        String year = t.get(1) + context.getResources().getString(R.string.year);
        String month = (t.get(2) + 1) + context.getResources().getString(R.string.month);
        String day = t.get(5) + context.getResources().getString(R.string.day);
        String weekday = context.getResources().getString(weekdays[t.get(7) - 1]);
        String day2 = day + " ";
        // format_date takes four arguments in this order; here the fourth slot carries the weekday
        // name rather than a time.
        return context.getResources().getString(R.string.format_date, year, month, day2, weekday);
    }

    public static String formatRelativeTime(Context context, String timestamp) {
        boolean is24 = DateFormat.is24HourFormat(context);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long time = 0;
        try {
            // On a parse failure time stays 0, so the text describes the epoch instant in the
            // local zone rather than throwing.
            time = format.parse(timestamp).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar t = Calendar.getInstance();
        t.setTimeInMillis(time);
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(System.currentTimeMillis());
        boolean sameYear = t.get(1) == c.get(1);
        // Field 6 is DAY_OF_YEAR and 3 is WEEK_OF_YEAR; both only mean "same day" or "same week"
        // together with sameYear, which the branches below check first.
        boolean sameDay = t.get(6) == c.get(6);
        boolean sameMonth = t.get(2) == c.get(2);
        boolean sameWeek = t.get(3) == c.get(3);
        int[] weekdays = {R.string.sunday, R.string.monday, R.string.tuesday, R.string.wednesday, R.string.thursday, R.string.friday, R.string.saturday};
        String time2 = "";
        if (is24) {
            // Field 11 is HOUR_OF_DAY (0 to 23) and 12 is MINUTE; minutes below 10 get a leading
            // zero, e.g. 9:05, while the hour is left unpadded.
            time2 = t.get(11) + ":" + (t.get(12) <= 9 ? "0" + t.get(12) : Integer.valueOf(t.get(12)));
        } else {
            int hour = t.get(11);
            String prefix = "";
            // HOUR_OF_DAY never reaches 24, so hours 0 to 5 are the only ones that take the dawn
            // prefix.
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
            // Field 10 is HOUR (0 to 11), so midnight and noon read as 12, e.g. 12:30 shows as
            // prefix + "12:30".
            if (t.get(10) == 0) {
                time2 = prefix + "12";
            } else {
                time2 = prefix + t.get(10);
            }
            time2 = time2 + ":" + (t.get(12) <= 9 ? "0" + t.get(12) : Integer.valueOf(t.get(12)));
        }
        String month = "";
        String day = "";
        String year = "";
        if (sameYear) {
            if (sameWeek) {
                if (sameDay) {
                    day = "";
                } else if (t.get(6) == c.get(6) - 1) {
                    day = context.getResources().getString(R.string.yesterday);
                } else {
                    // Reached for an earlier day in the same week of the year, which is shown by
                    // weekday name only.
                    day = context.getResources().getString(weekdays[t.get(7) - 1]);
                }
            } else {
                month = (t.get(2) + 1) + context.getResources().getString(R.string.month);
                day = t.get(5) + context.getResources().getString(R.string.day);
            }
        } else {
            year = t.get(1) + context.getResources().getString(R.string.year);
            month = (t.get(2) + 1) + context.getResources().getString(R.string.month);
            day = t.get(5) + context.getResources().getString(R.string.day);
        }
        String day2 = day + " ";
        return context.getResources().getString(R.string.format_date, year, month, day2, time2);
    }

    public static String formatChineseDateWeek(Long timeStamp) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
        Calendar calendar = Calendar.getInstance();
        // The argument is in seconds, so it is scaled to milliseconds; e.g. 1000 becomes 1000000
        // ms.
        calendar.setTimeInMillis(timeStamp.longValue() * 1000);
        int dayOfWeek = calendar.get(7);
        StringBuilder builder = new StringBuilder(sdf.format(calendar.getTime()) + " ");
        switch (dayOfWeek) {
            case 1:
                builder.append("星期日");
                break;
            case 2:
                builder.append("星期一");
                break;
            case 3:
                builder.append("星期二");
                break;
            case 4:
                builder.append("星期三");
                break;
            case 5:
                builder.append("星期四");
                break;
            case 6:
                builder.append("星期五");
                break;
            case 7:
                builder.append("星期六");
                break;
        }
        return builder.toString();
    }

    public static String chineseDateToIso(String chineseDate) throws ParseException {
        SimpleDateFormat chineseSdf = new SimpleDateFormat("yyyy年MM月dd日");
        Date date = chineseSdf.parse(chineseDate);
        SimpleDateFormat isoSdf = new SimpleDateFormat("yyyy-MM-dd");
        return isoSdf.format(date);
    }

    public static boolean isDaysApart(long timeInMillis1, long timeInMillis2) {
        // Both instants are cut to whole UTC days (86400000 ms each) before subtracting, so this
        // is true only when the first lies at least two day numbers after the second; a negative
        // difference is never "apart".
        return ((int) (timeInMillis1 / 86400000)) - ((int) (timeInMillis2 / 86400000)) > 1;
    }

    public static boolean isWithinMonth(Date startDate, Date endDate) {
        Log.d(TAG, "endDate.getTime() - startDate.getTime() = " + ((endDate.getTime() - startDate.getTime()) / 1000));
        Log.d(TAG, "monthTime = 2678400");
        // 31 days in seconds
        return (endDate.getTime() - startDate.getTime()) / 1000 <= 2678400;
    }

    public static String getCurrentChineseDate() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA);
        return dateFormat.format(Calendar.getInstance().getTime());
    }

    public static String isoDateToChinese(String isoDate) throws ParseException {
        SimpleDateFormat isoSdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = isoSdf.parse(isoDate);
        SimpleDateFormat chineseSdf = new SimpleDateFormat("yyyy年MM月dd日");
        return chineseSdf.format(date);
    }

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
        boolean sameYear = t.get(1) == c.get(1);
        boolean sameDay = t.get(6) == c.get(6);
        boolean sameMonth = t.get(2) == c.get(2);
        int[] weekdays = {R.string.sunday, R.string.monday, R.string.tuesday, R.string.wednesday, R.string.thursday, R.string.friday, R.string.saturday};
        // Here the time is always 24-hour, whatever the device setting.
        String time2 = "" + t.get(11) + ":" + (t.get(12) <= 9 ? "0" + t.get(12) : Integer.valueOf(t.get(12)));
        if (sameYear) {
            if (sameDay) {
                parts.add(context.getResources().getString(R.string.today));
                parts.add(time2);
            } else if (t.get(6) == c.get(6) - 1) {
                parts.add(context.getResources().getString(R.string.yesterday));
                parts.add(time2);
            } else {
                String month = (t.get(2) + 1) + "";
                String day = t.get(5) + "";
                parts.add(month + "-" + day);
                parts.add(context.getResources().getString(weekdays[t.get(7) - 1]));
            }
        } else {
            String year = t.get(1) + context.getResources().getString(R.string.year);
            String month2 = (t.get(2) + 1) + "";
            String day2 = t.get(5) + "";
            parts.add(month2 + "-" + day2);
            // For other years the list holds the month-day first and the year label second.
            parts.add(year);
        }
        return parts;
    }

    public static Long currentTimeSeconds() {
        return Long.valueOf(System.currentTimeMillis() / 1000);
    }

    public static Date parseDate(String date_str) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = formatter.parse(date_str);
        } catch (Exception e) {
        }
        return date;
    }

    public static long parseDateToSeconds(String date_str) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        long time = 0;
        try {
            time = format.parse(date_str).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // An unparsable string gives 0 seconds rather than an error.
        return time / 1000;
    }

    public static String getCurrentShortDate() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yy-MM-dd", Locale.CHINA);
        return dateFormat.format(Calendar.getInstance().getTime());
    }

    public static long parseShortDateToSeconds(String date_str) {
        // The two-digit year is resolved by SimpleDateFormat to within 80 years before and 20
        // years after the present.
        SimpleDateFormat format = new SimpleDateFormat("yy-MM-dd");
        long time = 0;
        try {
            time = format.parse(date_str).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time / 1000;
    }

    public static String[] getTodayParts() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String today = dateFormat.format(Calendar.getInstance().getTime());
        // Returns three strings {yyyy, MM, dd}, with month and day zero-padded.
        return today.split("-");
    }

    public static String getCurrentWeekdayName() {
        Calendar cal = Calendar.getInstance();
        int dayOfWeek = cal.get(7);
        String weekdayName = "";
        switch (dayOfWeek) {
            case 1:
                // Sunday maps to "星期日" here, as in formatChineseDateWeek.
                weekdayName = "星期日";
                break;
            case 2:
                weekdayName = "星期一";
                break;
            case 3:
                weekdayName = "星期二";
                break;
            case 4:
                weekdayName = "星期三";
                break;
            case 5:
                weekdayName = "星期四";
                break;
            case 6:
                weekdayName = "星期五";
                break;
            case 7:
                weekdayName = "星期六";
                break;
        }
        return weekdayName;
    }

    public static String shortDateToChinese(String shortDate) throws ParseException {
        SimpleDateFormat shortDateFormat = new SimpleDateFormat("yy-MM-dd");
        Date date = shortDateFormat.parse(shortDate);
        SimpleDateFormat chineseDateFormat = new SimpleDateFormat("yyyy年MM月dd日");
        return chineseDateFormat.format(date);
    }

    public static int monthsBetween(String date1) {
        Date date2 = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMM");
        try {
            Date d1 = sdf.parse(date1);
            Calendar c1 = Calendar.getInstance();
            c1.setTime(d1);
            int year1 = c1.get(1);
            int mouth1 = c1.get(2);
            c1.setTime(date2);
            int year2 = c1.get(1);
            int mouth2 = c1.get(2);
            // Counting both dates as year * 12 + zero-based month gives whole calendar months;
            // e.g. "202311" against a current date in February 2024 gives (2024*12+1) -
            // (2023*12+10) = 3. Days are ignored, and a future input gives a negative count.
            int mouths = (year2 * 12) + mouth2;
            int mouths2 = mouths - ((year1 * 12) + mouth1);
            return mouths2;
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static String formatDateLabel(String datestr) {
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        SimpleDateFormat sdf2 = new SimpleDateFormat("MM-dd");
        String result = "";
        try {
            Date d = sdf1.parse(datestr);
            Calendar c = Calendar.getInstance();
            c.setTime(d);
            int year = c.get(1);
            int mouth = c.get(2);
            int day = c.get(5);
            c.setTimeInMillis(System.currentTimeMillis());
            int curYear = c.get(1);
            int curMouth = c.get(2);
            int curDay = c.get(5);
            if (year == curYear && mouth == curMouth && day == curDay) {
                result = "今天";
            } else if (year == curYear && mouth == curMouth && day + 1 == curDay) {
                result = "昨天";
            } else {
                result = sdf2.format(d);
            }
            return result;
        } catch (ParseException e) {
            e.printStackTrace();
            return result;
        }
    }

    public static String formatHourMinute(String datestr) {
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        SimpleDateFormat sdf2 = new SimpleDateFormat("HH:mm");
        String result = "";
        try {
            Date d = sdf1.parse(datestr);
            return sdf2.format(d);
        } catch (ParseException e) {
            e.printStackTrace();
            return result;
        }
    }
}
