/*
 * Shows the total and fee description of a completed waybill payment, both received as extras from
 * start, and closes when the sure button is tapped.
 */
package com.talritix.manager.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import talritix.app.R;

import com.talritix.manager.view.activity.base.BaseToolbarActivity;

/**
 * 收款结果码
 */
public class WaybillOnlinePaySuccessActivity extends BaseToolbarActivity {

    @BindView(R.id.tv_total_fee) TextView mTvTotalFee;
    @BindView(R.id.tv_fee_desc) TextView mTvFeeDesc;
    @BindView(R.id.sure) Button mSure;


    /**
     * Called by the QR screen after payment; the values travel in a nested Bundle under
     * "bundle_key".
     */
    public static void start(Activity activity, String totalFee, String feeDesc) {
        Bundle bundle = new Bundle();
        bundle.putString("totalFee", totalFee);
        bundle.putString("feeDesc", feeDesc);
        Intent intent = new Intent(activity, WaybillOnlinePaySuccessActivity.class);
        intent.putExtra("bundle_key", bundle);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_collection_success);
        ButterKnife.bind(this);

        setupToolbar("运单收款码", true);

        // Missing extras fall back to "0" for the total and an empty description.
        mTvTotalFee.setText(getExtras().getString("totalFee", "0"));
        mTvFeeDesc.setText(getExtras().getString("feeDesc", ""));
    }

    @OnClick(R.id.sure)
    void clickSure() {
        // Finishing returns to whatever lies under this screen, because the QR screen finished
        // itself when it started this one.
        finish();
    }
}
