package com.talritix.manager.view.activity;

import android.os.Bundle;

import assistant.common.view.activity.LocationActivity;

import com.talritix.library.util.NumberUtils;

/**
 * A vehicle's or driver's last reported position on the map. Callers pass "latitude" and
 * "longitude" as strings (and "sinceLastUpdate") in a "data" Bundle; they are handed to the common
 * location screen as its marker ("sinceLastUpdate" is not shown).
 */
public class VehicleMapOldActivity extends LocationActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Bundle data = getIntent().getBundleExtra("data");
        if (data != null && !getIntent().hasExtra("default_bundle_key")) {
            Bundle bundle = new Bundle();
            bundle.putDouble("lat", NumberUtils.parseDouble(data.getString("latitude")));
            bundle.putDouble("lng", NumberUtils.parseDouble(data.getString("longitude")));
            bundle.putString("name", "车辆位置");
            bundle.putString("address", "");
            bundle.putInt("flag", LocationActivity.FLAG_MARKER);
            getIntent().putExtra("default_bundle_key", bundle);
        }
        super.onCreate(savedInstanceState);
    }
}
