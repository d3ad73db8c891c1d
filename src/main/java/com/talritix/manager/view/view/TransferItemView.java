/*
 * Row view that inflates a waybill item layout into itself and exposes text setters for its fields
 * plus a check box. Each of the three constructors runs initViews, which attaches the layout's
 * children to this LinearLayout and caches its child views. Checkable is met by passing isChecked,
 * setChecked and toggle straight to the inner CheckBox, so a ListView with a choice mode can drive
 * the box.
 */
package com.talritix.manager.view.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.Checkable;
import android.widget.LinearLayout;
import android.widget.TextView;

import talritix.manager.R;

public class TransferItemView extends LinearLayout implements Checkable {

	private TextView waybillNo;
	private TextView time;
	private TextView fromCity;
	private TextView toCity;
	private TextView freight;
	private TextView consignor;
	private TextView consignee;
	private TextView goods;
	private TextView numbers;
	private CheckBox checkBox;
	private LinearLayout waybillContent;

	public TransferItemView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews(context);
	}

	public TransferItemView(Context context, AttributeSet set) {
		super(context, set);
		initViews(context);
	}

	public TransferItemView(Context context) {
		super(context);
		initViews(context);
	}

	private void initViews(Context context) {
		LayoutInflater inflater = LayoutInflater.from(context);
		// With attachToRoot set to true, the inflated children become children of this view, which
		// is why findViewById on this can find them next.
		inflater.inflate(R.layout.list_item_tranfer, this, true);
		waybillNo = (TextView) findViewById(R.id.waybill);
		time = (TextView) findViewById(R.id.time);
		fromCity = (TextView) findViewById(R.id.fromCity);
		toCity = (TextView) findViewById(R.id.toCity);
		freight = (TextView) findViewById(R.id.freight);
		consignor = (TextView) findViewById(R.id.consignor);
		consignee = (TextView) findViewById(R.id.consignee);
		goods = (TextView) findViewById(R.id.goods);
		numbers = (TextView) findViewById(R.id.numbers);
		checkBox = (CheckBox) findViewById(R.id.checkbox);
		waybillContent = (LinearLayout) findViewById(R.id.waybill_content);
	}
	
	/**
	 * Returns the container found in initViews unless setWaybill_content has since replaced the
	 * reference.
	 */
	public LinearLayout getWaybill_content() {
		return waybillContent;
	}

	@Override
	public boolean isChecked() {
		return checkBox.isChecked();
	}

	@Override
	public void setChecked(boolean checked) {
		checkBox.setChecked(checked);
	}


	/**
	 * Each text setter writes straight into the TextView cached by initViews; nothing is stored on
	 * this object itself.
	 */
	public void setConsignee(String consignee) {
		this.consignee.setText(consignee);
	}

	public void setConsignor(String consignor) {
		this.consignor.setText(consignor);
	}

	public void setFreight(String freight) {
		this.freight.setText(freight);
	}

	public void setFromCity(String fromCity) {
		this.fromCity.setText(fromCity);
	}

	public void setGoods(String goods) {
		this.goods.setText(goods);
	}

	public void setNumbers(String numbers) {
		this.numbers.setText(numbers);
	}

	public void setTime(String time) {
		this.time.setText(time);
	}

	public void setToCity(String toCity) {
		this.toCity.setText(toCity);
	}

	public void setWaybill(String waybillNo) {
		this.waybillNo.setText(waybillNo);
	}

	/**
	 * Only swaps the stored reference; the view hierarchy built by initViews is not changed.
	 */
	public void setWaybill_content(LinearLayout waybillContent) {
		this.waybillContent = waybillContent;
	}

	@Override
	public void toggle() {
		checkBox.toggle();
	}
	
	

}
