/*
 * Provides a compound row holding a title and a checkbox, inflated from a layout. XML attributes
 * are read into fields before inflation and then copied onto the views. When the row is not
 * editable, each user toggle is undone and reported to a click listener instead. setChecked raises
 * a flag so that changes made in code skip that undo step.
 */
package com.talritix.assistant.view.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talritix.assistant.R;

public class WaybillCheckboxView extends LinearLayout {

	TextView titleView;
	CheckBox checkBox;

	private String title;
	/**
	 * Holds the XML "checked" value only until initView applies it; after that the checkbox itself
	 * is the state.
	 */
	private Boolean checked = false;
	/**
	 * True only while setChecked is running; the non-editable listener reads it to tell code
	 * changes from user taps.
	 */
	private boolean settingChecked = false;

	public WaybillCheckboxView(Context context) {
		super(context);
		initView();
	}

	public WaybillCheckboxView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// readAttributes must run before initView, since initView copies title and checked to the
		// views. The single-argument constructor skips this step, so it shows a null title and an
		// unchecked box.
		readAttributes(attrs);
		initView();
	}

	private void initView() {
		inflate(getContext(), R.layout.ass_layout_waybill_checkbox_item, this);
		titleView = (TextView) findViewById(R.id.title);
		checkBox = (CheckBox) findViewById(R.id.checkbox);
		titleView.setText(title);
		checkBox.setChecked(checked);
	}

	private void readAttributes(AttributeSet attrs) {
		TypedArray attributes = getContext().obtainStyledAttributes(attrs, R.styleable.WaybillCheckboxView);
		title = attributes.getString(R.styleable.WaybillCheckboxView_item_title);
		checked = attributes.getBoolean(R.styleable.WaybillCheckboxView_checked, false);
		attributes.recycle();
	}

	/**
	 * In editable mode the change listener is removed, so toggles stand. In non-editable mode the
	 * text turns to the hint color and toggles are reverted. The listener must be non-null in
	 * non-editable mode, because the inner class calls it without checking.
	 */
	public void setEditable(boolean editable, final View.OnClickListener listener) {
		if (editable) {
			titleView.setTextColor(getContext().getResources().getColor(R.color.ass_text_primary));
			checkBox.setOnCheckedChangeListener(null);
		} else {
			titleView.setTextColor(getContext().getResources().getColor(R.color.ass_text_hint));
			checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					if (settingChecked) {
						return;
					}
					// not editable: undo the toggle and report the click instead
					checkBox.setChecked(!isChecked);
					listener.onClick(buttonView);
				}
			});
		}
	}
	
	/**
	 * Reads the live checkbox rather than the checked field, which is only the initial XML value.
	 */
	public Boolean getIsChecked() {
		return checkBox.isChecked();
	}
	
	/**
	 * The flag is reset in finally, so it cannot stay stuck if setChecked throws. A null argument
	 * fails when it is unboxed.
	 */
	public void setChecked(Boolean checked) {
		settingChecked = true;
		try {
			this.checkBox.setChecked(checked);
		} finally {
			settingChecked = false;
		}
	}

}
