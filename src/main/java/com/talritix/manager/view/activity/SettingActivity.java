/*
 * Shows the settings menu and opens one settings screen per row tapped. onCreate decides which
 * rows to show from two stored values. The waybill row depends on the home-menu configuration
 * saved as a JSON array under "home_cfg_pro". The online-pay row depends on a permission object
 * saved as JSON under "permission". Each click method except the printer one records an analytics
 * event before starting its screen.
 */
package com.talritix.manager.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import assistant.common.storage.SettingsStore;
import assistant.common.util.Analytics;
import assistant.common.util.gson.GsonProvider;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import talritix.res.R;
import talritix.res.R2;

import com.talritix.manager.model.entity.common.MMPermission;
import com.talritix.manager.model.entity.main.MMHomeCfg;
import com.talritix.manager.print2.PrintManager;
import com.talritix.manager.home.menu.HomeMenuManager;
import com.talritix.manager.view.activity.base.BaseToolbarActivity;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 设置页
 */
public class SettingActivity extends BaseToolbarActivity {
    @BindView(R2.id.waybill_setting)
    LinearLayout waybillSetting;
    @BindView(R2.id.online_pay_setting)
    LinearLayout llOnlinePaySetting;

    /**
     * Starts as an empty config so it is never null, even if parsing the stored JSON fails below.
     */
    private MMHomeCfg homeConfig = new MMHomeCfg();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);

        setupToolbar(getString(R.string.setting), true);
        try {
            // On JSONException the empty default is kept, so the waybill row then appears only if
            // findCfgByKey finds "co_setting" in that default.
            homeConfig = homeConfig.fromJSON(new JSONArray(SettingsStore.get("settings", "home_cfg_pro")));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        MMHomeCfg waybillCfg = HomeMenuManager.findCfgByKey(homeConfig, "co_setting");
        // Shown only when the "co_setting" entry exists and its permission is exactly the string
        // "2"; a missing entry or any other value hides the row.
        if (waybillCfg != null && waybillCfg.getPermission().equals("2")) {
            waybillSetting.setVisibility(View.VISIBLE);
        } else {
            waybillSetting.setVisibility(View.GONE);
        }

        // The empty-string default means nothing is stored; Gson parses empty input to null, which
        // the else branch handles.
        MMPermission mmPermission = GsonProvider.get().fromJson(
                SettingsStore.get("settings", "permission", ""), MMPermission.class);
        if (mmPermission != null) {
            // Constant-first equals, so a null permission string hides the row instead of
            // throwing.
            if ("1".equals(mmPermission.onlinePay.getPermission())) {
                llOnlinePaySetting.setVisibility(View.VISIBLE);
            } else {
                llOnlinePaySetting.setVisibility(View.GONE);
            }
        } else {
            llOnlinePaySetting.setVisibility(View.GONE);
        }
    }

    @OnClick(R2.id.printer_setting)
    void clickPrinterSetting() {
        // Printer settings are opened through PrintManager rather than by a direct Intent.
        PrintManager.getInstance().openPrinterSettings(SettingActivity.this);
    }

    @OnClick(R2.id.printer_page)
    void clickPrintSetting() {
        Analytics.trackEvent(this, "settings_m_018");
        startActivity(new Intent(SettingActivity.this, SettingPrintActivity.class));
    }

    @OnClick(R2.id.waybill_setting)
    void clickWaybillSetting() {
        Analytics.trackEvent(this, "settings_m_001");
        startActivity(new Intent(SettingActivity.this, SettingWaybillActivity.class));
    }

    @OnClick(R2.id.online_pay_setting)
    void clickOnlinePaySetting() {
        Analytics.trackEvent(this, "settings_m_033");
        startActivity(new Intent(SettingActivity.this, OnlinePaySettingActivity.class));
    }

    @OnClick(R2.id.sign_setting)
    void clickSignSetting() {
        Analytics.trackEvent(this, "settings_m_025");
        startActivity(new Intent(SettingActivity.this, SignSettingActivity.class));
    }

    @OnClick(R2.id.distribute_collection_setting)
    void clickDistributeCollectingSetting() {
        Analytics.trackEvent(this, "settings_m_027");
        startActivity(new Intent(SettingActivity.this, SettingDistributeCollectingAcivity.class));
    }

    @OnClick(R2.id.vehicle_setting)
    void clickVehicleSetting() {
        Analytics.trackEvent(this, "settings_m_029");
        startActivity(new Intent(SettingActivity.this, SettingVehicleActivity.class));
    }

    @OnClick(R2.id.shunting_setting)
    void clickShuntingSetting() {
        Analytics.trackEvent(this, "settings_m_031");
        startActivity(new Intent(SettingActivity.this, SettingShuntingActivity.class));
    }

}
