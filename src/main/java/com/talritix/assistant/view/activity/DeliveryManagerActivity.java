/*
 * Shows two entries; each one records an analytics event and opens a different activity.
 */
package com.talritix.assistant.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import assistant.common.util.Analytics;
import com.talritix.assistant.R;
import com.talritix.assistant.R2;
import com.talritix.library.app.BaseActivity;

public class DeliveryManagerActivity extends BaseActivity {

    /**
     * A plain launch with no extras and no result expected.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, DeliveryManagerActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ass_activity_delivery_manager);

        ButterKnife.bind(this);
        // Binding comes after setContentView so that both click targets exist when the listeners
        // are attached.
        initAppBar(R.string.ass_delivery_manager_title, true);
    }

    @OnClick(R2.id.tv_delivery_batch)
    void batch() {
        Analytics.trackEvent(this, "delivery_001");
        DeliveryBatchActivity.start(this);
    }

    @OnClick(R2.id.tv_delivery_order)
    void order() {
        Analytics.trackEvent(this, "delivery_005");
        // Unlike batch, this entry starts its activity for a result, with request code 1005.
        DeliveryOrderActivity.start(this, 1005);
    }

}
