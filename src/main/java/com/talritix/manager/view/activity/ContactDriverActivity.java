/*
 * Lists the contact drivers for one role as a searchable list. start stores the role in the "data"
 * bundle, and onCreate reads it before any query runs. loadData asks the model for all drivers of
 * that role, and searchData asks for those matching the search text. Both pass the result to
 * showData, or show the error and pass null. getItemView builds each row through a recycled
 * ViewHolder, showing status, location state and vehicle type, and opens the driver detail or the
 * map on tap.
 */
package com.talritix.manager.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import assistant.common.util.Analytics;


import butterknife.BindView;
import butterknife.ButterKnife;

import talritix.manager.R;

import com.talritix.library.util.LocationUtils;
import com.talritix.manager.model.IndexedCallback;
import com.talritix.manager.model.entity.contact.MMContactDriver;
import com.talritix.manager.model.impl.ContactModelImpl;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.print2.ColoredText;
import com.talritix.manager.view.activity.base.BaseSearchRefreshActivity;

import java.util.ArrayList;
import java.util.List;

public class ContactDriverActivity
		extends BaseSearchRefreshActivity<MMContactDriver> {
	private Bundle extras;
	private IndexedCallback model = new ContactModelImpl();
	/**
	 * Defaults to 0 and is replaced in onCreate; every query passes it to the model.
	 */
	private int role = 0;

	public static void start(Activity activity, int role) {
		Intent itt = new Intent(activity, ContactDriverActivity.class);
		Bundle data = new Bundle();
		data.putInt("role", role);
		itt.putExtra("data", data);
		activity.startActivity(itt);
	}

	static class ViewHolder {
		/**
		 * Not bound to a view; recomputed on each bind from the driver's coordinates.
		 */
		public boolean hasLocation;
		@BindView(R.id.vehicle_list_location_img)
		ImageView mVehicleListLocationImg;
		@BindView(R.id.tv_car_num)
		TextView mTvCarNum;
		@BindView(R.id.tv_car_status)
		TextView mTvCarStatus;
		@BindView(R.id.tv_car_driver)
		TextView mTvCarDriver;
		@BindView(R.id.tv_car_type)
		TextView mTvCarType;
		@BindView(R.id.vehicle_list_frame)
		LinearLayout mVehicleListFrame;
		@BindView(R.id.split0)
		View vSplit0;
		@BindView(R.id.split1)
		View vSplit1;
		@BindView(R.id.split2)
		View vSplit2;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}

	}

	@Override
	protected View getItemView(int position, View convertView, ViewGroup parent, final MMContactDriver driver, int count) {

		final ViewHolder holder;

		// A new row is inflated and tagged with its holder only once; recycled rows reuse the tag,
		// so every field below must be set again for each driver.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.list_item_vehicle_list, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Set for every bind, so a recycled row follows its current driver.
		holder.hasLocation = LocationUtils.isValidLocation(driver.getLat(), driver.getLng());

		// Driving shows in orange, loading in green, and every other status as free, also in
		// green.
		if (driver.getStatus() == MMContactDriver.MMCarStatus.MMCarStatusDriving) {
			holder.mTvCarStatus.setText(R.string.vehicle_ing);
			holder.mTvCarStatus.setTextColor(context.getResources().getColor(R.color.orange));
		} else if (driver.getStatus() == MMContactDriver.MMCarStatus.MMCarStatusLoading) {
			holder.mTvCarStatus.setText(R.string.vehicle_loading);
			holder.mTvCarStatus.setTextColor(context.getResources().getColor(R.color.green));
		} else {
			holder.mTvCarStatus.setText(R.string.vehicle_free);
			holder.mTvCarStatus.setTextColor(context.getResources().getColor(R.color.green));
		}

		holder.mVehicleListLocationImg.setImageResource(holder.hasLocation ? R.drawable.location
				: R.drawable.location_off);
		holder.mTvCarDriver.setText(driver.getDrivername());
		holder.mTvCarNum.setText(driver.getCarnum());

		List<ColoredText> coloredTexts = new ArrayList<>();
		// Type text in the primary color followed by the length in brackets in a second color; for
		// example, type "A" and length "9.6" give "车型: A(9.6)".
		coloredTexts.add(new ColoredText("车型: " + driver.getCartype(), R.color.colorTextPrimary));
		coloredTexts.add(new ColoredText("(" + driver.getCarlength() + ")", R.color.color_777777));
		holder.mTvCarType.setText(ColoredText.joinText(coloredTexts));
		// Split lines depend on position: split0 only on the first row, split1 on every row but
		// the last, and split2 only on the last. With count 3, row 0 shows split0 and split1, row
		// 1 shows split1, and row 2 shows split2; with count 1 the single row shows split0 and
		// split2.
		holder.vSplit0.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
		holder.vSplit1.setVisibility(position == count - 1 ? View.GONE : View.VISIBLE);
		holder.vSplit2.setVisibility(position == count - 1 ? View.VISIBLE : View.GONE);

		// Copied into a final local so the listener keeps the value from this bind, not one from a
		// later bind of a recycled row.
		final boolean located = holder.hasLocation;
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ContactDriverInfoDetailActivity.start(ContactDriverActivity.this, driver.getId(), driver.getRole());
			}
		});
		holder.mVehicleListLocationImg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (located) {
					Bundle data = new Bundle();
					data.putString("latitude", driver.getLat());
					data.putString("longitude", driver.getLng());
					// An empty last_poi_time becomes -1; otherwise the string is parsed as an int.
					data.putInt("sinceLastUpdate",
							driver.getLast_poi_time().length() > 0 ? Integer.parseInt(driver.getLast_poi_time()) : -1);
					Intent itt = new Intent(context, VehicleMapOldActivity.class);
					itt.putExtra("data", data);
					context.startActivity(itt);
				}
			}
		});
		return convertView;
	}

	@Override
	public void searchData(String searchTip, List<MMContactDriver> list, int page) {
		// The list and page arguments are not passed on; the query uses only role and searchTip,
		// and on failure the message is shown and showData gets null.
		model.queryByIndexAndKey(role, searchTip, new ValueCallback2() {
			@Override
			public void onValue(Object value) {
				List list = (List) value;
				showData(list, false);
			}

			@Override
			public void onMessage(String msg) {
				showToast(msg);
				showData(null, false);
			}
		});
	}

	@Override
	protected void loadData(List<MMContactDriver> list, int pageNo) {
		// Same result handling as searchData, but without a search key.
		model.queryByIndex(role, new ValueCallback2() {
			@Override
			public void onValue(Object value) {
				List list = (List) value;
				showData(list, false);
			}

			@Override
			public void onMessage(String msg) {
				showToast(msg);
				showData(null, false);
			}
		});
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		extras = getIntent().getBundleExtra("data");

		role = extras.getInt("role");

		setupToolbar("熟车司机", true);
		setMenuResId(R.menu.invite_company_menu);
		stopRefreshing();
		// The split views in each row draw the separators, so the list's own divider is set to
		// zero height.
		listView.setDividerHeight(0);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.invite_company_btn) {
			// The add button is tracked and then opens AddVehicleActivity with this class name as
			// the source; the base handler still runs for every item.
			Analytics.trackEvent(this, "cont_m_025");
			AddVehicleActivity.start(this, "ContactDriverActivity");
		}
		return super.onOptionsItemSelected(item);
	}

}
