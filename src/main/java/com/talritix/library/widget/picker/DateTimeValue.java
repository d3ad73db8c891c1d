/*
 * Holds a local date and time to the minute in separate fields with a 1-based month, built empty,
 * from epoch millis, from a DatePicker and TimePicker pair, or by parsing text through DateUtil.
 * All fields at zero mean the value is unset, which the range picker checks before filling in the
 * current time. Values print as zero-padded date and time text, and toMillis turns that text back
 * into epoch millis by parsing it through DateUtil.
 */
package com.talritix.library.widget.picker;

import android.widget.DatePicker;
import android.widget.TimePicker;

import com.talritix.library.util.DateUtil;

import java.util.Calendar;

public class DateTimeValue {

    /**
     * Package-private fields; the constructors store month as 1-12 and hour as 0-23.
     */
    int year;
    int month;
    int day;
    int hour;
    int minute;

    public DateTimeValue() {

    }

    /**
     * Splits the instant in the device's default time zone, shifting Calendar's 0-based month by
     * one.
     */
    public DateTimeValue(long timestamp) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestamp);
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DAY_OF_MONTH);
        hour = calendar.get(Calendar.HOUR_OF_DAY);
        minute = calendar.get(Calendar.MINUTE);
    }

    public DateTimeValue(DatePicker date, TimePicker time) {
        year = date.getYear();
        month = date.getMonth() + 1;
        day = date.getDayOfMonth();
        hour = time.getCurrentHour();
        minute = time.getCurrentMinute();
    }

    /**
     * Parses the text with the given pattern through DateUtil, then splits the resulting instant
     * into fields as the timestamp constructor does.
     */
    public DateTimeValue(String dateTime, String format) {
        Calendar calendar = Calendar.getInstance();
        long millis = DateUtil.parseDate(format, dateTime).getTime();
        calendar.setTimeInMillis(millis);
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DAY_OF_MONTH);
        hour = calendar.get(Calendar.HOUR_OF_DAY);
        minute = calendar.get(Calendar.MINUTE);
    }

    private String pad(int value) {
        return value > 9 ? ("" + value) : ("0" + value);
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public void setAll(int year, int month, int day, int hour, int minute) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.hour = hour;
        this.minute = minute;
    }

    /**
     * Compares year, month and day only; hour and minute are ignored.
     */
    public boolean isSameDate(DateTimeValue anotherDateTime) {
        if ((this.year == anotherDateTime.getYear()) && (this.month == anotherDateTime.getMonth()) && (this.day == anotherDateTime.getDay())) {
            return true;
        }
        return false;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getMinute() {
        return minute;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    /**
     * A default-constructed value has every field zero and reports false; any non-zero field makes
     * it true.
     */
    public boolean isSet() {
        return (year != 0) || (month != 0) || (day != 0) || (hour != 0) || (minute != 0);
    }

    public String formatDate() {
        return year + "-" + pad(month) + "-" + pad(day);
    }

    public String formatTime() {
        return pad(hour) + ":" + pad(minute);
    }

    public String formatDateTime() {
        return formatDate() + " " + formatTime();
    }

    /**
     * Parses exactly the "yyyy-MM-dd HH:mm" text formatDateTime builds, so hour 9 and minute 5
     * travel through the parser as "09:05".
     */
    public long toMillis() {
        return DateUtil.parseDate("yyyy-MM-dd HH:mm", formatDateTime()).getTime();
    }

}
