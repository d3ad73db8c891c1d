/*
 * Shows the empty red-packet history screen, whose send button opens the create screen and closes
 * this one.
 */
package com.talritix.manager.view.activity;

import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import talritix.common.R;
import talritix.common.R2;

import com.talritix.manager.view.activity.base.BaseToolbarActivity;

public class RedPacketsHistoryNoneActivity extends BaseToolbarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the red theme reaches the views created afterwards.
        setTheme(R.style.AppTheme_Red);

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_red_packets_history_none);

        ButterKnife.bind(this);

        setupToolbar(R.string.red_packets_monitor, true);

    }
    @OnClick(R2.id.send)
    void send() {
        startActivity(new Intent(this, RedPacketsCreateActivity.class));
        // Finished after starting the create screen, so back navigation does not return to this
        // empty page.
        finish();
    }
}
