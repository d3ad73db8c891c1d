/*
 * Shows a vehicle list for choosing a vehicle before load scanning. The activity only hosts
 * VehicleSelectFragment as its whole content. The fragment keeps VehicleListFragment's setup and
 * then installs VehicleListAdapter on the list.
 */
package com.talritix.manager.view.activity;

import android.app.Activity;
import android.os.Bundle;

import com.talritix.manager.view.adapter.VehicleListAdapter;

/**
 * 装车扫描前选车：车辆列表，点一辆车把它以 "car_item" 返回给调用的页面。
 */
public class VehicleScanForLoadActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // After recreation the FragmentManager restores the existing fragment, so adding another
        // would stack a second list.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new VehicleSelectFragment())
                    .commit();
        }
    }

    /**
     * 车辆列表，行点击由 VehicleListAdapter 返回所选车辆。
     */
    public static class VehicleSelectFragment extends VehicleListFragment {

        @Override
        protected void initViews() {
            super.initViews();

            // Built after super.initViews so it can use the vehicles list, handler and vehicle
            // model set up there, and then replace the list's adapter.
            adapterData.adapter = new VehicleListAdapter(rootView.getContext(), handler, adapterData.vehicles, vehicleModel);
            listView.setAdapter(adapterData.adapter);
        }
    }
}
