package com.talritix.assistant.view.activity;

import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talritix.assistant.R;
import com.talritix.assistant.R2;
import com.talritix.assistant.util.PrintManager;
import com.talritix.assistant.view.activity.order.CreateOrderSetActivity;
import com.talritix.library.app.BaseActivity;
import assistant.common.util.Analytics;

public class SettingsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ass_activity_settings);
        ButterKnife.bind(this);
        initAppBar(R.string.ass_setting, true);
    }

    @OnClick(R2.id.ass_setting_co)
    void clickSettingCO() {
        Analytics.trackEvent(SettingsActivity.this, "settings_001");
        CreateOrderSetActivity.start(SettingsActivity.this);
    }

    @OnClick(R2.id.ass_setting_pda)
    void clickSettingPda() {
        Intent intent = new Intent(this, SettingPdaActivity.class);
        startActivity(intent);
    }

    @OnClick(R2.id.ass_setting_print)
    void clickSettingPrint() {
        Analytics.trackEvent(SettingsActivity.this, "settings_020");
        Intent intent = new Intent(this, SettingPrintActivity.class);
        startActivity(intent);
    }

    @OnClick(R2.id.ass_setting_printer)
    void clickSettingPrinter() {
        Analytics.trackEvent(SettingsActivity.this, "settings_027");
        PrintManager.getInstance().showPrinterSetup(this);
    }
}
