/*
 * Under the name "time", it opens a date or time picker on the host activity, preset to the
 * current moment, and sends the chosen value back to the page as formatted text. Only the set
 * listeners reply, so nothing is sent if the user dismisses a picker.
 */
package com.talritix.assistant.plugin;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.widget.DatePicker;
import android.widget.TimePicker;

import assistant.common.internet.webplugin.engine.JsInvoker;
import assistant.common.internet.webplugin.engine.PluginHost;
import assistant.common.internet.webplugin.engine.WebPlugin;

import java.util.Calendar;
import java.util.Locale;

/**
 * 网页选择日期（pickDate，回传 yyyy-MM-dd）和时间（pickTime，回传 HH:mm）
 */
public class TimePlugin extends WebPlugin {

    public TimePlugin(PluginHost host) {
        super(host);
        setName("time");
    }

    @Override
    public boolean execute(String action, String params, final JsInvoker context) {
        Calendar now = Calendar.getInstance();
        if ("pickDate".equals(action)) {
            new DatePickerDialog(host.getActivity(), new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                    // The picker's month is zero-based, hence month + 1: month 2 and day 5 format
                    // as "-03-05". The fixed locale keeps the digits ASCII whatever the device
                    // locale is.
                    context.sendSuccess(String.format(Locale.CHINA, "%04d-%02d-%02d", year, month + 1, dayOfMonth));
                }
            }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)).show();
            return true;
        } else if ("pickTime".equals(action)) {
            new TimePickerDialog(host.getActivity(), new TimePickerDialog.OnTimeSetListener() {
                @Override
                public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                    context.sendSuccess(String.format(Locale.CHINA, "%02d:%02d", hourOfDay, minute));
                }
            }, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), true).show();
            return true;
        }
        return false;
    }
}
