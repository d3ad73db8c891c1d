/*
 * Shows each vehicle from the base VehicleAdapter's list as a row with status, driver, plate and
 * car type. A tap on a row returns that row's vehicle to the calling activity under "car_item"
 * with RESULT_OK and closes the screen. Row views are recycled, and each keeps its ViewHolder in
 * its tag.
 */
package com.talritix.manager.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import talritix.manager.R;
import com.talritix.manager.model.StatsApi;
import com.talritix.manager.model.entity.MMVehicle;
import com.talritix.manager.print2.ColoredText;

import java.util.ArrayList;
import java.util.List;

public class VehicleListAdapter extends VehicleAdapter {


	public VehicleListAdapter(Context context, Handler mHandler,
							  List<MMVehicle> vehicals, StatsApi model) {
		super(context, mHandler, vehicals, model);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final MMVehicle vehicle = vehicles.get(position);
		ViewHolder viewHolder = null;
		// A new view is inflated and given a holder. A recycled view reuses the holder from its
		// tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.list_item_vehicle_list, null);
			viewHolder = new ViewHolder(convertView);
			convertView.setTag(viewHolder);
		}
		else{
			viewHolder = (ViewHolder) convertView.getTag();
		}
			
		// Driving and loading get their own text and color. Every other status shows as free.
		if (vehicle.getStatus() == MMVehicle.MMCarStatus.MMCarStatusDriving) {
			viewHolder.mTvCarStatus.setText(R.string.vehicle_ing);
			viewHolder.mTvCarStatus.setTextColor(context.getResources().getColor(R.color.cmm_vehicle_ing));
		} else if (vehicle.getStatus() == MMVehicle.MMCarStatus.MMCarStatusLoading) {
			viewHolder.mTvCarStatus.setText(R.string.vehicle_loading);
			viewHolder.mTvCarStatus.setTextColor(context.getResources().getColor(R.color.blue));
		} else {
			viewHolder.mTvCarStatus.setText(R.string.vehicle_free);
			viewHolder.mTvCarStatus.setTextColor(context.getResources().getColor(R.color.cmm_vehicle_free));
		}

		// The location icon is hidden on every row of this list.
		viewHolder.mVehicleListLocationImg.setVisibility(View.GONE);
		viewHolder.mTvCarDriver.setText(vehicle.getDriverName());
		viewHolder.mTvCarNum.setText(vehicle.getPlateLicense());

		// Joins the car type, with its label in the primary text color, and the car length in
		// parentheses in a second color into one styled text.
		List<ColoredText>	coloredTextList = new ArrayList<>();
		coloredTextList.add(new ColoredText("车型: " + vehicle.getCarType(), R.color.colorTextPrimary));
		coloredTextList.add(new ColoredText("(" + vehicle.getCarLength() + ")", R.color.color_777777));
		viewHolder.mTvCarType.setText( ColoredText.joinText(coloredTextList));

		// Set again on each bind so a recycled row captures the vehicle now shown. The cast
		// requires the adapter's context to be an Activity.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Activity activity = (Activity) context;
				Intent intent = new Intent();
				// putExtra with a model object requires MMVehicle to be Serializable or
				// Parcelable.
				intent.putExtra("car_item", vehicle);
				activity.setResult(Activity.RESULT_OK, intent);
				activity.finish();

			}
		});

		return convertView;
	}
}
