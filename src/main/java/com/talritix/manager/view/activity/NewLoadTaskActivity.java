/*
 * Collects a vehicle and one or more points for a new load task, then hands them to
 * ScanVehicleActivity. Tapping the car or points row opens a selection screen for a result, and
 * onActivityResult stores what comes back and refreshes the matching label. The scan button checks
 * both selections, starts the load task with the vehicle data and the comma-joined uids, and
 * closes this screen. A StateHolder event with state 1 also closes it.
 */
package com.talritix.manager.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import talritix.manager.R;
import com.talritix.manager.model.data.StateHolder;
import com.talritix.manager.model.entity.MMContactItem;
import com.talritix.manager.model.entity.MMVehicle;
import com.talritix.manager.view.activity.base.BaseToolbarActivity;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewLoadTaskActivity extends BaseToolbarActivity {

    /**
     * Request codes that onActivityResult uses to tell which selection screen returned.
     */
    public static final int REQUEST_SELECT_CAR = 1001;
    public static final int REQUEST_SELECT_CITY = 1002;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_car_num)
    TextView mTvCarNum;
    @BindView(R.id.ll_car)
    LinearLayout mLlCar;
    @BindView(R.id.tv_cities)
    TextView mTvCities;
    @BindView(R.id.ll_cities)
    LinearLayout mLlCities;
    @BindView(R.id.tv_start_scan_btn)
    TextView mTvStartScanBtn;
    private MMVehicle selectedCar;
    /**
     * Null until the points screen returns a result.
     */
    ArrayList<MMContactItem> selectedCities;

    /**
     * Appends each uid with a comma, then deletes the trailing one. Example: uids 3 and 7 give
     * "3,7". Null or empty input gives "".
     */
    private String joinUids(ArrayList<MMContactItem> items) {
        String joined = "";
        if (items != null && !items.isEmpty()) {
            StringBuilder builder = new StringBuilder();

            for (MMContactItem item : items) {
                builder.append(item.getsUid()).append(",");
            }
            builder.deleteCharAt(builder.length() - 1);
            joined = builder.toString();
        }
        return joined;
    }

    /**
     * Clears the label when no vehicle is selected.
     */
    private void refreshCarNum() {
        if (selectedCar == null) {
            mTvCarNum.setText("");
        } else {
            mTvCarNum.setText(selectedCar.getPlateLicense());
        }
    }

    /**
     * Uses the same comma joining as joinUids, but with display names for the points label.
     */
    private void refreshCities() {
        if (selectedCities != null && !selectedCities.isEmpty()) {
            StringBuilder builder = new StringBuilder();

            for (MMContactItem item : selectedCities) {
                builder.append(item.getDisplayName()).append(",");
            }
            builder.deleteCharAt(builder.length() - 1);
            mTvCities.setText(builder);
        } else {
            mTvCities.setText("");
        }
    }

    @OnClick(R.id.tv_start_scan_btn)
    void clickScan() {
        // The car is checked before the points, so with neither selected only the car tip appears.
        if (selectedCar == null) {
            showToast(R.string.tip_need_select_car);
        } else if (selectedCities == null || selectedCities.isEmpty()) {
            showToast(R.string.tip_need_select_point);
        } else {
            // The empty string and "0" are fixed arguments. finish() removes this screen, so going
            // back does not return to it.
            ScanVehicleActivity.startLoadTask(NewLoadTaskActivity.this, selectedCar.getCarRecordId(), selectedCar.getPlateLicense(), "", selectedCar.getdUserId(), joinUids(selectedCities), "0");
            finish();
        }
    }

    @OnClick(R.id.ll_car)
    void clickSelectCar() {
        Intent carToSelect = new Intent(this, VehicleScanForLoadActivity.class);
        startActivityForResult(carToSelect, REQUEST_SELECT_CAR);
    }


    @OnClick(R.id.ll_cities)
    void clickSelectCities() {
        Intent cityToSelect = new Intent(this, SelectPointActivity.class);
        startActivityForResult(cityToSelect, REQUEST_SELECT_CITY);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result leaves the earlier selection unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_SELECT_CAR:
                    selectedCar = (MMVehicle) data.getSerializableExtra("car_item");
                    refreshCarNum();
                    break;
                case REQUEST_SELECT_CITY:
                    // Unchecked cast, so the extra must hold an ArrayList of MMContactItem.
                    selectedCities = (ArrayList<MMContactItem>) data.getSerializableExtra("city_items");
                    refreshCities();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_load_task);
        ButterKnife.bind(this);

        setupToolbar(getString(R.string.title_new_load_task), true);

        // Paired with the unregister in onDestroy, so the bus keeps no reference to the activity
        // once it is destroyed.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);

        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(StateHolder holder) {
        switch (holder.getState()) {
            case 1:
                finish();
                break;
            default:
                break;
        }
    }
}
