/*
 * Menu screen whose four entries each open SignManagerActivity with a "type" extra naming the list
 * to show. The print and all entries also send an analytics event first.
 */
package com.talritix.manager.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import assistant.common.util.Analytics;
import talritix.manager.R;
import com.talritix.manager.view.activity.base.BaseToolbarActivity;

public class SignMenuActivity extends BaseToolbarActivity {

    @OnClick({R.id.tv_sign_menu, R.id.tv_all_menu, R.id.tv_receipt_menu, R.id.tv_print_menu})
    void onClickEvent(View view) {
        int id = view.getId();

        // Stays empty for an unrecognised view id, which skips navigation below.
        String type = "";

        if (id == R.id.tv_print_menu) {
        	// Only the print and all entries are tracked.
        	Analytics.trackEvent(this, "sign_m_001");
            type = "unprint";
        } else if (id == R.id.tv_receipt_menu) {
            type = "unreceipt";
        } else if (id == R.id.tv_sign_menu) {
            type = "unsign";
        } else if (id == R.id.tv_all_menu) {
        	Analytics.trackEvent(this, "sign_m_010");
            type = "all";
        }

        if (!TextUtils.isEmpty(type)) {
            Intent it = new Intent(this, SignManagerActivity.class);
            it.putExtra("type", type);
            startActivity(it);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_sign_menu);
        // Must follow setContentView so the bound ids exist in the window.
        ButterKnife.bind(this);

        setupToolbar("签收管理", true);

    }
}
