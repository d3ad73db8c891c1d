/*
 * Edits two vehicle switches, goods serial numbering and turbo mode, and saves them. loadPresenter
 * fetches the current values when onRetry() is called, and onDataLoaded() fills the switches and
 * only then installs the save menu. Saving sends each switch as "1" or "0" through savePresenter,
 * and onSaveSuccess() closes the screen.
 */
package com.talritix.manager.view.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;

import talritix.res.R;
import talritix.res.R2;

import com.talritix.manager.callback.vehicle.SimpleCallbacks;
import com.talritix.manager.callback.vehicle.StatusCallbacks;
import com.talritix.manager.model.entity.vehicle.MMSettingVehicle;
import com.talritix.manager.presenter.vehicle.VehicleDataPresenter;
import com.talritix.manager.presenter.vehicle.VehicleInitPresenter;
import com.talritix.manager.view.activity.base.RefreshActivity;

import assistant.common.util.Analytics;

/*
* 设置-车辆管理
* */

public class SettingVehicleActivity extends RefreshActivity {

    @BindView(R2.id.serial_number)
    CheckBox serialNumber;
    @BindView(R2.id.turbo_mode)
    CheckBox turboMode;

    private SimpleCallbacks.Presenter loadPresenter;
    private StatusCallbacks.Presenter savePresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_vehicle);

        ButterKnife.bind(this);
        setupToolbar(getString(R.string.vehicle_setting), true);

        loadPresenter = new VehicleInitPresenter(this, new SimpleCallbacks.View() {
            public void onSuccess(Object response) { onDataLoaded(response); }
            public void onFailure(String message) { onLoadFailed(message); }
        });
        savePresenter = new VehicleDataPresenter(this, new StatusCallbacks.View() {
            public void onSuccess(Object response) { onSaveSuccess(response); }
            public void onFailure(String message) { onError(message); }
        });

        // Stops the refresh indicator, because loading is started only through onRetry().
        stopRefresh();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.save) {

            showProgress(getString(R.string.submitting));
            // The serial-number flag goes first and the turbo flag second; with both boxes checked
            // this sends ("1", "1").
            savePresenter.loadData(serialNumber.isChecked() ? "1" : "0",
                    turboMode.isChecked() ? "1" : "0");
        }

        return super.onOptionsItemSelected(item);
    }


    public void onDataLoaded(Object data) {
        // The save menu appears only after a successful load, so saving cannot send values that
        // were never filled in.
        setMenuResId(R.menu.print_clause_menu);
        MMSettingVehicle vehicle = (MMSettingVehicle)data;
        // The serial-number switch is on only when the value is exactly "1".
        serialNumber.setChecked(vehicle.getGoods_serial_num_enable().equals("1"));
        turboMode.setChecked(vehicle.isTurboModeEnable());

        showResult(true, true);
    }

    public void onLoadFailed(String errorMsg) {
        showToast(errorMsg);
        // Reports the failure through showResult() and leaves the menu without a save item.
        showResult(false, false);
    }


    public void onSaveSuccess(Object data) {
        dismissProgress();
        showToast(R.string.submit_success);
        Analytics.trackEvent(SettingVehicleActivity.this, "settings_m_030");
        finish();
    }

    public void onError(String errorMsg) {
        dismissProgress();
        showToast(errorMsg);
    }


    @Override
    public void onRetry() {
        loadPresenter.init();
    }
}
