/*
 * Backs a suggestion dropdown of drivers for widgets that call getFilter. setDrivers replaces the
 * list and addDrivers extends it. Each row shows either the name and phone or only the driver
 * number, depending on whether a search key was given at construction. The filter does not narrow
 * the list by the typed text: it returns the whole current list, and then refreshes or invalidates
 * the view based on the count.
 */
package com.talritix.assistant.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talritix.assistant.R;
import com.talritix.assistant.R2;
import com.talritix.assistant.model.entity.common.DriverInfo;

import java.util.ArrayList;
import java.util.Collection;

public class DriverInfoSugAdapter extends BaseAdapter implements Filterable {
	private ArrayList<DriverInfo> drivers = new ArrayList<>();
	private DriverInfoFilter filter;
	private final Context context;
	private final LayoutInflater inflater;
	private String searchKey;

	public DriverInfoSugAdapter(final Context context, String searchKey) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		// Created up front; getFilter still creates a new one if the field is ever null.
		this.filter = new DriverInfoFilter();
		this.searchKey = searchKey;
	}

	public DriverInfo getDriver(int position) {
		return drivers.get(position);
	}

	public void setDrivers(Collection<DriverInfo> drivers) {
		this.drivers.clear();
		if (drivers != null)
			this.drivers.addAll(drivers);
		notifyDataSetChanged();
	}

	public void addDrivers(Collection<DriverInfo> drivers) {
		if (drivers != null)
			this.drivers.addAll(drivers);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return drivers.size();
	}

	@Override
	public Filter getFilter() {
		if (filter == null) {
			filter = new DriverInfoFilter();
		}
		return filter;
	}

	@Override
	public Object getItem(int position) {
		return getDriver(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are just positions, so they do not stay with a driver across setDrivers or
		// addDrivers.
		return position;
	}

	@Override
	public View getView(int position, View cv, ViewGroup parent) {
		ViewHolder holder;
		DriverInfo info = getDriver(position);

		// A new row is inflated only when no recycled view is passed in; its holder is stored in
		// the tag so that reuse skips the id lookups.
		if (cv == null) {
			cv = inflater.inflate(
					R.layout.ass_list_item_depart_driver_info_sug,
					null);
			holder = new ViewHolder(cv);
			cv.setTag(holder);
		} else {
			holder = (ViewHolder) cv.getTag();
		}

		// Example: with an empty or null key, a row reads name, three dashes, phone; with any
		// non-empty key it shows driverNum instead.
		if (TextUtils.isEmpty(searchKey)) {
			holder.driverName.setText(info.driverName + "---"
					+ info.driverPhone);
		} else {
			holder.driverName.setText(info.driverNum);
		}

		return cv;
	}

	static class ViewHolder {

		@BindView(R2.id.driver_name)
		TextView driverName;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}

	class DriverInfoFilter extends Filter {
		@Override
		protected FilterResults performFiltering(CharSequence constraint) {
			FilterResults results = new FilterResults();

			if (drivers == null)
				drivers = new ArrayList<>();

			results.values = drivers;
			results.count = drivers.size();

			return results;
		}

		@Override
		protected void publishResults(CharSequence constraint,
				FilterResults results) {
			// An empty result invalidates the list, telling the dropdown there is no data, rather
			// than just refreshing it.
			// Counted again here on the UI thread, where the list is changed.
			results.count = getCount();
			if (results.count > 0) {
				notifyDataSetChanged();
			} else {
				notifyDataSetInvalidated();
			}
		}
	}
}
