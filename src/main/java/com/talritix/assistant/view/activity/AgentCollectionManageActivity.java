/*
 * Entry screen for collection on delivery. exchangeTicket opens the scan screen for a result. When
 * that screen returns a non-empty waybill list under the "list" extra, the list goes to the
 * confirm screen; an empty or missing list shows a tip instead. exchangeHistory opens the record
 * list directly.
 */
package com.talritix.assistant.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talritix.assistant.R;
import com.talritix.assistant.model.entity.waybill.WaybillInfo;
import com.talritix.library.app.BaseActivity;

import java.util.ArrayList;

/**
 * 代收货款：扫码换票（扫出的运单交给换票确认页）和换票记录两个入口
 */
public class AgentCollectionManageActivity extends BaseActivity {

    private static final int REQUEST_SCAN = 1;
    private static final int REQUEST_CONFIRM = 2;

    TextView mTvExchangeTicket;
    LinearLayout mLlExchangeTicket;
    LinearLayout mLlExchangeHistory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ass_activity_agent_collection_manage);
        ButterKnife.bind(this);
        initAppBar("代收货款", true);
    }

    void exchangeTicket() {
        AgentCollectionScanExchangeActivity.start(this, REQUEST_SCAN);
    }

    void exchangeHistory() {
        AgentCollectionExchangeTicketHistoryActivity.start(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the scan request with RESULT_OK and an intent is acted on, so a cancelled scan does
        // nothing.
        if (requestCode == REQUEST_SCAN && resultCode == Activity.RESULT_OK && data != null) {
            // The extra is cast without a type check, so the scan screen must put an ArrayList of
            // WaybillInfo under "list".
            ArrayList<WaybillInfo> waybills = (ArrayList<WaybillInfo>) data.getSerializableExtra("list");
            if (waybills != null && !waybills.isEmpty()) {
                AgentCollectionConfirmActivity.start(this, waybills, REQUEST_CONFIRM);
            } else {
                showTips("没有可换票的运单");
            }
        }
    }
}
