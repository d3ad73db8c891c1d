/*
 * Takes the stowage search rows as the parent builds them and changes only the batch tap. The tap
 * packs that row's trip fields into a Bundle and returns them as the result. Then the screen
 * closes.
 */
package com.talritix.manager.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.talritix.manager.model.entity.vehicle.MMVehicleStowageItem;
import com.talritix.manager.view.widget.elements.BatchInfoView;

/**
 * Loading-task search for the stowage screen: the same batch search, but tapping a batch returns
 * its trip under "bundle_key" with RESULT_OK instead of opening the batch detail.
 */
public class VehicleLoadTaskSearchActivity extends VehicleStowageSearchActivity {

    @Override
    protected View getItemView(int position, View convertView, ViewGroup parent, final MMVehicleStowageItem item, int viewType) {
        // The cast expects the parent to build every row as a BatchInfoView.
        BatchInfoView batchInfoView = (BatchInfoView) super.getItemView(position, convertView, parent, item, viewType);
        // The listener is set again on every bind, so a recycled row returns the item it currently
        // shows, not an earlier one.
        batchInfoView.setOnBatchClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("truckTime", item.getTruck_time());
                bundle.putString("carBatch", item.getCar_batch());
                bundle.putString("oldBatch", item.getCar_batch());
                // Unlike the vehicle chooser, this result carries "num" (the item's numbers) and
                // no "carNum". "number" still holds the order count.
                bundle.putString("num", item.getNumbers());
                bundle.putString("carRecordId", item.getCar_record_id());
                bundle.putString("carId", item.getTruck_id());
                bundle.putString("dUserId", item.getDuser_id());
                bundle.putString("transPrice", item.getTrans_price());
                bundle.putString("number", item.getOrder_count());
                // A batch tap ends the screen with RESULT_OK. Backing out leaves the default
                // result.
                setResult(RESULT_OK, new Intent().putExtra("bundle_key", bundle));
                finish();
            }
        });
        return batchInfoView;
    }
}
