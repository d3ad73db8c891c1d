/*
 * Reuses BatchTransitBaseActivity's form to add a tracking record. newIntent packs the type and
 * car record id into a nested bundle, and initViews reads them from getExtras into selectedIndex
 * and batchId. doSubmit sends them, with the operator, time and content text, to
 * presenter.saveTrackRemark.
 */
package com.talritix.manager.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class AddBatchTransitActivity extends BatchTransitBaseActivity {
    public static Intent newIntent(Context context, int type, String carRecordId) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("car_record_id", carRecordId);
        Intent intent = new Intent(context, AddBatchTransitActivity.class);
        intent.putExtra("bundle_key", bundle);
        return intent;
    }

    @Override
    protected void doSubmit() {
        this.presenter.saveTrackRemark(this.selectedIndex, this.batchId, this.mTvOperator.getText().toString(), this.mTime.getText().toString(), this.mTvContent.getText().toString());
    }

    @Override
    protected void initViews() {
        super.initViews();
        setupToolbar("添加跟踪", true);
        this.mSubmit.setText("添加");
        if (getExtras() != null) {
            // Type defaults to 2 when absent.
            this.selectedIndex = getExtras().getInt("type", 2);
            this.batchId = getExtras().getString("car_record_id");
        }
    }
}
