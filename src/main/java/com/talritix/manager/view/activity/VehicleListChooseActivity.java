/*
 * Reuses the vehicle list from VehicleListSelectActivity but replaces its row tap. A tapped
 * vehicle's trip fields are packed into a Bundle, set as the result, and the screen closes. Rows
 * that map to no vehicle do nothing.
 */
package com.talritix.manager.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;

import com.talritix.manager.model.entity.vehicle.MMVehicle;

/**
 * Vehicle list for the stowage screen: tapping a vehicle returns its current trip under
 * "bundle_key" with RESULT_OK.
 */
public class VehicleListChooseActivity extends VehicleListSelectActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupToolbar("选择车辆", true);

        // Set after super.onCreate, so this listener replaces any row listener the parent
        // installed.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // getItemAtPosition skips any header rows and returns null past the last vehicle.
                MMVehicle vehicle = (MMVehicle) parent.getItemAtPosition(position);
                // A null item means nothing is returned, and the screen stays open.
                if (vehicle == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("truckTime", vehicle.getTruck_time());
                bundle.putString("carBatch", vehicle.getCar_batch());
                // oldBatch starts with the same value as carBatch.
                bundle.putString("oldBatch", vehicle.getCar_batch());
                bundle.putString("carRecordId", vehicle.getCar_record_id());
                bundle.putString("carId", vehicle.getTruck_id());
                bundle.putString("dUserId", vehicle.getDuser_id());
                bundle.putString("transPrice", vehicle.getTrans_price());
                bundle.putString("carNum", vehicle.getCar_num());
                // "number" carries the vehicle's order count, not its plate; the plate goes under
                // "carNum".
                bundle.putString("number", vehicle.getOrder_count());
                // The caller reads this Bundle from the result Intent under "bundle_key".
                setResult(RESULT_OK, new Intent().putExtra("bundle_key", bundle));
                finish();
            }
        });
    }
}
