/*
 * Lists the user's vehicles and lets them act on each one according to its status. A refresh calls
 * loadData, which asks loadPresenter for the list; results come back through the two onResult forms
 * (list or error message) and feed the base refresh list. Each row is built in getItemView. A row's location
 * icon goes to trackPresenter or locationPresenter, and the invite dialog's buttons go to
 * invitePresenter. The presenters report back through the callback methods here, which show
 * toasts, open the map or show the invite dialog. All presenters and the shared context are set in
 * onCreate, so every callback depends on it having run.
 */
package com.talritix.manager.view.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import assistant.common.util.Analytics;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talritix.library.util.LocationUtils;
import com.talritix.library.widget.MessageToast;
import com.talritix.manager.model.callback.TextCallback;
import com.talritix.manager.model.entity.MMVehicle;
import com.talritix.manager.model.entity.MMVehicleMessageStatus;
import com.talritix.manager.model.impl.CarModelImpl;
import com.talritix.manager.legacy.LegacyVehicleCallback;
import com.talritix.manager.legacy.LegacyVehicleListCallback;
import com.talritix.manager.presenter.LegacyVehicleLocationCallback;
import com.talritix.manager.legacy.LegacyVehicleStatusCallback;
import com.talritix.manager.presenter.NetworkPresenter;
import com.talritix.manager.presenter.RequestPresenter;
import com.talritix.manager.presenter.VehicleInfoPresenter;
import com.talritix.manager.presenter.VehicleStatusPresenter;
import com.talritix.manager.print2.ColoredText;
import com.talritix.manager.view.activity.base.BaseRefreshActivity;
import com.talritix.manager.view.view.RemindDialog;
import com.talritix.manager.view.view.VehicleMessageDialog;
import com.talritix.manager.view.view.VehicleOptionDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VehicleActivity  extends BaseRefreshActivity<MMVehicle> implements LegacyVehicleListCallback,
        LegacyVehicleCallback, LegacyVehicleStatusCallback, LegacyVehicleLocationCallback {

    /**
     * Set to this activity in onCreate; every toast, dialog, inflater and startActivity in this
     * class goes through it, so nothing here may run before onCreate.
     */
    private Context context;
    /**
     * Fetches the vehicle list; loadData calls it on each refresh.
     */
    private RequestPresenter loadPresenter;
    /**
     * Used only when a row's location icon is tapped and the vehicle has no valid coordinates.
     */
    private VehicleStatusPresenter locationPresenter;
    /**
     * Receives the invite requests from the invite dialog's first two buttons.
     */
    private NetworkPresenter invitePresenter;
    /**
     * Used only when a row's location icon is tapped and the vehicle has valid coordinates, keyed
     * by trucker id.
     */
    private VehicleInfoPresenter trackPresenter;

    @Override
    public void onResult(List<MMVehicle> data) {
        // Replaces the list contents with the loaded vehicles through the base refresh activity.
        showData(data, false);
    }

    @Override
    public void showMessage(String message) {
        MessageToast.create(context, message, 0, 1)
                .show();
    }

    @Override
    public void onStatus(String message) {
        MessageToast.create(context, message, 0, 1)
                .show();
    }

    @Override
    public void onError(String message) {
        MessageToast.create(context, message, 0, 1)
                .show();
    }

    @Override
    public void showMap(MMVehicle item) {
        // Latitude and longitude stay strings and travel with the update age inside one Bundle
        // under the "data" extra, not as top-level extras.
        Bundle dataBundle = new Bundle();
        dataBundle.putString("latitude", item.getLatitude());
        dataBundle.putString("longitude", item.getLongitude());
        dataBundle.putInt("sinceLastUpdate", item.getSinceLastUpdate());
        Intent intent = new Intent(context, VehicleMapOldActivity.class);
        intent.putExtra("data", dataBundle);
        context.startActivity(intent);
    }

    @Override
    public void onResult(MMVehicleMessageStatus status, final MMVehicle data) {
        // Each boolean passed after a send label is true only when the matching status value
        // equals STATUS_FIRST (1). For example, a multi-send value of 2 passes false for the "all"
        // option. The first listener calls invitePresenter with the car id and 10, the second with
        // 20, and the third has an empty body.
        VehicleMessageDialog dialog = new VehicleMessageDialog (
                context,
                context.getString(talritix.manager.R.string.driver_invite_title),
                context.getString(talritix.manager.R.string.driver_invite_notice0),
                context.getString(talritix.manager.R.string.driver_invite_notice1),
                context.getString(talritix.manager.R.string.driver_invite_all),
                status.getMultiSendEnable() == VehicleStatusConstants.STATUS_FIRST,
                context.getString(talritix.manager.R.string.driver_invite_this),
                status.getSingleSendEnable() == VehicleStatusConstants.STATUS_FIRST,
                context.getString(talritix.manager.R.string.driver_invite_cancel),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        invitePresenter.fetch(data.getCarId(), 10);
                    }
                },
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        invitePresenter.fetch(data.getCarId(), 20);
                    }
                },
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
        dialog.show();
    }

    @Override
    public void onResult() {
        MessageToast.create(context, context.getString(talritix.manager.R.string.driver_invite_success),
                0, 0)
                .show();
    }

    /**
     * Holds the value the invite status flags are compared against; only STATUS_FIRST is read in
     * this class.
     */
    private interface VehicleStatusConstants {
        int STATUS_FIRST = 1;
        int STATUS_SECOND = 2;
        int STATUS_THIRD = 3;
    }

    @Override
    protected void loadData(List<MMVehicle> listData, int id) {
        // Ignores the passed list and id and asks the presenter for the full list each time.
        loadPresenter.load();
    }

    protected void onEmptyResult(String smartTip, String retry, String reset, String title) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be set before the presenters are built and before any callback fires, since all UI
        // calls here go through context.
        context = this;

        setupToolbar(talritix.manager.R.string.vehicle_management, true);

        // Every presenter is given this activity; the status and info presenters take it twice in
        // their constructors.
        loadPresenter = new RequestPresenter(this);
        locationPresenter = new VehicleStatusPresenter(this, this);
        invitePresenter = new NetworkPresenter(this);
        trackPresenter = new VehicleInfoPresenter(this, this);

        Analytics.trackEvent(this, "veh_m_001");
    }

    @Override
    public void onResult(String message) {
        // Clears the list by passing null so a failed load leaves no stale rows, then shows the
        // error message.
        showData((List<MMVehicle>) null, false);

        MessageToast.create(context, message, 0, 1)
                .show();
    }

    /**
     * Reuses the ViewHolder stored on a recycled convertView. A recycled row still carries
     * listeners from its previous vehicle, so all three listeners are replaced on every call.
     */
    @Override
    public View getItemView(int position, View convertView, ViewGroup parent, MMVehicle data, int index) {

        final MMVehicle item = data;

        ViewHolder holder;

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(talritix.manager.R.layout.list_item_vehicle_list, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Recycled rows show another vehicle, so the location flag is recomputed for each item
        holder.hasLocation = LocationUtils.isValidLocation(item.getLatitude(), item.getLongitude());

        // Driving shows vehicle_ing in orange and Loading shows vehicle_loading in green. Any
        // other status, including Free, falls through to vehicle_free in green.
        if (item.getStatus() == MMVehicle.MMCarStatus.MMCarStatusDriving) {
            holder.mTvCarStatus.setText(talritix.manager.R.string.vehicle_ing);
            holder.mTvCarStatus.setTextColor(context.getResources().getColor(talritix.manager.R.color.orange));
        } else if (item.getStatus() == MMVehicle.MMCarStatus.MMCarStatusLoading) {
            holder.mTvCarStatus.setText(talritix.manager.R.string.vehicle_loading);
            holder.mTvCarStatus.setTextColor(context.getResources().getColor(talritix.manager.R.color.green));
        } else {
            holder.mTvCarStatus.setText(talritix.manager.R.string.vehicle_free);
            holder.mTvCarStatus.setTextColor(context.getResources().getColor(talritix.manager.R.color.green));
        }

        holder.mVehicleListLocationImg.setImageResource(holder.hasLocation ? talritix.manager.R.drawable.location : talritix.manager.R.drawable.location_off);
        holder.mTvCarDriver.setText(item.getDriverName());
        holder.mTvCarNum.setText(item.getPlateLicense());
        // Builds the car type from two colored fragments. For example, type T and length 4.2 give
        // "车型: T(4.2)", with the prefix in colorTextPrimary and the bracketed length in
        // color_777777.
        ArrayList<ColoredText> texts = new ArrayList<>();
        texts.add(new ColoredText("车型: " + item.getCarType(), talritix.manager.R.color.colorTextPrimary));
        texts.add(new ColoredText("(" + item.getCarLength() + ")", talritix.manager.R.color.color_777777));
        holder.mTvCarType.setText(ColoredText.joinText(texts));

        // Copies the flag into a final local so the click listener keeps this vehicle's value even
        // after the holder is rebound to another vehicle.
        final boolean hasLocation = holder.hasLocation;

        // With valid coordinates, the tap fetches tracking by trucker id. Without them, it submits
        // a status request by car id with the whole vehicle attached.
        holder.mVehicleListLocationImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (hasLocation) {
                    trackPresenter.fetch(item.getTruckerId());
                } else {
                    locationPresenter.submitStatus(item.getCarId(), data);
                }
            }
        });

        // Opens the detail screen with carId, dUserId and a numeric carStatus. Free maps to 0,
        // Loading to 1 and Driving to 2, and any other status keeps the default 0.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Analytics.trackEvent(VehicleActivity.this, "veh_m_004");

                Bundle dataBundle = new Bundle();
                dataBundle.putString("carId", item.getCarId());
                dataBundle.putString("dUserId", item.getdUserId());
                int carStatus = 0;
                if (item.getStatus() == MMVehicle.MMCarStatus.MMCarStatusFree) {
                    carStatus = 0;
                } else if (item.getStatus() == MMVehicle.MMCarStatus.MMCarStatusLoading) {
                    carStatus = 1;
                } else if (item.getStatus() == MMVehicle.MMCarStatus.MMCarStatusDriving) {
                    carStatus = 2;
                }
                dataBundle.putInt("carStatus", carStatus);
                Intent intent = new Intent(context, VehicleDetailActivity.class);
                intent.putExtra("data", dataBundle);
                context.startActivity(intent);
            }
        });

        // Final copy of the row view so the dialog callbacks can reset its background after the
        // long press.
        final View itemView = convertView;
        // Only Driving and Loading vehicles get an option dialog, and Free vehicles get nothing.
        // The row is highlighted while the dialog is up and set back to white when an action is
        // chosen or the dialog is cancelled.
        convertView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                // 车辆处于在途状态
                if (item.getStatus() == MMVehicle.MMCarStatus.MMCarStatusDriving) {

                    itemView.setBackgroundColor(Color.parseColor("#e5f3fc"));

                    Map<String, View.OnClickListener> actionMap = new HashMap<>();
                    actionMap.put(context.getString(talritix.manager.R.string.vehicle_arrive), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            Analytics.trackEvent(VehicleActivity.this, "veh_m_003");

                            (new RemindDialog(context, "确定车辆到达?", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    // After confirmation, a progress indicator covers the arrival
                                    // request keyed by the car record id. Both callbacks dismiss
                                    // it, and only onComplete also stops the list's refreshing
                                    // indicator.
                                    showProgress(getString(talritix.manager.R.string.task_doing));
                                    new CarModelImpl().loadStatsByName(item.getCarRecordId(), new TextCallback() {
                                        @Override
                                        public void onMessage(String message) {
                                            MessageToast.create(context, message, 0, 1).show();
                                            dismissProgress();
                                        }

                                        @Override
                                        public void onComplete() {
                                            MessageToast.create(context, item.getPlateLicense() + context.getString(talritix.manager.R.string.waybill_done), 0, 1).show();
                                            stopRefreshing();
                                            dismissProgress();
                                        }

                                    });

                                }
                            })).show();

                            // Runs right after the confirmation dialog is shown, not after it is
                            // answered, because show() returns at once; the highlight clears as
                            // soon as the prompt appears.
                            itemView.setBackgroundColor(Color.parseColor("#ffffff"));

                        }
                    });
                    VehicleOptionDialog dialog = new VehicleOptionDialog(context, actionMap);
                    dialog.setCancelable(true);
                    // Cancelling by back or an outside touch reaches the listener below. That
                    // listener is the only path that clears the highlight when no action is
                    // picked.
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialogInterface) {
                            itemView.setBackgroundColor(Color.parseColor("#ffffff"));
                        }
                    });
                    dialog.show();

                    // 车辆处于正在装车状态
                } else if (item.getStatus() == MMVehicle.MMCarStatus.MMCarStatusLoading) {

                    // Loading rows use a different highlight color from Driving rows.
                    itemView.setBackgroundColor(Color.parseColor("#028ee4"));

                    Map<String, View.OnClickListener> actionMap = new HashMap<>();

                    actionMap.put(context.getString(talritix.manager.R.string.vehicle_depart), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            Analytics.trackEvent(VehicleActivity.this, "veh_m_002");

                            // Clears the highlight before leaving. The depart screen gets the car
                            // record id under "car_record_id" inside the "data" bundle; data and
                            // item are the same object here.
                            itemView.setBackgroundColor(Color.parseColor("#ffffff"));

                            Bundle dataBundle = new Bundle();
                            dataBundle.putString("car_record_id", data.getCarRecordId());
                            Intent intent = new Intent(context, VehicleDepartActivity.class);
                            intent.putExtra("data", dataBundle);
                            context.startActivity(intent);
                        }
                    });

                    VehicleOptionDialog dialog = new VehicleOptionDialog(context, actionMap);
                    dialog.setCancelable(true);
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialogInterface) {
                            itemView.setBackgroundColor(Color.parseColor("#ffffff"));
                        }
                    });
                    dialog.show();

                // 车辆空闲状态
                } else if (item.getStatus() == MMVehicle.MMCarStatus.MMCarStatusFree) {

                }

                // Returning true consumes the long press, so the row's click listener does not
                // also open the detail screen.
                return true;
            }
        });

        return convertView;
    }

    /**
     * Caches the row's views, bound by ButterKnife in the constructor, plus the location flag for
     * the vehicle currently shown.
     */
    static class ViewHolder {
        @BindView(talritix.manager.R.id.vehicle_list_frame)
        LinearLayout mVehicleListFrame;
        @BindView(talritix.manager.R.id.tv_car_num)
        TextView mTvCarNum;
        @BindView(talritix.manager.R.id.tv_car_status)
        TextView mTvCarStatus;
        @BindView(talritix.manager.R.id.tv_car_driver)
        TextView mTvCarDriver;
        @BindView(talritix.manager.R.id.tv_car_type)
        TextView mTvCarType;
        @BindView(talritix.manager.R.id.vehicle_list_location_img)
        ImageView mVehicleListLocationImg;

        /**
         * Rewritten on every getItemView call and never kept from the previous vehicle.
         */
        public boolean hasLocation;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Turns the refresh indicator off whenever the screen returns to the foreground, such as
        // after coming back from the detail or depart screens.
        stopRefreshing();
    }
}
