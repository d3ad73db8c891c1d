package com.talritix.manager.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.talritix.manager.model.entity.vehicle.CarBatchTrackItem;

public class EditBatchTransitActivity extends BatchTransitBaseActivity {
    private String trackId = "";
    private String timestamp = "";

    /**
     * Same "bundle_key" layout as AddBatchTransitActivity, plus the track being edited and the
     * batch timestamp the server checks the edit against.
     */
    public static Intent createIntent(Context context, int type, String carRecordId, CarBatchTrackItem item, String timestamp) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("car_record_id", carRecordId);
        bundle.putSerializable("item", item);
        bundle.putString("timestamp", timestamp);
        Intent intent = new Intent(context, EditBatchTransitActivity.class);
        intent.putExtra("bundle_key", bundle);
        return intent;
    }

    @Override
    protected void doSubmit() {
        this.presenter.saveTrackFull(this.selectedIndex, this.batchId, this.mTvOperator.getText().toString(), this.mTime.getText().toString(), this.mTvContent.getText().toString(), this.trackId, this.timestamp);
    }

    @Override
    protected void initViews() {
        super.initViews();
        setupToolbar("编辑跟踪", true);
        this.mSubmit.setText("保存");
        if (getExtras() != null) {
            this.selectedIndex = getExtras().getInt("type", 2);
            this.batchId = getExtras().getString("car_record_id");
            this.timestamp = getExtras().getString("timestamp", "");
            CarBatchTrackItem item = (CarBatchTrackItem) getExtras().getSerializable("item");
            if (item != null) {
                this.trackId = item.getId();
                this.mTime.setText(item.getTrackTime());
                this.mTvOperator.setText(item.getOperator());
                this.mTvContent.setText(item.getDetail());
            }
        }
    }
}
