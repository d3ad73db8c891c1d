/*
 * Binds each vehicle in a list to a row showing plate, driver, status and vehicle type, with a
 * location icon that shows whether the record has usable coordinates. Taps are wired on every
 * bind: the icon either loads fresh stats by trucker id and opens a map screen, or, for a vehicle
 * without a position, calls saveStats by car id and offers invite actions from the returned
 * message status; a row tap opens the detail screen; a long press shows an option dialog that
 * depends on status. Remote calls go through the StatsApi passed in, except the arrival call,
 * which uses its own CarModelImpl. The handler gets a message only after a confirmed arrival, and
 * only when the context is MainActivity.
 */
package com.talritix.manager.view.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import talritix.manager.R;
import talritix.manager.R2;

import com.talritix.library.widget.MessageToast;
import com.talritix.library.widget.dialog.DialogHelper;
import com.talritix.manager.model.StatsApi;
import com.talritix.manager.model.callback.TextCallback;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.MMMessageStatus;
import com.talritix.manager.model.entity.MMVehicle;
import com.talritix.manager.model.impl.CarModelImpl;
import com.talritix.manager.print2.ColoredText;
import com.talritix.manager.print2.ErrorMessages;
import com.talritix.manager.view.activity.MainActivity;
import com.talritix.manager.view.activity.VehicleDepartActivity;
import com.talritix.manager.view.activity.VehicleDetailActivity;
import com.talritix.manager.view.activity.VehicleMapOldActivity;
import com.talritix.manager.view.view.RemindDialog;
import com.talritix.manager.view.view.VehicleMessageDialog;
import com.talritix.manager.view.view.VehicleOptionDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VehicleAdapter extends BaseAdapter {

    protected Context context;
    protected List<MMVehicle> vehicles = null;
    protected Handler handler;
    /**
     * Remote model used by the location icon and the invite actions; each call on it reports back
     * through a callback.
     */
    protected StatsApi vehicleModel;


    public VehicleAdapter(Context context, Handler handler, List<MMVehicle> vehicles, StatsApi vehicleModel) {
        this.context = context;
        this.vehicles = vehicles;
        this.handler = handler;
        this.vehicleModel = vehicleModel;
    }

    /**
     * Empty here; as a protected method, subclasses can override it.
     */
    protected void onStatusChanged(String carId, String carStatus, String amapName) {

    }

    /**
     * Returns true only for text that parses to a float above 0.00001. Empty text returns false
     * without parsing, and null or unparsable text throws inside the try and also gives false.
     * Example: "30.52" gives true, while "0" and "-12.5" give false, so a coordinate at or below
     * zero counts as no position.
     */
    public boolean isPositiveNumber(String string) {
        boolean ret = false;
        try {
            if (!"".equals(string)) {
                ret = Float.parseFloat(string) > 0.00001;
            }
        } catch (Exception e) {
        }
        return ret;
    }

    @Override
    public int getCount() {
        return vehicles.size();
    }

    @Override
    public Object getItem(int position) {
        return vehicles.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;

        final MMVehicle vehicle = vehicles.get(position);

        View view = null;

        // Only a freshly inflated row gets a new ViewHolder, which binds its views through
        // ButterKnife; recycled rows fetch it from the tag.
        if (convertView == null) {
            // Inflated without a parent, so layout params on the root of the row layout are not
            // applied.
            view = LayoutInflater.from(context).inflate(R.layout.list_item_vehicle_list, null);
            holder = new ViewHolder(view);

            view.setTag(holder);
        }

        else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }

        // A vehicle counts as located only when both latitude and longitude are positive; the
        // result is stored on the holder and drives both the icon and what a tap on it does.
        holder.located = (isPositiveNumber(vehicle.getLatitude()) && isPositiveNumber(vehicle.getLongitude()));

        // Driving and loading get their own label and color; every other status, free included,
        // shows as free.
        if (vehicle.getStatus() == MMVehicle.MMCarStatus.MMCarStatusDriving) {
            holder.mTvCarStatus.setText(R.string.vehicle_ing);
            holder.mTvCarStatus.setTextColor(context.getResources().getColor(R.color.cmm_vehicle_ing));
        } else if (vehicle.getStatus() == MMVehicle.MMCarStatus.MMCarStatusLoading) {
            holder.mTvCarStatus.setText(R.string.vehicle_loading);
            holder.mTvCarStatus.setTextColor(context.getResources().getColor(R.color.blue));
        } else {
            holder.mTvCarStatus.setText(R.string.vehicle_free);
            holder.mTvCarStatus.setTextColor(context.getResources().getColor(R.color.cmm_vehicle_free));

        }

        holder.mVehicleListLocationImg.setImageResource(holder.located ? R.drawable.location : R.drawable.location_off);

        holder.mTvCarDriver.setText(vehicle.getDriverName());
        holder.mTvCarNum.setText(vehicle.getPlateLicense());



        // The type line is two colored pieces, the vehicle type and then the length in
        // parentheses, joined into one styled text by ColoredText.joinText.
        List<ColoredText> contentList = new ArrayList<>();
        contentList.add(new ColoredText("车型: " + vehicle.getCarType(), R.color.colorTextPrimary));
        contentList.add(new ColoredText("(" + String.valueOf(vehicle.getCarLength()) + ")", R.color.color_777777));

        holder.mTvCarType.setText(ColoredText.joinText(contentList));

        // Copied into a final local so the icon's listener keeps the value worked out in this
        // bind, even after the holder field is overwritten when the row is recycled.
        final boolean located = holder.located;

        holder.mVehicleListLocationImg.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // One progress dialog covers either request and is dismissed in both callbacks of
                // whichever branch is taken.
                final ProgressDialog dialog = DialogHelper.createProgressDialog(context, context.getString(R.string.task_doing));
                dialog.show();

                if (located) {
                    // With a position on record, fresh stats are loaded by trucker id, and their
                    // coordinates and time since last update go to the map screen in a bundle
                    // under the "data" extra.
                    vehicleModel.loadStatsById(vehicle.getTruckerId(), new ValueCallback2() {

                        @Override
                        public void onValue(Object value) {

                            // This local shadows the row's vehicle; it holds the freshly loaded
                            // record, not the list item.
                            MMVehicle vehicle = (MMVehicle) value;

                            Bundle bundleLocation = new Bundle();
                            bundleLocation.putString("latitude", vehicle.getLatitude());
                            bundleLocation.putString("longitude", vehicle.getLongitude());
                            bundleLocation.putInt("sinceLastUpdate", vehicle.getSinceLastUpdate());

                            Intent detailIntent = new Intent(context, VehicleMapOldActivity.class);
                            detailIntent.putExtra("data", bundleLocation);
                            context.startActivity(detailIntent);

                            dialog.dismiss();
                        }

                        @Override
                        public void onMessage(String message) {
                            // Server messages are mapped through ErrorMessages before they are
                            // shown.
                            MessageToast.create(context, ErrorMessages.getErrorMessage(message), Toast.LENGTH_SHORT, MessageToast.TYPE_WARNING).show();
                            dialog.dismiss();
                        }
                    });
                }

                else {
                    // Without a position, saveStats is called with the car id, and the returned
                    // message status decides which invite buttons are enabled.
                    vehicleModel.saveStats(vehicle.getCarId(), new ValueCallback2() {

                        @Override
                        public void onValue(Object value) {
                            final MMMessageStatus status = (MMMessageStatus) value;

                            dialog.dismiss();

                            // Send-to-all and send-to-this buttons are each enabled only when the
                            // matching flag in the status equals 1, followed by a cancel button.
                            VehicleMessageDialog messageDialog = new VehicleMessageDialog(
                                    context,
                                    context.getString(R.string.driver_invite_title),
                                    context.getString(R.string.driver_invite_notice0),
                                    context.getString(R.string.driver_invite_notice1),
                                    context.getString(R.string.driver_invite_all), status.getMultiSendEnable() == 1,
                                    context.getString(R.string.driver_invite_this), status.getSingleSendEnable() == 1,
                                    context.getString(R.string.driver_invite_cancel),
                                    new OnClickListener() {

                                        @Override
                                        public void onClick(View v) {
                                            // Send-to-all requests with type 10 for this car;
                                            // success and failure are each reported by a toast.
                                            vehicleModel.loadStatsByType(vehicle.getCarId(), 10, new TextCallback() {

                                                @Override
                                                public void onMessage(String message) {
                                                    MessageToast.create(context, ErrorMessages.getErrorMessage(message), Toast.LENGTH_SHORT, MessageToast.TYPE_WARNING).show();
                                                }

                                                @Override
                                                public void onComplete() {
                                                    MessageToast.create(context, context.getString(R.string.driver_invite_success), Toast.LENGTH_SHORT, MessageToast.TYPE_SUCCESS).show();
                                                }
                                            });
                                        }
                                    },
                                    new OnClickListener() {

                                        @Override
                                        public void onClick(View v) {
                                            // Send-to-this differs from send-to-all only in the
                                            // type value, 20.
                                            vehicleModel.loadStatsByType(vehicle.getCarId(), 20, new TextCallback() {

                                                @Override
                                                public void onMessage(String message) {
                                                    MessageToast.create(context, ErrorMessages.getErrorMessage(message), Toast.LENGTH_SHORT, MessageToast.TYPE_WARNING).show();
                                                }

                                                @Override
                                                public void onComplete() {
                                                    MessageToast.create(context, context.getString(R.string.driver_invite_success), Toast.LENGTH_SHORT, MessageToast.TYPE_SUCCESS).show();
                                                }
                                            });
                                        }
                                    },
                                    new OnClickListener() {

                                        @Override
                                        public void onClick(View v) {
                                        }
                                    });

                            messageDialog.show();
                        }

                        @Override
                        public void onMessage(String message) {
                            MessageToast.create(context, ErrorMessages.getErrorMessage(message), Toast.LENGTH_SHORT, MessageToast.TYPE_WARNING).show();
                            dialog.dismiss();
                        }
                    });
                }
            }
        });

        // A row tap maps status to an integer for the detail screen: free or any other unmatched
        // status gives 0, loading 1 and driving 2, sent with the car id under the "data" extra.
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("carId", vehicle.getCarId());

                int carStatus = 0;

                if (vehicle.getStatus() != MMVehicle.MMCarStatus.MMCarStatusFree) {
                    if (vehicle.getStatus() == MMVehicle.MMCarStatus.MMCarStatusLoading) {
                        carStatus = 1;
                    } else if (vehicle.getStatus() == MMVehicle.MMCarStatus.MMCarStatusDriving) {
                        carStatus = 2;
                    }
                }

                bundle.putInt("carStatus", carStatus);

                Intent detailIntent = new Intent(context, VehicleDetailActivity.class);
                detailIntent.putExtra("data", bundle);
                context.startActivity(detailIntent);
            }
        });

        // Final reference so the long-press listeners can change this row's background.
        final View itemView = view;

        // The long press always returns true, which consumes the gesture so the row's tap listener
        // does not also fire.
        view.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                // A driving vehicle is highlighted and offered a single arrive option keyed by its
                // label.
                if (vehicle.getStatus() == MMVehicle.MMCarStatus.MMCarStatusDriving) {
                    itemView.setBackgroundColor(Color.parseColor("#e5f3fc"));

                    Map<String, View.OnClickListener> listener = new HashMap<>();

                    listener.put(context.getString(R.string.vehicle_arrive),
                            new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {

                                    // Arrival needs a second confirmation before any request is
                                    // made.
                                    RemindDialog dialog = new RemindDialog(context, "确定车辆到达?", new OnClickListener() {

                                        @Override
                                        public void onClick(View v) {

                                            final ProgressDialog dialog = DialogHelper.createProgressDialog(context, context.getString(R.string.task_doing));
                                            dialog.show();

                                            // Arrival goes through a new CarModelImpl keyed by the
                                            // car record id, not through the StatsApi given to the
                                            // adapter.
                                            CarModelImpl carModel = new CarModelImpl();
                                            carModel.loadStatsByName(vehicle.getCarRecordId(), new TextCallback() {

                                                @Override
                                                public void onMessage(String message) {
                                                    // This failure text is shown as received, unlike the
                                                    // other error toasts, which go through
                                                    // ErrorMessages.
                                                    MessageToast.create(context, message, Toast.LENGTH_SHORT, MessageToast.TYPE_WARNING).show();
                                                    dialog.dismiss();
                                                }

                                                @Override
                                                public void onComplete() {
                                                    MessageToast.create(context, vehicle.getPlateLicense() + context.getString(R.string.waybill_done), Toast.LENGTH_SHORT, MessageToast.TYPE_WARNING).show();

                                                    // The handler gets empty message 0 only when the
                                                    // context is MainActivity.
                                                    if (context instanceof MainActivity) {
                                                        handler.sendEmptyMessage(0);
                                                    }

                                                    dialog.dismiss();
                                                }
                                            });

                                        }
                                    });

                                    dialog.show();

                                    // The highlight is cleared as soon as the confirmation dialog
                                    // is shown, whether or not the arrival is then confirmed.
                                    itemView.setBackgroundColor(Color.parseColor("#ffffff"));
                                }
                            });

                    VehicleOptionDialog dialog = new VehicleOptionDialog(context,
                            listener);

                    dialog.setCancelable(true);
                    dialog.setCanceledOnTouchOutside(true);
                    // Cancelling with back or a touch outside also restores the row background.
                    dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

                        @Override
                        public void onCancel(DialogInterface dialog) {
                            itemView.setBackgroundColor(Color.parseColor("#ffffff"));
                        }
                    });

                    dialog.show();
                } else if (vehicle.getStatus() == MMVehicle.MMCarStatus.MMCarStatusLoading) {
                    // A loading vehicle gets a single depart option that clears the highlight and
                    // opens the depart screen with the car record id under the "data" extra.
                    itemView.setBackgroundColor(Color.parseColor("#028ee4"));

                    Map<String, OnClickListener> listener = new HashMap<>();

                    listener.put(context.getString(R.string.vehicle_depart),
                            new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    itemView.setBackgroundColor(Color.parseColor("#ffffff"));

                                    Bundle bundle = new Bundle();
                                    bundle.putString("car_record_id", vehicle.getCarRecordId());

                                    Intent depratIntent = new Intent(context, VehicleDepartActivity.class);
                                    depratIntent.putExtra("data", bundle);
                                    context.startActivity(depratIntent);
                                }
                            });

                    VehicleOptionDialog dialog = new VehicleOptionDialog(context,
                            listener);

                    dialog.setCancelable(true);
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

                        @Override
                        public void onCancel(DialogInterface dialog) {
                            itemView.setBackgroundColor(Color.parseColor("#ffffff"));
                        }
                    });

                    dialog.show();
                } else if (vehicle.getStatus() == MMVehicle.MMCarStatus.MMCarStatusFree) {
                    // A free vehicle gets the option dialog with an empty option map, so only
                    // cancelling it clears the highlight.
                    itemView.setBackgroundColor(Color.parseColor("#e5f3fc"));

                    Map<String, OnClickListener> listener = new HashMap<String, OnClickListener>();

                    VehicleOptionDialog dialog = new VehicleOptionDialog(context,
                            listener);

                    dialog.setCancelable(true);
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

                        @Override
                        public void onCancel(DialogInterface dialog) {
                            itemView.setBackgroundColor(Color.parseColor("#ffffff"));
                        }
                    });

                    dialog.show();
                }

                return true;
            }
        });

        return view;
    }

    /**
     * Holds the bound row views plus the located flag from the latest bind.
     */
    static class ViewHolder {

        @BindView(R2.id.vehicle_list_location_img)
        ImageView mVehicleListLocationImg;
        @BindView(R2.id.tv_car_num)
        TextView mTvCarNum;
        @BindView(R2.id.tv_car_status)
        TextView mTvCarStatus;
        @BindView(R2.id.tv_car_driver)
        TextView mTvCarDriver;
        @BindView(R2.id.tv_car_type)
        TextView mTvCarType;
        @BindView(R2.id.vehicle_list_frame)
        LinearLayout mVehicleListFrame;

        /**
         * Rewritten on every bind; the icon's listener reads the copy taken at bind time instead.
         */
        public boolean located;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
