/*
 * Scans a customer order code and forwards it to CreateOrEditWaybillActivity, which receives type
 * "1" and customerOrderId in a "data" bundle. The scanner closes itself both when the code is
 * empty and after forwarding, so back navigation skips it.
 */
package com.talritix.manager.view.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;

import talritix.manager.R;

import com.talritix.manager.scan.BaseCaptureActivity;
import com.google.zxing.Result;

/**
 * 扫描开单：扫客户订单码，带着订单号打开开单页，由开单页按客户订单转开单。
 */
public class ScanForCreateWaybillActivity extends BaseCaptureActivity {

    @Override
    protected void onTextScanned(String customerOrderId, Result result, Bitmap bitmap) {
        // An empty code opens nothing; the user sees the empty-scan string and the screen closes.
        if (TextUtils.isEmpty(customerOrderId)) {
            showToast(getString(R.string.scan_create_waybill_empty));
            finish();
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("type", "1");
        bundle.putString("customerOrderId", customerOrderId);
        Intent intent = new Intent(this, CreateOrEditWaybillActivity.class);
        intent.putExtra("data", bundle);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so that it applies when the base class builds its
        // views.
        setTheme(R.style.AppTheme_Black);
        super.onCreate(savedInstanceState);

        setupToolbar(getString(R.string.scan_create_waybill), true);
    }
}
