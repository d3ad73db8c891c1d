/*
 * Bottom panel with a date picker and an optional time picker that reports the chosen value as
 * text. The constructor stores showTime before calling init, since init reads it to show or hide
 * the time picker. Confirming formats the picker values, passes the string to the listener and
 * hides the panel; cancelling only hides it. show and hide toggle the inflated rootView rather
 * than this view itself.
 */
package com.talritix.manager.view.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.RelativeLayout;
import android.widget.TimePicker;

import talritix.manager.R;

public class DateTimePickerView extends RelativeLayout {

	private DatePicker datePicker;
	private TimePicker timePicker;
	private String selectedTime;
	private Context context;
	private boolean showTime;

	public DateTimePickerView(Context context, boolean showTime, final DateTimeSelectListener listener) {
		super(context);
		this.showTime = showTime;
		init(context, listener);
	}

	private void init(Context context, final DateTimeSelectListener listener) {

		this.context = context;
		LayoutInflater.from(context).inflate(R.layout.date_time_bottom_view, this);

		findViewById(R.id.cancel).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				hide();
			}
		});

		datePicker = (DatePicker) findViewById(R.id.datePicker);
		timePicker = (TimePicker) findViewById(R.id.timePicker);

		if (showTime) {
			timePicker.setVisibility(View.VISIBLE);
		} else {
			timePicker.setVisibility(View.GONE);
		}

		findViewById(R.id.sure).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				if(showTime){
					// DatePicker months count from zero, hence the +1; fields are zero-padded into
					// yyyy-MM-dd HH:mm, or yyyy-MM-dd when the time picker is off.
					selectedTime = String.format("%04d-%02d-%02d %02d:%02d"
							, datePicker.getYear(), datePicker.getMonth()+1, datePicker.getDayOfMonth()
							, timePicker.getCurrentHour(), timePicker.getCurrentMinute());
				} else {
					selectedTime = String.format("%04d-%02d-%02d"
							, datePicker.getYear(), datePicker.getMonth()+1, datePicker.getDayOfMonth());
				}
				// The listener gets the text before the panel hides; it must be non-null, as it is
				// called without a check.
				listener.onTimeSelected(selectedTime);
				hide();
			}
		});
	}

	public void show() {
		findViewById(R.id.rootView).setVisibility(VISIBLE);
	}

	public void hide() {
		// INVISIBLE keeps the panel's space in its parent layout.
		findViewById(R.id.rootView).setVisibility(INVISIBLE);
	}

	public interface DateTimeSelectListener {
		void onTimeSelected(String time);
	}
}
