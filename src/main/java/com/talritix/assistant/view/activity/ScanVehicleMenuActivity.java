package com.talritix.assistant.view.activity;

import android.os.Bundle;

import com.talritix.assistant.R;
import com.talritix.assistant.R2;
import com.talritix.library.app.BaseActivity;

import assistant.common.util.Analytics;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * 甘线装卸车菜单页
 */

public class ScanVehicleMenuActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ass_activity_scan_vehicle_menu);
        ButterKnife.bind(this);

        initAppBar("", true);
    }

    @OnClick(R2.id.tv_ganxian_load_btn)
    void clickGanxianLoad() {
        Analytics.trackEvent(this, "sload_001");
        ScanVehicleTaskListActivity.launch(this, true);
    }

    @OnClick(R2.id.tv_ganxian_unload_btn)
    void clickGanxianUnload() {
        Analytics.trackEvent(this, "sload_010");
        ScanVehicleTaskListActivity.launch(this, false);
    }
}
