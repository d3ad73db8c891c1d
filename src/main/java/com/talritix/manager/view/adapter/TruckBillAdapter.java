/*
 * Lists truck bills in rows showing route, freight, driver, plate, profit and start time, reusing
 * row views through a holder kept in each view's tag. The bill list and handler are held as passed
 * in, and binding the last row posts a message to the handler.
 */
package com.talritix.manager.view.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import talritix.manager.R;

import com.talritix.manager.model.entity.MMTruckBill;

import java.util.List;

public class TruckBillAdapter extends BaseAdapter {

	private Context context;
	private List<MMTruckBill> bills;
	private Handler handler;
	private int tabType;

	public TruckBillAdapter(Context context, List<MMTruckBill> bills,
			Handler handler, int tabType) {
		this.context = context;
		// The list is kept by reference; later changes to it show once the adapter is notified.
		this.bills = bills;
		this.handler = handler;
		this.tabType = tabType;
	}

	@Override
	public int getCount() {
		return bills.size();
	}

	@Override
	public Object getItem(int position) {
		return bills.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BillViewHolder holder = null;
		final MMTruckBill bill = bills.get(position);
		View view = null;
		// A new row is inflated without a parent and its text views are looked up once and cached
		// in the holder; recycled rows take the holder back from their tag.
		if (convertView == null) {
			holder = new BillViewHolder();
			view = LayoutInflater
					.from(context)
					.inflate(
							R.layout.fare_list_item_view,
							null);
			holder.startCity = (TextView) view
					.findViewById(R.id.start_city);
			holder.toCity = (TextView) view
					.findViewById(R.id.des_city);
			holder.freight = (TextView) view
					.findViewById(R.id.freight);
			holder.driver = (TextView) view.findViewById(R.id.person);
			holder.plateNumber = (TextView) view
					.findViewById(R.id.plate_number);
			holder.income = (TextView) view.findViewById(R.id.income);
			holder.startTime = (TextView) view
					.findViewById(R.id.start_time);
			view.setTag(holder);
		} else {
			view = convertView;
			holder = (BillViewHolder) view.getTag();
		}
		
		// Every field is set again on each bind, so a recycled row never keeps a previous bill's
		// text.
		holder.startCity.setText(bill.getStartCity());
		holder.toCity.setText(bill.getToCity());
		holder.freight.setText(bill.getTransPrice());
		holder.driver.setText(bill.getDriverName());
		holder.plateNumber.setText(bill.getCarBatch());
		holder.income.setText(bill.getProfit());
		holder.startTime.setText(bill.getStartTime());
		
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});
		// Each bind of the last row sends what 2, arg1 tabType and arg2 -1. getView can bind
		// the same row more than once, so the handler may get this several times. tabType is
		// fixed at construction.
		if (position == bills.size() - 1) {
			Message message = handler.obtainMessage(2, tabType, -1);
			handler.sendMessage(message);
		}
		return view;
	}

	/**
	 * Caches the row's text views so findViewById runs only when a row is first inflated.
	 */
	class BillViewHolder {
		TextView startCity;
		TextView toCity;
		TextView freight;
		TextView driver;
		TextView plateNumber;
		TextView income;
		TextView startTime;
	}

}
